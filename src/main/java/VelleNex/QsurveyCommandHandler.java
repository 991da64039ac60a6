/*
 * Command handler document that attaches itself to a web entry point and an in-memory database,
 * lazily builds one shared metadata object, and runs custom code after login. SetMainFrm binds the
 * frame and database, allocates the variable array and passes the core module's frame on to the
 * base handler. CreateQsurveyCommandHandler is a class factory: it either calls the constructor or
 * asks the application, or a component found by namespace, for a class name set through
 * SetClassName. After login, doCustomPostLoginCode stores the sync settings on the outer frame,
 * and the document helper later reads them to fill template properties.
 */
package VelleNex;

import QappCore.QappCommandHandler;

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
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class QsurveyCommandHandler extends QappCommandHandler {

 public static int MAX_VARS = 0;
 public static int BASE_VARS =2;
 public static int BASE_COLLS =0;

 private static DOMDObj MDOQsurveyCommandHandler; 
 /**
  * Construction binds to the frame only when one is given; a handler built with a null frame has
  * no main frame or database until SetMainFrm is called.
  */
 public QsurveyCommandHandler(MyWebEntryPoint w, IMDBObj imdb)
 {
   super();
   if (w != null)
     SetMainFrm(w, imdb);
}
 public static void ImdbInit(IMDBObj IMDB)
 {
 }

public QsurveyCommandHandler()
{
   super();
}

public void SetMainFrm(Object mainfrm, Object imdb)
 {
   // A new database replaces the stored one only if none is stored yet or the new one reports a
   // larger DBSize. For example, a stored size of 10 and an offered size of 12 rebinds, while an
   // offered size of 10 does not.
   boolean IMDBChanged = imdb != null && (IMDB == null || 
     ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
   if (MainFrm == null || IMDBChanged)
   {
     // The main frame is kept from the first binding and is never overwritten by later calls.
     if (MainFrm == null)
       MainFrm = (MyWebEntryPoint) mainfrm;
     IMDB = (IMDBObj) imdb;
     // The variable array is allocated once, with MAX_VARS + BASE_VARS = 0 + 2 = 2 slots, and
     // MyMDOInit runs only on that first allocation.
     if (aVars == null)
     {
       aVars = new IDVariant[MAX_VARS + BASE_VARS];
       MyMDOInit.Initialize(this);
     }
       // Initialize collections
     DOMDObj MD = GetMD();
     // Collection indexes are 1-based and run up to GetNumColl inclusive.
     for (int i = 1; i <= MD.GetNumColl(); i++)
     {
       IDCollection c = GetCollByIndex(i);
       c. set_MainFrm(MainFrm);
       c. set_imdb(imdb);
     }
     // The base handler is bound to the core module's own frame and database, not to this
     // handler's.
     super.SetMainFrm(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
   }
 }

 public Object GetMainFrm()
 {
   return MainFrm;
 }

 public IDDocHelper GetDocHelper()
 {
    IDDocHelper DocHelper = null;
    if (MainFrm != null) {
      DocHelper = MainFrm.DocHelper;
    }
    return DocHelper;
 }

 public Object GetIMDB()
 {
   return IMDB;
 }

 public void RefreshUI()
 {
   if (MainFrm != null) 
     MainFrm.set_RefreshUI(true);
 }

public LinkedList GetModifiedList()
 {
   LinkedList lst = null;
   if (MainFrm != null) {
     lst = MainFrm.DOModifiedList;
   }
   return lst;
 }

public HashMap GetSchemaCache()
{
  HashMap cache = null;
  if (MainFrm != null) {
    cache = MainFrm.SchemaCache;
  }
  return cache;
}

public IDConnection GetDBObj(boolean Open)
{
  return super.GetDBObj(Open);
}

 /**
  * Builds the metadata once and caches it in a static field shared by every instance;
  * synchronization stops two threads from building it at the same time.
  */
 public static synchronized DOMDObj GetDOMD_QsurveyCommandHandler()
 {
   if (MDOQsurveyCommandHandler != null) {
     return MDOQsurveyCommandHandler;
   }
   MDOQsurveyCommandHandler = new DOMDObj();
   MDOQsurveyCommandHandler.ObjTag = "QsurveyCommandHandler";
   MDOQsurveyCommandHandler.ObjGUID = "5EB926C6-CED6-4051-A9A4-B461D2D2ED64";
   MDOQsurveyCommandHandler.UIName = "Qsurvey Command Handler";
   MDOQsurveyCommandHandler.Services = 1024;
   MDOQsurveyCommandHandler.BaseProps = 2;
   MDOQsurveyCommandHandler.BaseOtherProps = 1;
   MDOQsurveyCommandHandler.BaseColls = 0;
   try {
     // If the base metadata lookup throws, the exception is swallowed and BaseMD stays unset.
     MDOQsurveyCommandHandler.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommandHandler");
   } catch (Exception e) {}
  MDOQsurveyCommandHandler.SetNumProp(0);

  MDOQsurveyCommandHandler.SetNumOtherProp(0);

  MDOQsurveyCommandHandler.SetNumColl(0);

   return MDOQsurveyCommandHandler;
 }
 public DOMDObj GetMD()
 {
   // Each call reinitializes the shared metadata against the current main frame before returning
   // it.
   DOMDObj md = GetDOMD_QsurveyCommandHandler();
   IOTConnector.InitMetadata(GetMainFrm(), md);
   return md;
 }

 /**
 * Retrieve metadata of the requested class
 */
 public DOMDObj GetMD(String ClassName)
 {
   DOMDObj md  = null;
   try {
     // Returns null when the lookup throws; the error is only printed to standard error.
     md = MyMDOInit.GetMetaData(ClassName);
   } catch (Exception e) {
     System.err.println("[QsurveyCommandHandler.GetMD] Exception while computing MetaData: "+e);
   }
   return md;
 }

 /**
 * Creates the requested class dynamically
 */
 public IDDocument CreateDocument(String ClassName)
 {
   IDDocument d = null;
   try {
     // The local initializer is tried first; the main frame's factory is used only when it yields
     // null and a frame is bound.
     d = MyMDOInit.CreateDocument(ClassName);
     if (d == null && MainFrm != null) {
       d = MainFrm.CreateDocument(ClassName);
     }
     d.SetMainFrm(MainFrm, IMDB);
   } catch (Exception e) {
     System.err.println("[QsurveyCommandHandler.CreateDocument] Exception while creating document: "
       +e);
   }
   return d;
 }

 public void InitDefaults()
 {
 super.InitDefaults();
 }
 
   @Override 
   public void Init() throws Exception
   {
 InitDefaults();
 MDOInit.Init(this);
   }
   @Override 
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
   @Override 
   public IDCollection GetCollByIndex(int Idx)
   {
   	return super.GetCollByIndex(Idx);
   }
   @Override 
   public void GetMasterQuery(String[] SQLText, IDVariant MasterTableAlias, LinkedList ColumnsAssignment)
   {
       super.GetMasterQuery(SQLText, MasterTableAlias, ColumnsAssignment);
   }
   @Override 
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColumnsAssignment, 
     IDCollection ParentColl, IDDocument ParentDoc)
   {
     String[] SQLText = new String[6];
     if (SQLText[0] == null)
      {
        super.GetValueSource(SQLStmt, ColumnsAssignment, ParentColl, ParentDoc);
        return;
      }
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < SQLText.length; i++)
         if (SQLText[i] != null)
         {
           SQL.append(SQLText[i]);
           if (i == 2)
           {
             // Let the document add its own where clause conditions
             IDVariant AddWC = new IDVariant();
             ParentDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), 
               AddWC);
             if (AddWC.stringValue().length() > 0)
             {
               if (SQLText[i].length() == 0)
                 SQL.append(" where ");
               else SQL.append(" and ");
               SQL.append(AddWC);
             }
           }
         }
      SQLStmt. set(new IDVariant(SQL.toString()));
   }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
   public String GetDBExpr(int PropIdx)
   {
     return super.GetDBExpr(PropIdx);
   }
    public static QsurveyCommandHandler CreateQsurveyCommandHandler()
    {
      return CreateQsurveyCommandHandler(null, null);
    }

  public static QsurveyCommandHandler CreateQsurveyCommandHandler(Object mainfrm, Object imdb) {
    return CreateQsurveyCommandHandler(mainfrm, imdb, null);
  }

  /**
   * With no class name set, the constructor is called directly. Otherwise the document is created
   * by the application, and the result must be a QsurveyCommandHandler for the cast to succeed. If
   * both frame arguments are null, null is returned.
   */
  public static QsurveyCommandHandler CreateQsurveyCommandHandler(Object mainfrm, Object imdb, Object mainfrmCF)
   {
     QsurveyCommandHandler newobj = null;
     if (ClassName == null)
       newobj = new QsurveyCommandHandler((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
     else {
       if (mainfrm == null)
         mainfrm = mainfrmCF;
       if (mainfrm != null) {
         IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
         // An undotted name is created by the application itself. A dotted name such as
         // "Comp.Handler" splits at the last dot into the namespace "Comp" and the class
         // "Handler".
         if (ClassName.lastIndexOf('.') == -1)
           newobj = (QsurveyCommandHandler) app.CreateDocument(ClassName);
         else
         {
           String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
           WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
           if (cmp != null)
             newobj = (QsurveyCommandHandler) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
           else
           {
             // When the component is missing, the error and the class name are logged to the
             // application's message object and null is returned.
             app.getDTTObj().AddMsg(1, "", 191, "CreateQsurveyCommandHandler", 
               "Can't find component " + CompNameSpace + " while handling QsurveyCommandHandler class factory");
             app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
           }
         }
       }
     }
     return newobj;
   }

  private static String ClassName = null;

  /**
   * The class name is static, so setting it changes what every later factory call creates.
   */
  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
      DOMDObj MD = GetDOMD_QsurveyCommandHandler();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      // The property metadata is shared by all instances, so writes to its Concept are serialized
      // on the property object itself.
      synchronized (MPR) {
        MPR.Concept = Concept.stringValue();
      }
    }

    public WebForm Show(int OpenAs)
    {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      // OnShow may replace the form name. An empty name opens no form and returns null.
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0) {
        return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, 
          this);
      }
      return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
      return obj instanceof QsurveyCommandHandler;
    }

    public static String GetClassName(boolean FullName)
    {
      // With FullName true, the result is always the fully qualified name. Otherwise the package
      // prefix and its dot are stripped only when Glb.ClassWithPackage reports a package, so
      // "VelleNex.QsurveyCommandHandler" becomes "QsurveyCommandHandler".
      return FullName ? QsurveyCommandHandler.class.getName()
        : Glb.ClassWithPackage(QsurveyCommandHandler.class) ? 
          QsurveyCommandHandler.class.getName()
            .substring(QsurveyCommandHandler.class.getPackage().getName().length() + 1)
        : QsurveyCommandHandler.class.getName();
    }

 private MyWebEntryPoint MainFrm;
 private IMDBObj IMDB;

  /**
  * event OnInit
  */
 public void OnInit() {
   super.OnInit();
 }

 /**
 * event OnDuplicate
 */
public void OnDuplicate(IDDocument SourceDocument) {
  super.OnDuplicate(SourceDocument);
}

/**
* event OnGetNamedPropertyValue
*/
public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
  super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
}

/**
* event doCustomPostLoginCode
*/
public int doCustomPostLoginCode(IDVariant DataValid, IDVariant ErrorMessage) 
{
  StringBuffer ToolTipStr = new StringBuffer();
  int TransCount = 0, ReturnStatus = 0;
  try 
    {
       TransCount = 0;
// DataValid is set before the steps that can fail.
DataValid.set(new IDVariant(-1L));
// Set the user role as operator.
MainFrm.set_UserRole(new IDVariant(1L));
// Initialize SyncSetting and syncService
MainFrm.MainFrm.SYNCSETTING = SyncSetting.getObject(MainFrm, IMDB);
SyncSetting.initializeSyncService(MainFrm, IMDB);
return 0;
}catch (Exception _e) {
// Any failure is reported to the frame's error object and signalled by returning -1; 0 means
// success.
MainFrm.ErrObj.ProcError("QsurveyCommandHandler","doCustomPostLoginCode",_e); 
return -1;
}
}
}
