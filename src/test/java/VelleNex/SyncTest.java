/*
 * Tests the unique sync settings row and the sync timer. After the settings are emptied, login
 * recreates the row in client mode with the default server URL, and the sync timer is the one
 * running. Sync posts to the configured server and stamps the time on success. Against a stopped
 * server it fails without a stamp. Server mode disables the timer and marks synchronised documents
 * as templates, and a setting id other than UNIQUE fails validation.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SyncTest extends TestBase {
  /**
   * Returns id|server mode|last-sync-is-null. It appends "|more rows" if a second row exists, so
   * an exact match also proves the table has one row.
   */
  String settings() throws Exception {
    var rs = W.CustomQualibusObject.DBO().OpenRS("select * from QSU_SYNC_SETTINGS");
    rs.MoveNext();
    String r = rs.Get("SYNCSETTINGID") + "|" + rs.Get("SYNCSETTINSERVERMODE") + "|" + rs.Get("SYNCSETTILASTSYNCEON").isNull();
    rs.MoveNext();
    return rs.EOF() ? r : r + "|more rows";
  }

  @Test
  void clientModeSyncsWithTheServerOnItsTimer() throws Exception {
    W.CustomQualibusObject.DBO().Execute("delete from QSU_SYNC_SETTINGS");
    Fixtures.login(W);
    // Login recreates the single UNIQUE row in client mode (0) with no sync time yet.
    assertEquals("UNIQUE|0|true", settings());
    assertEquals("https://sync-server.example/QsurveyBase/Qsurvey.htm", W.SyncObject.ServerURL);
    assertArrayEquals(new int[] {MyGlb.TIM_SYNCFROMTEMP}, W.TimerObj.Running());

    // The sync server (another program) at the URL of the settings; the next session reads them.
    AtomicInteger posts = new AtomicInteger();
    // Port 0 takes any free port. Each request is counted and answered 200 with an empty body.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", x -> { posts.incrementAndGet(); x.sendResponseHeaders(200, -1); x.close(); });
    server.start();
    String url = "http://localhost:" + server.getAddress().getPort() + "/sync";
    W.CustomQualibusObject.DBO().Execute("update QSU_SYNC_SETTINGS set SYNCSETTISYNCSERVURL = '" + url + "'");
    // The new URL is read when a session logs in, so the session is ended and a new entry point
    // logs in.
    W.EndSession();
    W = new MyWebEntryPoint();
    Fixtures.login(W);
    assertEquals(url, W.SyncObject.ServerURL);
    // One timer tick makes exactly one post and stamps the last sync time.
    W.OnTimer(MyGlb.TIM_SYNCFROMTEMP);
    assertEquals(1, posts.get());
    assertEquals("UNIQUE|0|false", settings());
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
    // A server that does not answer: the sync fails and no time is stamped.
    server.stop(0);
    // The stamp is cleared in the table, and the in-memory settings are reloaded so performSync
    // starts from a null time.
    W.CustomQualibusObject.DBO().Execute("update QSU_SYNC_SETTINGS set SYNCSETTILASTSYNCEON = null");
    W.SYNCSETTING.LoadFromDB();
    assertEquals(-1, SyncSetting.performSync(W, W.IMDB));
    assertEquals("UNIQUE|0|true", settings());
    assertFalse(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void serverModeStopsTheTimerAndMarksNewSynchronisedDocumentsAsTemplates() throws Exception {
    W.CustomQualibusObject.DBO().Execute("delete from QSU_SYNC_SETTINGS");
    // Server mode is -1. The timer is switched on before login so that turning it off can be seen.
    W.CustomQualibusObject.DBO().Execute("insert into QSU_SYNC_SETTINGS (SYNCSETTINGID, SYNCSETTINSERVERMODE) values ('UNIQUE', -1)");
    W.TimerObj.set_Enabled(MyGlb.TIM_SYNCFROMTEMP, true);
    Fixtures.login(W);
    assertFalse(W.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
    // Possible answers are synchronised documents (Services 513); a multiple-choice question is not (Services 1).
    Surveytemplate t = Fixtures.template(W);
    assertTrue(W.QSURVDOCHELP.documentIsSyncedFromTemplate(Fixtures.pa(Fixtures.q(t, "Q2"), "A")));
    assertFalse(W.QSURVDOCHELP.documentIsSyncedFromTemplate(Fixtures.q(t, "Q2")));
    // The three possible answers of the fixture template are stored with POSSIBTEMPLA -1.
    assertEquals(3, Fixtures.count(W, "select count(*) as N from QSU_POSSIBLE_ANSWERS where POSSIBTEMPLA = -1"));
  }

  @Test
  void settingsOtherThanTheUniqueRowAreRefusedToTheCaller() throws Exception {
    // Only the UNIQUE id is allowed, so validating "OTHER" sets err to true.
    SyncSetting s = new SyncSetting(W, W.IMDB);
    s.setID(v("OTHER"));
    com.progamma.IDVariant err = v(0);
    s.InternalValidate(0, err);
    assertTrue(err.booleanValue());
  }
}
