package VelleNex;

import com.progamma.GUID;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import com.progamma.svc.SyncObj;

import jakarta.servlet.http.HttpServletRequest;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * The application's entry point: one per HTTP session (MainServlet). It builds the in-memory database, the commands,
 * the DB objects, the components and the application globals.
 */
public class MyWebEntryPoint extends WebEntryPoint {
  /**
   * Default connection string of every DB object: a local H2 file in SQL Server mode that creates the outside systems'
   * and the QSU_* tables at connect. The settings VelleNex.QualibusDB, VelleNex.CustomQualibus and VelleNex.CheckloginDB
   * (system property or context-param) replace it; the string is read properties-style, so H2's "\;" is written "\\;".
   */
  public static final String DEFAULT_CONNSTR = "driver=org.h2.Driver\nurl=jdbc:h2:./target/qsurveydb;MODE=MSSQLServer;"
      + "INIT=RUNSCRIPT FROM 'classpath:outside-schema.sql'\\\\;RUNSCRIPT FROM 'classpath:qsurvey-schema.sql'";

  public static String ConnSetting(String Name) { return Setting(Name, DEFAULT_CONNSTR); }

  public MyWebEntryPoint MainFrm = this;
  public IMDBObj IMDB;
  public MyCmdHandler CmdObj;
  public QualibusDB QualibusDBObject;
  public CustomQualibus CustomQualibusObject;
  public CheckloginDB CheckloginDBObject;
  public QappCore.MyWebEntryPoint QappCoreObject;
  public NESToolbox.MyWebEntryPoint NESToolboxObject;
  public Devextreme.MyWebEntryPoint DevextremeObject;
  public QsurveyDocHelper DocHelper, QSURVDOCHELP;
  public NESToolbox.EmailMessageFactory EMAIMESSFACT;
  public NESToolbox.WebApi WebApiObject;
  public SyncObj SyncObject = new SyncObj();
  // Application globals: the session language (Italian, the application's own), the sync settings (set after login)
  // and the survey to be opened.
  public IDVariant LANGUAGE = new IDVariant("ITA");
  public SyncSetting SYNCSETTING;
  public Survey SUTOBEOPBYEC;

  public MyWebEntryPoint() {
    IMDB = new MyImdbInit(this).IMDB;
    CmdObj = new MyCmdHandler(this);
    MyGlb.ShiftFrmConst(this);
    QualibusDBObject = new QualibusDB(this);
    CustomQualibusObject = new CustomQualibus(this);
    CheckloginDBObject = new CheckloginDB(this);
    QualibusDBObject.WebInit(this);
    QappCoreObject = new QappCore.MyWebEntryPoint(this);
    NESToolboxObject = new NESToolbox.MyWebEntryPoint(this);
    DevextremeObject = new Devextreme.MyWebEntryPoint(this);
    Components.add(QappCoreObject);
    Components.add(NESToolboxObject);
    Components.add(DevextremeObject);
    // The components have no in-memory database of their own here: they work on the host's.
    QappCoreObject.IMDB = IMDB;
    NESToolboxObject.IMDB = IMDB;
    DevextremeObject.IMDB = IMDB;
    QSURVDOCHELP = new QsurveyDocHelper(this, IMDB);
    DocHelper = QSURVDOCHELP;
    EMAIMESSFACT = new NESToolbox.EmailMessageFactory();
    WebApiObject = new NESToolbox.WebApi();
    // The sync timer's interval is not in the code: every five minutes (SyncSetting switches it on in client mode).
    TimerObj.set_Interval(MyGlb.TIM_SYNCFROMTEMP, 300000);
    QappCoreObject.register(new SubmittedSurveyStyle(this, IMDB), new ConfigurationStyle(this, IMDB), new ShowSurveyClifor(this, IMDB),
        new ShowSurveyPersonale(this, IMDB), new ShowSurveyPrivato(this, IMDB), new QsurveyCommandHandler(this, IMDB));
  }

