/*
 * Defines a document holding one integer answer on top of the inherited Answer properties, stored
 * in the QSU_INTEGER_ANSWERS table. Its metadata is static, built lazily once and shared by every
 * instance, and GetMD passes it through IOTConnector before returning it. An instance needs
 * SetMainFrm, called directly or through the two-argument constructor or CreateIntegerAnswer,
 * before its frame-based accessors return anything but null, because that call allocates the
 * property array and binds the collections. getValue and setAnswer convert between the stored
 * integer and a generic variant, and report failures through the frame's error object.
 */
package VelleNex;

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

public class IntegerAnswer extends Answer
{
    /**
     * Assigned only the first time SetMainFrm runs; later calls may swap IMDB but keep this frame.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * Class-factory name set by SetClassName; while it is null, CreateIntegerAnswer constructs
     * this class directly.
     */
    private static String ClassName = null;

    /**
     * Index of the integer property, placed after the seven base properties the metadata declares
     * as BaseProps.
     */
    public static int INTEGEANSWER_INTEGEANSWER = 8;

    /**
     * Together with BASE_VARS this sizes aVars in SetMainFrm: 1 + 7 gives 8 slots.
     */
    public static int MAX_VARS = 1;
    public static int BASE_VARS = 7;
    public static int BASE_COLLS = 0;

    private static DOMDObj MDOIntegerAnswer;
    public IDVariant getINTEGEANSWER() { return GetPropDirect(INTEGEANSWER_INTEGEANSWER);}
    public void setINTEGEANSWER(IDVariant NewValue)
    {
        ChangePropDirect(INTEGEANSWER_INTEGEANSWER, NewValue, false);
    }

    static public void ImdbInit(IMDBObj _imdb){}

    public IntegerAnswer(){super();}

