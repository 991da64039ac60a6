/*
 * Defines a Qapp command that opens a survey: initialize() sets up its command parameters and
 * display data, and execute() loads the survey named by the runtime main id and shows it in the
 * single-page survey form. Before either runs, SetMainFrm must bind the main frame and IMDB,
 * because both methods dereference MainFrm. Metadata for the class is built once into a static
 * cache that every instance shares, and GetMD re-applies the current frame to it on each call. The
 * static factory builds instances directly, or routes through the application or a namespaced
 * component when a class name override has been set.
 */
package VelleNex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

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

@SuppressWarnings("serial")
public class ShowSurveyPrivato extends QappCommand
{
	/**
	 * Set only on the first SetMainFrm call that finds it null; later calls never replace it.
	 */
	private MyWebEntryPoint					MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives an IMDB larger (by DBSize) than the current one.
	 */
	private IMDBObj					IMDB;
	/**
	 * When non-null, the factory creates instances through the application's or a component's
	 * CreateDocument instead of calling the constructor.
	 */
	private static String					ClassName			= null;
	/**
	 * The property array is sized MAX_VARS + BASE_VARS, which is 0 + 17 = 17 slots with these
	 * values.
	 */
	static public int						MAX_VARS			= 0;
	static public int						BASE_VARS			= 17;
	static public int						BASE_COLLS			= 0;

	static public void ImdbInit(IMDBObj IMDB)
	{
	}
	// ===================================================================
	
	
	public ShowSurveyPrivato()
	{
	}
	// ===================================================================
	public ShowSurveyPrivato(MyWebEntryPoint w, IMDBObj imdb)
	{
		// With a null frame the object stays unbound and must be bound through SetMainFrm before
		// initialize or execute.
		if (w != null) SetMainFrm(w, imdb);
	}
	// ===================================================================
	

	
	public void SetMainFrm(Object mainfrm, Object imdb)
	{

		// A null imdb never counts as a change; for example, a current DBSize of 10 and a new one
		// of 12 counts, while a new one of 8 does not.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged)
		{
			// The first frame bound stays in place even when only the IMDB triggers this block.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			
			IMDB = (IMDBObj) imdb;
			// The property array and MyMDOInit initialization happen once, on the first binding
			// only.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, so the loop runs up to and including GetNumColl.
			for (int i = 1; i<= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The superclass is bound to the QappCore object's frame and IMDB, not the arguments;
			// this needs MainFrm already assigned above.
			mainfrm = MainFrm.QappCoreObject.MainFrm;
			imdb = MainFrm.QappCoreObject.IMDB;
			super.SetMainFrm(mainfrm, imdb);
		}
	}

// ===================================================================

	public Object GetMainFrm()
	{
		return MainFrm;
	}
	// ===================================================================

	public IDDocHelper GetDocHelper()
	{
		// Returns null while the command is not yet bound to a frame; the modified-list and
		// schema-cache getters behave the same way.
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}
	// ===================================================================
	
	public Object GetIMDB()
	{
		return IMDB;
	}
	// ===================================================================
	
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	// ===================================================================
	
	public LinkedList GetModifiedList()
	{
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        return null;
	}
	
	public HashMap GetSchemaCache()
	{
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        return null;
	}
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}
	// ===================================================================

	static private DOMDObj MDOShowSurveyPrivato;
	/**
	 * Synchronized so that concurrent first calls build a single metadata object; every later call
	 * returns the cached one.
	 */
	static public synchronized DOMDObj GetDOMD_ShowSurveyPrivato()
	{
		if (MDOShowSurveyPrivato != null) return MDOShowSurveyPrivato;
		
		MDOShowSurveyPrivato = new DOMDObj();
		MDOShowSurveyPrivato.ObjTag = "ShowSurveyPrivato";
		MDOShowSurveyPrivato.ObjGUID = "40C9821B-DB01-438A-AE6E-513436D5D30A";
		MDOShowSurveyPrivato.UIName = "Show Survey Privato";
		MDOShowSurveyPrivato.Services = 0;
		// The base counts of 17 properties and 2 other properties match BASE_VARS.
		MDOShowSurveyPrivato.BaseProps = 17;
		MDOShowSurveyPrivato.BaseOtherProps = 2;
		MDOShowSurveyPrivato.BaseColls = 0;
		try
		{
			// Links to the QappCommand metadata; if that lookup throws, BaseMD is left unset and
			// construction continues.
			MDOShowSurveyPrivato.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
		}
		catch (Exception e)
		{
		}	// Superclass Not Found
		// This class declares no properties, other properties or collections of its own beyond the
		// inherited base.
		MDOShowSurveyPrivato.SetNumProp(0);
		MDOShowSurveyPrivato.SetNumOtherProp(0);
		MDOShowSurveyPrivato.SetNumColl(0);
		return MDOShowSurveyPrivato;
	}
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_ShowSurveyPrivato();
		// The shared metadata is re-initialized against the current frame on every call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	// ===================================================================

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Failures are printed to standard error and reported to the caller as null.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[ShowSurveyPrivato." + "GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	// ===================================================================

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// Falls back to the main frame's factory when the local initializer returns no
			// document.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, (IMDBObj) IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[ShowSurveyPrivato." + "CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
	// ===================================================================

	public void InitDefaults()
	{
		super.InitDefaults();
	}
// ===================================================================

	public void Init() throws Exception
	{
		// Defaults must be set before MDOInit.Init runs on the instance.
		InitDefaults();
		MDOInit.Init(this);
	}
// ===================================================================

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}
// ===================================================================

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
// ===================================================================

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}
// ===================================================================

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
// ===================================================================

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				
				if (i == 2)
				{
					// Append Additional Where Condition From Property Event OnSQLQuery
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length( )> 0)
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
// ===================================================================

	public void InternalValidate(int Reason, IDVariant bError)
	{
		// Validation for every reason code is handled by MDOInit on this instance.
		MDOInit.InternalValidate(this, Reason, bError);
	}
