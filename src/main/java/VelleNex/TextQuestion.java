/*
 * Models a survey question whose answers are free text, built on the Question document. Each
 * instance binds to an application frame and a database descriptor, shares metadata built once
 * from the Question metadata, and passes most property, collection and query hooks to the base
 * class. Instances come from the static factory, which either builds the class directly or, once a
 * replacement class name has been set, asks the application or a named component to create it. The
 * frame-dependent getters return null until SetMainFrm has stored a frame. The user-code section
 * fixes the question type and the field display values, and computeInfoForChart reads the stored
 * text answers for this question into an array of maps.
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

/**
 * TextQuestion is the class that models textual questions. It inherits from {@link Question}.
 */
public class TextQuestion extends Question {
    /**
     * Set once by the first SetMainFrm call and never replaced afterwards; every getter that reads
     * it returns null while it is still null.
     */
    private MyWebEntryPoint MainFrm = null;
    /**
     * Can be replaced later by SetMainFrm, but only with a descriptor that reports a larger
     * DBSize.
     */
    private IMDBObj IMDB = null;

    /**
     * Replacement class used by the factory; while it is null the factory constructs TextQuestion
     * directly.
     */
    private static String ClassName = null;

    public static int MAX_VARS = 0;
    /**
     * Matches the 11 base properties declared in the metadata below; with MAX_VARS at 0 the value
     * array has 11 slots.
     */
    public static int BASE_VARS = 11;
    public static int BASE_COLLS = 1;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    @SuppressWarnings("unused")
    public TextQuestion() {
    }

