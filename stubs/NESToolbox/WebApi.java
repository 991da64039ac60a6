// Stand-in for NESToolbox's web API answer object (the type of the application's WebApiObject): written from the callers in VelleNex.
package NESToolbox;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/* WriteResponse answers the request that API.process is handling on this thread. */
public class WebApi {
   static final ThreadLocal<HttpServletResponse> CURRENT = new ThreadLocal<>();

   // The status and the body (JSON when it starts with { or [, plain text otherwise, UTF-8).
   public void WriteResponse(int Status, String Body) throws IOException {
      HttpServletResponse r = CURRENT.get();
      if (r == null) throw new IllegalStateException("WriteResponse outside a web API request");
      String b = Body == null ? "" : Body;
      r.setStatus(Status);
      r.setCharacterEncoding(StandardCharsets.UTF_8.name());
      r.setContentType(b.startsWith("{") || b.startsWith("[") ? "application/json" : "text/plain");
      r.getWriter().write(b);
      r.flushBuffer();
   }
}
