/*
 * Holds application settings as a document layered on QappData: a show-user-information flag, a
 * redirect address, and a map of language codes to enabled flags. Nothing gets its own storage
 * column. BeforeSave packs the flag and the language map into a JSON string in the inherited
 * PRIVATEDATA field and copies the redirect address into DETAIL, and AfterLoad unpacks both. The
 * static getConfiguration loads the stored record or initializes a new one for the logged user,
 * and getLogOffURL and atLeastOneAvailableLanguage build on it. Metadata is built once in a shared
 * static object, and SetMainFrm must attach a frame before methods that read MainFrm are used.
 */
package VelleNex;

import QappCore.QappData;
import QappCore.QappWeb;

import com.progamma.GUID;
import com.progamma.IDArray;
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

/**
 * Adds two persistent properties placed after the 30 inherited slots, plus two in-memory maps
 * exposed through the "other property" indexes 1 and 2.
 */
public class Configuration extends QappData {
// Class Data
   private MyWebEntryPoint MainFrm;
   /**
    * In-memory database handle; SetMainFrm replaces it only when a non-null handle with a larger
    * DBSize arrives.
    */
   private IMDBObj IMDB;
   /**
    * When null the factory builds a plain Configuration; otherwise it names the class to create,
    * optionally prefixed with a component namespace before the last dot.
    */
   private static String ClassName = null;

//////////////////////////////////////////////////////////////////////////
// Property Indexes
   public static int CONFIGURATIO_SHOWUSERINFO = 31;
   public static int CONFIGURATIO_REDIREADDRES = 32;
// Internal Indexes
   public static int MAX_VARS = 2;
   /**
    * Must agree with BaseProps = 30 in the metadata; aVars is allocated with MAX_VARS + BASE_VARS
    * = 32 entries.
    */
   public static int BASE_VARS = 30;
   public static int BASE_COLLS = 0;

//////////////////////////////////////////////////////////////////////////
// Property Accessors
   public IDVariant getSHOWUSERINFO() { return ( IDVariant) GetPropDirect(CONFIGURATIO_SHOWUSERINFO); }
   public void setSHOWUSERINFO(IDVariant NewValue) { ChangePropDirect(CONFIGURATIO_SHOWUSERINFO, NewValue, false); }

   public IDVariant getREDIREADDRES() { return ( IDVariant) GetPropDirect(CONFIGURATIO_REDIREADDRES); }
   public void setREDIREADDRES(IDVariant NewValue) { ChangePropDirect(CONFIGURATIO_REDIREADDRES, NewValue, false); }

// Non Persistent Properties
   private IDMap INFO = new IDMap();
   /**
    * Maps language codes to flags, where -1 means enabled as counted by
    * atLeastOneAvailableLanguage; it starts as an empty map, so nothing counts as enabled until it
    * is initialized or loaded.
    */
   private IDMap ALLOWELANGUA = new IDMap();

//////////////////////////////////////////////////////////////////////////
// DB Initialization
   public static void ImdbInit(IMDBObj IMDB) {
   }

//////////////////////////////////////////////////////////////////////////
// Object Constructor
   public Configuration() {
   }

   /**
    * With a null frame the object stays detached, and SetMainFrm must be called before
    * frame-dependent methods are used.
    */
   public Configuration(MyWebEntryPoint w, IMDBObj imdb) {
      if (w != null)
         SetMainFrm(w, imdb);
   }

