package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.ArrayList;
import java.util.Map;

/**
 * The survey one question a page: the first from getNextQuestion(null), the next from getNextQuestion(current) once
 * answered (setAnswer, then the document's end of transaction saves the draft); options from getPossibleAnswers; the bar
 * under it (DockedBottom) goes back, on, or submits after the last. Commands: CMDS_LANGUAGES (SWITCHLANGUA shows
 * CMDS_POSSIBLANGU1, the five languages).
 * Kiosk (KIOSKEDITIO set): the template's kiosk theme CSS, the idle timer (TIM_TIMEIDLESURV asks FormConfirmYouAreThere;
 * no answer abandons the survey), and after submitting a new survey of the edition for the next visitor.
 */
public class SurveyMultiplePage extends WebForm {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public Survey SURVEY;
  public Question CURRQUESTION;
  public final ArrayList<Question> HISTORY = new ArrayList<>();
  public IDVariant KIOSKEDITIO;
  private boolean showLanguages;
  private CustomThemeManager THEMEMANAGER;

  public static void ImdbInit(IMDBObj IMDB) { }

  public SurveyMultiplePage(MyWebEntryPoint w) {
    super(w);
    MainFrm = w;
    IMDB = w.IMDB;
  }

  public int ShowForm(Survey S, IDVariant KioskEdition) {
    try {
      SURVEY = S;
      KIOSKEDITIO = KioskEdition;
      HISTORY.clear();
      showLanguages = false;
      CURRQUESTION = S.getNextQuestion(null);
      Surveytemplate T = S.SURVEYTEMPLA;
      EndKiosk();
      MainFrm.TimerObj.set_Interval(MyGlb.TIM_TIMEIDLESURV, T.getKIOSIDLEINTE().intValue() * 1000);
      MainFrm.TimerObj.set_Enabled(MyGlb.TIM_TIMEIDLESURV, KioskEdition != null && T.getKIOENAIDLDET().booleanValue());
      if (KioskEdition != null) {
        THEMEMANAGER = new CustomThemeManager(MainFrm, IMDB);
        THEMEMANAGER.findAvailableThemes(null, new IDVariant(0L));
        if (!IDL.IsNull(T.getKIOCUSTHENAM()) && T.getKIOCUSTHENAM().stringValue().length() > 0) THEMEMANAGER.SetTheme(T.getKIOCUSTHENAM());
        THEMEMANAGER.loadKioskCss();
      }
      Show();
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveyMultiplePage", "ShowForm", _e);
      return -1;
    }
  }

  public String Caption() { return SURVEY != null ? SurveySinglePage.Text(SURVEY.SURVEYTEMPLA, "", SURVEY.SURVEYTEMPLA.getTITLE(), MainFrm) : ""; }

  public String Value(Question q) {
    Answer a = q != null ? SURVEY.getAnswer(q) : null;
    IDVariant v = a != null ? a.getValue() : null;
    return v == null || IDL.IsNull(v) ? "" : v.stringValue();
  }

  public String Render() {
    StringBuilder h = new StringBuilder(FormStart());
    try {
      h.append("<div class=\"toolbar\">").append(Buttons(MainFrm.CmdObj.CmdSets[MyGlb.CMDS_LANGUAGES])).append("</div>\n");
      if (showLanguages) h.append("<div class=\"languages\">").append(SurveySinglePage.Languages(MainFrm.CmdObj.CmdSets[MyGlb.CMDS_POSSIBLANGU1], MainFrm, IMDB)).append("</div>\n");
      if (HISTORY.isEmpty()) h.append("<p class=\"welcome\">").append(WebEntryPoint.Esc(SurveySinglePage.Text(SURVEY.SURVEYTEMPLA, "ST_WELCOME_MESSAGE", SURVEY.SURVEYTEMPLA.getWELCOMEMESSA(), MainFrm))).append("</p>\n");
      if (CURRQUESTION != null)
        h.append("<div class=\"question\">").append(SurveySinglePage.Question(SURVEY, CURRQUESTION, "ANSWER", Value(CURRQUESTION), SURVEY.getSUBMITTED().booleanValue(), MainFrm)).append("</div>\n");
      else h.append("<p>Il questionario non ha domande.</p>\n");
      h.append(MainFrm.GetForm(MyGlb.FRM_DOCKEDBOTTOM, 0).Render());
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveyMultiplePage", "Render", _e);
    }
    return h.append("</form>\n").toString();
  }

