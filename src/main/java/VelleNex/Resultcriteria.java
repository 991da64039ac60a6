/*
 * Represents one result criterion of a survey template: a band of scores from Min to Max with a
 * description, notes, color, decision link and template value, stored as a row of
 * QSU_RESULT_CRITERIA. Property values sit in the inherited variant array and are read and written
 * by index through the typed getters and setters. A single static metadata object, built lazily,
 * maps those indices to columns, foreign keys and defaults. SetMainFrm must bind a main frame and
 * in-memory database before the event handlers run, because they reach the error handler, doc
 * helper and database through that frame. Validation checks each criterion's own bounds, then
 * checks across all criteria of the same template that bands neither overlap nor leave gaps
 * between 1 and 100. A changed description makes every edition of the owning template update its
 * data.
 */
package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.is.Glb;

import java.util.LinkedList;

public class Resultcriteria extends IDDocument
{
 /**
  * Set only by SetMainFrm and never replaced once assigned; the event handlers dereference it
  * without a null check, so they need a bound document.
  */
 private MyWebEntryPoint MainFrm;
 /**
  * SetMainFrm replaces this in-memory database handle only when the new one reports a larger
  * DBSize than the current one.
  */
 private com.progamma.IMDBObj IMDB;
 /**
  * Class-factory override written by SetClassName; while it is null, CreateResultcriteria
  * constructs this class directly.
  */
 private static String ClassName= null;
 /**
  * One-based property indices shared by the getters, setters, SetPropByIndex and the SetProp
  * positions in the metadata, so moving one means moving its metadata entry too.
  */
 public static int RESULTCRITER_ID=1;
 public static int RESULTCRITER_SURVEYTEMPID=2;
 public static int RESULTCRITER_MIN=3;
 public static int RESULTCRITER_MAX=4;
 public static int RESULTCRITER_DESCRIPTION=5;
 public static int RESULTCRITER_NOTES=6;
 public static int RESULTCRITER_COLOR=7;
 public static int RESULTCRITER_RESULDECISID=8;
 public static int RESULTCRITER_TEMPLATE=9;
 /**
  * Together with BASE_VARS this sizes the variant array that SetMainFrm allocates: 9 + 0 gives 9
  * slots.
  */
 public static int MAX_VARS=9;
 public static int BASE_VARS=0;
 public static int BASE_COLLS=0;
 /**
  * Metadata shared by every instance; GetDOMD_Resultcriteria fills it on its first call and
  * returns the same object afterwards.
  */
 private static com.progamma.doc.DOMDObj MDOResultcriteria= null;
 //---Static methods only for documents
 public static void ImdbInit(com.progamma.IMDBObj IMDB) {
 }
 //--Property Get Methods
 public com.progamma.IDVariant getID(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_ID);}
 public com.progamma.IDVariant getSURVEYTEMPID(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_SURVEYTEMPID);}
 public com.progamma.IDVariant getMIN(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_MIN);}
 public com.progamma.IDVariant getMAX(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_MAX);}
 public com.progamma.IDVariant getDESCRIPTION(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_DESCRIPTION);}
 public com.progamma.IDVariant getNOTES(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_NOTES);}
 public com.progamma.IDVariant getCOLOR(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_COLOR);}
 public com.progamma.IDVariant getRESULDECISID(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_RESULDECISID);}
 public com.progamma.IDVariant getTEMPLATE(){return (com.progamma.IDVariant) GetPropDirect(RESULTCRITER_TEMPLATE);}
 //---Property Set Methods
 public void setID( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_ID, NewValue, false);}
 public void setSURVEYTEMPID( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_SURVEYTEMPID, NewValue, false);}
 public void setMIN( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_MIN, NewValue, false);}
 public void setMAX( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_MAX, NewValue, false);}
 public void setDESCRIPTION( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_DESCRIPTION, NewValue, false);}
 public void setNOTES( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_NOTES, NewValue, false);}
 public void setCOLOR( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_COLOR, NewValue, false);}
 public void setRESULDECISID( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_RESULDECISID, NewValue, false);}
 public void setTEMPLATE( com.progamma.IDVariant NewValue ){ ChangePropDirect(RESULTCRITER_TEMPLATE, NewValue, false);}
 //---Construction/destruction
 public  Resultcriteria() {
 }
 /**
  * With a null frame the document stays unbound, and SetMainFrm must be called before any handler
  * that touches MainFrm.
  */
 public  Resultcriteria(MyWebEntryPoint w, com.progamma.IMDBObj imdb) {
  if (w != null) SetMainFrm(w,imdb);
 }
 /**
  * Binds the document to a frame and database, allocates storage on the first binding and passes
  * the binding down to child collections before the base class records it.
  */
 public void SetMainFrm(Object mainfrm, Object imdb) {
    // Example: on the first binding IMDB is null, so this is true; a later call with a database
    // whose DBSize is equal or smaller gives false, and the whole block is skipped once MainFrm is
    // set.
    boolean IMDBChanged= (imdb!=null && (IMDB==null || ((com.progamma.IMDBObj) imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm==null || IMDBChanged) {
       // Only the first frame is kept; a later rebind to a larger database keeps the original
       // frame.
       if  (MainFrm == null) MainFrm= (MyWebEntryPoint) mainfrm;
       IMDB= (com.progamma.IMDBObj) imdb;
       // Storage allocation and MyMDOInit initialization happen once per instance, even when the
       // document is rebound to a larger database.
       if (aVars == null) {
          aVars= new IDVariant[MAX_VARS +BASE_VARS];
          MyMDOInit.Initialize(this);
       }
       // Each child collection gets the same frame and database; the metadata built below declares
       // zero collections, so for this class the loop finds none.
       com.progamma.doc.DOMDObj MD= GetMD();
       for (int i=1;i<=MD.GetNumColl();i++) {
	com.progamma.doc.IDCollection c= GetCollByIndex(i);
	c.set_MainFrm(MainFrm);
	c.set_imdb(imdb);
       }
       // The base class is bound last, after storage and collections are ready.
       super.SetMainFrm(mainfrm, imdb);
    }
 }
 public Object GetMainFrm() {
    return MainFrm;
 }
 public com.progamma.doc.IDDocHelper GetDocHelper() {
    if (MainFrm!=null) return MainFrm.DocHelper;
    return null;
 }
 public Object GetIMDB() {
    return IMDB;
 }
 public void RefreshUI() {
   if (MainFrm != null)
	MainFrm.set_RefreshUI(true);
 }
 public LinkedList GetModifiedList() {
   if (MainFrm!=null) return MainFrm.DOModifiedList;
   return null;
 }
 public java.util.HashMap GetSchemaCache() {
   if (MainFrm!=null) return MainFrm.SchemaCache;
	 return null;
 }
 /**
  * Open true asks the frame's custom object for DBO(), false for GetDB(); any exception, including
  * the NullPointerException thrown when MainFrm is unset, falls back to the base class connection.
  */
 public IDConnection GetDBObj(boolean Open) {
   try {
    return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    }
   catch(Exception e) {
    return super.GetDBObj(Open);
   }
 }
 //--------- Metadata
 public static synchronized DOMDObj GetDOMD_Resultcriteria(){
  if (MDOResultcriteria != null) return MDOResultcriteria;
  com.progamma.doc.DOMDObj MD;
  com.progamma.doc.DOMDProp MDP;
  com.progamma.doc.DOMDLinkedDoc DOC;
  // The static is assigned before the properties are filled, but other callers can only read it
  // through this synchronized method, so they see it only after it is complete.
  MD= MDOResultcriteria= new DOMDObj();
  MD.ObjTag= "Resultcriteria";
  MD.ObjGUID= "784337D9-DBEA-4ACB-86E3-279D3D64A0C6";
  MD.UIName= "Criteria";
  MD.Services= 513;
  MD.BaseProps= 0;
  MD.BaseOtherProps= 0;
  MD.BaseColls= 0;
  MD.FastResync= true;
  MD.DBCode= "QSU_RESULT_CRITERIA";
  MD.DBSchema= "..";
  MD.SequenceCode= "QSU_RESULT_CRITERIA_$F";
  MD.DBType= 256;
  // The three queries test that the row's own key, the linked template and the linked decision
  // exist; their ~~...~~ placeholders match the Name values given to properties 1, 2 and 8.
  MD.AddQuery("82998CEF-D674-4934-A02D-8CB72D93F274","Resultcriteria_PK","select 1 from QSU_RESULT_CRITERIA where RESULTCRITID=~~ID~~","",1);
  MD.AddQuery("C99784C0-1E10-4F63-A9C5-E2C79C4125C4","Resultcriteria_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate§",3);
  MD.AddQuery("78339B30-C030-4C5F-AE63-6DE10E3247C6","Resultcriteria_Decision","select 1 from QSU_DECISIONS where DECISIONID=~~DecisionID~~","Decision§",3);
  // The count matches MAX_VARS, and the SetProp positions 1 to 9 below follow the RESULTCRITER_
  // constants.
  MD.SetNumProp(9);
  MD.SetNumOtherProp(0);
  MDP= new DOMDProp();
  MD.SetProp(1, MDP);
  MDP.Index= 1;
  MDP.ObjTag= "ID";
  MDP.Name= "ID";
  MDP.UIName= "ID";
  MDP.Description="primary key of table Questions";
  MDP.GUID="ED37A4CF-D7C7-4C52-94AB-24E39EE5B4A5";
  MDP.Visible= true;
  MDP.Concept="DO_ID";
  MDP.DataType= 12;
  MDP.MaxLength= 20;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTCRITID";
  MDP.PK= true;
  MDP.Nullable= false;
  MDP= new DOMDProp();
  MD.SetProp(2, MDP);
  MDP.Index= 2;
  MDP.ObjTag= "SURVEYTEMPID";
  MDP.Name= "SurveytemplateID";
  MDP.UIName= "ID";
  MDP.Description="primary key of Survey Templates";
  MDP.GUID="6FE8E088-95E0-4CF7-919E-7AF89CFDD9D6";
  MDP.Visible= true;
  MDP.Concept="DO_ID";
  MDP.DataType= 12;
  MDP.MaxLength= 20;
  MDP.vScale= 0;
  // Links property 2 to the Surveytemplate document, pairing that document's ID index with
  // SURVEYTEMPID.
  DOC= new DOMDLinkedDoc("Surveytemplate",1);
  MDP.LinkedDoc= DOC;
  DOC.SetName("Surveytemplate");
  DOC.SetLinkedProp(0, Surveytemplate.SURVEYTEMPLA_ID, RESULTCRITER_SURVEYTEMPID);
  MDP.DBCode= "RESULSURVEID";
  MDP.FK= true;
  MDP.Nullable= false;
  MDP= new DOMDProp();
  MD.SetProp(3, MDP);
  MDP.Index= 3;
  MDP.ObjTag= "MIN";
  MDP.Name= "Min";
  MDP.UIName= "Min";
  MDP.Description="Min criteria value";
  MDP.GUID="358D93A8-F4E8-4EA4-876B-DF82E01EA8F8";
  MDP.Visible= true;
  MDP.DataType= 1;
  MDP.MaxLength= 9;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTCRIMIN";
  MDP.Nullable= false;
  MDP= new DOMDProp();
  MD.SetProp(4, MDP);
  MDP.Index= 4;
  MDP.ObjTag= "MAX";
  MDP.Name= "Max";
  MDP.UIName= "Max";
  MDP.Description="Max criteria value";
  MDP.GUID="4F872BC3-3D33-42C0-ACEE-0B2AE36A7C38";
  MDP.Visible= true;
  MDP.DataType= 1;
  MDP.MaxLength= 9;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTCRIMAX";
  MDP.Nullable= false;
  MDP= new DOMDProp();
  MD.SetProp(5, MDP);
  MDP.Index= 5;
  MDP.ObjTag= "DESCRIPTION";
  MDP.Name= "Description";
  MDP.UIName= "Description";
  MDP.Description="Description  of criteria";
  MDP.GUID="17B37739-43E0-4259-9444-D4761A4AD9F8";
  MDP.Visible= true;
  MDP.DataType= 5;
  MDP.MaxLength= 100;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTDESCRI";
  MDP.Nullable= false;
  MDP.DescribeRow= true;
  MDP= new DOMDProp();
  MD.SetProp(6, MDP);
  MDP.Index= 6;
  MDP.ObjTag= "NOTES";
  MDP.Name= "Notes";
  MDP.UIName= "Notes";
  MDP.Description="Notes";
  MDP.GUID="A9C32C13-D387-4ED7-9321-3B71B327528A";
  MDP.Visible= true;
  MDP.DataType= 5;
  MDP.MaxLength= 250;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTCNOTES";
  MDP= new DOMDProp();
  MD.SetProp(7, MDP);
  MDP.Index= 7;
  MDP.ObjTag= "COLOR";
  MDP.Name= "Color";
  MDP.UIName= "Colore";
  MDP.GUID="45A1C448-D61D-433F-94D3-A757E02C1A77";
  MDP.Visible= true;
  MDP.DataType= 1;
  MDP.MaxLength= 9;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTCCOLOR";
  MDP.Nullable= false;
  // HasDefault pairs with InitDefaults, which sets COLOR to 0.
  MDP.HasDefault= true;
  MDP= new DOMDProp();
  MD.SetProp(8, MDP);
  MDP.Index= 8;
  MDP.ObjTag= "RESULDECISID";
  MDP.Name= "DecisionID";
  MDP.UIName= "ID";
  MDP.Description="primary key of table Questions";
  MDP.GUID="AF7CA927-C3BF-469A-A401-61C52C0025E9";
  MDP.Visible= true;
  MDP.Concept="DO_ID";
  MDP.DataType= 12;
  MDP.MaxLength= 20;
  MDP.vScale= 0;
  // Links property 8 to the Decision document in the same way; unlike SURVEYTEMPID, this foreign
  // key leaves Nullable unset.
  DOC= new DOMDLinkedDoc("Decision",1);
  MDP.LinkedDoc= DOC;
  DOC.SetName("Decision");
  DOC.SetLinkedProp(0, Decision.DECISION_ID, RESULTCRITER_RESULDECISID);
  MDP.DBCode= "RESULDECISID";
  MDP.FK= true;
  MDP= new DOMDProp();
  MD.SetProp(9, MDP);
  MDP.Index= 9;
  MDP.ObjTag= "TEMPLATE";
  MDP.Name= "Template";
  MDP.UIName= "Template";
  MDP.GUID="A7F92756-F90F-4297-AD63-7C7A73772D0A";
  MDP.Visible= true;
  MDP.Concept="DO_TEMPLATE";
  MDP.Domain= "\"true\",\"-1\",\"false\",\"0\"";
  MDP.DataType= 1;
  MDP.MaxLength= 9;
  MDP.vScale= 0;
  MDP.DBCode= "RESULTTEMPLA";
  MDP.Nullable= false;
  // HasDefault pairs with InitDefaults, which sets TEMPLATE to 0.
  MDP.HasDefault= true;
  MD.SetNumColl(0);
  // Marks property 1, ID, as the index that identifies the document.
  MD.DocIDIdx= 1;
  return MD;
 }
 /**
  * Hands the shared metadata to IOTConnector.InitMetadata with the current frame on every call,
  * and only then returns it.
  */
 public com.progamma.doc.DOMDObj GetMD(){
   com.progamma.doc.DOMDObj md=  GetDOMD_Resultcriteria();
   com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(),md);
   return md;
  }
  public com.progamma.doc.DOMDObj GetMD(String ClassName) {
   try {
    return MyMDOInit.GetMetaData(ClassName);
   }
   catch(Exception e) {
    System.err.println("[Resultcriteria.GetMD] Exception while computing MetaData: "+ e);
    return null;
   }
  }
  /**
   * Looks up the class through MyMDOInit first and falls back to the frame's factory, then binds
   * the result to this document's frame and database.
   */
  public com.progamma.doc.IDDocument CreateDocument(String ClassName) {
   try {
    com.progamma.doc.IDDocument d=
       MyMDOInit.CreateDocument(ClassName);
    if (d==null && MainFrm!=null) {
     d=  MainFrm.CreateDocument(ClassName);
    }
    // If neither source produced a document, this call throws; the catch logs the error and
    // returns null.
    d.SetMainFrm(MainFrm,IMDB);
    return d;
   }
   catch(Exception e) {
    System.err.println("[Resultcriteria.CreateDocument] Exception while creating document: "+ e);
    return null;
   }
  }
 /**
  * Sets the two properties marked HasDefault in the metadata to 0 before the base class applies
  * its own defaults.
  */
 public void InitDefaults() {
  setCOLOR(new com.progamma.IDVariant(0L));
  setTEMPLATE(new com.progamma.IDVariant(0L));
  super.InitDefaults();
 }
 /**
  * Defaults must be in place before MDOInit.Init runs on the document.
  */
 public void Init() throws Exception {
  InitDefaults();
  com.progamma.doc.MDOInit.Init(this);
 }
 //--------- Document specific methods
 public void SetPropByIndex(int Idx, com.progamma.IDVariant NewValue) {
  if (Idx == RESULTCRITER_ID) setID(NewValue);
  else if (Idx == RESULTCRITER_SURVEYTEMPID) setSURVEYTEMPID(NewValue);
  else if (Idx == RESULTCRITER_MIN) setMIN(NewValue);
  else if (Idx == RESULTCRITER_MAX) setMAX(NewValue);
  else if (Idx == RESULTCRITER_DESCRIPTION) setDESCRIPTION(NewValue);
  else if (Idx == RESULTCRITER_NOTES) setNOTES(NewValue);
  else if (Idx == RESULTCRITER_COLOR) setCOLOR(NewValue);
  else if (Idx == RESULTCRITER_RESULDECISID) setRESULDECISID(NewValue);
  else if (Idx == RESULTCRITER_TEMPLATE) setTEMPLATE(NewValue);
  else super.SetPropByIndex(Idx,NewValue);
 }
 //-----------Other properties (internal ones)
 public Object GetOtherPropByIndex (int Idx) {
    return super.GetOtherPropByIndex(Idx);
 }
 public void SetOtherPropByIndex (int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx,NewValue);
 }
 //-----------Access to collections
 public com.progamma.doc.IDCollection GetCollByIndex(int Idx) {
  return super.GetCollByIndex(Idx);
 }
 public void GetMasterQuery(String[] SqlText, com.progamma.IDVariant MasterTableAlias,LinkedList ColAssignment) {
    return;
 }
 public void GetValueSource(com.progamma.IDVariant SQLStmt,LinkedList ColAssignment, com.progamma.doc.IDCollection Coll,com.progamma.doc.IDDocument DummyDoc) {
   String[] SqlText= new String[6];
   if (SqlText[0] == null) {super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);return;}
   StringBuffer SQL = new StringBuffer();
   for (int i=0;i<6;i++)
     if (SqlText[i] != null) {
       SQL.append(SqlText[i]);
       if(i==2) {
         com.progamma.IDVariant AddWC= new com.progamma.IDVariant();;
         DummyDoc.OnSQLQuery(new com.progamma.IDVariant(SQL.toString()),new com.progamma.IDVariant(2L),AddWC);
         if(AddWC.stringValue().length()>0) {
           if (SqlText[i].length()==0) SQL.append(" where ");
           else SQL.append(" and ");
           SQL.append(AddWC);
         }
       }
     }
   SQLStmt.set(new com.progamma.IDVariant(SQL.toString()));
 }
 //-----------Other Methods
 public void InternalValidate(int Reason, com.progamma.IDVariant bError) {
  // Validation by reason code is handed entirely to MDOInit.
  com.progamma.doc.MDOInit.InternalValidate(this,Reason, bError);
 }
 public String GetDBExpr(int PropIdx) {
  return "";
 }
 public static Resultcriteria CreateResultcriteria() {return CreateResultcriteria(null,null);}
 public static Resultcriteria CreateResultcriteria(Object mainfrm,Object imdb) {return CreateResultcriteria(mainfrm,imdb,null);}

 /**
  * Class factory: with no ClassName it builds this class directly; otherwise it asks the
  * application or a component to build the named subclass, and it returns null when no frame is
  * available.
  */
 public static Resultcriteria CreateResultcriteria(Object mainfrm,Object imdb,Object mainfrmCF) {
   Resultcriteria newobj= null;
   if (ClassName==null) {newobj=  new Resultcriteria((MyWebEntryPoint) mainfrm,(com.progamma.IMDBObj) imdb);}
   else {
    // mainfrmCF stands in only when no primary frame was passed.
    if(mainfrm==null) mainfrm= mainfrmCF;
    if (mainfrm != null) {
       com.progamma.IWebEntryPoint app=  ((com.progamma.IWebEntryPoint) mainfrm).GetApplication();
       // An unqualified name is created by the application itself. For "Comp.MyCriteria" the part
       // before the last dot, "Comp", selects the component and "MyCriteria" is the class it
       // creates; the cast requires a Resultcriteria subclass.
       if(ClassName.lastIndexOf('.') == -1)
         newobj= (Resultcriteria) app.CreateDocument(ClassName);
       else {
         String CompNameSpace =  ClassName.substring(0,ClassName.lastIndexOf('.'));
         com.progamma.is.WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
         if (cmp != null) {
           newobj= (Resultcriteria) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
         }
         else {
           // A missing component is reported as message 191 with the class name attached, and the
           // method returns null.
           app.getDTTObj().AddMsg(1,"",191,"CreateResultcriteria","Can't find component "+ CompNameSpace+" while handling Resultcriteria class factory");
           app.getDTTObj().AddParameter("","","ClassName",ClassName);
         }
       }
    }
   }
   return newobj;
 }
 /**
  * Synchronized so that a new factory name is published under the class lock.
  */
 public static synchronized void SetClassName(String cn) {
    ClassName= cn;
 }
 /**
  * Changes the Concept on the shared metadata, so the change affects every instance; the lock on
  * the property serializes writers.
  */
 public static void SetPropertyConcept(com.progamma.IDVariant PropIdx,com.progamma.IDVariant Concept) {
  com.progamma.doc.DOMDObj MD= GetDOMD_Resultcriteria();
  com.progamma.doc.DOMDProp MPR= MD.GetProp(PropIdx.intValue());
  synchronized(MPR) {
    MPR.Concept= Concept.stringValue();
  }
 }
 //------------UI Interface-----------------
 public com.progamma.is.WebForm Show(int OpenAs){
    com.progamma.doc.DOMDObj MD= GetMD();
    com.progamma.IDVariant ClassName= new com.progamma.IDVariant(MD.FormName);
    OnShow(ClassName);
    if(ClassName.stringValue().length()>0) return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint) GetMainFrm(),(com.progamma.IMDBObj) GetIMDB(),ClassName.stringValue(),OpenAs,this);
    else return null;
 }
 public static boolean IsMyInstance(Object obj){
  return obj instanceof Resultcriteria;
 }
