/*
 * Represents one row of the QSU_DECISIONS table as a document whose five values sit in the indexed
 * aVars array and are read and written by property index. SetMainFrm must run before the
 * properties are used, because it allocates that array once and runs MyMDOInit.Initialize; the
 * constructor taking an entry point calls it for you. The metadata is built once in
 * GetDOMD_Decision and shared by every instance, and GetMD passes it through
 * IOTConnector.InitMetadata on each call. CreateDecision either constructs the class directly or,
 * once SetClassName has set a name, asks the application or a namespace component to build it. The
 * OnInit, OnSelecting and OnDuplicate handlers first dispatch to the entry point's DocHelper and
 * then set values or flags, sending any exception to MainFrm.ErrObj.ProcError.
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

// Generated Class File object: Decision

public class Decision extends IDDocument
{
	/**
	 * Only the first non-null entry point passed to SetMainFrm is kept. Later calls can replace
	 * IMDB but never this field.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives a non-null imdb whose DBSize exceeds the one held.
	 */
	private IMDBObj IMDB;

	/**
	 * When non-null, CreateDecision builds instances by name through the application instead of
	 * calling the constructor.
	 */
	private static String ClassName = null;

	// Constants to easily identify properties 
	public static int DECISION_ID = 1; 
	public static int DECISION_DESCRIPTION = 2; 
	public static int DECISION_SEQUENCE = 3; 
	public static int DECISION_ACTIVE = 4; 
	public static int DECISION_TEMPLATE = 5; 
	/**
	 * MAX_VARS equals the highest property index, 5. Together with BASE_VARS (0) it sizes aVars,
	 * so the slots cover indexes 1 to 5 as passed to GetPropDirect and ChangePropDirect.
	 */
	public static int MAX_VARS = 5; 
	// Constants to easily identify entities inherited by Decision
	// no other entities
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Built on the first GetDOMD_Decision call and then returned to every instance;
	 * SetPropertyConcept and InitMetadata change this single shared object.
	 */
	private static DOMDObj MDODecision = null;

	// Accessor methods to obtain directly properties
	public com.progamma.IDVariant getID()
	{
		return GetPropDirect(DECISION_ID);
	}

	public void setID(IDVariant NewValue)
	{
		ChangePropDirect(DECISION_ID, NewValue, false);
	}

	public com.progamma.IDVariant getDESCRIPTION()
	{
		return GetPropDirect(DECISION_DESCRIPTION);
	}

	public void setDESCRIPTION(IDVariant NewValue)
	{
		ChangePropDirect(DECISION_DESCRIPTION, NewValue, false);
	}

	public com.progamma.IDVariant getSEQUENCE()
	{
		return GetPropDirect(DECISION_SEQUENCE);
	}

	public void setSEQUENCE(IDVariant NewValue)
	{
		ChangePropDirect(DECISION_SEQUENCE, NewValue, false);
	}

	public com.progamma.IDVariant getACTIVE()
	{
		return GetPropDirect(DECISION_ACTIVE);
	}

	public void setACTIVE(IDVariant NewValue)
	{
		ChangePropDirect(DECISION_ACTIVE, NewValue, false);
	}

	public com.progamma.IDVariant getTEMPLATE()
	{
		return GetPropDirect(DECISION_TEMPLATE);
	}

	public void setTEMPLATE(IDVariant NewValue)
	{
		ChangePropDirect(DECISION_TEMPLATE, NewValue, false);
	}

	public static void ImdbInit(IMDBObj TMP_IMDB)
	{
		// redefine to handle View
		// or temporary table initialization

	}

	/**
	 * Leaves MainFrm and IMDB null and allocates no aVars here; SetMainFrm must be called before
	 * the properties are touched.
	 */
	public Decision()
	{
	}

	// Constructor to prefilled by query
	public Decision(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		// With a null entry point this constructor initializes nothing, just like the no-argument
		// one.
		if (w != null)
			SetMainFrm(w, imdb);
	}


	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// True when a new imdb is supplied and either none is held or the new one is larger. For
		// example, a held DBSize of 3 and a new one of 5 gives true, while 3 and 3 gives false. A
		// repeat call with the same IMDB therefore does nothing once MainFrm is set.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()); 
	   	 if (MainFrm == null || IMDBChanged)
	   	 {
	      		 if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
	   		 IMDB = (IMDBObj)imdb;
             		 // The storage and the generated initialization run only once, so a later
             		 // SetMainFrm caused by a larger IMDB keeps the current property values.
             		 if (aVars == null)
             		 {
		       		 aVars = new IDVariant[MAX_VARS + BASE_VARS];
			 	// call generated initialize methods  for this class
          			 MyMDOInit.Initialize(this);
             		 }
            		  // for each child collection we refresh their pointer
					// for collections, this is the reference to the App
            		 DOMDObj MD = GetMD();
			// Collections are numbered from 1 up to GetNumColl, and each receives the current
			// MainFrm and imdb so that child documents share this document's context.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class records the pair only after the local fields and child collections
			// have been updated.
			super.SetMainFrm(mainfrm, imdb);


		 };

	}


	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		// GetDocHelper, GetModifiedList and GetSchemaCache all return null while no entry point is
		// attached.
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB()
	{ return IMDB; }

	public void RefreshUI()
	{ if (MainFrm != null) MainFrm.set_RefreshUI(true); }

	public LinkedList GetModifiedList()
	{ if (MainFrm != null) return MainFrm.DOModifiedList; else return null; }

    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
        // Any exception while asking CustomQualibusObject for a connection falls back to the base
        // implementation. This includes the NullPointerException raised when MainFrm is null.
        try
        {
             // Open true asks DBO() for a connection; false asks GetDB().
             return Open? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
        }
        catch (Exception e)
        {
            return super.GetDBObj(Open);
        }
    }



	/**
	 * Synchronized so that concurrent first callers build the metadata only once. Every later call
	 * returns the cached object unchanged.
	 */
	public static synchronized com.progamma.doc.DOMDObj GetDOMD_Decision()
	{
		 if (MDODecision != null)
			return MDODecision;
		 
		 DOMDProp MDP;
		 
		 MDODecision = new DOMDObj();
		 MDODecision.ObjTag = "Decision"; 
		 MDODecision.ObjGUID = "9EE9D84F-C429-4B0A-B95E-35564A2CECBB"; 
		 MDODecision.UIName = "Decisions"; 
		 MDODecision.Services = 513;
		 MDODecision.BaseProps = 0; 
		 MDODecision.BaseOtherProps = 0; 
		 MDODecision.BaseColls = 0; 

		 MDODecision.FastResync = true; 
		 // The table is QSU_DECISIONS, and new keys are tied to the sequence code named below.
		 MDODecision.DBCode = "QSU_DECISIONS"; 
		 MDODecision.DBSchema = ".."; 
		 MDODecision.SequenceCode = "QSU_DECISIONS_$F"; 
		 MDODecision.DBType = 256;
		 // Init queries
		 MDODecision.AddQuery( 
			 "37ABB948-4534-4D45-AA10-DBEF537922E7"
			, "Decisions_PK"
			, "select 1 from QSU_DECISIONS where DECISIONID=~~ID~~"
			, ""
			, 1);
		 MDODecision.AddQuery( 
			 "78339B30-C030-4C5F-AE63-6DE10E3247C6"
			, "Resultcriteria_Decision"
			, "select 1 from QSU_RESULT_CRITERIA where RESULDECISID=~~ID~~"
			, "Resultcriteria§"
			, 4);
		 MDODecision.AddQuery( 
			 "F5A3D418-9B1D-4E07-B96C-BF39D55DAEC7"
			, "SurveyDecisionLinks_Decision"
			, "select 1 from QSU_DECISION_LINKS where SURDECLIDEID=~~ID~~"
			, "Survey Decision Link§"
			, 4);
		 MDODecision.AddQuery( 
			 "4DE2B1BB-85C0-45A9-AF86-413E3006A923"
			, "SurveyTemplateDecisionLinks_Decision"
			, "select 1 from QSU_TEMPLATE_DECISION_LINKS where SUTEDELIDEID=~~ID~~"
			, "Survey Template Decision Link§"
			, 4);
		// Allocate properties
		MDODecision.SetNumProp( 5);
		// define other properties

		MDODecision.SetNumOtherProp(  0);

		// PROPERTY 1 - ID
		MDP = new DOMDProp();
		// The slot numbers given to SetProp must match the DECISION_* constants and the branches
		// of SetPropByIndex.
		MDODecision.SetProp( 1, MDP);
		MDP.Index = 1; 
		MDP.ObjTag = "ID"; 
		MDP.Name = "ID"; 
		MDP.UIName = "ID"; 
		MDP.Description = "primary key of table Questions"; 
		MDP.GUID = "F853B4B6-E95C-4CB3-ABCA-45AEB84B9B6D"; 
		MDP.Visible = true; 
		MDP.Concept = "DO_ID"; 
		MDP.DataType = 12; 
		MDP.MaxLength = 20; 
		MDP.vScale = 0;
		MDP.DBCode = "DECISIONID"; 
		// ID maps to DECISIONID, is the only primary-key property, and is the property that
		// DocIDIdx = 1 points at.
		MDP.PK = true; 
		MDP.Nullable = false; 
		// PROPERTY 2 - DESCRIPTION
		MDP = new DOMDProp();
		MDODecision.SetProp( 2, MDP);
		MDP.Index = 2; 
		MDP.ObjTag = "DESCRIPTION"; 
		MDP.Name = "Description"; 
		MDP.UIName = "Description"; 
		MDP.Description = "Description  of criteria"; 
		MDP.GUID = "D4BC33E9-7BF5-4A93-B166-44B1F7498DD2"; 
		MDP.Visible = true; 
		MDP.DataType = 5; 
		MDP.MaxLength = 100; 
		MDP.vScale = 0;
		MDP.DBCode = "DECISIDESCRI"; 
		MDP.Nullable = false; 
		// DESCRIPTION is the only property flagged DescribeRow.
		MDP.DescribeRow = true; 
		// PROPERTY 3 - SEQUENCE
		MDP = new DOMDProp();
		MDODecision.SetProp( 3, MDP);
		MDP.Index = 3; 
		MDP.ObjTag = "SEQUENCE"; 
		MDP.Name = "Sequence"; 
		MDP.UIName = "Sequence"; 
		MDP.Description = "Sequence"; 
		MDP.GUID = "6F1C99FF-4C69-4A83-9E78-B38C790F831E"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 9; 
		MDP.vScale = 0;
		MDP.DBCode = "DECISISEQUEN"; 
		MDP.Nullable = false; 
		// PROPERTY 4 - ACTIVE
		MDP = new DOMDProp();
		MDODecision.SetProp( 4, MDP);
		MDP.Index = 4; 
		MDP.ObjTag = "ACTIVE"; 
		MDP.Name = "Active"; 
		MDP.UIName = "Active"; 
		MDP.Description = "Active"; 
		MDP.GUID = "553314D5-ECA3-4365-A0E3-70C906014262"; 
		MDP.Visible = true; 
		MDP.Concept = "DO_ACTIVE"; 
		// ACTIVE and TEMPLATE share this Domain list and HasDefault. Their default values, -1 and
		// 0, are set in InitDefaults.
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; 
		MDP.DataType = 1; 
		MDP.MaxLength = 9; 
		MDP.vScale = 0;
		MDP.DBCode = "DECISIACTIVE"; 
		MDP.Nullable = false; 
		MDP.HasDefault = true; 
		// PROPERTY 5 - TEMPLATE
		MDP = new DOMDProp();
		MDODecision.SetProp( 5, MDP);
		MDP.Index = 5; 
		MDP.ObjTag = "TEMPLATE"; 
		MDP.Name = "Template"; 
		MDP.UIName = "Template"; 
		MDP.GUID = "05CF85F9-E03D-457C-96C2-CC5F53B3F66E"; 
		MDP.Visible = true; 
		MDP.Concept = "DO_TEMPLATE"; 
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; 
		MDP.DataType = 1; 
		MDP.MaxLength = 9; 
		MDP.vScale = 0;
		MDP.DBCode = "DECISITEMPLA"; 
		MDP.Nullable = false; 
		MDP.HasDefault = true; 
		// Decision declares no child collections, so the loop in SetMainFrm finds none unless the
		// metadata is changed.
		MDODecision.SetNumColl(0);
		// Document ID
		MDODecision.DocIDIdx = 1; 
		return MDODecision;
	}

	public DOMDObj GetMD()
	{
		// Because the metadata object is shared, whatever InitMetadata changes here affects every
		// Decision, and it runs again on each GetMD call.
		DOMDObj md = GetDOMD_Decision();

		// user can override just at this point
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;

	}

	public DOMDObj GetMD(String ClassName)
	{
        try
        {
            // Looks the metadata up by class name; on failure the error goes to stderr and the
            // method returns null.
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[Decision.GetMD] Exception while computing MetaData: "+e);
            return null;
        }
	}

	public IDDocument CreateDocument(String ClassName)
	{
        try
        {
            // Tries MyMDOInit first and then the entry point; the new document is attached to this
            // document's MainFrm and IMDB.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
		if (d == null && MainFrm != null)
			d = MainFrm.CreateDocument(ClassName);
		d.SetMainFrm(MainFrm, IMDB);
		return d;
        }
        catch (Exception e)
        {
            System.err.println("[Decision.CreateDocument] Exception while creating document: "+e);
            return null;
        }
	}

	/**
	 * Sets ACTIVE to -1 and TEMPLATE to 0 before the base class applies its own defaults.
	 */
	public void InitDefaults()
	{
		// *** Decisions.ACTIVE setted directly
		setACTIVE(new IDVariant(-1L));
		// *** Decisions.TEMPLATE setted directly
		setTEMPLATE(new IDVariant(0L));

		super.InitDefaults();

	}

	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init, so the ancestor initialization sees them
		// already set.
		InitDefaults();

		// call the ancestor implementation
		MDOInit.Init(this);

	}

	public void SetPropByIndex( int Idx, IDVariant NewValue)
	{
	       // Each index from 1 to 5 goes to its setter; any other index is handed to the base
	       // class.
	       if (Idx == DECISION_ID)
	    	   setID(NewValue); 
	       else if (Idx == DECISION_DESCRIPTION)
	    	   setDESCRIPTION(NewValue); 
	       else if (Idx == DECISION_SEQUENCE)
	    	   setSEQUENCE(NewValue); 
	       else if (Idx == DECISION_ACTIVE)
	    	   setACTIVE(NewValue); 
	       else if (Idx == DECISION_TEMPLATE)
	    	   setTEMPLATE(NewValue); 
	       else
	           super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
	     // other properties
			return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
	     // other properties
			super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
	     // collections
			return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
			LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
			IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6]; // one per query type

		if (SqlText[0] == null)
		{
			// not redefined!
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
					// get the additional WHERE clause from the OnSQLQuery event
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
							new IDVariant(2L), AddWC);

					if (AddWC.stringValue().length() > 0)
					{
						// We got an additional WHERE clause
						if (SqlText[i].length() == 0)
						{
							// The query doesn't contain a WHERE clause so
							// we add it and use the additional Where clause as
							// where clause
							SQL.append(" where ");
						}
						else
						{
							// The query contains a where clause, we just add the
							// additional where clause
							SQL.append(" and ");
						}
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

		// No property has a database expression: every index yields an empty string.
		return "";
	}

	public static Decision CreateDecision()
	{
	        // Equivalent to calling the three-argument factory with all nulls, which constructs a
	        // detached Decision when no ClassName is set.
	        return CreateDecision(null, null);
	}

        public static Decision CreateDecision(Object mainfrm, Object imdb)
        {
                return CreateDecision(mainfrm, imdb, null);
        }

        public static Decision CreateDecision(Object mainfrm, Object imdb, Object mainfrmCF)
	{
           Decision newobj = null;
           // Without a class name the factory calls the constructor directly. Otherwise it needs
           // an entry point, taken from mainfrm or else mainfrmCF, and returns null when both are
           // null.
           if (ClassName == null)
           {
       		 newobj = new Decision((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	   }
           else
           {  
			if (mainfrm == null)
				mainfrm = mainfrmCF;

		    if (mainfrm != null)
		    {
		         IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
    
			   // A name with no dot is created by the application. For "Pkg.MyDecision", the text
			   // before the last dot ("Pkg") selects the component, which then creates
			   // "MyDecision". The object created must be a Decision, because the result is cast
			   // to that class.
			   if (ClassName.lastIndexOf('.') == -1)
             		   {
				   // No namespace: create the document through the application
				   newobj = (Decision)app.CreateDocument(ClassName);
			    }
			    else
			    {
				   // Class name in the form NAMESPACE.DOCUMENTNAME:
				   // create the document through the matching component
				
				  String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
				  WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				  if (cmp != null)
                              	  {
					newobj = (Decision)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				  }
				  else
				  {
				         // When no component matches the namespace, a message and the class name
				         // are recorded and the factory returns null.
				         app.getDTTObj().AddMsg(1, "", 191, "CreateDecision", "Can't find component " + CompNameSpace + " while handling Decision class factory");
				         app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
				  }
			    }
		     }
          }  
          return newobj;
        }

	public synchronized static void SetClassName(String cn)
	{
		// Synchronized, like GetDOMD_Decision; it changes how every later CreateDecision call
		// builds instances.
		ClassName = cn;
	}

   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
   {
	 	// Changes the shared metadata, so the new concept holds for every Decision instance. The
	 	// lock is taken on the single property object.
	 	DOMDObj MD = GetDOMD_Decision();
               DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
   }
   
   public WebForm Show(int OpenAs)
   {
	   DOMDObj MD = GetMD();
	   IDVariant ClassName = new IDVariant(MD.FormName);
	   // OnShow may replace the form name taken from the metadata. If the name is empty, no form
	   // is opened and null is returned.
	   this.OnShow(ClassName);
	   if (ClassName.stringValue().length() > 0)
	       return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
	   else
		return null;   
   }

   public static boolean IsMyInstance(Object obj)
   {
	return (obj instanceof VelleNex.Decision); 
   }

   public static String GetClassName(boolean FullName)
   { 
	if (FullName)
		return VelleNex.Decision.class.getName();
	else
	{
		// When the class sits in a package, the package prefix and its dot are cut off:
		// "VelleNex.Decision" becomes "Decision".
		if (Glb.ClassWithPackage(VelleNex.Decision.class))
		{
			String pkgName = VelleNex.Decision.class.getPackage().getName();
			String className = VelleNex.Decision.class.getName();
			return className.substring(pkgName.length() + 1);
			
		}
		else
			return VelleNex.Decision.class.getName();
	}
   }

   public void OnGetNamedPropertyValue (IDVariant PropertyName, IDVariant PropertyValue)
   {
	// Dispatch DocHelper Event
	if (MainFrm.DocHelper != null)
           MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
   }

   public void OnInit()
   {

	StringBuffer ActionCodeGen82;
	int TransCount;
	int ReturnStatus;

	ActionCodeGen82 =  new StringBuffer();
	TransCount = 0;
	ReturnStatus = 0;
	try
    {
	// The DocHelper runs first. SEQUENCE 1 and ACTIVE -1 are set after it, so these two values
	// override anything the helper assigned to them.
	TransCount = 0;
	
	// ****** BEGIN Dispatch DocHelper
		// Dispatch DocHelper Event
		if (MainFrm.DocHelper != null)
           MainFrm.DocHelper.OnInit(this);
	// ****** END Dispatch DocHelper
	
	   setSEQUENCE(new IDVariant(1L));
	   
	   setACTIVE(new IDVariant(-1L));
	    return ;
}
	catch(Exception _e)
	{
		MainFrm.ErrObj.ProcError("Decision", "OnInit", _e);
	}

   }

   public void OnSelecting()
   {

	StringBuffer ActionCodeGen86;
	int TransCount;
	int ReturnStatus;

	ActionCodeGen86 =  new StringBuffer();
	TransCount = 0;
	ReturnStatus = 0;
	try
    {
	TransCount = 0;
	
	// mark the parent survey template as updated
	if ((Parent()!=null) && (Surveytemplate.IsMyInstance(Parent())))
	{ 
	    Surveytemplate v_ST = null; // 
	    v_ST = (Surveytemplate)Parent(); // 
	    // The parent receives the boolean form of -1, the same value used for ACTIVE's default.
	    v_ST.set_Updated(new IDVariant(-1L).booleanValue());
	}
	
	 return ;
}
	catch(Exception _e)
	{
		MainFrm.ErrObj.ProcError("Decision", "OnSelecting", _e);
	}

    }

   public void OnDuplicate(IDDocument SourceDocument)
   {

	StringBuffer ActionCodeGen25;
	int TransCount;
	int ReturnStatus;

	ActionCodeGen25 =  new StringBuffer();
	TransCount = 0;
	ReturnStatus = 0;
	try
    {
	TransCount = 0;
	// Global Declaration for OnDuplicate 
	IDVariant v_DUPLIASCHILD;
	
	v_DUPLIASCHILD = null;
	
	
	  // ****** BEGIN Dispatch DocHelper
		// Dispatch DocHelper Event
		if (MainFrm.DocHelper != null)
           MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
	// ****** END Dispatch DocHelper
	
	  v_DUPLIASCHILD = new IDVariant(SourceDocument == null);
	  // without a source document the duplicate is marked as deleted
	  if (v_DUPLIASCHILD.booleanValue() == true )
       {
	  set_Deleted(new IDVariant(-1L).booleanValue());
     }
	
	 return ;
}
	catch(Exception _e)
	{
		MainFrm.ErrObj.ProcError("Decision", "OnDuplicate", _e);
	}

   }


}
