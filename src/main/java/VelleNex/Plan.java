/*
 * Keeps one survey plan as a database-backed document: a row of QSU_PLANS with fifteen indexed
 * properties, plus three object properties kept only in memory, namely the parsed recurrence, the
 * survey template and the distribution list. The recurrence is stored as JSON text in
 * TEMPOREXPRES. AfterLoad and OnEndTrans rebuild the RECURRENCE object from that text and derive
 * the description and, in OnEndTrans, the next submission date from it. isDue compares a day with
 * the next and last submission dates, and startNewEdition loads the template and list, creates an
 * edition, starts one survey per list row and then moves the submission dates forward. SetMainFrm
 * must have bound an entry point before most instance methods run, because they reach MainFrm
 * without checking it.
 */
package VelleNex;

import NESToolbox.RecurrenceTE;
import NESToolbox.TEFactory;
import NESToolbox.TemporalExpression;

import QappCore.ListaDiDistribuzione;
import QappCore.RigaListaDistribuzione;

import com.progamma.IDArray;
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
import java.util.ListIterator;

/**
 * Property values live in the base document and are addressed by the integer indices declared
 * below. The object properties are exposed through GetOtherPropByIndex and SetOtherPropByIndex.
 */
public class Plan extends IDDocument {
	/**
	 * Bound once, by the first SetMainFrm call. Later calls with another entry point leave it
	 * unchanged.
	 */
	private MyWebEntryPoint          MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives a database object that reports a larger DBSize than
	 * the current one.
	 */
	private IMDBObj                  IMDB;
	/**
	 * When this is null, CreatePlan builds a plain Plan. Otherwise CreatePlan asks the application
	 * or a component to create the document named here.
	 */
	private static String     ClassName = null;

	 
// Plan properties

	public static int PLAN_ID               = 1;
	/**
	 * Indices run from 1 to 15 and must stay in step with the SetProp calls in GetDOMD_Plan and
	 * the branches of SetPropByIndex.
	 */
	public static int PLAN_ACTIVE           = 2;
	public static int PLAN_SURVEYTEMPID     = 3;
	public static int PLAN_DISTRIBUTION     = 4;
	public static int PLAN_NOTES            = 5;
	public static int PLAN_LASTSUBMISSI     = 6;
	public static int PLAN_NEXTSUBMISSI     = 7;
	public static int PLAN_TEMPOREXPRES     = 8;
	public static int PLAN_TITLE            = 9;
	public static int PLAN_CREADATETIME     = 10;
	public static int PLAN_CREATEDBY        = 11;
	public static int PLAN_LASMODDATTIM     = 12;
	public static int PLAN_LASTMODIFIBY     = 13;
	public static int PLAN_AUTHORILEVEL     = 14;
	public static int PLAN_RECURRDESCRI     = 15;
	/**
	 * Equals the highest property index, and SetMainFrm sizes the value array from it.
	 */
	public static int MAX_VARS              = 15;
	/**
	 * Both are zero, so every property and collection index here is counted from the start of this
	 * class's own range.
	 */
	public static int BASE_VARS             = 0;
	public static int BASE_COLLS            = 0;

	/**
	 * Each getter and setter pair reads or writes one slot through the base document by its index.
	 * SetPropByIndex routes generic writes to these setters.
	 */
	public IDVariant getID()                { return GetPropDirect(PLAN_ID); }
	public void setID(IDVariant NewValue)   { ChangePropDirect(PLAN_ID, NewValue, false); }

	public IDVariant getACTIVE()                { return GetPropDirect(PLAN_ACTIVE); }
	public void setACTIVE(IDVariant NewValue)   { ChangePropDirect(PLAN_ACTIVE, NewValue, false); }

	public IDVariant getSURVEYTEMPID()                { return GetPropDirect(PLAN_SURVEYTEMPID); }
	public void setSURVEYTEMPID(IDVariant NewValue)   { ChangePropDirect(PLAN_SURVEYTEMPID, NewValue, false); }

	/**
	 * Holds the id that loadObjectProperties copies into DISTRIBULIST before loading the list.
	 */
	public IDVariant getDISTRIBUTION()                { return GetPropDirect(PLAN_DISTRIBUTION); }
	public void setDISTRIBUTION(IDVariant NewValue)   { ChangePropDirect(PLAN_DISTRIBUTION, NewValue, false); }

	public IDVariant getNOTES()                { return GetPropDirect(PLAN_NOTES); }
	public void setNOTES(IDVariant NewValue)   { ChangePropDirect(PLAN_NOTES, NewValue, false); }

	public IDVariant getLASTSUBMISSI()                { return GetPropDirect(PLAN_LASTSUBMISSI); }
	public void setLASTSUBMISSI(IDVariant NewValue)   { ChangePropDirect(PLAN_LASTSUBMISSI, NewValue, false); }

