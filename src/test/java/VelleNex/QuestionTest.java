/*
 * Tests questions and possible answers of a fixture template against the H2 database.
 * QuestionFactory turns a question type into its subclass. Multiple-choice questions need possible
 * answers and next-question links on all of them or none. Validating a question fills in missing
 * dependency conditions. Moving questions and answers up or down renumbers their sequences.
 * Answers of each type round-trip through a submitted survey and feed the chart rows.
 */
package VelleNex;

import static VelleNex.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;

import org.junit.jupiter.api.Test;

/** Questions, possible answers, dependencies and answers through the first commit's code and H2. */
class QuestionTest extends TestBase {
  /**
   * Each item gives its text immediately followed by its sequence, and items are separated by
   * spaces. So "A1 C2 B3" means A has sequence 1, C sequence 2 and B sequence 3.
   */
  private static String order(com.progamma.doc.IDCollection c) {
    StringBuilder b = new StringBuilder();
    for (Object o : c.GetLoopCollection())
      b.append(o instanceof Question ? ((Question) o).getQUESTIONTEXT() + "" + ((Question) o).getSEQUENCE()
          : ((Possibleanswer) o).getTEXT() + "" + ((Possibleanswer) o).getSEQUENCE()).append(' ');
    return b.toString().trim();
  }

  @Test
  void factoryMakesEachTypeAndLoadsItBackAsItsClass() throws Exception {
    Surveytemplate t = template(W);
    // Type 9 has no class, so it gives null. In the fixture template, Qi has type i and sequence i
    // for i from 1 to 4.
    assertNull(QuestionFactory.create(t, v(9), W, W.IMDB));
    Class<?>[] kinds = {TextQuestion.class, MultipleChoiceQuestion.class, DateQuestion.class, IntegerQuestion.class};
    for (int i = 1; i <= 4; i++) {
      Question plain = new Question(W, W.IMDB);
      // A plain Question loaded by id is passed to retrieveQuestionWithCorrectClass, which must
      // hand back an instance of the subclass for its stored type.
      plain.setID(q(t, "Q" + i).getID());
      plain.LoadFromDB();
      Question loaded = QuestionFactory.retrieveQuestionWithCorrectClass(plain, W, W.IMDB);
      assertInstanceOf(kinds[i - 1], loaded);
      assertEquals(i, loaded.getQUESTIONTYPE().intValue());
      assertEquals(i, loaded.getSEQUENCE().intValue());
    }
    assertEquals("A1 B2 C3", order(QuestionFactory.retrieveMultipleChoiceQuestion(q(t, "Q2").getID(), W, W.IMDB).POSSIBLEANSW));
  }

  @Test
  void multipleChoiceNeedsAnswersAndNextLinksOnAllOrNone() throws Exception {
    Surveytemplate t = template(W);
    // A multiple-choice question (type 2) with no possible answers fails validation, and the
    // message lands on the template's error text.
    Question empty = question(W, t, 2, "Q5");
    assertFalse(empty.Validate());
    assertEquals("la domanda Q5 a <b>scelta multipla</b> non ha riposte possibili", t.GetErrorText());

    Question q2 = q(t, "Q2");
    // Only A gets a next question, so the reloaded Q2 fails and tags B and C as missing one.
    // retrievePANextQuestions holds just Q4's id. Once B and C point to Q3, validation passes.
    pa(q2, "A").setNEXTQUESTIID(q(t, "Q4").getID());
    // Q5 is deleted before saving so that the template can be saved.
    empty.set_Deleted(true);
    save(t);
    Question l2 = q(load(W, t.getID(), true), "Q2"); // B and C have no next question (NULL)
    assertFalse(l2.Validate());
    assertEquals("<b><font color=red>B</font></b>, <b><font color=red>C</font></b>", l2.GetTag(v("PA without NextQ")).stringValue());
    IDMap next = l2.retrievePANextQuestions();
    assertEquals(1, next.Size());
    assertTrue(next.ContainsKey(q(t, "Q4").getID()));
    pa(l2, "B").setNEXTQUESTIID(q(t, "Q3").getID());
    pa(l2, "C").setNEXTQUESTIID(q(t, "Q3").getID());
    assertTrue(l2.Validate(), l2.GetErrorText());
  }

