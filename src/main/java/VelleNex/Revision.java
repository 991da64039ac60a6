package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class Revision extends IDDocument 
{

	//************************************************************************************
	// variable declaration
	//************************************************************************************
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	private static String ClassName=null;						 // Name of the subclass to be initiated

	public static int REVISION_ID=1;                             // Public static property index for member ID
	public static int REVISION_SURVEYTEMPID=2;                   // Public static property index for member SURVEYTEMPID
	public static int REVISION_NUMBER=3;                         // Public static property index for member NUMBER
	public static int REVISION_DATE=4;                           // Public static property index for member DATE
	public static int REVISION_NOTES=5;                          // Public static property index for member NOTES


	/**
	 * Five properties, stored in an array of MAX_VARS+BASE_VARS entries and addressed by the
	 * indexes 1 to 5 above.
	 */
	public static int MAX_VARS=5;                            // Max number of document variables (properties)
	public static int BASE_VARS=0;                         // Index of first document property
	public static int BASE_COLLS=0;                        // Index of first document collection
	//************************************************************************************
	// GET/SET methods
	//************************************************************************************
	public IDVariant getID()
	{
		return GetPropDirect(REVISION_ID);
	}

	public void setID(IDVariant NewValue)
	{
		ChangePropDirect(REVISION_ID,NewValue,false);
	}
	public IDVariant getSURVEYTEMPID()
	{
		return GetPropDirect(REVISION_SURVEYTEMPID);
	}

	public void setSURVEYTEMPID(IDVariant NewValue)
	{
		ChangePropDirect(REVISION_SURVEYTEMPID,NewValue,false);
	}
	public IDVariant getNUMBER()
	{
		return GetPropDirect(REVISION_NUMBER);
	}

	public void setNUMBER(IDVariant NewValue)
	{
		ChangePropDirect(REVISION_NUMBER,NewValue,false);
	}
	public IDVariant getDATE()
	{
		return GetPropDirect(REVISION_DATE);
	}

	public void setDATE(IDVariant NewValue)
	{
		ChangePropDirect(REVISION_DATE,NewValue,false);
	}
	public IDVariant getNOTES()
	{
		return GetPropDirect(REVISION_NOTES);
	}

	public void setNOTES(IDVariant NewValue)
	{
		ChangePropDirect(REVISION_NOTES,NewValue,false);
	}

	//************************************************************************************
	// static and internal methods
	//************************************************************************************

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public Revision() {}

	public Revision(MyWebEntryPoint w,IMDBObj imdb)
	{
		if(w!=null) {SetMainFrm(w,imdb);}
	}

	// The method SetMainFrm is called when the document is owned by the main document or 
	// by a document of the main document (object instantiated by the document when a collection
	// is accessed). 
	public void SetMainFrm(Object mainfrm,Object imdb)
	{
		int i;

		boolean IMDBChanged=false;
		// The in-memory database is swapped only for a non-null one that is larger than the current
		// one, so a later call with a smaller or null one keeps the existing reference.
		if((imdb!=null)&&((IMDB==null)||(((IMDBObj)imdb).DBSize()>IMDB.DBSize()))) IMDBChanged=true;

		if((MainFrm==null)||IMDBChanged)
		{

			// The first owning frame is kept for good; later calls may replace IMDB but never
			// MainFrm.
			if(MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
			IMDB=(IMDBObj)imdb;

			// The property array is allocated and initialized only once, so a second SetMainFrm
			// call does not wipe values already set.
			if(aVars==null) 
			{
				aVars=new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD=GetMD();

			// Collections are indexed from 1 up to GetNumColl; this document declares none, so the
			// loop runs zero times.
			for (i=1;i<=MD.GetNumColl();i++) 
			{ 
				IDCollection c=GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb); 
			}                                    

			super.SetMainFrm(mainfrm,imdb);

		}


	}

	// This method can be used by other methods to refer to main frame object
	// (cast to proper window when used)
	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if(MainFrm!=null) return MainFrm.DocHelper; else return null;
	}

	// The following function can be used to access the global IMBD object (if any)
	// Cast it to the proper type when used
	public Object GetIMDB()
	{
		return IMDB;
	}

	// This sub is called when refresh of the user interface is needed
	public void RefreshUI()
	{
		if(MainFrm!=null) MainFrm.set_RefreshUI(true);
	}

	// This method can be called to access the global list of objects that have been
	// changed.
	public LinkedList GetModifiedList()
	{
		if(MainFrm!=null) return MainFrm.DOModifiedList; else return null;
	}

	// This method can be called by the document to access the global session cache of
	// dictionary items.
	public HashMap GetSchemaCache()
	{
		if(MainFrm!=null) return MainFrm.SchemaCache; else return null;
	}

	// Override of GetDBObj method
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			// Any failure reaching the custom database object, including a null MainFrm, falls
			// back to the base connection instead of propagating.
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	//
	// Meta-data initialization routines
	//

	private static DOMDObj MDORevision;   // Metadata cache (to avoid recomputation)

	/**
	 * Builds the metadata once and caches it in a static field; synchronized so two threads cannot
	 * both build and publish different instances.
	 */
	public static synchronized DOMDObj GetDOMD_Revision()
	{
		if(MDORevision!=null) return MDORevision;

		MDORevision=new DOMDObj();

		MDORevision.ObjTag="Revision";
		MDORevision.ObjGUID="9915272D-50DF-47B4-9C46-16A31753A5A3";
		MDORevision.UIName="Revisioni";
		MDORevision.Services=1;
		MDORevision.BaseProps=0;
		MDORevision.BaseOtherProps=0;
		MDORevision.BaseColls=0;
		MDORevision.DBCode="QSU_REVISIONS";
		MDORevision.DBSchema="..";
		MDORevision.SequenceCode="QSU_REVISIONS_$F";

		MDORevision.DBType=256;


		// ~~ID~~ is replaced with the ID property when the query runs; the query checks that the
		// primary key already exists.
		MDORevision.AddQuery("830CE448-151E-4EF7-BD2E-F791F02CA2A7","Revisions_PK","select 1 from QSU_REVISIONS where REVISIONID=~~ID~~","",1);


		// Checks that the referenced template exists, through the SurveytemplateID placeholder
		// bound to the SURVEYTEMPID property.
		MDORevision.AddQuery("98E2F1EE-A2C6-41E4-B316-A41C1329E36C","Revisions_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate\u00a7",3);

		MDORevision.SetNumProp(5);
		MDORevision.SetNumOtherProp(0);

		DOMDProp MDP;
		// Initialize properties
		MDP=new DOMDProp();                  // ID
		MDORevision.SetProp(1,MDP); MDP.Index=1; MDP.ObjTag="ID"; MDP.Name="ID"; MDP.UIName="ID"; MDP.Description="primary key of Survey Templates"; MDP.GUID="ACAE07FA-1766-4CAC-A398-3AD941CA87B4"; MDP.Visible=true;  MDP.Concept="DO_ID"; MDP.DataType=12; MDP.MaxLength=20; MDP.vScale=0;MDP.DBCode="REVISIONID";
		MDP.PK=true; MDP.Nullable=false;


		MDP=new DOMDProp();                  // SURVEYTEMPID
		MDORevision.SetProp(2,MDP); MDP.Index=2; MDP.ObjTag="SURVEYTEMPID"; MDP.Name="SurveytemplateID"; MDP.UIName="ID"; MDP.Description="primary key of Survey Templates"; MDP.GUID="BA80A849-A03C-47E5-ACD9-1C71393673E1"; MDP.Visible=true;  MDP.Concept="DO_ID"; MDP.DataType=12; MDP.MaxLength=20; MDP.vScale=0;MDP.DBCode="REVISSURVEID";
		MDP.FK=true; MDP.Nullable=false;

		DOMDLinkedDoc DOC=new DOMDLinkedDoc("Surveytemplate",1); MDP.LinkedDoc=DOC; DOC.SetName("Surveytemplate");
		// Links the template's ID property to this document's SURVEYTEMPID, which makes the latter
		// the foreign key to the parent template.
		DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,REVISION_SURVEYTEMPID);


		MDP=new DOMDProp();                  // Number
		MDORevision.SetProp(3,MDP); MDP.Index=3; MDP.ObjTag="NUMBER"; MDP.Name="Number"; MDP.UIName="Number"; MDP.Description="Number"; MDP.GUID="924B19D1-81EC-49F6-923B-5D0112653F70"; MDP.Visible=true; MDP.DataType=1; MDP.MaxLength=9; MDP.vScale=0;MDP.DBCode="REVISINUMBER";
		MDP.Nullable=false;


		MDP=new DOMDProp();                  // Date
		MDORevision.SetProp(4,MDP); MDP.Index=4; MDP.ObjTag="DATE"; MDP.Name="Date"; MDP.UIName="Date"; MDP.Description="Date of Revision"; MDP.GUID="27828589-DAD9-450A-A544-3A8DE4B5205F"; MDP.Visible=true; MDP.DataType=6; MDP.MaxLength=16; MDP.vScale=0;MDP.DBCode="REVISIONDATE";
		MDP.Nullable=false;


		MDP=new DOMDProp();                  // Notes
		MDORevision.SetProp(5,MDP); MDP.Index=5; MDP.ObjTag="NOTES"; MDP.Name="Notes"; MDP.UIName="Notes"; MDP.Description="Notes"; MDP.GUID="B811530B-6A47-4466-A448-9A5749B21B0D"; MDP.Visible=true; MDP.DataType=5; MDP.MaxLength=1000; MDP.vScale=0;MDP.DBCode="REVISIONOTES";

		MDORevision.SetNumColl(0);

		// Property 1 (ID) is the document identifier.
		MDORevision.DocIDIdx=1;


		return MDORevision;
	}

	public DOMDObj GetMD() // Return document meta-data
	{
		DOMDObj md=GetDOMD_Revision();
		IOTConnector.InitMetadata(GetMainFrm(),md);

		return md;
	}

	// Return a DOMDObj from the meta-data of some different document (used for member
	// documents metadata).
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e) 
		{
			System.err.println("[Revision.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	// Create a document of some different type using the method CreateDocument of the MyMDOInit
	// class, falling back to the owning entry point.
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d=MyMDOInit.CreateDocument(ClassName);

			// If document hasn't been created asks the main frame to create it
			if(d==null) 
			{
				if(MainFrm!=null) d=MainFrm.CreateDocument(ClassName);
			}

			// Throws NullPointerException when neither factory nor main frame can create the type;
			// the catch then logs the exception and returns null.
			d.SetMainFrm(MainFrm,IMDB); 
			return d;
		}
		catch(Exception e) 
		{
			System.err.println("[Revision.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	// Init variant array
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	//****************************************************
	// IDDocument general properties access routines
	//****************************************************
	//
	// Overrides of IDDocument routines to access document
	// properties. The following methods can be used to 
	// access document properties by index (the index is
	// defined searching for the prop index name).
	//****************************************************

	//****************************************************
	// SetPropByIndex
	//****************************************************	
	// Set document property by index
	public void SetPropByIndex(int Idx,IDVariant NewValue)
	{

		if(Idx==REVISION_ID) 
		{ setID(NewValue); }
		else if(Idx==REVISION_SURVEYTEMPID) 
		{ setSURVEYTEMPID(NewValue); }
		else if(Idx==REVISION_NUMBER) 
		{ setNUMBER(NewValue); }
		else if(Idx==REVISION_DATE) 
		{ setDATE(NewValue); }
		else if(Idx==REVISION_NOTES) 
		{ setNOTES(NewValue); }

		else super.SetPropByIndex(Idx,NewValue);

	}

	//****************************************************
	// GetOtherPropByIndex
	//****************************************************	
	// Return a document other property value (other properties
	// are properties that are normally not exposed, like CHANGED 
	// and DESTROYED, key dictionaries connections and in general
	// properties not having a mapping to the database).
	public Object GetOtherPropByIndex(int Idx)
	{

		return super.GetOtherPropByIndex(Idx);

	}

	//****************************************************
	// SetOtherPropByIndex
	//****************************************************	
	// Set a document other property value.
	public void SetOtherPropByIndex(int Idx,Object NewValue)
	{

		super.SetOtherPropByIndex(Idx,NewValue);

	}

	//****************************************************
	// GetCollByIndex
	//****************************************************	
	// Returns a collection giving the collection index
	public IDCollection GetCollByIndex(int Idx)
	{

		return super.GetCollByIndex(Idx);

	}

	public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
	{

	}

	public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
	{
		int i;

		// Initialize custom actions
		String[] SqlText=new String[6];

		// Custom action parts (SqlText):
		// SqlText[0] = "from";
		// SqlText[1] = type of join;
		// SqlText[2] = extra from where clause;
		// SqlText[3] = "where";
		// SqlText[4] = left part of join condition/where condition;
		// SqlText[5] = right part of join condition/where condition;

		// No custom action defined: use the default value source
		if(SqlText[0]==null) 
		{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}

		int NumStmts=6;
		StringBuffer SQL=new StringBuffer();

		for(i=0;i<NumStmts;i++)
		{
			if(SqlText[i]!=null)
			{
				SQL.append(SqlText[i]);
				if(i==2) 
				{
					// Add user-defined where clause if any
					IDVariant AddWC=new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);

					// The user-defined where clause is appended after the extra from part; " where
					// " is used when that part is empty, otherwise " and ".
					if(AddWC.stringValue().length()>0)
					{
						// Prepare where clause for the query
						if(SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}

		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason,IDVariant bError)
	{
		MDOInit.InternalValidate(this,Reason,bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		String s="";
		return s;
	}

	//****************************************************
	// CreateRevision
	//****************************************************	
	public static Revision CreateRevision() 
	{ 
		return CreateRevision(null,null);
	}

	public static Revision CreateRevision(Object mainfrm,Object imdb) 
	{ 
		return CreateRevision(mainfrm,imdb,null);
	}

	public static Revision CreateRevision(Object mainfrm,Object imdb,Object mainfrmCF)
	{
		Revision newobj=null;

		// With no class name registered, a plain Revision is built; otherwise the registered name
		// is resolved through the application, and a dotted name is split into a component
		// namespace and a class name in that component.
		if(ClassName==null)
		{
			newobj=new Revision((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		}
		else
		{
			// The class factory needs an entry point, so mainfrmCF is used when mainfrm is null;
			// with neither, null is returned.
			if(mainfrm==null) mainfrm=mainfrmCF;
			if(mainfrm!=null)
			{
				IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
				if(ClassName.lastIndexOf('.')==-1)	newobj=(Revision)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
					if(cmp!=null)
					{
						newobj=(Revision)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					}
					else
					{
						// An unknown component is reported as a message and null is returned, not
						// an exception.
						app.getDTTObj().AddMsg(1,"",191,"CreateRevision","Can't find component " + CompNameSpace + " while handling Revision class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}

		return newobj;
	}

	/**
	 * Changes which class CreateRevision instantiates for every caller in the process.
	 */
	public static synchronized void SetClassName(String cn) { ClassName=cn; }

	public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
	{

		DOMDObj MD=GetDOMD_Revision();

		// The metadata is shared by all instances, so changing a concept affects every Revision;
		// each property is locked while it is written.
		DOMDProp MPR=MD.GetProp(PropIdx.intValue());
		synchronized(MPR) 
		{
			MPR.Concept=Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD=GetMD();
		IDVariant ClassName=new IDVariant(MD.FormName); 
		OnShow(ClassName);
		// An empty form name, possibly after OnShow changes it, means there is no form to open,
		// and null is returned.
		if(ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this); else return null;
	}

	public static boolean IsMyInstance(Object obj) { return (obj instanceof Revision); }

	public static String GetClassName(boolean FullName) 
	{ 
		// With FullName false, the package prefix and the dot are removed when the class is in a
		// package; for example "VelleNex.Revision" becomes "Revision".
		return (FullName) ? Revision.class.getName() : (Glb.ClassWithPackage(Revision.class) ? Revision.class.getName().substring(Revision.class.getPackage().getName().length()+1) : Revision.class.getName()); 
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) 
	{
		// Throws NullPointerException if the document has no main frame.
		if(MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName, PropertyValue);
	}

	public static Revision create(Surveytemplate surveyParent, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer ReturnErrorMessage = new StringBuffer();
		int TransCount =0;
		int ReturnStatus =0;
		try
		{

			TransCount = 0;
			Revision R=null;
			R=new Revision(MainFrm,IMDB);
			R.Init();

			//*************************************************************************************************************
			//Assegna parentId alla nuova Revisione e calcola numero Revisione
			//*************************************************************************************************************
			R.setSURVEYTEMPID(surveyParent.getID());
			// The parent ID must be set before the number is computed, and computeRevisionNumber
			// returns -1 without a number when REVISIONS cannot be counted, leaving NUMBER unset.
			R.computeRevisionNumber(surveyParent);
			// Number 0 marks the first issue of a template and gets the fixed note; every later
			// revision starts with a single-space note, because NOTES may not be left empty by the
			// caller.
			R.setNOTES(R.getNUMBER().equals(new IDVariant(0L),true) ? new IDVariant("Prima emissione") : new IDVariant(" "));


			//*************************************************************************************************************
			// Return created instance
			//*************************************************************************************************************
			return R; 

		}
		catch(Exception _e)
		{
			// A failure is logged through the main frame and null is returned instead of a partly
			// built revision.
			MainFrm.ErrObj.ProcError("Revision","create",_e);
		}
		return null;

	}

	public int computeRevisionNumber(Surveytemplate parentTemplate)
	{
		StringBuffer ReturnErrorMessage = new StringBuffer();
		int TransCount =0;
		int ReturnStatus =0;
		try
		{

			TransCount = 0;
			// The revision number equals how many revisions the parent template already holds, so
			// the first revision is 0, and a template with 3 revisions gives 3 to the next; this
			// only holds if the new revision has not yet been added to REVISIONS.
			setNUMBER(new IDVariant(parentTemplate.REVISIONS.Count()));

		}
		catch(Exception _e)
		{
			MainFrm.ErrObj.ProcError("Revision","computeRevisionNumber",_e);
			return -1;}
		return 0;

	}

	public void OnInit()
	{
		StringBuffer ReturnErrorMessage = new StringBuffer();
		int TransCount =0;
		int ReturnStatus =0;
		try
		{

			TransCount = 0;
			if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnInit(this);

			// The revision date defaults to today on each initialization, after the helper has had
			// its turn.
			setDATE(IDL.Today());
		}
		catch(Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Revision","OnInit",_e);
		} 

	}

	public void OnSaveXMLObj(IDVariant InternalName, IDVariant ExternalTag)
	{
		StringBuffer ReturnErrorMessage = new StringBuffer();
		int TransCount =0;
		int ReturnStatus =0;
		try
		{

			TransCount = 0;
			// An empty external tag is set for this object when it is saved to XML.
			ExternalTag.set(new IDVariant(""));
		}
		catch(Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Revision","OnSaveXMLEntity",_e);
		} 

	}

	public void OnDuplicate(IDDocument SourceDocument)
	{
		StringBuffer ReturnErrorMessage = new StringBuffer();
		int TransCount =0;
		int ReturnStatus =0;
		try
		{

			TransCount = 0;
			if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnDuplicate(this, SourceDocument);

			IDVariant v_DUPLIASCHILD=null;
			// SourceDocument is null when this revision is duplicated as part of its parent rather
			// than on its own; in that case the copy is flagged as deleted so that duplicating a
			// template does not carry its revision history over.
			v_DUPLIASCHILD=new IDVariant(SourceDocument==null);
			// A revision duplicated as a child is not kept
			if (v_DUPLIASCHILD.booleanValue())
			{
				// IDVariant(-1) converts to true, so this always marks the copy as deleted.
				set_Deleted(new IDVariant(-1L).booleanValue());
			}
		}
		catch(Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Revision","OnDuplicate",_e);
		} 

	}

}
