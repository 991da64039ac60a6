package VelleNex;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.is.ACommand;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.ListIterator;
import java.util.Map;

/**
 * The whole survey on one page: each active question of the template is the survey's VALUEn property (n-th active
 * question, as readSurveyAnswers numbers them), shown with the input of its kind. A post sets the changed VALUEn
 * properties and ends the document's transaction (OnEndTrans: setSurveyAnswer, draft saved). Commands: CMDS_SURVECOMMSET
 * (BACK, SUBMIT, LINGUA, DEBUG) and CMDS_POSSIBLANGUA (the five languages, shown by LINGUA).
 * The static helpers are shared with SurveyMultiplePage.
 */
public class SurveySinglePage extends WebForm {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public Survey SURVEY;
  // Opened from the back office (the ShowSurvey* commands): BACK goes back to it.
  private IDVariant FROMBACKOFFI = new IDVariant(0L);
  private boolean showLanguages, showDebug;

  public static void ImdbInit(IMDBObj IMDB) { }

  public SurveySinglePage(MyWebEntryPoint w) {
    super(w);
    MainFrm = w;
    IMDB = w.IMDB;
  }

  public int ShowForm(Survey S, IDVariant fromBackOffice) {
    try {
      SURVEY = S;
      FROMBACKOFFI = new IDVariant(fromBackOffice);
      showLanguages = showDebug = false;
      if (S == null) {
        MainFrm.ShowMessage("Il questionario richiesto non esiste.");
        return -1;
      }
      Show();
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveySinglePage", "ShowForm", _e);
      return -1;
    }
  }

  public String Caption() { return SURVEY != null ? Text(SURVEY.SURVEYTEMPLA, "", SURVEY.SURVEYTEMPLA.getTITLE(), MainFrm) : ""; }

  public String Render() {
    StringBuilder h = new StringBuilder(FormStart());
    try {
      boolean done = SURVEY.getSUBMITTED().booleanValue();
      ACommand[] cl = MainFrm.CmdObj.CmdLin;
      cl[MyGlb.CMD_BACK].Visible = FROMBACKOFFI.booleanValue();
      cl[MyGlb.CMD_SUBMIT].Visible = !done;
      h.append("<div class=\"toolbar\">").append(Buttons(MainFrm.CmdObj.CmdSets[MyGlb.CMDS_SURVECOMMSET])).append("</div>\n");
      if (showLanguages) h.append("<div class=\"languages\">").append(Languages(MainFrm.CmdObj.CmdSets[MyGlb.CMDS_POSSIBLANGUA], MainFrm, IMDB)).append("</div>\n");
      h.append("<p class=\"welcome\">").append(WebEntryPoint.Esc(Text(SURVEY.SURVEYTEMPLA, "ST_WELCOME_MESSAGE", SURVEY.SURVEYTEMPLA.getWELCOMEMESSA(), MainFrm))).append("</p>\n");
      int n = 0;
      for (ListIterator L = SURVEY.SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator(); L.hasNext(); ) {
        Question q = (Question) L.next();
        if (!q.getACTIVE().booleanValue()) continue;
        n++;
        h.append("<div class=\"question\">").append(Question(SURVEY, q, "VALUE" + n, Value(SURVEY, n), done, MainFrm)).append("</div>\n");
      }
      if (showDebug) h.append(Debug(SURVEY));
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveySinglePage", "Render", _e);
    }
    return h.append("</form>\n").toString();
  }

  public void OnPost(Map<String, String> P) {
    try {
      if (!SURVEY.getSUBMITTED().booleanValue()) ApplyValues(SURVEY, P);
      int c = Cmd(P);
      if (c == MyGlb.CMD_BACK) Close();
      else if (c == MyGlb.CMD_SUBMIT) {
        if (Submit(SURVEY, MainFrm, null)) Close();
      }
      else if (c == MyGlb.CMD_LINGUA) showLanguages = !showLanguages;
      else if (c == MyGlb.CMD_DEBUG) showDebug = !showDebug;
      else if (Language(c, MainFrm.CmdObj.CmdSets[MyGlb.CMDS_POSSIBLANGUA], MainFrm)) showLanguages = false;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveySinglePage", "OnPost", _e);
    }
  }

