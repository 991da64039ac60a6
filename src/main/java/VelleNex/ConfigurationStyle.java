// Own code (missing from the first commit): the QappDataStyle of the "QsurveyConfiguration" records, after SubmittedSurveyStyle.
package VelleNex;

import QappCore.QappDataStyle;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class ConfigurationStyle extends QappDataStyle
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static String ClassName = null;
  
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 9;

  public static int BASE_COLLS = 0;
  
  private static DOMDObj MDOConfigurationStyle;

  
  public static void ImdbInit(IMDBObj IMDB)
  {

  }

  public ConfigurationStyle()
  {
    super();
  }

  public ConfigurationStyle(MyWebEntryPoint w, IMDBObj imdb)
  {
    super();
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // IMDB counts as changed only when a new one is given and either none is held yet or the new
    // one has a larger DBSize; a smaller or equal one is ignored.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

    if (MainFrm == null || IMDBChanged)
    {
      // The first main frame given is kept; later calls can swap the IMDB but never replace
      // MainFrm.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // aVars is built and metadata initialised only once, sized MAX_VARS+BASE_VARS, so 0+9 gives
      // 9 slots.
      if (aVars == null) { aVars = new IDVariant[MAX_VARS+BASE_VARS]; MyMDOInit.Initialize(this); }

      DOMDObj MD = GetMD();

      // Collections are indexed from 1 to GetNumColl inclusive; with the current metadata the
      // count is 0, so this loop does not run.
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      // The base class is wired to the QappCore object's own frame and IMDB, not to the ones
      // passed in here.
      mainfrm = MainFrm.QappCoreObject.MainFrm;
      imdb = MainFrm.QappCoreObject.IMDB;

      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }
  public IDDocHelper GetDocHelper() { return (MainFrm != null) ? MainFrm.DocHelper : null; }
  public Object GetIMDB() { return IMDB; }

  public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
  public LinkedList GetModifiedList() { return (MainFrm != null) ? MainFrm.DOModifiedList : null; }

  public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }
  public IDConnection GetDBObj(boolean Open) {
  return super.GetDBObj(Open); }
  /**
   * Metadata is built once and cached in a static field; synchronized so concurrent first calls
   * build a single instance.
   */
  public static synchronized DOMDObj GetDOMD_ConfigurationStyle()
  {
    if (MDOConfigurationStyle != null) return MDOConfigurationStyle;

    MDOConfigurationStyle = new DOMDObj();

    MDOConfigurationStyle.ObjTag = "ConfigurationStyle";
    MDOConfigurationStyle.ObjGUID = "F7A88DCE-9106-4A17-BC9F-9BAF017BD006";
    MDOConfigurationStyle.UIName = "Configuration Style";

    MDOConfigurationStyle.Services = 0;
    MDOConfigurationStyle.BaseProps = 9;
    MDOConfigurationStyle.BaseOtherProps = 0;
    MDOConfigurationStyle.BaseColls = 0;

    // A failure to load the QappDataStyle base metadata is swallowed, leaving BaseMD unset.
    try { MDOConfigurationStyle.BaseMD = QappCore.MyMDOInit.GetMetaData("QappDataStyle"); } catch (Exception _e) { ; }

    MDOConfigurationStyle.SetNumProp(0);
    MDOConfigurationStyle.SetNumOtherProp(0);
    MDOConfigurationStyle.SetNumColl(0);

    return MDOConfigurationStyle;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ConfigurationStyle();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName) { try{return MyMDOInit.GetMetaData(ClassName);}catch(Exception e){System.err.println("[ConfigurationStyle.GetMD] Exception while computing MetaData: "+e); return null;}}

  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // Falls back to the main frame's factory when the local one returns null; with no main frame
      // d stays null, the next call throws and the catch returns null.
      if (d == null) { if (MainFrm != null) d = MainFrm.CreateDocument(ClassName); }
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {System.err.println("[ConfigurationStyle.CreateDocument] Exception while creating document: "+e); return null; }
  }

  public void InitDefaults()
  {
    super.InitDefaults();
  }

  public void Init() throws Exception
  {
    InitDefaults();
    com.progamma.doc.MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    super.SetPropByIndex(Idx,NewValue);
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx,NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
  {
    super.GetMasterQuery(SqlText,MasterTableAlias,ColAssignment);
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {

    String[] SqlText = new String[6];
    // SqlText is freshly allocated here, so its first entry is always null and this always defers
    // to the base class.
    if (SqlText[0] == null) { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return; }

    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++)
    {
      if (SqlText[i] == null) continue;
      SQL.append(SqlText[i]);

      // Index 2 holds the WHERE part; any extra condition from OnSQLQuery is joined with "where"
      // if that part is empty, else with "and".
      if (i == 2)
      {
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
        if (AddWC.stringValue().length() > 0)
        {
          if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
          SQL.append(AddWC);
        }
      }
    }

    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, IDVariant bError)
  {
    com.progamma.doc.MDOInit.InternalValidate(this,Reason,bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return super.GetDBExpr(PropIdx);
  }

  public static ConfigurationStyle CreateConfigurationStyle() { return CreateConfigurationStyle(null, null); }
  public static ConfigurationStyle CreateConfigurationStyle(Object mainfrm, Object imdb) { return CreateConfigurationStyle(mainfrm, imdb, null); }
  public static ConfigurationStyle CreateConfigurationStyle(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    ConfigurationStyle newobj = null;

    // Without a class name set, a plain instance is built; otherwise the factory resolves the name
    // through the application, and mainfrmCF is used only when mainfrm is null.
    if (ClassName == null) newobj = new ConfigurationStyle((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else
    {
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // process subpackage
        if (ClassName.lastIndexOf('.') == -1) newobj = (ConfigurationStyle)app.CreateDocument(ClassName);
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
          {
            newobj = (ConfigurationStyle)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }
          else
          {
            // An unknown component is only logged, and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateConfigurationStyle", "Can't find component " + CompNameSpace + " while handling ConfigurationStyle class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }

    return newobj;
  }

  public synchronized static void SetClassName(String cn) { ClassName = cn; }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_ConfigurationStyle();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locking on the property metadata object serialises concurrent writes to its Concept.
    synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
  }

  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();

    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may change the form name; an empty result means no form is opened and null is
    // returned.
    OnShow(ClassName);

    if (ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;
  }

  public static boolean IsMyInstance(Object obj)
  {
    return (obj instanceof ConfigurationStyle);
  }

  public static String GetClassName(boolean FullName) {
  // The short name strips the package prefix plus the dot, e.g.
  // "VelleNex.ConfigurationStyle" becomes "ConfigurationStyle".
  return FullName ? ConfigurationStyle.class.getName() : (Glb.ClassWithPackage(ConfigurationStyle.class) ? ConfigurationStyle.class.getName().substring(ConfigurationStyle.class.getPackage().getName().length()+1) : ConfigurationStyle.class.getName()); } public void OnInit()
  {
    super.OnInit();

  }

  public void OnDuplicate(IDDocument SourceDocument)
  {
    super.OnDuplicate(SourceDocument);

  }

  public  void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue){
      super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
  }

  public int initialize()
  {
    StringBuffer SQLStmt = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      // ------- calculate local variables ------------------
      TransCount = 0;
      IDVariant v_SUBMITTCOLOR = null;
      // The colour is built from the four components 66, 227, 245 and 100 in the order Glb.RGB
      // takes them.
      v_SUBMITTCOLOR = new IDVariant(Glb.RGB((new IDVariant(66L)).intValue(),(new IDVariant(227L)).intValue(),(new IDVariant(245L)).intValue(),(new IDVariant(100L)).intValue()));
  
      super.SetData(new IDVariant("QsurveyConfiguration"), v_SUBMITTCOLOR,new IDVariant("main.png"),new IDVariant("main.png"),
      new IDVariant(1L));
      return 0;
    } catch (Exception _e){ MainFrm.ErrObj.ProcError("ConfigurationStyle", "initialize", _e); return -1; }
  }

}