	public IDVariant getNEXTSUBMISSI()                { return GetPropDirect(PLAN_NEXTSUBMISSI); }
	public void setNEXTSUBMISSI(IDVariant NewValue)   { ChangePropDirect(PLAN_NEXTSUBMISSI, NewValue, false); }

	/**
	 * Holds the recurrence as JSON text, and it is the only form of it stored in a column.
	 * RECURRENCE is the parsed object and RECURRDESCRI its description. updateRecurrence,
	 * removeRecurrence and initializeTE keep all three in step.
	 */
	public IDVariant getTEMPOREXPRES()                { return GetPropDirect(PLAN_TEMPOREXPRES); }
	public void setTEMPOREXPRES(IDVariant NewValue)   { ChangePropDirect(PLAN_TEMPOREXPRES, NewValue, false); }

	public IDVariant getTITLE()                { return GetPropDirect(PLAN_TITLE); }
	public void setTITLE(IDVariant NewValue)   { ChangePropDirect(PLAN_TITLE, NewValue, false); }

	public IDVariant getCREADATETIME()                { return GetPropDirect(PLAN_CREADATETIME); }
	public void setCREADATETIME(IDVariant NewValue)   { ChangePropDirect(PLAN_CREADATETIME, NewValue, false); }

	public IDVariant getCREATEDBY()                { return GetPropDirect(PLAN_CREATEDBY); }
	public void setCREATEDBY(IDVariant NewValue)   { ChangePropDirect(PLAN_CREATEDBY, NewValue, false); }

	public IDVariant getLASMODDATTIM()                { return GetPropDirect(PLAN_LASMODDATTIM); }
	public void setLASMODDATTIM(IDVariant NewValue)   { ChangePropDirect(PLAN_LASMODDATTIM, NewValue, false); }

	public IDVariant getLASTMODIFIBY()                { return GetPropDirect(PLAN_LASTMODIFIBY); }
	public void setLASTMODIFIBY(IDVariant NewValue)   { ChangePropDirect(PLAN_LASTMODIFIBY, NewValue, false); }

	public IDVariant getAUTHORILEVEL()                { return GetPropDirect(PLAN_AUTHORILEVEL); }
	public void setAUTHORILEVEL(IDVariant NewValue)   { ChangePropDirect(PLAN_AUTHORILEVEL, NewValue, false); }

	public IDVariant getRECURRDESCRI()                { return GetPropDirect(PLAN_RECURRDESCRI); }
	public void setRECURRDESCRI(IDVariant NewValue)   { ChangePropDirect(PLAN_RECURRDESCRI, NewValue, false); }
	/**
	 * Null when the plan has no recurrence. It is registered as object property 1 and has no
	 * database column, so it is rebuilt from TEMPOREXPRES after a load.
	 */
	public TemporalExpression     RECURRENCE = null;
	/**
	 * Replaced with a new, unloaded instance on each effective SetMainFrm call. It is filled from
	 * the database only by loadObjectProperties.
	 */
	private Surveytemplate          TEMPLATE = null;
	/**
	 * Bound to the QappCore component's entry point and database rather than to this
	 * application's. It is filled from the database only by loadObjectProperties.
	 */
	private ListaDiDistribuzione DISTRIBULIST = null;

	/**
	 * Nothing is registered here; the metadata is built lazily by GetDOMD_Plan instead.
	 */
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public Plan()
	{
	}

