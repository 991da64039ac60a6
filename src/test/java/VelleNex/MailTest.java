/*
 * Tests outgoing mail, the submit webhook and the answer exports. Mail is written as files under
 * the test-mail directory, and mails() reads them back in name order. Before each test the
 * directory is emptied and the outside tables are reset to one person and one company-name row. A
 * local HttpServer plays the webhook, records each posted body and answers with a reply the test
 * can change.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.GUID;
import com.progamma.IDL;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MailTest extends TestBase {
  final Path mail = Paths.get("target/test-mail/MailTest");

  @BeforeEach
  void outsideRows() throws Exception {
    // Removes earlier messages so mails() sees only this test's. This step is skipped while the
    // directory does not exist yet.
    if (Files.isDirectory(mail)) try (Stream<Path> s = Files.list(mail)) { for (Path p : s.toList()) Files.delete(p); }
    // One Execute runs both delete statements.
    W.QualibusDBObject.DBO().Execute("delete from PER_ANAGRAFICA; delete from TAB_PARAMETRI_1");
    W.QualibusDBObject.DBO().Execute("insert into PER_ANAGRAFICA values (7, 'Rossi', 'Mario', 'mario@example.com')");
    W.QualibusDBObject.DBO().Execute("insert into TAB_PARAMETRI_1 values ('ACME Srl')");
  }

  /** The messages written so far, oldest first. */
  List<String> mails() throws Exception {
    List<String> r = new ArrayList<>();
    try (Stream<Path> s = Files.list(mail)) { for (Path p : s.sorted().toList()) r.add(Files.readString(p)); }
    return r;
  }

  @Test
  void invitationAndReminderMailTheSurveysLink() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    Fixtures.q(t, "Q1").setOWNER(v(1));
    Fixtures.save(t);
    SurveyEdition e = Fixtures.edition(W, t);
    Recipient r = Recipient.create(v("Employee"), v(7), W, W.IMDB);
    r.loadAdditionalProperties(); // as Plan.startNewEdition does
    assertEquals(0, e.startSurvey(r));
    Survey s = (Survey) e.SURVEYS.GetLoopCollection().get(0);
    // Send returns the address it mailed.
    assertEquals("mario@example.com", s.Send(v(-1)).stringValue());
    s.computeLastRemainder();
    Fixtures.save(s);
    List<String> m = mails();
    assertEquals(2, m.size());
    // In the mail body the ampersand of the link appears HTML-escaped.
    String link = "?CMD=takeSurvey&amp;SURVEY_ID=" + GUID.DocID2GUID(s.getID().stringValue());
    assertTrue(m.get(0).startsWith("To: mario@example.com\r\nSubject: Invito alla compilazione del questionario " + e.getTITLE()), m.get(0));
    assertTrue(m.get(0).contains("Gentile Rossi Mario,") && m.get(0).contains("ACME Srl") && m.get(0).contains(link), m.get(0));
    assertTrue(m.get(1).contains("Subject: SOLLECITO - Invito alla compilazione"), m.get(1));
    var rs = W.CustomQualibusObject.DBO().OpenRS("select SURVLASTREMA from QSU_SURVEYS where SURVEYID = '" + s.getID() + "'");
    rs.MoveNext();
    assertEquals(IDL.Today().stringValue(), rs.Get("SURVLASTREMA", 6).stringValue());
  }

  @Test
  void submitPostsTheWebhookAndMailsTheEndOfSurveyNote() throws Exception {
    List<String> posted = new ArrayList<>();
    String[] reply = {"{\"error\":false,\"recipientType\":\"Employee\",\"ID\":7}"};
    HttpServer hook = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    hook.createContext("/hook", x -> {
      posted.add(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      byte[] b = reply[0].getBytes(StandardCharsets.UTF_8);
      x.sendResponseHeaders(200, b.length);
      x.getResponseBody().write(b);
      x.close();
    });
    hook.start();
    try {
      Surveytemplate t = Fixtures.template(W);
      t.setSUBMWEBHADDR(v("http://localhost:" + hook.getAddress().getPort() + "/hook"));
      t.setSENENDSUREMA(v(-1));
      t.setEMAILBODY(v("[RAGIONESOCIALE]|[NOMECOGNOME]|[PUNTEGGIO]|[RISULTATO]|[DATA]"));
      Fixtures.save(t);
      SurveyEdition e = Fixtures.edition(W, t);
      Survey s = Fixtures.survey(W, e, null);
      Question q2 = Fixtures.q(t, "Q2");
      s.setAnswer(q2, Fixtures.pa(q2, "C").getID(), v(0));
      assertEquals(0, s.Submit());
      JSONObject sent = new JSONObject(posted.get(0));
      // Only Q2 is answered, with C (value 10, the highest), so the result is 100.
      assertEquals(100, sent.getInt("result"));
      JSONObject a = sent.getJSONArray("answers").getJSONObject(0);
      assertEquals("Q2", a.getString("question"));
      assertEquals("C", a.getString("answer"));
      assertEquals(10, a.getInt("value"));
      var rs = W.CustomQualibusObject.DBO().OpenRS("select R.RECIPIENTYPE, R.RECIPQUALIID from QSU_SURVEYS S "
          + "join QSU_RECIPIENTS R on R.RECIPIENTID = S.SURVERECIPID where S.SURVEYID = '" + s.getID() + "'");
      rs.MoveNext();
      // The survey was created anonymous; the recipient stored for it comes from the webhook
      // reply.
      assertEquals("Employee", rs.Get("RECIPIENTYPE").stringValue());
      assertEquals(7, rs.Get("RECIPQUALIID").intValue());
      String m = mails().get(0);
      assertTrue(m.startsWith("To: mario@example.com\r\nSubject: Resoconto compilazione del questionario"), m);
      assertTrue(m.contains("ACME Srl|Rossi Mario|100|" + s.getRESULTDESCRI() + "|" + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))), m);

      // An anonymous survey whose webhook reply is an error keeps no recipient and mails the address it was given.
      reply[0] = "{\"error\":true}";
      // With this setting set to q1, the answer to Q1 becomes the address the end-of-survey mail
      // goes to.
      W.IMDB.Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0).set(v("q1"));
      Survey s2 = Fixtures.survey(W, e, null);
      s2.setAnswer(Fixtures.q(t, "Q1"), v("anna@example.com"), v(0));
      assertEquals(0, s2.Submit());
      // The second submit posts to the webhook again.
      assertEquals(2, posted.size());
      assertTrue(IDL.IsNull(s2.getRECIPIENTID()));
      assertTrue(mails().get(1).startsWith("To: anna@example.com\r\n"), mails().get(1));
    } finally {
      // Stopped in finally so the port is released even when an assertion fails.
      hook.stop(0);
    }
  }

  @Test
  void editionAnswersExportToCsvAndXlsx() throws Exception {
    Surveytemplate t = Fixtures.template(W);
    SurveyEdition e = Fixtures.edition(W, t);
    Survey s = Fixtures.survey(W, e, null);
    Question q2 = Fixtures.q(t, "Q2");
    s.setAnswer(Fixtures.q(t, "Q1"), v("ciao"), v(0));
    Fixtures.save(s);
    s = Survey.Create(e, Recipient.create(v("Employee"), v(7), W, W.IMDB), W, W.IMDB);
    s.setAnswer(q2, Fixtures.pa(q2, "B").getID(), v(0));
    Fixtures.save(s);
    e = SurveyEdition.get(e.getID(), W, W.IMDB);
    // Surveys are loaded into the edition before either export.
    e.loadSurveys(v(0));
    List<String> csv = Files.readAllLines(Paths.get(e.CreateSurveysAnswersCSV(t.QUESTIONS).getPATH().stringValue()));
    assertEquals("Destinatario;Q1;Q2;Q3;Q4", csv.get(0));
    // Row order is not fixed, so the data rows are compared as a set.
    assertEquals(Set.of("*Anonimo*;ciao", "Rossi Mario;B"), Set.copyOf(csv.subList(1, csv.size())));
    W.RealPath = Paths.get("src/main/webapp").toAbsolutePath().toString();
    String x;
    // An XLSX file is a zip archive, and its cell texts are in sharedStrings.xml.
    try (ZipFile z = new ZipFile(e.exportToXLSX(t.QUESTIONS).stringValue())) {
      x = new String(z.getInputStream(z.getEntry("xl/sharedStrings.xml")).readAllBytes(), StandardCharsets.UTF_8);
    }
    for (String c : new String[] {"Edizione: " + e.getTITLE(), "Destinatario", "Q4", "*Anonimo*", "ciao", "B", "Rossi Mario"})
      assertTrue(x.contains(">" + c + "</t>"), c);
    // No text with the [@ marker remains in the exported strings.
    assertFalse(x.contains("[@"));
  }
}
