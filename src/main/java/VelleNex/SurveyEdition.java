/*
 * Models one edition of a survey template as a document whose metadata maps it to the QSU_EDITIONS
 * table, with a collection of surveys and a link to its template. The static metadata is built
 * once in GetDOMD_SurveyEdition, and the indexed getters, setters and dispatch methods read and
 * write the property slots kept by the base document. An instance needs MainFrm and IMDB, set
 * through the constructor or SetMainFrm, before most methods can run, because every query goes
 * through MainFrm.CustomQualibusObject. After a load, AfterLoad recomputes NUMBER and NUMBERSUBMIT
 * from the database and attaches TEMPLATE. The statistics methods count or average the QSU_SURVEYS
 * rows of this edition, and the export methods write the surveys' answers to a CSV file or into
 * placeholder cells of an XLSX template.
 */
package VelleNex;

import NESToolbox.FH;
import NESToolbox.SH;
import NESToolbox.XLSX;

import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

public class SurveyEdition extends IDDocument {
    private MyWebEntryPoint MainFrm;   // reference to MainFrm for speed
    private IMDBObj IMDB;   // reference to IMDB for speed
    private static String ClassName = null;   // Class name

    // properties
    public static int SURVEYEDITIO_ID = 1;
    /**
     * Property indexes start at 1 and follow the order of the SetProp calls in
     * GetDOMD_SurveyEdition, so an index here and its metadata entry must change together.
     */
    public static int SURVEYEDITIO_SURVEYTEMPID = 2;
    public static int SURVEYEDITIO_TITLE = 3;
    public static int SURVEYEDITIO_DATETIME = 4;
    public static int SURVEYEDITIO_NOTES = 5;
    public static int SURVEYEDITIO_ACTIVE = 6;

    // collection index, followed by the remaining property indexes
    public static int SURVEYEDITIO_SURVEYS = 1;
    /**
     * NUMBER and NUMBERSUBMIT take indexes 7 and 8, after the six stored properties. SURVEYS also
     * has the value 1, but it belongs to the separate numbering of collections, so it does not
     * clash with SURVEYEDITIO_ID.
     */
    public static int SURVEYEDITIO_NUMBER = 7;
    public static int SURVEYEDITIO_NUMBERSUBMIT = 8;

