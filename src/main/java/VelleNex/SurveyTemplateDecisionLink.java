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

public class SurveyTemplateDecisionLink extends IDDocument {

    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * Name of the class the class factory creates instead of this one. If
     * null, the factory creates this class directly. The name may be prefixed
     * by a component namespace, separated by a dot.
     */
    private static String ClassName = null;

    /**
     * Property indexes are 1-based and must match the index given to each property in SetProp and
     * the DOMDProp.Index set in the metadata.
     */
    public static int SURTEMDECLIN_ID = 1;
    public static int SURTEMDECLIN_SURVEYTEMPID = 2;
    public static int SURTEMDECLIN_DECISIONID = 3;
    /**
     * The property value array aVars is sized MAX_VARS + BASE_VARS, which is 3 here, one slot per
     * property.
     */
    public static int MAX_VARS = 3;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    private static DOMDObj MDOSurveyTemplateDecisionLink;

//ID
    public IDVariant getID() {
        return GetPropDirect(SURTEMDECLIN_ID);
    }

    public void setID(IDVariant NewValue) {
        ChangePropDirect(SURTEMDECLIN_ID, NewValue, false);
    }

//DECISIONID
    public IDVariant getDECISIONID() {
        return GetPropDirect(SURTEMDECLIN_DECISIONID);
    }

    public void setDECISIONID(IDVariant NewValue) {
        ChangePropDirect(SURTEMDECLIN_DECISIONID, NewValue, false);
    }

//SURVEYTEMPID
    public IDVariant getSURVEYTEMPID() {
        return GetPropDirect(SURTEMDECLIN_SURVEYTEMPID);
    }

    public void setSURVEYTEMPID(IDVariant NewValue) {
        ChangePropDirect(SURTEMDECLIN_SURVEYTEMPID, NewValue, false);
    }


    public static void ImdbInit(IMDBObj IMDB) {
    };

    /**
     * Constructor
     */
    public SurveyTemplateDecisionLink() {
    }

    public SurveyTemplateDecisionLink(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }

