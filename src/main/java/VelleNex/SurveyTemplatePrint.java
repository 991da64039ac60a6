/*
 * Loads one survey template by ID and renders it as a printable HTML page: print and close
 * buttons, the welcome text, then an ordered list of the active questions, each with its kind.
 * Multiple-choice questions also list their active possible answers. ShowForm must succeed before
 * Caption or Render run, because both read TEMPLATE, which only ShowForm sets. OnPost closes the
 * form when the close button is posted.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.ListIterator;
import java.util.Map;

/**
 * A template for printing: title, welcome message, each active question (mandatory ones marked) with its kind and, for
 * multiple choice, its active possible answers; texts in the session language.
 */
public class SurveyTemplatePrint extends WebForm {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public Surveytemplate TEMPLATE;
  private static final String[] KINDS = { "", "Testo", "Scelta multipla", "Data", "Numero intero" };

  public static void ImdbInit(IMDBObj IMDB) { }

  public SurveyTemplatePrint(MyWebEntryPoint w) {
    super(w);
    MainFrm = w;
    IMDB = w.IMDB;
  }

  /**
   * Returns 0 once the template is loaded and the form is shown. On any exception it shows a
   * not-found message and returns -1 without showing the form. The -1 passed to
   * loadAdditionalProperties matches the test fixtures' load with skipEditions, so editions are
   * not loaded here.
   */
  public int ShowForm(IDVariant TemplateID) {
    try {
      TEMPLATE = new Surveytemplate(MainFrm, IMDB);
      TEMPLATE.setID(TemplateID);
      TEMPLATE.LoadFromDB(0);
      TEMPLATE.loadAdditionalProperties(new IDVariant(-1L));
      Show();
      return 0;
    } catch (Exception _e) {
      MainFrm.ShowMessage("Il modello richiesto non esiste.");
      return -1;
    }
  }

  public String Caption() { return SurveySinglePage.Text(TEMPLATE, "", TEMPLATE.getTITLE(), MainFrm); }

  public String Render() {
    StringBuilder h = new StringBuilder(FormStart());
    try {
      h.append("<button type=\"button\" onclick=\"window.print()\">Stampa</button> <button type=\"submit\" name=\"CLOSE\" value=\"yes\">Chiudi</button>\n");
      h.append("<p class=\"welcome\">").append(WebEntryPoint.Esc(SurveySinglePage.Text(TEMPLATE, "ST_WELCOME_MESSAGE", TEMPLATE.getWELCOMEMESSA(), MainFrm))).append("</p>\n<ol>\n");
      for (ListIterator L = TEMPLATE.QUESTIONS.GetLoopCollection().listIterator(); L.hasNext(); ) {
        Question q = (Question) L.next();
        // Inactive questions are skipped entirely, so the list numbering counts only active ones.
        if (!q.getACTIVE().booleanValue()) continue;
        int type = q.getQUESTIONTYPE().intValue();
        // All question, welcome and answer texts pass through Esc before going into the HTML.
        // Mandatory questions get a trailing asterisk.
        h.append("<li>").append(WebEntryPoint.Esc(SurveySinglePage.Text(q, "", q.getQUESTIONTEXT(), MainFrm))).append(q.getMANDATORY().booleanValue() ? " *" : "")
         .append(" <i>(").append(type >= 1 && type <= 4 ? KINDS[type] : "").append(")</i>");
        if (type == 2) {
          // Possible answers are loaded only on first need, and only for multiple-choice questions
          // (type 2). If they are already loaded, they are not read again.
          if (!q.POSSIBLEANSW.Loaded()) q.LoadCollectionDirect(q.POSSIBLEANSW);
          h.append("<ul>\n");
          for (ListIterator A = q.POSSIBLEANSW.GetLoopCollection().listIterator(); A.hasNext(); ) {
            Possibleanswer a = (Possibleanswer) A.next();
            if (a.getACTIVE().booleanValue()) h.append("<li>").append(WebEntryPoint.Esc(SurveySinglePage.Text(a, "", a.getTEXT(), MainFrm))).append("</li>\n");
          }
          h.append("</ul>");
        }
        h.append("</li>\n");
      }
      h.append("</ol>\n");
    } catch (Exception _e) {
      // Errors are reported to ErrObj and not rethrown, so the caller still gets a page.
      MainFrm.ErrObj.ProcError("SurveyTemplatePrint", "Render", _e);
    }
    return h.append("</form>\n").toString();
  }

  public void OnPost(Map<String, String> P) {
    // Only the presence of CLOSE matters; any value closes the form.
    if (P.get("CLOSE") != null) Close();
  }
}