   /**
    * Runs its body on the first attachment or when imdb is non-null and either no handle is held
    * or the new one is larger. For example, a first call with a handle of size 10 attaches; a
    * later call with size 10 does nothing; a call with size 12 swaps IMDB. The frame itself is
    * never replaced once set. aVars is allocated and initialized only once.
    */
   public void SetMainFrm(Object mainfrm, Object imdb) {
      boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
      if ((MainFrm == null) || IMDBChanged) {
         if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
         IMDB = (IMDBObj)imdb;
         if (aVars == null) {
            aVars = new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize(this);
         }
         DOMDObj MD = GetMD();
         for (int i = 1; i <= MD.GetNumColl(); i++) {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm); c.set_imdb(imdb); 
         }
         // The base class receives the core application's frame and database rather than the
         // arguments passed in, so inherited persistence works against the QappCore objects.
         mainfrm = MainFrm.QappCoreObject.MainFrm;
         imdb = MainFrm.QappCoreObject.IMDB;
         super.SetMainFrm(mainfrm, imdb);
      }
   }

   public Object GetMainFrm() { return MainFrm; }

   /**
    * Returns null while detached; the same holds for GetModifiedList and GetSchemaCache.
    */
   public IDDocHelper GetDocHelper() {
      if (MainFrm != null)
         return MainFrm.DocHelper;
      else
         return null;
   }

   public Object GetIMDB() { return IMDB; }

   public void RefreshUI() {
      if (MainFrm != null) MainFrm.set_RefreshUI(true);
   }

   public LinkedList GetModifiedList() {
      if (MainFrm != null)
         return (MainFrm.DOModifiedList);
      else
         return null;
   }

   public HashMap GetSchemaCache() {
      if (MainFrm != null)
         return (MainFrm.SchemaCache);
      else
         return null;
   }

   public IDConnection GetDBObj(boolean Open) {
      return super.GetDBObj(Open);
   }

