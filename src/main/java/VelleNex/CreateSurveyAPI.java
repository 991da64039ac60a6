/*
 * Serves a web API endpoint that creates a survey for a recipient and returns the survey link as
 * JSON, and also carries the document metadata and factory plumbing the framework calls.
 * handleRequest accepts only POST, checks the body with APIResponse.isValidRequest, runs
 * processRequest when the body is valid, then writes composeJsonResponse's output with status 200.
 * processRequest and composeJsonResponse both use the APIResponse field, which holds the request
 * values and the outcome. SetMainFrm must run first, because it creates APIResponse and stores the
 * main form that every handler uses for responses and error reporting.
 */
package VelleNex;

import NESToolbox.API;

import com.progamma.GUID;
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

public class CreateSurveyAPI extends NESToolbox.API 
{
	/**
	 * Assigned only while still null, so later SetMainFrm calls never replace the first main form,
	 * although they can replace IMDB.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	
	/**
	 * When non-null, the factory builds instances through the application or a component instead
	 * of calling the constructor. A namespace prefix may come before the last dot.
	 */
	private static String ClassName = null;										// Assigned via Factory method
	
	/**
	 * Together with BASE_VARS this sets the length of aVars. Both are zero here, so the array is
	 * empty.
	 */
	public static int MAX_VARS = 0;                  							// Initialize with the max number of local (aka global) variables we will need
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
	
	//API other type declarations

			public APIResponse APIResponse = null;
	
	// Static initializer that can be used to assign columns/indexers/nodes... to MDB
	public static void ImdbInit(IMDBObj imdb)
	{
	}
	
	public CreateSurveyAPI()
	{
	}
	