  public void OnPost(Map<String, String> P) {
    try {
      int c = SurveySinglePage.Cmd(P);
      if (c == MyGlb.CMD_SWITCHLANGUA) showLanguages = !showLanguages;
      else if (SurveySinglePage.Language(c, MainFrm.CmdObj.CmdSets[MyGlb.CMDS_POSSIBLANGU1], MainFrm)) showLanguages = false;
      String v = P.get("ANSWER"), nav = P.getOrDefault("NAV", "");
      if (v != null && CURRQUESTION != null && !SURVEY.getSUBMITTED().booleanValue()) {
        v = SurveySinglePage.FromInput(v.trim());
        if (!v.equals(Value(CURRQUESTION))) {
          SURVEY.SetOriginal(); // the transaction starts: only what it changes counts as modified
          SURVEY.setAnswer(CURRQUESTION, new IDVariant(v), new IDVariant(-1L));
          SURVEY.OnEndTrans();
        }
      }
      if (nav.equals("back") && !HISTORY.isEmpty()) CURRQUESTION = HISTORY.remove(HISTORY.size() - 1);
      else if (nav.equals("next")) {
        if (CURRQUESTION != null && CURRQUESTION.getMANDATORY().booleanValue() && Value(CURRQUESTION).isEmpty() || Waiting()) {
          MainFrm.ShowMessage(Waiting() ? "La domanda successiva dipende dalla risposta: rispondere per proseguire." : "La domanda è obbligatoria: rispondere per proseguire.");
          return;
        }
        Question next = CURRQUESTION != null ? SURVEY.getNextQuestion(CURRQUESTION) : null;
        if (next != null) {
          HISTORY.add(CURRQUESTION);
          CURRQUESTION = next;
        } else if (SurveySinglePage.Submit(SURVEY, MainFrm, KIOSKEDITIO)) Close();
      }
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveyMultiplePage", "OnPost", _e);
    }
  }

  // The next question hangs on an answer to the current one that is not given yet (answer links, dependencies).
  public boolean Waiting() {
    return CURRQUESTION != null && Value(CURRQUESTION).isEmpty() && SURVEY.hasNextQuestion(CURRQUESTION) && SURVEY.getNextQuestion(CURRQUESTION) == null;
  }

  // The kiosk's timers off, its question to the visitor dropped and its style sheets removed (a new survey, or another page asked for).
  public void EndKiosk() {
    ((FormConfirmYouAreThere) MainFrm.GetForm(MyGlb.FRM_FORCONYOARTH, 0)).ASKING = false;
    MainFrm.TimerObj.set_Enabled(MyGlb.TIM_TIMEIDLESURV, false);
    MainFrm.TimerObj.set_Enabled(MyGlb.TIM_TIMERESTKIOS, false);
    if (THEMEMANAGER != null) THEMEMANAGER.removeKioskCss();
    THEMEMANAGER = null;
  }

  // The visitor has been idle for the template's interval: is anybody still there?
  public void OnTimer(int TimerIdx) {
    FormConfirmYouAreThere c = (FormConfirmYouAreThere) MainFrm.GetForm(MyGlb.FRM_FORCONYOARTH, 0);
    if (TimerIdx == MyGlb.TIM_TIMEIDLESURV && !c.ASKING) c.ShowForm();
  }

  // Kiosk: the survey left as it is, a new one of the edition for the next visitor.
  public int Restart() {
    try {
      EndKiosk();
      Close();
      if (KIOSKEDITIO != null) MainFrm.OpenSurvey(MainFrm.NewSurvey(KIOSKEDITIO), KIOSKEDITIO);
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("SurveyMultiplePage", "Restart", _e);
      return -1;
    }
  }
}
