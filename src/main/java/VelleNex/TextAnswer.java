/*
 * Stores one free-text answer as a subtype of Answer, mapped to table QSU_TEXT_ANSWERS with the
 * text in column TEXTANSWTEXT and the inherited answer id in TEXTANSWERID. Its shared metadata
 * adds a single property at index 8 on top of the base answer's 7 and links to the "Answer"
 * metadata as its base. getValue and setAnswer read and write that property through the typed
 * accessors, and report exceptions through the frame's error object. The factory, SetMainFrm and
 * metadata plumbing follow the same pattern as the other documents in this package, except that
 * database access goes first through the frame's CustomQualibusObject.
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

public class TextAnswer extends Answer
{
    /**
     * Main frame the answer is attached to; it is assigned only while still null, and getValue and
     * setAnswer report errors through it.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * When non-null, CreateTextAnswer builds instances by this name through the application
     * instead of calling the constructor; it is set only by SetClassName.
     */
    private static String ClassName = null;
    
    /**
     * Property index of the answer text, matching the Index given to its metadata entry and
     * checked in SetPropByIndex.
     */
    public static int TEXTANSWER_TEXTANSWER1 = 8;
    
    /**
     * The value array allocated in SetMainFrm gets 1 + 7 = 8 slots, one for this class on top of
     * the 7 inherited base properties.
     */
    public static int MAX_VARS=1;
    public static int BASE_VARS=7;
    public static int BASE_COLLS=0;

    private static DOMDObj MDOTextAnswer = null;

    /**
     * Typed accessors over the generic property store; the setter passes false as the third
     * argument of ChangePropDirect.
     */
    public IDVariant getTEXTANSWER1(){ return(GetPropDirect(TEXTANSWER_TEXTANSWER1)); }
    public void setTEXTANSWER1(IDVariant aValue){ ChangePropDirect(TEXTANSWER_TEXTANSWER1, aValue, false); }
    public static void ImdbInit(IMDBObj IMDB)
    {
        
    }

    public TextAnswer()
    {
    }
    
    /**
     * Attaches immediately only when a frame is supplied.
     */
    public TextAnswer(MyWebEntryPoint w, IMDBObj imdb)
    {
        if( w != null )
            SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A new database replaces the held one only if none is held or its DBSize is larger, e.g.
        // 12 over 10 rewires while 8 over 10 does not, unless no frame is set yet.
        boolean IMDBChanged = (imdb!=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if (((MainFrm==null) || IMDBChanged))
        {
            if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // The value array and MyMDOInit setup run once, on the first attachment.
            if ((aVars==null)){ aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this); }

            /* synchronized collections */
            DOMDObj MD = GetMD();
            // Collections are numbered from 1; each is given the same frame and database before
            // the base class is updated.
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
        // Uses the frame's CustomQualibusObject, DBO when Open is true and GetDB otherwise; any
        // exception, including a missing frame, falls back to the base connection.
        try{return (Open ?MainFrm.CustomQualibusObject.DBO() :MainFrm.CustomQualibusObject.GetDB()); }
        catch(Exception e){ return super.GetDBObj(Open); }
    }

    /**
     * Built once under the class lock and then shared; all instances and SetPropertyConcept see
     * the same object.
     */
    public synchronized static DOMDObj GetDOMD_TextAnswer() {
        if(MDOTextAnswer !=null)
            return MDOTextAnswer;
        MDOTextAnswer = new DOMDObj();
        MDOTextAnswer.ObjTag = "TextAnswer";
        MDOTextAnswer.ObjGUID = "47CEABB4-265F-4B63-B039-89879EDE535A";
        MDOTextAnswer.UIName = "Text Answer";
        MDOTextAnswer.Services = 1;
        MDOTextAnswer.BaseProps = 7;
        MDOTextAnswer.BaseOtherProps = 2;
        MDOTextAnswer.BaseColls = 0;
        // Links the base answer metadata; a failure is swallowed and leaves BaseMD unset.
        try{MDOTextAnswer.BaseMD = MyMDOInit.GetMetaData("Answer");}catch(Exception e){};
        MDOTextAnswer.DBCode = "QSU_TEXT_ANSWERS";
        MDOTextAnswer.DBSchema = "..";
        MDOTextAnswer.SequenceCode = "QSU_TEXT_ANSWERS_$F";
        MDOTextAnswer.DBType = 256;
        // Maps the inherited answer id property to this table's own key column.
        MDOTextAnswer.AddFieldConversion(Answer.ANSWER_ID, "TEXTANSWERID" );
        {
           MDOTextAnswer.SetNumProp(1);
           MDOTextAnswer.SetNumOtherProp(0);
           
            DOMDProp MDP = new DOMDProp();
            MDOTextAnswer.SetProp(1,  MDP);
            // Describes the single added property, stored in TEXTANSWTEXT with at most 1000
            // characters; its Index must stay equal to TEXTANSWER_TEXTANSWER1.
            MDP.Index = 8; MDP.ObjTag = "TEXTANSWER1"; MDP.Name = "Textanswer"; MDP.UIName = "Textanswer"; MDP.Description = "Text answer for questions in template"; MDP.GUID = "0F56E063-A46D-4608-9A1B-BBC50F95D63E"; MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 1000; MDP.vScale = 0; MDP.DBCode = "TEXTANSWTEXT";

           MDOTextAnswer.SetNumColl(0);
           
        }
       return MDOTextAnswer;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TextAnswer();
        IOTConnector.InitMetadata(GetMainFrm(), md );
        return md;
    }

    /**
     * Looks up metadata by class name; errors are printed and give null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {return (DOMDObj) MyMDOInit.GetMetaData(ClassName); }
        catch (Exception e)
        {
            System.err.println("[TextAnswer.GetMD] Exception while computing MetaData: " + e); return null;
        }
    }

    /**
     * Tries MyMDOInit, then the frame's factory, and attaches the result to this answer's frame
     * and database; any exception is printed and returns null.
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
            System.err.println("[TextAnswer.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults() {
        super.InitDefaults();
    }

    /**
     * Defaults are applied before MDOInit.Init runs.
     */
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Only the text property is routed to its typed setter; every other index goes to the
        // Answer base class.
        if (Idx==TEXTANSWER_TEXTANSWER1) setTEXTANSWER1(NewValue);
        else super.SetPropByIndex(Idx, NewValue);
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
     * With the first SQL part null, as in the freshly allocated array, the base class supplies the
     * statement; otherwise the six parts are concatenated into SQLStmt.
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
                // After the third part, OnSQLQuery may add a condition, introduced by " where "
                // when that part is empty and by " and " otherwise.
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

    public static TextAnswer CreateTextAnswer() {
        return CreateTextAnswer( null, null );
    }
    public static TextAnswer CreateTextAnswer(Object mainfrm, Object imdb) {
        return CreateTextAnswer( mainfrm, imdb, null );
    }
    /**
     * mainfrmCF replaces a null mainfrm only when a class name is registered; with no frame at all
     * the result is null.
     */
    public static TextAnswer CreateTextAnswer(Object mainfrm, Object imdb, Object mainfrmCF) {
        TextAnswer newobj=null;
        if( ClassName ==null )
        {
            newobj = new TextAnswer((MyWebEntryPoint)mainfrm, (IMDBObj)imdb );
        }
        else
        {
            if( mainfrm == null )
                mainfrm = mainfrmCF;
            if( mainfrm != null )
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if( ClassName.lastIndexOf('.')==-1 )
                    newobj = (TextAnswer) app.CreateDocument( ClassName );
                else
                {
                    // Splits at the last dot, e.g. "Comp.Sub.TextAnswer" gives namespace
                    // "Comp.Sub" and document "TextAnswer".
                    String CompNameSpace = (ClassName).substring(0,ClassName.lastIndexOf('.') );
                    WebEntryPoint cmp = (WebEntryPoint)app.GetCompFromNameSpace(CompNameSpace);
                    if( cmp != null )
                        newobj = (TextAnswer) cmp.CreateDocument((ClassName).substring(ClassName.lastIndexOf('.') + 1 ));
                    else
                    {
                        // When the component cannot be found, the message and class name are
                        // recorded in the application's DTT object and null is returned.
                        app.getDTTObj().AddMsg(
                            1, "", 191,
                            "CreateTextAnswer",
                            "Can't find component " + CompNameSpace
                            + " while handling TextAnswer class factory");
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
     * Changes the shared metadata for every instance, locking the property object while writing.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_TextAnswer();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue() );
        synchronized(MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow may change the form name taken from the metadata; an empty name opens nothing and
     * returns null.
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
                return (obj instanceof TextAnswer);
            }

            /**
             * The short name drops the package and dot, e.g. "VelleNex.TextAnswer" becomes
             * "TextAnswer".
             */
            public static String GetClassName(boolean FullName) {
                return FullName? TextAnswer.class.getName()
                        : (Glb.ClassWithPackage(TextAnswer.class)? TextAnswer.class.getName().substring(TextAnswer.class.getPackage().getName().length()+1)
                                                                        : TextAnswer.class.getName());
            }

        public void OnInit() {
            super.OnInit();
        }

        public void OnDuplicate(IDDocument SourceDocument ) {
            super.OnDuplicate(SourceDocument);
        }

        public void OnGetNamedPropertyValue( IDVariant PropertyName, IDVariant PropertyValue  ) {
            super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
        }

    /**
     * Returns a new IDVariant wrapping the stored text; on an exception the error goes to the
     * frame's error object and an empty IDVariant is returned.
     */
    public IDVariant getValue()
    {
        StringBuffer STS=new StringBuffer();
        int TransCount=0, ReturnStatus=0;
    
        try {
            TransCount=0;
            IDVariant ANSWERVALUE = null;
            ANSWERVALUE =   new IDVariant(getTEXTANSWER1());
            return(ANSWERVALUE);
        }
        catch(Exception Ex) {
            MainFrm.ErrObj.ProcError("TextAnswer" , "getValue", Ex);
            return(new IDVariant());
        }
    }

    /**
     * Stores a new IDVariant built from the given answer as the text property; returns 0 on
     * success and -1 after reporting an exception.
     */
    public int setAnswer(IDVariant answer)
    {
        StringBuffer STS=new StringBuffer();
        int TransCount=0, ReturnStatus=0;
    
        try {
            TransCount=0;
            setTEXTANSWER1(   new IDVariant(answer));
            return(0);
        }
        catch(Exception Ex) {
            MainFrm.ErrObj.ProcError("TextAnswer" , "setAnswer", Ex);
            return(-1);
        }
    }

}
