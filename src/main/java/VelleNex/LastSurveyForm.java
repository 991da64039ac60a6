/*
 * Shows the thanks note after a survey is submitted and, in a kiosk, starts the next visitor's
 * survey. ShowForm stores the survey and arms the timers, and Render and Caption read that stored
 * survey, so ShowForm must run first. The restart timer leads to Restart, which closes this form
 * and has the multi-page form open a new survey.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;


/**
 * After submitting: the template's thanks note in the session language. Kiosk: after the template's restart interval
 * (TIM_TIMERESTKIOS, when restart is enabled), a new survey for the next visitor.
 */
public class LastSurveyForm extends WebForm {
  private MyWebEntryPoint MainFrm;
  public Survey SURVEY;
  public IDVariant KIOSKEDITIO;

  public static void ImdbInit(IMDBObj IMDB) { }

  public LastSurveyForm(MyWebEntryPoint w) {
    super(w);
    MainFrm = w;
  }

  public int ShowForm(Survey S, IDVariant KioskEdition) {
    try {
      SURVEY = S;
      KIOSKEDITIO = KioskEdition;
      Surveytemplate T = S.SURVEYTEMPLA;
      // Once the survey is submitted, nobody is asked any longer whether they are still there.
      MainFrm.TimerObj.set_Enabled(MyGlb.TIM_TIMEIDLESURV, false);
      // The template's interval is multiplied by 1000 for the timer, so a value of 30 becomes
      // 30000.
      MainFrm.TimerObj.set_Interval(MyGlb.TIM_TIMERESTKIOS, T.getKIOSRESTINTE().intValue() * 1000);
      // The timer runs only for a kiosk (KioskEdition not null) whose template enables restart;
      // otherwise the thanks page stays.
      MainFrm.TimerObj.set_Enabled(MyGlb.TIM_TIMERESTKIOS, KioskEdition != null && T.getKIOSENABREST().booleanValue());
      Show();
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("LastSurveyForm", "ShowForm", _e);
      return -1;
    }
  }

  public String Caption() { return SurveySinglePage.Text(SURVEY.SURVEYTEMPLA, "", SURVEY.SURVEYTEMPLA.getTITLE(), MainFrm); }

  public String Render() {
    return FormStart() + "<p class=\"thanks\">" + WebEntryPoint.Esc(SurveySinglePage.Text(SURVEY.SURVEYTEMPLA, "ST_THANKS_NOTE", SURVEY.SURVEYTEMPLA.getTHANKSNOTE(), MainFrm)) + "</p>\n</form>\n";
  }

  public void OnTimer(int TimerIdx) {
    if (TimerIdx == MyGlb.TIM_TIMERESTKIOS) Restart();
  }

  private void Restart() {
    Close();
    ((SurveyMultiplePage) MainFrm.GetForm(MyGlb.FRM_SURVMULTPAGE, 0)).Restart();
  }
}
