/*
 * Defines the Possibleanswer document, one row of QSU_POSSIBLE_ANSWERS with eight typed properties
 * and one child collection of AnswersDependsOn rows. Its metadata is built once and shared, and
 * each instance stores its values in an index-addressed variant array that the accessors and
 * SetPropByIndex reach by the POSSIBLEANSW_* constants. The instance is bound to a web entry point
 * and in-memory database through SetMainFrm before it is used; database access, helpers and error
 * reporting all go through that frame. Lifecycle hooks fill in defaults, block deactivating
 * answers already used, keep sibling SEQUENCE values contiguous when a row is inserted, duplicated
 * or deleted, and remove dependency rows when a row is deleted. Static helpers load an answer by
 * ID, and instance helpers count usages, build a dependency summary and move an answer up or down
 * within its siblings.
 */
package VelleNex;

import NESToolbox.SH;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

/**
 * The framework document class for a possible answer; properties live in the inherited aVars
 * array, and the ANSWEDEPENON collection is held as a field that is exposed both as "other
 * property" 1 and as collection 1.
 */
public class Possibleanswer extends IDDocument
{
    /**
     * Owning entry point; it is assigned only on the first SetMainFrm call with a null current
     * value and is used for the DB connection, DocHelper, ErrObj and the modified-list and schema
     * caches.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database bound with MainFrm; SetMainFrm replaces it whenever a larger one is
     * offered.
     */
    private IMDBObj          IMDB;
    /**
     * Class-factory override; while null, CreatePossibleanswer constructs this class directly,
     * otherwise it resolves the named class through the application or a component.
     */
    private static String ClassName                     = null;
    /**
     * Property indexes start at 1 and match the SetProp slots in GetDOMD_Possibleanswer, so
     * renumbering one side without the other misroutes every accessor.
     */
    public static int     POSSIBLEANSW_ID               = 1;
    public static int     POSSIBLEANSW_TEXT             = 2;
    public static int     POSSIBLEANSW_VALUE            = 3;
    public static int     POSSIBLEANSW_SEQUENCE         = 4;
    public static int     POSSIBLEANSW_ACTIVE           = 5;
    public static int     POSSIBLEANSW_QUESTIONID       = 6;
    public static int     POSSIBLEANSW_TEMPLATE         = 7;
    public static int     POSSIBLEANSW_NEXTQUESTIID     = 8;
    /**
     * Index of the "other property" and of the collection, which are numbered separately from
     * plain properties; that is why the value 1 is reused here.
     */
    public static int     POSSIBLEANSW_ANSWEDEPENON     = 1;
    /**
     * MAX_VARS sizes aVars to hold the eight properties; BASE_VARS and BASE_COLLS are offsets of
     * 0, so indexes are used unshifted.
     */
    public static int     MAX_VARS                      = 8;
    public static int     BASE_VARS                     = 0;
    public static int     BASE_COLLS                    = 0;
    /**
     * The AnswersDependsOn children; loadAnswersDependsOn replaces this reference, so other code
     * that holds the old collection will not see the reload.
     */
    public IDCollection   ANSWEDEPENON                  = new IDCollection();
    /**
     * Lazily built, process-wide metadata shared by every instance; see GetDOMD_Possibleanswer.
     */
    private static DOMDObj MDOPossibleanswer = null;
    /**
     * Each getter and setter pair reads or writes the aVars slot for its POSSIBLEANSW_* index
     * through the base class.
     */
    public IDVariant getID () {return GetPropDirect(POSSIBLEANSW_ID); }

