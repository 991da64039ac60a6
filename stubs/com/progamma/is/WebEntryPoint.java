// Stand-in for the framework's WebEntryPoint (base of an application's and of each component's entry point): written from the callers in VelleNex.
package com.progamma.is;

import com.progamma.IDBObject;
import com.progamma.IDConnection;
import com.progamma.IDConnectionPool;
import com.progamma.IDVariant;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocument;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSessionBindingEvent;
import jakarta.servlet.http.HttpSessionBindingListener;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * One entry point lives in each HTTP session (stored there by the application's servlet); components get their own,
 * which answer for the host. Settings (Setting, GetSetting) are read from a system property, then from a context-param
 * of web.xml. HandleRequest answers a page request with a plain HTML page (the top open form, see WebForm).
 */
public class WebEntryPoint implements IWebEntryPoint, HttpSessionBindingListener, Serializable {
  public static IDConnectionPool Pool;
  public static ServerSessionManager SSManager;
  public static ServletContext Context;

  public ErrorHandler ErrObj = new ErrorHandler();
  public DTTObject DTTObj = new DTTObject();
  public Timers TimerObj = new Timers();
  public VBFile VBFile = new VBFile();
  public LinkedList DOModifiedList = new LinkedList();
  public HashMap SchemaCache = new HashMap();
  public int MenuType;
  public IDVariant UserRole = new IDVariant(0, 1);
  // The web root folder, and the application's URL as seen by the last request.
  public String RealPath = Context != null && Context.getRealPath("/") != null ? Trim(Context.getRealPath("/")) : new File("").getAbsolutePath();
  public String AppHost = "", AppPath = "", AppPage = "";
  protected final LinkedList<WebEntryPoint> Components = new LinkedList<>();
  private final HashMap<Integer, WebForm> forms = new HashMap<>();
  // The shown forms, the last one on top.
  protected final LinkedList<WebForm> OpenForms = new LinkedList<>();
  private final ArrayList<String> clientScripts = new ArrayList<>(), messages = new ArrayList<>();
  public final LinkedHashSet<String> ClientCss = new LinkedHashSet<>();
  private static final Pattern LOADCSS = Pattern.compile("RD3_Glb\\.LoadJsCssFile\\('([^']*\\.css)'\\);?"),
      REMOVECSS = Pattern.compile("document\\.querySelector\\('link\\[href\\*=\"([^\"]*)\"\\]'\\)\\.remove\\(\\);?");

  // The COM interface belongs to another program, so its password has no use here.
  public static void set_ComPassword(String value) { }

  // The COM interface belongs to another program: a COM request gets a short plain answer.
  public static void HandleComRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    resp.setStatus(200);
    resp.setContentType("text/plain;charset=UTF-8");
    resp.getWriter().print("COM interface not available in this application");
  }

  public static String Setting(String Name, String Default) {
    String v = System.getProperty(Name);
    if (v == null && Context != null) v = Context.getInitParameter(Name);
    return v != null ? v : Default;
  }

  public IDConnection GetDBObj(boolean Open) { return null; }

  public IDBObject GetDBObjByName(String Name) { return null; }

  public IWebEntryPoint GetApplication() { return this; }

  public IDDocument CreateDocument(String ClassName) { return null; }

  public LinkedList<WebEntryPoint> GetCompList() { return Components; }

  // The component whose entry point class lives in that package.
  public WebEntryPoint GetCompFromNameSpace(String NameSpace) {
    for (WebEntryPoint c : Components)
      if (c.getClass().getPackage() != null && c.getClass().getPackage().getName().equals(NameSpace)) return c;
    return null;
  }

  public DTTObject getDTTObj() { return DTTObj; }

  // Number of in-memory table slots kept for a host in front of the application's own (none: no host appends this one).
  public int IMDBOffset() { return 0; }

  public void set_RefreshUI(boolean value) { }

  public void set_UserRole(IDVariant value) { UserRole = value; }

  public String TempPath() {
    Object t = Context != null ? Context.getAttribute(ServletContext.TEMPDIR) : null;
    return t instanceof File ? ((File) t).getAbsolutePath() : System.getProperty("java.io.tmpdir");
  }

  // Scripts for the browser go out with the next page. A style sheet that a script loads (RD3_Glb.LoadJsCssFile) stays
  // in the browser, here on every page, until a script removes its link (document.querySelector('link[href*="x"]').remove()).
  public void ExecuteOnClient(String Script) {
    String s = Script.startsWith("*") ? Script.substring(1) : Script;
    Matcher load = LOADCSS.matcher(s), remove = REMOVECSS.matcher(s);
    if (load.matches()) ClientCss.add(load.group(1));
    else if (remove.matches()) ClientCss.removeIf(c -> c.contains(remove.group(1)));
    else clientScripts.add(s);
  }

  // The application's URL from the last request: with Absolute scheme, host and port, with WithPage also the servlet path.
  public String GetAppUrl(boolean Absolute, boolean WithPage) { return (Absolute ? AppHost : "") + AppPath + (WithPage ? AppPage : ""); }

  public IDVariant GetSetting(IDVariant Section, IDVariant Key) { return new IDVariant(Setting(Section.stringValue() + "." + Key.stringValue(), "")); }

  // The open form of that index, created (NewForm) the first time. Instance 0 is the form's only instance.
  public WebForm GetForm(int FrmIdx, int Inst) {
    WebForm f = forms.get(FrmIdx);
    if (f == null && (f = NewForm(FrmIdx)) != null) {
      f.FrmIdx = FrmIdx;
      forms.put(FrmIdx, f);
    }
    return f;
  }

  protected WebForm NewForm(int FrmIdx) { return null; }

  public void ShowForm(WebForm f) {
    OpenForms.remove(f);
    OpenForms.add(f);
  }

  public void CloseForm(WebForm f) { OpenForms.remove(f); }

  // A message for the user, shown on the next page.
  public void ShowMessage(String Message) { messages.add(Message); }

  // A request that is neither a form's post nor a timer's tick (P: the request's parameters, first value each).
  protected void OnRequest(Map<String, String> P) { }

  // A tick of a timer that is on: the entry point's, then the open forms'.
  protected void OnTimer(int TimerIdx) { }

  // Dispatches the request (a timer's tick: TIMER=<index>; a form's post: FORM=<index>; else OnRequest) and answers
  // with a page showing the top open form, or Body when no form is open.
  public void HandleRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    SetRequest(req);
    req.setCharacterEncoding("UTF-8");
    HashMap<String, String> P = new HashMap<>();
    for (Map.Entry<String, String[]> e : req.getParameterMap().entrySet()) P.put(e.getKey(), e.getValue().length > 0 ? e.getValue()[0] : "");
    try {
      if (P.containsKey("TIMER")) {
        int t = Integer.parseInt(P.get("TIMER"));
        if (TimerObj.Enabled(t)) {
          OnTimer(t);
          for (WebForm f : new ArrayList<>(OpenForms)) f.OnTimer(t);
        }
      } else if (P.containsKey("FORM")) {
        WebForm f = forms.get(Integer.parseInt(P.get("FORM")));
        if (f != null && OpenForms.contains(f)) f.OnPost(P);
      } else OnRequest(P);
    } catch (Exception _e) {
      ErrObj.ProcError(getClass().getSimpleName(), "HandleRequest", _e);
    }
    // The top open form, else the application's own page (which may open a form).
    String body = OpenForms.isEmpty() ? Body(req) : "";
    WebForm top = OpenForms.isEmpty() ? null : OpenForms.getLast();
    if (top != null) body = top.Render();
    String title = top != null && top.Caption().length() > 0 ? top.Caption() : Title();
    resp.setContentType("text/html;charset=UTF-8");
    PrintWriter w = resp.getWriter();
    w.println("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + Esc(title) + "</title>");
    for (String c : ClientCss) w.println("<link rel=\"stylesheet\" href=\"" + Esc(AppPath + c) + "\">");
    w.println("</head><body>");
    w.println("<h1>" + Esc(title) + "</h1>");
    for (String m : messages) w.println("<p class=\"message\">" + Esc(m) + "</p>");
    messages.clear();
    for (String m : ErrObj.TakeMessages()) w.println("<p class=\"error\">" + Esc(m) + "</p>");
    w.println(body);
    for (String s : clientScripts) w.println("<script>try{" + s + "}catch(e){console.log(e);}</script>");
    clientScripts.clear();
    for (int t : TimerObj.Running())
      w.println("<script>setTimeout(function(){location.href='" + AppPath + "?TIMER=" + t + "';}," + TimerObj.Interval(t) + ");</script>");
    w.println("</body></html>");
  }

  public void SetRequest(HttpServletRequest req) {
    AppHost = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort();
    AppPath = req.getContextPath() + "/";
    AppPage = req.getServletPath().startsWith("/") ? req.getServletPath().substring(1) : req.getServletPath();
  }

  protected String Title() { return getClass().getPackage() != null ? getClass().getPackage().getName() : getClass().getName(); }

  protected String Body(HttpServletRequest req) { return ""; }

  public static String Esc(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  // Session end: the application's entry point closes its DB objects (their connections go back to the pool).
  public void EndSession() { }

  public void valueBound(HttpSessionBindingEvent e) { if (SSManager != null) SSManager.Add(this); }

  public void valueUnbound(HttpSessionBindingEvent e) {
    if (SSManager != null) SSManager.Remove(this);
    EndSession();
  }

  private static String Trim(String p) { return p.length() > 1 && (p.endsWith("/") || p.endsWith("\\")) ? p.substring(0, p.length() - 1) : p; }
}
