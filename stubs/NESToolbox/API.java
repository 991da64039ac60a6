// Stand-in for NESToolbox's API (base of a web API document, such as CreateSurveyAPI): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/* process(request, response) routes one HTTP request to the document: it checks the authentication the document asks
   for ("NoAuth", or "Basic" with checkBasicAuthNamePasswordCredentials), then calls handleRequest with the method, the
   body and the query parameters (an IDMap of texts); the document answers through WebApi.WriteResponse. A request the
   document leaves unanswered gets 405 (not handled) or 500 (handleRequest returned an error). */
public class API extends IDDocument {
   private static DOMDObj MDOAPI = null;

   public static synchronized DOMDObj GetDOMD_API() {
      if (MDOAPI != null) return MDOAPI;
      DOMDObj MD = new DOMDObj();
      MD.ObjTag = "API";
      return MDOAPI = MD;
   }

   public IDVariant getAuthenticationType() { return new IDVariant("NoAuth"); }

   public int handleRequest(IDVariant Method, IDVariant Body, IDMap Parameters, IDVariant Cancel) { return 0; }

   public boolean checkBasicAuthNamePasswordCredentials(IDVariant UserName, IDVariant Password) { return false; }

   public void process(HttpServletRequest req, HttpServletResponse resp) throws IOException {
      String auth = getAuthenticationType().stringValue();
      if (!auth.equalsIgnoreCase("NoAuth")) {
         String h = req.getHeader("Authorization");
         String[] up = null;
         if (auth.equalsIgnoreCase("Basic") && h != null && h.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
               up = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            } catch (IllegalArgumentException e) { up = null; }
         }
         if (up == null || up.length < 2 || !checkBasicAuthNamePasswordCredentials(new IDVariant(up[0]), new IDVariant(up[1]))) {
            resp.setHeader("WWW-Authenticate", "Basic realm=\"" + getClass().getSimpleName() + "\"");
            resp.sendError(401);
            return;
         }
      }
      IDMap params = new IDMap();
      if (req.getQueryString() != null)
         for (String p : req.getQueryString().split("&")) {
            if (p.isEmpty()) continue;
            int eq = p.indexOf('=');
            params.set_Value(new IDVariant(URLDecoder.decode(eq < 0 ? p : p.substring(0, eq), StandardCharsets.UTF_8)),
                             new IDVariant(eq < 0 ? "" : URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8)));
         }
      String enc = req.getCharacterEncoding() != null ? req.getCharacterEncoding() : StandardCharsets.UTF_8.name();
      String body = new String(req.getInputStream().readAllBytes(), enc);
      IDVariant cancel = new IDVariant(0L);
      ((com.progamma.is.WebEntryPoint) GetMainFrm()).SetRequest(req); // the links the document builds (GetAppUrl)
      WebApi.CURRENT.set(resp);
      int rc;
      try {
         rc = handleRequest(new IDVariant(req.getMethod()), new IDVariant(body), params, cancel);
      } finally {
         WebApi.CURRENT.remove();
      }
      if (!resp.isCommitted()) resp.sendError(rc != 0 ? 500 : cancel.booleanValue() ? 204 : 405);
   }
}
