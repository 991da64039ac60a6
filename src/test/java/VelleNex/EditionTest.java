/*
 * Tests SurveyEdition: its default title and its link to the template, starting a survey for a
 * recipient, the stored survey counts, and the status, result and averages maps. The submitted
 * helper answers Q2 and, if given, Q5 on a new anonymous survey and requires Submit to return 0.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDL;

import org.junit.jupiter.api.Test;

class EditionTest extends TestBase {
  private Survey submitted(SurveyEdition e, Surveytemplate t, String q2, String q5) {
    Survey s = Fixtures.survey(W, e, null);
    s.setAnswer(Fixtures.q(t, "Q2"), Fixtures.pa(Fixtures.q(t, "Q2"), q2).getID(), v(0));
    if (q5 != null) s.setAnswer(Fixtures.q(t, "Q5"), Fixtures.pa(Fixtures.q(t, "Q5"), q5).getID(), v(0));
    assertEquals(0, s.Submit());
    return s;
  }

  @Test
  void editionIsCreatedFromATemplateStartsSurveysAndCountsThem() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    SurveyEdition e = SurveyEdition.create(t, W, W.IMDB);
    // The default title is the template title, a dash and the current year.
    assertEquals("T - " + IDL.Year(IDL.Today()).intValue(), e.getTITLE().stringValue());
    // create also adds the new edition to the template's edition collection.
    assertSame(e, t.SURVEYEDITIO.GetLoopCollection().get(0));
    Fixtures.save(e);
    Recipient r = Recipient.create(v(1), v("5"), W, W.IMDB);
    assertEquals(0, e.startSurvey(r));
    Survey s = (Survey) e.SURVEYS.GetLoopCollection().get(0);
    assertTrue(s.Loaded() && !s.Inserted());
    assertEquals(r.getID().stringValue(), s.getRECIPIENTID().stringValue());
    submitted(e, t, "A", null);
    SurveyEdition g = SurveyEdition.get(e.getID(), W, W.IMDB);
    // The survey started for r and the submitted one make two, of which one is submitted.
    assertEquals(2, g.getNUMBER().intValue());
    assertEquals(1, g.getNUMBERSUBMIT().intValue());
    assertEquals(t.getID().stringValue(), g.TEMPLATE.getID().stringValue());
  }

  @Test
  void statusResultAndAveragesMapsCountOnlyThisEditionsSubmittedSurveys() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    Question q5 = Fixtures.question(W, t, 2, "Q5");
    Fixtures.answer(W, q5, "x", 2);
    Fixtures.answer(W, q5, "y", 4);
    int i = 0;
    // The first result criterion is described as low and every other one as high. The result map
    // keys combine each band with its description.
    for (Object o : t.RESULTCRITER.GetLoopCollection()) ((Resultcriteria) o).setDESCRIPTION(v(i++ == 0 ? "Basso" : "Alto"));
    Fixtures.save(t);
    SurveyEdition e = Fixtures.edition(W, t), other = Fixtures.edition(W, t);
    submitted(e, t, "A", "x"); // result (1+2)/(10+4) = 21
    submitted(e, t, "C", "y"); // 100
    submitted(e, t, "C", "y");
    Survey draft = Fixtures.survey(W, e, null);
    draft.setAnswer(Fixtures.q(t, "Q2"), Fixtures.pa(Fixtures.q(t, "Q2"), "B").getID(), v(0));
    Fixtures.save(draft);
    submitted(other, t, "B", "x");
    var status = e.getStatusMap();
    // Three of the four surveys in e are submitted, giving 75; the draft counts as not submitted.
    // The survey in the other edition is left out.
    assertEquals(75.0, status.get_Value(v("Compilato")).doubleValue());
    assertEquals(25.0, status.get_Value(v("Non Compilato")).doubleValue());
    var results = e.getResultMap();
    // One of the three submitted results, 21, is in the lower band (33.3). The two results of 100
    // are in the upper band (66.7).
    assertEquals(33.3, results.get_Value(v("00 - 50 Basso")).doubleValue());
    assertEquals(66.7, results.get_Value(v("51 - 100 Alto")).doubleValue());
    var averages = e.getAveragesMap();
    assertEquals(7, averages.get_Value(Fixtures.q(t, "Q2").getID()).intValue()); // (1+10+10)/3
    assertEquals(3, averages.get_Value(q5.getID()).intValue()); // (2+4+4)/3, integer average
  }
}