//////////////////////////////////////////////////////////////////////////
// Metadata Initialization
   private static DOMDObj MDOConfiguration = null;
   /**
    * Lazy singleton; synchronized so that concurrent first callers build it only once. Every
    * instance shares the returned object, so changes such as SetPropertyConcept affect all
    * configurations.
    */
   public static synchronized DOMDObj GetDOMD_Configuration() {
// Get the static DOM Metadata for the object type
      if (MDOConfiguration != null) return MDOConfiguration;
      MDOConfiguration = new DOMDObj(); 
      DOMDProp MDP;

// basic object info
      MDOConfiguration.ObjTag = "Configuration";
      MDOConfiguration.ObjGUID = "7149A873-559E-4E52-B821-CC39C83957BF";
      MDOConfiguration.UIName = "Configuration";

      MDOConfiguration.Services = 0;
      MDOConfiguration.BaseProps = 30;
      MDOConfiguration.BaseOtherProps = 0;
      MDOConfiguration.BaseColls = 0;

      // Links to the QappData metadata so inherited properties resolve; a lookup failure is
      // swallowed and leaves BaseMD unset.
      try { MDOConfiguration.BaseMD = QappCore.MyMDOInit.GetMetaData("QappData"); } catch (Exception e) {}
      // Two persistent properties and two in-memory ones, registered by 1-based position with
      // SetProp and SetOtherProp below.
      MDOConfiguration.SetNumProp(2);
      MDOConfiguration.SetNumOtherProp(2);

// Properties
      MDP = new DOMDProp(); MDOConfiguration.SetProp(1,MDP);
      MDP.Index = CONFIGURATIO_SHOWUSERINFO;
      MDP.ObjTag = "SHOWUSERINFO";
      MDP.Name = "ShowUserInformation";
      MDP.UIName = "mostra info creazione e modifica";
      MDP.Description = "mostra info creazione e modifica";

      MDP.GUID = "AD94176D-F9CD-4452-A15D-57FD417FD029";
      MDP.Visible = true;

      // Lists the accepted literals "true"/"-1" and "false"/"0", matching the -1/0 encoding that
      // BeforeSave writes into INFO.
      MDP.Domain ="\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 11;
 MDP.MaxLength = 9;
 MDP.vScale = 0;
      MDP = new DOMDProp(); MDOConfiguration.SetProp(2,MDP);
      MDP.Index = CONFIGURATIO_REDIREADDRES;
      MDP.ObjTag = "REDIREADDRES";
      MDP.Name = "RedirectAddress";
      MDP.UIName = "Indirizzo di reindirizzamento";
      MDP.GUID = "238ECDB1-BC76-4E8B-8771-1A78D61BE73B";
      MDP.Visible = true;

      MDP.DataType = 5;
 MDP.MaxLength = 200;
 MDP.vScale = 0;

// Other Properties
      MDP = new DOMDProp(); MDOConfiguration.SetOtherProp(1,MDP);
      // Other-property indexes 1 and 2 must match the switch cases in GetOtherPropByIndex and
      // SetOtherPropByIndex.
      MDP.Index = 1;
      MDP.ObjTag = "INFO";
      MDP.Name = "Info";
      MDP.UIName = "Info";

      MDP.GUID = "4F805F44-AB5B-4D80-8D60-D52B55909129";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDMap";
 MDP.MaxLength = 9;
 MDP.vScale = 0;

      MDP.Private = true;
      MDP = new DOMDProp(); MDOConfiguration.SetOtherProp(2,MDP);
      MDP.Index = 2;
      MDP.ObjTag = "ALLOWELANGUA";
      MDP.Name = "AllowedLanguages";
      MDP.UIName = "Allowed Languages";

      MDP.GUID = "0FFF2E25-6861-44A8-B9DE-068FC6163EC8";
      MDP.DataType = 13;
      MDP.DataTypeName = "IDMap";
 MDP.MaxLength = 10;
 MDP.vScale = 0;

      MDP.Private = true;

// Collections
      MDOConfiguration.SetNumColl(0);
      return (MDOConfiguration);
   } 

   /**
    * Re-runs InitMetadata with the current frame on every call, on top of the shared static
    * metadata.
    */
   public DOMDObj GetMD() {
// Get the Metadata for the object type and all it's dependent objects
      DOMDObj md = GetDOMD_Configuration();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return (md);
   } 

   /**
    * Prints the exception to stderr and returns null when the class name cannot be resolved.
    */
   public DOMDObj GetMD(String ClassName) {
// Get the Metadata for the object type and all it's dependent objects
      try {
         return (MyMDOInit.GetMetaData(ClassName));
      } catch (Exception e) {
         System.err.println("[Configuration.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   } 

   /**
    * Tries the local MyMDOInit registry first and falls back to the frame's factory; any exception
    * is logged and yields null.
    */
   public IDDocument CreateDocument(String ClassName) {
// Create instance of related document class
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if ((d == null) && (MainFrm != null))
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return (d);
      } catch (Exception e) {
         System.err.println("[Configuration.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   } 

   public void InitDefaults() {
// Init persistent properties
      super.InitDefaults();
   } 

//////////////////////////////////////////////////////////////////////////
// Properties Access Methods
   public void Init() throws Exception {
// Metadata Compile Layout Init 
      InitDefaults();
      MDOInit.Init(this);
   }

   /**
    * Dispatches the two own indexes to their setters, and every other index to the base class.
    */
   public void SetPropByIndex(int Idx,IDVariant NewValue) {
// Use property index access
      if (Idx == CONFIGURATIO_SHOWUSERINFO) /* ShowUserInformation */ setSHOWUSERINFO(NewValue);
      else if (Idx == CONFIGURATIO_REDIREADDRES) /* RedirectAddress */ setREDIREADDRES(NewValue);
      else super.SetPropByIndex(Idx,NewValue);
   }

   public Object GetOtherPropByIndex(int Idx) {
      switch (Idx) {
         case 1: return INFO;
         case 2: return ALLOWELANGUA;
         default: return super.GetOtherPropByIndex(Idx);
      }
   }

   /**
    * The two local maps are replaced for indexes 1 and 2, and the value is then forwarded to the
    * base class for every index, those two included. A value that is not an IDMap fails the cast
    * for indexes 1 and 2.
    */
   public void SetOtherPropByIndex(int Idx,Object NewValue) {
      switch (Idx) {
         case 1: INFO =  (IDMap) NewValue; break;
         case 2: ALLOWELANGUA =  (IDMap) NewValue; break;
      }
      super.SetOtherPropByIndex(Idx,NewValue);
   }

   public IDCollection GetCollByIndex(int Idx) {
      return (super.GetCollByIndex(Idx));
   }

   public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) {
// Override to compute custom SQL Statements
      super.GetMasterQuery(SqlText,MasterTableAlias,ColAssignment);
   }

   public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
// Override to compute custom SQL Statements
      String[] SqlText = new String[6];
      if (SqlText[0] == null) {
         super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
         return;
      }
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i ++) {
         if (SqlText[i] != null) {
            SQL.append(SqlText[i]);
            if (i == 2) {
               IDVariant AddWC = new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
               if (AddWC.stringValue().length() > 0) {
                  if (SqlText[i].length() == 0)  SQL.append(" where ");
                  else SQL.append(" and ");
                  SQL.append(AddWC);
               }
            }
         }
      }
      SQLStmt.set(new IDVariant(SQL.toString()));
   }

   public void InternalValidate(int Reason, IDVariant bError) {
      MDOInit.InternalValidate(this, Reason, bError);
   }

   public String GetDBExpr(int PropIdx) {
// Override to compute custom SQL Statements
      return(super.GetDBExpr(PropIdx));
   }

//////////////////////////////////////////////////////////////////////////
// Static Factory Method
   public static Configuration CreateConfiguration() {
// Generic Class Factory Method
      return (Configuration.CreateConfiguration(null, null));
   }

   public static Configuration CreateConfiguration(Object mainfrm, Object imdb) {
// Factory Method based on CurrentApp and DApp DArtifact
      return (Configuration.CreateConfiguration(mainfrm, imdb, null));
   }

   /**
    * Resolution order: with no ClassName it constructs directly. Otherwise it uses mainfrm, or
    * mainfrmCF if mainfrm is null, to reach the application. For example, ClassName "Comp.MyConf"
    * asks component "Comp" for document "MyConf". An unknown component adds an error message and
    * returns null, and with no frame at all the result is also null.
    */
   public static Configuration CreateConfiguration(Object mainfrm, Object imdb, Object mainfrmCF) {
// Factory Method based on CurrentApp and DApp DArtifact
      Configuration newobj = null;
      if (ClassName == null)
         newobj = new Configuration((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      else {
         if (mainfrm == null)
            mainfrm = mainfrmCF;
         if (mainfrm != null) {
      		IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
            if (ClassName.lastIndexOf('.') == -1)
      		   newobj = (Configuration) app.CreateDocument(ClassName);
            else {
               String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
               WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null)
         		   newobj = (Configuration) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
               else {
                  app.getDTTObj().AddMsg(1,"",191,"CreateConfiguration","Can't find component "+CompNameSpace+" while handling Configuration class factory");
                  app.getDTTObj().AddParameter("","","ClassName",ClassName);
               }
            }
         }
      }
      return (newobj);
   }

   /**
    * Synchronized so factory calls see a complete assignment; the new name applies to every later
    * CreateConfiguration call.
    */
   public static synchronized void SetClassName(String cn) {
// Use this method to redefine the concrete class used for ADO factory
      ClassName = cn;
   }
 
   /**
    * Writes into the shared static metadata, so the concept changes for every instance; it locks
    * on the property object to serialize concurrent writers.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
// Set property concept

      DOMDObj MD = GetDOMD_Configuration();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      synchronized(MPR) {
         MPR.Concept = Concept.stringValue();
      }
   }

   /**
    * OnShow may rewrite the form name; an empty name means no form is opened and null is returned.
    */
   public WebForm Show(int OpenAs) {
// Opens the detailed form that implements UI for the content of this object
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0)
         return (WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this));
      else 
         return null;
   }

   public static boolean IsMyInstance(Object obj) {
// Returns True or False based on the obj class
      return (obj instanceof Configuration);
   }

   /**
    * Without FullName, the package prefix is stripped when the class has one, so
    * "VelleNex.Configuration" becomes "Configuration".
    */
   public static String GetClassName(boolean FullName) {
// Returns the class name
      return (FullName ? Configuration.class.getName() : (Glb.ClassWithPackage(Configuration.class) ? Configuration.class.getName().substring(Configuration.class.getPackage().getName().length()+1) : Configuration.class.getName()));
   }

///IS:EVENT:OnDuplicate_BEGIN
   public void OnDuplicate(IDDocument SourceDocument) {
//   Called only after a successful Duplicate
      super.OnDuplicate(SourceDocument);
   }

///IS:EVENT:OnDuplicate_END

///IS:EVENT:OnGetNamedPropertyValue_BEGIN
   public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
//   Called for named properties not belonging to this DDAppObject
      super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
   }