    public IntegerAnswer(MyWebEntryPoint w, IMDBObj imdb){
        super();
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A new database counts as a change only if it is non-null and either none is held yet or
        // it reports a larger DBSize, e.g. 5 against a current 3; an equal or smaller size leaves
        // the current one in place.
        boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if ( MainFrm == null || IMDBChanged)
        {
            // The frame is never replaced once set, so a later call with a bigger database only
            // rebinds IMDB and the collections.
            if ( MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj)imdb;
            // Initialize the field defs and collections
            if (aVars == null )
            {
                // Allocated only once, so a rebind keeps the property values already loaded.
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            //  Initialize the collections
            DOMDObj MD = GetMD();
            // Collections are numbered from 1 up to and including GetNumColl.
            for (int i=1; i <=  MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // Runs last so the base class sees the frame and database already stored here.
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    public Object GetMainFrm(){return MainFrm;}
    public IDDocHelper GetDocHelper(){if (MainFrm != null) return MainFrm.DocHelper; return null;}
    public Object GetIMDB() { return IMDB;}
    public void RefreshUI(){ if (MainFrm != null) MainFrm.set_RefreshUI(true);}
    public LinkedList GetModifiedList(){ if (MainFrm != null) return MainFrm.DOModifiedList; return null;}
    public HashMap GetSchemaCache(){ if (MainFrm != null) return MainFrm.SchemaCache; return null;}
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // Open selects DBO() rather than GetDB(); any exception, such as having no frame yet,
            // falls back to the base class connection.
            return Open ?  MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
        }
        catch (Exception e)
        {
            return super.GetDBObj(Open);
        }
    }

    static public synchronized DOMDObj GetDOMD_IntegerAnswer()
    {
        // Synchronized lazy build, so concurrent first callers share one metadata object instead
        // of each creating their own.
        if (MDOIntegerAnswer != null) return MDOIntegerAnswer;
        MDOIntegerAnswer = new DOMDObj();
        MDOIntegerAnswer.ObjTag = "IntegerAnswer";
        MDOIntegerAnswer.ObjGUID = "96EC4010-72B9-4FD9-84F1-46AAAB2E05AE";
        MDOIntegerAnswer.UIName = "Integer Answer";
        MDOIntegerAnswer.Services = 1;
        MDOIntegerAnswer.BaseProps = 7;
        MDOIntegerAnswer.BaseOtherProps = 2;
        MDOIntegerAnswer.BaseColls = 0;
        try
        {
            // A failed lookup of the Answer metadata is swallowed, leaving BaseMD unset.
            MDOIntegerAnswer.BaseMD = MyMDOInit.GetMetaData("Answer");
        }
        catch (Exception e) {}
        MDOIntegerAnswer.DBCode = "QSU_INTEGER_ANSWERS";
        MDOIntegerAnswer.DBSchema = "..";
        MDOIntegerAnswer.SequenceCode = "QSU_INTEGER_ANSWERS_$F";
        MDOIntegerAnswer.DBType = 256;
        // Maps the inherited ANSWER_ID property to this table's INTEGANSWEID column.
        MDOIntegerAnswer.AddFieldConversion(Answer.ANSWER_ID,"INTEGANSWEID");
        // Only one property of its own is declared, in slot 1, pointing at index
        // INTEGEANSWER_INTEGEANSWER.
        MDOIntegerAnswer.SetNumProp(1);
        MDOIntegerAnswer.SetNumOtherProp(0);
        DOMDProp MDP = new DOMDProp();
        MDOIntegerAnswer.SetProp(1, MDP);
        MDP.Index = INTEGEANSWER_INTEGEANSWER;
        MDP.ObjTag = "INTEGEANSWER";
        MDP.Name = "IntegerAnswer";
        MDP.UIName = "Integer Answer";
        MDP.GUID = "DCA2741B-854C-4D1A-8A68-F9C1AA34742C";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "INTEGEANSWER";
        MDP.Nullable = false;
        MDOIntegerAnswer.SetNumColl(0);
        return MDOIntegerAnswer;
    }

    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_IntegerAnswer();
        // Called on every GetMD, not just when the metadata is first built.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName)
    {
        try{
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e)
        {
            System.err.println("[IntegerAnswer.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            // The frame's factory is tried only when the metadata factory returns nothing.
            if ((d == null) && (MainFrm != null)) d = MainFrm.CreateDocument(ClassName);
            // If neither source yields a document, or either throws, the exception is logged to
            // stderr and null is returned.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e)
        {
            System.err.println("[IntegerAnswer.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults()
    {
        super.InitDefaults();
     }

    public void Init()
            throws Exception
    {
        // Defaults are applied before MDOInit.Init runs.
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        // Only the integer property is handled here; every other index goes to the base class.
        if (Idx ==  INTEGEANSWER_INTEGEANSWER) setINTEGEANSWER(NewValue); else super.SetPropByIndex(Idx, NewValue);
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

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        // The array is freshly allocated, so its first slot is null and the base class query is
        // used.
        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i=0; i<6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i == 2)
                {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        if (SqlText[i].length() == 0) { SQL.append(" where "); } else SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    static public IntegerAnswer CreateIntegerAnswer()
    {
        return CreateIntegerAnswer(null, null);
    }

    static public IntegerAnswer CreateIntegerAnswer(Object mainfrm, Object imdb)
    {
        return CreateIntegerAnswer(mainfrm, imdb, null);
    }

    static public IntegerAnswer CreateIntegerAnswer(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        IntegerAnswer newobj = null;
        // With no class name registered, the frame and database arguments are used directly, and
        // they may be null.
        if (ClassName == null)
        {
            newobj = new IntegerAnswer((MyWebEntryPoint) mainfrm, (IMDBObj)imdb);
        }
        else
        {
            // mainfrmCF is used only when no frame was passed; with neither one, null is returned.
            if (mainfrm == null ) mainfrm = mainfrmCF;
            if (mainfrm != null )
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if ( ClassName.lastIndexOf('.') == -1)
                {
                    newobj = (IntegerAnswer)app.CreateDocument(ClassName);
                }
                else
                {
                    // A dotted name is split at its last dot, e.g. "Comp.Sub.MyAnswer" gives
                    // namespace "Comp.Sub" and document name "MyAnswer".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                    {
                        newobj = (IntegerAnswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    else
                    {
                        // When the component is missing, a message and the class name are recorded
                        // on the application's DTT object and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateIntegerAnswer", "Can't find component " + CompNameSpace + " while handling IntegerAnswer class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    static public synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }
    static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_IntegerAnswer();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The lock is the shared metadata property itself, because the metadata is static and seen
        // by all instances.
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may replace the form name taken from metadata; an empty result opens no form and
        // returns null.
        OnShow(ClassName);
        if ( ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)(this.GetMainFrm()), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this) ;
        else
            return null;
    }

    static public boolean IsMyInstance(Object obj)
    {
        return (obj instanceof IntegerAnswer);
    }

    static public String GetClassName(boolean FullName)
    {
        // With FullName true this gives "VelleNex.IntegerAnswer"; otherwise, when
        // Glb.ClassWithPackage holds, the package plus its dot (8 + 1 = 9 characters) is cut off,
        // giving "IntegerAnswer".
        return FullName ? IntegerAnswer.class.getName() : ((Glb.ClassWithPackage(IntegerAnswer.class)) ? IntegerAnswer.class.getName().substring(IntegerAnswer.class.getPackage().getName().length() + 1) : IntegerAnswer.class.getName());
    }

    public void OnInit()
    {
        super.OnInit();
    }
    public void OnDuplicate(IDDocument SourceDocument)
    {
        super.OnDuplicate(SourceDocument);
    }
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
    {
        super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }

    public IDVariant getValue()
    {
        StringBuffer _sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            IDVariant v_VALUE = null;
            v_VALUE = IDL.ToString(getINTEGEANSWER());
            // On failure the error goes to MainFrm.ErrObj and an empty variant is returned in
            // place of the value.
            return v_VALUE; } catch (Exception _e) {MainFrm.ErrObj.ProcError("IntegerAnswer","getValue", _e);
                return new IDVariant(); }
    }

    public int setAnswer(IDVariant answer)
    {
        StringBuffer _sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            // The input is converted with IDL.ToInteger before being stored; the method returns 0
            // on success and -1 after reporting an error.
            setINTEGEANSWER(IDL.ToInteger(answer));
            return 0; } catch (Exception _e) {MainFrm.ErrObj.ProcError("IntegerAnswer","setAnswer", _e); return -1; }
    }
}
