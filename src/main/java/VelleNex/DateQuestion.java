/*
 * Defines a survey question whose answers are dates, and ties each instance to a main web entry
 * point and an in-memory database. SetMainFrm wires the instance, its collections and its base
 * class to that shared context. The class metadata is built lazily once and shared by all
 * instances. A static factory either constructs the class directly or delegates to a class name
 * registered with SetClassName. computeInfoForChart reads stored date answers per survey edition
 * and returns them as an array of maps for charting.
 */
package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class DateQuestion
  extends Question
{
  /**
   * Assigned at most once by SetMainFrm; later calls may replace IMDB but never the frame.
   */
  private MyWebEntryPoint MainFrm;
  
  /**
   * Replaced whenever a non-null database with a larger DBSize than the current one is passed to
   * SetMainFrm.
   */
  private IMDBObj IMDB;
  /**
   * When null, the factory constructs DateQuestion directly; otherwise it holds a plain or dotted
   * name that the application or a component resolves.
   */
  private static String ClassName = null;
  /**
   * aVars is sized MAX_VARS + BASE_VARS, which is 0 + 11 = 11 slots here.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 11;
  public static int BASE_COLLS = 1;
  /**
   * Shared metadata, created on the first GetDOMD_DateQuestion call and reused afterwards.
   */
  private static DOMDObj MDODateQuestion;
  
  public static void ImdbInit(IMDBObj IMDB) {}
  
  public DateQuestion() {}
  
  /**
   * With a null frame nothing is wired, so SetMainFrm must be called before frame-dependent
   * methods are used.
   */
  public DateQuestion(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) {
      SetMainFrm(w, imdb);
    }
  }
  
  /**
   * Does its work only when no frame is stored yet or a bigger database arrives. For example, if
   * the stored DBSize is 10, a database of size 12 rewires everything while keeping MainFrm, and
   * one of size 8 is ignored once a frame is set.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged = (imdb != null) && ((this.IMDB == null) || (((IMDBObj)imdb).DBSize() > this.IMDB.DBSize()));
    if ((this.MainFrm == null) || (IMDBChanged))
    {
      if (this.MainFrm == null) {
        this.MainFrm = ((MyWebEntryPoint)mainfrm);
      }
      this.IMDB = ((IMDBObj)imdb);
      // aVars is allocated only once, and MyMDOInit.Initialize runs only then, so repeated wiring
      // keeps the existing property values.
      if (this.aVars == null)
      {
        this.aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      
      // Collections are indexed from 1 through GetNumColl inclusive, and each one gets the same
      // frame and database as this document.
      DOMDObj MD = GetMD();
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(this.MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  
  public Object GetMainFrm()
  {
    return this.MainFrm;
  }
  
  /**
   * These accessors return null when no frame has been set instead of failing.
   */
  public IDDocHelper GetDocHelper()
  {
    if (this.MainFrm != null) {
      return this.MainFrm.DocHelper;
    }
    return null;
  }
  
  public Object GetIMDB()
  {
    return this.IMDB;
  }
  
  public void RefreshUI()
  {
    if (this.MainFrm != null) {
      this.MainFrm.set_RefreshUI(true);
    }
  }
  
  public LinkedList GetModifiedList()
  {
    if (this.MainFrm != null) {
      return this.MainFrm.DOModifiedList;
    }
    return null;
  }
  
  public HashMap GetSchemaCache()
  {
    if (this.MainFrm != null) {
      return this.MainFrm.SchemaCache;
    }
    return null;
  }
  
  public IDConnection GetDBObj(boolean Open)
  {
    return super.GetDBObj(Open);
  }
  
  /**
   * The method is synchronized so that concurrent first calls build a single shared object. The
   * base counts 11, 1 and 1 match BASE_VARS, the other-property count and BASE_COLLS, while this
   * class adds zero of each.
   */
  public static synchronized DOMDObj GetDOMD_DateQuestion()
  {
    if (MDODateQuestion != null) {
      return MDODateQuestion;
    }
    
    MDODateQuestion = new DOMDObj();
    MDODateQuestion.ObjTag = "DateQuestion";
    MDODateQuestion.ObjGUID = "9BADF88F-73D9-4B79-A8B6-77323DED8C55";
    MDODateQuestion.UIName = "Date Question";
    MDODateQuestion.Services = 1;
    MDODateQuestion.BaseProps = 11;
    MDODateQuestion.BaseOtherProps = 1;
    MDODateQuestion.BaseColls = 1;
    try
    {
      // If the base "Question" metadata cannot be loaded, the exception is swallowed and BaseMD
      // stays unset.
      MDODateQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
    }
    catch (Exception e) {}
    MDODateQuestion.SetNumProp(0);
    MDODateQuestion.SetNumOtherProp(0);
    MDODateQuestion.SetNumColl(0);

    return MDODateQuestion;
  }
  
  /**
   * Every call passes the shared metadata through IOTConnector.InitMetadata with this instance's
   * frame.
   */
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DateQuestion();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  
  /**
   * Logs to standard error and returns null when the metadata lookup throws.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e)
    {
      System.err.println("[DateQuestion.GetMD] Exception while computing MetaData: " + e);
    }
    return null;
  }
  
  /**
   * Tries MyMDOInit first and falls back to the frame's factory. The resulting document is wired
   * to this document's frame and database, and any exception is logged and yields null.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if ((d == null) && (this.MainFrm != null)) {
        d = this.MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(this.MainFrm, this.IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[DateQuestion.CreateDocument] Exception while creating document: " + e);
    }
    return null;
  }
  
  public void InitDefaults()
  {
    super.InitDefaults();
  }
  
  /**
   * Defaults are applied before MDOInit.Init runs.
   */
  public void Init()
    throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }
  
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    super.SetPropByIndex(Idx, NewValue);
  }
  
  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }
  
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  
  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }
  
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }
  
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if (SqlText[0] == null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    // Concatenates the non-null parts in order; after the part at index 2, OnSQLQuery on DummyDoc
    // may add an extra condition.
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        if (i == 2)
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          // For example, an empty part 2 with condition X=1 appends " where X=1", while a
          // non-empty part 2 appends " and X=1".
          if (AddWC.stringValue().length() > 0)
          {
            if (SqlText[i].length() == 0) {
              SQL.append(" where ");
            } else {
              SQL.append(" and ");
            }
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
  
  public String GetDBExpr(int PropIdx)
  {
    return super.GetDBExpr(PropIdx);
  }
  
  public static DateQuestion CreateDateQuestion()
  {
    return CreateDateQuestion(null, null);
  }
  
  public static DateQuestion CreateDateQuestion(Object mainfrm, Object imdb)
  {
    return CreateDateQuestion(mainfrm, imdb, null);
  }
  
  /**
   * If ClassName has no dot, the application creates it; for "Comp.MyQ", component "Comp" creates
   * "MyQ". An unknown component logs message 191 with the class name and returns null, and a
   * created document that is not a DateQuestion makes the cast throw.
   */
  public static DateQuestion CreateDateQuestion(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    DateQuestion newobj = null;
    if (ClassName == null) {
      newobj = new DateQuestion((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      // mainfrmCF is used only here, when a class name is registered and no frame was passed; if
      // both are null, the result is null.
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.') == -1)
        {
          newobj = (DateQuestion)app.CreateDocument(ClassName);
        }
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (DateQuestion)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          } else {
            app.getDTTObj().AddMsg(1, "", 191, "CreateDateQuestion", 
              "Can't find component " + CompNameSpace + " while handling DateQuestion class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  
  /**
   * This is a process-wide setting that affects every later factory call.
   */
  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }
  
  /**
   * Writes into the shared metadata, so the change is visible to every instance; the property
   * object is locked during the write.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_DateQuestion();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  /**
   * OnShow may replace the form name; if the name is empty, no form is opened and null is
   * returned.
   */
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), 
        OpenAs, this);
    }
    return null;
  }
  
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof DateQuestion;
  }
  
  public static String GetClassName(boolean FullName)
  {
    // The short name drops the package and its dot, e.g. "VelleNex.DateQuestion" gives
    // "DateQuestion".
    return FullName ? DateQuestion.class.getName() : 
      (Glb.ClassWithPackage(DateQuestion.class) ? 
      DateQuestion.class.getName().substring(DateQuestion.class.getPackage().getName().length() + 1) : 
      DateQuestion.class.getName());
  }

  public void OnDuplicate(IDDocument SourceDocument)
  {
    super.OnDuplicate(SourceDocument);
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
  {
    super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
  }

  /**
   * Runs the base initialization, then sets QUESTIONTYPE to 3. Exceptions are passed to the
   * frame's ErrObj rather than thrown.
   */
  public void OnInit()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;
      super.OnInit();
      setQUESTIONTYPE(new IDVariant(3L));
    }
    catch (Exception _e)
    {
      this.MainFrm.ErrObj.ProcError("DateQuestion", "OnInit", _e);
    }
  }

  /**
   * Returns the custom data style constant; on error, an empty IDVariant is returned after
   * ProcError.
   */
  public IDVariant GetVisualStyle()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;

      return new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL), 1);
    }
    catch (Exception _e)
    {
      this.MainFrm.ErrObj.ProcError("DateQuestion", "GetVisualStyle", _e);

      return new IDVariant();
    }
  }

  /**
   * Returns a fixed height of 20, with the same empty-value error path as the other getters.
   */
  public IDVariant getFieldHeight()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;

      return new IDVariant(20L);
    }
    catch (Exception _e)
    {
      this.MainFrm.ErrObj.ProcError("DateQuestion", "getFieldHeight", _e);

      return new IDVariant();
    }
  }

  /**
   * Returns a fixed field type of 6.
   */
  public IDVariant getFieldType()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;

      return new IDVariant(6L);
    }
    catch (Exception _e)
    {
      this.MainFrm.ErrObj.ProcError("DateQuestion", "getFieldType", _e);

      return new IDVariant();
    }
  }

  /**
   * The mask is day/month/four-digit year, separated by slashes.
   */
  public IDVariant getMask()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;

      return new IDVariant("dd/mm/yyyy");
    }
    catch (Exception _e)
    {
      this.MainFrm.ErrObj.ProcError("DateQuestion", "getMask", _e);

      return new IDVariant();
    }
  }

  /**
   * Builds one map per answer row, keyed by a zero-based counter. Editions are numbered in order
   * of first appearance, and the query sorts by edition date. For example, rows from editions A, A
   * and B are labelled "1. TitleA", "1. TitleA" and "2. TitleB".
   */
  public IDArray computeInfoForChart(IDVariant forSpecificEdition)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;
      IDArray v_IDA = null;
      v_IDA = new IDArray();
      IDMap v_EDITIOANALYZ = null;
      v_EDITIOANALYZ = new IDMap();
      IDVariant v_EDITIOCOUNTE = new IDVariant(0, 1);
      IDVariant v_COUNTER = new IDVariant(0, 1);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  C.SURVEDITTITL as SURVEDITTITL, ");
      SQL.append("  C.SURVEEDITIID as SURVEEDITIID, ");
      SQL.append("  B.DATEANSWER as DATEANSWER, ");
      SQL.append("  D.SURVEYID as SURVEYID ");
      SQL.append("from ");
      SQL.append("  QSU_ANSWERS A, ");
      SQL.append("  QSU_DATE_ANSWERS B, ");
      SQL.append("  QSU_EDITIONS C, ");
      SQL.append("  QSU_SURVEYS D ");
      SQL.append("where A.ANSWERID = B.DATEANSWERID ");
      SQL.append("and   C.SURVEEDITIID = D.SURVEEDITIID ");
      SQL.append("and   D.SURVEYID = A.ANSWESURVEID ");
      // An empty or null forSpecificEdition matches every edition; any other value keeps only the
      // matching SURVEEDITIID. The value is embedded through IDL.CSql three times.
      SQL.append("and   ((" + IDL.CSql(forSpecificEdition, 0, this.MainFrm.CustomQualibusObject.DBO()) + " = '' OR " + IDL.CSql(forSpecificEdition, 0, this.MainFrm.CustomQualibusObject.DBO()) + " IS NULL) OR (" + IDL.CSql(forSpecificEdition, 0, this.MainFrm.CustomQualibusObject.DBO()) + " = C.SURVEEDITIID)) ");
      // Restricts the rows to answers for this question's ID.
      SQL.append("and   (A.ANSWEQUESTID = " + IDL.CSql(super.getID(), 0, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
      SQL.append("order by ");
      SQL.append("  C.SURVEDITDATE ");

      IDCachedRowSet C2 = this.MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      if (!C2.EOF()) C2.MoveNext();
      while (!C2.EOF()) {
        // The map serves only as a set of edition IDs already seen; the stored -1 is never read.
        if (!v_EDITIOANALYZ.ContainsKey(C2.Get("SURVEEDITIID"))) {
          v_EDITIOANALYZ.set_Value(C2.Get("SURVEEDITIID"), new IDVariant(-1L));
          v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
        }
        IDVariant v_COMPEDITTEXT = null;
        // The label is the edition's ordinal and its title, for example "2. Spring survey".
        v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|1. |2"), v_EDITIOCOUNTE, C2.Get("SURVEDITTITL"));
        IDMap v_DATA = null;
        v_DATA = new IDMap();
        v_DATA.set_Value(new IDVariant("question"), super.getQUESTIONTEXT());
        v_DATA.set_Value(new IDVariant("Answer"), C2.Get("DATEANSWER"));
        v_DATA.set_Value(new IDVariant("Edition"), v_COMPEDITTEXT);
        v_DATA.set_Value(new IDVariant("EditionID"), C2.Get("SURVEEDITIID"));
        v_DATA.set_Value(new IDVariant("Sequence"), new IDVariant(1L));
        v_DATA.set_Value(new IDVariant("Risposte"), new IDVariant(1L));
        v_DATA.set_Value(new IDVariant("surveyID"), C2.Get("SURVEYID"));
        // Keys run 0, 1, 2 and so on, one per row added.
        v_IDA.set_Object(v_COUNTER, v_DATA);
        v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
        C2.MoveNext();
      }
      C2.Close();
      return v_IDA;
    }
    catch (Exception _e)
    {
      this.MainFrm.ErrObj.ProcError("DateQuestion", "computeInfoForChart", _e);

      return (IDArray)null;
    }
  }
 
}