///IS:EVENT:OnGetNamedPropertyValue_END

///AWB:Declare Global                   Global Function getConfiguration(MainFrm: MyWebEntryPoint ,IMDB: IMDBObj ) As  Configuration
   public static Configuration getConfiguration(MyWebEntryPoint MainFrm ,IMDBObj IMDB )  {
 StringBuffer l_AWBStackRefInfo = new StringBuffer();int AWBTransCount = 0;int AWBReturnStatus = 0;
try { 
  AWBTransCount = 0;
  Configuration C = null;
  // The style id is assigned before the load is attempted; load exceptions are swallowed so the
  // Loaded check below decides what happens next.
  C = (Configuration) new Configuration(MainFrm , IMDB);
  ((Configuration) C).setSTYLEID(new IDVariant("QsurveyConfiguration"));
  try {
      C.LoadFromDB();
  }
  catch(Exception e) {
  }
  // When nothing was loaded, the record is initialized through Init and owned by the logged user's
  // id; it is returned unsaved.
  if(!(C.Loaded())) {
    C.Init();
    ((Configuration) C).setMAINID(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER.getIDUTENTE());
  }
  return (Configuration) C;
} catch(Exception _e) {
  // Any other failure is reported through the frame's error object and yields null.
  MainFrm.ErrObj.ProcError("Configuration", "getConfiguration", _e);
return null;}

  }

