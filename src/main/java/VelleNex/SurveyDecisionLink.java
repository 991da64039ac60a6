/*
 * Represents a link between one survey and one decision, holding an ID key, a survey ID and a
 * decision ID in the inherited aVars slots, which are read and written through typed getters and
 * setters. Static metadata is built once and cached. It maps the three properties to columns of
 * QSU_DECISION_LINKS, marks the two IDs as foreign keys to Survey and Decision documents, and
 * registers three select-1 queries on the key, the survey and the decision. Until SetMainFrm runs,
 * MainFrm stays null, so the helper, database and event methods have no entry point to read. The
 * static factory methods either construct this class directly or resolve a class name set with
 * SetClassName.
 */
package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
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

public class SurveyDecisionLink extends IDDocument {

/**
 * Assigned only while still null, so the first entry point passed to SetMainFrm is kept even when
 * a later call replaces IMDB.
 */
private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;
/**
 * Null makes the factory construct this class directly; otherwise it names the class the
 * application must create, optionally prefixed by a component namespace ending at the last dot.
 */
static private String ClassName=null;
// Indexes of data properties
  static public int SURVDECILINK_ID = 1;
  /**
   * These indexes, counting from 1, match the positions passed to MD.SetProp in the metadata and
   * the branches of SetPropByIndex.
   */
  static public int SURVDECILINK_SURVEYID = 2;
  static public int SURVDECILINK_DECISIONID = 3;
// Max number of data properties
static public int MAX_VARS = 3;
static public int BASE_VARS = 0;
// Total number of collections
static public int BASE_COLLS = 0;
 /**
  * Shared by every instance and filled on the first call to GetDOMD_SurveyDecisionLink.
  */
 static private DOMDObj MDOSurveyDecisionLink = null;
  // Properties getters/setters
  public IDVariant getID()
  {
        return GetPropDirect(SURVDECILINK_ID);
   }
  public void setID( IDVariant NewValue)
  {
     ChangePropDirect( SURVDECILINK_ID, NewValue, false);
   }
  public IDVariant getSURVEYID()
  {
        return GetPropDirect(SURVDECILINK_SURVEYID);
   }
  public void setSURVEYID( IDVariant NewValue)
  {
     ChangePropDirect( SURVDECILINK_SURVEYID, NewValue, false);
   }
  public IDVariant getDECISIONID()
  {
        return GetPropDirect(SURVDECILINK_DECISIONID);
   }
  public void setDECISIONID( IDVariant NewValue)
  {
     ChangePropDirect( SURVDECILINK_DECISIONID, NewValue, false);
   }
static public void ImdbInit(IMDBObj IMDB) { }
// Constructors
public SurveyDecisionLink()
{
}
/**
 * With a null entry point SetMainFrm is skipped, so the property slots are not created here.
 */
public SurveyDecisionLink(MyWebEntryPoint w,IMDBObj imdb)
{
    if (w!=null)
        SetMainFrm(w,imdb);
    }
public void SetMainFrm(Object mainfrm,Object imdb)
{
    // True only when a non-null imdb arrives and either none is held or the new one reports a
    // larger DBSize; for example, held size 5 and new size 3 gives false, so the smaller database
    // is ignored once MainFrm is set.
    boolean IMDBChanged=imdb!=null&&(IMDB==null||((IMDBObj)imdb).DBSize()>IMDB.DBSize());
    if ((MainFrm==null)||IMDBChanged)
    {
        if (MainFrm==null)
            MainFrm=(MyWebEntryPoint)mainfrm;
        IMDB=(IMDBObj)imdb;
        // The slots and the MyMDOInit initialization happen once, on the first call that reaches
        // this point.
        if (aVars==null)
        {
            // One slot per property: MAX_VARS 3 plus BASE_VARS 0 gives 3 slots, for the property
            // indexes 1 to 3.
            aVars=new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize(this);
            }
        DOMDObj MD=GetMD();
        // Collections are numbered from 1 to GetNumColl; each is given the same entry point and
        // database as this document, and the metadata built here declares zero.
        for (int i=1;i<=MD.GetNumColl();i++)
        {
            IDCollection c=GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
        }
        // The base class is updated only after the local fields and collections are set.
        super.SetMainFrm(mainfrm,imdb);
    }
}
public Object GetMainFrm() { return MainFrm; }
public IDDocHelper GetDocHelper() { return (MainFrm!=null?MainFrm.DocHelper:null); }
public Object GetIMDB() { return IMDB; }
public void  RefreshUI() { if (MainFrm!=null) MainFrm.set_RefreshUI(true); }
public LinkedList GetModifiedList() { return (MainFrm!=null?MainFrm.DOModifiedList:null);  }
public HashMap GetSchemaCache() { return (MainFrm!=null?MainFrm.SchemaCache:null); }
/**
 * Open true asks for DBO(), false for GetDB(); any exception, including one from a null MainFrm,
 * falls back to the base class connection.
 */
public IDConnection GetDBObj(boolean Open)
{
    try
    {
        return Open?MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception e)
    {
        return super.GetDBObj(Open);
    }
}
/**
 * Synchronized so that concurrent first calls build a single metadata object; every later call
 * returns that cached object without rebuilding it.
 */
static synchronized public DOMDObj GetDOMD_SurveyDecisionLink()
{
   if (MDOSurveyDecisionLink!=null) return MDOSurveyDecisionLink;
   MDOSurveyDecisionLink = new   DOMDObj();
   DOMDObj MD = MDOSurveyDecisionLink;
       MD.ObjTag = "SurveyDecisionLink" ;
       MD.ObjGUID = "1BDD8AAD-B0AA-453D-916E-003864B8E84D" ;
       MD.UIName = "Survey Decision Links" ;
       MD.Services = 1;
       MD.BaseProps = 0;
       MD.BaseOtherProps = 0;
       MD.BaseColls = 0;
       MD.DBCode = "QSU_DECISION_LINKS";
       MD.DBSchema = "..";
       MD.SequenceCode = "QSU_DECISION_LINKS_$F";
       MD.DBType = 256;
       // Each query gets a GUID, a name, SQL text with ~~...~~ markers named after properties, a
       // second text and a numeric kind.
       MD.AddQuery ("2DF57BAB-FD95-46E5-8C0F-8F46586D7F3B" ,  "SurveyDecisionLinks_PK" ,
                  "select 1 from QSU_DECISION_LINKS where SURVDECLINID=~~ID~~",
                  "" ,
                  1 );
       MD.AddQuery ("11D3645C-0EE9-4D40-A76B-914A6B9B2F65" ,  "SurveyDecisionLinks_Survey" ,
                  "select 1 from QSU_SURVEYS where SURVEYID=~~SurveyID~~",
                  "Survey§" ,
                  3 );
       MD.AddQuery ("F5A3D418-9B1D-4E07-B96C-BF39D55DAEC7" ,  "SurveyDecisionLinks_Decision" ,
                  "select 1 from QSU_DECISIONS where DECISIONID=~~DecisionID~~",
                  "Decision§" ,
                  3 );
       // Three data properties and no other properties, matching MAX_VARS.
       MD.SetNumProp( 3); MD.SetNumOtherProp( 0);
       DOMDProp MDP = new DOMDProp();
                MD.SetProp( 1, MDP);
                MDP.Index = 1;
                MDP.ObjTag = "ID";
                MDP.Name = "ID";
                MDP.UIName = "ID";
                MDP.Description = "primary key of table Questions";
                MDP.GUID = "051BB74B-274F-4095-AEFA-056178913EBE";
                MDP.Visible = true;
                MDP.Concept = "DO_ID";
                MDP.DataType = 12;
                MDP.MaxLength = 20;
                MDP.vScale = 0;
                MDP.DBCode = "SURVDECLINID";
                MDP.PK = true;
                MDP.Nullable = false;
                MDP = new DOMDProp();
                MD.SetProp( 2, MDP);
                MDP.Index = 2;
                MDP.ObjTag = "SURVEYID";
                MDP.Name = "SurveyID";
                MDP.UIName = "ID";
                MDP.Description = "primary key of table Questions";
                MDP.GUID = "39D18922-6F50-46A8-8732-E5447C4ADF43";
                MDP.Visible = true;
                MDP.Concept = "DO_ID";
                MDP.DataType = 12;
                MDP.MaxLength = 20;
                MDP.vScale = 0;
                    // Links Survey.SURVEY_ID to this document's SURVEYID at position 0 of the
                    // linked-document mapping.
                    DOMDLinkedDoc DOC= new DOMDLinkedDoc("Survey",1);
                    MDP.LinkedDoc = DOC;
                    DOC.SetName("Survey");
                    DOC.SetLinkedProp( 0, Survey.SURVEY_ID,
                                    SURVDECILINK_SURVEYID);
                MDP.DBCode = "SURDECLISUID";
                MDP.FK = true;
                MDP.Nullable = false;
                MDP = new DOMDProp();
                MD.SetProp( 3, MDP);
                MDP.Index = 3;
                MDP.ObjTag = "DECISIONID";
                MDP.Name = "DecisionID";
                MDP.UIName = "ID";
                MDP.Description = "primary key of table Questions";
                MDP.GUID = "F2175020-763D-4B9A-AF4B-1EC405F319BD";
                MDP.Visible = true;
                MDP.Concept = "DO_ID";
                MDP.DataType = 12;
                MDP.MaxLength = 20;
                MDP.vScale = 0;
                    // Same pattern as the survey link, mapping Decision.DECISION_ID onto
                    // DECISIONID.
                    DOC= new DOMDLinkedDoc("Decision",1);
                    MDP.LinkedDoc = DOC;
                    DOC.SetName("Decision");
                    DOC.SetLinkedProp( 0, Decision.DECISION_ID,
                                    SURVDECILINK_DECISIONID);
                MDP.DBCode = "SURDECLIDEID";
                MDP.FK = true;
                MDP.Nullable = false;
    MD.SetNumColl( 0);
            // Marks property 1, the ID, as the document identifier.
            MD.DocIDIdx = 1;
    
    return MD;
}
/**
 * The cached metadata is passed through IOTConnector.InitMetadata with the current entry point on
 * every call.
 */
public DOMDObj GetMD()
{
        DOMDObj md=GetDOMD_SurveyDecisionLink();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
}
/**
 * The parameter hides the static ClassName field; on failure the error is printed and null is
 * returned.
 */
public DOMDObj GetMD(String ClassName)
{
    try
    {
        return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e)
    {
        System.err.println ("[SurveyDecisionLink.GetMD] Exception while computing MetaData: "+e);
        return null;
    }
}
  /**
   * Tries MyMDOInit first, then the entry point; the new document shares this document's MainFrm
   * and IMDB, and any exception is printed and yields null.
   */
  public IDDocument CreateDocument(String ClassName)
  {
  try  {
    IDDocument d=MyMDOInit.CreateDocument(ClassName);
    if (d==null&&MainFrm!=null)
        d=MainFrm.CreateDocument(ClassName);
    d.SetMainFrm(MainFrm,IMDB);
    return d;
  } catch (Exception e)
  {
    System.err.println("[SurveyDecisionLink.CreateDocument] Exception while creating document: "+e);
    return null;
  }
  }
// Complete initialization
public void InitDefaults()
{
   super.InitDefaults();
}
/**
 * Defaults are applied before MDOInit.Init runs on this document.
 */
public void Init() throws Exception
{
    InitDefaults();
    MDOInit.Init(this);
}
  /**
   * Indexes other than 1 to 3 are handed to the base class unchanged.
   */
  public void SetPropByIndex( int Idx,  IDVariant NewValue)
  {
if (Idx == SURVDECILINK_ID)
   setID(NewValue) ;
else if (Idx == SURVDECILINK_SURVEYID)
   setSURVEYID(NewValue) ;
else if (Idx == SURVDECILINK_DECISIONID)
   setDECISIONID(NewValue) ;
    else super.SetPropByIndex( Idx, NewValue);
  }
  public Object GetOtherPropByIndex( int Idx)
  {
   return super.GetOtherPropByIndex( Idx);
  }
  public void SetOtherPropByIndex( int Idx,  Object NewValue)
  {
   super.SetOtherPropByIndex( Idx, NewValue);
  }
  public IDCollection GetCollByIndex( int Idx)
  {
   return super.GetCollByIndex( Idx);
  }
public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment){ }