public static String GetClassName(boolean FullName) {
    // Example: with FullName false and a packaged class, "VelleNex.Resultcriteria" loses the
    // package name plus its dot and becomes "Resultcriteria".
    return FullName? Resultcriteria.class.getName(): Glb.ClassWithPackage(Resultcriteria.class) ? Resultcriteria.class.getName().substring(Resultcriteria.class.getPackage().getName().length()+1): Resultcriteria.class.getName();
}
 // -------Events handlers ---------
 public void OnDuplicate(IDDocument SourceDocument)
 {
   // MainFrm must be bound here; only the doc helper is optional.
   if (MainFrm.DocHelper!=null)
    MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
 }
 public void OnGetNamedPropertyValue(com.progamma.IDVariant PropertyName,com.progamma.IDVariant PropertyValue)
 {
   if (MainFrm.DocHelper!=null)
    MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
 }
 // -------Events handler
 // -------Start Of Event handler code
 public void OnValidate(com.progamma.IDVariant Reason, com.progamma.IDVariant Error, com.progamma.IDVariant Skip) {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   com.progamma.IDVariant v_ERRORSTRING= new
          com.progamma.IDVariant(0, 5);;
  // For reason 2 the message goes on the document and Error is set to -1 to flag the failure to
  // the caller.
  if (Reason.equals(new com.progamma.IDVariant(2L),true)) {
   if (! CriteriaIsValid(v_ERRORSTRING)) {
    AddDocError(v_ERRORSTRING.stringValue());
    Error.set(new com.progamma.IDVariant(-1L));
   }
  } else {
   if (! CriteriaIsValid(v_ERRORSTRING)) {
    // Property index -1 is passed, and the level expression evaluates 0 as false, so the level is
    // always 3.
    SetPropError(new com.progamma.IDVariant(-1L).intValue(), v_ERRORSTRING.stringValue(), new com.progamma.IDVariant(0L).booleanValue() ? 2 : 3);
   }
  }
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","OnValidate",_e);
   }
 }
 /**
  * After a transaction, marks a changed criterion for recomputation under its template and, if the
  * description changed, refreshes every edition of that template.
  */
 public void OnEndTrans() {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   // Sets the askToRecomputeResults tag on this criterion only when it was updated inside a
   // Surveytemplate parent.
   if (Updated() && Parent()!=null && 
		Surveytemplate.IsMyInstance(Parent()))
	SetTag(new com.progamma.IDVariant("askToRecomputeResults"),new com.progamma.IDVariant(-1L));

   if (WasModified(new com.progamma.IDVariant(RESULTCRITER_DESCRIPTION).intValue()))
   {
    Surveytemplate S = null;
    // A separate template is loaded from the database by SURVEYTEMPID instead of using Parent(),
    // so this also runs when the criterion was saved on its own.
    S= new Surveytemplate(MainFrm,IMDB);
    S.setID(new com.progamma.IDVariant(getSURVEYTEMPID()));
    try {
     // Load failures are ignored here; the Loaded() check below then skips the edition update.
     S.LoadFromDB();
    } catch (Exception _e) {}
    if ( (S.Loaded()))
    {
     S.loadAdditionalProperties(new com.progamma.IDVariant(0L));
     java.util.ListIterator L8= S.SURVEYEDITIO.GetLoopCollection().listIterator();
     // Loop idiom: once the iterator is exhausted, it is set to null and the condition evaluates
     // to false, which ends the loop.
     while ((((L8!=null && L8.hasNext()) || (L8= null) != null)))
     {
      SurveyEdition C8_SURVEYEDITIO= (SurveyEdition)((L8.next()));
      C8_SURVEYEDITIO.UpdateQappDataForEachSurvey();
     }
    }
   }
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","OnEndTransaction",_e);
   }
 }
 /**
  * The doc helper's OnInit runs first, so the MIN set afterwards overrides any value the helper
  * gave it.
  */
 public void OnInit() {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnInit(this);
   setMIN(new com.progamma.IDVariant(0L));
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","OnInit",_e);
   }
 }
 public void OnSaveXMLProp(com.progamma.IDVariant InternalName, com.progamma.IDVariant ExternalTag, com.progamma.IDVariant Value, com.progamma.IDVariant UseElement) {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   // The XML tag is cleared when the property's internal name is DecisionID.
   if(InternalName.equals(new com.progamma.IDVariant("DecisionID"),true)) ExternalTag.set(new com.progamma.IDVariant(""));
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","OnSaveXMLProp",_e);
   }
 }
 /**
  * Returns true when, for any two criteria with different IDs, the first one's MAX falls inside
  * the second one's MIN..MAX; pairs with equal IDs, including a criterion paired with itself, are
  * skipped.
  */
 public boolean RangeOverlapped() {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   com.progamma.IDVariant v_ISOVERLAPPED= new
          com.progamma.IDVariant(0, 1);;
      com.progamma.doc.IDCollection v_ALLCRITERIA23 = null;
      // Siblings being edited together in the parent collection are used when present, so unsaved
      // changes count; otherwise all criteria of the same template are loaded through a scratch
      // document that carries only this SURVEYTEMPID.
      v_ALLCRITERIA23 = ParentCollection();
      if ((v_ALLCRITERIA23==null)) {
       Resultcriteria R = null;
       R= new Resultcriteria(MainFrm,IMDB);
       R.setSURVEYTEMPID(new com.progamma.IDVariant(getSURVEYTEMPID()));
       v_ALLCRITERIA23 = new com.progamma.doc.IDCollection();
       R.LoadCollectionBE(v_ALLCRITERIA23);
      }
      java.util.ListIterator L3= v_ALLCRITERIA23.GetLoopCollection().listIterator();
      while ((((L3!=null && L3.hasNext()) || (L3= null) != null)))
      {
       Resultcriteria C3_ALLCRITERIA1= (Resultcriteria)((L3.next()));
       java.util.ListIterator L4= v_ALLCRITERIA23.GetLoopCollection().listIterator();
       while ((((L4!=null && L4.hasNext()) || (L4= null) != null)))
       {
        Resultcriteria C4_ALLCRITERIA22= (Resultcriteria)((L4.next()));
        // Example: A is 0–40 and B is 40–70; A.MAX 40 is at least 40 and at most 70, so the pair
        // overlaps. Adjacent bands must therefore not share an endpoint: 0–39 and 40–100 pass.
        if ((C3_ALLCRITERIA1.getID().compareTo(C4_ALLCRITERIA22.getID(), true)!= 0) && ((C3_ALLCRITERIA1.getMAX().compareTo(C4_ALLCRITERIA22.getMIN(), true)>= 0) && (C3_ALLCRITERIA1.getMAX().compareTo(C4_ALLCRITERIA22.getMAX(), true)<= 0)))
        {
         v_ISOVERLAPPED = new com.progamma.IDVariant(-1L);
         // The break leaves only the inner loop; the outer loop keeps going, but the flag stays at
         // -1.
         break;
        }
       }
      }
      // On an exception this returns false, so an error never reports an overlap.
      return v_ISOVERLAPPED.booleanValue();
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","RangeOverlapped",_e);
    return false;
   }
 }
 /**
  * Returns true when some value from 1 to 100 lies outside every criterion's MIN..MAX, using the
  * same collection source as RangeOverlapped.
  */
 public boolean MissingInRange() {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   com.progamma.IDVariant v_MISSING= new
          com.progamma.IDVariant(0, 1);;
      com.progamma.doc.IDCollection v_ALLCRITERIA1 = null;
      v_ALLCRITERIA1 = ParentCollection();
      if ((v_ALLCRITERIA1==null)) {
       Resultcriteria R = null;
       R= new Resultcriteria(MainFrm,IMDB);
       R.setSURVEYTEMPID(new com.progamma.IDVariant(getSURVEYTEMPID()));
       v_ALLCRITERIA1 = new com.progamma.doc.IDCollection();
       R.LoadCollectionBE(v_ALLCRITERIA1);
      }
      com.progamma.IDVariant v_SUM= new
          com.progamma.IDVariant(0, 1);
      com.progamma.IDVariant I= new
          com.progamma.IDVariant(0, 1);
      I = new com.progamma.IDVariant(1L);
      while (((I.compareTo(new com.progamma.IDVariant(100L), true)<= 0)))
      {
         java.util.ListIterator L3= v_ALLCRITERIA1.GetLoopCollection().listIterator();
         while (((I.compareTo(new com.progamma.IDVariant(100L), true)<= 0) && (((L3!=null && L3.hasNext()) || (L3= null) != null))))
         {
          Resultcriteria C3_ALLCRITERIA= (Resultcriteria)((L3.next()));
          if (((I.compareTo(C3_ALLCRITERIA.getMIN(), true)>= 0) && (I.compareTo(C3_ALLCRITERIA.getMAX(), true)<= 0)))
          {
           v_SUM = IDL.Add(v_SUM, I);
           break;
          }
         }
         I = IDL.Add(I, new com.progamma.IDVariant(1L));
      }
      // Example: bands 1–50 and 60–100 leave 51..59 uncovered, so the sum is 5050 - 495 = 4555 and
      // the result is true. A sum of 0, as with no criteria at all, leaves the result false. The
      // value 0 is never checked.
      if ((v_SUM.compareTo(new com.progamma.IDVariant(0L), true)!= 0))
      {
       // sum of i for i=1..100 is n(n+1)/2 = 5050 when every value is covered
       v_MISSING = new com.progamma.IDVariant(v_SUM.compareTo(new com.progamma.IDVariant(5050L), true)!= 0);
      }
      return v_MISSING.booleanValue();
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","MissingInRange",_e);
    return false;
   }
 }
		        
 /**
  * Runs all four checks in order and does not stop at the first failure; each failed check
  * overwrites errorString, so the caller sees the message of the last check that failed, and the
  * result is false if any check failed.
  */
 public boolean CriteriaIsValid(com.progamma.IDVariant errorString) {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   com.progamma.IDVariant v_CRITERIAISOK= null;
   // -1 means valid, 0 means invalid
      v_CRITERIAISOK = new com.progamma.IDVariant(-1L);
   // MIN may be 0 to 100 inclusive, while MAX below must be 1 to 100.
   if (((getMIN().compareTo(new com.progamma.IDVariant(0L), true)< 0) || (getMIN().compareTo(new com.progamma.IDVariant(100L), true)> 0)))
   {
    errorString.set(new com.progamma.IDVariant("The Min/Max value should be 0 to 100."));
    v_CRITERIAISOK = new com.progamma.IDVariant(0L);
   }
   if (((getMAX().compareTo(new com.progamma.IDVariant(1L), true)< 0) || (getMAX().compareTo(new com.progamma.IDVariant(100L), true)> 0)))
   {
    errorString.set(new com.progamma.IDVariant("The Min/Max value should be 1 to 100."));
    v_CRITERIAISOK = new com.progamma.IDVariant(0L);
   }
   // Overlap and coverage are judged across all criteria of the template, not just this one, so
   // editing one band can make a sibling fail.
   if ( RangeOverlapped() )
   {
    errorString.set(new com.progamma.IDVariant("The Min and Max values are overlapped in some criteria."));
    v_CRITERIAISOK = new com.progamma.IDVariant(0L);
   }
   if ( MissingInRange() )
   {
    errorString.set(new com.progamma.IDVariant("The range for Min and Max is missing in one of the criteria."));
    v_CRITERIAISOK = new com.progamma.IDVariant(0L);
   }
   return (v_CRITERIAISOK.booleanValue());
  } catch (Exception _e) {
   MainFrm.ErrObj.ProcError("Resultcriteria","CriteriaIsValid",_e);
    return false;
   }
 }
 /**
  * Builds the chart legend text. Example: MIN 10, MAX 40 and description "Low" give "10 - 40 Low";
  * MIN is first padded with "0" to a width of 2.
  */
 public com.progamma.IDVariant getDescriptionForGraphLegenda() {
  StringBuffer DebugSQL = new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   com.progamma.IDVariant v_OUTPUTDESCRI= null;
   v_OUTPUTDESCRI = IDL.FormatMessage(
    new com.progamma.IDVariant("|1 - |2 |3"),
    IDL.FillLR(IDL.ToString( getMIN()),
    new com.progamma.IDVariant(2L),
    new com.progamma.IDVariant("0"),
    true),
    getMAX(),
    getDESCRIPTION());
   return (v_OUTPUTDESCRI);
  } catch (Exception _e) {
   // Any exception is logged and an empty variant is returned in place of the text.
   MainFrm.ErrObj.ProcError("Resultcriteria","getDescriptionForGraphLegenda",_e);
    return new com.progamma.IDVariant();
   }
 }
}
