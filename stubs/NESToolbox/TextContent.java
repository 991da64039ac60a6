// Stand-in for NESToolbox's TextContent (text block of an e-mail): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

public class TextContent extends EmailContent {
   private final String text;

   private TextContent(String text) { this.text = text; }

   public static TextContent create(IDVariant Text, Object MainFrm, Object IMDB) { return new TextContent(Text.stringValue()); }

   String toHtml() { return "<p>" + text + "</p>"; }
}
