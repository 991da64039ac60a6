package VelleNex;

import com.progamma.IDVariant;

/** Shared test fixtures: a template with one question of each type, an edition, a survey (all saved). */
final class Fixtures {
  private Fixtures() { }

  static IDVariant v(Object o) { return TestBase.v(o); }

  /** Signs in through the QappCore host (the post-login code reads the sync settings that templates need). */
  static void login(MyWebEntryPoint W) {
    if (!W.QappCoreObject.SignedIn() && !W.QappCoreObject.login(new IDVariant(1L))) throw new AssertionError("login refused");
  }

  /** A saved active decision with the given description (new templates list every decision). */
  static Decision decision(MyWebEntryPoint W, String description) throws Exception {
    login(W);
    Decision d = new Decision(W, W.IMDB);
    d.Init();
    d.setDESCRIPTION(v(description));
    save(d);
    return d;
  }

  /** A new unsaved template (OnInit defaults) with the given title, made by a signed-in user. */
  static Surveytemplate newTemplate(MyWebEntryPoint W, String title) {
    login(W);
    Surveytemplate t = Surveytemplate.create(W, W.IMDB);
    t.setTITLE(v(title));
    return t;
  }

  /** Adds a question of the given type (1 text, 2 multiple choice, 3 date, 4 integer) to the template's QUESTIONS. */
  static Question question(MyWebEntryPoint W, Surveytemplate t, int type, String text) {
    Question q = QuestionFactory.create(t, v(type), W, W.IMDB);
    q.setQUESTIONTEXT(v(text));
    t.QUESTIONS.Add(q);
    return q;
  }

  /** Adds a possible answer with text and value to a multiple-choice question. */
  static Possibleanswer answer(MyWebEntryPoint W, Question q, String text, int value) throws Exception {
    Possibleanswer pa = new Possibleanswer(W, W.IMDB);
    pa.Init();
    pa.setTEXT(v(text));
    pa.setVALUE(v(value));
    q.POSSIBLEANSW.Add(pa);
    return pa;
  }

  /**
   * A saved template "T" with four questions, in order: text "Q1", multiple choice "Q2" (possible answers
   * "A" value 1, "B" value 5, "C" value 10), date "Q3", integer "Q4". Fails when the save fails.
   */
  static Surveytemplate template(MyWebEntryPoint W) throws Exception {
    Surveytemplate t = newTemplate(W, "T");
    question(W, t, 1, "Q1");
    Question mc = question(W, t, 2, "Q2");
    answer(W, mc, "A", 1);
    answer(W, mc, "B", 5);
    answer(W, mc, "C", 10);
    question(W, t, 3, "Q3");
    question(W, t, 4, "Q4");
    save(t);
    return t;
  }

  /** The template's question with the given text. */
  static Question q(Surveytemplate t, String text) {
    for (Object o : t.QUESTIONS.GetLoopCollection()) if (((Question) o).getQUESTIONTEXT().stringValue().equals(text)) return (Question) o;
    throw new AssertionError("no question " + text);
  }

  /** The question's possible answer with the given text. */
  static Possibleanswer pa(Question q, String text) {
    for (Object o : q.POSSIBLEANSW.GetLoopCollection()) if (((Possibleanswer) o).getTEXT().stringValue().equals(text)) return (Possibleanswer) o;
    throw new AssertionError("no possible answer " + text);
  }

  /** A saved edition of the template. */
  static SurveyEdition edition(MyWebEntryPoint W, Surveytemplate t) {
    SurveyEdition e = SurveyEdition.create(t, W, W.IMDB);
    save(e);
    return e;
  }

  /** A saved survey of the edition for a new saved recipient (type 1, given Qualibus id), or anonymous when qualibusID is null. */
  static Survey survey(MyWebEntryPoint W, SurveyEdition e, String qualibusID) {
    Recipient r = null;
    if (qualibusID != null) {
      r = Recipient.create(v(1), v(qualibusID), W, W.IMDB);
      save(r);
    }
    Survey s = Survey.Create(e, r, W, W.IMDB);
    save(s);
    return s;
  }

  /** Answers the four questions of template(W) (Q1 "testo", Q2 the possible answer with text mc, Q3 "03/04/2024", Q4 "7") and saves. */
  static Survey fill(Survey s, Surveytemplate t, String mc) {
    Question q2 = q(t, "Q2");
    s.setAnswer(q(t, "Q1"), v("testo"), v(0));
    s.setAnswer(q2, pa(q2, mc).getID(), v(0));
    s.setAnswer(q(t, "Q3"), v("03/04/2024"), v(0));
    s.setAnswer(q(t, "Q4"), v("7"), v(0));
    save(s);
    return s;
  }

  /** A template loaded from the database with questions, criteria, decisions, revisions (and editions unless skipEditions). */
  static Surveytemplate load(MyWebEntryPoint W, IDVariant id, boolean skipEditions) throws Exception {
    Surveytemplate t = new Surveytemplate(W, W.IMDB);
    t.setID(id);
    t.LoadFromDB();
    t.loadAdditionalProperties(v(skipEditions ? -1 : 0));
    return t;
  }

  /** The single integer column N of the query's first row. */
  static int count(MyWebEntryPoint W, String sql) throws Exception {
    var rs = W.CustomQualibusObject.DBO().OpenRS(sql);
    rs.MoveNext();
    return rs.Get("N").intValue();
  }

  /** Saves the document, failing with its error text when the save fails. */
  static void save(com.progamma.doc.IDDocument d) {
    if (!d.SaveToDB()) throw new AssertionError("save failed: " + d.GetErrorText());
  }
}
