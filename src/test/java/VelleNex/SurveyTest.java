/*
 * Tests surveys against H2 using the shared fixtures. A survey is answered, submitted and
 * reloaded. Its result is weighted, normalised and matched to a criterion. Mandatory answers are
 * checked only on validation. The next question follows answer links, question links and sequence,
 * and dependencies filter which options are offered. Decision links follow the result and later
 * selection changes, and deletion cascades. Field labels come from each survey's own template.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.doc.IDCollection;

import org.junit.jupiter.api.Test;

class SurveyTest extends TestBase {
  /**
   * Texts are joined with no separator, so X and Y give "XY".
   */
  private static String texts(IDCollection c) {
    StringBuilder b = new StringBuilder();
    for (Object o : c.GetLoopCollection()) b.append(((Possibleanswer) o).getTEXT().stringValue());
    return b.toString();
  }

  private static String text(Question q) { return q == null ? null : q.getQUESTIONTEXT().stringValue(); }

  /**
   * Saves an active decision (ACTIVE -1) with sequence 1 and TEMPLATE 0, for use in template
   * decision lists.
   */
  private Decision decision(String d) throws Exception {
    Decision x = new Decision(W, W.IMDB);
    x.Init();
    x.setDESCRIPTION(v(d));
    x.setSEQUENCE(v(1));
    x.setACTIVE(v(-1L));
    x.setTEMPLATE(v(0));
    Fixtures.save(x);
    return x;
  }

  @Test
  void surveyIsAnsweredSubmittedAndLoadedBackWithItsAnswers() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    Survey s = Fixtures.fill(Fixtures.survey(W, Fixtures.edition(W, t), null), t, "B");
    assertEquals(0, s.Submit());
    Survey g = Survey.Get(s.getID(), W, W.IMDB);
    assertEquals(0, g.LoadAdditionalProperties());
    // VALUE1 and VALUE4 hold the answers to Q1 and Q4 in text form.
    assertEquals("testo", g.getVALUE1().stringValue());
    assertEquals("7", g.getVALUE4().stringValue());
    assertEquals(50, g.getRESULT().intValue()); // (5-0)/(10-0): Q2 may stay unanswered, so its minimum is 0
    assertTrue(g.getSUBMITTED().booleanValue());
    assertEquals("Inserire una descrizione", g.getRESULTDESCRI().stringValue());
    assertEquals(1, Fixtures.count(W, "select count(*) as N from QSU_SURVEYS where SURVEYSUBMIT is not null and SURVEYRESULT = 50"));
    // "[]" means no error messages were queued during the whole flow.
    assertEquals("[]", W.ErrObj.TakeMessages().toString());
  }

  @Test
  void resultIsWeightedNormalisedAndMatchesItsCriterion() throws Exception {
    Surveytemplate t = Fixtures.newTemplate(W, "R");
    Question[] q = new Question[3];
    for (int i = 0; i < 3; i++) {
      // Three multiple-choice questions weigh 1, 2 and 3, and each offers answers valued 1, 3, 4
      // and 5.
      q[i] = Fixtures.question(W, t, 2, "Q" + i);
      q[i].setWEIGHTAGE(v(i + 1));
      for (int val : new int[] {1, 3, 4, 5}) Fixtures.answer(W, q[i], "" + val, val);
    }
    q[0].setMANDATORY(v(-1L)); // its minimum is its lowest value, not 0
    q[2].setACTIVE(v(0)); // inactive questions do not count
    // An integer question N is added, and it is left unanswered.
    Fixtures.question(W, t, 4, "N");
    Resultcriteria high = null;
    // Among the template's criteria, the one with MIN above 0 is the upper one. Its description
    // and color are what a high result must match.
    for (Object o : t.RESULTCRITER.GetLoopCollection()) if (((Resultcriteria) o).getMIN().intValue() > 0) high = (Resultcriteria) o;
    high.setDESCRIPTION(v("Buono"));
    Fixtures.save(t);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null);
    s.setAnswer(q[0], Fixtures.pa(q[0], "4").getID(), v(0));
    s.setAnswer(q[1], Fixtures.pa(q[1], "3").getID(), v(0));
    s.setAnswer(q[2], Fixtures.pa(q[2], "1").getID(), v(0));
    s.computeResult();
    assertTrue(s.getRESULT().isNull()); // not submitted: no result
    // Counting Q0 and Q1 only, the score is (4+6−1)/(5+10−1) = 9/14 ≈ 64.3%, stored as 64.
    assertEquals(0, s.Submit());
    assertEquals(64, s.getRESULT().intValue()); // (4*1+3*2 - 1) / (5*1+5*2 - 1)
    assertEquals("Buono", s.getRESULTDESCRI().stringValue());
    assertEquals(high.getCOLOR().intValue(), s.getCOLOR().intValue());
  }

  @Test
  void mandatoryAnswersAreCheckedWhenValidatingNotWhenSavingADraft() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    // Q2 and Q4 are made mandatory, and a draft with only Q1 answered saves without error.
    Fixtures.q(t, "Q2").setMANDATORY(v(-1L));
    Fixtures.q(t, "Q4").setMANDATORY(v(-1L));
    Fixtures.save(t);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null); // saved with nothing answered
    s.setAnswer(Fixtures.q(t, "Q1"), v("bozza"), v(0));
    Fixtures.save(s);
    assertFalse(s.Validate());
    // When two mandatory questions are open, a generic message is given. Once Q4 is answered, the
    // message names Q2.
    assertEquals("Più di una domanda obbligatoria non ha ricevuto una risposta.", s.GetErrorText());
    s.setAnswer(Fixtures.q(t, "Q4"), v("3"), v(0));
    assertFalse(s.Validate());
    assertEquals("La domanda (\"Q2\") non ha ricevuto una risposta.", s.GetErrorText());
    s.setAnswer(Fixtures.q(t, "Q2"), Fixtures.pa(Fixtures.q(t, "Q2"), "A").getID(), v(0));
    assertTrue(s.Validate());
  }

  @Test
  void nextQuestionFollowsAnswerAndQuestionLinksAndDependenciesFilterOptions() throws Exception {
    // Q1 (choices A→Q3, B→Q4) and Q3 (choices X, Y) are multiple choice. Q2 and Q4 are text, and
    // Q4 links to Q2.
    Surveytemplate t = Fixtures.newTemplate(W, "N");
    Question q1 = Fixtures.question(W, t, 2, "Q1"), q2 = Fixtures.question(W, t, 1, "Q2"), q3 = Fixtures.question(W, t, 2, "Q3"),
        q4 = Fixtures.question(W, t, 1, "Q4");
    Possibleanswer a = Fixtures.answer(W, q1, "A", 1), b = Fixtures.answer(W, q1, "B", 2);
    a.setNEXTQUESTIID(q3.getID());
    b.setNEXTQUESTIID(q4.getID());
    Possibleanswer x = Fixtures.answer(W, q3, "X", 1);
    Fixtures.answer(W, q3, "Y", 2);
    q4.setNEXTQUESTIID(q2.getID());
    Fixtures.save(t);
    // This sets the X-on-A condition directly, without going through AnswersDependsOn.create.
    AnswersDependsOn d = new AnswersDependsOn(W, W.IMDB); // X is offered only when Q1 was answered A
    d.Init();
    d.setQUESTIONID(q3.getID());
    d.setPOSSIANSWEID(x.getID());
    d.setDEPEONQUESID(q1.getID());
    d.setDEPONPOSANID(a.getID());
    Fixtures.save(d);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null);
    assertEquals("Q1", text(s.getNextQuestion(null)));
    assertNull(s.getNextQuestion(q1)); // linked answers: nothing before an answer
    assertTrue(s.hasNextQuestion(q1));
    // Q3 reports no following question, even though Q4 comes after it by sequence.
    assertFalse(s.hasNextQuestion(q3));
    s.setAnswer(q1, b.getID(), v(0));
    assertEquals("Q4", text(s.getNextQuestion(q1)));
    // With B chosen, X's condition (Q1 answered A) fails, so only Y is offered.
    assertEquals("Y", texts(s.getPossibleAnswers(q3)));
    s.setAnswer(q1, a.getID(), v(0));
    assertEquals("Q3", text(s.getNextQuestion(q1)));
    assertEquals("XY", texts(s.getPossibleAnswers(q3)));
    assertEquals("Q2", text(s.getNextQuestion(q4))); // question link
    // Q2 has no link, so the next question by sequence is Q3.
    assertEquals("Q3", text(s.getNextQuestion(q2))); // by sequence
  }

  @Test
  void decisionLinksFollowTheResultAndTheSelection() throws Exception {
    Fixtures.login(W);
    Decision d1 = decision("D1"), d2 = decision("D2"), other = decision("D3");
    Surveytemplate t = Fixtures.newTemplate(W, "D");
    Question q = Fixtures.question(W, t, 2, "Q");
    Fixtures.answer(W, q, "lo", 0);
    Fixtures.answer(W, q, "hi", 10);
    // Every decision in the template's list except D3 is selected, and the reload later shows
    // exactly two, D1 and D2.
    for (Object o : t.DECISIONS.GetLoopCollection()) ((Decision) o).set_Selected(!((Decision) o).getID().equals(other.getID()));
    // The upper criterion points to D2. The answer "hi" is the maximum value 10, so the survey
    // lands there and submit creates one link to D2.
    for (Object o : t.RESULTCRITER.GetLoopCollection())
      if (((Resultcriteria) o).getMIN().intValue() > 0) ((Resultcriteria) o).setRESULDECISID(d2.getID());
    Fixtures.save(t);
    Survey s = Fixtures.survey(W, Fixtures.edition(W, t), null);
    s.setAnswer(q, Fixtures.pa(q, "hi").getID(), v(0));
    assertEquals(0, s.Submit());
    String links = "select count(*) as N from QSU_DECISION_LINKS where SURDECLISUID = '" + s.getID() + "' and SURDECLIDEID = ";
    assertEquals(1, Fixtures.count(W, links + "'" + d2.getID() + "'"));
    Survey g = Survey.Get(s.getID(), W, W.IMDB);
    g.LoadAdditionalProperties();
    assertEquals(2, g.DECISIONS.Count()); // only the template's decisions
    // At first only D2 is selected. Flipping each selection and saving moves the single link to
    // D1.
    for (Object o : g.DECISIONS.GetLoopCollection()) {
      Decision d = (Decision) o;
      assertEquals(d.getID().equals(d2.getID()), d.Selected());
      d.set_Selected(!d.Selected());
    }
    assertEquals(0, g.SaveSurveyDecisions());
    assertEquals(1, Fixtures.count(W, links + "'" + d1.getID() + "'"));
    assertEquals(0, Fixtures.count(W, links + "'" + d2.getID() + "'"));
    g.set_Deleted(true); // deleting the survey deletes its answers and links
    Fixtures.save(g);
    // The sum of answers, multiple-choice rows and decision links must be zero after deletion.
    assertEquals(0, Fixtures.count(W, "select count(*) as N from QSU_ANSWERS where ANSWESURVEID = '" + s.getID() + "'")
        + Fixtures.count(W, "select count(*) as N from QSU_MULTIPLE_CHOICE_ANSWERS M, QSU_POSSIBLE_ANSWERS P where M.MULCHOANPOID = P.POSSIBLEANID and P.POSSIQUESTID = '" + q.getID() + "'")
        + Fixtures.count(W, "select count(*) as N from QSU_DECISION_LINKS where SURDECLISUID = '" + s.getID() + "'"));
  }

  @Test
  void aSurveyOfAnotherTemplateDoesNotKeepTheFormerLabels() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    Survey first = Survey.Get(Fixtures.survey(W, Fixtures.edition(W, t), null).getID(), W, W.IMDB);
    first.LoadAdditionalProperties();
    // The label of VALUE3 is the text of the template's third question.
    assertEquals("Q3", first.GetMD().GetProp(Survey.SURVEY_VALUE3).UIName);
    Surveytemplate t2 = Fixtures.newTemplate(W, "Other");
    Fixtures.question(W, t2, 1, "Only");
    Fixtures.save(t2);
    Survey second = Survey.Get(Fixtures.survey(W, Fixtures.edition(W, t2), null).getID(), W, W.IMDB);
    second.LoadAdditionalProperties();
    // The second template has one question, so VALUE1 is "Only" and VALUE3 is empty. The first
    // survey still shows "Q3", which shows labels are not carried from one survey to the next.
    assertEquals("Only", second.GetMD().GetProp(Survey.SURVEY_VALUE1).UIName);
    assertEquals("", second.GetMD().GetProp(Survey.SURVEY_VALUE3).UIName);
    assertEquals("Q3", first.GetMD().GetProp(Survey.SURVEY_VALUE3).UIName);
  }
}
