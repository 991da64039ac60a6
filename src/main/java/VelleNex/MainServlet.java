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
 * every GET and POST of that session, one at a time. /api/CreateSurveyAPI is the web API (NESToolbox.API.process).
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
    // The web root's own files (e.g. kioskcss/) go to the container's default servlet.
    String path = req.getServletPath() + (req.getPathInfo() != null ? req.getPathInfo() : "");
    if (path.length() > 1 && !path.startsWith("/WEB-INF") && getServletContext().getResource(path) != null
        && getServletContext().getNamedDispatcher("default") != null) {
      getServletContext().getNamedDispatcher("default").forward(req, resp);
      return;
    }
    MyWebEntryPoint MainFrm = EntryPoint(req);
    synchronized (MainFrm) {
      try {
        if (req.getServletPath().equals("/api/CreateSurveyAPI")) CreateSurveyAPI.CreateCreateSurveyAPI(MainFrm, MainFrm.IMDB).process(req, resp);
        else MainFrm.HandleRequest(req, resp);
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
