/*
 * Defines a command document that, when executed, loads the survey tied to the command's main data
 * id and shows it in the single-page survey form. An instance is bound to an application frame and
 * in-memory database through SetMainFrm, which allocates property storage once, passes the frame
 * to each collection, then gives the base command the core application's frame and IMDB. Class
 * metadata is built lazily, stored statically and shared by all instances, declaring no own
 * properties or collections beyond those taken from the QappCommand base metadata. The static
 * factory either constructs directly or, when a class name has been set, asks the application or a
 * namespaced component to create the document. initialize fills the command's data through
 * SetData, and execute opens the survey.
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

public class ShowSurveyClifor extends QappCommand
{
	/**
	 * Assigned only while still null, so later SetMainFrm calls keep the first frame even when
	 * they replace the IMDB.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB          ;

	/**
	 * While null, the factory constructs this class directly; once set, creation is delegated to
	 * the application, and a dotted name routes it to a component namespace.
	 */
	private static String ClassName = null;
	public static int MAX_VARS=0;
	/**
	 * Matches BaseProps in the metadata; with MAX_VARS at 0, aVars gets 0 + 17 = 17 slots.
	 */
	public static int BASE_VARS=17;
	public static int BASE_COLLS=0;
	/**
	 * Built on the first GetDOMD_ShowSurveyClifor call and returned unchanged afterwards.
	 */
	private static DOMDObj MDOShowSurveyClifor = null;

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public ShowSurveyClifor()
	{
		super();
	}

	/**
	 * A null frame skips binding, leaving the instance unbound until SetMainFrm is called.
	 */
	public ShowSurveyClifor(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();

		if (w != null)
			this.SetMainFrm(w, imdb);
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// A rebind happens only for a non-null IMDB when none is held or the new one reports a
		// larger DBSize; for example, held size 10 and new size 12 rebinds, while new size 8 is
		// ignored.
		boolean IMDBChanged = (imdb != null && 
				      (this.IMDB == null || 
				       ((IMDBObj) imdb).DBSize() > this.IMDB.DBSize()));
		if (this.MainFrm == null || IMDBChanged) 
		{
			if (this.MainFrm == null) 
				this.MainFrm = (MyWebEntryPoint)mainfrm;
			this.IMDB = (IMDBObj)imdb;
			
			// Storage is allocated and initialized only on the first binding, so a later rebind
			// keeps the existing property values.
			if(aVars == null)
			{

				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = this.GetMD();
			// Collection indexes are 1-based and run up to GetNumColl inclusive.
			for (int i=1;i<= MD.GetNumColl();i++)
			{
				IDCollection c = this.GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(imdb);
			}

			// The base command works with the core application's frame and IMDB
			mainfrm = this.MainFrm.QappCoreObject.MainFrm;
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

	@Override
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}


	/**
	 * The method is synchronized, so concurrent first calls cannot build two metadata objects.
	 */
	static public synchronized DOMDObj GetDOMD_ShowSurveyClifor()
	{
		if (MDOShowSurveyClifor != null)
			return MDOShowSurveyClifor;


		MDOShowSurveyClifor = new DOMDObj();
		MDOShowSurveyClifor.ObjTag = "ShowSurveyClifor";
		MDOShowSurveyClifor.ObjGUID = "D104DA3C-306D-43F0-A6F3-4C903ABEC788";
		MDOShowSurveyClifor.UIName = "Show Survey Clifor";
		MDOShowSurveyClifor.Services = 0;
		MDOShowSurveyClifor.BaseProps = 17;
		MDOShowSurveyClifor.BaseOtherProps = 2;
		MDOShowSurveyClifor.BaseColls = 0;

		// Any failure to read the base metadata is swallowed, and BaseMD then stays unset.
		try { MDOShowSurveyClifor.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand"); } catch (Exception e ) {};


		// Zero own properties, other properties and collections; everything comes from the base
		// metadata.
		MDOShowSurveyClifor.SetNumProp(0);

		MDOShowSurveyClifor.SetNumOtherProp(0);


		MDOShowSurveyClifor.SetNumColl(0);


		return MDOShowSurveyClifor;
	}

	@Override
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_ShowSurveyClifor();
		// Each call runs InitMetadata against the current frame before returning the shared
		// object.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Looks up metadata through this package's factory; on failure it logs to standard error and
	 * returns null.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return VelleNex.MyMDOInit.GetMetaData(ClassName);
		} catch(Exception e) {
System.err.println("" + ("[" + "ShowSurveyClifor" + ".GetMD" + "] Exception while computing MetaData: ") + e);return null;}

	}

	/**
	 * Tries this package's factory first and falls back to the frame's, then binds the new
	 * document to this command's frame and IMDB; any exception is logged and null is returned.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = VelleNex.MyMDOInit.CreateDocument(ClassName);
			if (d == null) 
			{
				if (MainFrm != null) 
					d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch(Exception e) {
System.err.println("" + ("[" + "ShowSurveyClifor" + ".CreateDocument" + "] Exception while creating document: ") + e);return null;}
	}

	@Override
	public void InitDefaults() 
	{

		super.InitDefaults();
	}

	@Override
	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init runs.
		InitDefaults();

		MDOInit.Init(this);

	}

	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}

	@Override
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	@Override
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	@Override
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}

	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String [6];
		
		// No own query parts: use the inherited value source
		if(SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for(int i=0;i < 6;i++)
			if(SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				// After the where part, let the document add its own conditions
				if(i == 2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
					if(AddWC.stringValue().length() > 0)
					{
						// An empty where part means no where clause exists yet, so the extra
						// condition needs " where "; otherwise it joins with " and ".
						if(SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}							
		SQLStmt.set(new IDVariant(SQL.toString()));		
	}

	public void InternalValidate(int Reason,IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);

	}

	@Override
	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);

	}

	public static ShowSurveyClifor CreateShowSurveyClifor()
	{
		return CreateShowSurveyClifor(null, null);
	} 

	public static ShowSurveyClifor CreateShowSurveyClifor(Object mainfrm, Object imdb)
	{
		return CreateShowSurveyClifor(mainfrm, imdb, null);
	}

	/**
	 * The two shorter overloads forward here with nulls for the missing arguments.
	 */
	public static ShowSurveyClifor CreateShowSurveyClifor(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ShowSurveyClifor newobj = null;
		if (ClassName == null)
			newobj = new ShowSurveyClifor((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else 
		{
			// mainfrmCF is used only when no frame was passed; with neither one, the result is
			// null.
			if (mainfrm == null) 
				mainfrm = mainfrmCF;
			if (mainfrm != null) 
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// An undotted name is created by the application itself; for "Pkg.Cls", the
				// component for namespace "Pkg" creates "Cls".
				if (ClassName.lastIndexOf('.') == -1) 
					newobj = (ShowSurveyClifor) app.CreateDocument(ClassName);
				else 
				{
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) 
						newobj = (ShowSurveyClifor) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else 
					{
						// An unknown namespace records a message plus the class name and leaves
						// the result null.
						app.getDTTObj().AddMsg(1,"", 191, "CreateShowSurveyClifor","Can't find component " + CompNameSpace + " while handling ShowSurveyClifor class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public synchronized static void SetClassName(String cn)
	{
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_ShowSurveyClifor();
		// The lock is taken on the single property entry, so concurrent writers to one shared
		// concept are serialized.
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}

	}

	public WebForm Show(int OpenAs) 
	{
		DOMDObj MD = GetMD();
		// The metadata's form name is the default; if it is empty after OnShow, no form opens and
		// null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form to open
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof ShowSurveyClifor;
	}

	public static String GetClassName(boolean FullName)
	{
		// The short form strips the package prefix plus its dot, for example
		// "VelleNex.ShowSurveyClifor" becomes "ShowSurveyClifor".
		return FullName ? ShowSurveyClifor.class.getName() : 
				(Glb.ClassWithPackage(ShowSurveyClifor.class) ? ShowSurveyClifor.class.getName().substring(ShowSurveyClifor.class.getPackage().getName().length() + 1) : ShowSurveyClifor.class.getName());
	}

	@Override
	public void OnInit()
	{
		super.OnInit();
	}

	@Override
	public void OnDuplicate(IDDocument SourceDocument)
	{
		super.OnDuplicate(SourceDocument);
	}

	@Override
	public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue)
	{
		super.OnGetNamedPropertyValue(PropertyName,PropertyValue);
	}

	/**
	 * Builds command parameters bound to the core application's frame and IMDB, passes them with
	 * fixed display values to SetData, and returns 0, or -1 after reporting any exception through
	 * ErrObj.
	 */
	public int initialize()
	{
		StringBuffer string = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;		// METHOD CODE

		try
		{
			TransCount = 0;
		
			QappCommandParameters v_QCP=null;
			// Uses the same core frame and IMDB pair that SetMainFrm hands to the base command.
			v_QCP=new QappCommandParameters(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
			v_QCP.setDESTINATION(new IDVariant("RC"));
			v_QCP.addStyleId(new IDVariant("QsurveySubmitted"));
			v_QCP.setBROWSER(new IDVariant(-1L)) ;
		
			super.SetData(v_QCP,new IDVariant(5L),new IDVariant("Visualizza"),new IDVariant(""),new IDVariant("main.png"),new IDVariant(""),new IDVariant("N"),new IDVariant(1L),new IDVariant(""),new IDVariant(-1L));
		
			return 0;
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("ShowSurveyClifor", "initialize", e);
			return -1;
		} 
		finally
		{
		} 
	}

	/**
	 * Returns 0 once the survey form is shown, or -1 after any exception in loading or showing is
	 * reported.
	 */
	public int execute()
	{
		StringBuffer string = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;		// METHOD CODE

		try
		{
			TransCount = 0;
		
			IDVariant v_QAPPDATAID=null;
			// The survey is identified by the main id from the base command's runtime parameters.
			v_QAPPDATAID = super.RUNTIMPARAME.getMAINID();
			Survey S=null;
			// Loads the survey by its data GUID using this command's frame and IMDB before the
			// form is fetched and shown.
			S=VelleNex.Survey.loadFromQappDataGUID(v_QAPPDATAID, MainFrm, IMDB);
			((VelleNex.SurveySinglePage)MainFrm.GetForm(MyGlb.FRM_SURVSINGPAGE,0)).ShowForm(S, new IDVariant(-1L));
			// Keep the shown survey on the main frame
			MainFrm.MainFrm.SUTOBEOPBYEC = S;
		
			return 0;
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("ShowSurveyClifor", "execute", e);
			return -1;
		} 
		finally
		{
		} 
	}

}
