/*
 * Models one row of QSU_ANSWER_DEPENDS_ON, which links a question and one of its possible answers
 * to another question and possible answer it depends on, through four foreign keys plus an ID key.
 * An instance stores its five values in indexed slots that SetMainFrm allocates once the
 * application frame and IMDB object arrive. The table, column, key and foreign-key check metadata
 * is built once in a static DOMDObj shared by all instances. The static class factory can redirect
 * creation to another class name. The static helpers create a prefilled instance, or count
 * dependency rows for each possible answer of a question.
 */
package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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
import java.util.ListIterator;

public class AnswersDependsOn extends com.progamma.doc.IDDocument
{
    // Private data members
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database object handed to collections and created documents; SetMainFrm replaces
     * it only when none is held or the new one reports a larger DBSize.
     */
    private IMDBObj IMDB;
    /**
     * Class factory override set by SetClassName; while it is null, CreateAnswersDependsOn
     * constructs this class directly, otherwise it resolves the name through the application.
     */
    private static String ClassName = null;

    // Public static member constants to identify Properties
    public static int ANSWEDEPENON_ID = 1;
    /**
     * Together with ANSWEDEPENON_ID above, these indices must match the slots passed to MD.SetProp
     * in GetDOMD_AnswersDependsOn and the branches of SetPropByIndex, so a change to one needs the
     * others changed too.
     */
    public static int ANSWEDEPENON_QUESTIONID = 2;
    public static int ANSWEDEPENON_DEPEONQUESID = 3;
    public static int ANSWEDEPENON_DEPONPOSANID = 4;
    public static int ANSWEDEPENON_POSSIANSWEID = 5;


    /**
     * With BASE_VARS 0 this sizes aVars to 5 slots, one for each property index 1 to 5.
     */
    public static int MAX_VARS = 5;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    /**
     * Shared by every instance and built lazily by GetDOMD_AnswersDependsOn; SetPropertyConcept
     * edits it in place, so such edits reach all instances.
     */
    private static DOMDObj MDOAnswersDependsOn;

    // Public data accessors
    public IDVariant getID()
    {
        return (IDVariant)GetPropDirect(ANSWEDEPENON_ID);
    }

    public void setID(IDVariant NewValue)
    {
        ChangePropDirect(ANSWEDEPENON_ID, NewValue, false);
    }


    public IDVariant getQUESTIONID()
    {
        return (IDVariant)GetPropDirect(ANSWEDEPENON_QUESTIONID);
    }

    public void setQUESTIONID(IDVariant NewValue)
    {
        ChangePropDirect(ANSWEDEPENON_QUESTIONID, NewValue, false);
    }


    public IDVariant getDEPEONQUESID()
    {
        return (IDVariant)GetPropDirect(ANSWEDEPENON_DEPEONQUESID);
    }

    public void setDEPEONQUESID(IDVariant NewValue)
    {
        ChangePropDirect(ANSWEDEPENON_DEPEONQUESID, NewValue, false);
    }


    public IDVariant getDEPONPOSANID()
    {
        return (IDVariant)GetPropDirect(ANSWEDEPENON_DEPONPOSANID);
    }

    public void setDEPONPOSANID(IDVariant NewValue)
    {
        ChangePropDirect(ANSWEDEPENON_DEPONPOSANID, NewValue, false);
    }


    public IDVariant getPOSSIANSWEID()
    {
        return (IDVariant)GetPropDirect(ANSWEDEPENON_POSSIANSWEID);
    }

    public void setPOSSIANSWEID(IDVariant NewValue)
    {
        ChangePropDirect(ANSWEDEPENON_POSSIANSWEID, NewValue, false);
    }



    // IMDB initialization hook; nothing to initialize for this document
    public static void ImdbInit(IMDBObj IMDB)
    {
    }



    // Class constructors
    public AnswersDependsOn()
    {
    }