// ===================================================================

	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}

	static public ShowSurveyPrivato CreateShowSurveyPrivato()
	{
		return CreateShowSurveyPrivato(null, null);

	}

	static public ShowSurveyPrivato CreateShowSurveyPrivato(Object mainfrm, Object imdb)
	{
		return CreateShowSurveyPrivato(mainfrm, imdb, null);
	}
// ===================================================================
	// For CF
	static public ShowSurveyPrivato CreateShowSurveyPrivato(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ShowSurveyPrivato newobj = null;
		// Without a class name override, the instance is created directly and bound in its
		// constructor.
		if (ClassName == null)
			newobj = new ShowSurveyPrivato((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			// The CF frame is used only when no regular frame is given; if both are null, the
			// factory returns null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name with no dot is created by the application; "Comp.ShowSurveyPrivato"
				// splits into namespace "Comp" and class name "ShowSurveyPrivato" for the
				// component.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (ShowSurveyPrivato)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (ShowSurveyPrivato) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// When the component is missing, a message is logged and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateShowSurveyPrivato", "Can't find component " + CompNameSpace +  " while handling ShowSurveyPrivato class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	// ===================================================================
	
	static synchronized public void SetClassName(String cn)
	{
		// Synchronized; the override applies to every later factory call in the process.
		ClassName = cn;
	}
// ===================================================================

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_ShowSurveyPrivato();
		// PropIdx indexes the shared static metadata, so the write is synchronized on that
		// property object.
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}
// ===================================================================
	public WebForm Show(int OpenAs) 
	{ 
		DOMDObj MD = GetMD();
		// The form name comes from metadata, and OnShow may replace it; an empty name returns null
		// and opens no form.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	// Test For My Instance
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof ShowSurveyPrivato;
	}


	// Method To Inquire About Class Name
	public static String GetClassName(boolean FullName)
	{
		// The short name strips the package and its dot, e.g. "VelleNex.ShowSurveyPrivato"
		// becomes "ShowSurveyPrivato", only when the class has a package.
		return FullName ? ShowSurveyPrivato.class.getName() : Glb.ClassWithPackage(ShowSurveyPrivato.class) ? ShowSurveyPrivato.class.getName().substring(ShowSurveyPrivato.class.getPackage().getName().length() + 1) : ShowSurveyPrivato.class.getName();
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
    

	public int initialize() {
		StringBuffer sb = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		
		try {
			
		
			   TransCount = 0;
	       QappCommandParameters v_QCP=null;

           // Parameters are built against the QappCore object's frame and IMDB rather than this
           // command's own.
           v_QCP=new QappCommandParameters(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
           v_QCP.setDESTINATION(new  IDVariant("RC"));
           v_QCP.addStyleId(new  IDVariant("QsurveySubmitted"));
           v_QCP.setBROWSER(new IDVariant(-1L));
           // These display values are passed to the superclass's SetData together with the
           // parameters configured above.
           super.SetData(v_QCP,  new IDVariant(46L), new  IDVariant("Visualizza"), new  IDVariant("Show"), new  IDVariant("main.png"), new  IDVariant("main.png"), new  IDVariant("N"), new  IDVariant(1L), new  IDVariant(""), new IDVariant(-1L));
                                                      
			// Returns 0 on success and -1 after the error has been reported through ErrObj.
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("ShowSurveyPrivato", "initialize", _e);
			return -1;
		}
	}

	public int execute()	{
		StringBuffer sb = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {

			
			TransCount = 0;

		    IDVariant v_QAPPDATAID= null;

		    // The runtime parameters' main id is the GUID used to look up the Qapp data record
		    // behind the survey.
		    v_QAPPDATAID=super.RUNTIMPARAME.getMAINID();

			Survey S ;
			S=null;

	  	    S=Survey.loadFromQappDataGUID(v_QAPPDATAID,MainFrm,IMDB);

			
		   ((SurveySinglePage)MainFrm.GetForm(MyGlb.FRM_SURVSINGPAGE,0)).ShowForm( S,new IDVariant(-1L));

		   
	  
		   // The survey that has just been shown is also stored on the main form's SUTOBEOPBYEC
		   // field.
		   MainFrm.MainFrm.SUTOBEOPBYEC=S;

			
						return 0;
		} catch (Exception _e) {
			// Any failure in loading or showing is reported under this class and method name, and
			// the method returns -1.
			MainFrm.ErrObj.ProcError("ShowSurveyPrivato", "execute", _e);
			return -1;
		}
	}

	

}