	public CreateSurveyAPI(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w!=null)
			SetMainFrm(w, imdb);
	}		
	
	public void SetMainFrm(Object w, Object imdb)
	{
		// True only when a new imdb is given and either none is stored or the new one is larger.
		// Example: stored DBSize 10 and new 12 gives true, while a new 8 gives false, so a smaller
		// imdb is ignored once MainFrm is set.
		boolean IMDBChanged	= imdb!=null && (IMDB==null || (((IMDBObj)imdb).DBSize()>IMDB.DBSize())); 
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) w;
			IMDB = (IMDBObj) imdb;

			// Initialize the local variable array
			if (aVars == null)
			{
				// aVars and MyMDOInit.Initialize run only on the first pass through this block.
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// If needed, instance other types

			APIResponse = new APIResponse(MainFrm, IMDB);

			// Set the main form back pointer for all available collections
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, so the loop runs up to and including GetNumColl.
			for (int i=1; i<=MD.GetNumColl(); i++)
			{
				IDCollection c = (IDCollection) GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// Each pass through this block builds a new APIResponse, so values stored in the
			// previous instance are dropped when a larger IMDB arrives.
			APIResponse.SetMainFrm(MainFrm, IMDB);

			// Pass the NESToolboxObject main form and IMDB to the base class
			w = MainFrm.NESToolboxObject.MainFrm;
			imdb = MainFrm.NESToolboxObject.IMDB;

			super.SetMainFrm(w, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	/**
	 * Like the accessors below it, this returns null until SetMainFrm has stored a main form.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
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
		else
			return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}
	
	// Get the meta data...
	private static DOMDObj MDOCreateSurveyAPI = null;
	
	/**
	 * Builds the metadata once and caches it in a static field. Synchronization makes concurrent
	 * first callers share one instance.
	 */
	public static synchronized DOMDObj GetDOMD_CreateSurveyAPI()
	{
		// Already computed
		if (MDOCreateSurveyAPI != null)
			return MDOCreateSurveyAPI;

		MDOCreateSurveyAPI = new DOMDObj();

		// Class properties
		MDOCreateSurveyAPI.ObjTag = "CreateSurveyAPI";
		MDOCreateSurveyAPI.ObjGUID = "60809D49-D00B-4A37-BC12-C0B66166194B";
		MDOCreateSurveyAPI.UIName = "Create Survey API";
		MDOCreateSurveyAPI.Services = 0x400; 
		MDOCreateSurveyAPI.BaseProps = 0;
		MDOCreateSurveyAPI.BaseOtherProps = 0;
		MDOCreateSurveyAPI.BaseColls = 0;
		try
		{
			// Any failure to load the base "API" metadata is swallowed, and BaseMD is left unset.
			MDOCreateSurveyAPI.BaseMD = NESToolbox.MyMDOInit.GetMetaData("API");
		}
		catch (Exception e)
		{}
	
		MDOCreateSurveyAPI.WebApiMethods = "";
	
		// What's in this class...
		MDOCreateSurveyAPI.SetNumProp(0);
		// Declares one other-type property, APIResponse, at index 1, with no plain properties or
		// collections. That index must match case 1 in GetOtherPropByIndex and
		// SetOtherPropByIndex.
		MDOCreateSurveyAPI.SetNumOtherProp(1);

		// Property: APIResponse
		DOMDProp MDP = new DOMDProp();
		MDOCreateSurveyAPI.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "APIResponse";
		MDP.Name = "APIResponse";
		MDP.UIName = "API Response";
		MDP.GUID = "DC6B05B9-5B5C-4AE6-B180-FA70143E6658";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.DataTypeName = "APIResponse";
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDOCreateSurveyAPI.SetNumColl(0);

		return MDOCreateSurveyAPI;
	}
	
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_CreateSurveyAPI();
		// Every call hands the shared cached metadata to IOTConnector together with the current
		// main form.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[CreateSurveyAPI.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// The MyMDOInit factory is tried first and the main form second. If neither returns a
			// document, the call on d throws and the catch returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
		
			if (d==null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);

			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[CreateSurveyAPI.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}


	
	// Initialize to default value all persistent class members
	public void InitDefaults()
	{	
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		InitDefaults();
		// Defaults are set before MDOInit.Init runs.
		MDOInit.Init(this);
	}
	
	// Set a property by index
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}
	
	public Object GetOtherPropByIndex(int Idx)
	{
		// Only index 1 is handled here; every other index goes to the base class.
		switch (Idx)
		{
			case 1:
				return APIResponse;
		}
		return super.GetOtherPropByIndex(Idx);			
	}
	
	// Set by index other type properties
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		switch (Idx)
		{
			case 1:
				APIResponse = (APIResponse)NewValue;
			break;
		}
		// Index 1 is assigned locally and still forwarded to the base class.
		super.SetOtherPropByIndex(Idx, NewValue);
	}	
	
	// Get a collection by index
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);			
	}	
	
	// Return the master query for this document
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}
	
	// Return the source value for prop
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		// Six SQL fragments are joined in order. When the first is null, the base class supplies
		// the whole statement.
		String SqlText[] = new String[6];
		
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		
		// 3rd element will be added to SQLStmt by calling OnSQLQuery()
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i==2)
				{
					IDVariant AddWC = new IDVariant();
					// The joined text up to the third fragment goes to OnSQLQuery, which may
					// return an extra condition. Example: if the third fragment is empty and AddWC
					// is "x=1", the statement gains " where x=1"; otherwise it gains " and x=1".
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC); 
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length() == 0)
							SQL.append(" where ");												// 3rd element is empty: just add where
						else
							SQL.append(" and ");												// 3rd element not empty: add and
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
	// Validate the document
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}
	
	// Builds a class instance from string class name
	public static CreateSurveyAPI CreateCreateSurveyAPI()
	{
		return CreateCreateSurveyAPI(null, null);		
	}
	
	// Builds a class instance from string class name
	public static CreateSurveyAPI CreateCreateSurveyAPI(Object mainfrm, Object imdb)
	{
		return CreateCreateSurveyAPI(mainfrm, imdb, null);		
	}
	
	// Builds a class instance from string class name
	public static CreateSurveyAPI CreateCreateSurveyAPI(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		CreateSurveyAPI newobj = null;

		// With no class name set, the instance is constructed directly and SetMainFrm runs only if
		// mainfrm is non-null.
		if (ClassName == null)
			newobj = new CreateSurveyAPI((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

				// Without a dot, the application creates the document by name. Otherwise "A.B.Cls"
				// splits into component namespace "A.B" and class "Cls".
				if (ClassName.lastIndexOf ('.') == -1)
					newobj = (CreateSurveyAPI)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf ('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (CreateSurveyAPI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf ('.') + 1));
					else
					{
						// When the component is missing, a message and the class name are logged,
						// and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateCreateSurveyAPI", "Can't find component " + CompNameSpace + " while handling CreateSurveyAPI class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		
		return newobj;
	}
	
	// Set the class name used to create objects of this document
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	// Set the concept code for the specified property
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_CreateSurveyAPI();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The property metadata is a static object shared by all instances, so writes to it are
		// synchronized.
		synchronized (MPR) 
		{
			MPR.Concept = Concept.stringValue();
		}
	}		

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);

		// OnShow may change the form name; an empty name means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	
	// Check if an object belongs to this class
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof CreateSurveyAPI);
	}
	
	// Get Class Name with/without package name
	public static String GetClassName(boolean FullName)
	{
		// The short name drops the package and its dot, so "VelleNex.CreateSurveyAPI" becomes
		// "CreateSurveyAPI", but only when Glb.ClassWithPackage is true.
		return FullName ? CreateSurveyAPI.class.getName() :
			Glb.ClassWithPackage(CreateSurveyAPI.class) ? CreateSurveyAPI.class.getName().substring(CreateSurveyAPI.class.getPackage().getName().length() + 1) : CreateSurveyAPI.class.getName(); 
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


	
	public IDVariant getAuthenticationType()
		{
			StringBuffer derror;
			int TransCount;
			int ReturnStatus;
			derror = new StringBuffer();
			TransCount=0;
			ReturnStatus=0;
			try
			{
				TransCount=0;
				// Always reports the fixed value "NoAuth".
				return new IDVariant("NoAuth");
			}
			catch (Exception _e) 
			{
				MainFrm.ErrObj.ProcError("CreateSurveyAPI", "getAuthenticationType", _e);
				return new IDVariant();
			}
		}

	
	public int handleRequest(IDVariant method, IDVariant body, IDMap parameters, IDVariant cancel)
	{
		StringBuffer derror;
		int TransCount;
		int ReturnStatus;
		derror = new StringBuffer();
		TransCount=0;
		ReturnStatus=0;
		try
		{
			TransCount=0;
			// Any method other than POST gets status 400 with a plain-text message.
			if ((method).equals(new IDVariant("POST"),true)) 
			{
				IDVariant v_ISVALIDDATA=null;
				// Validation only decides whether processRequest runs. The JSON reply is composed
				// and sent with status 200 either way, carrying whatever APIResponse holds.
				v_ISVALIDDATA=new IDVariant(APIResponse.isValidRequest(body));
				if ((v_ISVALIDDATA).booleanValue()) 
				{
					processRequest();
				}
				IDVariant v_JSONSTRIRESP=null;
				v_JSONSTRIRESP=composeJsonResponse();
				MainFrm.WebApiObject.WriteResponse((new IDVariant(200L)).intValue(),(v_JSONSTRIRESP).stringValue());
				// cancel is set to -1 after a response has been written, on both branches.
				cancel.set(new IDVariant(-1L));
			}
			else 
			{
				cancel.set(new IDVariant(-1L));
				MainFrm.WebApiObject.WriteResponse((new IDVariant(400L)).intValue(),(new IDVariant("Only POST method allowed")).stringValue());
			}
			// Returns 0 when handled; returns -1 after ErrObj has reported an exception.
			return 0;
		}
		catch (Exception _e) 
		{
			MainFrm.ErrObj.ProcError("CreateSurveyAPI", "handleRequest", _e);
			return -1;
		}
	}

	
	public boolean checkBasicAuthNamePasswordCredentials(IDVariant username, IDVariant password)
		{
			StringBuffer derror;
			int TransCount;
			int ReturnStatus;
			derror = new StringBuffer();
			TransCount=0;
			ReturnStatus=0;
			try
			{
				TransCount=0;
				// Returns a constant whatever username and password are passed.
				return (new IDVariant(-1L)).booleanValue();
			}
			catch (Exception _e) 
			{
				MainFrm.ErrObj.ProcError("CreateSurveyAPI", "checkBasicAuthNamePasswordCredentials", _e);
				return false;
			}
		}

	
	public int processRequest()
	{
		StringBuffer derror;
		int TransCount;
		int ReturnStatus;
		derror = new StringBuffer();
		TransCount=0;
		ReturnStatus=0;
		try
		{
			TransCount=0;
			try 
			{
				Recipient v_RECIPIENT=null;
				// The recipient is built from type and ID, and the survey from the edition and
				// that recipient. The link is then made from the survey's ID, read after SaveToDB
				// and converted to a GUID.
				v_RECIPIENT=Recipient.create(APIResponse.RECIPIENTYPE, APIResponse.QUALIBUSID, MainFrm, IMDB);
				Survey v_SURVEY=null;
				v_SURVEY=Survey.Create(APIResponse.SURVEYEDITIO, v_RECIPIENT, MainFrm, IMDB);
				v_SURVEY.SaveToDB((new IDVariant(0L)).intValue());
				APIResponse.SURVEYURL=QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant(GUID.DocID2GUID((v_SURVEY.getID()).stringValue())), new IDVariant(""), new IDVariant(0L), MainFrm, IMDB);
				// ERROR 0 marks success, and composeJsonResponse turns it into "error": false.
				APIResponse.ERROR=new IDVariant(0L);
				APIResponse.MESSAGE=IDL.FormatMessage(new IDVariant("Il sondaggio è stato creato con successo!."));
			}
			catch (Exception e3) 
			{
				// Any failure in the inner steps adds a DTTObj entry and sets ERROR to -1 and a
				// failure message. The method still returns 0, so the caller goes on to send the
				// JSON.
				MainFrm.DTTObj.Add((new IDVariant("Unable to process request to create survey and its link.")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(1L)).intValue());
				APIResponse.ERROR=new IDVariant(-1L);
				APIResponse.MESSAGE=IDL.FormatMessage(new IDVariant("L'API non è in grado di creare sondaggio e fornire il relativo collegamento."));
			}
			return 0;
		}
		catch (Exception _e) 
		{
			MainFrm.ErrObj.ProcError("CreateSurveyAPI", "processRequest", _e);
			return -1;
		}
	}

	
	public IDVariant composeJsonResponse()
		{
			StringBuffer derror;
			int TransCount;
			int ReturnStatus;
			derror = new StringBuffer();
			TransCount=0;
			ReturnStatus=0;
			try
			{
				TransCount=0;
				IDMap v_IDM=null;
				// Maps six APIResponse fields to JSON keys. "error" is the boolean form of ERROR,
				// and editionID comes from IDEDITION.
				v_IDM=new IDMap();
				(v_IDM).set_Boolean(new IDVariant("error"), (APIResponse.ERROR).booleanValue());
				(v_IDM).set_Value(new IDVariant("surveyURL"), APIResponse.SURVEYURL);
				(v_IDM).set_Value(new IDVariant("message"), APIResponse.MESSAGE);
				(v_IDM).set_Value(new IDVariant("editionID"), APIResponse.IDEDITION);
				(v_IDM).set_Value(new IDVariant("qualibusID"), APIResponse.QUALIBUSID);
				(v_IDM).set_Value(new IDVariant("recipientType"), APIResponse.RECIPIENTYPE);
				// If building the JSON fails, an empty IDVariant is returned, and handleRequest
				// writes its string value as the body.
				return new IDVariant(IDL.JSON_Stringify(v_IDM));
			}
			catch (Exception _e) 
			{
				MainFrm.ErrObj.ProcError("CreateSurveyAPI", "composeJsonResponse", _e);
				return new IDVariant();
			}
		}


}
