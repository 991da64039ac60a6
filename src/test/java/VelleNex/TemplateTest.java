/*
 * Tests templates against H2 by counting the stored rows of a template and its children. A new
 * template starts from defaults and saves questions, answers, criteria, a revision and decision
 * links that follow the selection. Kiosk settings are normalised when a transaction ends and then
 * validated. A delete removes every child row, and a template with surveys cannot be deleted.
 * Other tests cover re-inserting a deleted template, adding revisions, merging another template's
 * data, and recomputing survey results.
 */
package VelleNex;

import static VelleNex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDL;
import com.progamma.IDVariant;

import org.junit.jupiter.api.Test;

/** Templates (Surveytemplate) through the first commit's code and H2. */
class TemplateTest extends TestBase {
  /** Rows of the template (T), its questions (Q), possible answers (PA), criteria (RC), revisions (RV) and decision links (L). */
  private String rows(IDVariant id) throws Exception {
    // k is the quoted template id. qs selects this template's question ids, so the PA count covers
    // only their possible answers.
    String k = "'" + id + "'", qs = "(select QUESTIONID from QSU_QUESTIONS where QUESTSURVEID = " + k + ")";
    return "T" + count(W, "select count(*) N from QSU_TEMPLATES where SURVEYTEMPID = " + k)
        + " Q" + count(W, "select count(*) N from QSU_QUESTIONS where QUESTSURVEID = " + k)
        + " PA" + count(W, "select count(*) N from QSU_POSSIBLE_ANSWERS where POSSIQUESTID in " + qs)
        + " RC" + count(W, "select count(*) N from QSU_RESULT_CRITERIA where RESULSURVEID = " + k)
        + " RV" + count(W, "select count(*) N from QSU_REVISIONS where REVISSURVEID = " + k)
        + " L" + count(W, "select count(*) N from QSU_TEMPLATE_DECISION_LINKS where SUTEDELISUID = " + k);
  }

  /**
   * Each question's text is followed directly by its sequence, with items separated by spaces.
   */
  private String texts(Surveytemplate t) {
    StringBuilder b = new StringBuilder();
    for (Object o : t.QUESTIONS.GetLoopCollection()) b.append(((Question) o).getQUESTIONTEXT()).append(((Question) o).getSEQUENCE()).append(' ');
    return b.toString().trim();
  }

  @Test
  void createdWithDefaultsSavedAndLoadedWithItsContent() throws Exception {
    // A decision is created before the template so that the new template has one to offer.
    decision(W, "Richiamo");
    Surveytemplate t = newTemplate(W, "T");
    assertEquals("single_page", t.getTYPEOFINTERF().stringValue());
    assertEquals(2, t.RESULTCRITER.Count());
    assertEquals(1, t.REVISIONS.Count());
    assertTrue(t.DECISIONS.Count() >= 1);
    question(W, t, 1, "Q1");
    answer(W, question(W, t, 2, "Q2"), "A", 1);
    ((Decision) t.DECISIONS.GetLoopCollection().get(0)).set_Selected(true);
    save(t);
    edition(W, t);

    Surveytemplate l = load(W, t.getID(), false);
    assertEquals("T1 Q2 PA1 RC2 RV1 L1", rows(t.getID()));
    assertEquals("T", l.getTITLE().stringValue());
    assertEquals("Q11 Q22", texts(l));
    assertInstanceOf(MultipleChoiceQuestion.class, q(l, "Q2"));
    assertEquals(1, q(l, "Q2").POSSIBLEANSW.Count());
    assertEquals(2, l.RESULTCRITER.Count());
    // A result of 50 matches the lower default criterion, whose MAX is 50.
    assertEquals(50, l.getMatchingCriteria(v(50)).getMAX().intValue());
    assertEquals(1, l.SURVEYEDITIO.Count());
    assertEquals(1, l.REVISIONS.Count());
    assertTrue(((Decision) l.DECISIONS.GetLoopCollection().get(0)).Selected());
    assertEquals(1, l.SURTEMDECLIN.Count());

    // the decision links follow the selection when the template is saved
    ((Decision) l.DECISIONS.GetLoopCollection().get(0)).set_Selected(false);
    l.setINTERNALNAME(v("t"));
    save(l);
    assertEquals("T1 Q2 PA1 RC2 RV1 L0", rows(t.getID()));
  }

