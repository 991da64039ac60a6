/*
 * Drives the survey-creation web API through MainServlet, with JDK dynamic proxies in place of the
 * servlet request, response, session, context and config. call builds these proxies for one
 * request, runs doPost, leaves the HTTP status in the status field and returns the response body.
 * One test checks that a valid POST stores the recipient and the survey and returns the survey
 * link, and that a GET is refused with 400. The other checks the error message for each kind of
 * bad payload.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.GUID;
import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ReadListener;
import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletInputStream;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ApiTest extends TestBase {
  /**
   * Last value passed to setStatus or sendError. call resets it to 0, so 0 means the servlet set
   * no status.
   */
  int status;

  /** An HTTP request to the web API's URL, as the container hands it to MainServlet; gives the answer's body. */
  String call(String method, String body) throws Exception {
    // Every getAttribute call returns the test's entry point W, whatever the attribute name. All
    // other session methods return null.
    HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
        (p, m, a) -> m.getName().equals("getAttribute") ? W : null);
    ByteArrayInputStream b = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
    // Serves the UTF-8 body bytes. isFinished becomes true once all of them have been read.
    ServletInputStream in = new ServletInputStream() {
      public int read() { return b.read(); }
      public boolean isFinished() { return b.available() == 0; }
      public boolean isReady() { return true; }
      public void setReadListener(ReadListener l) { }
    };
    // The request proxy answers by method name from this map and ignores arguments, so any method
    // not listed returns null.
    Map<String, Object> r = Map.of("getMethod", method, "getServletPath", "/api/CreateSurveyAPI", "getInputStream", in,
        "getSession", session, "getScheme", "http", "getServerName", "localhost", "getServerPort", 8080, "getContextPath", "");
    HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> r.get(m.getName()));
    StringWriter out = new StringWriter();
    boolean[] committed = {false};
    status = 0;
    HttpServletResponse resp = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {HttpServletResponse.class}, (p, m, a) -> {
          switch (m.getName()) {
            // sendError also marks the response committed; setStatus does not.
            case "setStatus": case "sendError": status = (Integer) a[0]; committed[0] |= m.getName().equals("sendError"); return null;
            case "getWriter": return new PrintWriter(out);
            case "flushBuffer": committed[0] = true; return null;
            case "isCommitted": return committed[0];
            default: return null;
          }
        });
    MainServlet m = new MainServlet();
    ServletContext ctx = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletContext.class}, (p, x, a) -> null);
    // init gets a config whose getServletContext returns a context proxy that answers null to
    // everything.
    m.init((ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletConfig.class}, (p, x, a) -> x.getName().equals("getServletContext") ? ctx : null));
    WebEntryPoint.Context = null; // the servlet's init sets it; this test's entry point has no web root
    m.doPost(req, resp);
    return out.toString();
  }

  @Test
  void postCreatesTheRecipientAndTheSurveyAndAnswersItsLink() throws Exception {
    SurveyEdition e = Fixtures.edition(W, Fixtures.template(W));
    W.QualibusDBObject.DBO().Execute("insert into PER_ANAGRAFICA values (7, 'Rossi', 'Mario', 'mario@example.com')");
    // A valid payload for person 7, whose row is inserted on the line above.
    JSONObject j = new JSONObject(call("POST", "{\"editionID\":\"" + e.getID() + "\",\"qualibusID\":7,\"recipientType\":\"Employee\"}"));
    assertEquals(200, status);
    assertFalse(j.getBoolean("error"), j.toString());
    var rs = W.CustomQualibusObject.DBO().OpenRS("select S.SURVEYID, R.RECIPIENTYPE, R.RECIPQUALIID from QSU_SURVEYS S "
        + "join QSU_RECIPIENTS R on R.RECIPIENTID = S.SURVERECIPID where S.SURVEEDITIID = '" + e.getID() + "'");
    rs.MoveNext();
    assertEquals("Employee", rs.Get("RECIPIENTYPE").stringValue());
    assertEquals(7, rs.Get("RECIPQUALIID").intValue());
    // The link is built from the request's host and port plus the stored survey's DocID converted
    // to a GUID.
    assertEquals("https://localhost:8080/?CMD=takeSurvey&SURVEY_ID=" + GUID.DocID2GUID(rs.Get("SURVEYID").stringValue()), j.getString("surveyURL"));
    // A GET with an empty body is refused with status 400.
    call("GET", "");
    assertEquals(400, status);
  }

  @Test
  void badRequestsAreRefusedNamingWhatIsWrong() throws Exception {
    SurveyEdition e = Fixtures.edition(W, Fixtures.template(W));
    W.QualibusDBObject.DBO().Execute("insert into CIT_ANAGRAFICA values (5, 'Bianchi', 'Anna', 'anna@example.com')");
    String ok = "{\"editionID\":\"" + e.getID() + "\",\"qualibusID\":";
    // An empty object yields one message naming all three missing fields.
    JSONObject j = new JSONObject(call("POST", "{}"));
    assertTrue(j.getBoolean("error"));
    assertEquals("Il editionID , recipientType , qualibusID non passato per creare il sondaggio.", j.getString("message"));
    j = new JSONObject(call("POST", "{\"editionID\":\"nope\",\"qualibusID\":5,\"recipientType\":\"Cittadino\"}"));
    assertEquals("L'edizione del sondaggio richiesta non esce, ID: nope", j.getString("message"));
    // Id 99 has no row in the person table, so the recipient is reported as not found.
    j = new JSONObject(call("POST", ok + "99,\"recipientType\":\"Cittadino\"}"));
    assertEquals("Il destinatario del sondaggio richiesto non esiste, ID: 99", j.getString("message"));
    // The same payload with id 5, the row inserted above, is accepted.
    assertFalse(new JSONObject(call("POST", ok + "5,\"recipientType\":\"Cittadino\"}")).getBoolean("error"));
  }
}
