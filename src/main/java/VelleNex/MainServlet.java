package VelleNex;

import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;

/**
 * The application's pages: each HTTP session gets one MyWebEntryPoint (session attribute "MainFrm"), which answers
 * every GET and POST of that session, one at a time.
 */
public class MainServlet extends HttpServlet {
  public void init() throws ServletException {
    WebEntryPoint.Context = getServletContext();
  }

  public static MyWebEntryPoint EntryPoint(HttpServletRequest req) {
    HttpSession s = req.getSession();
    synchronized (s) {
      MyWebEntryPoint w = (MyWebEntryPoint) s.getAttribute("MainFrm");
      if (w == null) {
        w = new MyWebEntryPoint();
        s.setAttribute("MainFrm", w);
      }
      return w;
    }
  }

  public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    MyWebEntryPoint MainFrm = EntryPoint(req);
    synchronized (MainFrm) {
      try {
        MainFrm.HandleRequest(req, resp);
      } catch (Exception _e) {
        MainFrm.ErrObj.ProcError("MainServlet", "doGet", _e);
        if (!resp.isCommitted()) resp.sendError(500, _e.toString());
      }
    }
  }

  public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    doGet(req, resp);
  }
}
