package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import com.progamma.svc.SyncObj;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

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
    // A component without an in-memory database of its own works on the host's, as after MyImdbInit.AppendTo.
    if (QappCoreObject.IMDB == null) QappCoreObject.IMDB = IMDB;
    if (NESToolboxObject.IMDB == null) NESToolboxObject.IMDB = IMDB;
    if (DevextremeObject.IMDB == null) DevextremeObject.IMDB = IMDB;
    QSURVDOCHELP = new QsurveyDocHelper(this, IMDB);
    DocHelper = QSURVDOCHELP;
    EMAIMESSFACT = new NESToolbox.EmailMessageFactory();
    WebApiObject = new NESToolbox.WebApi();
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

  // A new survey of the edition (no recipient: the kiosk's next visitor); it is saved with its first answers.
  public Survey NewSurvey(IDVariant EditionId) {
    try {
      SurveyEdition E = SurveyEdition.get(EditionId, this, IMDB);
      return E != null ? Survey.Create(E, null, this, IMDB) : null;
    } catch (Exception _e) {
      ErrObj.ProcError("MyWebEntryPoint", "NewSurvey", _e);
      return null;
    }
  }

  // Shows the survey one question a page (SurveyMultiplePage), for the kiosk of that edition when KioskEdition is set.
  public int OpenSurvey(Survey S, IDVariant KioskEdition) {
    if (S == null) {
      ShowMessage("Il questionario richiesto non esiste.");
      return -1;
    }
    return ((SurveyMultiplePage) GetForm(MyGlb.FRM_SURVMULTPAGE, 0)).ShowForm(S, KioskEdition);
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
