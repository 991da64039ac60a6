// Stand-in for NESToolbox's ButtonContent (link button of an e-mail): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;

public class ButtonContent extends EmailContent {
   private final String caption, link;

   private ButtonContent(String caption, String link) { this.caption = caption; this.link = link; }

   public static ButtonContent create(IDVariant Caption, IDVariant Link, Object MainFrm, Object IMDB) {
      return new ButtonContent(Caption.stringValue(), Link.stringValue());
   }

   String toHtml() { return "<p><a class=\"button\" href=\"" + WebEntryPoint.Esc(link) + "\">" + WebEntryPoint.Esc(caption) + "</a></p>"; }
}
