package VelleNex;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

/**
 * The bar docked under the multi-page survey (inside its HTML form): back, and on to the next
 * question or, after the last one, submit.
 */
public class DockedBottom extends WebForm {
  private MyWebEntryPoint MainFrm;

  public static void ImdbInit(IMDBObj IMDB) { }

  public DockedBottom(MyWebEntryPoint w) {
    super(w);
    MainFrm = w;
  }

  public String Render() {
    StringBuilder h = new StringBuilder("<div class=\"docked-bottom\">\n");
    try {
      SurveyMultiplePage f = (SurveyMultiplePage) MainFrm.GetForm(MyGlb.FRM_SURVMULTPAGE, 0);
      if (!f.HISTORY.isEmpty()) h.append("<button type=\"submit\" name=\"NAV\" value=\"back\">Indietro</button>\n");
      if (!f.SURVEY.getSUBMITTED().booleanValue()) {
        boolean last = f.CURRQUESTION == null || !f.Waiting() && f.SURVEY.getNextQuestion(f.CURRQUESTION) == null;
        h.append("<button type=\"submit\" name=\"NAV\" value=\"next\">").append(last ? "Invia" : "Avanti").append("</button>\n");
      }
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("DockedBottom", "Render", _e);
    }
    return h.append("</div>\n").toString();
  }
}
