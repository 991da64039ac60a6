package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.is.WebEntryPoint;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StartTest extends TestBase {
  static <T> T proxy(Class<T> c, java.lang.reflect.InvocationHandler h) {
    return c.cast(Proxy.newProxyInstance(StartTest.class.getClassLoader(), new Class<?>[] {c}, h));
  }

  /** A request of an HTTP session whose attributes live in a; invalidate() empties them and counts in ended[0]. */
  static HttpServletRequest request(Map<String, Object> a, int[] ended) {
    HttpSession s = proxy(HttpSession.class, (p, m, x) -> switch (m.getName()) {
      case "getAttribute" -> a.get((String) x[0]);
      case "setAttribute" -> a.put((String) x[0], x[1]);
      case "invalidate" -> { a.clear(); ended[0]++; yield null; }
      default -> null;
    });
    return proxy(HttpServletRequest.class, (p, m, x) -> m.getName().equals("getSession") ? s : null);
  }

  @Test
  void listenerSetsPoolAndSessionsComLeavesNoSessionAndEachSessionGetsOneEntryPoint() throws Exception {
    new IDContextListener().contextInitialized(null);
    try {
      assertNotNull(WebEntryPoint.Pool);
      assertNotNull(WebEntryPoint.SSManager);
      int[] ended = {0};
      StringWriter out = new StringWriter();
      HttpServletResponse resp = proxy(HttpServletResponse.class, (p, m, x) -> m.getName().equals("getWriter") ? new PrintWriter(out, true) : null);
      new IDServletCOM().doGet(request(new HashMap<>(), ended), resp);
      new IDServletCOM().doPost(request(new HashMap<>(), ended), resp);
      assertEquals(2, ended[0]);
      assertTrue(out.toString().contains("COM interface"));

      Map<String, Object> a = new HashMap<>(), b = new HashMap<>();
      MyWebEntryPoint w = MainServlet.EntryPoint(request(a, ended)), w2 = MainServlet.EntryPoint(request(b, ended));
      assertSame(w, MainServlet.EntryPoint(request(a, ended)));
      assertNotSame(w, w2);
      assertNotNull(w.IMDB);
      assertNotNull(w.CmdObj);
      w.EndSession();
      w2.EndSession();
    } finally {
      new IDContextListener().contextDestroyed(null);
      WebEntryPoint.Pool = null;
      WebEntryPoint.SSManager = null;
    }
  }

  @Test
  void entryPointBuildsItsPartsAndOpensTheDatabase() throws Exception {
    var rs = W.CustomQualibusObject.DBO().OpenRS("select count(*) as N from QSU_TEMPLATES");
    rs.MoveNext();
    assertEquals(0, rs.Get("N").intValue());
  }

  @Test
  void transactionsCommitAndRollBackAndAFailedOpenRecordsItsError() throws Exception {
    QualibusDB q = W.QualibusDBObject;
    q.DBO().Execute("insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('A')");
    q.BeginTrans();
    q.DBO().Execute("insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('B')");
    q.RollbackTrans();
    q.BeginTrans();
    q.DBO().Execute("insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('C')");
    q.CommitTrans();
    var rs = q.DBO().OpenRS("select count(*) as N from TAB_PARAMETRI_1 where DESCR_DITTA_1 in ('A','B','C')");
    rs.MoveNext();
    assertEquals(2, rs.Get("N").intValue());

    q.CloseConnection();
    assertNotEquals(0, q.OpenConnection("sa", "", "driver=org.h2.Driver\nurl=jdbc:h2:./target/no/such;IFEXISTS=TRUE"));
    assertEquals(-1, q.ErrorNumber());
    assertFalse(q.ErrorMessage().isEmpty());
    assertFalse(q.OffendingCommand().isEmpty());
  }
}
