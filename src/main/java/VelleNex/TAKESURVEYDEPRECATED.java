/*
 * Defines a document class with no properties, no collections and no database table of its own,
 * relying on the base document for storage and queries. Its metadata is built once and shared by
 * every instance. Callers obtain an instance through the static factory, which constructs it
 * directly or, after SetClassName, asks the application or a named component to create it.
 * SetMainFrm wires the main frame and in-memory database into the object and its collections,
 * after which the accessors hand out the frame's helper, modified list and schema cache;
 * initialize and execute do no work and return 0.
 */
package VelleNex;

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

public class TAKESURVEYDEPRECATED extends IDDocument
{
    /**
     * Main frame the document is attached to; it is assigned only while still null, and until then
     * the accessors below return null or do nothing.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * When non-null, the factory builds instances by this name through the application instead of
     * calling the constructor; it changes only through SetClassName.
     */
    private static String ClassName = null;
    
    /**
     * Sizes of the value array allocated in SetMainFrm; both are 0 here, so that array gets no
     * slots.
     */
    public static int MAX_VARS=0;
    public static int BASE_VARS=0;
    public static int BASE_COLLS=0;

    /**
     * Shared metadata, built lazily by GetDOMD_TAKESURVEYDEPRECATED and then reused by every
     * instance.
     */
    private static DOMDObj MDOTAKESURVEYDEPRECATED = null;

    public static void ImdbInit(IMDBObj IMDB)
    {
        
    }

    public TAKESURVEYDEPRECATED()
    {
    }
    
