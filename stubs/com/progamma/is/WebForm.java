// Stand-in for the framework's WebForm (base of the application's forms, rendered as plain HTML): written from the callers in VelleNex.
package com.progamma.is;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

import java.io.Serializable;
import java.util.Map;

/*
 * A form is one instance per index (WebEntryPoint.GetForm). Show puts it on top of the open forms, Close takes it away;
 * the page shows the top form (Render). Its posts (FormStart: hidden field FORM = its index) come to OnPost with the
 * posted fields, the timers' ticks to OnTimer.
 */
public class WebForm implements Serializable {
  protected WebEntryPoint MainFrm;
  public int FrmIdx;

  public WebForm(WebEntryPoint MainFrm) { this.MainFrm = MainFrm; }

  // The form that shows a document of that class: no document of this application has a form of its own, so null.
  public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String ClassName, int OpenAs, IDDocument Doc) { return null; }

  public void Show() { MainFrm.ShowForm(this); }

  public void Close() { MainFrm.CloseForm(this); }

  public String Caption() { return ""; }

  public String Render() { return FormStart() + "</form>\n"; }

  public String FormStart() {
    return "<form method=\"post\" action=\"" + WebEntryPoint.Esc(MainFrm.GetAppUrl(false, false)) + "\">"
        + "<input type=\"hidden\" name=\"FORM\" value=\"" + FrmIdx + "\">\n";
  }

  // The visible commands of a command set as submit buttons posting COMMAND = the command's index; a caption's
  // {{icon-...}} marks are left out (a caption of icons only shows the command's tool name).
  public static String Buttons(ACommand Set) {
    StringBuilder h = new StringBuilder();
    for (ACommand c : Set.Commands) {
      if (!c.Visible) continue;
      String cap = c.Caption == null ? "" : c.Caption.replaceAll("\\{\\{[^}]*\\}\\}", "").trim();
      h.append("<button type=\"submit\" name=\"COMMAND\" value=\"").append(c.Index).append("\"")
       .append(c.ClassName != null ? " class=\"" + WebEntryPoint.Esc(c.ClassName) + "\"" : "")
       .append(c.ToolTip != null && c.ToolTip.length() > 0 ? " title=\"" + WebEntryPoint.Esc(c.ToolTip) + "\"" : "")
       .append(c.Enabled ? "" : " disabled").append(">")
       .append(WebEntryPoint.Esc(cap.length() > 0 ? cap : c.ToolName)).append("</button>\n");
    }
    return h.toString();
  }

  public void OnPost(Map<String, String> P) { }

  public void OnTimer(int TimerIdx) { }
}