///AWB:Declare Global                   Global Function getLogOffURL(MainFrm: MyWebEntryPoint ,IMDB: IMDBObj ) As IDVariant
   public static IDVariant getLogOffURL(MyWebEntryPoint MainFrm ,IMDBObj IMDB )  {
 StringBuffer l_AWBStackRefInfo = new StringBuffer();int AWBTransCount = 0;int AWBReturnStatus = 0;
try { 
  AWBTransCount = 0;
  Configuration C = null;
  C = (Configuration)  Configuration.getConfiguration(MainFrm , IMDB);
  IDVariant v_LOGOFFURL = null;
  // Looks up the key CF_REDIRECT_ADDRESS, the same key getSpecPropertyValue recognizes, through
  // the translation engine with this configuration.
  v_LOGOFFURL = (IDVariant) TranslatorEngine.GetTranslation(C , new IDVariant("CF_REDIRECT_ADDRESS") , MainFrm , IMDB);
  return (IDVariant)v_LOGOFFURL;
} catch(Exception _e) {
  MainFrm.ErrObj.ProcError("Configuration", "getLogOffURL", _e);
return new IDVariant();}

  }

///////MDO_METHOD///////START:MethodDeclaration: <getSpecPropertyValue>
/////////////////////////////////////////////////////////////////////////////////////
// Method Name: getSpecPropertyValue
// Description:  Use this method to get specific configuration values
//
// Parameters:
//	specificProperty (IN PARAMETER) as IDVariant
//
// Return Value:	IDVariant
//	PROPERTVALUE as IDVariant
/////////////////////////////////////////////////////////////////////////////////////
   public IDVariant getSpecPropertyValue(IDVariant specificProperty ) {
      StringBuffer l_AWBStackRefInfo = new StringBuffer();
      int AWBTransCount = 0;
      int AWBReturnStatus = 0;

      try {
         AWBTransCount = 0;
         IDVariant v_PROPERTVALUE  = new IDVariant(0, 5);

         // Only CF_REDIRECT_ADDRESS is recognized; any other key returns the default variant built
         // above.
         if (specificProperty.equals(new IDVariant("CF_REDIRECT_ADDRESS"), true)) {
            v_PROPERTVALUE = new IDVariant(this.getREDIREADDRES());
         } // end if         

         return (IDVariant)v_PROPERTVALUE;

      } catch (Exception _e) {
         ((MyWebEntryPoint)MainFrm).ErrObj.ProcError("Configuration", "getSpecPropertyValue", _e);
         return new IDVariant();
      } // end of try/catch 
   } // end of getSpecPropertyValue

