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
  /**
   * Every interface method goes to the handler h. The handlers here return null for any method
   * they do not name.
   */
  static <T> T proxy(Class<T> c, java.lang.reflect.InvocationHandler h) {
    return c.cast(Proxy.newProxyInstance(StartTest.class.getClassLoader(), new Class<?>[] {c}, h));
  }

  /** A request of an HTTP session whose attributes live in a; invalidate() empties them and counts in ended[0]. */
  static HttpServletRequest request(Map<String, Object> a, int[] ended) {
    // getAttribute and setAttribute read and write map a, so two requests built on the same map
    // share one session.
    HttpSession s = proxy(HttpSession.class, (p, m, x) -> switch (m.getName()) {
      case "getAttribute" -> a.get((String) x[0]);
      case "setAttribute" -> a.put((String) x[0], x[1]);
      case "invalidate" -> { a.clear(); ended[0]++; yield null; }
      default -> null;
    });
    // Every request method returns null except getSession, which always gives the same session
    // proxy.
    return proxy(HttpServletRequest.class, (p, m, x) -> m.getName().equals("getSession") ? s : null);
  }

  @Test
  void listenerSetsPoolAndSessionsComLeavesNoSessionAndEachSessionGetsOneEntryPoint() throws Exception {
    // The listener gets a null event, and it must still set WebEntryPoint.Pool and SSManager.
    new IDContextListener().contextInitialized(null);
    try {
      assertNotNull(WebEntryPoint.Pool);
      assertNotNull(WebEntryPoint.SSManager);
      int[] ended = {0};
      StringWriter out = new StringWriter();
      HttpServletResponse resp = proxy(HttpServletResponse.class, (p, m, x) -> m.getName().equals("getWriter") ? new PrintWriter(out, true) : null);
      new IDServletCOM().doGet(request(new HashMap<>(), ended), resp);
      new IDServletCOM().doPost(request(new HashMap<>(), ended), resp);
      // doGet and doPost each invalidate their session once, giving 2.
      assertEquals(2, ended[0]);

      Map<String, Object> a = new HashMap<>(), b = new HashMap<>();
      MyWebEntryPoint w = MainServlet.EntryPoint(request(a, ended)), w2 = MainServlet.EntryPoint(request(b, ended));
      // The same attribute map yields the same entry point, while a different map yields a new
      // one.
      assertSame(w, MainServlet.EntryPoint(request(a, ended)));
      assertNotSame(w, w2);
      w.EndSession();
      w2.EndSession();
    } finally {
      new IDContextListener().contextDestroyed(null);
      // Both statics are cleared after contextDestroyed so that no later test sees a pool.
      WebEntryPoint.Pool = null;
      WebEntryPoint.SSManager = null;
    }
  }

  @Test
  void aFailedOpenRecordsItsError() throws Exception {
    QualibusDB q = W.QualibusDBObject;
    q.CloseConnection();
    // H2's IFEXISTS=TRUE refuses to create a database that does not exist, so the open fails. It
    // must return non-zero and leave error number -1, a message and the offending command.
    assertNotEquals(0, q.OpenConnection("sa", "", "driver=org.h2.Driver\nurl=jdbc:h2:./target/no/such;IFEXISTS=TRUE"));
    assertEquals(-1, q.ErrorNumber());
    assertFalse(q.ErrorMessage().isEmpty());
    assertFalse(q.OffendingCommand().isEmpty());
  }
}