  // The QappCore host's page (CMD=qapp: sign-in, QappData list, commands) answers its own requests.
  // The links of QsurveyLoginToken.createLink: ?CMD=takeSurvey&SURVEY_ID=<guid>[&LANG=<LANGUAGE>]; ?CMD=takeSurvey&EDITION_ID=<guid>
  // (a new anonymous survey of the edition); ?CMD=startKiosk&EDITION_ID=<guid> (kiosk: a new survey for each visitor);
  // and ?CMD=printTemplate&TEMPLATE_ID=<guid> (SurveyTemplatePrint). LANG (ITA, ENG, SPA, FRA, GER or it, en, es, fr, de)
  // sets the session language.
  protected void OnRequest(Map<String, String> P) {
    // A command asks for a new page: the open forms close, a kiosk ends.
    if (P.containsKey("CMD")) {
      while (!OpenForms.isEmpty()) OpenForms.getLast().Close();
      ((SurveyMultiplePage) GetForm(MyGlb.FRM_SURVMULTPAGE, 0)).EndKiosk();
    }
    if (QappCoreObject.HostRequest(P)) return;
    String cmd = P.get("CMD");
    if (cmd == null) return;
    try {
      if (P.get("LANG") != null)
        for (String l : new String[] { "ITA", "ENG", "SPA", "FRA", "GER" })
          if (P.get("LANG").trim().equalsIgnoreCase(l)) LANGUAGE = new IDVariant(l);
      boolean kiosk = cmd.equals("startKiosk");
      if ((cmd.equals("takeSurvey") || kiosk) && P.get("EDITION_ID") != null) {
        IDVariant ed = new IDVariant(GUID.GUID2DocID(P.get("EDITION_ID")));
        OpenSurvey(NewSurvey(ed), kiosk ? ed : null);
      } else if (cmd.equals("takeSurvey") && P.get("SURVEY_ID") != null)
        OpenSurvey(LoadSurvey(new IDVariant(GUID.GUID2DocID(P.get("SURVEY_ID")))), null);
      else if (cmd.equals("printTemplate") && P.get("TEMPLATE_ID") != null)
        ((SurveyTemplatePrint) GetForm(MyGlb.FRM_SURVTEMPPRIN, 0)).ShowForm(new IDVariant(GUID.GUID2DocID(P.get("TEMPLATE_ID"))));
      else ShowMessage("Comando non riconosciuto: " + cmd);
    } catch (Exception _e) {
      ErrObj.ProcError("MyWebEntryPoint", "OnRequest", _e);
    }
  }

  public Survey LoadSurvey(IDVariant SurveyID) {
    Survey S = Survey.Get(SurveyID, this, IMDB);
    if (S != null) S.LoadAdditionalProperties();
    return S;
  }

  // A new anonymous survey of the edition, saved, then loaded as a link loads it.
  public Survey NewSurvey(IDVariant EditionID) {
    SurveyEdition E = SurveyEdition.get(EditionID, this, IMDB);
    Survey S = E != null && E.TEMPLATE != null ? Survey.Create(E, null, this, IMDB) : null;
    if (S == null) return null;
    if (!S.SaveToDB()) {
      ShowMessage(S.GetErrorText());
      return null;
    }
    return LoadSurvey(S.getID());
  }

  // The template's interface decides the form; a kiosk (KioskEdition set) always goes one question a page.
  public void OpenSurvey(Survey S, IDVariant KioskEdition) {
    if (S == null) ShowMessage("Il questionario richiesto non esiste.");
    else if (KioskEdition == null && S.getTypeOfInterfaceToUse().stringValue().equals("single_page"))
      ((SurveySinglePage) GetForm(MyGlb.FRM_SURVSINGPAGE, 0)).ShowForm(S, new IDVariant(0L));
    else ((SurveyMultiplePage) GetForm(MyGlb.FRM_SURVMULTPAGE, 0)).ShowForm(S, KioskEdition);
  }

  // TIM_SYNCFROMTEMP (on in client mode, SyncSetting.initializeSyncService): synchronise with the sync server.
  protected void OnTimer(int TimerIdx) {
    if (TimerIdx == MyGlb.TIM_SYNCFROMTEMP) SyncSetting.performSync(this, IMDB);
  }

  protected String Body(HttpServletRequest req) {
    try {
      return QappCoreObject.PageOn ? QappCoreObject.HostPage(GetAppUrl(false, true)) : "";
    } catch (Exception _e) {
      ErrObj.ProcError("MyWebEntryPoint", "Body", _e);
      return "";
    }
  }

  public IDConnection GetDBObj(boolean Open) { return Open ? QualibusDBObject.DBO() : QualibusDBObject.GetDB(); }

  // The application's forms, by their MyGlb.FRM_* index.
  protected WebForm NewForm(int FrmIdx) {
    if (FrmIdx == MyGlb.FRM_SURVMULTPAGE) return new SurveyMultiplePage(this);
    if (FrmIdx == MyGlb.FRM_SURVTEMPPRIN) return new SurveyTemplatePrint(this);
    if (FrmIdx == MyGlb.FRM_SURVSINGPAGE) return new SurveySinglePage(this);
    if (FrmIdx == MyGlb.FRM_FORCONYOARTH) return new FormConfirmYouAreThere(this);
    if (FrmIdx == MyGlb.FRM_DOCKEDBOTTOM) return new DockedBottom(this);
    if (FrmIdx == MyGlb.FRM_LASTSURVFORM) return new LastSurveyForm(this);
    return null;
  }

  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d != null) d.SetMainFrm(this, IMDB);
      return d;
    } catch (Exception _e) {
      ErrObj.ProcError("MyWebEntryPoint", "CreateDocument", _e);
      return null;
    }
  }

  public void EndSession() {
    QualibusDBObject.CloseConnection();
    CustomQualibusObject.CloseConnection();
    CheckloginDBObject.CloseConnection();
  }

  private void writeObject(ObjectOutputStream out) throws Exception {
    out.defaultWriteObject();
    MyGlb.writeObject(this, out);
    MyCmdHandler.writeObject(this, out);
  }

  private void readObject(ObjectInputStream in) throws Exception {
    in.defaultReadObject();
    MyGlb.readObject(this, in);
    MyCmdHandler.readObject(this, in);
  }
}