public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
{
    String[] SqlText=new String[6];
    if (SqlText[0]==null)
    {
        super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
        return ;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i=0;i<6;i++)
    {
        if (SqlText[i]!=null)
        {
            SQL.append(SqlText[i]);
            if (i==2)
            {
                IDVariant AddWC =new IDVariant();
                DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                if (AddWC.stringValue().length()>0)
                {
                    if (SqlText[i].length()==0)
                        SQL.append(" where ");
                    else
                        SQL.append(" and ");
                    SQL.append(AddWC);
                }
            }
        }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
}
public void InternalValidate(int Reason,  IDVariant bError)
{
    MDOInit.InternalValidate(this,Reason,bError);
}
/**
 * With only a default case, every index yields an empty string.
 */
public String GetDBExpr(int PropIdx)
{
  StringBuffer Expr= new StringBuffer();
  switch (PropIdx)
  {
  default:
    return Expr.toString();
  }
}
/**
 * Passes nulls through the overload chain, so with ClassName unset this builds an instance without
 * an entry point.
 */
public static SurveyDecisionLink CreateSurveyDecisionLink()
{
  return CreateSurveyDecisionLink(null,null);
}
public static SurveyDecisionLink CreateSurveyDecisionLink(Object mainfrm,Object imdb)
{
    return CreateSurveyDecisionLink(mainfrm,imdb,null);
}
/**
 * Example: ClassName "Comp.Link" looks up component "Comp" and asks it for "Link", while "Link"
 * with no dot goes to the application; if both mainfrm and mainfrmCF are null, or the component is
 * missing, null is returned, and a missing component also records a message with the class name.
 */
public static SurveyDecisionLink CreateSurveyDecisionLink(Object mainfrm,Object imdb,Object mainfrmCF)
{
    SurveyDecisionLink newobj=null;
    if (ClassName==null)
        newobj=new SurveyDecisionLink((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    else
    {
        if (mainfrm==null)
            mainfrm=mainfrmCF;
        if (mainfrm!=null)
        {
            IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
            if (ClassName.lastIndexOf('.')==-1)
                newobj=(SurveyDecisionLink)app.CreateDocument(ClassName);
            else
            {
                String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
                WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
                if (cmp!=null)
                    newobj=(SurveyDecisionLink)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                else
                {
                    app.getDTTObj().AddMsg(1,"",191,"CreateSurveyDecisionLink","Can't find component "+CompNameSpace+" while handling SurveyDecisionLink class factory");
                    app.getDTTObj().AddParameter("","","ClassName",ClassName);
                }
            }
        }
    }
    return newobj;
}
/**
 * Synchronized like the metadata getter; the value affects every later factory call in the
 * process.
 */
synchronized static public void SetClassName(String cn)
{
    ClassName=cn;
}
 /**
  * Alters the shared cached metadata, so the new concept applies to all instances; the lock is
  * held on the single property object only.
  */
 static public void SetPropertyConcept( IDVariant PropIdx, IDVariant Concept)
 {
   DOMDObj MD = GetDOMD_SurveyDecisionLink();
   DOMDProp MPR = MD.GetProp( PropIdx.intValue());
   synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
 }
/**
 * OnShow may replace the form name taken from the metadata; an empty name means no form is opened
 * and null is returned.
 */
public WebForm Show(int OpenAs)
{
    DOMDObj MD=GetMD();
    IDVariant ClassName=new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0)
    {
        return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),
                                    (IMDBObj)GetIMDB(),
                                    ClassName.stringValue(),
                                    OpenAs,
                                    this);
    }
    return null;
}
static public boolean IsMyInstance(Object obj) { return (obj instanceof SurveyDecisionLink); }
/**
 * With FullName false and a packaged class, the package prefix and its dot are cut, turning
 * "VelleNex.SurveyDecisionLink" into "SurveyDecisionLink".
 */
static public String GetClassName(boolean FullName)
{
    return (FullName?SurveyDecisionLink.class.getName():
           (Glb.ClassWithPackage(SurveyDecisionLink.class)?SurveyDecisionLink.class.getName().substring(SurveyDecisionLink.class.getPackage().getName().length()+1):SurveyDecisionLink.class.getName()));
}

/////////////////////////// Event Helper Section/////////////////////
public void OnInit() { if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnInit(this); }
/**
 * These event forwarders read MainFrm without a null check, so it must already be set; a missing
 * DocHelper just makes them do nothing.
 */
public void OnDuplicate(IDDocument SourceDocument) { if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnDuplicate(this,SourceDocument); }
public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue) { if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue); }
}
