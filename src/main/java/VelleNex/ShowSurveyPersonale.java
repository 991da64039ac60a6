/*
 * Defines a command document that, when executed, takes the main id from its runtime parameters,
 * loads the matching Survey, shows it in the single-page survey form and keeps it on the frame for
 * later use. A lazily built, shared metadata object adds no properties or collections of its own
 * and inherits everything from the base command's metadata. SetMainFrm binds the frame and
 * in-memory database, sizes the variant array and pushes both into each collection. initialize and
 * execute both dereference MainFrm, so SetMainFrm must have run first. A static factory either
 * constructs this class directly or builds a replacement class whose name is set through
 * SetClassName.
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

public class ShowSurveyPersonale extends QappCommand
{
	/**
	 * Typed entry point, assigned only on the first SetMainFrm call; later calls keep it and may
	 * only swap IMDB.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * When null, the factory constructs this class directly; otherwise it names a replacement
	 * class, optionally prefixed with a component namespace and a dot.
	 */
	private static String ClassName = null;

	/**
	 * MAX_VARS plus BASE_VARS sizes aVars: 0 + 17 gives 17 slots, matching BaseProps in the
	 * metadata.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 17;
	public static int BASE_COLLS = 0;

	static public void ImdbInit(IMDBObj IMDB)
	{
	}

	/**
	 * Metadata shared by every instance, built once by GetDOMD_ShowSurveyPersonale.
	 */
	static private DOMDObj MDOShowSurveyPersonale;

	public ShowSurveyPersonale ()
	{
		super();
	}

	public ShowSurveyPersonale(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rebinding happens only for a non-null imdb when none is stored or the new one reports a
		// larger DBSize; a stored size of 10 with a new size of 12 rebinds, while equal sizes are
		// ignored.
		boolean IMDBChanged = (imdb != null && (this.IMDB == null || ((IMDBObj)imdb).DBSize() > this.IMDB.DBSize()));
		
		if (this.MainFrm == null || IMDBChanged)
		{
			if (this.MainFrm == null)
				this.MainFrm = (MyWebEntryPoint)mainfrm;
			this.IMDB = (IMDBObj)imdb;

			// The variant array and the generated initialisation are created once per instance,
			// even if the database is later replaced.
			if (aVars == null)	
			{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			IDCollection c;
			// Collection indices are 1-based, so the loop runs from 1 to GetNumColl inclusive and
			// gives each collection the current frame and database.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				c = GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(imdb);
			}

			//passa nella parte generica della classe la form e l'imdb generico
			mainfrm = this.MainFrm.QappCoreObject.MainFrm;
			// The base class receives the core application's frame and database, not this
			// project's typed ones.
			imdb = this.MainFrm.QappCoreObject.IMDB;
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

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

	/**
	 * Synchronized so that concurrent first calls build a single metadata object; every later call
	 * returns the cached one.
	 */
	synchronized static public DOMDObj GetDOMD_ShowSurveyPersonale()
	{
		if (MDOShowSurveyPersonale != null)
			return MDOShowSurveyPersonale;

		MDOShowSurveyPersonale = new DOMDObj();
		MDOShowSurveyPersonale.ObjTag = "ShowSurveyPersonale";
		MDOShowSurveyPersonale.ObjGUID = "FBB6C6C2-8A22-44A7-8553-FF3C674CE041";
		MDOShowSurveyPersonale.UIName = "Show Survey Personale";
		MDOShowSurveyPersonale.Services = 0;
		MDOShowSurveyPersonale.BaseProps = 17;
		MDOShowSurveyPersonale.BaseOtherProps = 2;
		MDOShowSurveyPersonale.BaseColls = 0;

		// Base metadata comes from the generic command class; a failure is swallowed and leaves
		// BaseMD unset.
		try { MDOShowSurveyPersonale.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand"); }
		catch (Exception e) { };
		
		// No own properties, other properties or collections are declared; all of them come from
		// the base metadata.
		MDOShowSurveyPersonale.SetNumProp(0);
		MDOShowSurveyPersonale.SetNumOtherProp(0);
		MDOShowSurveyPersonale.SetNumColl(0);
		
		return MDOShowSurveyPersonale;
	}

	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_ShowSurveyPersonale();
		// Metadata is tied to the current frame on every call, not only when it is first built.
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Logs the failure and returns null instead of propagating it.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[ShowSurveyPersonale.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}

	public com.progamma.doc.IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = null;
			// The generated factory is tried first, with the frame as a fallback for classes it
			// does not know.
			d = MyMDOInit.CreateDocument(ClassName);

			//this can occur in custom (not generated) classes 
			//or classes built within components (who are outside the DLL class library)
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);

			// If both lookups return null, this call throws, and the catch turns that into a null
			// return.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[ShowSurveyPersonale.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		InitDefaults();

		MDOInit.Init(this);
	}

	public void SetPropByIndex (int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex (int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex (int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, IDDocument DummyDoc)
	{
		// The array is freshly allocated, so its entries are null and the check hands query
		// building to the base class.
		String[] SqlText = new String[6];
		if (SqlText[0]==null)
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
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery( new IDVariant(SQL.toString()), new IDVariant(2L), AddWC );
					
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length()==0)	SQL.append( " where " );
						else						SQL.append( " and " );

						SQL.append( AddWC );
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

	public String GetDBExpr (int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}

	static public ShowSurveyPersonale CreateShowSurveyPersonale()
	{
		return CreateShowSurveyPersonale(null, null);
	}

	static public ShowSurveyPersonale CreateShowSurveyPersonale(Object mainfrm, Object imdb)
	{
		return CreateShowSurveyPersonale(mainfrm, imdb, null);
	}

	// Restituisce un ShowSurveyPersonale
	// Controlla se la classe ha una classe "inner" (vedi MDOClassName) e, se c'è, istanzia un oggetto di qul tipo tirandolo da un eventuale componente esterno
	// Se classe "inner" (MDOClassName) è ""  verrà ignorata
	static public ShowSurveyPersonale CreateShowSurveyPersonale(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ShowSurveyPersonale newobj = null;

		// Without a replacement class name, the instance is built here and bound only when a frame
		// was given.
		if (ClassName == null)
			newobj = new ShowSurveyPersonale((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			// The component frame is used only when no main frame was supplied; with neither, the
			// method returns null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application. Otherwise "Comp.Foo" is
				// split into namespace "Comp", which selects the component, and class "Foo".
				if (ClassName.lastIndexOf('.')==-1)	newobj = (ShowSurveyPersonale)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring( 0, ClassName.lastIndexOf('.') );
					WebEntryPoint cmp = app.GetCompFromNameSpace( CompNameSpace );
					if ( cmp != null )	newobj = (ShowSurveyPersonale)cmp.CreateDocument( ClassName.substring( ClassName.lastIndexOf('.')+1 ) );
					else
					{
						// A missing component is reported through the application's message object
						// and leaves the result null.
						app.getDTTObj().AddMsg( 1, "", 191, "CreateShowSurveyPersonale", "Can't find component " + CompNameSpace + " while handling ShowSurveyPersonale class factory"  );
						app.getDTTObj().AddParameter( "", "", "ClassName", ClassName );
					}
				}
			}
		}

		return newobj;
	}

	synchronized static public void SetClassName(String cn)
	{
		ClassName = cn;
	}


	// Cambia il concetto ad una proprietà al volo...
	static public void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_ShowSurveyPersonale();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The property metadata is shared across instances, so it is locked while its concept is
		// replaced.
		synchronized(MPR) {	MPR.Concept = Concept.stringValue(); }
	}

	// Apre la form standard in modalità richiesta
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		// OnShow may rewrite the form name; if it is left empty, no form opens and null is
		// returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);

		if (ClassName.stringValue().length()>0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);

		return null;
	}

	// Restituisce TRUE se il parametro è una istanza di questa classe
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof ShowSurveyPersonale);
	}

	// Restituisce il nome della classe escludendo, nel caso, l'eventuale nome base
	public static String GetClassName(boolean FullName)
	{
		// The short name strips the package prefix and the following dot, e.g.
		// "VelleNex.ShowSurveyPersonale" becomes "ShowSurveyPersonale".
		return FullName ? ShowSurveyPersonale.class.getName() : 
					(Glb.ClassWithPackage(ShowSurveyPersonale.class) ? ShowSurveyPersonale.class.getName().substring(ShowSurveyPersonale.class.getPackage().getName().length()+1) : ShowSurveyPersonale.class.getName());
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

	public int initialize()
	{
		StringBuffer v_sql = new StringBuffer();
		
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			//Valorizzo i parametri del comando:
			QappCommandParameters v_QCP = null;
			// The parameters are built against the core application's frame and database.
			v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);

			v_QCP.setDESTINATION(new IDVariant("RC"));
			v_QCP.addStyleId(new IDVariant("QsurveySubmitted"));
			v_QCP.setBROWSER(new IDVariant(-1L));
			// Passes the configured parameters and the fixed display values to the base command
			// setup.
			super.SetData (v_QCP, new IDVariant(7L), new IDVariant("Visualizza"), new IDVariant("Show"), new IDVariant("main.png"), new IDVariant("main.png"), new IDVariant("N"), new IDVariant(1L), new IDVariant(""), new IDVariant(-1L));
			
			// Returns 0 on success and -1 after the error object has recorded the exception.
			return 0;			
			
		} catch (Exception _e) {
			
			MainFrm.ErrObj.ProcError("ShowSurveyPersonale", "initialize", _e);
			return -1;
		}
	}

	public int execute()
	{
		StringBuffer v_sql = new StringBuffer();
		
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			IDVariant v_QAPPDATAID = null;
			// MAINID from the runtime parameters identifies the survey to load.
			v_QAPPDATAID = super.RUNTIMPARAME.getMAINID();
			
			//Carico la survey con il valore della proprietà MAINID valorizzato:
			Survey S = null;
			// The survey is looked up by its data GUID, using this command's frame and database.
			S = Survey.loadFromQappDataGUID(v_QAPPDATAID, MainFrm, IMDB);
			
			//Apro la form QsurveySinglePage in modo da visalizzare la Survey:
			((SurveySinglePage)(MainFrm.GetForm(MyGlb.FRM_SURVSINGPAGE, 0))).ShowForm(S, new IDVariant(-1L));
			
			//Tengo un riferimento alla survey corrente per il rendering:
			MainFrm.MainFrm.SUTOBEOPBYEC = S;
			
			// Returns 0 once the form is shown and -1 if loading or showing raised an exception.
			return 0;			
			
		} catch (Exception _e) {
			
			MainFrm.ErrObj.ProcError("ShowSurveyPersonale", "execute", _e);
			return -1;
		}
	}


}