  @Test
  void dependenciesAreDescribedAndCompletedByValidation() throws Exception {
    Surveytemplate t = template(W);
    Question q2 = q(t, "Q2"), q5 = question(W, t, 2, "Q5");
    Possibleanswer x = answer(W, q5, "X", 1), y = answer(W, q5, "Y", 2);
    save(t);
    // X of Q5 now depends on answer A of Q2. A description reads as question sequence, a dot, then
    // answer sequence, so "2.1" is Q2's A, and Y, which has no condition, shows "-".
    save(AnswersDependsOn.create(q5, q2, pa(q2, "A"), x, W, W.IMDB)); // X shows when Q2 was answered A
    assertTrue(AnswersDependsOn.involvedInDependsOn(q2, W, W.IMDB));
    assertFalse(AnswersDependsOn.involvedInDependsOn(q5, W, W.IMDB));
    assertTrue(AnswersDependsOn.haveADependsOn(q5, W, W.IMDB));
    assertEquals("2.1", x.getDependsOnDescription().stringValue());
    assertEquals("-", y.getDependsOnDescription().stringValue());

    // A is a condition, B and C are not: invalid, and B and C become conditions of every option of Q5
    assertFalse(q2.Validate());
    String ados = "select count(*) N from QSU_ANSWER_DEPENDS_ON where DEPENDS_ON_QUESTION_ID = '" + q2.getID() + "'";
    // Validation added the other answers of Q2 as conditions for each option of Q5. That is 1
    // existing plus B and C for both X and Y, 1 + 2×2 = 5 rows, which makes Y read "2.2,2.3".
    assertEquals(5, count(W, ados));
    assertEquals("2.2,2.3", y.getDependsOnDescription().stringValue());
    assertTrue(q2.Validate());

    // deleting a possible answer removes its dependencies and renumbers the others
    Possibleanswer b = pa(q2, "B");
    // Deleting B drops its two dependency rows (5 → 3) and moves C from sequence 3 to 2.
    b.set_Deleted(true);
    save(b);
    assertEquals(3, count(W, ados));
    assertEquals("A1 C2", order(QuestionFactory.retrieveMultipleChoiceQuestion(q2.getID(), W, W.IMDB).POSSIBLEANSW));
  }

  @Test
  void questionsAndPossibleAnswersMoveUpAndDown() throws Exception {
    Surveytemplate t = template(W);
    Question q1 = q(t, "Q1"), q4 = q(t, "Q4");
    // moveDown swaps Q1 with Q2 both in collection order and in sequence. At either end the call
    // still returns 0 and changes nothing.
    assertEquals(0, q1.moveDown(t.QUESTIONS));
    assertEquals("Q21 Q12 Q33 Q44", order(t.QUESTIONS));
    assertEquals(0, q4.moveDown(t.QUESTIONS)); // the last stays last
    assertEquals(0, q1.moveUp(t.QUESTIONS));
    assertEquals(0, q1.moveUp(t.QUESTIONS)); // the first stays first
    assertEquals("Q11 Q22 Q33 Q44", order(t.QUESTIONS));
    Question q2 = q(t, "Q2");
    // Moving C up swaps it with B in memory, and saving stores the new order, as the reload shows.
    assertEquals(0, pa(q2, "C").moveUp(q2.POSSIBLEANSW));
    save(t);
    assertEquals("A1 C2 B3", order(q(load(W, t.getID(), true), "Q2").POSSIBLEANSW));
  }

  @Test
  void answersOfEachTypeAreSetReadSavedAndLoadedWithTheirQuestion() throws Exception {
    Surveytemplate t = template(W);
    SurveyEdition e = edition(W, t);
    Survey s = fill(survey(W, e, "42"), t, "B");
    // The expected values are the answers fill gave with "B": text "testo", the id of Q2's B, a
    // date and 7.
    String[] values = {"testo", pa(q(t, "Q2"), "B").getID().stringValue(), "03/04/2024", "7"};
    Class<?>[] kinds = {TextAnswer.class, MultipleChoiceAnswer.class, DateAnswer.class, IntegerAnswer.class};
    for (int i = 1; i <= 4; i++) {
      Answer a = s.getAnswer(q(t, "Q" + i));
      assertInstanceOf(kinds[i - 1], a);
      assertEquals(values[i - 1], a.getValue().stringValue());
    }
    Answer mc = s.getAnswer(q(t, "Q2"));
    // An empty string clears a multiple-choice answer to null. The value is then put back before
    // the survey is reloaded.
    mc.setAnswer(v(""));
    assertTrue(mc.getValue().isNull());
    mc.setAnswer(v(values[1]));

    Survey l = Survey.Get(s.getID(), W, W.IMDB);
    assertEquals(0, l.LoadAdditionalProperties());
    assertEquals(4, l.ANSWERS.Count());
    for (Object o : l.ANSWERS.GetLoopCollection()) {
      Answer a = (Answer) o;
      int type = a.QUESTION.getQUESTIONTYPE().intValue();
      // Loaded answers take their class from their question's type, not from their order.
      assertInstanceOf(kinds[type - 1], a);
      assertEquals("Q" + type, a.QUESTION.getQUESTIONTEXT().stringValue());
      assertEquals(values[type - 1], a.getValue().stringValue());
    }
    assertEquals("B", ((MultipleChoiceAnswer) l.getAnswer(q(t, "Q2"))).POSSIBLEANSW.getTEXT().stringValue());

    // chart rows label the edition with its ordinal, for every kind of question
    for (int i = 1; i <= 4; i++) {
      // Each question type is resolved to its subclass, and the first chart row must label the
      // edition as "1. " plus its title.
      IDArray rows = QuestionFactory.retrieveQuestionWithCorrectClass(q(t, "Q" + i), W, W.IMDB).computeInfoForChart(v(""));
      assertEquals("1. " + e.getTITLE(), ((IDMap) rows.get_Object(v(0))).get_Value(v("Edition")).stringValue(), "Q" + i);
    }
  }
}