	/**
	 * With a null entry point SetMainFrm is skipped, so the linked objects and the value array set
	 * up there are not created by this constructor.
	 */
	public Plan(MyWebEntryPoint w, IMDBObj imdb)
	{
		if(w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rebinds only for a non-null imdb that is either the first one or larger. For example,
		// with a current DBSize of 10, a new object reporting 12 triggers a rebind, while one
		// reporting 8 is ignored.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged)
		{
			// The entry point is kept once set, so a repeated call can swap only the database
			// object.
			if ( MainFrm == null )
			{
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;
			// The value array and MyMDOInit.Initialize run once per instance. Repeated calls
			// therefore do not wipe the property values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			TEMPLATE =
					new Surveytemplate(MainFrm, IMDB);
			// The ternaries tolerate a null entry point here, but the later calls in this block
			// still reach MainFrm.
			DISTRIBULIST = new ListaDiDistribuzione(MainFrm != null ? MainFrm.QappCoreObject.MainFrm : null, MainFrm != null ? MainFrm.QappCoreObject.IMDB : null);
			DOMDObj MD = GetMD();
			// Collections are numbered from 1. GetDOMD_Plan declares zero collections, so this
			// loop only has work if that count changes.
			for(int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// Binds the freshly built linked objects to the same entry points they were
			// constructed with before the base class is bound last.
			TEMPLATE.SetMainFrm(MainFrm, IMDB);
			DISTRIBULIST.SetMainFrm(
				MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	public IDDocHelper GetDocHelper()
	{
		if(MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}
	public Object GetIMDB()
	{
		return IMDB;
	}
	public void RefreshUI()
	{
		if(MainFrm != null)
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
	/**
	 * Open selects DBO() and a closed request selects GetDB(). Any exception, including one from
	 * an unbound MainFrm, falls back to the base connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.CustomQualibusObject.DBO() :
					MainFrm.CustomQualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

 // Methods for retrieving and defining meta data
	private static DOMDObj MDOPlan; 
	/**
	 * Builds the metadata on first use and caches it in a static field. Every Plan therefore
	 * shares one instance, and synchronized keeps two threads from building it at once.
	 */
	public static synchronized DOMDObj GetDOMD_Plan()
	{
		if( MDOPlan != null ) return MDOPlan;
		MDOPlan = new DOMDObj();
		MDOPlan.ObjTag = "Plan";
		MDOPlan.ObjGUID = "D69C12F6-E96D-4C88-AF02-89C60F984328";
		MDOPlan.UIName = "Plan";
		MDOPlan.Services = 33;
		MDOPlan.BaseProps = BASE_VARS;
		MDOPlan.BaseOtherProps = 0;
		MDOPlan.BaseColls = BASE_COLLS;
		MDOPlan.DBCode = "QSU_PLANS"; 
		MDOPlan.DBSchema = ".."; 
		MDOPlan.SequenceCode = "QSU_PLANS_$F"; 
		MDOPlan.DBType = 256; 

		// Each query text names a property between double tildes. ~~SurveytemplateID~~ matches the
		// Name given below to the SURVEYTEMPID property.
		MDOPlan.AddQuery("715E557A-20E2-43DE-A861-45D05D3217FC",    // Q-GUID
			"Plans_PK", 
			"select 1 from QSU_PLANS where PLANID=~~ID~~", 
			"", 
			1); 
		MDOPlan.AddQuery("99C607F2-375D-4F1C-B7D2-97E896EC57FC",    // Q-GUID
			"Plans_Surveytemplate", 
			"select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~", 
			"Surveytemplate\u00a7", 
			3); 

		// Declares the fifteen indexed properties and three object properties. The object
		// properties are numbered 1 to 3 to match the switch cases in GetOtherPropByIndex and
		// SetOtherPropByIndex.
		MDOPlan.SetNumProp(MAX_VARS);
		MDOPlan.SetNumOtherProp(3);
		// MDP is reused: each block creates a new DOMDProp, registers it under its index and then
		// fills in its fields.
		DOMDProp MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_ID, MDP);
		MDP.Index = PLAN_ID;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of Survey Templates";
		MDP.GUID = "7396A300-26C7-463A-841C-1DAB44BB91F1";
		MDP.Visible = true;
		MDP.Concept = "DO_ID"; 
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "PLANID";
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_ACTIVE, MDP);
		MDP.Index = PLAN_ACTIVE;
		MDP.ObjTag = "ACTIVE";
		MDP.Name = "Active";
		MDP.UIName = "Active";
		MDP.GUID = "98700C10-4468-4108-81C1-537417277AE4";
		MDP.Visible = true;
		MDP.Concept = "BOOLDEFATRUE"; 
		// Lists the accepted textual and numeric forms for the flag. InitDefaults and OnInit store
		// -1.
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; 
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "PLANACTIVE";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_SURVEYTEMPID, MDP);
		MDP.Index = PLAN_SURVEYTEMPID;
		MDP.ObjTag = "SURVEYTEMPID";
		MDP.Name = "SurveytemplateID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of Survey Templates";
		MDP.GUID = "6C25A58F-566C-4E1D-961D-C77EC0E7486B";
		MDP.Visible = true;
		MDP.Concept = "DO_ID"; 
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		// Links SURVEYTEMPID of this document to the ID property of Surveytemplate and marks it as
		// a foreign key.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("Surveytemplate", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("Surveytemplate");
		DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID, PLAN_SURVEYTEMPID);
		MDP.DBCode = "PLANSURVEYID";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_DISTRIBUTION, MDP);
		MDP.Index = PLAN_DISTRIBUTION;
		MDP.ObjTag = "DISTRIBUTION";
		MDP.Name = "Distributionlistid";
		MDP.UIName = "Distributionlistid";
		MDP.GUID = "4E9C2CA7-8979-4DC4-9E95-A89DACA122ED";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "PLANDISTRIBU";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_NOTES, MDP);
		MDP.Index = PLAN_NOTES;
		MDP.ObjTag = "NOTES";
		MDP.Name = "Notes";
		MDP.UIName = "Note";
		MDP.GUID = "5301A150-1525-4334-9131-D91D086B9B1E";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 5000;
		MDP.vScale = 0;
		MDP.DBCode = "PLANNOTES";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_LASTSUBMISSI, MDP);
		MDP.Index = PLAN_LASTSUBMISSI;
		MDP.ObjTag = "LASTSUBMISSI";
		MDP.Name = "LastSubmission";
		MDP.UIName = "Last Submission";
		MDP.GUID = "124690EC-A5D5-4C8C-8B96-0D0ECEBB2FD7";
		MDP.Visible = true;
		MDP.DataType = 6;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "PLANLASTSUBM";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_NEXTSUBMISSI, MDP);
		MDP.Index = PLAN_NEXTSUBMISSI;
		MDP.ObjTag = "NEXTSUBMISSI";
		MDP.Name = "NextSubmission";
		MDP.UIName = "Next Submission";
		MDP.GUID = "B850919E-43E6-48DD-8670-3744B6DC5B90";
		MDP.Visible = true;
		MDP.DataType = 6;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "PLANNEXTSUBM";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_TEMPOREXPRES, MDP);
		MDP.Index = PLAN_TEMPOREXPRES;
		MDP.ObjTag = "TEMPOREXPRES";
		MDP.Name = "TemporalExpression";
		MDP.UIName = "Temporal Expression";
		MDP.GUID = "65D46434-D511-4C8E-AB62-760BB75650CE";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 1000;
		MDP.vScale = 0;
		MDP.DBCode = "PLANTEMPEXPR";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_TITLE, MDP);
		MDP.Index = PLAN_TITLE;
		MDP.ObjTag = "TITLE";
		MDP.Name = "Title";
		MDP.UIName = "Title";
		MDP.GUID = "3B2214BE-8DC5-4E32-B8E6-748819E6281D";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "PLANTITLE";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_CREADATETIME, MDP);
		MDP.Index = PLAN_CREADATETIME;
		MDP.ObjTag = "CREADATETIME";
		MDP.Name = "Creationdate/time";
		MDP.UIName = "Creation date/time";
		MDP.GUID = "70E187CC-C0CB-44C1-B7D4-B3BB69A1588F";
		MDP.Visible = true;
		MDP.Concept = "DO_CREATIME"; 
		MDP.Group = "User information";
		MDP.DataType = 8;
		MDP.MaxLength = 19;
		MDP.vScale = 0;
		MDP.DBCode = "PLACREDATTIM";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_CREATEDBY, MDP);
		MDP.Index = PLAN_CREATEDBY;
		MDP.ObjTag = "CREATEDBY";
		MDP.Name = "Createdby";
		MDP.UIName = "Created by";
		MDP.GUID = "61ACFA67-7765-4910-B12D-744CC946A37B";
		MDP.Visible = true;
		MDP.Concept = "DO_CREAUSER"; 
		MDP.Group = "User information";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "PLANCREATEBY";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_LASMODDATTIM, MDP);
		MDP.Index = PLAN_LASMODDATTIM;
		MDP.ObjTag = "LASMODDATTIM";
		MDP.Name = "Lastmodifieddate/time";
		MDP.UIName = "Last modified date/time";
		MDP.GUID = "CA054288-2601-4479-BF7E-9AB6D8E3EF4B";
		MDP.Visible = true;
		MDP.Concept = "DO_LASTTIME"; 
		MDP.Group = "User information";
		MDP.DataType = 8;
		MDP.MaxLength = 19;
		MDP.vScale = 0;
		MDP.DBCode = "PLALASMODATI";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_LASTMODIFIBY, MDP);
		MDP.Index = PLAN_LASTMODIFIBY;
		MDP.ObjTag = "LASTMODIFIBY";
		MDP.Name = "Lastmodifiedby";
		MDP.UIName = "Last modified by";
		MDP.GUID = "6634B997-ECFB-44FF-B2A2-EBDFE22410A6";
		MDP.Visible = true;
		MDP.Concept = "DO_LASTUSER"; 
		MDP.Group = "User information";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "PLANLASMODBY";
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_AUTHORILEVEL, MDP);
		MDP.Index = PLAN_AUTHORILEVEL;
		MDP.ObjTag = "AUTHORILEVEL";
		MDP.Name = "Authorizationlevel";
		MDP.UIName = "Authorization level";
		MDP.GUID = "CFB72914-8C2B-4B65-8E48-838ADC6D23C6";
		MDP.Visible = true;
		MDP.Concept = "DO_AUTLEVEL"; 
		MDP.Group = "User information";
		MDP.DataType = 1;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "PLANAUTHLEVE";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		// RECURRENCE is registered as object property 1 between indexed properties 14 and 15. Its
		// Index of 1 must match case 1 of the object property switches.
		MDP = new DOMDProp();
		MDOPlan.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "RECURRENCE";
		MDP.Name = "Recurrence";
		MDP.UIName = "Recurrence";
		MDP.GUID = "48AB710E-E02D-48E8-A244-C3B6F9E6649A";
		MDP.DataType = 13;
		MDP.DataTypeName = "TemporalExpression";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDOPlan.SetProp(PLAN_RECURRDESCRI, MDP);
		MDP.Index = PLAN_RECURRDESCRI;
		MDP.ObjTag = "RECURRDESCRI";
		MDP.Name = "RecurrenceDescription";
		MDP.UIName = "Recurrence Description";
		MDP.GUID = "067021CE-B315-4A79-A21D-880DCAA8D4D0";
		MDP.DataType = 5;
		MDP.MaxLength = 5000;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDOPlan.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "TEMPLATE";
		MDP.Name = "Template";
		MDP.UIName = "Template";
		MDP.GUID = "F620364B-C1D1-4218-8687-689FDA989B9D";
		MDP.DataType = 13;
		MDP.DataTypeName = "Surveytemplate";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// TEMPLATE and DISTRIBULIST are marked private, while RECURRENCE is not.
		MDP.Private = true;
		MDP = new DOMDProp();
		MDOPlan.SetOtherProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "DISTRIBULIST";
		MDP.Name = "DistributionList";
		MDP.UIName = "Distribution List";
		MDP.GUID = "11D873CB-3C43-4330-933B-8D3D11F189DE";
		MDP.DataType = 13;
		MDP.DataTypeName = "ListaDiDistribuzione";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private = true;

		MDOPlan.SetNumColl(0);
		// Makes ID the property that identifies a Plan document.
		MDOPlan.DocIDIdx = PLAN_ID;
		return MDOPlan;
	}