    public void setID (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_ID,NewValue,false);}

    public IDVariant getTEXT () {return GetPropDirect(POSSIBLEANSW_TEXT); }

    public void setTEXT (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_TEXT,NewValue,false);}

    public IDVariant getVALUE () {return GetPropDirect(POSSIBLEANSW_VALUE); }

    public void setVALUE (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_VALUE,NewValue,false);}

    public IDVariant getSEQUENCE () {return GetPropDirect(POSSIBLEANSW_SEQUENCE); }

    public void setSEQUENCE (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_SEQUENCE,NewValue,false);}

    public IDVariant getACTIVE () {return GetPropDirect(POSSIBLEANSW_ACTIVE); }

    public void setACTIVE (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_ACTIVE,NewValue,false);}

    public IDVariant getQUESTIONID () {return GetPropDirect(POSSIBLEANSW_QUESTIONID); }

    public void setQUESTIONID (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_QUESTIONID,NewValue,false);}

    public IDVariant getTEMPLATE () {return GetPropDirect(POSSIBLEANSW_TEMPLATE); }

    public void setTEMPLATE (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_TEMPLATE,NewValue,false);}

    public IDVariant getNEXTQUESTIID () {return GetPropDirect(POSSIBLEANSW_NEXTQUESTIID); }

    public void setNEXTQUESTIID (IDVariant NewValue) {ChangePropDirect(POSSIBLEANSW_NEXTQUESTIID,NewValue,false);}

    public static void ImdbInit (IMDBObj IMDB)
    {}

    public Possibleanswer ()
    {}

    /**
     * A null entry point leaves the document unbound, with aVars still null, until SetMainFrm is
     * called later.
     */
    public Possibleanswer (MyWebEntryPoint w,IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm(w,imdb);
    }

    public void SetMainFrm (Object mainfrm,Object imdb)
    {
        // A rebind happens when a non-null IMDB arrives and either none is held yet or the new one
        // reports a larger DBSize; a smaller or equal one is ignored.
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
        if ((MainFrm == null) || IMDBChanged)
        {
            // The first frame sticks: later calls can swap the IMDB but never replace MainFrm.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // aVars is allocated and initialised only once, so rebinding to a larger IMDB keeps
            // the current property values.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            // Every collection declared in the metadata (one here) gets the same frame and IMDB,
            // so children created through it share this document's context.
            DOMDObj MD = GetMD();
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is told about the binding only when something actually changed.
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    public Object GetMainFrm ()
    {
        return MainFrm;
    }

    /**
     * This and the following frame getters return null while the document is unbound, instead of
     * throwing.
     */
    public IDDocHelper GetDocHelper ()
    {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }

    public Object GetIMDB ()
    {
        return IMDB;
    }

    public void RefreshUI ()
    {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList ()
    {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache ()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    /**
     * Any exception, including the NullPointerException raised while MainFrm is null, falls back
     * to the base class's connection.
     */
    public IDConnection GetDBObj (boolean Open)
    {
        try
        {
            // Open=true asks for the DBO() connection; false asks for GetDB().
            return Open ? (IDConnection)MainFrm.CustomQualibusObject.DBO() : (IDConnection)MainFrm.CustomQualibusObject.GetDB();
        }
        catch (Exception e)
        {
            return super.GetDBObj(Open);
        }
    }

    /**
     * Synchronized, so only one thread builds the metadata; later callers get the cached object
     * without rebuilding.
     */
    public static synchronized DOMDObj GetDOMD_Possibleanswer ()
    {
        if (MDOPossibleanswer != null)
            return MDOPossibleanswer;
        // Table, schema and sequence codes tie the document to QSU_POSSIBLE_ANSWERS; the numeric
        // Services and DBType flags are copied to the framework as set.
        MDOPossibleanswer = new DOMDObj();
        MDOPossibleanswer.ObjTag = "Possibleanswer";
        MDOPossibleanswer.ObjGUID = "1E0933F6-044E-4533-A1DF-C38CDEB47FD6";
        MDOPossibleanswer.UIName = "Possible Answers";
        MDOPossibleanswer.Services = 513;
        MDOPossibleanswer.BaseProps = 0;
        MDOPossibleanswer.BaseOtherProps = 0;
        MDOPossibleanswer.BaseColls = 0;
        MDOPossibleanswer.FastResync = true;
        MDOPossibleanswer.DBCode = "QSU_POSSIBLE_ANSWERS";
        MDOPossibleanswer.DBSchema = "..";
        MDOPossibleanswer.SequenceCode = "QSU_POSSIBLE_ANSWERS_$F";
        MDOPossibleanswer.DBType = 256;
        // Each registered query selects from a related table and uses ~~Name~~ placeholders that
        // carry property names such as ID, QuestionID and NextQuestionID; the first looks up this
        // table's own key and the rest look at question, answer, multiple-choice and dependency
        // rows.
        MDOPossibleanswer.AddQuery("2B1BE672-1DB0-4EAC-90FA-48EC96F5A776","Possibleanswers_PK","select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~ID~~","",1);
        MDOPossibleanswer.AddQuery("5EAC3A7F-C5EB-429F-9EEF-7E9FC070F45A","Possibleanswers_Question","select 1 from QSU_QUESTIONS where QUESTIONID=~~QuestionID~~","Question§",3);
        MDOPossibleanswer.AddQuery("F9811A19-4A2B-491A-9FF5-8841C71B4091","Possibleanswers_NextQuestion","select 1 from QSU_QUESTIONS where QUESTIONID=~~NextQuestionID~~","Question§",3);
        MDOPossibleanswer.AddQuery("715576F9-7379-4EFB-91AE-2D58B43E2E26","Answers_Possibleanswer","select 1 from QSU_ANSWERS where ANSWEPOSSIID=~~ID~~","Answer§",4);
        MDOPossibleanswer.AddQuery("6D1A244F-9395-474E-A175-AA9C7FC82F6F","MultipleChoiceAnswers_Possibleanswer","select 1 from QSU_MULTIPLE_CHOICE_ANSWERS where MULCHOANPOID=~~ID~~","Multiple Choice Answer§",4);
        MDOPossibleanswer.AddQuery("958F519C-75E9-4F1A-972E-69549B30FB5C","AnswersDependsOn_DependsOnPossibileAnswer","select 1 from QSU_ANSWER_DEPENDS_ON where DEPENDS_ON_POSSIBLE_ANSWER_ID=~~ID~~","Object Name§",4);
        MDOPossibleanswer.AddQuery("650C5E32-DC38-4C02-B2B8-776FFCB0388F","AnswersDependsOn_PossibleAnswer","select 1 from QSU_ANSWER_DEPENDS_ON where POSSIBLE_ANSWER_ID=~~ID~~","Object Name§",4);
        // Eight plain properties and one other property are declared; the counts must match the
        // SetProp and SetOtherProp calls below.
        MDOPossibleanswer.SetNumProp(8);
        MDOPossibleanswer.SetNumOtherProp(1);
        // MDP is reused for each property in turn; it is registered with SetProp first and its
        // fields are filled in afterwards.
        DOMDProp MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(1,MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "3D9FE361-F1DD-48A0-9A3D-E67EBD2FD24F";
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "POSSIBLEANID";
        MDP.PK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(2,MDP);
        MDP.Index = 2;
        MDP.ObjTag = "TEXT";
        MDP.Name = "Text";
        MDP.UIName = "Text";
        MDP.Description = "Answer Text ";
        MDP.GUID = "AF0021B5-8D5A-45AF-B5F9-027CC26D3790";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 200;
        MDP.vScale = 0;
        MDP.DBCode = "POSSIBLETEXT";
        MDP.Nullable = false;
        MDP.DescribeRow = true;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(3,MDP);
        MDP.Index = 3;
        MDP.ObjTag = "VALUE";
        MDP.Name = "Value";
        MDP.UIName = "Value";
        MDP.Description = "Value ";
        MDP.GUID = "26F76E86-D8D3-4A3A-AF5C-BA0DB486F73E";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "POSSIBLVALUE";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(4,MDP);
        MDP.Index = 4;
        MDP.ObjTag = "SEQUENCE";
        MDP.Name = "Sequence";
        MDP.UIName = "Sequence";
        MDP.Description = "Sequence";
        MDP.GUID = "FEA19124-C772-44F4-B34D-43F98C9F35B6";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "POSSIBSEQUEN";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(5,MDP);
        MDP.Index = 5;
        MDP.ObjTag = "ACTIVE";
        MDP.Name = "Active";
        MDP.UIName = "Active";
        MDP.Description = "Active";
        MDP.GUID = "ECD0D4CD-9B75-482B-A3A2-4AE22FA6F5DD";
        MDP.Visible = true;
        MDP.Concept = "DO_ACTIVE";
        // The domain lists "true" with -1 and "false" with 0, the same values that InitDefaults
        // and OnInit write to ACTIVE.
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "POSSIBACTIVE";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(6,MDP);
        MDP.Index = 6;
        MDP.ObjTag = "QUESTIONID";
        MDP.Name = "QuestionID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "A68F3A0E-5B46-4A7F-AAF4-03336E116BDD";
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        // QUESTIONID links to a Question document: the link's slot 0 pairs Question.QUESTION_ID
        // with this document's QUESTIONID index.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Question",1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("Question");
        DOC.SetLinkedProp(0,Question.QUESTION_ID,POSSIBLEANSW_QUESTIONID);
        MDP.DBCode = "POSSIQUESTID";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(7,MDP);
        MDP.Index = 7;
        MDP.ObjTag = "TEMPLATE";
        MDP.Name = "Template";
        MDP.UIName = "Template";
        MDP.GUID = "B5B34854-D97B-40B1-8C25-7D1E87020152";
        MDP.Visible = true;
        MDP.Concept = "DO_TEMPLATE";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "POSSIBTEMPLA";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOPossibleanswer.SetProp(8,MDP);
        MDP.Index = 8;
        MDP.ObjTag = "NEXTQUESTIID";
        MDP.Name = "NextQuestionID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "2C9A1DB7-359F-4467-86CE-A061B88A8BEA";
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        // NextQuestionID links to the same Question class under the name "NextQuestion"; unlike
        // QUESTIONID it sets no Nullable flag here.
        DOC = new DOMDLinkedDoc("Question",1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("NextQuestion");
        DOC.SetLinkedProp(0,Question.QUESTION_ID,POSSIBLEANSW_NEXTQUESTIID);
        MDP.DBCode = "NEXT_QUESTIONID";
        MDP.FK = true;
        // The other property 1 describes the ANSWEDEPENON collection itself (data type
        // "IDCollection"), not a stored column.
        MDP = new DOMDProp();
        MDOPossibleanswer.SetOtherProp(1,MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ANSWEDEPENON";
        MDP.Name = "AnswersDependsOn";
        MDP.UIName = "Answers Depends On";
        MDP.GUID = "EF878B9A-A747-445A-B46B-35056F7AA60D";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "AnswersDependsOn";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        // The single collection ties children to this document: PK "ID" on this side and FK
        // "DEPONPOSANID" on the child side.
        MDOPossibleanswer.SetNumColl(1);
        DOMDColl MDC = new DOMDColl();
        MDOPossibleanswer.SetColl(1,MDC);
        MDC.Index = 1;
        MDC.Name = "AnswersDependsOn";
        MDC.ChildrenName = "AnswersDependsOn";
        MDC.Visible = true;
        MDC.PKColl.add("ID");
        MDC.FKColl.add("DEPONPOSANID");
        // DocIDIdx points at property 1, ID, as the document key.
        MDOPossibleanswer.DocIDIdx = 1;
        return MDOPossibleanswer;
    }

    /**
     * The metadata object is shared, but IOTConnector.InitMetadata runs against the current frame
     * each time it is fetched.
     */
    public DOMDObj GetMD ()
    {
        DOMDObj md  = GetDOMD_Possibleanswer();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
    }

    /**
     * Metadata lookup by class name goes through MyMDOInit; any exception is printed to stderr and
     * turned into a null result.
     */
    public DOMDObj GetMD (String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[Possibleanswer.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Tries MyMDOInit first and then the frame's factory; if both give null, the SetMainFrm call
     * throws and the catch returns null.
     */
    public IDDocument CreateDocument (String ClassName)
    {
        try
        {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null)
            {
                if (MainFrm!= null)
                    d = (IDDocument)MainFrm.CreateDocument(ClassName);
            }
            // The created document is bound to this document's frame and IMDB before it is
            // returned.
            d.SetMainFrm(MainFrm,IMDB);
            return d;
        }
        catch (Exception e)
        {
            System.err.println("[Possibleanswer.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    /**
     * New rows start with ACTIVE -1 and TEMPLATE 0 before the base defaults run.
     */
    public void InitDefaults ()
    {
        setACTIVE(new IDVariant(-1L));
        setTEMPLATE(new IDVariant(0L));
        super.InitDefaults();
    }

    /**
     * Defaults are applied before MDOInit.Init, so anything Init sets wins over them.
     */
    public void Init () throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Generic setter used by the framework; indexes 1 to 8 go to the typed setters and any other
     * index goes to the base class.
     */
    public void SetPropByIndex (int Idx,IDVariant NewValue)
    {
        if (Idx == POSSIBLEANSW_ID)
            setID(NewValue);
        else if (Idx == POSSIBLEANSW_TEXT)
            setTEXT(NewValue);
        else if (Idx == POSSIBLEANSW_VALUE)
            setVALUE(NewValue);
        else if (Idx == POSSIBLEANSW_SEQUENCE)
            setSEQUENCE(NewValue);
        else if (Idx == POSSIBLEANSW_ACTIVE)
            setACTIVE(NewValue);
        else if (Idx == POSSIBLEANSW_QUESTIONID)
            setQUESTIONID(NewValue);
        else if (Idx == POSSIBLEANSW_TEMPLATE)
            setTEMPLATE(NewValue);
        else if (Idx == POSSIBLEANSW_NEXTQUESTIID)
            setNEXTQUESTIID(NewValue);
        else
            super.SetPropByIndex(Idx,NewValue);
    }

    /**
     * Index 1 returns the live ANSWEDEPENON reference; other indexes are resolved by the base
     * class.
     */
    public Object GetOtherPropByIndex (int Idx)
    {
        switch (Idx)
        {
        case 1:
            return ANSWEDEPENON;
        default:
            return super.GetOtherPropByIndex(Idx);
        }
    }

    /**
     * Index 1 replaces the collection reference with a cast, so a value that is not an
     * IDCollection throws ClassCastException; every index is then passed on to the base class as
     * well.
     */
    public void SetOtherPropByIndex (int Idx,Object NewValue)
    {
        switch (Idx)
        {
        case 1:
            ANSWEDEPENON = (IDCollection)NewValue;
            break;
        default:
            break;
        }
        super.SetOtherPropByIndex(Idx,NewValue);
    }

    /**
     * Collection index 1 (offset by BASE_COLLS, which is 0) is ANSWEDEPENON; this is what
     * SetMainFrm walks when it rebinds collections.
     */
    public IDCollection GetCollByIndex (int Idx)
    {
        if (Idx == (1 + BASE_COLLS))
            return ANSWEDEPENON;
        else
            return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery (String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
    {}

    public void GetValueSource (IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        final String[] SqlText = new String[6];
        if (SqlText[0] == null)
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
        else
        {
            StringBuffer SQL = new StringBuffer();
            for (int i = 0; i < 6; i++)
            {
                if (SqlText[i] != null)
                {
                    SQL.append(SqlText[i]);
                    if (i == 2)
                    {
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                        if (AddWC.stringValue().length() > 0)
                        {
                            if (SqlText[i].length() == 0)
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
    }

    /**
     * Built-in validation is delegated to MDOInit with the reason code and error flag; OnValidate
     * adds the usage check.
     */
    public void InternalValidate (int Reason,IDVariant bError)
    {
        MDOInit.InternalValidate(this,Reason,bError);
    }

    public String GetDBExpr (int PropIdx)
    {
        return "";
    }

    public static Possibleanswer CreatePossibleanswer ()
    {
        return CreatePossibleanswer(null,null);
    }

    public static Possibleanswer CreatePossibleanswer (Object mainfrm,Object imdb)
    {
        return CreatePossibleanswer(mainfrm,imdb,null);
    }

    /**
     * Three overloads end here; mainfrmCF is consulted only when a ClassName override is set and
     * mainfrm is null.
     */
    public static Possibleanswer CreatePossibleanswer (Object mainfrm,Object imdb,Object mainfrmCF)
    {
        Possibleanswer newobj = null;
        // With no override, the class is constructed directly and bound to the given frame and
        // IMDB when the frame is non-null.
        if (ClassName == null)
        {
            newobj = new Possibleanswer((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        }
        else
        {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            // If both frames are null, nothing is created and null is returned.
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application; a dotted name such as
                // "Comp.Possibleanswer" splits into namespace "Comp" and simple name
                // "Possibleanswer".
                if (ClassName.lastIndexOf('.') == -1)
                {
                    newobj = (Possibleanswer)app.CreateDocument(ClassName);
                }
                else
                {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (Possibleanswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // When the component is missing, a message and the class name are logged
                        // through the DTT object and null is returned.
                        app.getDTTObj().AddMsg(1,"",191,"CreatePossibleanswer","Can't find component " + CompNameSpace + " while handling Possibleanswer class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Synchronized so that the factory override is swapped under the class lock.
     */
    public static synchronized void SetClassName (String cn)
    {
        ClassName = cn;
    }

    /**
     * Changes the concept on the shared metadata, so every instance in the process sees it;
     * PropIdx must be 1 to 8 for GetProp to find a property.
     */
    public static void SetPropertyConcept (IDVariant PropIdx,IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_Possibleanswer();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow can rewrite the form name taken from the metadata; an empty result means no form is
     * opened and null is returned.
     */
    public WebForm Show (int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
        else
            return null;
    }

    public static boolean IsMyInstance (Object obj)
    {
        return obj instanceof Possibleanswer;
    }

    /**
     * FullName gives "VelleNex.Possibleanswer"; otherwise, when Glb.ClassWithPackage reports a
     * package, the prefix plus its dot is cut off, which gives "Possibleanswer".
     */
    public static String GetClassName (boolean FullName)
    {
        return FullName ? Possibleanswer.class.getName() : (Glb.ClassWithPackage(Possibleanswer.class)) ? Possibleanswer.class.getName().substring(Possibleanswer.class.getPackage().getName().length() + 1) : Possibleanswer.class.getName();
    }

    /**
     * Delegates named-property lookups to the frame's DocHelper when one is set.
     */
    public void OnGetNamedPropertyValue (IDVariant PropertyName,IDVariant PropertyValue)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue);
    }

    /**
     * Runs the DocHelper's OnInit first, then forces ACTIVE -1, SEQUENCE 1, VALUE 1 and TEXT
     * "Nuova risposta", so these four overwrite whatever the helper set for them.
     */
    public void OnInit ()
    {
        StringBuffer SQL;
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                if (MainFrm.DocHelper != null)
                    MainFrm.DocHelper.OnInit(this);
                setACTIVE(new IDVariant(-1L));
                setSEQUENCE(new IDVariant(1L));
                setVALUE(new IDVariant(1L));
                setTEXT(new IDVariant("Nuova risposta"));
            }
            catch (Exception _e)
            {
                // Exceptions in this and most hooks below go to the frame's ErrObj and are not
                // rethrown, so the caller continues.
                MainFrm.ErrObj.ProcError("Possibleanswer","OnInit",_e);
            }
        }
    }

    /**
     * Blocks deactivation of an answer that already has multiple-choice answers pointing at it.
     */
    public void OnValidate (IDVariant Reason,IDVariant Error,IDVariant Skip)
    {
        StringBuffer SQL;
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                // Applies only when Reason equals 0 and ACTIVE has been set to 0; the database
                // count query runs only when both hold, because && stops at the first false test.
                if (Reason.equals(new IDVariant(0L),true) && (getACTIVE().equals(new IDVariant(0L),true) && isUsedInActualAnswer()))
                    SetPropError(new IDVariant(POSSIBLEANSW_ACTIVE).intValue(),new IDVariant("Questa risposta è stata usata in almneo un questionario e non è possibile disattivarla").stringValue());
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","OnValidate",_e);
            }
        }
    }

    /**
     * After a transaction, a change to VALUE on an answer whose parent is a Question sets the
     * "askToRecomputeResults" tag to -1, which other code can read.
     */
    public void OnEndTrans ()
    {
        StringBuffer SQL;
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                if ((WasModified(new IDVariant(POSSIBLEANSW_VALUE).intValue())) && (Parent() != null) && Question.IsMyInstance(Parent()))
                    SetTag(new IDVariant("askToRecomputeResults"),new IDVariant(-1L));
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","OnEndTransaction",_e);
            }
        }
    }

    /**
     * Before a delete is saved, closes the gap in sibling sequences and removes dependency rows
     * that mention this answer; exceptions are rethrown as RuntimeException, so a failure here
     * aborts the save, unlike the other hooks.
     */
    public void BeforeSave(IDVariant Skip, IDVariant Cancel,
                           IDVariant Phase)
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                // Acts only in phase 0 and only for a row that is marked deleted.
                if ((((Phase.equals(new IDVariant(0L), true))) && (( Deleted() ))))
                {
                    //Aggiornare i sequence
                    if (Question.IsMyInstance(Parent()))
                    {
                        Question v_PARENTQUESTI = null;
                        v_PARENTQUESTI = ((Question)(Parent()));

                        Possibleanswer C4_POSSIBLEANSW = null;
                        // Walks the parent Question's answers. Deleting sequence 2 out of 1..4
                        // turns 3 into 2 and 4 into 3, and already deleted siblings are skipped.
                        ListIterator l4 = v_PARENTQUESTI.POSSIBLEANSW.GetLoopCollection().listIterator();
                        while (l4.hasNext()) {
                            {
                                C4_POSSIBLEANSW = (Possibleanswer)l4.next();
                                if ((((C4_POSSIBLEANSW.getSEQUENCE().compareTo(getSEQUENCE(), true) > 0)) && ( ! C4_POSSIBLEANSW.Deleted())))
                                {
                                    C4_POSSIBLEANSW.setSEQUENCE(IDL.Sub(C4_POSSIBLEANSW.getSEQUENCE(),
                                                                        new IDVariant(1L)));
                                    // Each shifted sibling is saved at once, so the new sequences
                                    // reach the database during this delete.
                                    C4_POSSIBLEANSW.SaveToDB(new IDVariant(0L).intValue());
                                }
                            }
                        }
                    }
                    //Rimuovere associazioni dipendenze
                    SQL = new StringBuffer();
                    SQL.append("delete from QSU_ANSWER_DEPENDS_ON ");
                    SQL.append("where " +
                               "(DEPENDS_ON_POSSIBLE_ANSWER_ID = " +
                               IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) +
                               " OR " + "POSSIBLE_ANSWER_ID = " +
                               IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) +
                               ") ");
                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                }
            }
            catch (Exception _e)
            {
                throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
            }
        }

    }


    /**
     * Gives a newly inserted answer the last position among its Question siblings, once.
     */
    public void OnInserting()
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                if ((Question.IsMyInstance(Parent())))
                {
                    //assegna il sequence all'ultima posizione dell'array
                    Question v_QUESTION = null;
                    v_QUESTION = ((Question)(Parent()));
                    // The "sequenceSet" tag set to -1 guards against reassignment, so repeated
                    // inserts of the same document keep their first sequence.
                    if ((((GetTag(new IDVariant("sequenceSet")).compareTo(new IDVariant(
                        -1L), true) != 0))))
                    {
                        // The sequence becomes the collection's count at this moment, e.g. 4 when
                        // the parent holds four answers.
                        setSEQUENCE(new IDVariant((v_QUESTION.POSSIBLEANSW.Count())));
                        SetTag(new IDVariant("sequenceSet"), new IDVariant(-1L));
                    }
                }
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer", "OnInserting", _e);
            }
        }

    }


    /**
     * A duplicate is re-pointed at the current parent Question and placed at its end.
     */
    public void OnDuplicate (IDDocument SourceDocument)
    {
        StringBuffer SQL;
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                if (MainFrm.DocHelper != null)
                    MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
                // Only a real copy (non-null source) is adjusted; a Parent that is not a Question
                // throws ClassCastException, which is caught and reported.
                if (SourceDocument != null)
                {
                    Question v_QUESTION = null;
                    v_QUESTION = ((Question)(Parent()));
                    setQUESTIONID(v_QUESTION.getID());
                    setSEQUENCE(new IDVariant(v_QUESTION.POSSIBLEANSW.Count()));
                }
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","OnDuplicate",_e);
            }
        }
    }

    /**
     * Returns the answer text for an ID, or an empty string when loading fails; an error outside
     * the load is reported and gives an empty variant.
     */
    public static IDVariant GetText (IDVariant docID,MyWebEntryPoint MainFrm,IMDBObj IMDB)
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                IDVariant v_ANSWERTEXT = new IDVariant(0,5);
                Possibleanswer v_PA = null;
                // A temporary, unbound-to-any-collection document is built on the given frame and
                // IMDB, keyed by ID and loaded from the database.
                v_PA = new Possibleanswer(MainFrm,IMDB);
                v_PA.setID(new com.progamma.IDVariant(docID));
                try
                {
                    v_PA.LoadFromDB();
                    v_ANSWERTEXT = v_PA.getTEXT();
                }
                catch (Exception e3)
                {
                    v_ANSWERTEXT = new IDVariant("");
                }
                return v_ANSWERTEXT;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","GetText",_e);
                return new IDVariant();
            }
        }
    }


    /**
     * Loads a whole answer by ID; a failed load yields null instead of an exception.
     */
    public static Possibleanswer Get (IDVariant docID,MyWebEntryPoint MainFrm,IMDBObj IMDB)
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                Possibleanswer v_PA = null;
                v_PA = new Possibleanswer(MainFrm,IMDB);
                v_PA.setID(new com.progamma.IDVariant(docID));
                try
                {
                    v_PA.LoadFromDB();
                }
                catch (Exception e3)
                {
                    v_PA = null;
                }
                return v_PA;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","Get",_e);
                return null;
            }
        }
    }

    public int GetValue ()
    {
        StringBuffer SQL;
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            TransCount = 0;
            return 0;
        }
    }

    /**
     * True when at least one QSU_MULTIPLE_CHOICE_ANSWERS row references this answer's ID.
     */
    private boolean isUsedInActualAnswer() {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                IDVariant v_VCOUNT = new IDVariant(0,1);

                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  COUNT(*) as COUNT1 ");
                SQL.append("from ");
                SQL.append("  QSU_MULTIPLE_CHOICE_ANSWERS A ");
                SQL.append("where (A.MULCHOANPOID = " +
                           IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) +
                           ") ");

                {
                    // The count is read only if the rowset still has a row after the first
                    // advance; otherwise v_VCOUNT keeps its initial value.
                    IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (!QV.EOF())
                        QV.MoveNext();
                    if (!QV.EOF())
                    {
                        v_VCOUNT = QV.Get("COUNT1", 1);
                    }
                    QV.Close();
                }

                IDVariant v_ISUSED = null;
                // Any count above 0 means the answer is in use.
                v_ISUSED = new IDVariant((v_VCOUNT.compareTo(new IDVariant(0L), true) > 0));
                return v_ISUSED.booleanValue();

            } catch (Exception _e) {
                // On error the problem is reported and false is returned, so OnValidate then sets
                // no error.
                MainFrm.ErrObj.ProcError("Possibleanswer", "isUsedInActualAnswer", _e);
                return false;
            }
        }

    }

    /**
     * Reloads ANSWEDEPENON from the database for this answer and its question; it returns 0 on
     * success and -1 after reporting an error.
     */
    public int loadAnswersDependsOn()
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                IDVariant v_CURRENTPAID = null;
                v_CURRENTPAID = new IDVariant(getID());
                IDVariant v_CURRENPAQUES = null;
                v_CURRENPAQUES = new IDVariant(getQUESTIONID());

                // The rows are loaded into a fresh collection, so a failed load leaves the current
                // ANSWEDEPENON untouched.
                IDCollection v_ANWERSDEPON = new IDCollection();
                v_ANWERSDEPON.Clear();
                v_ANWERSDEPON.ClearSort();
                //Ricaricare AnswersDependsOn per possibile risposta corrente
                AnswersDependsOn _doc = new AnswersDependsOn(MainFrm,IMDB);
                // Both the answer ID and the question ID must match, and the values are quoted
                // through IDL.CSql for the connection in use.
                String _sql = "(POSSIBLE_ANSWER_ID = " + IDL.CSql(v_CURRENTPAID,
                    0,
                    MainFrm.CustomQualibusObject.DBO()) +
                    ") and " +
                    "(QUESTION_ID = " +
                    IDL.CSql(v_CURRENPAQUES, 0, MainFrm.CustomQualibusObject.DBO()) +
                    ")";
                _doc.LoadCollectionBE(v_ANWERSDEPON,false,0,_sql);

                // The old collection is cleared before the reference is swapped, so anyone still
                // holding it sees an empty list.
                ANSWEDEPENON.Clear();
                ANSWEDEPENON = v_ANWERSDEPON;
                return 0;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","loadAnswersDependsOn",_e);
                return -1;
            }
        }

    }

    /**
     * Builds a list such as "2.1,3.4" from question sequence "." answer sequence for each
     * dependency, or "-" when there are none. The "@" seed marks the empty state: while the length
     * is 1, the first item replaces it and no separator is added; with no dependencies the length
     * stays 1 and is turned into "-".
     */
    public IDVariant getDependsOnDescription()
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                IDVariant v_DEPENONDESCR = null;
                v_DEPENONDESCR = new IDVariant("@");
                // Reloads the dependencies before formatting, so the text reflects the database
                // rather than unsaved edits.
                loadAnswersDependsOn();
                AnswersDependsOn C2_ANSWEDEPENON = null;
                ListIterator l2 = ANSWEDEPENON.GetLoopCollection().listIterator();
                while (l2.hasNext()) {
                    {
                        C2_ANSWEDEPENON = (AnswersDependsOn)l2.next();
                        // Each dependency costs two queries: one for the depended-on question's
                        // sequence and one for the depended-on answer's sequence.
                        IDVariant v_VQUESTISEQUE = new IDVariant(0,1);

                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN ");
                        SQL.append("from ");
                        SQL.append("  QSU_QUESTIONS A ");
                        SQL.append("where (A.QUESTIONID = " +
                                   IDL.CSql(C2_ANSWEDEPENON.getDEPEONQUESID(), 0,
                                            MainFrm.CustomQualibusObject.DBO()) +
                                   ") ");

                        {
                            IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                            if (!QV.EOF())
                                QV.MoveNext();
                            if (!QV.EOF())
                            {
                                v_VQUESTISEQUE = QV.Get("QUESTISEQUEN", 1);
                            }
                            QV.Close();
                        }

                        IDVariant v_VPOSSIBSEQUE = new IDVariant(0,1);

                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.POSSIBSEQUEN as POSSIBSEQUEN ");
                        SQL.append("from ");
                        SQL.append("  QSU_POSSIBLE_ANSWERS A ");
                        SQL.append("where (A.POSSIBLEANID = " +
                                   IDL.CSql(C2_ANSWEDEPENON.getDEPONPOSANID(), 0,
                                            MainFrm.CustomQualibusObject.DBO()) +
                                   ") ");

                        {
                            IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                            if (!QV.EOF())
                                QV.MoveNext();
                            if (!QV.EOF())
                            {
                                v_VPOSSIBSEQUE = QV.Get("POSSIBSEQUEN", 1);
                            }
                            QV.Close();
                        }

                        IDVariant v_CURREDEPEOND = null;
                        // "|1.|2" inserts the two sequences, so question sequence 2 and answer
                        // sequence 1 give "2.1".
                        v_CURREDEPEOND = IDL.FormatMessage(new IDVariant("|1.|2"), v_VQUESTISEQUE, v_VPOSSIBSEQUE);
                        if ((IDL.Length(v_DEPENONDESCR).compareTo(new IDVariant(
                            1L), true) != 0))
                        {
                            v_DEPENONDESCR = SH.Concat(v_DEPENONDESCR,
                                                       v_CURREDEPEOND, new IDVariant(","),
                                                       MainFrm.NESToolboxObject.MainFrm,
                                                       MainFrm.NESToolboxObject.IMDB);
                        }
                        else
                        {
                            v_DEPENONDESCR = v_CURREDEPEOND;
                        }
                    }
                }
                if (IDL.Length(v_DEPENONDESCR).equals(new IDVariant(1L), true))
                {
                    v_DEPENONDESCR = new IDVariant("-");
                }

                // The collection is emptied after use, so ANSWEDEPENON is not left loaded by this
                // call.
                ANSWEDEPENON.Clear();
                return v_DEPENONDESCR;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","getDependsOnDescription",_e);
                return new IDVariant();
            }
        }

    }

    /**
     * True when some dependency row names this answer and its own question as the thing depended
     * on.
     */
    public boolean IsInvolvedInDependsOn()
    {
        StringBuffer SQL;

        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                IDVariant v_VCOUNT = new IDVariant(0,1);

                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  COUNT(*) as COUNT1 ");
                SQL.append("from ");
                SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
                SQL.append("where (A.DEPENDS_ON_POSSIBLE_ANSWER_ID = " +
                           IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) +
                           ") ");
                // Both conditions must hold, so a row naming this answer ID under a different
                // question is not counted.
                SQL.append("and   (A.DEPENDS_ON_QUESTION_ID = " +
                           IDL.CSql(getQUESTIONID(), 0, MainFrm.CustomQualibusObject.DBO()) +
                           ") ");

                {
                    IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (!QV.EOF())
                        QV.MoveNext();
                    if (!QV.EOF())
                    {
                        v_VCOUNT = QV.Get("COUNT1", 1);
                    }
                    QV.Close();
                }

                return (v_VCOUNT.compareTo(new IDVariant(0L),true) > 0);
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","IsInvolvedInDependsOn",_e);
                return false;
            }
        }

    }

    /**
     * Swaps this answer with the sibling above it in allPossAnswers and re-sorts the list by
     * SEQUENCE; nothing is saved here.
     */
    public int moveUp(IDCollection allPossAnswers)
    {
        StringBuffer SQL;
        
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                // An answer at sequence 1 is already first and is left alone.
                if ( getSEQUENCE().compareTo(new IDVariant(1L),true) != 0)
                {
                    //posizione che lascia libera
                   setSEQUENCE(IDL.Sub(getSEQUENCE(),new IDVariant(1L)));
                   
                   IDCollection v_POSSIBANSWER1 = null;
                   v_POSSIBANSWER1 = allPossAnswers;
                   
                   ListIterator l3 = v_POSSIBANSWER1.GetLoopCollection().listIterator();
                   while (l3.hasNext()) {
                      {
                         Possibleanswer C3_POSSIBANSWER = (Possibleanswer)l3.next();
                         // After this answer moves from 3 to 2, the first other answer at 2 is
                         // moved to 3; the loop breaks after one swap, so only one sibling is
                         // touched.
                         if ( (C3_POSSIBANSWER.getID().compareTo(getID(),true) != 0) && (C3_POSSIBANSWER.getSEQUENCE().equals(getSEQUENCE(),true)))
                         {
                            C3_POSSIBANSWER.setSEQUENCE(IDL.Add(getSEQUENCE(),new IDVariant(1L)));
                            break;
                         }
                      }
                   }
                   
                   // The collection is sorted by the SEQUENCE index and sorting is enabled, so
                   // iteration reflects the new order.
                   v_POSSIBANSWER1.SortBy(new IDVariant(POSSIBLEANSW_SEQUENCE).intValue());
                   v_POSSIBANSWER1.EnableSort();
                }
                return 0;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","moveUp",_e);
                return -1;
            }
        }
        
   }
    
    /**
     * Mirror of moveUp: swaps with the sibling below, then re-sorts by SEQUENCE.
     */
    public int moveDown(IDCollection allPossAnswers)
    {
        StringBuffer SQL;
        
        {
            SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;
            try
            {
                TransCount = 0;
                IDCollection v_POSSIBANSWER = null;
                v_POSSIBANSWER = allPossAnswers;
               
                // The last position is taken to equal the collection count, e.g. 4 of 4 cannot
                // move down; this relies on sequences running 1..Count without gaps.
                if ( (getSEQUENCE().compareTo(new IDVariant(v_POSSIBANSWER.Count()),true) != 0) )
                {
                   setSEQUENCE(IDL.Add(getSEQUENCE(),new IDVariant(1L)));
                   
                   ListIterator l3 = v_POSSIBANSWER.GetLoopCollection().listIterator();
                   while (l3.hasNext()) {
                      {
                        Possibleanswer C3_POSSIBANSWER = (Possibleanswer)l3.next();
                         // After this answer moves from 2 to 3, the first other answer at 3 is
                         // moved to 2, and the loop stops.
                         if ( (C3_POSSIBANSWER.getID().compareTo(getID(),true) != 0) && (C3_POSSIBANSWER.getSEQUENCE().equals(getSEQUENCE(),true)))
                         {
                            C3_POSSIBANSWER.setSEQUENCE(IDL.Sub(getSEQUENCE(),new IDVariant(1L)));
                            break;
                         }
                      }
                   }
                   
                   // The collection is sorted again so its order matches the swapped sequences.
                   v_POSSIBANSWER.SortBy(new IDVariant(POSSIBLEANSW_SEQUENCE).intValue());    
                   v_POSSIBANSWER.EnableSort();
                }
                return 0;
            }
            catch (Exception _e)
            {
                MainFrm.ErrObj.ProcError("Possibleanswer","moveDown",_e);
                return -1;
                }
        }
    }
}
