/*
 * Tests how submitted surveys are mirrored into the host's activity table NGT_QAPPS_DATA, and what
 * the host does with those rows. Each survey gets one QsurveySubmitted row whose PRIVATE_DATA
 * holds 'SurveyID:' plus the survey's GUID. That row drives the host page listing and the command
 * that opens the survey. The row is rewritten when its edition is renamed or all rows are
 * recomputed, and it goes away when the survey is deleted. The file also covers saving and loading
 * the per-user configuration with translated log-off URLs, and the building of survey and kiosk
 * links.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;

import java.util.Map;

import org.junit.jupiter.api.Test;

class QappCoreTest extends TestBase {
  /**
   * Makes a new recipient of the given type and id, saves it, then saves and submits a survey on
   * edition e. Submit must return 0, so every caller starts from a submitted survey with its own
   * activity row.
   */
  private Survey submitted(SurveyEdition e, String type, int qualibusId) {
    Recipient r = Recipient.create(v(type), v(qualibusId), W, W.IMDB);
    Fixtures.save(r);
    Survey s = Survey.Create(e, r, W, W.IMDB);
    Fixtures.save(s);
    assertEquals(0, s.Submit());
    return s;
  }

  // The activity records of these surveys, oldest first.
  private IDCachedRowSet qappData(Survey... S) throws Exception {
    // The leading '' keeps the IN list valid even when no survey is passed. Each survey then adds
    // its key, so two surveys give ('','SurveyID:g1','SurveyID:g2').
    StringBuilder in = new StringBuilder("''");
    for (Survey s : S) in.append(",'SurveyID:").append(com.progamma.GUID.DocID2GUID(s.getID().stringValue())).append("'");
    IDCachedRowSet rs = W.QualibusDBObject.DBO().OpenRS("select * from dbo.NGT_QAPPS_DATA where STYLE_ID = 'QsurveySubmitted' and PRIVATE_DATA in (" + in + ") order by ID_QAPPDATA");
    // The cursor is already on the oldest row when returned, so callers read the first record
    // directly and call MoveNext for each later one.
    rs.MoveNext();
    return rs;
  }

  @Test
  void submittedSurveyIsListedOnTheHostPageAndItsCommandOpensIt() throws Exception {
    // The CMD=qapp request must show a login form with a qappuser field. Choosing user 5 must then
    // give role 1 and load the sync settings.
    W.OnRequest(Map.of("CMD", "qapp"));
    assertTrue(W.Body(null).contains("name=\"qappuser\""));
    W.OnRequest(Map.of("qappuser", "5"));
    assertEquals(1, W.UserRole.intValue());
    assertNotNull(W.SYNCSETTING);

    W.QualibusDBObject.DBO().Execute("insert into CIT_ANAGRAFICA values (1, 'Rossi', 'Mario', 'm@x.it'), (2, 'Bianchi', 'Anna', 'a@x.it')");
    Survey s = submitted(Fixtures.edition(W, Fixtures.template(W)), "Cittadino", 2);
    IDCachedRowSet rs = qappData(s);
    // A "Cittadino" recipient gives KORD_ID 46, and MAIN_ID is the recipient's own id, 2.
    assertEquals(46, rs.Get("KORD_ID").intValue());
    assertEquals(2, rs.Get("MAIN_ID").intValue());
    String guid = rs.Get("GUID").stringValue();
    // The row is cut from the last <tr> before the GUID up to the next </tr>. That way the command
    // checks look only at this survey's table row, not at the whole page.
    String page = W.Body(null), row = page.substring(page.lastIndexOf("<tr>", page.indexOf(guid)), page.indexOf("</tr>", page.indexOf(guid)));
    assertTrue(page.contains("Utente 5") && row.contains("value=\"ShowSurveyPrivato\"") && row.contains("Visualizza"), page);
    assertFalse(row.contains("ShowSurveyClifor") || row.contains("ShowSurveyPersonale"));

    // The record's GUID goes in as mainid, and the opened single-page form must hold this same
    // survey object that W.SUTOBEOPBYEC points to.
    W.OnRequest(Map.of("qappcmd", "ShowSurveyPrivato", "mainid", guid));
    SurveySinglePage f = (SurveySinglePage) W.GetForm(MyGlb.FRM_SURVSINGPAGE, 0);
    assertEquals(s.getID().stringValue(), f.SURVEY.getID().stringValue());
    assertSame(f.SURVEY, W.SUTOBEOPBYEC);
    // The citizen is the one of the recipient's id, with the e-mail stored.
    assertEquals("Bianchi Anna", f.SURVEY.RECIPIENT.getDESCRIPTION().stringValue());
    assertEquals("a@x.it", f.SURVEY.RECIPIENT.getEMAIL().stringValue());
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void activityRecordsKeptInStep() throws Exception {
    W.QualibusDBObject.DBO().Execute("insert into GCF_CONTATTI (ID_CONTATTO, COGNOME, NOME, ID_CONTO) values (3, 'Verdi', 'Luca', 77)");
    Surveytemplate t = Fixtures.template(W);
    SurveyEdition e = Fixtures.edition(W, t);
    Survey contact = submitted(e, "Contact", 3);
    Survey employee = submitted(e, "Employee", 4);
    IDCachedRowSet rs = qappData(contact, employee);
    // A contact recipient gives KORD_ID 5, and MAIN_ID is 77, the ID_CONTO of contact 3 rather
    // than the contact id. The employee record, read next, gives KORD_ID 7.
    assertEquals(5, rs.Get("KORD_ID").intValue());
    assertEquals(77, rs.Get("MAIN_ID").intValue());
    rs.MoveNext();
    assertEquals(7, rs.Get("KORD_ID").intValue());

    e.setTITLE(v("Renamed"));
    Fixtures.save(e);
    // After the rename, both records carry the new title in DETAIL. The EOF check proves there are
    // exactly two records.
    assertEquals(0, e.UpdateQappDataForEachSurvey());
    rs = qappData(contact, employee);
    assertEquals("Renamed", rs.Get("DETAIL").stringValue());
    rs.MoveNext();
    assertEquals("Renamed", rs.Get("DETAIL").stringValue());
    rs.MoveNext();
    assertTrue(rs.EOF());

    // Every row is marked stale first. The count returned by recomputeQappData must then equal the
    // number of QsurveySubmitted rows no longer stale, which means each counted row was rewritten.
    // At least two rows exist here, one per survey.
    W.QualibusDBObject.DBO().Execute("update dbo.NGT_QAPPS_DATA set DETAIL = 'stale'");
    int n = Utlity.recomputeQappData(W, W.IMDB).intValue();
    rs = W.QualibusDBObject.DBO().OpenRS("select count(*) as N from dbo.NGT_QAPPS_DATA where STYLE_ID = 'QsurveySubmitted' and DETAIL <> 'stale'");
    rs.MoveNext();
    assertTrue(n >= 2 && rs.Get("N").intValue() == n);
    rs = qappData(contact, employee);
    assertEquals("Renamed", rs.Get("DETAIL").stringValue());

    // Once the contact survey is deleted, only the employee record (KORD_ID 7) is left.
    contact.set_Deleted(true);
    Fixtures.save(contact);
    rs = qappData(contact, employee);
    assertEquals(7, rs.Get("KORD_ID").intValue());
    rs.MoveNext();
    assertTrue(rs.EOF());
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void configurationIsCreatedThenLoaded() throws Exception {
    W.QappCoreObject.login(v(5));
    Configuration c = Configuration.getConfiguration(W, W.IMDB);
    // Nothing is stored yet for user 5, so the configuration comes back not loaded.
    assertFalse(c.Loaded());
    c.initAllowedLanguages();
    c.updateAllowedLanguages(v(0), v(-1), v(0), v(0), v(0));
    c.setSHOWUSERINFO(v(0));
    c.setREDIREADDRES(v("https://example.org/out"));
    Fixtures.save(c);
    // The saved configuration's activity row is keyed to the logged-in user: MAIN_ID 5.
    assertEquals(5, Fixtures.count(W, "select MAIN_ID N from dbo.NGT_QAPPS_DATA where ID_QAPPDATA = " + c.getIDQAPPDATA().intValue()));

    Configuration l = Configuration.getConfiguration(W, W.IMDB);
    assertTrue(l.Loaded());
    assertFalse(l.getSHOWUSERINFO().booleanValue());
    // The second flag passed to updateAllowedLanguages was the only -1, and after loading ITA
    // reads -1 while ENG reads 0.
    assertEquals(-1, l.getAllowedLanguages().get_Value(v("ITA")).intValue());
    assertEquals(0, l.getAllowedLanguages().get_Value(v("ENG")).intValue());
    assertTrue(Configuration.atLeastOneAvailableLanguage(W, W.IMDB));
    assertEquals("https://example.org/out", Configuration.getLogOffURL(W, W.IMDB).stringValue());
    W.LANGUAGE = v("ENG");
    // Two ENG translations of CF_REDIRECT_ADDRESS are saved. One targets an unrelated text id, the
    // other the configuration's integer key. With LANGUAGE ENG the log-off URL comes from the
    // translation; back on ITA it returns to the stored address.
    for (IDVariant id : new IDVariant[] { v("a document's text id"), l.getIDQAPPDATA() }) { // the integer key matched as text
      Translation tr = new Translation(W, W.IMDB);
      tr.Init();
      tr.setLANGUAGE(v("ENG"));
      tr.setORIGISTRINID(id);
      tr.setSPECIFPROPER(v("CF_REDIRECT_ADDRESS"));
      tr.setTRANSLATION1(v("https://example.org/en"));
      Fixtures.save(tr);
    }
    assertEquals("https://example.org/en", Configuration.getLogOffURL(W, W.IMDB).stringValue());
    W.LANGUAGE = v("ITA");
    assertEquals("https://example.org/out", Configuration.getLogOffURL(W, W.IMDB).stringValue());
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void linksForSurveyAndKiosk() {
    W.AppHost = "http://qs.example:8080";
    W.AppPath = "/app/";
    // On linux the expected links switch to https and drop port 80. Elsewhere they keep the host
    // as given.
    boolean linux = NESToolbox.OSHandler.getOS(null, null).stringValue().equals("linux");
    String base = linux ? "https://qs.example:8080/app/" : "http://qs.example:8080/app/";
    // With the last flag 0 the id is sent as SURVEY_ID, except for startKiosk, which uses
    // EDITION_ID. An empty language leaves out LANG. With the flag -1 the id is sent as
    // EDITION_ID.
    assertEquals(base + "?CMD=takeSurvey&SURVEY_ID=G1&LANG=ENG", QsurveyLoginToken.createLink(v("takeSurvey"), v("G1"), v("ENG"), v(0), W, W.IMDB).stringValue());
    assertEquals(base + "?CMD=startKiosk&EDITION_ID=E1", QsurveyLoginToken.createLink(v("startKiosk"), v("E1"), v(""), v(0), W, W.IMDB).stringValue());
    W.AppHost = "http://qs.example:80";
    assertEquals(linux ? "https://qs.example/app/?CMD=takeSurvey&EDITION_ID=E1" : "http://qs.example:80/app/?CMD=takeSurvey&EDITION_ID=E1",
        QsurveyLoginToken.createLink(v("takeSurvey"), v("E1"), v(""), v(-1), W, W.IMDB).stringValue());
  }
}