    /**
     * TextQuestion constructor.
     *
     * @param w  reference to the execution engine
     * @param db related core database
     */
    @SuppressWarnings("unused")
    public TextQuestion(MyWebEntryPoint w, IMDBObj db) {
        // A null frame skips binding, so the object stays unbound until SetMainFrm is called.
        if (w != null)
            SetMainFrm(w, db);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // A database counts as changed only when a non-null one is passed and either none is
        // stored yet or the new one reports a larger DBSize; a smaller or equal one is ignored.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            // The frame is only ever stored the first time, so a later call with a different frame
            // keeps the original one.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The value array is allocated and initialized once per instance, before the
            // collections below are touched.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collections are indexed from 1 to GetNumColl inclusive, and each one is bound to the
            // same frame and database as this document.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is told about the binding only after this class's own state and
            // collections are set up.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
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
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Shared by all instances, so any change made to it, such as by SetPropertyConcept, affects
     * every TextQuestion.
     */
    private static DOMDObj MDOTextQuestion = null;

    /**
     * Builds the metadata lazily on first use; the lock ensures that concurrent first calls build
     * it only once.
     */
    public static synchronized DOMDObj GetDOMD_TextQuestion() {
        if (MDOTextQuestion != null)
            return MDOTextQuestion;

        MDOTextQuestion = new DOMDObj();
        MDOTextQuestion.ObjTag = "TextQuestion";
        MDOTextQuestion.ObjGUID = "E13545DC-38DA-49F2-95D9-4FDD429DDC57";
        MDOTextQuestion.UIName = "Text Question";
        MDOTextQuestion.Services = 1;
        MDOTextQuestion.BaseProps = 11;
        MDOTextQuestion.BaseOtherProps = 1;
        MDOTextQuestion.BaseColls = 1;
        try {
            // The base metadata comes from Question; if the lookup throws, the error is dropped
            // and BaseMD stays unset.
            MDOTextQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
        } catch (Exception e) {
        }
        // TextQuestion adds no properties or collections of its own, so all counts beyond the base
        // ones are zero.
        MDOTextQuestion.SetNumProp(0);
        MDOTextQuestion.SetNumOtherProp(0);
        MDOTextQuestion.SetNumColl(0);
        return MDOTextQuestion;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TextQuestion();
        // Each call runs the connector's metadata setup against the current frame before handing
        // back the shared object.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // Returns null and logs to standard error if the metadata for the named class cannot
            // be built.
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[TextQuestion.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // The generated initializer is tried first and the frame is the fallback; the new
            // document is then bound to this document's frame and database.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[TextQuestion.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults() {
        super.InitDefaults();
    }

    public void Init() throws Exception {
        // Defaults are set before the generic initialization so that MDOInit works on a fully
        // defaulted object.
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    @SuppressWarnings("unused")
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        StringBuffer SQL;
        String SqlText[] = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                // the where part of the query: let the document add its own condition
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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

    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx) {
        return super.GetDBExpr(PropIdx);
    }


    // *******************************************************************************************
    // *******************************************************************************************
    // ***                                                                                     ***
    // ***                 CLASS FACTORY				                          ***
    // ***                                                                                     ***
    // *******************************************************************************************
    // *******************************************************************************************


    public static TextQuestion CreateTextQuestion() {
        // Creates an unbound instance, unless a replacement class name is set, in which case no
        // frame is available and the result is null.
        return CreateTextQuestion(null, null);
    }

    public static TextQuestion CreateTextQuestion(Object mainfrm, Object imdb) {
        return CreateTextQuestion(mainfrm, imdb, null);
    }

    public static TextQuestion CreateTextQuestion(Object mainfrm, Object imdb, Object mainfrmCF) {
        TextQuestion newobj = null;

        if (ClassName == null)
            newobj = new TextQuestion((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else {
            // The frame passed to the class factory is only a fallback, used when no explicit
            // frame was given.
            if (mainfrm == null)
                mainfrm = mainfrmCF;

            // With neither frame available and a replacement class set, nothing is created and
            // null is returned.
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself; the cast fails if
                // that document is not a TextQuestion.
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (TextQuestion) app.CreateDocument(ClassName);
                else {
                    // The part before the last dot names the component and the rest names the
                    // class, so "Comp.Sub.MyText" is split into "Comp.Sub" and "MyText".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (TextQuestion) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else {
                        // A missing component is logged with the requested class name as a
                        // parameter, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateTextQuestion", "Can't find component " + CompNameSpace + " while handling TextQuestion class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }

        return newobj;
    }

    public static synchronized void SetClassName(String cn) {
        // Changes which class every later factory call creates, across all callers.
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        int PropIndex = PropIdx.intValue();

        DOMDObj MD = GetDOMD_TextQuestion();
        DOMDProp MPR = MD.GetProp(PropIndex);
        synchronized (MPR) {
            // Writes into the shared metadata, so the concept applies to every instance; the lock
            // is held on that single property object only.
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        // The metadata form name is the default; OnShow may replace it through the same IDVariant.
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        // An empty form name means no form is opened and null is returned.
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        return null;
    }

    // Returns true if the passed object is an instance of TextQuestion
    public static boolean IsMyInstance(Object obj) {
        // Also true for subclasses; false for null.
        return obj instanceof TextQuestion;
    }

    // Returns the class name as known at runtime, full or short depending on the passed parameter
    public static String GetClassName(boolean FullName) {
        // The short form removes the package name and its dot, for example
        // "VelleNex.TextQuestion" becomes "TextQuestion". This happens only when Glb reports
        // that the class has a package.
        return (FullName ?
                TextQuestion.class.getName() :
                (Glb.ClassWithPackage(TextQuestion.class) ?
                        TextQuestion.class.getName().substring(TextQuestion.class.getPackage().getName().length() + 1) :
                        TextQuestion.class.getName()
                ));
    }

    public void OnDuplicate(IDDocument SourceDocument) {
        super.OnDuplicate(SourceDocument);
    }

    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
        super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }

    //BEGIN_USER_CODE

    public void OnInit() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            super.OnInit();
            // The question type is set after the base initialization so that the base class cannot
            // overwrite it.
            this.setQUESTIONTYPE(new IDVariant(1L));
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("TextQuestion", "OnInit", _e);
        }
    }

    public IDVariant GetVisualStyle() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            // Returns the same fixed style for every text question; on any failure the error is
            // reported and an empty IDVariant is returned.
            return new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL), 1);
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("TextQuestion", "GetVisualStyle", _e);
            return new IDVariant();
        }
    }

