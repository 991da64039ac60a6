/*
 * Checks the JSON that ChartController builds for pivot and pie charts, and the template's
 * comparison of editions by title. The data comes from surveys created before each test: two
 * editions of one template, with submitted surveys and one that is not submitted. rows flattens a
 * chart's data array into pipe-joined strings, so whole result lists can be compared in one
 * assertion.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDMap;
import com.progamma.IDVariant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChartTest extends TestBase {
  Surveytemplate t;
  SurveyEdition e1, e2;

  /**
   * Creates and saves an edition of the shared template with the given title.
   */
  SurveyEdition edition(String title) {
    SurveyEdition e = SurveyEdition.create(t, W, W.IMDB);
    e.setTITLE(v(title));
    Fixtures.save(e);
    return e;
  }

  /**
   * A null employee gives an anonymous survey. Otherwise the survey gets a saved Employee
   * recipient. All four questions are answered, with mc as the Q2 choice, and Submit must return
   * 0.
   */
  void submitted(SurveyEdition e, Integer employee, String mc) {
    Recipient r = employee == null ? null : Recipient.create(v("Employee"), v(employee), W, W.IMDB);
    if (r != null) Fixtures.save(r);
    Survey s = Survey.Create(e, r, W, W.IMDB);
    Fixtures.save(s);
    assertEquals(0, Fixtures.fill(s, t, mc).Submit());
  }

  // Edition E1: Rossi Mario answers A (result 10), an anonymous visitor B (50); E2: B, C (100) and one not submitted.
  @BeforeEach
  void surveys() throws Exception {
    // merge with a key inserts the row or updates it, so the setup does not fail when person 7 is
    // already present.
    W.QualibusDBObject.DBO().Execute("merge into PER_ANAGRAFICA key (ID_DIPENDENTE) values (7, 'Rossi', 'Mario', 'mario@example.com')");
    t = Fixtures.template(W);
    e1 = edition("E1");
    e2 = edition("E2");
    submitted(e1, 7, "A");
    submitted(e1, null, "B");
    submitted(e2, null, "B");
    submitted(e2, null, "C");
    Fixtures.survey(W, e2, null);
  }

  /**
   * For each data element, joins the values of the given keys with "|" and adds no separator
   * before the first. With keys Answer and Edition, a row becomes for example "1. A [1]|1. E1".
   */
  static List<String> rows(JSONObject chart, String... keys) {
    List<String> l = new ArrayList<>();
    JSONArray d = chart.getJSONArray("data");
    for (int i = 0; i < d.length(); i++) {
      StringBuilder b = new StringBuilder();
      for (String k : keys) b.append(b.length() > 0 ? "|" : "").append(d.getJSONObject(i).get(k));
      l.add(b.toString());
    }
    return l;
  }

  @Test
  void chartsOfAQuestionAndOfAnEditionComeFromTheStoredSurveys() throws Exception {
    Question q2 = Fixtures.q(t, "Q2");
    JSONObject one = new JSONObject(ChartController.computePivotDataControllerForQuestion(q2, e1.getID(), null, W, W.IMDB).toJson());
    assertEquals(List.of("1. A [1]|1. E1", "2. B [5]|1. E1"), rows(one, "Answer", "Edition"));
    assertEquals("Domanda: Q2", one.getJSONObject("title").getString("text"));
    assertEquals(0, one.getJSONObject("legend").getInt("visible"));
    // The fields array is wrapped as data so rows can read it; only the first field is checked.
    assertEquals("column|string", rows(new JSONObject().put("data", one.getJSONArray("fields")), "area", "dataType").get(0));
    // Across the template's editions each edition is queried alone, so its answers and its title are numbered from 1.
    JSONObject all = new JSONObject(ChartController.computePivotDataControllerForQuestion(q2, new IDVariant(), Fixtures.load(W, t.getID(), false).SURVEYEDITIO, W, W.IMDB).toJson());
    assertEquals(List.of("1. A [1]|1. E1", "2. B [5]|1. E1", "1. B [5]|1. E2", "2. C [10]|1. E2"), rows(all, "Answer", "Edition"));
    // A null edition, like an empty one, takes the answers of every edition.
    JSONObject anyEdition = new JSONObject(ChartController.computePivotDataControllerForQuestion(q2, new IDVariant(), null, W, W.IMDB).toJson());
    // Two submitted answers from each edition give four rows; the unsubmitted survey adds none.
    assertEquals(4, anyEdition.getJSONArray("data").length());

    JSONObject ed = new JSONObject(ChartController.computePivotDataControllerForEdition(e1, W, W.IMDB).toJson());
    // One row per respondent for each question, in question order: text, choice, date, integer.
    assertEquals(List.of("Rossi Mario|testo", "ANONIMO|testo", "Rossi Mario|1. A [1]", "ANONIMO|2. B [5]", "Rossi Mario|2024-04-03",
        "ANONIMO|2024-04-03", "Rossi Mario|7", "ANONIMO|7"), rows(ed, "recipient", "Answer"));
    assertEquals("Edizione: E1", ed.getJSONObject("title").getString("text"));

    IDVariant noData = new IDVariant(0L);
    JSONObject pie = new JSONObject(ChartController.computePieChartDataControllerForQuestion(q2, new IDVariant(""), v("2024"), v("Q2"), noData, W, W.IMDB).toJson());
    // An empty edition ID counts across editions: A once, B twice (once in E1, once in E2), C
    // once.
    assertEquals(List.of("1. A [1]|1", "2. B [5]|2", "3. C [10]|1"), rows(pie, "argument", "value"));
    assertEquals(0, noData.intValue());
    pie = new JSONObject(ChartController.computePieChartDataControllerForQuestion(q2, edition("E3").getID(), v("2024"), v("Q2"), noData, W, W.IMDB).toJson());
    assertEquals(-1, noData.intValue());
    assertTrue(pie.getJSONArray("data").isEmpty());
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void theTemplateComparesItsEditionsByTitle() throws Exception {
    Surveytemplate loaded = Fixtures.load(W, t.getID(), false);
    // Both maps are keyed by edition title, and each holds a map of percentages.
    IDMap status = loaded.compareStatus(loaded.SURVEYEDITIO), results = loaded.compareResults(loaded.SURVEYEDITIO);
    IDMap s1 = (IDMap) status.get_Object(v("E1")), s2 = (IDMap) status.get_Object(v("E2"));
    // E1 has two surveys, both submitted, giving 100. E2 has two of three submitted, giving 66.7,
    // rounded to one decimal.
    assertEquals(100.0, s1.get_Value(v("Compilato")).doubleValue());
    assertEquals(66.7, s2.get_Value(v("Compilato")).doubleValue());
    IDMap r1 = (IDMap) results.get_Object(v("E1")), r2 = (IDMap) results.get_Object(v("E2"));
    // E1's results 10 and 50 both fall in the lower band, giving 100 percent. E2's 50 and 100
    // split one each, giving 50 percent in the upper band.
    assertEquals(100.0, r1.get_Value(v("00 - 50 Inserire una descrizione")).doubleValue());
    assertEquals(50.0, r2.get_Value(v("51 - 100 Inserire una descrizione")).doubleValue());
  }
}