// End of meta data definition

	public DOMDObj GetMD() {
		// Returns the shared static metadata after passing it, together with the current entry
		// point (which may be null), to IOTConnector.InitMetadata.
		DOMDObj md = GetDOMD_Plan();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	/**
	 * Looks up metadata of any class by name. A failure is printed to stderr and yields null
	 * instead of throwing.
	 */
	public DOMDObj GetMD(String ClassName) {
		try	{
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Plan.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	/**
	 * Tries MyMDOInit first and falls back to the entry point. If both yield null, the SetMainFrm
	 * call on d throws, and the method prints the error and returns null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try	{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if(d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return (d);
		} catch (Exception e) {
			System.err.println("[Plan.CreateDocument] Exception while creating document: " + e);
			return (null);
		}
	}
	/**
	 * ACTIVE gets -1, which is one of the forms listed in its Domain, and the authorization level
	 * gets 0. CREADATETIME gets a fixed date literal with type code 3. The base defaults are
	 * applied after these.
	 */
	public void InitDefaults() {
		setACTIVE(new IDVariant(-1L));
		setCREADATETIME(new IDVariant("1999/12/31 15:00:30", 3));
		setAUTHORILEVEL(new IDVariant(0L));
		super.InitDefaults();
	}
	/**
	 * Defaults are set before MDOInit.Init so that the framework initialisation sees them already
	 * in place.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}
	/**
	 * Any index outside 1 to 15 falls through to the base document.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if ((Idx    == PLAN_ID)            ) {
			setID(NewValue);
		} else if ((Idx    == PLAN_ACTIVE)        ) {
			setACTIVE(NewValue);
		} else if ((Idx    == PLAN_SURVEYTEMPID)  ) {
			setSURVEYTEMPID(NewValue);
		} else if ((Idx    == PLAN_DISTRIBUTION)  ) {
			setDISTRIBUTION(NewValue);
		} else if ((Idx    == PLAN_NOTES)         ) {
			setNOTES(NewValue);
		} else if ((Idx    == PLAN_LASTSUBMISSI)  ) {
			setLASTSUBMISSI(NewValue);
		} else if ((Idx    == PLAN_NEXTSUBMISSI)  ) {
			setNEXTSUBMISSI(NewValue);
		} else if ((Idx    == PLAN_TEMPOREXPRES)  ) {
			setTEMPOREXPRES(NewValue);
		} else if ((Idx    == PLAN_TITLE)         ) {
			setTITLE(NewValue);
		} else if ((Idx    == PLAN_CREADATETIME)  ) {
			setCREADATETIME(NewValue);
		} else if ((Idx    == PLAN_CREATEDBY)     ) {
			setCREATEDBY(NewValue);
		} else if ((Idx    == PLAN_LASMODDATTIM)  ) {
			setLASMODDATTIM(NewValue);
		} else if ((Idx    == PLAN_LASTMODIFIBY)  ) {
			setLASTMODIFIBY(NewValue);
		} else if ((Idx    == PLAN_AUTHORILEVEL)  ) {
			setAUTHORILEVEL(NewValue);
		} else if ((Idx    == PLAN_RECURRDESCRI)  ) {
			setRECURRDESCRI(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}
	/**
	 * Indices 1 to 3 return the fields directly. Any other index is answered by the base class.
	 */
	public Object GetOtherPropByIndex(int Idx) {
		Object RC = null;
		switch(Idx) {
		case 1:
			RC = RECURRENCE;
			break;
		case 2:
			RC = TEMPLATE;
			break;
		case 3:
			RC = DISTRIBULIST;
			break;
		default:
			RC = super.GetOtherPropByIndex(Idx);
		}
		return RC;
	}
	/**
	 * A value of the wrong type throws ClassCastException from the cast. The base class receives
	 * every index, including 1 to 3, after the field is set.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch(Idx) {
		case 1:
			RECURRENCE = (TemporalExpression)NewValue;
			break;
		case 2:
			TEMPLATE = (Surveytemplate)NewValue;
			break;
		case 3:
			DISTRIBULIST = (ListaDiDistribuzione)NewValue;
			break;
		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

// Base behaviour
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// SqlText is freshly allocated, so its first entry is null and the call goes to the base
		// class's GetValueSource.
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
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

	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	// Class behaviour
	public static Plan CreatePlan() {
		return CreatePlan( null, null );
	}
	public static Plan CreatePlan(Object mainfrm, Object imdb) {
		return CreatePlan( mainfrm, imdb, null );
	}
	/**
	 * A null ClassName builds a plain Plan. Otherwise mainfrmCF stands in for a null mainfrm, and
	 * if both are null the result is null. A dotted name is split at its last dot: "A.B.X" looks
	 * up the component for namespace "A.B" and asks it for "X". A missing component is recorded in
	 * the application's message object, and null is returned.
	 */
	public static Plan CreatePlan(Object mainfrm, Object imdb, Object mainfrmCF ) {
		Plan newobj = null;
		if (ClassName == null) {
			newobj = new Plan((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			if( mainfrm == null ) mainfrm = mainfrmCF;
			if( mainfrm != null ) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (Plan)app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Plan)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreatePlan",
								"Can't find component " + CompNameSpace + " while handling Plan class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	/**
	 * Changes the class that every later CreatePlan call builds.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}
	/**
	 * Edits the shared static metadata, so the new concept applies to every Plan instance.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_Plan();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may replace the form name taken from the metadata. An empty name opens no form and
	 * returns null.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else
			return null;
	}
	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof Plan);
	}
	/**
	 * FullName yields "VelleNex.Plan". Otherwise, when Glb.ClassWithPackage is true, the package
	 * length 8 plus 1 for the dot gives substring(9), which is "Plan"; when it is false the full
	 * name is returned.
	 */
	public static String GetClassName(boolean FullName) {
		return FullName ? Plan.class.getName() :
			Glb.ClassWithPackage(Plan.class)
			? Plan.class.getName().substring(Plan.class.getPackage().getName().length() + 1) :
				Plan.class.getName();
	}

	/**
	 * Needs a bound entry point, because MainFrm is dereferenced before DocHelper is checked.
	 */
	public void OnDuplicate(IDDocument SourceDocument) {
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
	}

	public void OnInit() {
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			
			// The helper hook runs first, and ACTIVE is then forced to -1 whatever the helper set.
			// Errors are reported through ErrObj rather than thrown.
			if(MainFrm.DocHelper != null)
				MainFrm.DocHelper.OnInit(this);
			
			setACTIVE(new IDVariant(-1L));
			
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "OnInit", e);
		}
		
	}
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			
			//inizializza l'oggetto temporal expression
			if (IDL.Length(getTEMPOREXPRES()).compareTo(new IDVariant(0L), true) > 0)
			{
				RECURRENCE = TEFactory.createFromJson(getTEMPOREXPRES(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				setRECURRDESCRI(RECURRENCE.getDescription());
			}
			
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "AfterLoad", e);
		}
		
	}
	public void OnEndTrans() {
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			// Recomputes when the row is not deleted and either TEMPOREXPRES changed in this
			// transaction or NEXTSUBMISSI is still an empty variant. A new plan from create
			// therefore gets its next date filled in here.
			if (!Deleted() && (WasModified(new IDVariant(PLAN_TEMPOREXPRES).intValue()) || getNEXTSUBMISSI().equals(new IDVariant(), true)))
			{
				if (IDL.Length(getTEMPOREXPRES()).compareTo(new IDVariant(0L), true) > 0)
				{
					RECURRENCE = TEFactory.createFromJson(getTEMPOREXPRES(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
					setRECURRDESCRI(RECURRENCE.getDescription());
					IDArray nextDates = null;
					// Asks the recurrence for a single date, passing a fixed date literal as the
					// start, and stores the first element as the next submission.
					nextDates = RECURRENCE.getNextDates(new IDVariant(1L), new IDVariant("1899/12/30# 00:00:00", 3));
					setNEXTSUBMISSI(nextDates.get_Value(new IDVariant(0L)));
				}
				else
				{
					// With no expression, the recurrence and its description are cleared, but
					// NEXTSUBMISSI keeps its old value.
					RECURRENCE = null;
					setRECURRDESCRI(new IDVariant(""));
				}
			}
			
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "OnEndTransaction", e);
		}
		
	}
	public boolean isDue(IDVariant date)
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			IDVariant due;
			due = new IDVariant(0, 1);
			// An inactive plan is never due. TEMPOREXPRES and RECURRENCE are not consulted; only
			// the two stored dates are.
			if (getACTIVE().booleanValue())
			{
				IDVariant recurrenceDue;
				recurrenceDue = null;
				recurrenceDue = new IDVariant(date.equals(getNEXTSUBMISSI(), true));
				IDVariant alreadyDone;
				alreadyDone = null;
				// Due means the date equals NEXTSUBMISSI and LASTSUBMISSI is earlier than it. For
				// example, with a next date of day 10 and a last date of day 9, day 10 is due;
				// once startNewEdition sets the last date to day 10, day 10 is no longer due.
				alreadyDone = new IDVariant(getLASTSUBMISSI().compareTo(date, true) >= 0);
				due = new IDVariant(recurrenceDue.booleanValue() && !alreadyDone.booleanValue());
			}
			return due.booleanValue();			
		}
		catch(Exception e)
		{
			// An exception is reported and then answered as not due.
			MainFrm.ErrObj.ProcError("Plan", "isDue", e);
		}
		
		return false;
		
	}
	//inizializza il piano con recurrence preimpostata
	public static Plan create(Surveytemplate template, ListaDiDistribuzione list, TemporalExpression temporalExpression, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			// Builds an unsaved plan. Init runs before the fields are copied, so the defaults do
			// not overwrite them. RECURRDESCRI and NEXTSUBMISSI stay empty until OnEndTrans fills
			// them. A null argument makes a call throw, which is reported before null is returned.
			TransCount = 0;
			Plan P = null;
			P = new Plan(MainFrm, IMDB);
			P.Init();
			P.setSURVEYTEMPID(template.getID());
			P.setDISTRIBUTION(list.getIDLISTADISTR());
			P.setTEMPOREXPRES(temporalExpression.toJson());
			P.RECURRENCE = temporalExpression;
			P.setTITLE(template.getTITLE());
			return P;
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "create", e);
		}
		
		return null;
		
	}
	
	public int updateRecurrence()
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			// Requires RECURRENCE to be set. When it is null, the call throws and the method
			// returns -1 after reporting. The JSON, the description and the next date are
			// rewritten together, from the same fixed start literal that OnEndTrans uses.
			setTEMPOREXPRES(RECURRENCE.toJson());
			setRECURRDESCRI(RECURRENCE.getDescription());
			IDArray nextDates = null;
			nextDates = RECURRENCE.getNextDates(new IDVariant(1L), new IDVariant("1899/12/30# 00:00:00", 3));
			setNEXTSUBMISSI(nextDates.get_Value(new IDVariant(0L)));
			
			return 0;
			
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "updateRecurrence", e);
		}
		
		return -1;
		
	}
	
	// metodo che genera la lista di surveyEdition e di recipient
	public int startNewEdition()
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			
			// Both linked objects are reloaded from the database here, replacing whatever
			// SetMainFrm or SetOtherPropByIndex placed in them; if loading fails the error is
			// logged and the method returns -1 without creating an edition.
			if (loadObjectProperties() != 0)
				return -1;
			
			IDCollection righeLista;
			righeLista = null;
			// Reads the rows of the list that loadObjectProperties has just reloaded.
			righeLista = DISTRIBULIST.GetRigheLista();
			
			SurveyEdition newEdition;
			newEdition = null;
			// The edition is created from the freshly loaded template and saved before any
			// recipient is started on it.
			newEdition = SurveyEdition.create(TEMPLATE, MainFrm, IMDB);
			newEdition.setTITLE(getTitleWithReplacedTags());
			newEdition.SaveToDB(new IDVariant(0L).intValue());
			
			// Each distribution row becomes a recipient. Its additional properties are loaded
			// before startSurvey receives it, and an exception in any row stops the loop, leaving
			// the earlier rows already started.
			ListIterator righeIterator = righeLista.GetLoopCollection().listIterator();
			while (righeIterator.hasNext())
			{
				RigaListaDistribuzione riga = (RigaListaDistribuzione)righeIterator.next();
				Recipient recipient;
				recipient = null;
				recipient = Recipient.createFromDistributionList(riga, MainFrm, IMDB);
				recipient.loadAdditionalProperties();
				newEdition.startSurvey(recipient);
			}
			// Last submission is set to today and saved only after all recipients were started; an
			// exception in the loop skips this, so isDue still reports the plan as due on that
			// day. The next submission moves to the first date of the recurrence after today, so
			// the plan is due again on it.
			setLASTSUBMISSI(IDL.Today());
			if (RECURRENCE != null)
				setNEXTSUBMISSI(RECURRENCE.getNextDates(new IDVariant(1L), getLASTSUBMISSI()).get_Value(new IDVariant(0L)));
			// Saves the plan so the moved dates persist. Without a recurrence, NEXTSUBMISSI keeps
			// its old value.
			SaveToDB(new IDVariant(0L).intValue());
			
			return 0;
			
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "startNewEdition", e);
		}
		
		return -1;
		
	}
	
	public int loadObjectProperties()
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			// Both linked objects are rebuilt from the stored ids. If the list load throws,
			// TEMPLATE keeps its previous object and -1 is returned.
			DISTRIBULIST = new ListaDiDistribuzione(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
			DISTRIBULIST.setIDLISTADISTR(new IDVariant(getDISTRIBUTION()));
			DISTRIBULIST.LoadFromDB(new IDVariant(0L).intValue());
			
			TEMPLATE = new Surveytemplate(MainFrm, IMDB);
			TEMPLATE.setID(new IDVariant(getSURVEYTEMPID()));
			TEMPLATE.LoadFromDB(new IDVariant(0L).intValue());
			return 0;
			
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "loadObjectProperties", e);
		}
		
		return -1;
		
	}
	
	//rimuove completamente la recurrence. Riporta lo stato allo stato uninitialized
	public int removeRecurrence()
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			// Clears the JSON, the object and the description together. Both submission dates are
			// left untouched, so OnEndTrans later takes its empty-expression branch.
			setTEMPOREXPRES(new IDVariant(""));
			RECURRENCE = null;
			setRECURRDESCRI(new IDVariant(""));
			return 0;				
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "removeRecurrence", e);
		}
		
		return -1;
		
	}
	
	//inizializza una temporal expression corrispondente a mensile, intervallo 1, primo invio oggi, senza data di fine
	public int initializeTE()
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			RecurrenceTE spte;
			spte = null;
			// No end date is passed, as an empty variant. NEXTSUBMISSI is not set here; OnEndTrans
			// computes it because TEMPOREXPRES changed.
			spte = RecurrenceTE.create(new IDVariant("m"), new IDVariant(1L), IDL.Today(), new IDVariant(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			setTEMPOREXPRES(spte.toJson());
			RECURRENCE = spte;
			setRECURRDESCRI(spte.getDescription());
			return 0;				
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "initializeTE", e);
		}
		
		return -1;
		
	}
	
	/**
	 * sostituisce i tag <ANNO>, <MESE>, <DATA> con la stringa corrispondente
	 */
	public IDVariant getTitleWithReplacedTags()
	{
		// define a string to perform operations

		StringBuffer cmd = new StringBuffer();

		// define a variable to manage transactions

		int TransCount = 0;

		// define a variable to return code from other methods

		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			IDVariant baseString;
			baseString = null;
			baseString = new IDVariant(getTITLE());
			IDVariant replacedTitle;
			replacedTitle = null;
			// Tags are replaced in the order year, month, date, and each value is computed from a
			// separate IDL.Today() call. A title such as "Survey <MESE>/<ANNO>" gets the current
			// month number and year inserted in place of the two tags.
			replacedTitle = IDL.Replace(baseString, new IDVariant("<ANNO>"), IDL.ToString(IDL.Year(IDL.Today())));
			replacedTitle = IDL.Replace(replacedTitle, new IDVariant("<MESE>"), IDL.ToString(IDL.Month(IDL.Today())));
			
			// The date is formatted through the entry point with the day/month/year pattern given
			// here.
			replacedTitle = IDL.Replace(replacedTitle, new IDVariant("<DATA>"), IDL.Format(IDL.Today(), new IDVariant("dd/mm/yyyy"), MainFrm));
			return replacedTitle;				
		}
		catch(Exception e)
		{
			MainFrm.ErrObj.ProcError("Plan", "getTitleWithReplacedTags", e);
		}
		
		// On error an empty variant is returned, and startNewEdition then uses it as the edition
		// title.
		return new IDVariant();
		
	}
	
}