///////MDO_METHOD///////END:MethodDeclaration.

///////MDO_METHOD///////START:MethodDeclaration: <getAllowedLanguages>
/////////////////////////////////////////////////////////////////////////////////////
// Method Name: getAllowedLanguages
//
// Return Value:	IDMap
//	ALLOWELANGUA as IDMap
/////////////////////////////////////////////////////////////////////////////////////
   public IDMap getAllowedLanguages() {
      StringBuffer l_AWBStackRefInfo = new StringBuffer();
      int AWBTransCount = 0;
      int AWBReturnStatus = 0;

      try {
         AWBTransCount = 0;

         // Returns the live map rather than a copy, so a caller's edits are what BeforeSave
         // serializes next.
         return (IDMap)this.ALLOWELANGUA;

      } catch (Exception _e) {
         ((MyWebEntryPoint)MainFrm).ErrObj.ProcError("Configuration", "getAllowedLanguages", _e);
         return null;
      } // end of try/catch 
   } // end of getAllowedLanguages

///////MDO_METHOD///////END:MethodDeclaration.

///////MDO_METHOD///////START:MethodDeclaration: <initAllowedLanguages>
/////////////////////////////////////////////////////////////////////////////////////
// Method Name: initAllowedLanguages
//
// Return Value:	int
//	0 as int
/////////////////////////////////////////////////////////////////////////////////////
   public int initAllowedLanguages() {
      StringBuffer l_AWBStackRefInfo = new StringBuffer();
      int AWBTransCount = 0;
      int AWBReturnStatus = 0;

      try {
         AWBTransCount = 0;

         // Replaces the map with a new one in which all five codes are set to -1, meaning enabled.
         this.ALLOWELANGUA = (IDMap)new IDMap();
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("SPA"), new IDVariant(-1L));
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("ENG"), new IDVariant(-1L));
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("ITA"), new IDVariant(-1L));
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("GER"), new IDVariant(-1L));
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("FRA"), new IDVariant(-1L));

         return (int)0;

      } catch (Exception _e) {
         ((MyWebEntryPoint)MainFrm).ErrObj.ProcError("Configuration", "initAllowedLanguages", _e);
         return (int)-1;
      } // end of try/catch 
   } // end of initAllowedLanguages

///////MDO_METHOD///////END:MethodDeclaration.

///////MDO_METHOD///////START:MethodDeclaration: <updateAllowedLanguages>
/////////////////////////////////////////////////////////////////////////////////////
// Method Name: updateAllowedLanguages
//
// Parameters:
//	spanish (IN PARAMETER) as IDVariant
//	italian (IN PARAMETER) as IDVariant
//	english (IN PARAMETER) as IDVariant
//	german (IN PARAMETER) as IDVariant
//	french (IN PARAMETER) as IDVariant
//
// Return Value:	int
//	0 as int
/////////////////////////////////////////////////////////////////////////////////////
   public int updateAllowedLanguages(IDVariant spanish ,IDVariant italian ,IDVariant english ,IDVariant german ,IDVariant french ) {
      StringBuffer l_AWBStackRefInfo = new StringBuffer();
      int AWBTransCount = 0;
      int AWBReturnStatus = 0;

      try {
         AWBTransCount = 0;

         // Updates the existing map in place and stores each argument as given; only values equal
         // to -1 later count as enabled.
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("SPA"), spanish);
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("ITA"), italian);
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("ENG"), english);
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("GER"), german);
         this.ALLOWELANGUA.set_Value((IDVariant)new IDVariant("FRA"), french);

         return (int)0;

      } catch (Exception _e) {
         ((MyWebEntryPoint)MainFrm).ErrObj.ProcError("Configuration", "updateAllowedLanguages", _e);
         return (int)-1;
      } // end of try/catch 
   } // end of updateAllowedLanguages