    public IDVariant getFieldHeight() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            // A fixed value that does not depend on the question's state.
            return new IDVariant(250L);
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("TextQuestion", "getFieldHeight", _e);
            return new IDVariant();
        }
    }

    public IDVariant getFieldType() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            // A fixed value that does not depend on the question's state.
            return new IDVariant(5L);
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("TextQuestion", "getFieldType", _e);
            return new IDVariant();
        }
    }

    public IDVariant getMask() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            // A fixed mask that does not depend on the question's state.
            return new IDVariant("=");
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("TextQuestion", "getMask", _e);
            return new IDVariant();
        }
    }


    /**
     * Collects the text answers given to this question, one map per answer, ordered by edition date.
     *
     * @param forSpecificEdition
     * @return IDArray (0..k)
     */
    @SuppressWarnings("unchecked")
    public IDArray computeInfoForChart(IDVariant forSpecificEdition) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            IDArray v_IDA = null;
            v_IDA = new IDArray();
            //questo servirà per capire se sono in una nuova edizione
            IDMap v_EDITIOANALYZ = null;
            // Used only as a set of edition IDs already seen; the -1 stored against each key is
            // never read.
            v_EDITIOANALYZ = new IDMap();
            IDVariant v_EDITIOCOUNTE = new IDVariant(0, 1);
            IDVariant v_COUNTER = new IDVariant(0, 1);

            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  C.SURVEDITTITL as SURVEDITTITL, ");
            SQL.append("  C.SURVEEDITIID as SURVEEDITIID, ");
            SQL.append("  B.TEXTANSWTEXT as TEXTANSWTEXT, ");
            SQL.append("  D.SURVEYID as SURVEYID ");
            SQL.append("from ");
            SQL.append("  QSU_ANSWERS A, ");
            SQL.append("  QSU_TEXT_ANSWERS B, ");
            SQL.append("  QSU_EDITIONS C, ");
            SQL.append("  QSU_SURVEYS D ");
            SQL.append("where A.ANSWERID = B.TEXTANSWERID ");
            SQL.append("and   C.SURVEEDITIID = D.SURVEEDITIID ");
            SQL.append("and   D.SURVEYID = A.ANSWESURVEID ");
            // When the edition parameter is empty or null this condition holds for every row, so
            // answers from all editions are returned; otherwise only rows of that edition are
            // kept.
            SQL.append("and   ((" + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO()) + " = '' OR " + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO()) + " IS NULL) OR (" + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO()) + " = C.SURVEEDITIID)) ");
            // Restricts the rows to answers given to this question.
            SQL.append("and   (A.ANSWEQUESTID = " + IDL.CSql(super.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("order by ");
            // Ordering by edition date is what numbers the editions 1, 2, 3 in chronological order
            // as they are first met.
            SQL.append("  C.SURVEDITDATE ");
            IDCachedRowSet rowSet = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            //Primo Valore
            if (!rowSet.EOF()) rowSet.MoveNext();
            while (!rowSet.EOF()) {
                //bisogna iterare su tutti i risultati, e	 per ogni riga
                //emettere i singoli valori <x,Y> del grafico
                if (!v_EDITIOANALYZ.ContainsKey(rowSet.Get("SURVEEDITIID"))) {
                    v_EDITIOANALYZ.set_Value(rowSet.Get("SURVEEDITIID"), new IDVariant(-1L));
                    v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
                }
                IDVariant v_COMPEDITTEXT = null;
                // The edition number and title fill the two placeholders, so edition 2 titled
                // "Spring" becomes the label "2. Spring".
                v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|1. |2"), v_EDITIOCOUNTE, rowSet.Get("SURVEDITTITL"));
                //Mappa con i dati della riga
                IDMap v_DATA = null;
                v_DATA = new IDMap();
                v_DATA.set_Value(new IDVariant("question"), super.getQUESTIONTEXT());
                v_DATA.set_Value(new IDVariant("Answer"), rowSet.Get("TEXTANSWTEXT"));
                v_DATA.set_Value(new IDVariant("Edition"), v_COMPEDITTEXT);
                v_DATA.set_Value(new IDVariant("EditionID"), rowSet.Get("SURVEEDITIID"));
                // Both counts are fixed at 1 because each map describes a single answer.
                v_DATA.set_Value(new IDVariant("Sequence"), new IDVariant(1L));
                v_DATA.set_Value(new IDVariant("Risposte"), new IDVariant(1L));
                v_DATA.set_Value(new IDVariant("surveyID"), rowSet.Get("SURVEYID"));

                // Entries are stored at consecutive positions starting at 0, one for each row
                // read.
                v_IDA.set_Object(v_COUNTER, v_DATA);
                v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
                rowSet.MoveNext();
            }
            // The row set is closed only on the normal path; an exception reports the error
            // through ErrObj and returns null.
            rowSet.Close();
            return v_IDA;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("TextQuestion", "computeInfoForChart", _e);
            return null;
        }
    }


    //END_USER_CODE
}
