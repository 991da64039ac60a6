/*
 * Defines the survey module's login-token document, a subclass of the core LoginToken whose
 * metadata declares no properties, other properties or collections of its own. SetMainFrm binds an
 * instance to a web entry point and in-memory database. It allocates the variable slots once and
 * hands the core component's frame and database to the base class. Static metadata is built lazily
 * and shared by all instances. A static factory honours a class-name override set through
 * SetClassName, and createLink builds survey or kiosk URLs from the application base URL.
 */
package VelleNex;

import NESToolbox.OSHandler;

import QappCore.LoginToken;

import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class QsurveyLoginToken extends LoginToken {
    //++ Implementation
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * Class-name override written by SetClassName and read by the factory; while null the factory
     * constructs this class directly.
     */
    private static String ClassName = null;

    //-- Implementation

    //CONFIG::START
    public static int MAX_VARS = 0;
    /**
     * Together with MAX_VARS this sizes the aVars array allocated in SetMainFrm, giving 0 + 5 = 5
     * slots.
     */
    public static int BASE_VARS = 5;
    public static int BASE_COLLS = 0;


    /**
     * Shared metadata, built on the first call to GetDOMD_QsurveyLoginToken and reused afterwards.
     */
    private static DOMDObj MDOQsurveyLoginToken;

    public static void ImdbInit(IMDBObj IMDB) {

    }

    public QsurveyLoginToken() {

    }

    public QsurveyLoginToken(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    /**
     * Rebinds only when no frame is set yet or when the new database reports a larger DBSize than
     * the current one. The frame is kept from the first binding, while IMDB is replaced on each
     * rebind. The base class receives the QappCore component's frame and database rather than the
     * ones passed here.
     */
    public void SetMainFrm(Object mainfrm, Object imdb) {
        boolean IMDBChanged;
        IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The variable slots and metadata initialisation happen once per instance, so a later
            // rebind keeps the existing values.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collection indexes are 1-based, so the loop runs up to and including GetNumColl.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            mainfrm = MainFrm.QappCoreObject.MainFrm;
            imdb = MainFrm.QappCoreObject.IMDB;

            super.SetMainFrm(mainfrm, imdb);

        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        return MainFrm != null ? MainFrm.DocHelper : null;
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList() {
        return MainFrm != null ? MainFrm.DOModifiedList : null;
    }

    public HashMap GetSchemaCache() {
        return MainFrm != null ? MainFrm.SchemaCache : null;
    }

    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * The method is synchronized on the class, so concurrent first callers cannot build two
     * metadata objects.
     */
    public synchronized static DOMDObj GetDOMD_QsurveyLoginToken() {


        if (MDOQsurveyLoginToken != null) return MDOQsurveyLoginToken;

        MDOQsurveyLoginToken = new DOMDObj();

        MDOQsurveyLoginToken.ObjTag = "QsurveyLoginToken";
        MDOQsurveyLoginToken.ObjGUID = "D7B53710-9A9E-4996-8F92-26FEFA28A8C9";
        MDOQsurveyLoginToken.UIName = "Qsurvey Login Token";
        MDOQsurveyLoginToken.Services = 0;
        MDOQsurveyLoginToken.BaseProps = 5;
        MDOQsurveyLoginToken.BaseOtherProps = 0;
        MDOQsurveyLoginToken.BaseColls = 0;

        try {
            // If the LoginToken metadata lookup throws, the exception is swallowed and BaseMD
            // stays unset.
            MDOQsurveyLoginToken.BaseMD = QappCore.MyMDOInit.GetMetaData("LoginToken");
        } catch (Exception e) {
        }
        

        //The following method calls will override the number of props/otherprops/colls for this particular class
        MDOQsurveyLoginToken.SetNumProp(0);
        MDOQsurveyLoginToken.SetNumOtherProp(0);
        MDOQsurveyLoginToken.SetNumColl(0);

        


        return MDOQsurveyLoginToken;

    }

    /**
     * The shared metadata is passed through IOTConnector.InitMetadata with the current frame on
     * every call, not only when it is first built.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_QsurveyLoginToken();

        IOTConnector.InitMetadata(GetMainFrm(), md);

        return md;
    }

    public DOMDObj GetMD(String ClassName) {

        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {

            System.err.println("[QsurveyLoginToken.GetMD] Exception while computing MetaData: " + e);

            return null;
        }

    }


    /**
     * The local initializer is tried first, then the frame's own factory. If neither yields a
     * document, the call on d throws and the catch returns null after logging to stderr.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {


            System.err.println("[QsurveyLoginToken.CreateDocument] Exception while creating document: " + e);

            return null;
        }
    }


    public void InitDefaults() {

        super.InitDefaults();

    }

    /**
     * Defaults are applied before MDOInit.Init runs on this document.
     */
    public void Init() throws Exception {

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

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {

        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);


    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {

        String[] SqlText = new String[6];

        if (SqlText[0] == null) {

            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);

            return;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) { //Where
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

    //CONFIG::END
    public static QsurveyLoginToken CreateQsurveyLoginToken() {
        return CreateQsurveyLoginToken(null, null);
    }

    public static QsurveyLoginToken CreateQsurveyLoginToken(Object mainfrm, Object imdb) {
        return CreateQsurveyLoginToken(mainfrm, imdb, null);
    }

    /**
     * With an override set, a name without a dot is created by the application. A dotted name is
     * split at its last dot, so "A.B.Cls" asks component "A.B" for class "Cls". If the component
     * cannot be found, message 191 is recorded and null is returned. With an override but neither
     * frame given, nothing is created and null is returned.
     */
    public static QsurveyLoginToken CreateQsurveyLoginToken(Object mainfrm, Object imdb, Object mainfrmCF) {
        QsurveyLoginToken newobj = null;
        if (ClassName == null)
            newobj = new QsurveyLoginToken((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else if (mainfrm != null || mainfrmCF != null) {
            // The fallback frame is used only when no primary frame was supplied.
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
            if (ClassName.lastIndexOf('.') == -1)
                newobj = (QsurveyLoginToken) app.CreateDocument(ClassName);
            else { //MultiCoRe case
                String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                if (cmp != null)
                    newobj = (QsurveyLoginToken) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                else {
                    app.getDTTObj().AddMsg(1, "", 191, "CreateQsurveyLoginToken", "Can't find component " + CompNameSpace + " while handling QsurveyLoginToken class factory");
                    app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                }
            }
        }
        return newobj;
    }

    public synchronized static void SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * The property metadata object is locked while Concept is written, because the metadata is
     * shared by all instances.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_QsurveyLoginToken();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow may rewrite the form name taken from the metadata. An empty result means no form is
     * opened and null is returned.
     */
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof QsurveyLoginToken;
    }

    public static String GetClassName(boolean FullName) {
        // With FullName true this returns "VelleNex.QsurveyLoginToken". Otherwise, when
        // Glb.ClassWithPackage reports true, the package prefix and its dot are cut, leaving
        // "QsurveyLoginToken".
        return FullName ? QsurveyLoginToken.class.getName() : (Glb.ClassWithPackage(QsurveyLoginToken.class) ? QsurveyLoginToken.class.getName().substring(QsurveyLoginToken.class.getPackage().getName().length() + 1) : QsurveyLoginToken.class.getName());
    }

    public void OnInit() {
        super.OnInit();
    }

    public void OnDuplicate(IDDocument SourceDocument) {
        super.OnDuplicate(SourceDocument);
    }

    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
        super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }

    /**
     * The link is built from a placeholder template where |1 is the base path, |2 the command and
     * |3 the id. For example, takeSurvey without useEdition gives "|1?CMD=|2&SURVEY_ID=|3|4"
     * before formatting. Any exception is reported through ErrObj and an empty variant is
     * returned.
     */
    public static IDVariant createLink(IDVariant command, IDVariant mainId, IDVariant language, IDVariant useEdition, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            IDVariant v_BASEPATH = null;

            v_BASEPATH = new IDVariant(MainFrm.GetAppUrl(new IDVariant(-1L).booleanValue(),new IDVariant(0L).booleanValue()));

            // An empty application URL falls back to the APP/applicationUrl setting.
            if (v_BASEPATH.equals(new IDVariant(""), true)) {
                v_BASEPATH = MainFrm.GetSetting(new IDVariant("APP"), new IDVariant("applicationUrl"));
            }
            IDVariant v_OS = null;


            v_OS = OSHandler.getOS(MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

            // On linux the link is moved to https and the port ":80" is removed.
            if (v_OS.equals(new IDVariant("linux"), true)) {
                v_BASEPATH = IDL.Replace(v_BASEPATH, new IDVariant("http://"), new IDVariant("https://"));
                v_BASEPATH = new IDVariant(v_BASEPATH.stringValue().replaceFirst(":80(?=/|$)", ""));
            }

            IDVariant v_FORMATTELINK = new IDVariant(0, 5);
            IDVariant v_UNFORMATTEDL = null;

            v_UNFORMATTEDL = new IDVariant("|1?CMD=|2&");

            switch(1) {
                default:
                    if (command.equals(new IDVariant("takeSurvey"))) {
                        if (useEdition.booleanValue()) {
                            v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("EDITION_ID=|3"));
                        } else {
                            v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("SURVEY_ID=|3"));
                        }
                    } else if (command.equals(new IDVariant("startKiosk"))) {
                        v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("EDITION_ID=|3"));
                    } else {
                        // For an unrecognised command an error entry is added, and the link is
                        // still built without an id parameter, from "|1?CMD=|2&|4".
                        MainFrm.DTTObj.Add(new IDVariant("unsupported case").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
                    }

                    v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("|4"));
                    v_FORMATTELINK = IDL.FormatMessage(v_UNFORMATTEDL, v_BASEPATH, command, mainId);
                    // The language parameter is appended only when language is not empty, for
                    // example "...&LANG=en".
                    if (language.compareTo(new IDVariant(""), true) != 0) {
                        v_FORMATTELINK = IDL.Add(IDL.Add(v_FORMATTELINK, new IDVariant("&LANG=")), language);
                    }
                    break;
            }
            return v_FORMATTELINK;
        } catch (Exception _e) {

            MainFrm.ErrObj.ProcError("QsurveyLoginToken", "createLink", _e);

            return new IDVariant();
        }
    }
}
