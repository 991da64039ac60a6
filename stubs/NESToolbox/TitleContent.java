// Stand-in for NESToolbox's TitleContent (title block of an e-mail): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

public class TitleContent extends EmailContent {
   private final String title;

   private TitleContent(String title) { this.title = title; }

   public static TitleContent create(IDVariant Title, Object MainFrm, Object IMDB) { return new TitleContent(Title.stringValue()); }

   String toHtml() { return "<h1>" + title + "</h1>"; }
}