    /**
     * Sets the MainFrm and the in-memory database (IMDBObj). Child collections also obtain
     * the MainFrm and IMDB.
     *
     * @param mainfrm a container of all relevant components required for the
     * document to function properly.
     * @param imdb the {@link com.progamma.IMDBObj IMDBObj} object
     */
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Reassign only on the first call or when a larger IMDB is supplied.
        boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        // The main frame is kept from the first call, while IMDB is replaced whenever a larger one
        // arrives. Calls that bring neither change do nothing, so base initialization is not
        // repeated.
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) {
                MainFrm = (MyWebEntryPoint) mainfrm;
            }

            IMDB = (IMDBObj) imdb;

            // Property values are created only once, so a later call with a larger IMDB keeps the
            // values already set on the document.
            if (aVars == null) {
                // initialize the property values of this class
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            // pass main frame and IMDB to the child collections
            DOMDObj MD = GetMD();
            // Collections are indexed from 1 to GetNumColl. The metadata sets zero collections, so
            // this loop currently has nothing to visit.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base class is informed only when the main frame is first set or the IMDB has
            // grown.
            super.SetMainFrm(mainfrm, imdb);
        }

    }

    /**
     * Returns the main frame associated with this document. This is usually a
     * container for a set of common resources required by this document.
     *
     * @return document primary association point.
     */
    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null) {
            return MainFrm.DocHelper;
        } else {
            return null;
        }
    }

    /**
     * Returns the imdb object associated with this document. It is the
     * in-memory database of the session.
     *
     * @return The {@link com.progamma.IMDBObj IMDBObj}.
     */
    public Object GetIMDB() {
        return IMDB;
    }

    /**
     * Refresh the UI of the MainFrm.
     */
    public void RefreshUI() {
        if (MainFrm != null) {
            MainFrm.set_RefreshUI(true);
        }
    }

    /**
     * Returns the MainFrm's list of modified documents.
     *
     * @return the list, or null when there is no MainFrm.
     */
    public LinkedList GetModifiedList() {
        if (MainFrm != null) {
            return MainFrm.DOModifiedList;
        } else {
            return null;
        }
    }

    /**
     * Get the MainFrm schema cache.
     *
     * @return the cache represented by a {@link java.util.HashMap HashMap}
     * object
     */
    public HashMap GetSchemaCache() {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        } else {
            return null;
        }
    }

    /**
     * Returns the connection of the custom Qualibus object, falling back to
     * the default connection on failure.
     *
     * @param Open selects the opened connection instead of the plain one.
     * @return the connection object as {@link com.progamma.IDConnection IDConnection}.
     */
    @Override
    public IDConnection GetDBObj(boolean Open) {
        try {
            // Any exception, including one raised when MainFrm is still null, makes this fall back
            // to the connection chosen by the base document.
            return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    /**
     * The metadata is built once and shared by every instance through the static field.
     * Synchronizing makes concurrent first callers share one object instead of each building its
     * own.
     */
    public static synchronized DOMDObj GetDOMD_SurveyTemplateDecisionLink() {
        DOMDProp MDP = null;
        DOMDLinkedDoc DOC = null;

        if (MDOSurveyTemplateDecisionLink != null) {
            return (MDOSurveyTemplateDecisionLink);
        }

        MDOSurveyTemplateDecisionLink = new DOMDObj();
        MDOSurveyTemplateDecisionLink.ObjTag = "SurveyTemplateDecisionLink";
        MDOSurveyTemplateDecisionLink.ObjGUID = "D382105F-591F-4FA0-8489-0E13C1D82A18";
        MDOSurveyTemplateDecisionLink.UIName = "Survey Template Decision Links";
        MDOSurveyTemplateDecisionLink.Services = 1;
        MDOSurveyTemplateDecisionLink.BaseProps = 0;
        MDOSurveyTemplateDecisionLink.BaseOtherProps = 0;
        MDOSurveyTemplateDecisionLink.BaseColls = 0;
        MDOSurveyTemplateDecisionLink.DBCode = "QSU_TEMPLATE_DECISION_LINKS";
        MDOSurveyTemplateDecisionLink.DBSchema = "..";
        MDOSurveyTemplateDecisionLink.SequenceCode = "QSU_TEMPLATE_DECISION_LINKS_$F";
        MDOSurveyTemplateDecisionLink.DBType = 256;
        MDOSurveyTemplateDecisionLink.AddQuery("89789A5B-B01A-4CF3-A248-0BD43B7942BD", "SurveyTemplateDecisionLinks_PK",
                "select 1 from QSU_TEMPLATE_DECISION_LINKS where SURTEMDELIID=~~ID~~", "",
                1);
        MDOSurveyTemplateDecisionLink.AddQuery("4DE2B1BB-85C0-45A9-AF86-413E3006A923",
                "SurveyTemplateDecisionLinks_Decision", "select 1 from QSU_DECISIONS where DECISIONID=~~DecisionID~~",
                "Decision\u00A7",
                3);


        // The property count must equal MAX_VARS and cover every index used in SetProp below.
        MDOSurveyTemplateDecisionLink.SetNumProp(3);
        MDOSurveyTemplateDecisionLink.SetNumOtherProp(0);

        // Prop (ID [(null)])
        MDP = new DOMDProp();
        // Slot 1 is the primary key. DocIDIdx below points at this same index.
        MDOSurveyTemplateDecisionLink.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "2149668F-0936-4987-9B33-67A6D317E399";
        MDP.Visible = true;

        MDP.Concept = "DO_ID";
        MDP.DataType = 12;

        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "SURTEMDELIID";
        MDP.PK = true;
        MDP.Nullable = false;

        // Prop (SURVEYTEMPID [(null)])
        MDP = new DOMDProp();
        MDOSurveyTemplateDecisionLink.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "SURVEYTEMPID";
        MDP.Name = "SurveytemplateID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of Survey Templates";
        MDP.GUID = "6A31499E-598F-4FAA-9C44-0900ABFE799F";
        MDP.Visible = true;

        MDP.Concept = "DO_ID";
        MDP.DataType = 12;

        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "SUTEDELISUID";
        MDP.Nullable = false;


        // Prop (DECISIONID [(null)])
        MDP = new DOMDProp();
        MDOSurveyTemplateDecisionLink.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "DECISIONID";
        MDP.Name = "DecisionID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of table Questions";
        MDP.GUID = "6544C65D-21E4-43DD-9058-2C7A3475E142";
        MDP.Visible = true;

        MDP.Concept = "DO_ID";
        MDP.DataType = 12;

        MDP.MaxLength = 20;
        MDP.vScale = 0;

        DOC = new DOMDLinkedDoc("Decision", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("Decision");
        // This links the DECISION_ID property of Decision to this document's DECISIONID, as the
        // first linked pair at position 0.
        DOC.SetLinkedProp(0, Decision.DECISION_ID, SURTEMDECLIN_DECISIONID);

        MDP.DBCode = "SUTEDELIDEID";
        MDP.FK = true;
        MDP.Nullable = false;

        MDOSurveyTemplateDecisionLink.SetNumColl(0);

        // The document identity is taken from property 1, the primary key ID.
        MDOSurveyTemplateDecisionLink.DocIDIdx = 1;

        return MDOSurveyTemplateDecisionLink;
    }

    @Override
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_SurveyTemplateDecisionLink();
        // Metadata initialization runs on every call, even when the cached metadata object is
        // returned.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // Failures are printed and turned into a null result, so callers must handle null.
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[SurveyTemplateDecisionLink.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Returns an instance of a given document class, bound to this document's
     * MainFrm and IMDB. Returns null if the document can't be created.
     *
     * @param ClassName name of the document class.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);

            // The local factory is tried first, and the main frame's factory is used only when the
            // local one returns nothing.
            if (d == null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }

            d.SetMainFrm(MainFrm, IMDB);

            return d;

        } catch (Exception e) {
            System.err.println("[SurveyTemplateDecisionLink.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    /*
     * Initializes the default values of the document.
     */
    @Override
    public void InitDefaults() {
        super.InitDefaults();
    }
    /*
     * Initializes the defaults, then the document from its meta data.
     */

    @Override
    public void Init() throws Exception {
        // Defaults are set before the metadata-driven initialization, so that step sees the
        // default values.
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Handles property assignment by index.
     *
     * @param Idx is the property index.
     * @param NewValue the new value of the property.
     */
    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Indexes 1 to 3 are handled here. Any other index is passed to the base document
        // unchanged.
        if (Idx == SURTEMDECLIN_ID) {
            setID(NewValue);
        } else if (Idx == SURTEMDECLIN_SURVEYTEMPID) {
            setSURVEYTEMPID(NewValue);
        } else if (Idx == SURTEMDECLIN_DECISIONID) {
            setDECISIONID(NewValue);
        } else {
            super.SetPropByIndex(Idx, NewValue);
        }
    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }
    /*
     * Sets the value of another property by index. This document has no
     * other properties of its own.
     */

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {



        super.SetOtherPropByIndex(Idx, NewValue);
    }

    /*
     * Returns the collection with the given index. This document has no
     * collections of its own.
     */
    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    /**
     * Hook for building the master query of the document; this document adds
     * nothing to it.
     *
     * @param SqlText is the SQL text component for the query.
     * @param MasterTableAlias is the alias of this object table that should be
     * used in the query
     * @param ColAssignment is a list of collection assignments.
     */
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
            IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];


        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);

                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    // Call OnSQLQuery handler to allow the programmer to add a criteria 
                    // string which has to be logically ANDed to the regular criteria.
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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

    /*
     * Validates the document fields based on the meta data.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /*
     * Returns an expression to be used for data retrieval and update; this
     * document uses none.
     */
    public String GetDBExpr(int PropIdx) {
        return "";
    }


    /**
     * This static method allows the programmer to obtain instances of a
     * document class even if there have been dynamically bound subclasses of
     * that class.
     */
    public static SurveyTemplateDecisionLink CreateSurveyTemplateDecisionLink() {
        return CreateSurveyTemplateDecisionLink(null, null);
    }

    public static SurveyTemplateDecisionLink CreateSurveyTemplateDecisionLink(Object mainfrm, Object imdb) {
        return CreateSurveyTemplateDecisionLink(mainfrm, imdb, null);
    }

    /**
     * This static method allows the programmer to obtain instances of a
     * document class even if there have been dynamically bound subclasses of
     * that class.
     *
     * @param mainfrm is a container of necessary common resources of a
     * document.
     * @param imdb is the associated in-memory database.
     * @param mainfrmCF is used in place of mainfrm when mainfrm is null.
     */
    public static SurveyTemplateDecisionLink CreateSurveyTemplateDecisionLink(Object mainfrm, Object imdb, Object mainfrmCF) {
        SurveyTemplateDecisionLink newobj = null;

        // With no override class registered, the document is built directly and mainfrmCF is not
        // used.
        if (ClassName == null) {
            newobj = new SurveyTemplateDecisionLink((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
            // When both mainfrm and mainfrmCF are null, no document is created and null is
            // returned without a message.
            if (mainfrm != null) {

                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

                // A name without a dot is created by the application itself. For a dotted name the
                // split is at the last dot, so "a.b.Doc" looks up component "a.b" and creates
                // "Doc" there.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (SurveyTemplateDecisionLink) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

                    if (cmp != null) {
                        newobj = (SurveyTemplateDecisionLink) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // When the component is missing, the problem is logged with the class name
                        // and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateSurveyTemplateDecisionLink", "Can't find component " + CompNameSpace + " while handling SurveyTemplateDecisionLink class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }

        return newobj;
    }

    /**
     * The change affects all later factory calls in the process.
     */
    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * Sets the concept to be stored in the meta data for property with the
     * specified index.
     *
     * @param PropIdx is the property index.
     * @param Concept the new concept being set.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_SurveyTemplateDecisionLink();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The property metadata object is shared by all instances, so the concept is written under
        // its lock.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * Shows the form for this document. The form class name comes from the
     * meta data and may be changed by the OnShow handler; if it is empty, no
     * form is shown.
     *
     * @param OpenAs is the way the form is opened.
     * @return the shown {@link com.progamma.is.WebForm WebForm}, or null.
     */
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);

        // let OnShow change the form class name
        OnShow(ClassName);

        WebForm F = null;
        // OnShow can clear the name to suppress the form. In that case null is returned.
        if (ClassName.stringValue().length() > 0) {
            F = WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }

        return F;
    }

    /**
     * Returns true if the given object is an instance of this class.
     *
     * @param obj is some object.
     */
    public static boolean IsMyInstance(Object obj) {
        return obj instanceof SurveyTemplateDecisionLink;
    }

    /*
     * Returns the name of the class. Fullname specifies if the full name including
     * the package name should be returned.
     */
    public static String GetClassName(boolean FullName) {
        if (FullName) {
            return SurveyTemplateDecisionLink.class.getName();
        }
        if (Glb.ClassWithPackage(SurveyTemplateDecisionLink.class)) {
            // The package name and its dot are removed, so
            // "VelleNex.SurveyTemplateDecisionLink" becomes "SurveyTemplateDecisionLink".
            return SurveyTemplateDecisionLink.class.getName().substring(SurveyTemplateDecisionLink.class.getPackage().getName().length() + 1);
        }
        return SurveyTemplateDecisionLink.class.getName();
    }

    public void OnInit() {
        // These handlers read MainFrm directly, so they expect the main frame to have been set
        // already.
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnInit(this);
        }
    }

    public void OnDuplicate(IDDocument SourceDocument) {
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
        }
    }

    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
        }

    }

    /**
     * Creates a new link between the given decision and survey template.
     * Returns null on error.
     */
    public static SurveyTemplateDecisionLink create(Decision decision, Surveytemplate template, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer();

        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            SurveyTemplateDecisionLink v_STDL = null;
            v_STDL = new SurveyTemplateDecisionLink(MainFrm, IMDB);
            // Init runs before the ids are assigned so that default initialization cannot
            // overwrite them.
            v_STDL.Init();
            // Both decision and template must be non-null. Any exception, including a null
            // argument, is reported through MainFrm.ErrObj and yields null, so MainFrm itself must
            // not be null.
            v_STDL.setDECISIONID(decision.getID());
            v_STDL.setSURVEYTEMPID(template.getID());
            return v_STDL;

        } catch (Exception _e) {
            // The new link is only built in memory here; nothing in this method saves it.
            MainFrm.ErrObj.ProcError("SurveyTemplateDecisionLink", "create", _e);
            return null;
        }
    }
}
