// Stand-in for NESToolbox's e-mail content block (base of TitleContent, TextContent, ButtonContent): written from the callers in VelleNex.
package NESToolbox;

public abstract class EmailContent {
   // The block as HTML. Titles and texts are taken as the HTML fragments the application writes; button captions and
   // links are escaped.
   abstract String toHtml();
}