    // max number of properties
    public static int MAX_VARS = 8;
    /**
     * Both bases are zero, so aVars holds exactly MAX_VARS slots and SURVEYS is collection number
     * 1 with no inherited collections in front of it.
     */
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    // own properties
    public IDVariant getID() { return(GetPropDirect(SURVEYEDITIO_ID)); } 
    /**
     * Every accessor goes straight to the slot whose index is named in it, through GetPropDirect
     * and ChangePropDirect, so a wrong index constant reads or writes the wrong column.
     */
    public void setID(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_ID,NewValue,false); }
    public IDVariant getSURVEYTEMPID() { return(GetPropDirect(SURVEYEDITIO_SURVEYTEMPID)); }
    public void setSURVEYTEMPID(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_SURVEYTEMPID,NewValue,false); }
    public IDVariant getTITLE() { return(GetPropDirect(SURVEYEDITIO_TITLE)); }
    public void setTITLE(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_TITLE,NewValue,false); }
    public IDVariant getDATETIME() { return(GetPropDirect(SURVEYEDITIO_DATETIME)); }
    public void setDATETIME(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_DATETIME,NewValue,false); }
    public IDVariant getNOTES() { return(GetPropDirect(SURVEYEDITIO_NOTES)); }
    public void setNOTES(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_NOTES,NewValue,false); }
    public IDVariant getACTIVE() { return(GetPropDirect(SURVEYEDITIO_ACTIVE)); }
    public void setACTIVE(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_ACTIVE,NewValue,false); }
    public IDVariant getNUMBER() { return(GetPropDirect(SURVEYEDITIO_NUMBER)); }
    public void setNUMBER(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_NUMBER,NewValue,false); }
    public IDVariant getNUMBERSUBMIT() { return(GetPropDirect(SURVEYEDITIO_NUMBERSUBMIT)); }
    public void setNUMBERSUBMIT(IDVariant NewValue) { ChangePropDirect(SURVEYEDITIO_NUMBERSUBMIT,NewValue,false); }

    // other props
    public IDCollection SURVEYS = new IDCollection();
    /**
     * Set by create, setTemplate and AfterLoad, and replaced by a fresh, empty Surveytemplate
     * whenever SetMainFrm does its work. getResultMap, getAveragesMap and loadSurveys dereference
     * it, so it must be loaded before they are called.
     */
    public Surveytemplate TEMPLATE = null;

    // IMDB initialization hook (nothing to do for this class)
    public static void ImdbInit(IMDBObj IMDB) {  };

    /**
     * Leaves MainFrm and IMDB null. SetMainFrm must be called before any method that reaches
     * MainFrm, or those methods throw.
     */
    public SurveyEdition() { }

    /**
     * With a null w nothing is set up, which gives the same state as the no-argument constructor.
     */
    public SurveyEdition(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null)
            SetMainFrm(w,imdb);
    }

    /**
     * Filled lazily by GetDOMD_SurveyEdition and then shared by every instance, so changes made
     * through SetPropertyConcept are seen by all of them.
     */
    private static DOMDObj MDOSurveyEdition = null;  // possibly shared metadata (if not null)

    // method SetMainFrm
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // The IMDB counts as changed only when a non-null imdb reports a larger DBSize than the
        // current one. Passing a smaller or equal IMDB after the first call does nothing.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize()));
        // The body runs on the first call, or again whenever a bigger IMDB is supplied. On later
        // runs MainFrm keeps its first value and only IMDB is replaced.
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            // IMDB is assigned even when imdb is null on the first call, because the outer
            // condition holds there through MainFrm being null.
            IMDB = (IMDBObj) imdb;
            // The slot array is allocated and initialised only once. Later calls keep the property
            // values already stored.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                // Initialization is run after aVars exists, so the slots it may touch are already
                // allocated.
                MyMDOInit.Initialize(this);
            }
            // manage standard Props
            TEMPLATE = new Surveytemplate(MainFrm,IMDB);
            // propagate MainFrm and IMDB to collection
            DOMDObj MD = GetMD();
            // Loops over every collection that GetMD reports. For this class that is one, SURVEYS,
            // reached through GetCollByIndex.
            for (int i=1;i<=MD.GetNumColl();i++) {
                // The collection gets the raw imdb argument rather than the IMDB field. The two
                // differ only by the cast.
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // TEMPLATE is created just above with the same MainFrm and IMDB. This repeats the call
            // on the template object itself.
            TEMPLATE.SetMainFrm(MainFrm,IMDB);
            // The base class is updated last, after this class's own fields and collections are
            // wired.
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    // method GetMainFrm
    public Object GetMainFrm() {
        // Returns null until SetMainFrm or the two-argument constructor has run.
        return(MainFrm);
    }

    // method GetDocHelper
    public IDDocHelper GetDocHelper() {
        // Returns null when the document has no MainFrm. OnGetNamedPropertyValue, OnInit and
        // OnDuplicate read MainFrm.DocHelper directly instead.
        if (MainFrm != null)
            return(MainFrm.DocHelper);
        return(null);
    }

    // Get pointer to IMDB object handled by the document (Class IMDBObj)
    public Object GetIMDB() { return(IMDB); }

    // method RefreshUI
    public void RefreshUI() {
        // forces a Form Refresh
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    // method GetModifiedList
    public LinkedList GetModifiedList() {
        // pointer to the list of modified documents (or currently modified doc alone)
        if (MainFrm != null) {
            // The list belongs to MainFrm, so every document attached to the same MainFrm returns
            // the same list.
            return(MainFrm.DOModifiedList);
        }
        return(null);
    }

    // method GetSchemaCache
    public HashMap GetSchemaCache() {
        // pointer to the schema cache of the application
        if (MainFrm != null) {
            // The cache belongs to MainFrm and is shared by every document attached to it.
            return(MainFrm.SchemaCache);
        }
        return(null);
    }

    // method GetDBObj
    public IDConnection GetDBObj(boolean Open) {
        // retrieve the standard IDConnection of the Application
        // Here we compute it considering that we could be in custom database
        try {
            // Open selects DBO(); otherwise GetDB() is used.
            return(Open? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB());
        }
        catch (Exception _e) {
            // Any exception, including the NullPointerException raised when MainFrm is null, falls
            // back to the base class connection.
            return(super.GetDBObj(Open));
        }
    }

    // function GetDOMD_SurveyEdition
    public synchronized static DOMDObj GetDOMD_SurveyEdition() {
        // returns a DOMDObj for this document
        if (MDOSurveyEdition != null)  // already computed (shared)
            return(MDOSurveyEdition);
        // The method is synchronized, so only one thread can build the shared metadata. Callers
        // that arrive later get the cached object from the check above.
        MDOSurveyEdition = new DOMDObj();
        MDOSurveyEdition.ObjTag = "SurveyEdition";
        MDOSurveyEdition.ObjGUID = "FD991098-CEAB-43A7-A6AD-969C94E2C5D6";
        MDOSurveyEdition.UIName = "Survey Edition";
        MDOSurveyEdition.Services = 1;
        MDOSurveyEdition.BaseProps = 0;
        MDOSurveyEdition.BaseOtherProps = 0;
        MDOSurveyEdition.BaseColls = 0;
        MDOSurveyEdition.DBCode = "QSU_EDITIONS";
        MDOSurveyEdition.DBSchema = "..";
        MDOSurveyEdition.SequenceCode = "QSU_EDITIONS_$F";
        MDOSurveyEdition.DBType = 256;
        // Registers three named queries on the metadata, each tied to one table of the model: this
        // edition by primary key, the template by SURVEYTEMPID, and the surveys by SURVEEDITIID.
        MDOSurveyEdition.AddQuery("6BE7826B-6A8C-4901-B52D-CE7C8B668CA7", "SurveyEditions_PK", "select 1 from QSU_EDITIONS where SURVEEDITIID=~~ID~~", "", 1);
        MDOSurveyEdition.AddQuery("593F15EA-A3F2-4900-85DB-C837137A005A", "SurveyEditions_Surveytemplate", "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~", "Surveytemplate\u00A7", 3);
        MDOSurveyEdition.AddQuery("F67ADCDF-CA50-48E7-9D95-6B070167A407", "Surveys_SurveyEdition", "select 1 from QSU_SURVEYS where SURVEEDITIID=~~ID~~", "Survey\u00A7", 4);
        // Eight properties and two other properties are declared. SetProp and SetOtherProp use
        // separate index ranges, which is why SURVEYS and TEMPLATE are indexes 1 and 2 of the
        // other properties.
        MDOSurveyEdition.SetNumProp(8);
        MDOSurveyEdition.SetNumOtherProp(2);
        // The same MDP variable is reused for every property. Each SetProp call stores the current
        // object, and the fields are filled afterwards on that same stored object.
        DOMDProp MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of Survey Templates";
        MDP.GUID = "15C7A99C-7A6E-4119-961C-2F76E05AD378";
        MDP.Visible = true;
        MDP.Concept = "DO_ID";

        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEEDITIID";
        // ID is the primary key, and later DocIDIdx points at this first property as the
        // document's bookmark.
        MDP.PK = true;
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "SURVEYTEMPID";
        MDP.Name = "SurveytemplateID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of Survey Templates";
        MDP.GUID = "E4388800-80E8-4058-B6E6-2AD2863F294A";
        MDP.Visible = true;
        MDP.Concept = "DO_ID";

        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        // Links this property to the Surveytemplate document. SetLinkedProp pairs the template's
        // SURVEYTEMPLA_ID with this SURVEYEDITIO_SURVEYTEMPID, which is the link AfterLoad follows
        // through GetLinkedDocument.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Surveytemplate",1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("Surveytemplate");
        DOC.SetLinkedProp(0, Surveytemplate.SURVEYTEMPLA_ID, SURVEYEDITIO_SURVEYTEMPID);
        MDP.DBCode = "SURVEDISURID";
        MDP.FK = true;
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "TITLE";
        MDP.Name = "Title";
        MDP.UIName = "Title";
        MDP.Description = "Title of surve template";
        MDP.GUID = "33256647-B695-4A03-B709-64F8B341E86B";
        MDP.Visible = true;

        MDP.DataType = 5;
        MDP.MaxLength = 150;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEDITTITL";
        MDP.Nullable = false;
        // TITLE is the only property flagged DescribeRow.
        MDP.DescribeRow = true;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "DATETIME";
        MDP.Name = "Datetime";
        MDP.UIName = "datetime";
        MDP.Description = "date time of survey creation";
        MDP.GUID = "546C256E-58B0-4BAF-9568-705D70133104";
        MDP.Visible = true;

        MDP.DataType = 8;
        MDP.MaxLength = 16;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEDITDATE";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "NOTES";
        MDP.Name = "Notes";
        MDP.UIName = "Note";
        MDP.Description = "Notes";
        MDP.GUID = "A897C2BC-7C46-4353-8419-8C2034BF1259";
        MDP.Visible = true;

        MDP.DataType = 5;
        MDP.MaxLength = 5000;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEDITNOTE";

        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "ACTIVE";
        MDP.Name = "Active";
        MDP.UIName = "Active";
        MDP.GUID = "31D6773F-7900-4BFD-9D8E-72F20336DC6F";
        MDP.Visible = true;
        // The domain lists the accepted literal pairs for the flag. InitDefaults and OnInit both
        // store -1 here.
        MDP.Concept = "BOOLDEFATRUE";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";

        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEDITACTI";
        MDP.Nullable = false;
        // HasDefault matches the default that InitDefaults assigns to ACTIVE.
        MDP.HasDefault = true;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetOtherProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "SURVEYS";
        MDP.Name = "Surveys";
        MDP.UIName = "Surveys";
        MDP.GUID = "73C17040-D70D-4EC4-86BD-163468667206";
        MDP.Visible = true;

        // Both other properties have the same DataType. DataTypeName holds the Java type of the
        // field they map to, IDCollection for SURVEYS and Surveytemplate for TEMPLATE.
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "Survey";
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetOtherProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "TEMPLATE";
        MDP.Name = "Template";
        MDP.UIName = "Template";
        MDP.GUID = "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D";
        MDP.Visible = true;

        MDP.DataType = 13;
        MDP.DataTypeName = "Surveytemplate";
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // NUMBER and NUMBERSUBMIT have no DBCode, unlike properties 1 to 6. Their values are set
        // by computeCount and computeSubmittedCount instead of being read from a column.
        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "NUMBER";
        MDP.Name = "Number";
        MDP.UIName = "Questionari avviati";
        MDP.GUID = "8FF6B6DA-A222-4193-B934-30E145EE2099";

        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDOSurveyEdition.SetProp(8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "NUMBERSUBMIT";
        MDP.Name = "NumberSubmitted";
        MDP.UIName = "Questionari completati";
        MDP.GUID = "E9D129D8-EC0F-46B9-B177-41A998D81899";

        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // SurveyEdition Collections Init
        MDOSurveyEdition.SetNumColl(1);
        // The one collection, SURVEYS, matches GetCollByIndex(1).
        DOMDColl MDC;
        MDC = new DOMDColl();
        MDOSurveyEdition.SetColl(1,MDC);
        MDC.Index = 1;
        MDC.Name = "Surveys";
        MDC.ChildrenName = "Survey";
        MDC.Visible = true;
        // The child surveys are linked to this edition by SURVEEDITIID, the same column used in
        // the counting queries below.
        MDC.PKColl.add("ID");
        MDC.FKColl.add("SURVEEDITIID");

        // ID Document bookmark index
        MDOSurveyEdition.DocIDIdx = 1;
        return(MDOSurveyEdition);
    }

    // method GetMD (Override of IDDocument)
    public DOMDObj GetMD() {
        // returns a DOMDObj for this document
        DOMDObj md = GetDOMD_SurveyEdition();  // possibly shared metadata (if not null)
        // The metadata object is shared, but InitMetadata is called with this document's MainFrm
        // on every GetMD call.
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return(md);
    }

    // method GetMD (ClassName) (Override of IDDocument)
    public DOMDObj GetMD(String ClassName) {
        // returns a DOMDObj for this document Class name passed
        try {
            // Any failure is logged to standard error and turns into a null return.
            return(MyMDOInit.GetMetaData(ClassName));
        }
        catch (Exception e) {
            System.err.println("[SurveyEdition.GetMD] Exception while computing MetaData: " + e); 
            return(null);
        }
    }

    // method CreateDocument (Override of IDDocument)
    public IDDocument CreateDocument(String ClassName) {
        // returns a IDDocument of the specified Class
        try {
            // The local namespace is tried first, and MainFrm's namespaces only when it returns
            // null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)  // find in other namespaces
                d = MainFrm.CreateDocument(ClassName);
            // If neither lookup finds the class, d is null here. The resulting exception is caught
            // below and the method returns null.
            d.SetMainFrm(MainFrm,IMDB);
            return(d);
        }
        catch (Exception e) {
            System.err.println("[SurveyEdition.CreateDocument] Exception while creating document: " + e); 
            return(null);
        }
    }

    // method InitDefaults (Override of IDDocument)
    public void InitDefaults() {
        // Initialize defaults
        setACTIVE(new IDVariant(-1L));
        // Call default ancestor Init !!!
        super.InitDefaults();
    }

    // method Init (Override of IDDocument)
    public void Init() throws Exception {
        // Init Document stage 1
        InitDefaults();
        // Propagate to MDInit
        MDOInit.Init(this);
    }

    // method SetPropByIndex
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Set property value (by property index)
        if (Idx == SURVEYEDITIO_ID)
            setID(NewValue);
        else if (Idx == SURVEYEDITIO_SURVEYTEMPID)
            setSURVEYTEMPID(NewValue);
        else if (Idx == SURVEYEDITIO_TITLE)
            setTITLE(NewValue);
        else if (Idx == SURVEYEDITIO_DATETIME)
            setDATETIME(NewValue);
        else if (Idx == SURVEYEDITIO_NOTES)
            setNOTES(NewValue);
        else if (Idx == SURVEYEDITIO_ACTIVE)
            setACTIVE(NewValue);
        else if (Idx == SURVEYEDITIO_NUMBER)
            setNUMBER(NewValue);
        else if (Idx == SURVEYEDITIO_NUMBERSUBMIT)
            setNUMBERSUBMIT(NewValue);
        else
            super.SetPropByIndex(Idx,NewValue);
    }

    // method GetOtherPropByIndex
    public Object GetOtherPropByIndex(int Idx) {
        // Get Other Property value (by property index)
        switch (Idx) {
            // Index 1 is SURVEYS and index 2 is TEMPLATE, matching the SetOtherProp numbering in
            // the metadata.
            case 1: return(SURVEYS);
            case 2: return(TEMPLATE);
            default:
                return(super.GetOtherPropByIndex(Idx));
        }
    }

    // method SetOtherPropByIndex
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        // Set Other Property value (by property index)
        switch (Idx) {
            // The cast throws ClassCastException if NewValue has another type. Indexes other than
            // 1 and 2 change nothing here.
            case 1: SURVEYS = (IDCollection) NewValue; break;
            case 2: TEMPLATE = (Surveytemplate) NewValue; break;
        }
        // The base class is always told of the change, for known and unknown indexes alike.
        super.SetOtherPropByIndex(Idx,NewValue);
    }

    // method GetCollByIndex
    public IDCollection GetCollByIndex(int Idx) {
        // return collection by index
        if (Idx == 1+BASE_COLLS)
            return(SURVEYS);
        else
            return(super.GetCollByIndex(Idx));
    }

    // method GetMasterQuery
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        // no custom master query for this class
    }

    // method GetValueSource
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        // compute default query for Sub Details
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i=0;i<6;i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i==2) {  // predicate handling!!!
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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

    // method InternalValidate
    public void InternalValidate(int Reason, IDVariant bError) {
        // called to validate object when loading from local table / DB table / View
        MDOInit.InternalValidate(this,Reason,bError);
    }

    // method GetDBExpr (MDProp Index)
    public String GetDBExpr(int PropIdx) {
        // Every property index yields an empty expression.
        return("");
    }

    // function CreateSurveyEdition
    public static SurveyEdition CreateSurveyEdition() {
        // Both arguments are null, so the two-argument overload builds a document with no MainFrm
        // unless a class factory name is set.
        return(CreateSurveyEdition(null,null));
    }

    // function CreateSurveyEdition MainFrm/IMDB
    public static SurveyEdition CreateSurveyEdition(Object mainfrm, Object imdb) {
        // No class-factory fallback MainFrm is given.
        return(CreateSurveyEdition(mainfrm,imdb,null));
    }

    // function CreateSurveyEdition MainFrm/IMDB MainFrmCF
    public static SurveyEdition CreateSurveyEdition(Object mainfrm, Object imdb, Object mainfrmCF) {
        // Stays null, and is returned as null, when a factory name is set but no usable MainFrm is
        // found or the component lookup fails.
        SurveyEdition newobj = null;
        // With no class name registered through SetClassName, the plain constructor is used.
        if (ClassName == null)
            newobj = new SurveyEdition((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        else {
            // mainfrmCF is used only when mainfrm is null. If both are null nothing is created.
            if (mainfrm == null)  
                mainfrm = mainfrmCF;
            if (mainfrm != null) {  
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself. For a name such as
                // "Comp.MyEdition", "Comp" is looked up as a component namespace and "MyEdition"
                // is created there.
                if (ClassName.lastIndexOf('.')==-1)
                    newobj = (SurveyEdition) app.CreateDocument(ClassName);
                else {
                    // Splits at the last dot, so only the final segment is the class name and
                    // everything before it is the namespace.
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (SurveyEdition) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                        // On a missing component a message with the namespace and the class name
                        // is recorded, and null is returned.
                        app.getDTTObj().AddMsg(1,"",191,"CreateSurveyEdition","Can't find component " + CompNameSpace + " while handling SurveyEdition class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return(newobj);
    }

    // function static SetClassName
    public synchronized static void SetClassName(String cn) {
        // set base Class name
        ClassName = cn;
    }

    // Dynamic property Code
    // function SetPropertyConcept
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        // set concept of property
        DOMDObj MD = GetDOMD_SurveyEdition();
        // PropIdx uses the same 1-based numbering as the constants above. The property comes from
        // the shared metadata, so the new concept affects every instance.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // Synchronizes on the single property object, so concurrent updates to other properties do
        // not block each other.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    // Form creation method
    public WebForm Show(int OpenAs) {
        // Show the form corresponding to the document class
        DOMDObj MD = GetMD();
        // Starts from the metadata's form name. OnShow may replace it through the ClassName
        // holder.
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);  // get overriden Class name
        // An empty name after OnShow means no form, and null is returned.
        if (ClassName.stringValue().length() > 0)
            return(WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this));
        else
            return(null);
    }

    // IsMyInstance procedure (obj)
    public static boolean IsMyInstance (Object obj) {
        // true if object is same or inherited from SurveyEdition
        return(obj instanceof SurveyEdition);
    }

    // function getClassName procedure FullName
    public static String GetClassName (boolean FullName) {
        // return class name, without package when not FullName and Glb.ClassWithPackage says so
        if (FullName)
            return(SurveyEdition.class.getName());
        // Strips the package and its dot, e.g. "VelleNex.SurveyEdition" becomes
        // "SurveyEdition".
        if (Glb.ClassWithPackage(SurveyEdition.class))
            return(SurveyEdition.class.getName().substring(SurveyEdition.class.getPackage().getName().length() + 1));
        // Reached when FullName is false and ClassWithPackage returns false, so the full name is
        // returned anyway.
        return(SurveyEdition.class.getName());
    }

    // function OnGetNamedPropertyValue
    public void OnGetNamedPropertyValue (IDVariant PropertyName, IDVariant PropertyValue) { 
        // If present run here the custom OnGetNamedPropertyValue specified in Form
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue);
    }

    /**
     * Builds an edition in memory only: nothing is saved here. The new edition is also appended to
     * template.SURVEYEDITIO, so the template then holds it. On any error the error is reported and
     * null is returned.
     */
    public static SurveyEdition create(Surveytemplate template, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        // 
        // @Remarks: Creates an empty SurveyEdition from a given template.
        //           Title is the title of the template appended with " - year"
        // @Param1: template the surveytemplate to which the edition will be
        // associated
        // @Return: an empty SurveyEdition
        //
        try {
            TransCount = 0;  // initial transaction level 
            SurveyEdition se = (SurveyEdition) null ;
            // create survey edition from template
            se = new SurveyEdition(MainFrm, IMDB) ;
            // Init runs InitDefaults (ACTIVE set to -1) and the framework init before the title
            // and template are written, so those values are put on top of the defaults.
            se.Init() ;
            // initializing title
            se.setTITLE(IDL.Add(IDL.Add(template.getTITLE(), new IDVariant(" - ")), IDL.ToString(IDL.Year(IDL.Today())))) ;
            // setting template
            se.TEMPLATE = template;
            // Keeps the foreign key column in step with the TEMPLATE object reference, in the same
            // way setTemplate does.
            se.setSURVEYTEMPID(template.getID()); // primary key
            // add this to the template's collection
            template.SURVEYEDITIO.Add(se);
            return(se) ;
        }
        catch (Exception _e) {
            // template being null also lands here, because template.getTITLE throws before the
            // edition is returned.
            MainFrm.ErrObj.ProcError("SurveyEdition","create",_e);
            return((SurveyEdition) null) ;
        }
    }

    /**
     * Builds a two-entry map of percentages for this edition from two database counts. The first
     * count is every survey of the edition and the second is those whose SURVEYSUBMIT is not null.
     * Surveys held only in memory are not counted.
     */
    public IDMap getStatusMap () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDMap statusesMap;
        IDVariant surveysSubmitted;
        IDVariant surveysTotal;
        IDVariant submitPercent;
        // percentages of submitted and not submitted surveys of this edition
        try {
            TransCount = 0;  // initial transaction level 
            statusesMap = (IDMap) null ;
            statusesMap = new IDMap();
            // Both counters start at zero with the same variant type used when the COUNT1 column
            // is read, so a query with no rows leaves zero in place.
            surveysSubmitted = new IDVariant(0, 2);
            surveysTotal = new IDVariant(0, 2);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_SURVEYS A ");
            // The edition ID is put into the SQL through IDL.CSql with the active connection.
            // getID() must therefore be set, which happens only for a saved or loaded edition.
            SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            // The value is read only if the row set is still not at EOF after MoveNext. Otherwise
            // the zero default set above remains.
            if (!rs.EOF())
                rs.MoveNext();
            if (!rs.EOF())
                surveysTotal = rs.Get("COUNT1",2);
            rs.Close();
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_SURVEYS A ");
            // Submitted means SURVEYSUBMIT is not null, and the count is limited to this edition's
            // rows.
            SQL.append("where (NOT ((A.SURVEYSUBMIT IS NULL))) ");
            SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!rs.EOF())
                rs.MoveNext();
            if (!rs.EOF())
                surveysSubmitted = rs.Get("COUNT1",2);
            rs.Close();
            submitPercent = (IDVariant) null ;
            // Percentage rounded to one decimal. For example 8 submitted out of 20 gives 8/20 =
            // 0.4, times 100 = 40.0, and 1 out of 3 gives 33.3.
            submitPercent = IDL.Round(IDL.Mul(IDL.Div(surveysSubmitted, surveysTotal), new IDVariant((double) 100.0)),new IDVariant(1L));
            // The conditionals compare fixed strings, so this call stores 100 minus submitPercent
            // under "Non Compilato". For the 1-of-3 case that is 66.7.
            statusesMap.set_Value(new IDVariant("NotSubmitted").equals(new IDVariant("Submitted"))
                ? new IDVariant("Compilato")
                : new IDVariant("NotSubmitted").equals(new IDVariant("NotSubmitted"))
                ? new IDVariant("Non Compilato") : new IDVariant(), 
                IDL.Sub(new IDVariant((double) 100.0), submitPercent));
            // Likewise this call stores submitPercent under "Compilato". The two values add up to
            // 100.
            statusesMap.set_Value(new IDVariant("Submitted").equals(new IDVariant("Submitted"))
                ? new IDVariant("Compilato")
                : new IDVariant("Submitted").equals(new IDVariant("NotSubmitted"))
                ? new IDVariant("Non Compilato") : new IDVariant(), 
                submitPercent);
            return(statusesMap) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","getStatusMap",_e);
            return((IDMap) null) ;
        }
    }

    /**
     * Loads the template's result criteria. For each criterion it counts this edition's submitted
     * surveys whose SURVEYRESULT falls in the criterion's range, and stores that as a percentage
     * of all submitted surveys. The map is keyed by each criterion's legend description.
     */
    public IDMap getResultMap () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDMap results;
        IDVariant submittedCount;
        IDCollection criteria;
        IDVariant count;
        IDVariant percentage;
        IDVariant outputDescription;
        // percentage of submitted surveys falling in each result criterion
        try {
            TransCount = 0;  // initial transaction level 
            results = (IDMap) null ;
            results = new IDMap();
            submittedCount = new IDVariant(0, 2);
            // The criteria are loaded directly from the database on every call, so TEMPLATE must
            // be set and attached before the call.
            TEMPLATE.LoadCollectionDirect(TEMPLATE.RESULTCRITER);
            criteria = (IDCollection) null ;
            criteria = TEMPLATE.RESULTCRITER;
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_SURVEYS A ");
            SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                ") ");
            // Only submitted surveys form the denominator. Unsubmitted ones do not affect the
            // percentages.
            SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
            IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!rs.EOF())
                rs.MoveNext();
            if (!rs.EOF())
                submittedCount = rs.Get("COUNT1",2);
            rs.Close();
            // Criteria are visited in the collection's loop order, and each one costs one query.
            ListIterator criteriaIt = criteria.GetLoopCollection().listIterator();
            while (criteriaIt.hasNext()) {
                Resultcriteria criterion = (Resultcriteria) criteriaIt.next();
                count = new IDVariant(0, 1);
                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  COUNT(*) as COUNT1 ");
                SQL.append("from ");
                SQL.append("  QSU_SURVEYS A ");
                SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                    ") ");
                SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
                // Both bounds are inclusive. A survey whose result lies in two overlapping ranges
                // is counted in both, so the percentages need not add up to 100.
                SQL.append("and   (((A.SURVEYRESULT >= " + IDL.CSql(criterion.getMIN(), 1, MainFrm.CustomQualibusObject.DBO()) + 
                    ") AND (A.SURVEYRESULT <= " + IDL.CSql(criterion.getMAX(), 1, MainFrm.CustomQualibusObject.DBO()) + 
                    "))) ");
                rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                if (!rs.EOF())
                    rs.MoveNext();
                if (!rs.EOF())
                    count = rs.Get("COUNT1",1);
                rs.Close();
                percentage = (IDVariant) null ;
                // count is an integer counter, converted to float before division. For example 5
                // matching surveys out of 20 submitted gives 0.25 times 100 = 25.0.
                percentage = IDL.Round(IDL.Mul(IDL.Div(IDL.ToFloat(count), submittedCount), new IDVariant((double) 100.0)),new IDVariant(1L));
                outputDescription = (IDVariant) null ;
                // The legend text becomes the map key, so the chart shows the criterion
                // description rather than its numeric range.
                outputDescription = criterion.getDescriptionForGraphLegenda();
                results.set_Value(outputDescription, percentage);
            }
            return(results) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","getResultMap",_e);
            return((IDMap) null) ;
        }
    }

    /**
     * For each question of TEMPLATE, averages the value of the chosen possible answers over this
     * edition's submitted surveys. The result is keyed by question ID.
     */
    public IDMap getAveragesMap () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDMap averages;
        IDVariant average;
        // key = question ID, value = average value of the submitted answers
        try {
            TransCount = 0;  // initial transaction level 
            averages = (IDMap) null ;
            averages = new IDMap();
            // The outer loop runs its body once and leaves through break. It exists only so the
            // loop label compiles.
            loop: while (true) {
                // Iterates whatever TEMPLATE.QUESTIONS currently holds. This method does not load
                // the collection.
                for (ListIterator questionIt = TEMPLATE.QUESTIONS.GetLoopCollection().listIterator();
                     questionIt.hasNext() && true;)
                {
                    Question question = (Question)questionIt.next();
                    average = new IDVariant(0, 1);
                    SQL = new StringBuffer();
                    SQL.append("select ");
                    // The AVG runs over the POSSIBLVALUE column of the possible answers reached by
                    // the joins below.
                    SQL.append("  AVG(C.POSSIBLVALUE) as AVERPOSSVALU ");
                    SQL.append("from ");
                    SQL.append("  QSU_SURVEYS A, ");
                    SQL.append("  QSU_ANSWERS B, ");
                    SQL.append("  QSU_POSSIBLE_ANSWERS C, QSU_MULTIPLE_CHOICE_ANSWERS M ");
                    // Joins each survey to its answers, each answer to its multiple-choice row in
                    // M, and that row to the chosen possible answer. Answers with no row in
                    // QSU_MULTIPLE_CHOICE_ANSWERS drop out of the average.
                    SQL.append("where A.SURVEYID = B.ANSWESURVEID and B.ANSWERID = M.MULTCHOANSID and C.POSSIBLEANID = M.MULCHOANPOID ");
                    SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
                    SQL.append("and   (B.ANSWEQUESTID = " + IDL.CSql(question.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (!rs.EOF())
                        rs.MoveNext();
                    if (!rs.EOF())
                        average = rs.Get("AVERPOSSVALU",1);
                    rs.Close();
                    // Every question gets an entry. When the query yields no row the zero default
                    // set for this question is stored.
                    averages.set_Value(question.getID(), average);
                }
                break;
            }
            return(averages) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","getAveragesMap",_e);
            return((IDMap) null) ;
        }
    }

    /**
     * Returns 0 on success and -1 after reporting an error. light is tested against -1, so any
     * other value takes the full-load branch.
     */
    public int loadSurveys (IDVariant light) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        // loads the surveys of this edition, with recipient data when light is true
        // or with all additional properties otherwise
        try {
            TransCount = 0;  // initial transaction level 
            loop: while (true) {
                // The surveys are fetched only when the collection is not yet loaded. Surveys
                // already in memory are kept and only enriched below.
                if (!SURVEYS.Loaded())
                    LoadCollectionDirect(SURVEYS);
                // The template's additional properties are reloaded on every call, before the
                // surveys refer to it.
                TEMPLATE.loadAdditionalProperties(new IDVariant(-1L));
                for (ListIterator it = SURVEYS.GetLoopCollection().listIterator();
                     it.hasNext() && true;)
                {
                    Survey survey = (Survey)it.next();
                    // Each survey gets back-references to the shared template and to this edition
                    // before its own load methods run.
                    survey.SURVEYTEMPLA = TEMPLATE;
                    survey.EDITION = this;
                    // The light branch loads only the result description and the recipient data.
                    // The other branch calls LoadAdditionalProperties instead.
                    if (light.equals(new IDVariant(-1L), true)) {
                        survey.loadResultDescription();
                        // Anonymous surveys get the "*Anonimo*" marker in both recipient fields in
                        // place of a recipient load.
                        if (survey.isAnonymous()) {
                            survey.setRECIPIDESCRI(new IDVariant("*Anonimo*"));
                            survey.setRECICOMPDESC(new IDVariant("*Anonimo*"));
                        }
                        else {
                            survey.loadRecipient();
                        }
                    }
                    else {
                        // This is the branch that UpdateQappDataForEachSurvey requests, by passing
                        // 0.
                        survey.LoadAdditionalProperties();
                    }
                }
                break;
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","loadSurveys",_e);
            return(-1) ;
        }
    }

    /**
     * Returns 0 even when Survey.Create returns null and no survey is added. It returns -1 only
     * when an exception is reported.
     */
    public int startSurvey (Recipient recipient) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        Survey survey;
        IDVariant ok;
        // creates a survey for the recipient, saves and sends it, then adds it to the edition
        try {
            TransCount = 0;  // initial transaction level 
            loop: while (true) {
                survey = (Survey) null ;
                // Survey.Create receives this edition, so the new survey is tied to it before it
                // is saved.
                survey = Survey.Create(this, recipient, MainFrm, IMDB);
                if (survey != null) {
                    ok = (IDVariant) null ;
                    // The boolean from SaveToDB is wrapped so it can be tested as a variant.
                    // Sending happens only when the save succeeded.
                    ok = new IDVariant(survey.SaveToDB());
                    if (ok.booleanValue()) {
                        // Sends the survey just saved. The argument 0 is passed through to Send
                        // unchanged.
                        survey.Send(new IDVariant(0L));
                        // isAnonymous is compared with 0, so the recipient is loaded only for
                        // surveys that are not anonymous.
                        if (new IDVariant(survey.isAnonymous()).equals(new IDVariant(0L), true)) {
                            survey.loadRecipient();
                        }
                    }
                    // The survey is added to SURVEYS whenever Create returned one, whatever
                    // SaveToDB returned.
                    SURVEYS.Add(survey);
                }
                break;
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","startSurvey",_e);
            return(-1) ;
        }
    }

    /**
     * Counts the database rows of QSU_SURVEYS for this edition, so surveys added to SURVEYS but
     * not saved are not included.
     */
    public int computeCount () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant count;
        // stores the total number of surveys of this edition in NUMBER
        try {
            TransCount = 0;  // initial transaction level 
            loop: while (true) {
                count = new IDVariant(0, 1);
                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  COUNT(*) as COUNT1 ");
                SQL.append("from ");
                SQL.append("  QSU_SURVEYS A ");
                // Uses getID(), so the edition must already have an ID.
                SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                    ") ");
                IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                if (!rs.EOF())
                    rs.MoveNext();
                if (!rs.EOF())
                    count = rs.Get("COUNT1",1);
                rs.Close();
                // The count is copied into a new variant before it is stored in the NUMBER slot.
                setNUMBER(new IDVariant(count));
                break;
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","computeCount",_e);
            return(-1) ;
        }
    }

    /**
     * Assigns the object reference first and then reads template.getID(). A null template
     * therefore leaves TEMPLATE null and returns -1 after the error is reported.
     */
    public int setTemplate (Surveytemplate template) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        try {
            TransCount = 0;  // initial transaction level 
            loop: while (true) {
                TEMPLATE = template;
                setSURVEYTEMPID(template.getID());
                break;
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","setTemplate",_e);
            return(-1) ;
        }
    }

    /**
     * Same counting pattern as computeCount, with the extra condition that SURVEYSUBMIT is not
     * null. The result goes into NUMBERSUBMIT.
     */
    public int computeSubmittedCount () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant count;
        // stores the number of submitted surveys of this edition in NUMBERSUBMIT
        try {
            TransCount = 0;  // initial transaction level 
            count = new IDVariant(0, 1);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_SURVEYS A ");
            SQL.append("where (NOT ((A.SURVEYSUBMIT IS NULL))) ");
            SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                ") ");
            IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!rs.EOF())
                rs.MoveNext();
            if (!rs.EOF())
                count = rs.Get("COUNT1",1);
            rs.Close();
            setNUMBERSUBMIT(new IDVariant(count));
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","computeSubmittedCount",_e);
            return(-1) ;
        }
    }


    /**
     * The surveys are loaded with the full-property branch of loadSurveys only when SURVEYS is
     * empty. Each survey's recipient is then reloaded before its QApp data is recomputed.
     */
    public int UpdateQappDataForEachSurvey () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        // recomputes the related QApp data of every survey, loading the surveys if needed
        try {
            TransCount = 0;  // initial transaction level 
            loop: while (true) {
                // A loaded collection with zero surveys is loaded again on every call.
                if (new IDVariant(SURVEYS.Count()).equals(new IDVariant(0L), true)) {
                    loadSurveys(new IDVariant(0L));
                }
                for (ListIterator it = SURVEYS.GetLoopCollection().listIterator();
                     it.hasNext() && true;)
                {
                    Survey survey = (Survey)it.next();
                    // The back-reference is set again because surveys already in SURVEYS may not
                    // have gone through loadSurveys.
                    survey.EDITION = this;
                    survey.loadRecipient();
                    // The recipient is loaded first, so the recomputation can use it.
                    survey.recomputeRelatedQAppData();
                }
                break;
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","UpdateQappDataForEachSurvey",_e);
            return(-1) ;
        }
    }

    /**
     * Works on the in-memory SURVEYS, not on the database, so unsaved changes count and unloaded
     * surveys do not.
     */
    public IDVariant getAverage () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant average;
        IDVariant count;
        IDVariant currentValue;
        // average result of the submitted surveys (null when there are no surveys)
        try {
            TransCount = 0;  // initial transaction level 
            average = (IDVariant) null ;
            // With no surveys the result stays an empty variant, which callers can tell apart from
            // a numeric zero.
            average = new IDVariant();
            count = new IDVariant(0, 1);
            // With at least one survey the result starts at zero. If none is submitted, 0 is
            // returned instead of the empty variant.
            if (new IDVariant(SURVEYS.Count()).compareTo(new IDVariant(0L), true) > 0) {
                average = new IDVariant(0, 2);
                for (ListIterator it = SURVEYS.GetLoopCollection().listIterator();
                     it.hasNext() && true;)
                {
                    Survey survey = (Survey)it.next();
                    // Only surveys whose SUBMITTED flag is true add to the sum and the count.
                    if (survey.getSUBMITTED().booleanValue()) {
                        currentValue = (IDVariant) null ;
                        // For example, submitted results 6 and 9 plus one unsubmitted survey give
                        // a sum of 15 and a count of 2, so the average is 7.5.
                        currentValue = new IDVariant(survey.getRESULT(), 2);
                        average = IDL.Add(average, currentValue);
                        count = IDL.Add(count, new IDVariant(1L));
                    }
                }
                // Division happens only when at least one submitted survey was found.
                if (count.compareTo(new IDVariant(0L), true) > 0) {
                    average = IDL.Div(average, count);
                }
            }
            return(average) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","getAverage",_e);
            return(new IDVariant()) ;
        }
    }

    /**
     * Loads the questions of this edition's template in sequence order and has each question
     * compute its chart entries for this edition. Each entry is then completed with its question
     * ID and recipient description, and the entries are collected into one array.
     */
    public IDArray computeInfoForChart () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDArray resultArray;
        IDVariant currentEdition;
        IDVariant position;
        IDVariant surveyId;
        IDVariant recipientId;
        Recipient recipient;
        // collects the chart data of every question of the template, adding the question ID
        // and the recipient description (or "ANONIMO") to each entry
        try {
            TransCount = 0;  // initial transaction level 
            resultArray = (IDArray) null ;
            resultArray = new IDArray();
            currentEdition = (IDVariant) null ;
            // The edition ID is copied once and passed to every question's computeInfoForChart.
            currentEdition = new IDVariant(getID());
            new IDVariant(0, 5);
            new IDVariant(0, 1);
            position = (IDVariant) null ;
            // Result positions start at 1 and go up by one for each entry across all questions.
            position = new IDVariant(1L);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.QUESTIONID as QUESTIONID, ");
            SQL.append("  A.QUESTIQUEST1 as QUESTIQUESTI ");
            SQL.append("from ");
            SQL.append("  QSU_QUESTIONS A, ");
            SQL.append("  QSU_TEMPLATES B ");
            SQL.append("where B.SURVEYTEMPID = A.QUESTSURVEID ");
            // Filters by this edition's SURVEYTEMPID, so the questions come from the template
            // stored on the edition, not from the TEMPLATE object.
            SQL.append("and   (" + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                " = B.SURVEYTEMPID) ");
            SQL.append("order by ");
            // Ordering by QUESTISEQUEN keeps the chart entries in the question order of the
            // template.
            SQL.append("  A.QUESTISEQUEN ");
            IDCachedRowSet rows = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!rows.EOF())
                rows.MoveNext();
            while (!rows.EOF()) {
                IDArray currentQuestionInfo = (IDArray) null ;
                currentQuestionInfo = new IDArray();
                // The type code chooses the question class to load. A code outside 1 to 4 leaves
                // currentQuestionInfo empty, so that question adds no entries.
                switch (rows.Get("QUESTIQUESTI").intValue()) {
                case 1:  
                    TextQuestion textQuestion = (TextQuestion) null ;
                    textQuestion = new TextQuestion(MainFrm, IMDB);
                    textQuestion.setID(new IDVariant(rows.Get("QUESTIONID")));
                    textQuestion.LoadFromDB();
                    currentQuestionInfo = textQuestion.computeInfoForChart(currentEdition);
                    break;
                case 2:  
                    MultipleChoiceQuestion multipleChoiceQuestion = (MultipleChoiceQuestion) null ;
                    multipleChoiceQuestion = new MultipleChoiceQuestion(MainFrm, IMDB);
                    multipleChoiceQuestion.setID(new IDVariant(rows.Get("QUESTIONID")));
                    multipleChoiceQuestion.LoadFromDB();
                    currentQuestionInfo = multipleChoiceQuestion.computeInfoForChart(currentEdition);
                    break;
                case 3:  
                    DateQuestion dateQuestion = (DateQuestion) null ;
                    dateQuestion = new DateQuestion(MainFrm, IMDB);
                    dateQuestion.setID(new IDVariant(rows.Get("QUESTIONID")));
                    dateQuestion.LoadFromDB();
                    currentQuestionInfo = dateQuestion.computeInfoForChart(currentEdition);
                    break;
                case 4:  
                    IntegerQuestion integerQuestion = (IntegerQuestion) null ;
                    integerQuestion = new IntegerQuestion(MainFrm, IMDB);
                    integerQuestion.setID(new IDVariant(rows.Get("QUESTIONID")));
                    integerQuestion.LoadFromDB();
                    currentQuestionInfo = integerQuestion.computeInfoForChart(currentEdition);
                    break;
                }
                // Walks every entry returned for the current question. The entries are maps that
                // carry at least Answer and surveyID.
                for (IDVariant i = new IDVariant(0, 1); i.compareTo(new IDVariant(currentQuestionInfo.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                    IDMap data = (IDMap) null ;
                    data = (IDMap) currentQuestionInfo.get_Object(i);
                    IDVariant convertedAnswer = (IDVariant) null ;
                    // The answer is converted to a string in place, so every entry has the same
                    // type whatever the question kind.
                    convertedAnswer = IDL.ToString(data.get_Value(new IDVariant("Answer")));
                    data.set_Value(new IDVariant("Answer"), convertedAnswer);
                    // Each entry gets the ID of the question it came from, taken from the current
                    // outer row.
                    data.set_Value(new IDVariant("questionID"), rows.Get("QUESTIONID"));
                    surveyId = (IDVariant) null ;
                    surveyId = data.get_Value(new IDVariant("surveyID"));
                    recipientId = new IDVariant(0, 5);
                    SQL = new StringBuffer();
                    SQL.append("select ");
                    SQL.append("  A.SURVERECIPID as SURVERECIPID ");
                    SQL.append("from ");
                    SQL.append("  QSU_SURVEYS A ");
                    // One query per entry finds the recipient of the survey named by the entry's
                    // surveyID.
                    SQL.append("where (A.SURVEYID = " + IDL.CSql(surveyId, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (!rs.EOF())
                        rs.MoveNext();
                    if (!rs.EOF())
                        recipientId = rs.Get("SURVERECIPID",5);
                    rs.Close();
                    recipient = (Recipient) null ;
                    recipient = new Recipient(MainFrm, IMDB);
                    recipient.setID(new IDVariant(recipientId));
                    // A load failure is swallowed. The recipient then counts as not loaded and the
                    // entry is labelled "ANONIMO".
                    try {
                        recipient.LoadFromDB();
                    }
                    catch (Exception e) {
                    }
                    // anonymous surveys have no related recipient
                    if (recipient.Loaded()) {
                        recipient.loadAdditionalProperties();
                        data.set_Value(new IDVariant("recipient"), recipient.getDESCRIPTION());
                    }
                    else {
                        data.set_Value(new IDVariant("recipient"), new IDVariant("ANONIMO"));
                    }
                    // Entries are stored at consecutive positions, so one question's entries
                    // follow the previous question's entries.
                    resultArray.set_Object(position, data);
                    position = IDL.Add(position, new IDVariant(1L));
                }
                rows.MoveNext();
            }
            rows.Close();
            return(resultArray) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","computeInfoForChart",_e);
            return((IDArray) null) ;
        }
    }

    /**
     * Returns a loaded edition, or null with a user message when LoadFromDB throws. Only errors
     * outside the inner try go to ErrObj.
     */
    public static SurveyEdition get (IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        // loads the edition with the given ID; returns null (and adds a message) if loading fails
        try {
            TransCount = 0;  // initial transaction level 
            SurveyEdition se = (SurveyEdition)null;
            loop: while (true) {
                se = new SurveyEdition(MainFrm, IMDB);
                se.setID(new IDVariant(ID));
                try {
                    // The flag 0 is passed through to LoadFromDB. A successful load triggers
                    // AfterLoad, which recomputes the counters and attaches TEMPLATE.
                    se.LoadFromDB(new IDVariant(0L).intValue());
                } catch (Exception e) {
                    se = (SurveyEdition)null;
                    // The message substitutes the requested ID for |1 and is added to
                    // MainFrm.DTTObj with the numeric codes given here.
                    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Impossibile caricare l'edizione del sondaggio per l'ID specificato: |1"), ID).stringValue(),
                                       new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
                }
                break;
            }
            return(se) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","get",_e);
            return((SurveyEdition) null) ;
        }
    }

    /**
     * Writes a semicolon-separated file into the temporary path and returns its handle, or null
     * after reporting an error. The surveys' ANSWERS collections must be loaded by the caller,
     * since they are iterated as they are.
     */
    public FH CreateSurveysAnswersCSV (IDCollection templateQuestions) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant randomFileName;
        FH csvFile;
        IDVariant questionLine;
        IDVariant recipientInfo;
        IDVariant surveyLine;
        MultipleChoiceAnswer multipleChoice;
        IDVariant possibleText;
        // writes a CSV file with a header of question texts and one line of answers per survey
        try {
            TransCount = 0;  // initial transaction level 
            randomFileName = (IDVariant) null ;
            // The file name is the first eight characters of a GUID built from a new document ID,
            // with any "-" removed, plus ".csv". Each call therefore produces a new name.
            randomFileName = IDL.Add(IDL.Replace(IDL.Left(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())), new IDVariant(8L)), 
                new IDVariant("-"), new IDVariant("")), new IDVariant(".csv"));
            csvFile = (FH) null ;
            // The file is created under MainFrm.TempPath() with the toolbox's MainFrm and IMDB.
            csvFile = FH.Create(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), randomFileName), 
                new IDVariant(""), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            questionLine = (IDVariant) null ;
            // The header starts with "Destinatario", and each template question's text is appended
            // with ";" in the loop order of templateQuestions.
            questionLine = new IDVariant("Destinatario");
            for (ListIterator questionIt = templateQuestions.GetLoopCollection().listIterator();
                 questionIt.hasNext() && true;)
            {
                Question templateQuestion = (Question)questionIt.next();
                questionLine = SH.Concat(questionLine, templateQuestion.getQUESTIONTEXT(), new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
                    MainFrm.NESToolboxObject.IMDB);
            }
            csvFile.addLine(questionLine);
            for (ListIterator it = SURVEYS.GetLoopCollection().listIterator();
                 it.hasNext() && true;)
            {
                Survey survey = (Survey)it.next();
                surveyLine = new IDVariant(0, 5);
                recipientInfo = new IDVariant(0, 5);
                // Surveys without a recipient ID are written as "*Anonimo*" in the first column.
                if (survey.hasRecipientID()) {
                    recipientInfo = survey.getRECIPIDESCRI();
                }
                else {
                    recipientInfo = new IDVariant("*Anonimo*");
                }
                surveyLine = SH.Concat(surveyLine, recipientInfo, new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
                    MainFrm.NESToolboxObject.IMDB);
                for (ListIterator answerIt = survey.ANSWERS.GetLoopCollection().listIterator();
                     answerIt.hasNext() && true;)
                {
                    Answer answer = (Answer)answerIt.next();
                    // Multiple-choice answers are written as the text of the chosen possible
                    // answer, found by one query per answer. A missing row leaves the column
                    // empty.
                    if (MultipleChoiceAnswer.IsMyInstance(answer)) {
                        multipleChoice = (MultipleChoiceAnswer) null ;
                        multipleChoice = (MultipleChoiceAnswer) answer;
                        possibleText = new IDVariant(0, 5);
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT ");
                        SQL.append("from ");
                        SQL.append("  QSU_POSSIBLE_ANSWERS A ");
                        SQL.append("where (A.POSSIBLEANID = " + IDL.CSql(multipleChoice.getPOSSIBLEANI1(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                            ") ");
                        IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                        if (!rs.EOF())
                            rs.MoveNext();
                        if (!rs.EOF())
                            possibleText = rs.Get("POSSIBLETEXT",5);
                        rs.Close();
                        surveyLine = SH.Concat(surveyLine, possibleText, new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
                            MainFrm.NESToolboxObject.IMDB);
                    }
                    else {
                        // Other answers are written from getValue(). The column order follows the
                        // order of survey.ANSWERS, which is not sorted here.
                        surveyLine = SH.Concat(surveyLine, answer.getValue(), new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
                            MainFrm.NESToolboxObject.IMDB);
                    }
                }
                // One line per survey, written right after its answers are concatenated.
                csvFile.addLine(surveyLine);
                for (ListIterator answerIt2 = survey.ANSWERS.GetLoopCollection().listIterator();
                     answerIt2.hasNext() && true;)
                {
                    Answer answer = (Answer)answerIt2.next();
                    if (MultipleChoiceAnswer.IsMyInstance(answer)) {
                        multipleChoice = (MultipleChoiceAnswer) null ;
                        multipleChoice = (MultipleChoiceAnswer) answer;
                        possibleText = new IDVariant(0, 5);
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT ");
                        SQL.append("from ");
                        SQL.append("  QSU_POSSIBLE_ANSWERS A ");
                        SQL.append("where (A.POSSIBLEANID = " + IDL.CSql(multipleChoice.getPOSSIBLEANI1(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                            ") ");
                        IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                        if (!rs.EOF())
                            rs.MoveNext();
                        if (!rs.EOF())
                            possibleText = rs.Get("POSSIBLETEXT",5);
                        rs.Close();
                        surveyLine = SH.Concat(surveyLine, possibleText, new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
                            MainFrm.NESToolboxObject.IMDB);
                    }
                    else {
                        surveyLine = SH.Concat(surveyLine, answer.getValue(), new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
                            MainFrm.NESToolboxObject.IMDB);
                    }
                }
            }
            return(csvFile) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","CreateSurveysAnswersCSV",_e);
            return((FH) null) ;
        }
    }

    /**
     * Fills replacements with the placeholders for recipients and answers of every survey in
     * SURVEYS, numbered from 1. The placeholders for unused answer slots and unused survey numbers
     * below 200 are then set to empty strings. Returns 0, or -1 after an error is reported.
     */
    private int computeReplacementsForAnswers (IDMap replacements) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        // fills the recipient and answer placeholders of every survey, clearing the unused ones
        try {
            TransCount = 0;  // initial transaction level 
            loop: while (true) {
                IDVariant surveyCounter = (IDVariant) null ;
                // Survey numbers follow the loop order of SURVEYS, starting at 1.
                surveyCounter = new IDVariant(1L);
                for (ListIterator it = SURVEYS.GetLoopCollection().listIterator();
                     it.hasNext() && true;)
                {
                    Survey survey = (Survey)it.next();
                    IDVariant recipientInfo = new IDVariant(0, 5);
                    if (survey.hasRecipientID()) {
                        recipientInfo = survey.getRECIPIDESCRI();
                    }
                    else {
                        recipientInfo = new IDVariant("*Anonimo*");
                    }
                    IDVariant recipientPlaceholder = (IDVariant) null ;
                    // For survey 3 the recipient placeholder is "[@M3]".
                    recipientPlaceholder = IDL.FormatMessage(new IDVariant("[@M|1]"), surveyCounter);
                    replacements.set_Value(recipientPlaceholder, recipientInfo);
                    IDVariant answerPlaceholder = new IDVariant(0, 5);
                    // The survey number is padded with zeros to four digits: 3 becomes "0003]", 12
                    // becomes "0012]" and 150 becomes "0150]".
                    if (surveyCounter.compareTo(new IDVariant(10L), true) < 0) {
                        answerPlaceholder = IDL.FormatMessage(new IDVariant("000|1]"), surveyCounter);
                    }
                    else if (surveyCounter.compareTo(new IDVariant(100L), true) < 0 && surveyCounter.compareTo(new IDVariant(10L), true) >= 0) {
                        answerPlaceholder = IDL.FormatMessage(new IDVariant("00|1]"), surveyCounter);
                    }
                    else {
                        answerPlaceholder = IDL.FormatMessage(new IDVariant("0|1]"), surveyCounter);
                    }
                    IDVariant answerCounter = (IDVariant) null ;
                    answerCounter = new IDVariant(1L);
                    // The "[@|1" prefix leaves an open |1 slot for the answer number. Survey 3
                    // gives the pattern "[@|10003]".
                    answerPlaceholder = IDL.Add(new IDVariant("[@|1"), answerPlaceholder);
                    // The answers are sorted by sequence first, so answer numbers follow the
                    // question sequence rather than load order.
                    survey.sortAnswersBySequence();
                    IDArray answers = (IDArray) null ;
                    answers = survey.getAnswers();
                    IDVariant k = new IDVariant(0, 1);
                    // The answers are read at positions 1 to Size, inclusive.
                    for (k = new IDVariant(1L); k.compareTo(new IDVariant(answers.Size()), true) <= 0; k = IDL.Add(k, new IDVariant(1L))) {
                        IDVariant answerPlaceholderK = (IDVariant) null ;
                        // Filling the open slot with the answer number: answer 2 of survey 3
                        // becomes "[@20003]".
                        answerPlaceholderK = IDL.FormatMessage(answerPlaceholder, answerCounter);
                        IDVariant answerValue = new IDVariant(0, 5);
                        // A failure while resolving one answer, such as a failed cast or query,
                        // stores an empty string for that placeholder and moves on to the next
                        // answer.
                        try {
                            Object answerObj = (Object) null ;
                            answerObj = answers.get_Object(k);
                            if (MultipleChoiceAnswer.IsMyInstance(answerObj)) {
                                MultipleChoiceAnswer multipleChoice = (MultipleChoiceAnswer) null ;
                                multipleChoice = (MultipleChoiceAnswer) answerObj;
                                IDVariant possibleText = new IDVariant(0, 5);
                                SQL = new StringBuffer();
                                SQL.append("select ");
                                SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT ");
                                SQL.append("from ");
                                SQL.append("  QSU_POSSIBLE_ANSWERS A ");
                                SQL.append("where (A.POSSIBLEANID = " + IDL.CSql(multipleChoice.getPOSSIBLEANI1(), 0, MainFrm.CustomQualibusObject.DBO()) + 
                                    ") ");
                                IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                                if (!rs.EOF())
                                    rs.MoveNext();
                                if (!rs.EOF())
                                    possibleText = rs.Get("POSSIBLETEXT",5);
                                rs.Close();
                                answerValue = new IDVariant(possibleText);
                            }
                            else {
                                Answer answer = (Answer) null ;
                                answer = (Answer) answerObj;
                                answerValue = answer.getValue();
                            }
                        }
                        catch (Exception e) {
                            // The empty value keeps the placeholder in the map, so the cell is
                            // cleared instead of keeping its placeholder text.
                            answerValue = new IDVariant("");
                        }
                        replacements.set_Value(answerPlaceholderK, answerValue);
                        answerCounter = IDL.Add(answerCounter, new IDVariant(1L));
                    }
                    IDVariant i = new IDVariant(0, 1);
                    // Answer numbers from the next unused one up to 199 are cleared for this
                    // survey. With 5 answers, numbers 6 to 199 map to "".
                    for (i = new IDVariant(answerCounter); i.compareTo(new IDVariant(200L), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                        IDVariant placeholderToClear = (IDVariant) null ;
                        placeholderToClear = IDL.FormatMessage(answerPlaceholder, i);
                        replacements.set_Value(placeholderToClear, new IDVariant(""));
                    }
                    surveyCounter = IDL.Add(surveyCounter, new IDVariant(1L));
                }
                IDVariant j = new IDVariant(0, 1);
                // Recipient and answer placeholders for survey numbers not used, up to 199, are cleared.
                for (j = new IDVariant(surveyCounter); j.compareTo(new IDVariant(200L), true) < 0; j = IDL.Add(j, new IDVariant(1L))) {
                    IDVariant recipientPlaceholder = (IDVariant) null ;
                    recipientPlaceholder = IDL.FormatMessage(new IDVariant("[@M|1]"), j);
                    replacements.set_Value(recipientPlaceholder, new IDVariant(""));
                    // For each unused survey number j, answer placeholders 1 to 199 are cleared.
                    // IDL.FillLR pads j to four characters with "0", as the answer placeholders
                    // above do.
                    for (IDVariant k = new IDVariant(1L); k.compareTo(new IDVariant(200L), true) < 0; k = IDL.Add(k, new IDVariant(1L)))
                        replacements.set_Value(IDL.FormatMessage(new IDVariant("[@|1|2]"), k, IDL.FillLR(IDL.ToString(j), new IDVariant(4L), new IDVariant("0"), true)), new IDVariant(""));
                }
                break;
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementsForAnswers",_e);
            return(-1) ;
        }
    }

    private int computeReplacementsForQuestions (IDMap replacements, IDCollection templateQuestions) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant questionCounter;
        // fills the question placeholders with the question texts, clearing the unused ones
        try {
            TransCount = 0;  // initial transaction level 
            questionCounter = (IDVariant) null ;
            questionCounter = new IDVariant(1L);
            for (ListIterator questionIt = templateQuestions.GetLoopCollection().listIterator();
                 questionIt.hasNext() && true;)
            {
                Question templateQuestion = (Question)questionIt.next();
                IDVariant questionPlaceholder = (IDVariant) null ;
                // For the first question the key is "[@D1]".
                questionPlaceholder = IDL.FormatMessage(new IDVariant("[@D|1]"), questionCounter);
                replacements.set_Value(questionPlaceholder, templateQuestion.getQUESTIONTEXT());
                questionCounter = IDL.Add(questionCounter, new IDVariant(1L));
            }
            IDVariant i = new IDVariant(0, 1);
            // With 12 questions, "[@D13]" to "[@D199]" map to empty strings.
            for (i = new IDVariant(questionCounter); i.compareTo(new IDVariant(200L), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                IDVariant placeholderToClear = (IDVariant) null ;
                placeholderToClear = IDL.FormatMessage(new IDVariant("[@D|1]"), i);
                replacements.set_Value(placeholderToClear, new IDVariant(""));
            }
            return(0) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementsForQuestions",_e);
            return(-1) ;
        }
    }

    /**
     * Builds the full placeholder map for the XLSX export. The edition title is added first, then
     * the question and answer placeholders.
     */
    private IDMap computeReplacementMap (IDCollection templateQuestions) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDMap replacements;
        IDVariant editionTitle;
        // placeholder -> value map used to fill the XLSX export template
        try {
            TransCount = 0;  // initial transaction level 
            replacements = (IDMap) null ;
            replacements = new IDMap();
            editionTitle = (IDVariant) null ;
            // The title goes into "Edizione: |1", so an edition titled "X" shows "Edizione: X".
            editionTitle = IDL.FormatMessage(new IDVariant("Edizione: |1"), getTITLE());
            replacements.set_Value(new IDVariant("[@EDIZIONE]"), editionTitle);
            // The two helpers write into the same map. Keys are disjoint because the question
            // placeholders use the "[@D" prefix and the others do not.
            computeReplacementsForQuestions(replacements,templateQuestions);
            computeReplacementsForAnswers(replacements);
            return(replacements) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementMap",_e);
            return((IDMap) null) ;
        }
    }

    /**
     * Returns the path of the finished file, or an empty variant after an error is reported.
     * SURVEYS must be loaded with sorted-capable answers, since computeReplacementsForAnswers
     * reads them.
     */
    public IDVariant exportToXLSX (IDCollection templateQuestions) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant templatePath;
        IDVariant fileName;
        IDVariant editionXlsxPath;
        XLSX xlsx;
        IDMap replacements;
        IDVariant extractPath;
        IDVariant resultFilePath;
        try {
            TransCount = 0;  // initial transaction level 
            // 0 - paths of the template and of the output file
            templatePath = (IDVariant) null ;
            // The template workbook is read from the docs folder under the application's real
            // path.
            templatePath = IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/docs/templateEsportazioneRisposte.xlsx"));
            fileName = (IDVariant) null ;
            // The output name is "risultati_edizione_" plus the first six characters of a GUID
            // built from a new document ID, so repeated exports do not share a file.
            fileName = IDL.FormatMessage(new IDVariant("risultati_edizione_|1"), IDL.Left(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())), 
                new IDVariant(6L)));
            editionXlsxPath = (IDVariant) null ;
            // The copy is placed in the temporary folder with the .xlsx extension added.
            editionXlsxPath = IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), fileName), new IDVariant(".xlsx"));
            // 1 - copy the template into the temporary files
            Glb.CopyFile(editionXlsxPath.stringValue(), templatePath.stringValue());
            // 2 - open the copy and replace the placeholders
            xlsx = (XLSX) null ;
            // The XLSX object wraps the copy, not the template, so the template file on disk is
            // left unchanged.
            xlsx = XLSX.create(editionXlsxPath, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            xlsx.LoadXmlcontent();
            replacements = (IDMap) null ;
            // The map is built only after the XML content is loaded, right before the cell values
            // are replaced.
            replacements = computeReplacementMap(templateQuestions);
            xlsx.replaceCellValues(replacements);
            // 3 - compress
            xlsx.Compress();
            extractPath = (IDVariant) null ;
            // The folder to zip is named after the file with "_" appended, in the temporary path.
            extractPath = IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), xlsx.MYFILE.getFILENAME()), new IDVariant("_"));
            xlsx.MYFILE.ZipFolder(extractPath);
            resultFilePath = (IDVariant) null ;
            // The result path comes from the file handle after zipping.
            resultFilePath = xlsx.MYFILE.getPATH();
            return(resultFilePath) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","exportToXLSX",_e);
            return(new IDVariant()) ;
        }
    }

    /**
     * The DocHelper hook runs first. ACTIVE and DATETIME are set afterwards, so any values the
     * helper gives those two properties are overwritten.
     */
    public void OnInit () {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        try {
            TransCount = 0;  // initial transaction level 
            if (MainFrm.DocHelper != null)
                MainFrm.DocHelper.OnInit(this);
            // Matches the default from InitDefaults. DATETIME is set to the current moment so a
            // new edition records when it was created.
            setACTIVE(new IDVariant(-1L));
            setDATETIME(IDL.Now());
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","OnInit",_e);
        }
    }


    /**
     * The DocHelper hook runs first, and the deleted flag is decided afterwards.
     */
    public void OnDuplicate (IDDocument SourceDocument) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        IDVariant duplicateAsChild;
        // a copy made as a child of another document is marked as deleted
        try {
            TransCount = 0;  // initial transaction level 
            if (MainFrm.DocHelper != null)
                MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
            duplicateAsChild = (IDVariant) null ;
            // The flag is true only when SourceDocument is null. Only then is the copy marked
            // deleted.
            duplicateAsChild = new IDVariant(SourceDocument == null);
            if (duplicateAsChild.booleanValue()) {
                set_Deleted(new IDVariant(-1L).booleanValue());
            }
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","OnDuplicate",_e);
        }
    }


    /**
     * Runs after every load, recomputing both counters from the database, attaching TEMPLATE from
     * the link to Surveytemplate, and finally calling SetOriginal.
     */
    public void AfterLoad (IDVariant AlreadyLoaded, IDArray LoadedCollections) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        try {
            TransCount = 0;  // initial transaction level 
            // Both counters are recomputed each time the edition is loaded, so they reflect the
            // database rows at load time.
            computeCount();
            computeSubmittedCount();
            // The linked document is looked up by Surveytemplate's short class name through the
            // link defined in the metadata.
            TEMPLATE = (Surveytemplate) GetLinkedDocument(new IDVariant(0L).booleanValue(),new IDVariant(Surveytemplate.GetClassName(new IDVariant(0L).booleanValue())).stringValue());
            // Called last, after the counters and TEMPLATE are in place, so it covers the values
            // just computed.
            SetOriginal();
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","AfterLoad",_e);
        }
    }

    /**
     * Acts only in phase 0. A deleted edition marks every survey in memory as deleted; otherwise
     * the counters are refreshed before saving.
     */
    public void BeforeSave (IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        // on deletion the surveys are deleted too, otherwise the counters are refreshed
        try {
            TransCount = 0;  // initial transaction level 
            // Phase 0 is the only phase handled. Other phases return without doing anything.
            if (Phase.equals(new IDVariant(0L), true)) {
                if (Deleted()) {
                    for (ListIterator it = SURVEYS.GetLoopCollection().listIterator();
                         it.hasNext() && true;)
                    {
                        Survey survey = (Survey)it.next();
                        // Only surveys already in SURVEYS are marked. Surveys that were never
                        // loaded are not reached by this loop.
                        survey.set_Deleted(new IDVariant(-1L).booleanValue());
                    }
                }
                else {
                    // The counts come from the database, so surveys saved in the same operation
                    // may not be counted yet.
                    computeCount();
                    computeSubmittedCount();
                }
            }
            return;       // invoke exit
        }
        catch (Exception _e) {
            // Unlike the other methods, the error is rethrown instead of only logged, so the
            // failure reaches the save's caller.
            throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
        }
    }

    /**
     * Every object gets an empty external tag, whatever InternalName holds.
     */
    public void OnSaveXMLObj (IDVariant InternalName, IDVariant ExternalTag) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        try {
            TransCount = 0;  // initial transaction level 
            ExternalTag.set(new IDVariant(""));
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","OnSaveXMLEntity",_e);
        }
    }


    /**
     * Returns the index that GetPropertyIndex reports for "DATETIME", or an empty variant after an
     * error is reported.
     */
    public static IDVariant getPropertyIndexDateTime (MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer() ;
        int TransCount;
        int ReturnStatus;

        SurveyEdition se;
        IDVariant dateTimeIndex;
        // index of the DATETIME property
        try {
            TransCount = 0;  // initial transaction level 
            se = (SurveyEdition) null ;
            // A throwaway instance is built only to ask for the property index. It is never loaded
            // or saved.
            se = new SurveyEdition(MainFrm, IMDB);
            dateTimeIndex = (IDVariant) null ;
            // All four flags are passed as true to GetPropertyIndex, together with the property's
            // tag "DATETIME".
            dateTimeIndex = new IDVariant(se.GetPropertyIndex(new IDVariant("DATETIME").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue()
                    , new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue()));
            return(dateTimeIndex) ;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("SurveyEdition","getPropertyIndexDateTime",_e);
            return(new IDVariant()) ;
        }
    }

};