///////MDO_METHOD///////END:MethodDeclaration.

///AWB:Declare Global                   Global Function atLeastOneAvailableLanguage(MainFrm: MyWebEntryPoint ,IMDB: IMDBObj ) As boolean
   public static boolean atLeastOneAvailableLanguage(MyWebEntryPoint MainFrm ,IMDBObj IMDB )  {
 StringBuffer l_AWBStackRefInfo = new StringBuffer();int AWBTransCount = 0;int AWBReturnStatus = 0;
try { 
  AWBTransCount = 0;
  Configuration v_CONF = null;
  v_CONF = (Configuration)  Configuration.getConfiguration(MainFrm , IMDB);
  IDMap v_ALLOWELANGUA = null;
  v_ALLOWELANGUA = (IDMap) v_CONF.getAllowedLanguages();
  // Counts the entries whose value equals -1. For example, SPA=-1, ENG=0, ITA=-1 gives 2, so the
  // result is true; all zeros give 0 and false. Any failure, including a null configuration, is
  // reported and returns false.
  IDVariant v_ALLOLANGCOUN = new IDVariant(0, 1);
  IDArray v_IDA = null;
  v_IDA = (IDArray) v_ALLOWELANGUA.GetKeys();
  // count the languages flagged as enabled (-1)
   for ( IDVariant I = new IDVariant(0, 1) ;  ((I.compareTo( new IDVariant(v_IDA.Size()) ,true) < 0)) ; I = IDL.Add( I, new IDVariant(1L ) ))       {
    if((v_ALLOWELANGUA.get_Value(v_IDA.get_Value(I))).equals((IDVariant)new IDVariant(-1L) ,true))
      v_ALLOLANGCOUN = (IDVariant) IDL.Add( v_ALLOLANGCOUN, new IDVariant(1L ) );
  } // end for
  return (boolean)((v_ALLOLANGCOUN.compareTo( new IDVariant(1L ) ,true) >= 0));
} catch(Exception _e) {
  MainFrm.ErrObj.ProcError("Configuration", "atLeastOneAvailableLanguage", _e);
return false;}

  }

   /**
    * Works only in phase 0. Exceptions are rethrown as RuntimeException instead of being reported,
    * so a failure here propagates to the save caller.
    */
   public  void BeforeSave(IDVariant Skip ,IDVariant Cancel ,IDVariant Phase ) {
 StringBuffer l_AWBStackRefInfo = new StringBuffer();int AWBTransCount = 0;int AWBReturnStatus = 0;
 try{
  AWBTransCount = 0;
// if
   if((Phase).equals((IDVariant)new IDVariant(0L) ,true)) {// then1

        // Stores the flag as -1 or 0 rather than as a boolean, so AfterLoad's setSHOWUSERINFO
        // receives the same encoding that the metadata domain accepts.
        INFO.set_Value(new IDVariant("showUserInformation"), getSHOWUSERINFO().booleanValue() ? new IDVariant(-1L) : new IDVariant(0L));
        INFO.set_Object(new IDVariant("allowedLanguages"), this.ALLOWELANGUA);

        if (INFO != null && new IDVariant(INFO.Size()).compareTo(new IDVariant(0L), true) > 0) {
          // Overwrites any PRIVATEDATA content with the JSON of INFO, which holds both keys at
          // this point.
          setPRIVATEDATA(new IDVariant(IDL.JSON_Stringify(INFO)));
        }; // end if           
        // The redirect address travels in the inherited DETAIL field; AfterLoad copies it back
        // unconditionally.
        setDETAIL(new IDVariant(this.getREDIREADDRES()));

  }
} catch(Exception _e) {
  throw new RuntimeException ("BeforeSave - " + _e.getMessage(), _e);
}} // end method

   /**
    * Parses PRIVATEDATA only when it is non-empty and Find reports a "{"; otherwise the flag
    * defaults to -1 and the language map keeps its previous contents. If the parsed data has no
    * allowedLanguages map, or an empty one, all five languages are enabled. Errors are reported
    * and swallowed.
    */
   public  void AfterLoad(IDVariant AlreadyLoaded ,IDArray LoadedCollections ) {
 StringBuffer l_AWBStackRefInfo = new StringBuffer();int AWBTransCount = 0;int AWBReturnStatus = 0;
try { 
  AWBTransCount = 0;
  IDVariant v_ORIGPRIVDATA = null;
  v_ORIGPRIVDATA = new IDVariant(super.getPRIVATEDATA());

  // if+then+[else]
   if( ( (v_ORIGPRIVDATA.compareTo( new IDVariant("") ,true) != 0)) && ( (IDL.Find( v_ORIGPRIVDATA, new IDVariant("{" ) ).compareTo( new IDVariant(0L ) ,true) > 0)) )  {
    INFO = (IDMap) IDL.JSON_Parse(v_ORIGPRIVDATA.stringValue());
    setSHOWUSERINFO(INFO.get_Value(new IDVariant("showUserInformation")));
    this.ALLOWELANGUA = (IDMap) INFO.get_Object(new IDVariant("allowedLanguages"));
    if((this.ALLOWELANGUA == null) || (new IDVariant(this.ALLOWELANGUA.Size()).equals((IDVariant)new IDVariant(0L) ,true)))         
      initAllowedLanguages();
  }  else {
      setSHOWUSERINFO(new IDVariant(-1L));     
  }// end if
  // Runs in both branches, so the redirect address always mirrors DETAIL after a load.
  setREDIREADDRES(new IDVariant(super.getDETAIL()));
} catch(Exception _e) {
  MainFrm.ErrObj.ProcError("Configuration", "AfterLoad", _e);
}} // end method