    /**
     * Attaches at once only when a frame is given; the no-argument constructor leaves the document
     * unattached until SetMainFrm is called.
     */
    public TAKESURVEYDEPRECATED(MyWebEntryPoint mainFrm, IMDBObj imdb)
    {
        if( mainFrm != null )
            SetMainFrm(mainFrm, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A new database counts as a change only if none is held yet or it reports a larger
        // DBSize, e.g. held 10 and offered 12 rewires, while offered 8 is ignored unless no frame
        // is set.
        boolean IMDBChanged = (imdb!=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if (((MainFrm==null) || IMDBChanged))
        {
            // The first frame is kept; later calls can only replace the in-memory database.
            if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // The value array and MyMDOInit setup happen once per instance, on the first
            // attachment.
            if ((aVars==null)){ aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this); }

            /* synchronized collections */
            DOMDObj MD = GetMD();
            // Collections are numbered from 1, and each receives the same frame and database
            // before the base class is told about them.
            for(int i=1; i<=MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm(){ 
        return MainFrm;
    }
    public IDDocHelper GetDocHelper() {
        if(MainFrm !=null)
            return MainFrm.DocHelper;
        return null;
    }

    public Object GetIMDB() {
        return IMDB;
    }
    public void RefreshUI() {
        if(MainFrm !=null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList() {
        if(MainFrm!=null)
            return MainFrm.DOModifiedList;
        return null;
    }

    public HashMap GetSchemaCache() {
        if(MainFrm!=null)
            return MainFrm.SchemaCache;
        return null;
    }

    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Synchronized on the class so concurrent first callers cannot build two metadata objects;
     * every later call returns the cached one.
     */
    public synchronized static DOMDObj GetDOMD_TAKESURVEYDEPRECATED() {
        if(MDOTAKESURVEYDEPRECATED !=null)
            return MDOTAKESURVEYDEPRECATED;
        MDOTAKESURVEYDEPRECATED = new DOMDObj();
        MDOTAKESURVEYDEPRECATED.ObjTag = "TAKESURVEYDEPRECATED";
        MDOTAKESURVEYDEPRECATED.ObjGUID = "B6C75101-7859-4A97-9764-F3428914CF22";
        MDOTAKESURVEYDEPRECATED.UIName = "TAKESURVEY DEPRECATED";
        MDOTAKESURVEYDEPRECATED.Services = 0;
        MDOTAKESURVEYDEPRECATED.BaseProps = 0;
        MDOTAKESURVEYDEPRECATED.BaseOtherProps = 0;
        MDOTAKESURVEYDEPRECATED.BaseColls = 0;
           // Every count is zero, so the metadata declares no properties, other properties or
           // collections.
           MDOTAKESURVEYDEPRECATED.SetNumProp(0);
           MDOTAKESURVEYDEPRECATED.SetNumOtherProp(0);
           MDOTAKESURVEYDEPRECATED.SetNumColl(0);
       return MDOTAKESURVEYDEPRECATED;
    }

    /**
     * Each call also passes the shared metadata, together with the current frame, to
     * IOTConnector.InitMetadata before returning it.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TAKESURVEYDEPRECATED();
        IOTConnector.InitMetadata(GetMainFrm(), md );
        return md;
    }

    /**
     * Looks up metadata by class name; a failure is printed to standard error and yields null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {return (DOMDObj) MyMDOInit.GetMetaData(ClassName); }
        catch (Exception e)
        {
            System.err.println("[TAKESURVEYDEPRECATED.GetMD] Exception while computing MetaData: " + e); return null;
        }
    }

    /**
     * Tries MyMDOInit first and falls back to the frame's own factory, then attaches the new
     * document to this document's frame and database; any exception along the way is printed and
     * turns into null.
     */
    public IDDocument CreateDocument (String ClassName) {
        try {
            IDDocument d = (IDDocument)MyMDOInit.CreateDocument(ClassName);
            if (d==null && MainFrm!=null)
                d = (IDDocument) MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch(Exception e) {
            System.err.println("[TAKESURVEYDEPRECATED.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults() {
        super.InitDefaults();
    }

    /**
     * Defaults are applied before MDOInit.Init, so the latter sees an already defaulted document.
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

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment ) {
    }


    /**
     * Delegates to the base class when the first SQL part is null, as it is for the freshly
     * allocated array here; otherwise it joins the six parts in order into SQLStmt.
     */
    public void GetValueSource(IDVariant SQLStmt,  LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        if( SqlText[0] == null )
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc );
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for(int i=0; i<6; i++)
            if( SqlText[i] != null ) {
                SQL.append(SqlText[i]);
                // After the third part, DummyDoc.OnSQLQuery may supply an extra condition, joined
                // with " where " if that part is empty and " and " otherwise.
                if( i == 2 ) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if( AddWC.stringValue().length() > 0 ){
                       if( SqlText[i].length() == 0 ) SQL.append(" where ");
                       else SQL.append(" and ");
                       SQL.append(AddWC);
                    }
                }
            }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError) {
       MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    public static TAKESURVEYDEPRECATED CreateTAKESURVEYDEPRECATED() {
        return CreateTAKESURVEYDEPRECATED( null, null );
    }
    public static TAKESURVEYDEPRECATED CreateTAKESURVEYDEPRECATED(Object mainfrm, Object imdb) {
        return CreateTAKESURVEYDEPRECATED( mainfrm, imdb, null );
    }
    /**
     * Without a registered class name the constructor is used directly; with one, mainfrmCF stands
     * in for a missing mainfrm, and if both are null the result is null.
     */
    public static TAKESURVEYDEPRECATED CreateTAKESURVEYDEPRECATED(Object mainfrm, Object imdb, Object mainfrmCF) {
        TAKESURVEYDEPRECATED newobj=null;
        if( ClassName ==null )
        {
            newobj = new TAKESURVEYDEPRECATED((MyWebEntryPoint)mainfrm, (IMDBObj)imdb );
        }
        else
        {
            if( mainfrm == null )
                mainfrm = mainfrmCF;
            if( mainfrm != null )
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if( ClassName.lastIndexOf('.')==-1 )
                    newobj = (TAKESURVEYDEPRECATED) app.CreateDocument( ClassName );
                else
                {
                    // A dotted name is split at its last dot, e.g. "Comp.Sub.Doc" gives namespace
                    // "Comp.Sub" and document name "Doc".
                    String CompNameSpace = (ClassName).substring(0,ClassName.lastIndexOf('.') );
                    WebEntryPoint cmp = (WebEntryPoint)app.GetCompFromNameSpace(CompNameSpace);
                    if( cmp != null )
                        newobj = (TAKESURVEYDEPRECATED) cmp.CreateDocument((ClassName).substring(ClassName.lastIndexOf('.') + 1 ));
                    else
                    {
                        // When the component is not found, the failure and the class name are
                        // recorded through the application's DTT object and null is returned.
                        app.getDTTObj().AddMsg(
                            1, "", 191,
                            "CreateTAKESURVEYDEPRECATED",
                            "Can't find component " + CompNameSpace
                            + " while handling TAKESURVEYDEPRECATED class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }


    public synchronized static void SetClassName( String cn )
    {
        ClassName =cn;
    }

    /**
     * Writes into the shared metadata, so the new concept applies to every instance; the property
     * object is locked while it is written.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_TAKESURVEYDEPRECATED();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue() );
        synchronized(MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow may replace the metadata's form name; an empty result means no form is opened and
     * null is returned.
     */
    public WebForm Show(int OpenAs) {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName);
      if(ClassName.stringValue().length()> 0) {
            return WebForm.NewInstance(  (WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),    ClassName.stringValue(), OpenAs, this);
      }
      return null;
    }

            public static boolean IsMyInstance(Object obj){
                return (obj instanceof TAKESURVEYDEPRECATED);
            }

            /**
             * The short form strips the package and its dot, e.g. "VelleNex.TAKESURVEYDEPRECATED"
             * loses its first 9 characters.
             */
            public static String GetClassName(boolean FullName) {
                return FullName? TAKESURVEYDEPRECATED.class.getName()
                        : (Glb.ClassWithPackage(TAKESURVEYDEPRECATED.class)? TAKESURVEYDEPRECATED.class.getName().substring(TAKESURVEYDEPRECATED.class.getPackage().getName().length()+1)
                                                                        : TAKESURVEYDEPRECATED.class.getName());
            }

        /**
         * Events are forwarded to the frame's DocHelper, and only when one is set.
         */
        public void OnInit() {
            if(MainFrm.DocHelper!=null)
                MainFrm.DocHelper.OnInit(this);
        }

        public void OnDuplicate(IDDocument SourceDocument ) {
            if(MainFrm.DocHelper!=null)
                MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
        }

        public void OnGetNamedPropertyValue( IDVariant PropertyName, IDVariant PropertyValue  ) {
            if(MainFrm.DocHelper!=null)
                MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
        }

    /**
     * Returns 0 without doing any work; execute below behaves the same.
     */
    public int initialize()
    {
        StringBuffer STS=new StringBuffer();
        int TransCount=0, ReturnStatus=0;
    
        TransCount=0;
        return 0;
    }

    public int execute()
    {
        StringBuffer STS=new StringBuffer();
        int TransCount=0, ReturnStatus=0;
    
        TransCount=0;
        return 0;
    }

}