  // ---- shared with SurveyMultiplePage

  public static int Cmd(Map<String, String> P) {
    try {
      return Integer.parseInt(P.getOrDefault("COMMAND", "-1"));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  // A text of a document in the session language (TranslatorEngine: QSU_TRANSLATION), else the original one, which is
  // Italian, the application's own language.
  public static String Text(com.progamma.doc.IDDocument Doc, String SpecificProperty, IDVariant Original, MyWebEntryPoint MainFrm) {
    IDVariant t = MainFrm.LANGUAGE.stringValue().equals("ITA") ? null : TranslatorEngine.GetTranslation(Doc, new IDVariant(SpecificProperty), MainFrm, MainFrm.IMDB);
    if (t == null || IDL.IsNull(t) || t.stringValue().isEmpty()) t = Original;
    return IDL.IsNull(t) ? "" : t.stringValue();
  }

  public static int PropIndex(int n) { return Survey.SURVEY_VALUE1 + n - 1; }

  public static String Value(Survey S, int n) {
    IDVariant v = S.GetPropByIndex(PropIndex(n));
    return IDL.IsNull(v) ? "" : v.stringValue();
  }

  // Sets each posted VALUEn that changed, then ends the transaction as the framework does after an edit.
  public static void ApplyValues(Survey S, Map<String, String> P) {
    boolean changed = false;
    S.SetOriginal(); // the transaction starts: only what it changes counts as modified
    for (int n = 1; n <= 150; n++) {
      String v = P.get("VALUE" + n);
      if (v == null) continue;
      v = FromInput(v.trim());
      if (!v.equals(Value(S, n))) {
        S.SetPropByIndex(PropIndex(n), new IDVariant(v));
        changed = true;
      }
    }
    if (changed) S.OnEndTrans();
  }

  // Dates go to the browser as yyyy-mm-dd and to the document as dd/mm/yyyy (DateAnswer.setAnswer's format).
  public static String FromInput(String v) {
    return v.matches("\\d{4}-\\d{2}-\\d{2}") ? v.substring(8) + "/" + v.substring(5, 7) + "/" + v.substring(0, 4) : v;
  }

  private static String ToInput(String v) {
    return v.matches("\\d{2}/\\d{2}/\\d{4}") ? v.substring(6) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2) : v;
  }

  // A question's label and input: 1 text, 2 multiple choice (its possible answers, dependencies applied), 3 date, 4 integer.
  public static String Question(Survey S, Question q, String Name, String Value, boolean ReadOnly, MyWebEntryPoint MainFrm) {
    StringBuilder h = new StringBuilder("<label for=\"").append(Name).append("\">").append(WebEntryPoint.Esc(Text(q, "", q.getQUESTIONTEXT(), MainFrm)))
        .append(q.getMANDATORY().booleanValue() ? " *" : "").append("</label><br>\n");
    String dis = ReadOnly ? " disabled" : "", chg = " onchange=\"this.form.submit()\"";
    int type = q.getQUESTIONTYPE().intValue();
    if (type == 2) {
      IDCollection pa = S.getPossibleAnswers(q);
      if (pa != null)
        for (ListIterator L = pa.GetLoopCollection().listIterator(); L.hasNext(); ) {
          Possibleanswer a = (Possibleanswer) L.next();
          String id = a.getID().stringValue();
          h.append("<label><input type=\"radio\" name=\"").append(Name).append("\" value=\"").append(WebEntryPoint.Esc(id)).append("\"")
           .append(id.equals(Value) ? " checked" : "").append(dis).append(chg).append("> ").append(WebEntryPoint.Esc(Text(a, "", a.getTEXT(), MainFrm))).append("</label><br>\n");
        }
    } else if (type == 3)
      h.append("<input type=\"date\" id=\"").append(Name).append("\" name=\"").append(Name).append("\" value=\"").append(WebEntryPoint.Esc(ToInput(Value))).append("\"").append(dis).append(chg).append(">\n");
    else if (type == 4)
      h.append("<input type=\"number\" step=\"1\" id=\"").append(Name).append("\" name=\"").append(Name).append("\" value=\"").append(WebEntryPoint.Esc(Value)).append("\"").append(dis).append(chg).append(">\n");
    else
      h.append("<textarea id=\"").append(Name).append("\" name=\"").append(Name).append("\" rows=\"4\" cols=\"60\"").append(dis).append(chg).append(">").append(WebEntryPoint.Esc(Value)).append("</textarea>\n");
    return h.toString();
  }

  // The language commands of a set: those Configuration allows (all while it allows none), Italian always.
  public static String Languages(ACommand Set, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    Configuration C = Configuration.getConfiguration(MainFrm, IMDB);
    IDMap allowed = C != null ? C.getAllowedLanguages() : null;
    for (ACommand c : Set.Commands) {
      String l = LanguageOf(c.Index);
      c.Visible = l.equals("ITA") || allowed == null || allowed.Size() == 0 || new IDVariant(-1L).equals(allowed.get_Value(new IDVariant(l)), true);
    }
    return Buttons(Set);
  }

  private static String LanguageOf(int c) {
    if (c == MyGlb.CMD_ITALIAN || c == MyGlb.CMD_ITALIAN1) return "ITA";
    if (c == MyGlb.CMD_ENGLISH || c == MyGlb.CMD_ENGLISH1) return "ENG";
    if (c == MyGlb.CMD_SPANISH || c == MyGlb.CMD_SPANISH2) return "SPA";
    if (c == MyGlb.CMD_FRENCH || c == MyGlb.CMD_FRENCH1) return "FRA";
    if (c == MyGlb.CMD_GERMAN || c == MyGlb.CMD_GERMAN2) return "GER";
    return "";
  }

  // A language command of the form's set sets the session language, unless Configuration hid it (Languages).
  public static boolean Language(int c, ACommand Set, MyWebEntryPoint MainFrm) {
    String l = LanguageOf(c);
    if (l.isEmpty() || !Set.Commands.contains(MainFrm.CmdObj.CmdLin[c]) || !MainFrm.CmdObj.CmdLin[c].Visible) return false;
    MainFrm.LANGUAGE = new IDVariant(l);
    return true;
  }

  // Validates the mandatory questions through the document (reason 2), submits, then shows the thanks note.
  public static boolean Submit(Survey S, MyWebEntryPoint MainFrm, IDVariant KioskEdition) {
    S.ClearErrors();
    IDVariant err = new IDVariant(0L), skip = new IDVariant(0L);
    S.OnValidate(new IDVariant(2L), err, skip);
    if (err.booleanValue()) {
      MainFrm.ShowMessage(S.GetErrorText());
      return false;
    }
    if (S.Submit() != 0) return false;
    ((LastSurveyForm) MainFrm.GetForm(MyGlb.FRM_LASTSURVFORM, 0)).ShowForm(S, KioskEdition);
    return true;
  }

  public static String Debug(Survey S) {
    StringBuilder h = new StringBuilder();
    h.append("Survey ").append(S.getID().stringValue()).append("  template ").append(S.getSURVEYTEMPID().stringValue())
     .append("  edition ").append(S.getSURVEEDITIID().stringValue()).append("\nresult ").append(S.getRESULT().stringValue())
     .append(" ").append(S.getRESULTDESCRI().stringValue()).append("  submitted ").append(S.getSUBMITDATETI().stringValue()).append('\n');
    for (int n = 1; n <= 150; n++) {
      com.progamma.doc.DOMDProp p = S.GetMD().GetProp(PropIndex(n));
      if (p != null && p.UIName != null && !p.UIName.isEmpty())
        h.append("VALUE").append(n).append(" [").append(p.ObjTag).append("] ").append(p.UIName).append(" = ").append(Value(S, n)).append('\n');
    }
    return "<pre class=\"debug\">" + WebEntryPoint.Esc(h.toString()) + "</pre>\n";
  }
}