//////////////////////////////////////////////////////////////////
/**
* Documento Business Object - OnInit
* <p>
* This method sets document defaults. 
*/
//////////////////////////////////////////////////////////////////
   public void OnInit() {
      StringBuffer l_AWBStackRefInfo = new StringBuffer();
      int AWBTransCount = 0;
      int AWBReturnStatus = 0;

      try {
         AWBTransCount = 0;
         super.OnInit();
         
         this.setGUID(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())));
         
         this.setDATE(IDL.Today());
         
         this.setKORDID(new IDVariant(7L));
         
         this.setDESCRIPTION(new IDVariant("configurazione QSurvey"));
         
         this.setREDIREADDRES(new IDVariant("???"));
         
         QappWeb v_QW = null;
         // Finds the application record by the name held in the core frame's QAPPWEB, so OnInit
         // needs an attached frame whose core objects are already set up.
         v_QW = (QappWeb)QappWeb.getQappWeb(MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME() , MainFrm.QappCoreObject.MainFrm , MainFrm.QappCoreObject.IMDB);
         this.setIDAPPLICAZIO((IDVariant) v_QW.getID());
         
         this.setSTYLEID(new IDVariant("QsurveyConfiguration"));
      } catch (Exception _e) {
         ((MyWebEntryPoint)MainFrm).ErrObj.ProcError("Configuration", "OnInit", _e);
      } // end of try/catch 
   } // end of OnInit
////////// End of Initialization Method ///////////


}
