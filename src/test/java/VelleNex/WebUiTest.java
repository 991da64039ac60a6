/*
 * Drives the survey pages end to end without a servlet container. page() fakes a request and a
 * response with dynamic proxies, passes them to the test's MyWebEntryPoint and returns the HTML it
 * wrote. Each test builds data with Fixtures, walks through a sequence of pages and checks both
 * the markup and the rows that were saved. W lives for the whole test, so the form, survey,
 * language and timers set by one request are what the next request's FORM, NAV, COMMAND or TIMER
 * parameters act on. reload reads the survey back so that stored values are checked, not the
 * fixture objects.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.GUID;
import com.progamma.IDVariant;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The survey pages as a browser gets them: requests through MyWebEntryPoint.HandleRequest, as MainServlet hands them on. */
class WebUiTest extends TestBase {
  /** The page answering a request with these parameters (name, value, name, value...). */
  String page(Object... nv) throws Exception {
    Map<String, String[]> p = new HashMap<>();
    // Pairs are read two at a time and each value becomes a one-element array of its text, so ints
    // and IDVariants can be passed as they are.
    for (int i = 0; i < nv.length; i += 2) p.put((String) nv[i], new String[] {String.valueOf(nv[i + 1])});
    // The request proxy answers a method by looking up its name here; any method not listed gets
    // null.
    Map<String, Object> r = Map.of("getParameterMap", p, "getScheme", "http", "getServerName", "localhost", "getServerPort", 8080,
        "getContextPath", "", "getServletPath", "/");
    HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {HttpServletRequest.class}, (x, m, a) -> r.get(m.getName()));
    StringWriter out = new StringWriter();
    HttpServletResponse resp = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {HttpServletResponse.class}, (x, m, a) -> m.getName().equals("getWriter") ? new PrintWriter(out, true) : null);
    W.HandleRequest(req, resp);
    return out.toString();
  }

  static String guid(IDVariant id) { return GUID.DocID2GUID(id.stringValue()); }

  /** The survey as the database has it, with its answers. */
  Survey reload(Survey s) {
    // Reads the survey again through W.IMDB instead of trusting the object the test holds, so only
    // what reached the database is asserted.
    Survey g = Survey.Get(s.getID(), W, W.IMDB);
    g.LoadAdditionalProperties();
    return g;
  }

  /**
   * Gives the stored value as text: for a choice it is the chosen possible answer's ID, and for a
   * date it is dd/mm/yyyy (posted 2024-04-03 reads back as 03/04/2024).
   */
  String answer(Survey s, Surveytemplate t, String q) { return s.getAnswer(Fixtures.q(t, q)).getValue().stringValue(); }

  @Test
  void singlePageSavesEachKindOfAnswerChecksMandatoryAndSubmits() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    // -1 makes Q1 mandatory; it is left unanswered until the second submit.
    Fixtures.q(t, "Q1").setMANDATORY(v(-1));
    t.setTHANKSNOTE(v("Grazie!"));
    // A criterion starting at MIN 0 gets "basso", so the result of 50 checked at the end reads "50
    // basso".
    for (Object o : t.RESULTCRITER.GetLoopCollection())
      ((Resultcriteria) o).setDESCRIPTION(v(((Resultcriteria) o).getMIN().intValue() == 0 ? "basso" : "alto"));
    Fixtures.save(t);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null);
    String b = Fixtures.pa(Fixtures.q(t, "Q2"), "B").getID().stringValue();
    String h = page("CMD", "takeSurvey", "SURVEY_ID", guid(s.getID()));
    // Each question kind must be drawn as its own control: a text area, radio buttons carrying
    // possible-answer IDs, a date input and an integer number input.
    assertTrue(h.contains("<textarea id=\"VALUE1\"") && h.contains("type=\"radio\" name=\"VALUE2\" value=\"" + b + "\"")
        && h.contains("type=\"date\" id=\"VALUE3\"") && h.contains("type=\"number\" step=\"1\" id=\"VALUE4\""), h);
    int form = MyGlb.FRM_SURVSINGPAGE;
    // A post without COMMAND only saves the values it carries, so Q4, which is not posted, must
    // get no answer row.
    page("FORM", form, "VALUE3", "2024-04-03");
    String sid = "'" + s.getID().stringValue() + "'";
    assertEquals(0, Fixtures.count(W, "select count(*) as N from QSU_ANSWERS where ANSWESURVEID = " + sid + " and ANSWEQUESTID = '"
        + Fixtures.q(t, "Q4").getID().stringValue() + "'"), "an unanswered question gets no answer");
    // Submitting while the mandatory Q1 is empty shows the error and leaves SUBMITTED false, yet
    // the answers posted here are still stored.
    h = page("FORM", form, "VALUE2", b, "VALUE3", "2024-04-03", "VALUE4", "7", "COMMAND", MyGlb.CMD_SUBMIT);
    assertTrue(h.contains("La domanda (&quot;Q1&quot;) non ha ricevuto una risposta."), h);
    Survey g = reload(s);
    assertFalse(g.getSUBMITTED().booleanValue());
    assertEquals(b + " 03/04/2024 7", answer(g, t, "Q2") + " " + answer(g, t, "Q3") + " " + answer(g, t, "Q4"));
    // Only Q1 is posted; the answers saved before are kept and the submit now succeeds and shows
    // the thanks note.
    h = page("FORM", form, "VALUE1", "mio testo", "COMMAND", MyGlb.CMD_SUBMIT);
    assertTrue(h.contains("<p class=\"thanks\">Grazie!</p>"), h);
    g = reload(s);
    assertEquals("mio testo", answer(g, t, "Q1"));
    assertTrue(g.getSUBMITTED().booleanValue());
    assertEquals("50 basso", g.getRESULT().intValue() + " " + g.getRESULTDESCRI().stringValue());
  }

  @Test
  void multiPageFollowsTheAnswerLinksAndWaitsForTheAnswerTheyHangOn() throws Exception {
    Surveytemplate t = Fixtures.newTemplate(W, "M");
    t.setTYPEOFINTERF(v("multiple_pages"));
    Question m1 = Fixtures.question(W, t, 2, "M1"), m3;
    Fixtures.question(W, t, 1, "M2");
    m3 = Fixtures.question(W, t, 2, "M3");
    Fixtures.question(W, t, 4, "M4").setMANDATORY(v(-1));
    Possibleanswer a = Fixtures.answer(W, m1, "A", 1), b = Fixtures.answer(W, m1, "B", 2);
    // A leads to M3 and B leads to M4, so M2 is skipped on both paths.
    a.setNEXTQUESTIID(m3.getID());
    b.setNEXTQUESTIID(Fixtures.q(t, "M4").getID());
    Fixtures.answer(W, m3, "X", 1);
    Fixtures.save(t);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null);
    String h = page("CMD", "takeSurvey", "SURVEY_ID", guid(s.getID()));
    assertTrue(h.contains("M1</label>") && h.contains("value=\"next\">Avanti<"), h);
    int form = MyGlb.FRM_SURVMULTPAGE;
    h = page("FORM", form, "NAV", "next"); // the next question hangs on the answer: no submit
    assertTrue(h.contains("rispondere per proseguire") && h.contains("M1</label>"), h);
    h = page("FORM", form, "ANSWER", b.getID(), "NAV", "next");
    // Choosing B jumps to M4, which is marked mandatory with an asterisk; as the last page it
    // offers Indietro and a next button labelled Invia.
    assertTrue(h.contains("M4 *</label>") && h.contains("value=\"back\">Indietro<") && h.contains("value=\"next\">Invia<"), h);
    page("FORM", form, "NAV", "back");
    // After going back, choosing A instead leads to M3, and this later choice replaces B as M1's
    // stored answer.
    h = page("FORM", form, "ANSWER", a.getID(), "NAV", "next");
    assertTrue(h.contains("M3</label>") && h.contains("> X</label>"), h);
    page("FORM", form, "NAV", "next"); // M4 by sequence
    // Next on the last page submits the survey.
    h = page("FORM", form, "ANSWER", "12", "NAV", "next");
    assertTrue(h.contains("class=\"thanks\""), h);
    Survey g = reload(s);
    assertTrue(g.getSUBMITTED().booleanValue());
    assertEquals(a.getID().stringValue() + " 12", answer(g, t, "M1") + " " + answer(g, t, "M4"));
  }

  @Test
  void kioskStartsASurveyPerVisitorAsksWhenIdleAndRestarts() throws Exception {
    Surveytemplate t = Fixtures.newTemplate(W, "K");
    t.setTYPE(v(4));
    t.OnEndTrans();
    t.setKIOENAIDLDET(v(-1));
    // The idle check fires after 10 s and the restart after 15 s; the page timers are these values
    // × 1000 ms.
    t.setKIOSIDLEINTE(v(10));
    t.setKIOSENABREST(v(-1));
    t.setKIOSRESTINTE(v(15));
    t.setKIOCUSTHENAM(v("dark"));
    Fixtures.question(W, t, 1, "K1");
    Fixtures.save(t);
    SurveyEdition e = Fixtures.edition(W, t);
    String surveys = "select count(*) as N from QSU_SURVEYS where SURVEEDITIID = '" + e.getID() + "'";
    String h = page("CMD", "startKiosk", "EDITION_ID", guid(e.getID()));
    // The kiosk page links the base kiosk CSS and the theme named by KIOCUSTHENAM, and schedules
    // the idle TIMER request after 10000 ms.
    assertTrue(h.contains("href=\"/kioskcss/kiosk.css\"") && h.contains("href=\"/kioskcss/themes/dark.css\"")
        && h.contains("?TIMER=" + MyGlb.TIM_TIMEIDLESURV + "';},10000)"), h);
    assertEquals(1, Fixtures.count(W, surveys));
    // The first idle tick only asks the visitor whether they are still there.
    assertTrue(page("TIMER", MyGlb.TIM_TIMEIDLESURV).contains("Sei ancora qui?"));
    // Answering yes returns to the current question without starting a new survey.
    assertTrue(page("FORM", MyGlb.FRM_FORCONYOARTH, "ANSWER", "yes").contains("K1</label>"));
    // This tick asks again; the next tick, with no reply in between, drops the visitor and starts
    // a fresh survey.
    page("TIMER", MyGlb.TIM_TIMEIDLESURV);
    assertTrue(page("TIMER", MyGlb.TIM_TIMEIDLESURV).contains("K1</label>")); // no answer: a new survey
    assertEquals(2, Fixtures.count(W, surveys));
    h = page("FORM", MyGlb.FRM_SURVMULTPAGE, "ANSWER", "ciao", "NAV", "next");
    // After the submit, the thanks page schedules the restart TIMER after 15000 ms.
    assertTrue(h.contains("class=\"thanks\"") && h.contains("?TIMER=" + MyGlb.TIM_TIMERESTKIOS + "';},15000)"), h);
    assertEquals(1, Fixtures.count(W, surveys + " and SURVEYSUBMIT is not null"));
    assertTrue(page("TIMER", MyGlb.TIM_TIMERESTKIOS).contains("K1</label>"));
    // The restart tick opens another survey for the next visitor, so there are three surveys, only
    // one of them submitted.
    assertEquals(3, Fixtures.count(W, surveys));
    h = page("CMD", "printTemplate", "TEMPLATE_ID", guid(t.getID())); // another page ends the kiosk
    assertFalse(h.contains("?TIMER=" + MyGlb.TIM_TIMEIDLESURV) || h.contains("kioskcss"), h);
  }

  @Test
  void languageCommandsAndLinkSwitchTheTextsWithinTheAllowedLanguages() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    Translation tr = new Translation(W, W.IMDB);
    tr.Init();
    tr.setLANGUAGE(v("ENG"));
    // The translation is keyed by the question's ID, so it replaces Q1's text when English is
    // chosen.
    tr.setORIGISTRINID(Fixtures.q(t, "Q1").getID());
    tr.setTRANSLATION1(v("Q1 in English"));
    Fixtures.save(tr);
    Configuration c = Configuration.getConfiguration(W, W.IMDB);
    c.initAllowedLanguages();
    c.updateAllowedLanguages(v(0), v(-1), v(-1), v(0), v(0)); // Italian and English only
    Fixtures.save(c);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null);
    // LANG on takeSurvey sets the session language before the first page is drawn.
    assertTrue(page("CMD", "takeSurvey", "SURVEY_ID", guid(s.getID()), "LANG", "ENG").contains("Q1 in English</label>"));
    int form = MyGlb.FRM_SURVSINGPAGE;
    // The language menu offers only the languages allowed above.
    String h = page("FORM", form, "COMMAND", MyGlb.CMD_LINGUA);
    assertTrue(h.contains(">Italiano<") && h.contains(">English<") && !h.contains(">Spanish<"), h);
    assertTrue(page("FORM", form, "COMMAND", MyGlb.CMD_SPANISH2).contains("Q1 in English</label>")); // not allowed
    assertTrue(page("FORM", form, "COMMAND", MyGlb.CMD_ITALIAN1).contains("Q1</label>"));
    // Choosing Italian also changes the session's LANGUAGE, not just this page.
    assertEquals("ITA", W.LANGUAGE.stringValue());
    page("CMD", "takeSurvey", "SURVEY_ID", guid(s.getID()), "LANG", "FRA");
    // page() with no parameters draws the current page again, now in the language just set.
    assertTrue(page().contains("Q1</label>")); // no French translation: the original
    assertEquals("T", TranslatorEngine.GetTranslation(t, v(""), W, W.IMDB).stringValue()); // the row's own title
  }

  @Test
  void templatePrintListsTheActiveQuestionsAndTheirAnswers() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    // Inactive questions are left out of the printout.
    Fixtures.q(t, "Q3").setACTIVE(v(0));
    Fixtures.save(t);
    String h = page("CMD", "printTemplate", "TEMPLATE_ID", guid(t.getID()));
    // Each active question shows its type in italics, and a choice question lists its possible
    // answers in a nested list.
    assertTrue(h.contains("<li>Q1 <i>(Testo)</i></li>") && h.contains("<li>Q2 <i>(Scelta multipla)</i><ul>\n<li>A</li>\n<li>B</li>\n<li>C</li>")
        && h.contains("<li>Q4 <i>(Numero intero)</i></li>") && !h.contains("Q3"), h);
    // Closing the print form leads to a page that no longer shows the template.
    assertFalse(page("FORM", MyGlb.FRM_SURVTEMPPRIN, "CLOSE", "yes").contains("Q1"));
  }
}