    /**
     * With a null frame SetMainFrm is skipped, so the slot allocation and metadata initialization
     * it performs wait for a later SetMainFrm call.
     */
    public AnswersDependsOn(MyWebEntryPoint mainfrm, IMDBObj imdb)
    {
        if(mainfrm != null) SetMainFrm(mainfrm, imdb);
    }


    // Assigns MainFrm and IMDB. MainFrm is set only once; IMDB is replaced
    // when none is set yet or when the passed one is larger than the current one.
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // For example, if the held IMDB reports DBSize 10, a passed one of 25 is taken and one of
        // 5 is ignored; when MainFrm is already set, that ignored case makes the whole call do
        // nothing.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if ( MainFrm == null || IMDBChanged )
        {
            if( MainFrm == null ) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;

            // On first assignment, allocate property storage and initialize the document

            if ( aVars == null )
            {
                // Runs only on the first qualifying call, so later IMDB swaps keep the existing
                // property values.
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

  
            // GetMD runs after MainFrm is assigned, so IOTConnector.InitMetadata receives the
            // frame; each collection then gets the same frame and IMDB as the document.
            DOMDObj MD = GetMD() ;
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
  
            // The base class is updated last, after local fields, slots and collections are in
            // place.
            super.SetMainFrm(mainfrm, imdb);
        }

    }



    // Main Object accessors
    public Object GetMainFrm() {return MainFrm;}
    /**
     * These frame-based accessors return null, or do nothing in RefreshUI, while no frame has been
     * assigned.
     */
    public IDDocHelper GetDocHelper() 
        { if (MainFrm!= null) return MainFrm.DocHelper; else return null;}
    
    public Object GetIMDB() {return IMDB;}

    public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
    public LinkedList GetModifiedList() { if (MainFrm != null) return MainFrm.DOModifiedList;else return null;}
    public HashMap GetSchemaCache() {if( MainFrm != null) return MainFrm.SchemaCache; else return null;}
    	    
