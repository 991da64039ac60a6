// Stand-in for the QappCore component's entry point (its globals, registry of styles and commands, stand-in sign-in, QappData list, running a command): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

import java.util.ArrayList;
import java.util.Map;

public class MyWebEntryPoint extends WebEntryPoint {
   public MyWebEntryPoint MainFrm = this;
   public IMDBObj IMDB;
   // The host application as a QappWeb (its name is the host's package); getQappWeb gives its stored row.
   public QappWeb QAPPWEB;
   // Nobody until the sign-in: a user with no id.
   public LoggedUser LOGGEDUSER = new LoggedUser(new IDVariant());
   private final WebEntryPoint host;
   private final ArrayList<QappDataStyle> styles = new ArrayList<QappDataStyle>();
   private final ArrayList<QappCommand> commands = new ArrayList<QappCommand>();
   private QappCommandHandler handler;

   public MyWebEntryPoint(WebEntryPoint host) {
      this.host = host;
      QAPPWEB = new QappWeb(this, IMDB);
      QAPPWEB.setNAME(new IDVariant(host.getClass().getPackage().getName()));
   }

   public IWebEntryPoint GetApplication() { return host; }

   public IDConnection GetDBObj(boolean Open) { return host.GetDBObj(Open); }

   // The host application hands over its styles, commands and command handler (built on its own frame);
   // styles and commands are initialized here.
   public void register(IDDocument... items) {
      for (IDDocument d : items) {
         if (d instanceof QappDataStyle) { styles.add((QappDataStyle)d); ((QappDataStyle)d).initialize(); }
         else if (d instanceof QappCommand) { commands.add((QappCommand)d); ((QappCommand)d).initialize(); }
         else if (d instanceof QappCommandHandler) handler = (QappCommandHandler)d;
      }
   }

   // Stand-in sign-in (no password): sets the user and runs the application's post-login code, which may refuse.
   public boolean login(IDVariant IdUtente) {
      LOGGEDUSER = new LoggedUser(IdUtente);
      IDVariant DataValid = new IDVariant(-1L), ErrorMessage = new IDVariant("");
      if (handler != null && handler.doCustomPostLoginCode(DataValid, ErrorMessage) != 0) DataValid = new IDVariant(0L);
      if (!DataValid.booleanValue()) LOGGEDUSER = new LoggedUser(new IDVariant());
      return SignedIn();
   }

   public boolean SignedIn() { return !LOGGEDUSER.getIDUTENTE().isNull(); }

   // The host's page is on from CMD=qapp until a request names another CMD.
   public boolean PageOn;

   // The host's requests (the application's entry point hands them over): CMD=qapp shows the host's page; on it, qappuser
   // signs in and qappcmd runs that command on the record mainid. False when the request is not the host's.
   public boolean HostRequest(Map<String, String> P) {
      if (P.containsKey("CMD")) PageOn = "qapp".equals(P.get("CMD"));
      if (!PageOn) return false;
      if (P.containsKey("qappuser") && !login(new IDVariant(Long.parseLong(P.get("qappuser").trim()))))
         host.ShowMessage("Accesso rifiutato.");
      else if (P.containsKey("qappcmd") && SignedIn()) runCommand(P.get("qappcmd"), new IDVariant(P.get("mainid")));
      return true;
   }

   // The host's page: the stand-in sign-in (a user id, no password), then the QappData list.
   public String HostPage(String ActionUrl) throws Exception {
      if (!SignedIn())
         return "<form method=\"post\" action=\"" + Esc(ActionUrl) + "\">User id <input name=\"qappuser\"> <button type=\"submit\">Accedi</button></form>\n";
      return "<p>Utente " + Esc(LOGGEDUSER.getIDUTENTE().stringValue()) + "</p>\n" + renderDataList(ActionUrl);
   }

   // The QappData records of the registered styles, newest first, each with the commands registered for its style and KORDID; a command is a
   // form posting qappcmd (the command's class name) and mainid (the record's GUID) to ActionUrl.
   public String renderDataList(String ActionUrl) throws Exception {
      StringBuilder h = new StringBuilder("<table class=\"qappdata\"><tr><th>Date</th><th>Style</th><th>Description</th><th>Detail</th><th></th></tr>\n");
      IDCachedRowSet rs = GetDBObj(true).OpenRS("select GUID, STYLE_ID, KORD_ID, DATA, DESCRIPTION, DETAIL from dbo.NGT_QAPPS_DATA order by DATA desc, ID_QAPPDATA desc");
      if (!rs.EOF()) rs.MoveNext();
      while (!rs.EOF()) {
         String style = rs.Get("STYLE_ID").stringValue();
         if (!hasStyle(style)) { rs.MoveNext(); continue; }
         h.append("<tr><td>").append(Esc(rs.Get("DATA").stringValue())).append("</td><td>").append(Esc(style))
          .append("</td><td>").append(Esc(rs.Get("DESCRIPTION").stringValue())).append("</td><td>")
          .append(Esc(rs.Get("DETAIL").stringValue())).append("</td><td>");
         for (QappCommand c : commands) {
            if (!c.AppliesTo(style, rs.Get("KORD_ID"))) continue;
            h.append("<form method=\"post\" action=\"").append(Esc(ActionUrl)).append("\">")
             .append("<input type=\"hidden\" name=\"qappcmd\" value=\"").append(Esc(c.getClass().getSimpleName())).append("\">")
             .append("<input type=\"hidden\" name=\"mainid\" value=\"").append(Esc(rs.Get("GUID").stringValue())).append("\">")
             .append("<button type=\"submit\">").append(Esc(c.getCAPTIONIT().stringValue())).append("</button></form>");
         }
         h.append("</td></tr>\n");
         rs.MoveNext();
      }
      rs.Close();
      return h.append("</table>\n").toString();
   }

   // Runs the registered command of that class name on the record with GUID MainId; -1 when there is no such command.
   public int runCommand(String Name, IDVariant MainId) {
      for (QappCommand c : commands) {
         if (!c.getClass().getSimpleName().equals(Name)) continue;
         c.RUNTIMPARAME = new QappCommandRuntimeParameters(MainId);
         return c.execute();
      }
      return -1;
   }

   private boolean hasStyle(String StyleId) {
      for (QappDataStyle s : styles) if (s.getSTYLEID().stringValue().equals(StyleId)) return true;
      return false;
   }
}
