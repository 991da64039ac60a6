package VelleNex;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.util.Map;

/**
 * Kiosk: asked when the visitor has been idle for the template's interval. "Yes" goes back to the survey; no answer
 * within another interval (TIM_TIMEIDLESURV again) abandons the survey and starts a new one for the next visitor.
 */
public class FormConfirmYouAreThere extends WebForm {
  private MyWebEntryPoint MainFrm;
  // Asked and not yet answered.
  public boolean ASKING;

  public static void ImdbInit(IMDBObj IMDB) { }

  public FormConfirmYouAreThere(MyWebEntryPoint w) {
    super(w);
    MainFrm = w;
  }

  public int ShowForm() {
    ASKING = true;
    Show();
    return 0;
  }

  public String Caption() { return "Sei ancora qui?"; }

  public String Render() {
    return FormStart() + "<p>Sei ancora qui? Senza risposta il questionario sarà abbandonato.</p>\n"
        + "<button type=\"submit\" name=\"ANSWER\" value=\"yes\">Sì, continuo</button>\n</form>\n";
  }

  public void OnPost(Map<String, String> P) {
    if (!"yes".equals(P.get("ANSWER"))) return;
    ASKING = false;
    Close();
  }

  public void OnTimer(int TimerIdx) {
    if (TimerIdx != MyGlb.TIM_TIMEIDLESURV || !ASKING) return;
    Close();
    ((SurveyMultiplePage) MainFrm.GetForm(MyGlb.FRM_SURVMULTPAGE, 0)).Restart();
  }
}