    /**
     * Open selects DBO() and false selects GetDB(); any exception, including one from a null
     * MainFrm, sends the call to the base implementation.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // falls back to the base connection when the custom object is not available
            return Open?MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB(); 
        }
        catch(Exception e)
        {
            return super.GetDBObj(Open);   
        }                    
    }


    /**
     * Synchronized on the class, so a second thread waits until the first has filled every
     * property rather than reading a half-built object.
     */
    public static synchronized DOMDObj GetDOMD_AnswersDependsOn()
    {
        DOMDObj MD = null; 
        if ( MDOAnswersDependsOn != null ) return MDOAnswersDependsOn;
        
        MDOAnswersDependsOn = new DOMDObj();
        MD = MDOAnswersDependsOn;
        
        MD.ObjTag = "AnswersDependsOn";
        MD.ObjGUID = "8998B6A6-1FBE-479D-9B99-4630466FFAB8";
        MD.UIName = "Answers Depends On";
        MD.Services = 1;
        MD.BaseProps = 0;
        MD.BaseOtherProps = 0;
        MD.BaseColls = 0;
        MD.DBCode = "QSU_ANSWER_DEPENDS_ON";
        MD.DBSchema = "..";
        MD.SequenceCode = "QSU_ANSWER_DEPENDS_ON_$F";
        MD.DBType = 256;
        // The first query checks the primary key; the other four check that each foreign key value
        // exists in its parent table, and their ~~ placeholders use the same spelling as the
        // property Name values set below.
        MD.AddQuery("1DACE58D-461C-4CB0-8EBE-D3F817A10A9B", "AnswersDependsOn_PK", "select 1 from QSU_ANSWER_DEPENDS_ON where ID=~~ID~~", "", 1);
        MD.AddQuery("632317FB-0E5C-49AD-8AFA-35747D135ADE", "AnswersDependsOn_Question", "select 1 from QSU_QUESTIONS where QUESTIONID=~~QuestionID~~", "Question\u00A7", 3);
        MD.AddQuery("65C51875-5F97-458E-844F-B5B341E513D0", "AnswersDependsOn_DependsOnQuestion", "select 1 from QSU_QUESTIONS where QUESTIONID=~~DependsOnQuestionID~~", "Question\u00A7", 3);
        MD.AddQuery("958F519C-75E9-4F1A-972E-69549B30FB5C", "AnswersDependsOn_DependsOnPossibileAnswer", "select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~DependsOnPossibileAnswerID~~", "Possibleanswer\u00A7", 3);
        MD.AddQuery("650C5E32-DC38-4C02-B2B8-776FFCB0388F", "AnswersDependsOn_PossibleAnswer", "select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~PossibleAnswerID~~", "Possibleanswer\u00A7", 3);
        // Five stored properties and none of the other kind; each block below fills one slot at
        // the index of its ANSWEDEPENON constant.
        MD.SetNumProp(5);
 
        MD.SetNumOtherProp(0);
 
//                ID                        
        DOMDProp MDP = new DOMDProp();
        MD.SetProp(1,MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "3DF3EA6A-3CEE-4B2B-820A-DF3BDE09F4BD";   
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "ID";
        MDP.PK = true;
        MDP.Nullable = false;

//         QUESTIONID                        
        MDP = new DOMDProp();
        MD.SetProp(2,MDP);
        MDP.Index = 2;
        MDP.ObjTag = "QUESTIONID";
        MDP.Name = "QuestionID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "41BFC2E3-85EA-4D66-A02F-1A5D8501C05D";   
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        // Links this column to the Question document, pairing Question.QUESTION_ID with this
        // document's QUESTIONID index; the same pattern repeats for the other three foreign keys.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Question", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("Question");
        DOC.SetLinkedProp(0, Question.QUESTION_ID, ANSWEDEPENON_QUESTIONID);
        MDP.DBCode = "QUESTION_ID";
        MDP.FK = true;
        MDP.Nullable = false;

//         DEPEONQUESID                        
        MDP = new DOMDProp();
        MD.SetProp(3,MDP);
        MDP.Index = 3;
        MDP.ObjTag = "DEPEONQUESID";
        MDP.Name = "DependsOnQuestionID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "E11F5A8F-A90F-4B5F-875C-CC744DC63B04";   
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc("Question", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("DependsOnQuestion");
        DOC.SetLinkedProp(0, Question.QUESTION_ID, ANSWEDEPENON_DEPEONQUESID);
        MDP.DBCode = "DEPENDS_ON_QUESTION_ID";
        MDP.FK = true;
        MDP.Nullable = false;

//         DEPONPOSANID                        
        MDP = new DOMDProp();
        MD.SetProp(4,MDP);
        MDP.Index = 4;
        MDP.ObjTag = "DEPONPOSANID";
        MDP.Name = "DependsOnPossibileAnswerID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "4491BD85-84D9-48EB-B5C6-0E6F43A1D7FC";   
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc("Possibleanswer", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("DependsOnPossibileAnswer");
        DOC.SetLinkedProp(0, Possibleanswer.POSSIBLEANSW_ID, ANSWEDEPENON_DEPONPOSANID);
        MDP.DBCode = "DEPENDS_ON_POSSIBLE_ANSWER_ID";
        MDP.FK = true;
        MDP.Nullable = false;

//         POSSIANSWEID                        
        MDP = new DOMDProp();
        MD.SetProp(5,MDP);
        MDP.Index = 5;
        MDP.ObjTag = "POSSIANSWEID";
        MDP.Name = "PossibleAnswerID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "AB75CA9A-DE35-4C9F-A87B-4FEAFAE0455A";   
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc("Possibleanswer", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("PossibleAnswer");
        DOC.SetLinkedProp(0, Possibleanswer.POSSIBLEANSW_ID, ANSWEDEPENON_POSSIANSWEID);
        MDP.DBCode = "POSSIBLE_ANSWER_ID";
        MDP.FK = true;
        MDP.Nullable = false;

        MD.SetNumColl(0);
        // Index 1 is the ID property, marked as the primary key above.
        MD.DocIDIdx = 1;

        MDOAnswersDependsOn = MD;
        return MD;
    }


    /**
     * Each call returns the same shared metadata, after IOTConnector.InitMetadata has been applied
     * to it with this instance's frame.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_AnswersDependsOn();
        IOTConnector.InitMetadata(this.GetMainFrm(),md);
        return md;
    }

    /**
     * Any failure is written to standard error and null is returned, so callers must check for
     * null.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e)
        {
            System.err.println("[AnswersDependsOn.GetMD] Exception while computing MetaData: " + e);                    
            return null;
        }
    }
    
    /**
     * The frame is tried only when MyMDOInit returns null; any exception, including one from a
     * null result at the SetMainFrm call, is logged and null is returned.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            // we try with ourselves
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if(d == null)
                // let MainFrm try
                if (MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;  
        }
        catch(Exception e)
        {
            System.err.println("[AnswersDependsOn.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults()
   {
       super.InitDefaults();
   }

    /**
     * Defaults are applied before MDOInit.Init, so that step sees the default values.
     */
    public void Init() throws Exception
    {
        // Initializes Document after SetMainFrm for special initializations
        InitDefaults();
        MDOInit.Init(this);
    }



    /**
     * Indices 1 to 5 go through the typed setters; any other index goes to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        if (Idx == ANSWEDEPENON_ID)
            setID(NewValue);
        else if (Idx == ANSWEDEPENON_QUESTIONID)
            setQUESTIONID(NewValue);
        else if (Idx == ANSWEDEPENON_DEPEONQUESID)
            setDEPEONQUESID(NewValue);
        else if (Idx == ANSWEDEPENON_DEPONPOSANID)
            setDEPONPOSANID(NewValue);
        else if (Idx == ANSWEDEPENON_POSSIANSWEID)
            setPOSSIANSWEID(NewValue);
        else super.SetPropByIndex(Idx, NewValue); 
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

    // No master query for this document
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
   {
   }

    // Build query for Collection objects
    //
    // Without query text of its own, the base implementation is used.
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, com.progamma.doc.IDDocument DummyDoc)
   {        
       // The array is freshly allocated, so entry 0 is null and the base implementation builds the
       // collection query.
       String[] SqlText = new String[6];
       if (SqlText[0] == null)
       {
           super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
           return;
       }
       
       StringBuffer SQL = new StringBuffer();
       for (int i=0; i<6; i++)
           if (SqlText[i] != null)
           {
               SQL.append(SqlText[i]);
               // Position 2 is where the additional where clause is inserted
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

    /**
     * Validation is delegated to MDOInit with the reason code and the error flag variant.
     */
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * No property has a database expression; every index yields an empty string.
     */
    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    public static AnswersDependsOn CreateAnswersDependsOn()
    {
        return CreateAnswersDependsOn(null, null);
    }

    public static AnswersDependsOn CreateAnswersDependsOn(Object mainfrm, Object imdb)
    {
        return CreateAnswersDependsOn(mainfrm, imdb, null);
    }

    /**
     * When ClassName is set, mainfrmCF is used if mainfrm is null, and with both null the method
     * returns null.
     */
    public static AnswersDependsOn CreateAnswersDependsOn(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        AnswersDependsOn newobj = null;
        if( ClassName == null )
            newobj = new AnswersDependsOn((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else
        {
            if( mainfrm == null ) mainfrm = mainfrmCF;
            if( mainfrm != null )
            {

                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name with a dot, such as "Comp.MyDoc", is split at the last dot into component
                // namespace "Comp" and class "MyDoc"; a name without a dot is created by the
                // application itself.
                if( ClassName.lastIndexOf('.') == -1 )
                {
                    newobj = (AnswersDependsOn)app.CreateDocument(ClassName);
                }
                else
                {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if( cmp != null )
                    {
                        newobj = (AnswersDependsOn)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    else
                    {
                        // With no matching component, a message and the class name are recorded on
                        // the application's DTT object, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateAnswersDependsOn", "Can't find component " + CompNameSpace + " while handling AnswersDependsOn class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }

            }

        }
        return newobj;
    }

    /**
     * Affects every later factory call in the process, since ClassName is static.
     */
    public synchronized static void SetClassName(String cn) { ClassName = cn;}

    /**
     * The change is made on the shared metadata, so every instance sees the new concept; the lock
     * is taken on that property object only.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) 
    {
        DOMDObj MD = GetDOMD_AnswersDependsOn();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
    }
    
    /**
     * OnShow may change the form name; an empty name after that opens nothing and returns null.
     */
    public com.progamma.is.WebForm Show(int OpenAs) 
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        } 
        return null;
    }


    public static boolean IsMyInstance(Object obj) {return (obj instanceof AnswersDependsOn);}
    public static String GetClassName(boolean FullName)
	{
		// The short form strips the package prefix plus its dot, for example
		// "VelleNex.AnswersDependsOn" becomes "AnswersDependsOn".
		return FullName?AnswersDependsOn.class.getName():
		(Glb.ClassWithPackage(AnswersDependsOn.class)?AnswersDependsOn.class.getName().substring(AnswersDependsOn.class.getPackage().getName().length() + 1):AnswersDependsOn.class.getName());
	}

    /**
     * These event hooks forward to DocHelper when present, and they read MainFrm directly, so the
     * frame must already be set.
     */
    public void OnInit ()
    {
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnInit(this); 
    }
    
    public void OnDuplicate (IDDocument SourceDocument)
    {
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnDuplicate(this, SourceDocument); 
    }

    public void OnGetNamedPropertyValue (IDVariant PropertyName, IDVariant PropertyValue)
    {
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue); 
    }

/// The function initializes an answer depend on
static public AnswersDependsOn create(Question question, Question dependsOnQuestion, Possibleanswer dependsOnPossibileAnswer, Possibleanswer possibileAnswer, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
   AnswersDependsOn v_ADO = null;
   StringBuffer SQL = new StringBuffer();
   int TransCount = 0;
   int ReturnStatus = 0;
   try
   {
      TransCount = 0;
      // create and initialize the new object
      v_ADO = new AnswersDependsOn(MainFrm,IMDB);
      // Init runs after the constructor has assigned the frame and IMDB, so defaults and
      // initialization see them.
      v_ADO.Init();
      // Only the four foreign keys are filled, each from the ID of the passed object; ID is not
      // set and nothing is written to the database here.
      v_ADO.setQUESTIONID(question.getID());
      v_ADO.setDEPEONQUESID(dependsOnQuestion.getID());
      v_ADO.setDEPONPOSANID(dependsOnPossibileAnswer.getID());
      v_ADO.setPOSSIANSWEID(possibileAnswer.getID());
      return v_ADO;
   }
   catch(Exception _e)
   {
      // Any exception, including one from a null argument, is reported through ErrObj.ProcError
      // and the method returns null.
      MainFrm.ErrObj.ProcError("AnswersDependsOn", "create", _e);
   }
   return null;
}


/// Checks whether the answer is involved in an AnswerDependsOn
static public boolean involvedInDependsOn(Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
   // Returns true as soon as any possible answer of the question is referenced as the answer
   // another row depends on; with no possible answers the loop never runs and the initial result
   // is returned.
   IDVariant v_RESULT;
   IDVariant v_VCOUNT;
   IDCachedRowSet QV = null;
   StringBuffer SQL = new StringBuffer();
   int TransCount = 0;
   int ReturnStatus = 0;
   try
   {
      TransCount = 0;
      // initializes result
      v_RESULT = new IDVariant(0,1);
      // iterates possible answers
      ListIterator L2 = question.POSSIBLEANSW.GetLoopCollection().listIterator();
      Possibleanswer C2_POSSIBLEANSW =  null;
      while (L2.hasNext())
      {
         C2_POSSIBLEANSW = (Possibleanswer) L2.next();
         {
         v_VCOUNT = new IDVariant(0,1);
         SQL = new StringBuffer();
         SQL.append("select ");
         SQL.append("  COUNT(*) as COUNT1 ");
         SQL.append("from ");
         SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
         // Matches rows whose depended-on answer is this possible answer and whose depended-on
         // question is that answer's own QUESTIONID; values pass through IDL.CSql with the open
         // connection before being placed in the text.
         SQL.append("where (A.DEPENDS_ON_POSSIBLE_ANSWER_ID = " + IDL.CSql(C2_POSSIBLEANSW.getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
         SQL.append("and   (A.DEPENDS_ON_QUESTION_ID = " + IDL.CSql(C2_POSSIBLEANSW.getQUESTIONID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
         QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
         // COUNT1 is read only if the rowset is still not at EOF after this step; otherwise the
         // count stays at its initial value.
         if(!QV.EOF())
            QV.MoveNext();
         if(!QV.EOF())
            v_VCOUNT = (IDVariant) QV.Get("COUNT1", 1);
         QV.Close();
         QV =  null;
         // Result is true when the count differs from 0; with answers A and B counting 0 and 2, A
         // gives false and B gives true.
         v_RESULT = new IDVariant(!(v_VCOUNT.compareTo(new IDVariant(0L),true) == 0));
         // Stops at the first nonzero count, so later answers are not queried.
         if(v_RESULT.booleanValue())
         {
            break;
         }
         }
      }
      // returns result
      return v_RESULT.booleanValue();
   }
   catch(Exception _e)
   {
      // Any exception is reported through ErrObj.ProcError and false is returned, the same as when
      // no row is found.
      MainFrm.ErrObj.ProcError("AnswersDependsOn", "involvedInDependsOn", _e);
   }
   return false;
}


/// Checks whether there is an AnswerDependsOn
static public boolean haveADependsOn(Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
   // Returns true as soon as one of the question's own possible answers has a row that makes it
   // depend on another answer; this is the reverse direction of involvedInDependsOn.
   IDVariant v_RESULT;
   IDVariant v_VCOUNT;
   IDCachedRowSet QV = null;
   StringBuffer SQL = new StringBuffer();
   int TransCount = 0;
   int ReturnStatus = 0;
   try
   {
      TransCount = 0;
      // initializes result
      v_RESULT = new IDVariant(0,1);
      // iterates possible answers
      ListIterator L2 = question.POSSIBLEANSW.GetLoopCollection().listIterator();
      Possibleanswer C2_POSSIBLEANSW =  null;
      while (L2.hasNext())
      {
         C2_POSSIBLEANSW = (Possibleanswer) L2.next();
         {
         v_VCOUNT = new IDVariant(0,1);
         SQL = new StringBuffer();
         SQL.append("select ");
         SQL.append("  COUNT(*) as COUNT1 ");
         SQL.append("from ");
         SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
         // Matches rows whose dependent answer is this possible answer and whose dependent
         // question is the passed question's ID, rather than the answer's QUESTIONID.
         SQL.append("where (A.POSSIBLE_ANSWER_ID = " + IDL.CSql(C2_POSSIBLEANSW.getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
         SQL.append("and   (A.QUESTION_ID = " + IDL.CSql(question.getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
         QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
         if(!QV.EOF())
            QV.MoveNext();
         if(!QV.EOF())
            v_VCOUNT = (IDVariant) QV.Get("COUNT1", 1);
         QV.Close();
         QV =  null;
         v_RESULT = new IDVariant(!(v_VCOUNT.compareTo(new IDVariant(0L),true) == 0));
         if(v_RESULT.booleanValue())
         {
            break;
         }
         }
      }
      // returns result
      return v_RESULT.booleanValue();
   }
   catch(Exception _e)
   {
      // Any exception is reported through ErrObj.ProcError and false is returned, so an error and
      // an absent dependency look alike to callers.
      MainFrm.ErrObj.ProcError("AnswersDependsOn", "haveADependsOn", _e);
   }
   return false;
}

}