  @Test
  void kioskRulesAndQuestionsAreValidated() throws Exception {
    Surveytemplate t = template(W);
    t.setTYPE(v(4)); // becoming a kiosk: multiple pages, anonymous, default intervals
    // A negative restart interval becomes 10 when the transaction ends, as a kiosk default.
    t.setKIOSRESTINTE(v(-3));
    t.OnEndTrans();
    assertEquals("multiple_pages", t.getTYPEOFINTERF().stringValue());
    assertEquals(-1, t.getANONYMOUS().intValue());
    assertEquals(10, t.getKIOSRESTINTE().intValue());
    save(t);
    t.setANONYMOUS(v(0)); // a kiosk stays anonymous; negative intervals become 0
    t.setKIOSIDLEINTE(v(-1));
    t.OnEndTrans();
    assertEquals(-1, t.getANONYMOUS().intValue());
    assertEquals(0, t.getKIOSIDLEINTE().intValue());

    // With restart off, an idle time of 5 reports two errors. With restart on and 9 seconds, the
    // restart error appears. With 10 and 10, validation passes, so 10 is accepted.
    t.setKIOSENABREST(v(0));
    t.setKIOSIDLEINTE(v(5));
    assertFalse(t.Validate());
    assertTrue(t.GetErrorText().contains("deve valere almeno 10 secondi, se si abilita <em>Sospendi se inattivo</em>"), t.GetErrorText());
    assertTrue(t.GetErrorText().contains("deve essere settato, se si abilita anche <em>Sospendi se inattivo</em>"), t.GetErrorText());
    t.setKIOSENABREST(v(-1));
    t.setKIOSRESTINTE(v(9));
    assertFalse(t.Validate());
    assertTrue(t.GetErrorText().contains("deve essere maggiore di 10 secondi, se si abilita <em>Riavvia automaticamente</em>"), t.GetErrorText());
    t.setKIOSRESTINTE(v(10));
    t.setKIOSIDLEINTE(v(10));
    assertTrue(t.Validate(), t.GetErrorText());

    question(W, t, 2, "Q5"); // multiple choice without possible answers
    // SaveToDB refuses the template because of the invalid Q5, and the stored rows are unchanged:
    // still four questions and three answers.
    assertFalse(t.SaveToDB());
    assertTrue(t.GetErrorText().contains("La domanda 5 non è corretta"), t.GetErrorText());
    assertEquals("T1 Q4 PA3 RC2 RV1 L0", rows(t.getID()));

    // a criterion saved on its own is checked against the template's stored criteria
    Resultcriteria c = new Resultcriteria(W, W.IMDB);
    // Loads the upper criterion on its own. MIN 40 overlaps the stored lower criterion, which ends
    // at 50.
    for (Object o : t.RESULTCRITER.GetLoopCollection()) if (((Resultcriteria) o).getMIN().intValue() > 0) c.setID(((Resultcriteria) o).getID());
    c.LoadFromDB();
    c.setMIN(v(40));
    save(c);
    assertFalse(c.Validate());
    assertEquals("The Min and Max values are overlapped in some criteria.", c.GetErrorText());
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void deletedWithItsChildrenCopiedBackAndRevised() throws Exception {
    decision(W, "Richiamo");
    Surveytemplate t = newTemplate(W, "T");
    answer(W, question(W, t, 2, "Q2"), "A", 1);
    for (Object d : t.DECISIONS.GetLoopCollection()) ((Decision) d).set_Selected(true);
    save(t);
    // All decisions are selected, so one link per decision is expected after the copy is restored.
    int links = t.DECISIONS.Count();
    // Two separate loads: deleting one wipes every row, and the other is re-inserted under the
    // same id.
    Surveytemplate copy = load(W, t.getID(), true), del = load(W, t.getID(), true);
    del.set_Deleted(true);
    save(del);
    assertEquals("T0 Q0 PA0 RC0 RV0 L0", rows(t.getID()));

    assertEquals(0, copy.makeInserted());
    save(copy);
    Surveytemplate l = load(W, t.getID(), true);
    assertEquals("Q21", texts(l));
    assertEquals(1, q(l, "Q2").POSSIBLEANSW.Count());
    // The re-inserted copy restores its question, answer, criteria and decision links, but no
    // revision row.
    assertEquals("T1 Q1 PA1 RC2 RV0 L" + links, rows(t.getID()));

    // A new revision on the restored template stores exactly one revision row.
    assertEquals(0, l.newRevision());
    save(l);
    assertEquals(1, load(W, t.getID(), true).REVISIONS.Count()); // the copy has no revision; a new one is number 0


    // a template with surveys cannot be deleted
    survey(W, edition(W, l), null);
    Surveytemplate used = load(W, t.getID(), true);
    used.set_Deleted(true);
    assertFalse(used.SaveToDB());
    assertTrue(rows(t.getID()).startsWith("T1 Q1 PA1 RC2"), rows(t.getID()));
  }

  @Test
  void overwriteDataMergesCriteriaQuestionsAndAnswers() throws Exception {
    Surveytemplate t = template(W);
    // Two loads of one template: src is changed, then merged into local.
    Surveytemplate local = load(W, t.getID(), true), src = load(W, t.getID(), true);
    src.setTITLE(v("Nuovo"));
    Question q2 = q(src, "Q2");
    pa(q2, "A").setTEXT(v("A2"));
    answer(W, q2, "D", 3);
    ((Resultcriteria) src.RESULTCRITER.GetLoopCollection().get(0)).setDESCRIPTION(v("Basso"));
    // src keeps only Q2 and gains Q9. After the merge, local has its four questions plus Q9, and
    // Q2's answers are A renamed to A2, then B, C and the new D.
    src.QUESTIONS.Clear(); // questions missing from the source stay
    src.QUESTIONS.Add(q2);
    question(W, src, 1, "Q9");

    assertEquals(0, local.overwriteData(src));
    save(local);
    Surveytemplate l = load(W, t.getID(), true);
    assertEquals("Nuovo", l.getTITLE().stringValue());
    assertEquals("Basso", ((Resultcriteria) l.RESULTCRITER.GetLoopCollection().get(0)).getDESCRIPTION().stringValue());
    assertEquals(5, l.QUESTIONS.Count());
    q(l, "Q9");
    StringBuilder b = new StringBuilder();
    for (Object o : q(l, "Q2").POSSIBLEANSW.GetLoopCollection()) b.append(((Possibleanswer) o).getTEXT()).append(' ');
    assertEquals("A2 B C D", b.toString().trim());
  }

  @Test
  void recomputesTheResultOfAllSurveys() throws Exception {
    Surveytemplate t = template(W);
    SurveyEdition e = edition(W, t);
    Survey s = survey(W, e, "42");
    // The first survey gets a submit time and answers. The second is never submitted, and every
    // stored result is then cleared to NULL.
    s.setSUBMITDATETI(IDL.Now());
    fill(s, t, "B");
    survey(W, e, "43"); // not submitted
    W.CustomQualibusObject.DBO().Execute(new StringBuffer("update QSU_SURVEYS set SURVEYRESULT = NULL"));

    Surveytemplate l = load(W, t.getID(), false);
    assertEquals(0, l.recomputeResultOfAllSurveys());
    save(l);
    // Q2 weighs 10, answers 1..10 and is not mandatory (min 0): B = 5 gives 50
    assertEquals(50, count(W, "select SURVEYRESULT N from QSU_SURVEYS where SURVEYID = '" + s.getID() + "'"));
    // The unsubmitted survey keeps a NULL result after the recompute.
    assertEquals(1, count(W, "select count(*) N from QSU_SURVEYS where SURVEYRESULT is null and SURVEEDITIID = '" + e.getID() + "'"));
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }
}
