/*
 * Represents one survey template row of the QSU_TEMPLATES table as a framework document. Static
 * metadata, built once in GetDOMD_Surveytemplate, declares 31 scalar properties and 6 child
 * collections; the index constants, the accessors and SetPropByIndex address those values by
 * number. SetMainFrm attaches the entry point and in-memory database, allocating the value array
 * on first use and passing both handles to every child collection. GetValueSource supplies SQL for
 * questions, result criteria, editions and decisions, while the load methods fill questions,
 * criteria, editions, revisions and decision links, and selectDecisions derives which decisions
 * are selected from the links. Lifecycle hooks set starting values (OnInit), keep kiosk settings
 * consistent (OnEndTrans, OnValidate) and write or delete linked rows before a save (BeforeSave).
 */
package VelleNex;

import NESToolbox.SH;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
 * Each instance holds one template: the 31 scalar values reachable through the index constants,
 * plus six child collections that the load methods below fill or replace on demand.
 */
public  class Surveytemplate extends  IDDocument 
{

	/**
	 * Entry point shared with every child collection and with every child document built here;
	 * nearly every method reports errors through MainFrm.ErrObj, so those error paths need it
	 * non-null.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database handle; SetMainFrm replaces it only with a handle whose DBSize is larger,
	 * and the same handle is passed to each child document the methods below construct.
	 */
	private IMDBObj IMDB;
	/**
	 * Class name registered through SetClassName; while it is null CreateSurveytemplate builds
	 * this class directly, otherwise it asks the application or a component to build the named
	 * class, which must be a Surveytemplate for the cast to succeed.
	 */
	private static String ClassName = null;
    /**
     * Scalar property indexes 1 to 29 follow the order of the stored columns declared in
     * GetDOMD_Surveytemplate; getters, setters, SetPropByIndex, OnEndTrans and OnValidate all
     * address values through them. They are not final, so SetPropByIndex has to test them with an
     * if chain instead of a switch.
     */
    public static int SURVEYTEMPLA_ID = ((int) 1);
    public static int SURVEYTEMPLA_TYPE = ((int) 2);
    public static int SURVEYTEMPLA_TITLE = ((int) 3);
    public static int SURVEYTEMPLA_ACTIVE = ((int) 4);
    public static int SURVEYTEMPLA_ANONYMOUS = ((int) 5);
    public static int SURVEYTEMPLA_CREADATETIMESURCREDATTIM = ((int) 6);
    public static int SURVEYTEMPLA_CREATEDBY = ((int) 7);
    public static int SURVEYTEMPLA_LASMODDATTIM = ((int) 8);
    public static int SURVEYTEMPLA_LASTMODIFIBY = ((int) 9);
    public static int SURVEYTEMPLA_AUTHORILEVEL = ((int) 10);
    public static int SURVEYTEMPLA_EVALUATNOTES = ((int) 11);
    public static int SURVEYTEMPLA_ALLEVAFOEASU = ((int) 12);
    public static int SURVEYTEMPLA_INTERNALNAME = ((int) 13);
    public static int SURVEYTEMPLA_TEMPLATE = ((int) 14);
    public static int SURVEYTEMPLA_REVISINUMBER = ((int) 15);
    public static int SURVEYTEMPLA_RELEASEDATE = ((int) 16);
    public static int SURVEYTEMPLA_REVISIONOTES = ((int) 17);
    public static int SURVEYTEMPLA_REVISIONINFO = ((int) 18);
    public static int SURVEYTEMPLA_KIOSRESTINTE = ((int) 19);
    public static int SURVEYTEMPLA_KIOSIDLEINTE = ((int) 20);
    public static int SURVEYTEMPLA_KIOSENABREST = ((int) 21);
    public static int SURVEYTEMPLA_KIOENAIDLDET = ((int) 22);
    public static int SURVEYTEMPLA_KIOCUSTHENAM = ((int) 23);
    public static int SURVEYTEMPLA_WELCOMEMESSA = ((int) 24);
    public static int SURVEYTEMPLA_THANKSNOTE = ((int) 25);
    public static int SURVEYTEMPLA_EMAILBODY = ((int) 26);
    public static int SURVEYTEMPLA_SUBMWEBHADDR = ((int) 27);
    public static int SURVEYTEMPLA_TYPEOFINTERF = ((int) 28);
    public static int SURVEYTEMPLA_SENENDSUREMA = ((int) 29);
    /**
     * Collection indexes use a separate numbering from scalar properties: QUESTIONS to DECISIONS
     * are other-properties 1 to 5 and REVISIONS is 6, so a value of 1 here must never reach
     * SetPropByIndex, where 1 means ID.
     */
    public static int SURVEYTEMPLA_QUESTIONS = ((int) 1);
    public static int SURVEYTEMPLA_RESULTCRITER = ((int) 2);
    public static int SURVEYTEMPLA_SURVEYEDITIO = ((int) 3);
    public static int SURVEYTEMPLA_SURTEMDECLIN = ((int) 4);
    public static int SURVEYTEMPLA_DECISIONS = ((int) 5);
    /**
     * The two info properties take scalar indexes 30 and 31, after the 29 stored ones; their
     * metadata entries assign no DBCode.
     */
    public static int SURVEYTEMPLA_CREATIONINFO = ((int) 30);
    public static int SURVEYTEMPLA_LASTCHANINFO = ((int) 31);
    public static int SURVEYTEMPLA_REVISIONS = ((int) 6);
    /**
     * Size of the property slot array before the BASE_VARS offset, 29 stored plus 2 info values;
     * it must equal the count passed to SetNumProp.
     */
    public static int MAX_VARS = (29 + 2);
    /**
     * Offsets left at the default 0 in this class; GetCollByIndex adds BASE_COLLS to its literal
     * indexes, while GetOtherPropByIndex does not.
     */
    public static int BASE_VARS;
    public static int BASE_COLLS;
    /**
     * Child collections, created empty by the no-argument constructor. Several load methods
     * replace these references with new collection objects, so a reference taken before a reload
     * keeps pointing at the discarded collection.
     */
    public IDCollection QUESTIONS;
    public IDCollection RESULTCRITER;
    public IDCollection SURVEYEDITIO;
    public IDCollection SURTEMDECLIN;
    public IDCollection DECISIONS;
    public IDCollection REVISIONS;


    /**
     * Each accessor pair in this block reads or writes one property slot by its index constant.
     * Adding a property needs a constant, a pair here, a branch in SetPropByIndex, a DOMDProp
     * entry in the metadata and a larger MAX_VARS.
     */
    public IDVariant getID() {
        return(GetPropDirect(SURVEYTEMPLA_ID));
    }
    /**
     * Every setter passes false as the third argument of ChangePropDirect, so a property is
     * written the same way whether it is set directly, through SetPropByIndex or by
     * setPropertiesFromTemplate.
     */
    public void        setID(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_ID, NewValue, false);
    }
    public IDVariant getTYPE() {
        return(GetPropDirect(SURVEYTEMPLA_TYPE));
    }
    public void        setTYPE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_TYPE, NewValue, false);
    }
    public IDVariant getTITLE() {
        return(GetPropDirect(SURVEYTEMPLA_TITLE));
    }
    public void        setTITLE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_TITLE, NewValue, false);
    }
    public IDVariant getACTIVE() {
        return(GetPropDirect(SURVEYTEMPLA_ACTIVE));
    }
    public void        setACTIVE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_ACTIVE, NewValue, false);
    }
    public IDVariant getANONYMOUS() {
        return(GetPropDirect(SURVEYTEMPLA_ANONYMOUS));
    }
    public void        setANONYMOUS(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_ANONYMOUS, NewValue, false);
    }
    public IDVariant getCREADATETIMESURCREDATTIM() {
        return(GetPropDirect(SURVEYTEMPLA_CREADATETIMESURCREDATTIM));
    }
    public void        setCREADATETIMESURCREDATTIM(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_CREADATETIMESURCREDATTIM, NewValue, false);
    }
    public IDVariant getCREATEDBY() {
        return(GetPropDirect(SURVEYTEMPLA_CREATEDBY));
    }
    public void        setCREATEDBY(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_CREATEDBY, NewValue, false);
    }
    public IDVariant getLASMODDATTIM() {
        return(GetPropDirect(SURVEYTEMPLA_LASMODDATTIM));
    }
    public void        setLASMODDATTIM(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_LASMODDATTIM, NewValue, false);
    }
    public IDVariant getLASTMODIFIBY() {
        return(GetPropDirect(SURVEYTEMPLA_LASTMODIFIBY));
    }
    public void        setLASTMODIFIBY(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_LASTMODIFIBY, NewValue, false);
    }
    public IDVariant getAUTHORILEVEL() {
        return(GetPropDirect(SURVEYTEMPLA_AUTHORILEVEL));
    }
    public void        setAUTHORILEVEL(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_AUTHORILEVEL, NewValue, false);
    }
    public IDVariant getEVALUATNOTES() {
        return(GetPropDirect(SURVEYTEMPLA_EVALUATNOTES));
    }
    public void        setEVALUATNOTES(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_EVALUATNOTES, NewValue, false);
    }
    public IDVariant getALLEVAFOEASU() {
        return(GetPropDirect(SURVEYTEMPLA_ALLEVAFOEASU));
    }
    public void        setALLEVAFOEASU(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_ALLEVAFOEASU, NewValue, false);
    }
    public IDVariant getINTERNALNAME() {
        return(GetPropDirect(SURVEYTEMPLA_INTERNALNAME));
    }
    public void        setINTERNALNAME(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_INTERNALNAME, NewValue, false);
    }
    public IDVariant getTEMPLATE() {
        return(GetPropDirect(SURVEYTEMPLA_TEMPLATE));
    }
    public void        setTEMPLATE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_TEMPLATE, NewValue, false);
    }
    public IDVariant getREVISINUMBER() {
        return(GetPropDirect(SURVEYTEMPLA_REVISINUMBER));
    }
    public void        setREVISINUMBER(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_REVISINUMBER, NewValue, false);
    }
    public IDVariant getRELEASEDATE() {
        return(GetPropDirect(SURVEYTEMPLA_RELEASEDATE));
    }
    public void        setRELEASEDATE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_RELEASEDATE, NewValue, false);
    }
    public IDVariant getREVISIONOTES() {
        return(GetPropDirect(SURVEYTEMPLA_REVISIONOTES));
    }
    public void        setREVISIONOTES(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_REVISIONOTES, NewValue, false);
    }
    /**
     * Stored in slot 18 but, like CREATIONINFO and LASTCHANINFO, its metadata entry assigns no
     * DBCode.
     */
    public IDVariant getREVISIONINFO() {
        return(GetPropDirect(SURVEYTEMPLA_REVISIONINFO));
    }
    public void        setREVISIONINFO(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_REVISIONINFO, NewValue, false);
    }
    public IDVariant getKIOSRESTINTE() {
        return(GetPropDirect(SURVEYTEMPLA_KIOSRESTINTE));
    }
    public void        setKIOSRESTINTE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_KIOSRESTINTE, NewValue, false);
    }
    public IDVariant getKIOSIDLEINTE() {
        return(GetPropDirect(SURVEYTEMPLA_KIOSIDLEINTE));
    }
    public void        setKIOSIDLEINTE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_KIOSIDLEINTE, NewValue, false);
    }
    public IDVariant getKIOSENABREST() {
        return(GetPropDirect(SURVEYTEMPLA_KIOSENABREST));
    }
    public void        setKIOSENABREST(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_KIOSENABREST, NewValue, false);
    }
    public IDVariant getKIOENAIDLDET() {
        return(GetPropDirect(SURVEYTEMPLA_KIOENAIDLDET));
    }
    public void        setKIOENAIDLDET(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_KIOENAIDLDET, NewValue, false);
    }
    public IDVariant getKIOCUSTHENAM() {
        return(GetPropDirect(SURVEYTEMPLA_KIOCUSTHENAM));
    }
    public void        setKIOCUSTHENAM(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_KIOCUSTHENAM, NewValue, false);
    }
    public IDVariant getWELCOMEMESSA() {
        return(GetPropDirect(SURVEYTEMPLA_WELCOMEMESSA));
    }
    public void        setWELCOMEMESSA(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_WELCOMEMESSA, NewValue, false);
    }
    public IDVariant getTHANKSNOTE() {
        return(GetPropDirect(SURVEYTEMPLA_THANKSNOTE));
    }
    public void        setTHANKSNOTE(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_THANKSNOTE, NewValue, false);
    }
    public IDVariant getEMAILBODY() {
        return(GetPropDirect(SURVEYTEMPLA_EMAILBODY));
    }
    public void        setEMAILBODY(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_EMAILBODY, NewValue, false);
    }
    public IDVariant getSUBMWEBHADDR() {
        return(GetPropDirect(SURVEYTEMPLA_SUBMWEBHADDR));
    }
    public void        setSUBMWEBHADDR(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_SUBMWEBHADDR, NewValue, false);
    }
    public IDVariant getTYPEOFINTERF() {
        return(GetPropDirect(SURVEYTEMPLA_TYPEOFINTERF));
    }
    public void        setTYPEOFINTERF(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_TYPEOFINTERF, NewValue, false);
    }
    public IDVariant getSENENDSUREMA() {
        return(GetPropDirect(SURVEYTEMPLA_SENENDSUREMA));
    }
    public void        setSENENDSUREMA(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_SENENDSUREMA, NewValue, false);
    }
    public IDVariant getCREATIONINFO() {
        return(GetPropDirect(SURVEYTEMPLA_CREATIONINFO));
    }
    public void        setCREATIONINFO(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_CREATIONINFO, NewValue, false);
    }
    public IDVariant getLASTCHANINFO() {
        return(GetPropDirect(SURVEYTEMPLA_LASTCHANINFO));
    }
    public void        setLASTCHANINFO(IDVariant NewValue) {
        ChangePropDirect(SURVEYTEMPLA_LASTCHANINFO, NewValue, false);
    }
    /**
     * Left empty: nothing is registered in the in-memory database for this class.
     */
    public static void ImdbInit(IMDBObj IMDB) {
    }
    /**
     * Creating all six collections up front lets SetMainFrm, GetCollByIndex and the iterating
     * methods run without null checks before anything has been loaded.
     */
    public            Surveytemplate() {
	    QUESTIONS = new IDCollection();
	    RESULTCRITER = new IDCollection();
	    SURVEYEDITIO = new IDCollection();
	    SURTEMDECLIN = new IDCollection();
	    DECISIONS = new IDCollection();
	    REVISIONS = new IDCollection();
    }
    /**
     * With a null entry point SetMainFrm is skipped, and this class allocates its value array only
     * inside SetMainFrm, so the object must be attached later before values are read or written.
     */
    public            Surveytemplate(MyWebEntryPoint w, IMDBObj imdb) {
    	this();
    	if (w != null) {
    		SetMainFrm(w, imdb);
    	}
    }
    public void SetMainFrm(Object mainfrm, Object imdb) {
		// The database counts as changed when a non-null handle is given and either none is held
		// yet or it reports a larger DBSize; for example, while holding a handle of size 3, one of
		// size 5 is taken and one of size 3 or 2 is ignored.
		boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize())));
		// Work is repeated only on the first call or on a database change, so repeated calls with
		// the same pair do nothing; MainFrm is assigned only while it is still null and is never
		// replaced afterwards.
		if ((MainFrm == null) || (IMDBChanged)) {
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			// IMDB is overwritten even on the first call, so a first call with a null imdb leaves
			// IMDB null until a later call supplies a handle.
			IMDB = (IMDBObj) imdb;
	        // The slot array and the metadata-driven initialisation run once per object; later
	        // calls with a bigger database only rewire the handles.
	        if (aVars == null) {
	            aVars = new IDVariant[MAX_VARS + BASE_VARS];
	        	MyMDOInit.Initialize(this);
	        }
	        DOMDObj MD = GetMD();
	        // Each of the six collections receives the entry point and the raw imdb argument.
	        // Collections that the load methods assign later do not pass through this loop.
	        for (int i = 1; i <= MD.GetNumColl(); i++) {
	            IDCollection c = GetCollByIndex(i);
			    c.set_MainFrm(MainFrm);
			    c.set_imdb(imdb);
	        }
			// The base class is informed last, after the local fields and collections are set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
    public Object GetMainFrm() {
		return(MainFrm);
	}
    /**
     * This accessor and the three below return null when no entry point is attached instead of
     * failing.
     */
    public IDDocHelper GetDocHelper() {
		if (MainFrm != null) {
			return(MainFrm.DocHelper);
		}
        return(null);
	}
    public Object GetIMDB() {
		return(IMDB);
	}
    public void RefreshUI() {
		if (MainFrm != null) {
	        MainFrm.set_RefreshUI(true);
		}
	}
    public LinkedList GetModifiedList() {
		if (MainFrm != null) {
	        return MainFrm.DOModifiedList;
		}
		return(null);
	}
    public HashMap GetSchemaCache() {
		if (MainFrm != null) {
	        return MainFrm.SchemaCache;
		}
		return(null);
	}
	/**
	 * Open selects DBO(), otherwise GetDB() is used; any exception while reaching the object,
	 * including one raised because no entry point is attached, falls back to the base
	 * implementation.
	 */
	public IDConnection GetDBObj(boolean Open) {
        try {
	        return(Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB());
        }
        catch (Exception e) {
	        return super.GetDBObj(Open);
        }
    }
    /**
     * Metadata is built once and cached in a static field shared by all instances; synchronized
     * keeps two threads from building it at the same time. Changes such as SetPropertyConcept
     * therefore affect every Surveytemplate.
     */
    public static synchronized  DOMDObj GetDOMD_Surveytemplate() {
        if (MDOSurveytemplate != null) {
            return(MDOSurveytemplate);
        }
        MDOSurveytemplate = new DOMDObj();
        MDOSurveytemplate.ObjTag = "Surveytemplate";
        MDOSurveytemplate.ObjGUID = "D72E57A4-4D11-4ABD-BD69-065B25A25DD8";
        MDOSurveytemplate.UIName = "Modelli:";
        MDOSurveytemplate.Services = (+1 +32 +512);
        MDOSurveytemplate.BaseProps = 0;
        MDOSurveytemplate.BaseOtherProps = 0;
        MDOSurveytemplate.BaseColls = 0;
        MDOSurveytemplate.FastResync = true;
        // DBCode names the backing table and SequenceCode the key generator; the DBCode values of
        // the properties below are column names in that table.
        MDOSurveytemplate.DBCode = "QSU_TEMPLATES";
        MDOSurveytemplate.DBSchema = "..";
        MDOSurveytemplate.SequenceCode = "QSU_TEMPLATES_$F";
        MDOSurveytemplate.DBType = 256;
        // The first query checks that a template row with this ID exists; the other three look for
        // rows in the survey, plan and revision tables that refer to it. The ~~ID~~ token marks
        // where the ID value is placed.
        MDOSurveytemplate.AddQuery("2912E030-F3C0-4282-BB18-6F3B1D240F52",
                                   "Surveytemplates_PK",
                                   "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~ID~~", "", 1);
        MDOSurveytemplate.AddQuery("3C86A486-F2B5-45DB-8992-09405DD090EC", "Surveys_Surveytemplate",
                                   "select 1 from QSU_SURVEYS where SURVESURVEID=~~ID~~", "Survey\u00a7", 4);
        MDOSurveytemplate.AddQuery("99C607F2-375D-4F1C-B7D2-97E896EC57FC", "Plans_Surveytemplate",
                                   "select 1 from QSU_PLANS where PLANSURVEYID=~~ID~~", "Plan\u00a7", 4);
        MDOSurveytemplate.AddQuery("98E2F1EE-A2C6-41E4-B316-A41C1329E36C", "Revisions_Surveytemplate",
                                   "select 1 from QSU_REVISIONS where REVISSURVEID=~~ID~~", "Revision\u00a7", 4);
        // 31 scalar slots, the 29 stored columns plus the two info values, and 6 other properties,
        // one per child collection; these counts must stay in step with MAX_VARS and SetNumColl.
        MDOSurveytemplate.SetNumProp(29 + 2);
        MDOSurveytemplate.SetNumOtherProp(5 + 1);
        /// Surveytemplate Properties
        DOMDProp MDP = null;
        // The SetProp position and Index must equal the SURVEYTEMPLA_ constant with the same name,
        // since getters and setters reach slots only by number.
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.Description = "primary key of Survey Templates";
        MDP.GUID = "336E6179-FD69-4ABB-9698-49EAD77CB8AB";
        MDP.Visible = true;
        MDP.Concept = "DO_ID";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYTEMPID";
        // ID is the primary key, and DocIDIdx at the end of this method points back to this index
        // 1.
        MDP.PK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "TYPE";
        MDP.Name = "Type";
        MDP.UIName = "Type";
        MDP.Description = "Type of Survey Templates";
        MDP.GUID = "7CEE9EE2-C99C-485A-900C-889F56157B58";
        MDP.Visible = true;
        // Domain entries are label then stored value, so types run from 1 to 4; value 4 is the
        // kiosk type tested in OnEndTrans and OnValidate, and OnInit starts new templates at 1.
        MDP.Domain = "\"Clienti\",\"1\",\"Fornitori\",\"2\",\"Personale\",\"3\",\"Kiosk\",\"4\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYTETYPE";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "TITLE";
        MDP.Name = "Title";
        MDP.UIName = "Title";
        MDP.Description = "Title of surve template";
        MDP.GUID = "56B4E9F5-CE29-4C38-9832-6E2F50C7CA29";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 100;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYTTITLE";
        MDP.Nullable = false;
        MDP.DescribeRow = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "ACTIVE";
        MDP.Name = "Active";
        MDP.UIName = "Active";
        MDP.GUID = "E36200F0-BDD7-4530-8177-9E8CA7394BAE";
        MDP.Visible = true;
        MDP.Concept = "DO_ACTIVE";
        // Flag properties store -1 for true and 0 for false, which is why the code writes new
        // IDVariant(-1L) and new IDVariant(0L) for them.
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYACTIVE";
        MDP.Nullable = false;
        // Properties marked HasDefault receive their starting values in InitDefaults.
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "ANONYMOUS";
        MDP.Name = "Anonymous";
        MDP.UIName = "Anonymous";
        MDP.Description = "Anonymous";
        MDP.GUID = "CFC34282-266D-47C1-B443-B2A3FFE7C804";
        MDP.Visible = true;
        MDP.Concept = "BOOLDEFAFALS";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYANONYM";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "CREADATETIMESURCREDATTIM";
        MDP.Name = "Creationdate/time";
        MDP.UIName = "Creation date/time";
        MDP.GUID = "07BA0BB5-9825-4B80-9E10-DB138B5F10ED";
        MDP.Visible = true;
        MDP.Concept = "DO_CREATIME";
        MDP.Group = "User Information";
        MDP.DataType = 8;
        MDP.MaxLength = 19;
        MDP.vScale = 0;
        MDP.DBCode = "SURCREDATTIM";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "CREATEDBY";
        MDP.Name = "Createdby";
        MDP.UIName = "Created by";
        MDP.GUID = "67A25248-04FC-43A2-BD71-00E4B60CDCF5";
        MDP.Visible = true;
        MDP.Concept = "DO_CREAUSER";
        MDP.Group = "User Information";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "SURVECREATBY";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "LASMODDATTIM";
        MDP.Name = "Lastmodifieddate/time";
        MDP.UIName = "Last modified date/time";
        MDP.GUID = "262FE447-F482-4EE7-B14A-A476BF480D47";
        MDP.Visible = true;
        MDP.Concept = "DO_LASTTIME";
        MDP.Group = "User Information";
        MDP.DataType = 8;
        MDP.MaxLength = 19;
        MDP.vScale = 0;
        MDP.DBCode = "SURLASMODATI";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 9, MDP);
        MDP.Index = 9;
        MDP.ObjTag = "LASTMODIFIBY";
        MDP.Name = "Lastmodifiedby";
        MDP.UIName = "Last modified by";
        MDP.GUID = "3BBFED99-6030-4593-B82A-E4CA687A6FC7";
        MDP.Visible = true;
        MDP.Concept = "DO_LASTUSER";
        MDP.Group = "User Information";
        MDP.DataType = 12;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "SURVLASMODBY";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 10, MDP);
        MDP.Index = 10;
        MDP.ObjTag = "AUTHORILEVEL";
        MDP.Name = "Authorizationlevel";
        MDP.UIName = "Authorization level";
        MDP.GUID = "8AAA688F-AD0B-4351-BFC8-F34DF8A9CE38";
        MDP.Visible = true;
        MDP.Concept = "DO_AUTLEVEL";
        MDP.Group = "User Information";
        MDP.DataType = 1;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "SURVAUTHLEVE";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 11, MDP);
        MDP.Index = 11;
        MDP.ObjTag = "EVALUATNOTES";
        MDP.Name = "EvaluationNotes";
        MDP.UIName = "Note";
        MDP.Description = "Evaluation Notes";
        MDP.GUID = "4DEDEB82-C579-47D0-A06A-A07D4C30CADF";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 5000;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEVALNOTE";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 12, MDP);
        MDP.Index = 12;
        MDP.ObjTag = "ALLEVAFOEASU";
        MDP.Name = "AllowEvaluationForEachSurvey";
        MDP.UIName = "Allow evaluation for each survey";
        MDP.Description = "Allow evaluation for each survey";
        MDP.GUID = "9D5C5678-A0E3-4CF3-9BFB-6DF2575990BC";
        MDP.Visible = true;
        MDP.Concept = "BOOLDEFAFALS";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SUALEVFOEASU";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 13, MDP);
        MDP.Index = 13;
        MDP.ObjTag = "INTERNALNAME";
        MDP.Name = "InternalName";
        MDP.UIName = "Identificativo";
        MDP.GUID = "2B0A371B-E72C-47BC-B6FC-37B1E90AD206";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 100;
        MDP.vScale = 0;
        MDP.DBCode = "SURVINTENAME";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 14, MDP);
        MDP.Index = 14;
        MDP.ObjTag = "TEMPLATE";
        MDP.Name = "Template";
        MDP.UIName = "Template";
        MDP.GUID = "A954D405-04BE-468F-9049-005EC85C4990";
        MDP.Visible = true;
        MDP.Concept = "DO_TEMPLATE";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYTEMPLA";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 15, MDP);
        MDP.Index = 15;
        MDP.ObjTag = "REVISINUMBER";
        MDP.Name = "RevisionNumber";
        MDP.UIName = "Revision Number";
        MDP.GUID = "04041C24-21FC-4C78-8263-93A955133F36";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 200;
        MDP.vScale = 0;
        MDP.DBCode = "SURVREVINUMB";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 16, MDP);
        MDP.Index = 16;
        MDP.ObjTag = "RELEASEDATE";
        MDP.Name = "ReleaseDate";
        MDP.UIName = "Release Date";
        MDP.Description = "Data di emissione";
        MDP.GUID = "74E79009-A59C-4E61-B26A-8E848750814A";
        MDP.Visible = true;
        MDP.DataType = 6;
        MDP.MaxLength = 16;
        MDP.vScale = 0;
        MDP.DBCode = "SURVRELEDATE";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 17, MDP);
        MDP.Index = 17;
        MDP.ObjTag = "REVISIONOTES";
        MDP.Name = "RevisionNotes";
        MDP.UIName = "Revision Notes";
        MDP.GUID = "1EF06939-75C6-4E7F-BF08-7BE916BE3DFA";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 1000;
        MDP.vScale = 0;
        MDP.DBCode = "SURVREVINOTE";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 18, MDP);
        MDP.Index = 18;
        MDP.ObjTag = "REVISIONINFO";
        MDP.Name = "RevisionInfo";
        MDP.UIName = "Revision Info";
        MDP.GUID = "E15C8029-E122-4615-8454-F135302543F7";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 1000;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 19, MDP);
        MDP.Index = 19;
        MDP.ObjTag = "KIOSRESTINTE";
        MDP.Name = "KioskRestartInterval";
        MDP.UIName = "Intervallo ripartenza (s)";
        MDP.Description = "tempo in secondi che deve trascorrere prima che un sondaggio kiosk riparta in automatico";
        MDP.GUID = "F50E0BD5-9008-4627-B79C-E372BC9A7F57";
        MDP.Visible = true;
        MDP.Group = "Kiosk Specific";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        // Both kiosk intervals are non-null and, per their UI labels, counted in seconds;
        // initializeKioskTimeIntervals, OnEndTrans and OnValidate keep them in range.
        MDP.DBCode = "SURKIORESINT";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 20, MDP);
        MDP.Index = 20;
        MDP.ObjTag = "KIOSIDLEINTE";
        MDP.Name = "KioskIdleInterval";
        MDP.UIName = "Intervallo inattività (s)";
        MDP.Description = "tempo in secondi che deve trascorrere prima che un sondaggio kiosk venga considerata abbandonato\n";
        MDP.GUID = "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A";
        MDP.Visible = true;
        MDP.Group = "Kiosk Specific";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURKIOIDLINT";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 21, MDP);
        MDP.Index = 21;
        MDP.ObjTag = "KIOSENABREST";
        MDP.Name = "KioskEnableRestart";
        MDP.UIName = "Riavvia automaticamente";
        MDP.Description = "abilita il riavvio automatico del questionario";
        MDP.GUID = "1933F7A4-BDD6-4257-8166-36D956A88E6D";
        MDP.Visible = true;
        MDP.Concept = "BOOLDEFATRUE";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.Group = "Kiosk Specific";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURKIOENARES";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 22, MDP);
        MDP.Index = 22;
        MDP.ObjTag = "KIOENAIDLDET";
        MDP.Name = "KioskEnableIdleDetection";
        MDP.UIName = "Sospendi se inattivo";
        MDP.Description = "abilita il riconoscimento dell'inattività";
        MDP.GUID = "2EB47D75-9085-49AB-A898-520DE548B221";
        MDP.Visible = true;
        MDP.Concept = "BOOLDEFATRUE";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.Group = "Kiosk Specific";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "SURKIOENIDDE";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 23, MDP);
        MDP.Index = 23;
        MDP.ObjTag = "KIOCUSTHENAM";
        MDP.Name = "KioskCustomThemeName";
        MDP.UIName = "Tema grafico";
        MDP.Description = "Tema grafico da utilizzare in modalità kiosk";
        MDP.GUID = "B97CA054-8567-4199-85F2-7DB79D89AABC";
        MDP.Visible = true;
        MDP.Group = "Kiosk Specific";
        MDP.DataType = 5;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        // The kiosk theme column is non-null with a default, which InitDefaults supplies as
        // "default".
        MDP.DBCode = "KIOSK_CUSTOM_THEME";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 24, MDP);
        MDP.Index = 24;
        MDP.ObjTag = "WELCOMEMESSA";
        MDP.Name = "Welcomemessage";
        MDP.UIName = "WelcomeMessage";
        MDP.Description = "WelcomeMessage of surve template";
        MDP.GUID = "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 500;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYWELCOM";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 25, MDP);
        MDP.Index = 25;
        MDP.ObjTag = "THANKSNOTE";
        MDP.Name = "Thanksnote";
        MDP.UIName = "Thanks note";
        MDP.Description = "ThanksNote to be displayed after submitting survey";
        MDP.GUID = "8EAC8ABE-7E76-483E-BAA0-99BD487604F7";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 500;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYTHANKS";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 26, MDP);
        MDP.Index = 26;
        MDP.ObjTag = "EMAILBODY";
        MDP.Name = "EmailBody";
        MDP.UIName = "Email Body";
        MDP.GUID = "B9B7931A-E7FD-4AEE-A29C-6936087D89FA";
        MDP.Visible = true;
        MDP.Group = "Configuration";
        MDP.DataType = 9;
        MDP.MaxLength = 100000;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEMAIBODY";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 27, MDP);
        MDP.Index = 27;
        MDP.ObjTag = "SUBMWEBHADDR";
        MDP.Name = "SubmitWebhookAddress";
        MDP.UIName = "Submit Webhook Address";
        MDP.Description = "Web hook URL to send data";
        MDP.GUID = "5F5F0751-1551-4C32-B32F-F1FD78B1F12D";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 500;
        MDP.vScale = 0;
        MDP.DBCode = "SUBMIT_WEBHOOK_ADDRESS";
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 28, MDP);
        MDP.Index = 28;
        MDP.ObjTag = "TYPEOFINTERF";
        MDP.Name = "TypeOfInterface";
        MDP.UIName = "Tipo di interfaccia";
        MDP.GUID = "D64B4734-86F8-4C72-AF6D-12B064973729";
        MDP.Visible = true;
        // The interface type stores single_page or multiple_pages; OnInit starts with single_page
        // and OnEndTrans forces multiple_pages for kiosk templates.
        MDP.Domain = "\"Pagina singola\",\"single_page\",\"Pagine Multiple\",\"multiple_pages\"";
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "SURVEYINTTYPE";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 29, MDP);
        MDP.Index = 29;
        MDP.ObjTag = "SENENDSUREMA";
        MDP.Name = "SendEndSurveyEmail";
        MDP.UIName = "send End Survey Email";
        MDP.Description = "send End Survey Email";
        MDP.GUID = "4EC817CD-38F5-40D7-B26B-6E88C7DD591F";
        MDP.Visible = true;
        MDP.Concept = "BOOLDEFAFALS";
        MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.DBCode = "ENDSURVEYEMAIL";
        MDP.Nullable = false;
        MDP.HasDefault = true;
        MDP = new DOMDProp();
        // Other properties 1 to 6 describe the child collections; their indexes match the
        // SURVEYTEMPLA_ collection constants and the cases in GetOtherPropByIndex.
        MDOSurveytemplate.SetOtherProp((int) 1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "QUESTIONS";
        MDP.Name = "Questions";
        MDP.UIName = "Questions";
        MDP.GUID = "FC3D8824-4799-4396-941A-489374476501";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "Question";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetOtherProp((int) 2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "RESULTCRITER";
        MDP.Name = "Resultcriteria";
        MDP.UIName = "Resultcriteria";
        MDP.GUID = "E9814B5E-161C-40FE-96FE-FEB7A27D691B";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "Resultcriteria";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetOtherProp((int) 3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "SURVEYEDITIO";
        MDP.Name = "SurveyEditions";
        MDP.UIName = "Survey Editions";
        MDP.GUID = "255279B9-3900-4DA5-B05B-2E2C4A85D883";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "SurveyEdition";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetOtherProp((int) 4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "SURTEMDECLIN";
        MDP.Name = "SurveyTemplateDecisionLinks";
        MDP.UIName = "Survey Template Decision Links";
        MDP.GUID = "187126FC-E0AE-45FB-8514-B1BD37DF5DB8";
        // The decision links collection is marked Transient both here and in its DOMDColl entry;
        // BeforeSave and the link helpers maintain it with explicit code.
        MDP.Transient = true;
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "SurveyTemplateDecisionLink";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetOtherProp((int) 5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "DECISIONS";
        MDP.Name = "Decisions";
        MDP.UIName = "Decisions";
        MDP.GUID = "6E209FEA-B63E-4F62-A9E3-20F80F7FDC97";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "Decision";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        // The info properties are registered after the collection entries; only the index numbers
        // matter, not the order of these statements.
        MDOSurveytemplate.SetProp((int) 30, MDP);
        MDP.Index = 30;
        MDP.ObjTag = "CREATIONINFO";
        MDP.Name = "CreationInfo";
        MDP.UIName = "Creation Info";
        MDP.GUID = "0F532780-8774-4633-B000-F1A068C35856";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 1000;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetProp((int) 31, MDP);
        MDP.Index = 31;
        MDP.ObjTag = "LASTCHANINFO";
        MDP.Name = "LastChangeInfo";
        MDP.UIName = "Last Change Info";
        MDP.GUID = "98AAD54F-2A57-40BF-A5C8-08CF1B188FB0";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 1000;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        MDOSurveytemplate.SetOtherProp((int) 6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "REVISIONS";
        MDP.Name = "Revisions";
        MDP.UIName = "Revisions";
        MDP.GUID = "235464EC-6F60-4C92-AE6E-0946271BF40C";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "Revision";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        /// DOC Collections
        MDOSurveytemplate.SetNumColl(6);
        DOMDColl MDC = null;
        MDC = new DOMDColl();
        MDOSurveytemplate.SetColl((int) 1, MDC);
        MDC.Index = 1;
        MDC.Name = "Questions";
        MDC.ChildrenName = "Question";
        MDC.Visible = true;
        // Questions, result criteria, editions and revisions pair the parent key ID with the child
        // key SURVEYTEMPID; decision links and decisions declare no key pair and are loaded by
        // explicit code in this class instead.
        MDC.PKColl.add("ID");
        MDC.FKColl.add("SURVEYTEMPID");
        MDC = new DOMDColl();
        MDOSurveytemplate.SetColl((int) 2, MDC);
        MDC.Index = 2;
        MDC.Name = "Resultcriteria";
        MDC.ChildrenName = "Resultcriteria";
        MDC.Visible = true;
        MDC.PKColl.add("ID");
        MDC.FKColl.add("SURVEYTEMPID");
        MDC = new DOMDColl();
        MDOSurveytemplate.SetColl((int) 3, MDC);
        MDC.Index = 3;
        MDC.Name = "SurveyEditions";
        MDC.ChildrenName = "SurveyEdition";
        MDC.Visible = true;
        MDC.PKColl.add("ID");
        MDC.FKColl.add("SURVEYTEMPID");
        MDC = new DOMDColl();
        MDOSurveytemplate.SetColl((int) 4, MDC);
        MDC.Index = 4;
        MDC.Name = "SurveyTemplateDecisionLinks";
        MDC.ChildrenName = "SurveyTemplateDecisionLink";
        MDC.Transient = true;
        MDC.Visible = true;
        MDC = new DOMDColl();
        MDOSurveytemplate.SetColl((int) 5, MDC);
        MDC.Index = 5;
        MDC.Name = "Decisions";
        MDC.ChildrenName = "Decision";
        MDC.Visible = true;
        MDC = new DOMDColl();
        MDOSurveytemplate.SetColl((int) 6, MDC);
        MDC.Index = 6;
        MDC.Name = "Revisions";
        MDC.ChildrenName = "Revision";
        MDC.Visible = true;
        MDC.PKColl.add("ID");
        MDC.FKColl.add("SURVEYTEMPID");
        MDOSurveytemplate.DocIDIdx = 1;
        return(MDOSurveytemplate);
    }
    private static DOMDObj MDOSurveytemplate;

    /**
     * The cached metadata goes through IOTConnector.InitMetadata with the current entry point on
     * every call before it is returned.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_Surveytemplate();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return(md);
    }
    /**
     * Lookup by class name goes through MyMDOInit; failures are printed to standard error and
     * reported as null.
     */
    public DOMDObj GetMD(final String ClassName) {
        try {
        	return(MyMDOInit.GetMetaData(ClassName));
        }
        catch (Exception e) {
        	System.err.println("[Surveytemplate.GetMD] Exception while computing MetaData: " + e);
        }
        return(null);
    }
    /**
     * MyMDOInit is tried first and the entry point's factory second; the document found is bound
     * to this document's entry point and database. If both return null, the call on d throws and
     * the catch turns it into a null result.
     */
    public IDDocument  CreateDocument(final String ClassName) {
        IDDocument d;
        try {
        	d = MyMDOInit.CreateDocument(ClassName);
        	
        	// Fallback su MainFrm
        	if (d == null) {
        		if (MainFrm != null) {
        			d = MainFrm.CreateDocument(ClassName);
        		}
        	}

            d.SetMainFrm(MainFrm, IMDB);
        	
            return(d);
        }
        catch (Exception e) {
        	System.err.println("[Surveytemplate.CreateDocument] Exception while creating document: " + e);
        }
        return(null);
    }
    /**
     * These values cover the properties marked HasDefault, with -1 for true and 0 for false; the
     * base defaults are applied afterwards.
     */
    public void InitDefaults() {
        setACTIVE(new IDVariant(-1L));
        setANONYMOUS(new IDVariant(0L));
        setCREADATETIMESURCREDATTIM(new IDVariant("1999/12/31 15:00:30", 3));
        setAUTHORILEVEL(new IDVariant(0L));
        setALLEVAFOEASU(new IDVariant(0L));
        setTEMPLATE(new IDVariant(0L));
        setKIOSENABREST(new IDVariant(-1L));
        setKIOENAIDLDET(new IDVariant(-1L));
        setKIOCUSTHENAM(new IDVariant("default"));
        setSENENDSUREMA(new IDVariant(0L));
        super.InitDefaults();
    }
    /**
     * Defaults are in place before MDOInit.Init(this) runs.
     */
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }
    /**
     * Routes a numeric index to the matching setter, so code that copies properties by number,
     * such as setPropertiesFromTemplate, follows the same ChangePropDirect path as direct setters;
     * indexes outside 1 to 31 go to the base class.
     */
    public void   SetPropByIndex(int Idx, IDVariant NewValue) {
	    if ( Idx == SURVEYTEMPLA_ID ) {
	        setID(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_TYPE ) {
	        setTYPE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_TITLE ) {
	        setTITLE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_ACTIVE ) {
	        setACTIVE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_ANONYMOUS ) {
	        setANONYMOUS(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_CREADATETIMESURCREDATTIM ) {
	        setCREADATETIMESURCREDATTIM(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_CREATEDBY ) {
	        setCREATEDBY(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_LASMODDATTIM ) {
	        setLASMODDATTIM(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_LASTMODIFIBY ) {
	        setLASTMODIFIBY(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_AUTHORILEVEL ) {
	        setAUTHORILEVEL(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_EVALUATNOTES ) {
	        setEVALUATNOTES(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_ALLEVAFOEASU ) {
	        setALLEVAFOEASU(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_INTERNALNAME ) {
	        setINTERNALNAME(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_TEMPLATE ) {
	        setTEMPLATE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_REVISINUMBER ) {
	        setREVISINUMBER(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_RELEASEDATE ) {
	        setRELEASEDATE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_REVISIONOTES ) {
	        setREVISIONOTES(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_REVISIONINFO ) {
	        setREVISIONINFO(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_KIOSRESTINTE ) {
	        setKIOSRESTINTE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_KIOSIDLEINTE ) {
	        setKIOSIDLEINTE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_KIOSENABREST ) {
	        setKIOSENABREST(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_KIOENAIDLDET ) {
	        setKIOENAIDLDET(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_KIOCUSTHENAM ) {
	        setKIOCUSTHENAM(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_WELCOMEMESSA ) {
	        setWELCOMEMESSA(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_THANKSNOTE ) {
	        setTHANKSNOTE(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_EMAILBODY ) {
	        setEMAILBODY(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_SUBMWEBHADDR ) {
	        setSUBMWEBHADDR(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_TYPEOFINTERF ) {
	        setTYPEOFINTERF(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_SENENDSUREMA ) {
	        setSENENDSUREMA(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_CREATIONINFO ) {
	        setCREATIONINFO(NewValue);
	    }
	    else if ( Idx == SURVEYTEMPLA_LASTCHANINFO ) {
	        setLASTCHANINFO(NewValue);
	    }
	    else {
	        super.SetPropByIndex(Idx, NewValue);
	    }
    }
    /**
     * Literal cases 1 to 6 follow the other-property numbering; unlike GetCollByIndex, no
     * BASE_COLLS offset is applied here.
     */
    public Object GetOtherPropByIndex(int Idx) {
        switch (Idx) {
	    case 1 :
	        return(QUESTIONS);
	    case 2 :
	        return(RESULTCRITER);
	    case 3 :
	        return(SURVEYEDITIO);
	    case 4 :
	        return(SURTEMDECLIN);
	    case 5 :
	        return(DECISIONS);
	    case 6 :
	        return(REVISIONS);
	    default :
	        break;
        }
        return(super.GetOtherPropByIndex(Idx));
    }
    /**
     * The value is cast to IDCollection, so any other type throws ClassCastException; the base
     * class is called for every index, including the six handled here.
     */
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        switch (Idx) {
	    case 1 :
	        QUESTIONS = (IDCollection) NewValue;
	    break;
	    case 2 :
	        RESULTCRITER = (IDCollection) NewValue;
	    break;
	    case 3 :
	        SURVEYEDITIO = (IDCollection) NewValue;
	    break;
	    case 4 :
	        SURTEMDECLIN = (IDCollection) NewValue;
	    break;
	    case 5 :
	        DECISIONS = (IDCollection) NewValue;
	    break;
	    case 6 :
	        REVISIONS = (IDCollection) NewValue;
	    break;
	}
        super.SetOtherPropByIndex(Idx, NewValue);
    }
    /**
     * With BASE_COLLS at 0 the indexes are 1 to 6, matching the GetNumColl() loop bound used by
     * SetMainFrm.
     */
    public IDCollection GetCollByIndex(int Idx) {
        if (Idx == 1 + BASE_COLLS) {
            return(QUESTIONS);
        }
        if (Idx == 2 + BASE_COLLS) {
            return(RESULTCRITER);
        }
        if (Idx == 3 + BASE_COLLS) {
            return(SURVEYEDITIO);
        }
        if (Idx == 4 + BASE_COLLS) {
            return(SURTEMDECLIN);
        }
        if (Idx == 5 + BASE_COLLS) {
            return(DECISIONS);
        }
        if (Idx == 6 + BASE_COLLS) {
            return(REVISIONS);
        }
        return(super.GetCollByIndex(Idx));
    }
    /**
     * Contributes no master query for this document.
     */
    public void        GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }
    /**
     * Builds the load query for a child collection in six parts: select list, from, where, two
     * empty parts and order by. ColAssignment receives one property index per selected column in
     * the same order as the select list, so a column added to one must be added to the other at
     * the same position. Collections with no branch here fall through to the base class.
     */
    public void               GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        // Questions of this template, ordered by sequence and then by text, the same order
        // loadQuestions sets with SortBy.
        if (Coll == QUESTIONS) {
            StringBuffer SQL = new StringBuffer();
             SQL.append("select ");
             SQL.append("  A.QUESTIONID as QUESTIONID, ");
             SQL.append("  A.QUESTSURVEID as QUESTSURVEID, ");
             SQL.append("  A.QUESTIQUEST1 as QUESTIQUEST1, ");
             SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN, ");
             SQL.append("  A.QUESTIACTIVE as QUESTIACTIVE, ");
             SQL.append("  A.QUESTIQUESTI as QUESTIQUESTI, ");
             SQL.append("  A.QUESTIWEIGHT as QUESTIWEIGHT, ");
             SQL.append("  A.QUESTIOOWNER as QUESTIOOWNER, ");
             SQL.append("  A.QUESTIMANDAT as QUESTIMANDA1, ");
             SQL.append("  A.QUESTITEMPLA as QUESTITEMPLA, ");
             SQL.append("  A.NEXTQUESTIID as NEXTQUESTID1 ");
            SqlText[0] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("from ");
             SQL.append("  QSU_QUESTIONS A ");
            SqlText[1] = SQL.toString();
            SQL = new StringBuffer();
             // CSql formats the template ID as a SQL literal for the DBO() connection before it is
             // placed in the condition.
             SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SqlText[2] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("order by ");
             SQL.append("  A.QUESTISEQUEN, ");
             SQL.append("  A.QUESTIQUESTI ");
            SqlText[5] = SQL.toString();
            // One index per selected column, in select-list order: QUESTIONID feeds QUESTION_ID,
            // and so on through NEXTQUESTIID feeding QUESTION_NEXTQUESTIID.
            ColAssignment.add(new Integer(Question.QUESTION_ID));
            ColAssignment.add(new Integer(Question.QUESTION_SURVEYTEMPID));
            ColAssignment.add(new Integer(Question.QUESTION_QUESTIONTYPE));
            ColAssignment.add(new Integer(Question.QUESTION_SEQUENCE));
            ColAssignment.add(new Integer(Question.QUESTION_ACTIVE));
            ColAssignment.add(new Integer(Question.QUESTION_QUESTIONTEXT));
            ColAssignment.add(new Integer(Question.QUESTION_WEIGHTAGE));
            ColAssignment.add(new Integer(Question.QUESTION_OWNER));
            ColAssignment.add(new Integer(Question.QUESTION_MANDATORY));
            ColAssignment.add(new Integer(Question.QUESTION_TEMPLATE));
            ColAssignment.add(new Integer(Question.QUESTION_NEXTQUESTIID));
        }
        // Result criteria are ordered by their lower bound, so when loaded this way
        // getMatchingCriteria tests ranges from the lowest up.
        if (Coll == RESULTCRITER) {
            StringBuffer SQL = new StringBuffer();
             SQL.append("select ");
             SQL.append("  A.RESULTCRITID as RESULTCRITID, ");
             SQL.append("  A.RESULSURVEID as RESULSURVEID, ");
             SQL.append("  A.RESULTCRIMIN as RESULTCRIMIN, ");
             SQL.append("  A.RESULTCRIMAX as RESULTCRIMAX, ");
             SQL.append("  A.RESULTDESCRI as RESULTDESCRI, ");
             SQL.append("  A.RESULTCNOTES as RESULTCNOTES, ");
             SQL.append("  A.RESULTCCOLOR as RESULTCCOLOR, ");
             SQL.append("  A.RESULDECISID as RESULDECISID, ");
             SQL.append("  A.RESULTTEMPLA as RESULTTEMPLA ");
            SqlText[0] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("from ");
             SQL.append("  QSU_RESULT_CRITERIA A ");
            SqlText[1] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("where (A.RESULSURVEID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SqlText[2] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("order by ");
             SQL.append("  A.RESULTCRIMIN ");
            SqlText[5] = SQL.toString();
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_ID));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_SURVEYTEMPID));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_MIN));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_MAX));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_DESCRIPTION));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_NOTES));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_COLOR));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_RESULDECISID));
            ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_TEMPLATE));
        }
        // Editions of this template are ordered by their date column.
        if (Coll == SURVEYEDITIO) {
            StringBuffer SQL = new StringBuffer();
             SQL.append("select ");
             SQL.append("  A.SURVEEDITIID as SURVEEDITIID, ");
             SQL.append("  A.SURVEDISURID as SURVEDISURID, ");
             SQL.append("  A.SURVEDITACTI as SURVEDITACTI, ");
             SQL.append("  A.SURVEDITTITL as SURVEDITTITL, ");
             SQL.append("  A.SURVEDITDATE as SURVEDITDATE, ");
             SQL.append("  A.SURVEDITNOTE as SURVEDITNOTE ");
            SqlText[0] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("from ");
             SQL.append("  QSU_EDITIONS A ");
            SqlText[1] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("where (A.SURVEDISURID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SqlText[2] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("order by ");
             SQL.append("  A.SURVEDITDATE ");
            SqlText[5] = SQL.toString();
            ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_ID));
            ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_SURVEYTEMPID));
            ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_ACTIVE));
            ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_TITLE));
            ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_DATETIME));
            ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_NOTES));
        }
        // Decisions are not filtered by template: every row whose active flag is -1 is selected,
        // and SqlText[5] stays empty, so no order is imposed.
        if (Coll == DECISIONS) {
            StringBuffer SQL = new StringBuffer();
             SQL.append("select ");
             SQL.append("  A.DECISIONID as DECISIONID, ");
             SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
             SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
             SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
             SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
            SqlText[0] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("from ");
             SQL.append("  QSU_DECISIONS A ");
            SqlText[1] = SQL.toString();
            SQL = new StringBuffer();
             SQL.append("where (A.DECISIACTIVE = -1) ");
            SqlText[2] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();
            SQL = new StringBuffer();
            SqlText[5] = SQL.toString();
            ColAssignment.add(new Integer(Decision.DECISION_ID));
            ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
            ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
            ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
            ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
        }
        // SqlText[0] stays null only when no branch matched, as for SURTEMDECLIN or REVISIONS.
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        // Non-null parts are concatenated in order; the empty strings in parts 3 and 4 add
        // nothing.
        for (int i = 0; i < 6; i++) {
        	if (SqlText[i] != null) {
	            SQL.append(SqlText[i]);
	            // Right after the where part, DummyDoc.OnSQLQuery receives the query so far and
	            // may return an extra condition in AddWC. It is joined with where when the part is
	            // empty and with and otherwise; for DECISIONS an extra X=1 yields where
	            // (A.DECISIACTIVE = -1)  and X=1.
	            if (i == 2) {
	                IDVariant AddWC = new IDVariant();
	                DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
	                if (((String) AddWC.stringValue()).length() > 0) {
                        if (((String) SqlText[i]).length() == 0) {
                            SQL.append(" where ");
                        }
                        else {
                            SQL.append(" and ");
                        }
	                    SQL.append(AddWC);
	                }
	            }
        	}
        }
        // The finished statement is handed back through SQLStmt rather than returned.
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    public void               InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }
    public String        GetDBExpr(int PropIdx) {
        return("");
    }
    /**
     * The shorter overloads reach the three-argument factory with the missing arguments set to
     * null.
     */
    public static Surveytemplate CreateSurveytemplate() {
        return(CreateSurveytemplate(null, null));
    }
    public static Surveytemplate CreateSurveytemplate(Object mainfrm, Object imdb) {
        return(CreateSurveytemplate(mainfrm, imdb, null));
    }
    public static Surveytemplate CreateSurveytemplate(Object mainfrm, Object imdb, Object mainfrmCF) {
        Surveytemplate newobj = null;
        // With no registered class name the object is built here and attached at once when mainfrm
        // is non-null.
        if (ClassName == null) {
        	newobj = new Surveytemplate((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        }
        else {
            // mainfrmCF is used only when mainfrm is null; if both are null, no object is made and
            // null is returned.
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
	        if (mainfrm != null) {
	        	IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
    	        // A name without a dot is created by the application; a dotted name is split at
    	        // the last dot, so Pkg.Sub.Custom gives component namespace Pkg.Sub and document
    	        // name Custom.
    	        if (ClassName.lastIndexOf('.') == -1) {
    		    	newobj = (Surveytemplate) app.CreateDocument(ClassName);
    	        }
    	        else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
    	            if (cmp != null) {
    			    	newobj = (Surveytemplate) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
    	            }
    	            else {
                        // A missing component is logged together with the requested class name,
                        // and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateSurveytemplate", 
                            "Can't find component " + CompNameSpace + " while handling Surveytemplate class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
    	        }
	        }
        }
        return(newobj);
    }
    /**
     * Synchronized so the class-wide factory name is written under the class lock; it affects
     * every later CreateSurveytemplate call.
     */
    public synchronized static void SetClassName(String cn) {
        ClassName = cn;
    }
    /**
     * Writes a property's concept straight into the shared metadata object, so every instance sees
     * the change; locking on the DOMDProp guards that single write.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    	DOMDObj MD = GetDOMD_Surveytemplate();
    	DOMDProp MPR;
		// Non serve la clonazione
    	MPR = MD.GetProp(PropIdx.intValue());
    	synchronized (MPR) {
        	MPR.Concept = Concept.stringValue();
    	}
    }
    /**
     * OnShow may change the form name it receives; if the name is empty after the hook, no form is
     * opened and null is returned.
     */
    public WebForm Show(int OpenAs) {
    	DOMDObj MD = GetMD();
    	IDVariant ClassName = new IDVariant(MD.FormName);
    	OnShow(ClassName);
    	if (ClassName.stringValue().length() > 0) {
        	return(WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this));
    	}
        return(null);
    }
    public static boolean IsMyInstance(Object obj) {
    	return(obj instanceof Surveytemplate);
    }
    /**
     * Without FullName, the package prefix and its dot are removed when Glb.ClassWithPackage
     * reports a package, so VelleNex.Surveytemplate becomes Surveytemplate.
     */
    public static String GetClassName(boolean FullName) {
    	return(FullName ? Surveytemplate.class.getName() : Glb.ClassWithPackage(Surveytemplate.class) ? Surveytemplate.class.getName().substring(Surveytemplate.class.getPackage().getName().length() + 1) : Surveytemplate.class.getName());
    }
	// Surveytemplate_initializeKioskTimeIntervals
	private int initializeKioskTimeIntervals ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    // The methods below share this shape: SQLObj and TransCount locals, and an int status of 0
	    // on success or -1 after the error has been passed to MainFrm.ErrObj.ProcError; methods
	    // returning objects or booleans return null or false instead.
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Only non-positive values are replaced, so user settings survive: restart 0 or -5
	        // becomes 10 and idle 0 becomes 30, while restart 15 stays 15.
	        if (getKIOSRESTINTE().compareTo(new IDVariant(0L), true) <= 0) {
	            setKIOSRESTINTE(new IDVariant(10L));
	        }
	
	        if (getKIOSIDLEINTE().compareTo(new IDVariant(0L), true) <= 0) {
	            setKIOSIDLEINTE(new IDVariant(30L));
	        }
	
	    
	    ReturnStatus = 0;
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "initializeKioskTimeIntervals", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_hasSurveys
	public boolean hasSurveys ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // V_ANYSURVEFOUN: Boolean
	        // V_SURVEYS: Collection di: Survey
	        // V_SURVEY: Object di: Survey
	        
	        IDVariant /* boolean */ v_ANYSURVEFOUN = new IDVariant(0, 1);
	        // A probe Survey carrying this template's ID is used to load matching surveys into
	        // v_SURVEYS; the result is true only when at least one is found.
	        IDCollection/*of:Survey*/ v_SURVEYS = null; v_SURVEYS = new IDCollection();
	        Survey v_SURVEY = null; v_SURVEY = new Survey(MainFrm, IMDB);
	        
	
	        v_SURVEY.setSURVEYTEMPID(new IDVariant(getID()));
	        // Load failures are swallowed here, so a database error reads as no surveys instead of
	        // reaching ProcError.
	        try{
	            v_SURVEY.LoadCollectionBE( v_SURVEYS, new IDVariant(-1L).booleanValue(), new IDVariant(0L).intValue());
	            
	            v_ANYSURVEFOUN = new IDVariant(v_SURVEYS.Count() > 0);
	        }
	        catch(Exception E){
	        }
	        return(v_ANYSURVEFOUN).booleanValue();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "hasSurveys", _e); // Gestione JAVA dell'errore
	        return(false);
	    }
	
	}

	// Surveytemplate_needsToSendEmails
	public boolean needsToSendEmails ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Questions are loaded on demand; an already loaded collection is used as it is,
	        // unsaved edits included.
	        if (QUESTIONS.Loaded() == false) {
	            loadQuestions();
	        }
	        
	        IDVariant /* boolean */ v_REQUIREEMAIL = new IDVariant(0, 1);
	        
	
	        ListIterator L3 = QUESTIONS.GetLoopCollection().listIterator();
	        while (L3.hasNext()) {
	            Question C3_QUESTIONS = (Question) L3.next();
	            // The scan stops at the first question whose OWNER equals 1; an empty collection,
	            // or one with no such owner, gives false.
	            if (C3_QUESTIONS.getOWNER().equals(new IDVariant(1L), true)) {
	                v_REQUIREEMAIL = new IDVariant(-1L);
	                break;
	            }
	        }
	        return(v_REQUIREEMAIL).booleanValue();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "needsToSendEmails", _e); // Gestione JAVA dell'errore
	        return(false);
	    }
	
	}

	// Surveytemplate_getMatchingCriteria
	public Resultcriteria getMatchingCriteria (IDVariant valueToBeMatched)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // V_MATCHECRITER: Object di: Resultcriteria
	        // V_CRITFOUINLOO: Boolean
	        
	        Resultcriteria v_MATCHECRITER = null; v_MATCHECRITER = new Resultcriteria(MainFrm, IMDB);
	        IDVariant /* boolean */ v_CRITFOUINLOO = new IDVariant(0, 1);
	        
	
	        // Ranges are inclusive at both ends and the first match in collection order wins. With
	        // the default bands 0-50 and 51-100, a value of 50 matches the first, 51 the second,
	        // and 50.5 or 120 matches neither. The collection is not loaded here, so
	        // loadResultCriteria or insertDefaultResultCriteria must have filled it.
	        ListIterator L2 = RESULTCRITER.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Resultcriteria C2_RESULTCRITER = (Resultcriteria) L2.next();
	            if ((valueToBeMatched.compareTo(C2_RESULTCRITER.getMIN(), true) >= 0) && (valueToBeMatched.compareTo(C2_RESULTCRITER.getMAX(), true) <= 0)) {
	                v_MATCHECRITER = C2_RESULTCRITER;
	                v_CRITFOUINLOO = new IDVariant(-1L);
	                break;
	            }
	        }
	        // Nessun criterio comprende il valore
	        if (v_CRITFOUINLOO.booleanValue() == false) {
	            v_MATCHECRITER = null;
	        }
	        return(v_MATCHECRITER);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "getMatchingCriteria", _e); // Gestione JAVA dell'errore
	        return(null);
	    }
	
	}

	// Surveytemplate_loadQuestions
	private int loadQuestions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	        // Unlike the lazy loaders, this one always reloads: QUESTIONS is emptied first, so
	        // unsaved in-memory question changes are lost.
	        QUESTIONS.Clear();
	        IDCollection /*of Question*/v_QUESTIONSCOL3 = new IDCollection();
	        v_QUESTIONSCOL3.Clear();
	        v_QUESTIONSCOL3.ClearSort();
	        Question _doc = new Question(MainFrm, IMDB);
		    String _sql = null;
	        
	        _sql = "(QUESTSURVEID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ")";
	        // The sort keys are set before loading, so rows come back ordered by sequence, then by
	        // text.
	        v_QUESTIONSCOL3.SortBy(Question.QUESTION_SEQUENCE);
	        v_QUESTIONSCOL3.SortBy(Question.QUESTION_QUESTIONTEXT);
	        _doc.LoadCollectionBE(v_QUESTIONSCOL3, false, 0, _sql);
	        ListIterator L2 = v_QUESTIONSCOL3.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Question C2_QUESTIONSCOL3 = (Question) L2.next();
	            Question v_QUESTION = null;
	            // Each loaded row goes through QuestionFactory, so the collection holds the object
	            // the factory returns for that question rather than the plain Question used for
	            // loading.
	            v_QUESTION = QuestionFactory.retrieveQuestionWithCorrectClass(C2_QUESTIONSCOL3, MainFrm, IMDB);
	            QUESTIONS.Add(v_QUESTION);
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "loadQuestions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_LoadEditions
	public int LoadEditions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // The old collection is cleared and then replaced by a new object before loading, so
	        // references taken earlier to SURVEYEDITIO no longer see the editions.
	        SURVEYEDITIO.Clear();
	        SURVEYEDITIO = new IDCollection();
	        
	        LoadCollectionDirect(SURVEYEDITIO, 0);
	        ListIterator L2 = SURVEYEDITIO.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            SurveyEdition C2_SURVEYEDITIO = (SurveyEdition) L2.next();
	            // Each edition gets a back-reference to this template.
	            C2_SURVEYEDITIO.setTemplate(this);
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "LoadEditions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_loadResultCriteria
	public int loadResultCriteria ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Lazy: criteria are read from the database only once; insertDefaultResultCriteria
	        // sets the loaded flag, which stops this call from replacing its in-memory defaults.
	        if (RESULTCRITER.Loaded() == false) {
	            LoadCollectionDirect(RESULTCRITER);
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "loadResultCriteria", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_loadAdditionalProperties
	public int loadAdditionalProperties (IDVariant skipLoadingEditions)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	        // Each loader reports its own errors, and its status is ignored here, so one failing
	        // step does not stop the rest.
	        loadQuestions();
	        loadResultCriteria();
	        // Editions are loaded only when the flag equals 0; any other value skips them.
	        if (skipLoadingEditions.equals(new IDVariant(0L), true)) {
	            LoadEditions();
	        }
	        loadDecisions();
	        loadRevisions();
	        loadSurveyTemplateDecisions();
	        // selectDecisions must run after both loadDecisions and loadSurveyTemplateDecisions,
	        // because it marks decisions as selected from the links.
	        selectDecisions();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "loadAdditionalProperties", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_compareStatus
	public IDMap compareStatus (IDCollection editions)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        IDMap v_EDITIOSTATUS = null; v_EDITIOSTATUS = new IDMap();
	        
	
	        // One entry per edition, keyed by its title with its status map as the value; two
	        // editions with the same title map to the same key.
	        ListIterator L2 = editions.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            SurveyEdition C2_EDITIONS = (SurveyEdition) L2.next();
	            v_EDITIOSTATUS.set_Object(C2_EDITIONS.getTITLE(),C2_EDITIONS.getStatusMap());
	        }
	        return(v_EDITIOSTATUS);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "compareStatus", _e); // Gestione JAVA dell'errore
	        return(null);
	    }
	
	}

	// Surveytemplate_compareResults
	public IDMap compareResults (IDCollection editions)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Same walk as compareStatus, but each edition title maps to the edition's result map.
	        IDMap v_EDITIORESULT = null; v_EDITIORESULT = new IDMap();
	        
	
	        ListIterator L2 = editions.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            SurveyEdition C2_EDITIONS = (SurveyEdition) L2.next();
	            v_EDITIORESULT.set_Object(C2_EDITIONS.getTITLE(),C2_EDITIONS.getResultMap());
	        }
	        return(v_EDITIORESULT);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "compareResults", _e); // Gestione JAVA dell'errore
	        return(null);
	    }
	
	}

	// Surveytemplate_loadSurveyTemplateDecisions
	private int loadSurveyTemplateDecisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	        // Carica i link alle decisioni se non ancora caricati
	        if (SURTEMDECLIN.Loaded() == false) {
	            // Runs only when the links are not yet loaded: links whose SUTEDELISUID equals
	            // this template's ID are read into a new collection, which then replaces
	            // SURTEMDECLIN.
	            SURTEMDECLIN.Clear();
	            IDCollection /*of SurveyTemplateDecisionLink*/v_ALLSTDECISIO = new IDCollection();
	            v_ALLSTDECISIO.Clear();
	            v_ALLSTDECISIO.ClearSort();
	            SurveyTemplateDecisionLink _doc = new SurveyTemplateDecisionLink(MainFrm, IMDB);
	             String _sql = null;
	            
	            _sql = "(SUTEDELISUID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ")";
	            _doc.LoadCollectionBE(v_ALLSTDECISIO, false, 0, _sql);
	            SURTEMDECLIN = v_ALLSTDECISIO;
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "loadSurveyTemplateDecisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_AddSurveyTemplateDecisionInCollection
	private int AddSurveyTemplateDecisionInCollection (IDVariant decisionID)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // V_STD: Object di: SurveyTemplateDecisionLink
	        
	        SurveyTemplateDecisionLink v_STD = null; v_STD = new SurveyTemplateDecisionLink(MainFrm, IMDB);
	        
	        // Init runs before the keys are set, so its defaults cannot overwrite the template and
	        // decision IDs.
	        v_STD.Init();
	
	        v_STD.setSURVEYTEMPID(new IDVariant(getID()));
	        v_STD.setDECISIONID(new IDVariant(decisionID));
	
	        // The link exists only in memory until SURTEMDECLIN is saved.
	        SURTEMDECLIN.Add(v_STD);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "AddSurveyTemplateDecisionInCollection", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_GetSurveyTemplateDecisionFromCollection
	private SurveyTemplateDecisionLink GetSurveyTemplateDecisionFromCollection (IDVariant decisionID)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // V_SURVTEMPDECI: Object di: SurveyTemplateDecisionLink
	        
	        SurveyTemplateDecisionLink v_SURVTEMPDECI = null; v_SURVTEMPDECI = null;
	        
	
	        // Returns the first link with that decision ID, or null; links already flagged deleted
	        // are returned too.
	        ListIterator L2 = SURTEMDECLIN.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            SurveyTemplateDecisionLink C2_SURTEMDECLIN = (SurveyTemplateDecisionLink) L2.next();
	            if (C2_SURTEMDECLIN.getDECISIONID().equals(decisionID, true)) {
	                v_SURVTEMPDECI = C2_SURTEMDECLIN;
	                return(v_SURVTEMPDECI);
	            }
	        }
	        return(v_SURVTEMPDECI);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "GetSurveyTemplateDecisionFromCollection", _e); // Gestione JAVA dell'errore
	        return(null);
	    }
	
	}

	// Surveytemplate_SaveSurveyTemplateDecisions
	private int SaveSurveyTemplateDecisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // V_SURVTEMPDECI: Object di: SurveyTemplateDecisionLink
	        
	        
	        ListIterator L2 = DECISIONS.GetLoopCollection().listIterator();
	        // Reconciles selection with links: a selected decision without a link gets a new one,
	        // and an unselected decision with a link has that link flagged deleted; the other
	        // combinations are left alone. The whole link collection is saved once at the end.
	        while (L2.hasNext()) {
	            Decision C2_DECISIONS = (Decision) L2.next();
	            SurveyTemplateDecisionLink v_SURVTEMPDECI = null; v_SURVTEMPDECI = null;
	            v_SURVTEMPDECI = GetSurveyTemplateDecisionFromCollection(C2_DECISIONS.getID());
	            if (C2_DECISIONS.Selected()) {
	                // INSERT DECISION
	                if (v_SURVTEMPDECI == null) {
	                    AddSurveyTemplateDecisionInCollection(C2_DECISIONS.getID());
	                }
	            }
	            else {
	                // DELETE DECISION
	                if (v_SURVTEMPDECI != null) {
	                    v_SURVTEMPDECI.set_Deleted(new IDVariant(-1L).booleanValue());
	                }
	            }
	        }
	        SURTEMDECLIN.SaveToDB();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "SaveSurveyTemplateDecisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_prepareDecisions
	private int prepareDecisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Loads decisions if needed, then recomputes their Selected flags from the links
	        // already in memory.
	        loadDecisions();
	        selectDecisions();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "prepareDecisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_selectDecisions
	private int selectDecisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Every decision is cleared first, so decisions whose links are gone do not stay
	        // selected.
	        ListIterator L2 = DECISIONS.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Decision C2_DECISIONS = (Decision) L2.next();
	            C2_DECISIONS.set_Selected(new IDVariant(0L).booleanValue());
	        }
	        // Each link is compared with every decision and matches are marked selected; a link
	        // flagged deleted still selects its decision.
	        ListIterator L3 = SURTEMDECLIN.GetLoopCollection().listIterator();
	        while (L3.hasNext()) {
	            SurveyTemplateDecisionLink C3_SURTEMDECLIN = (SurveyTemplateDecisionLink) L3.next();
	            ListIterator L4 = DECISIONS.GetLoopCollection().listIterator();
	            while (L4.hasNext()) {
	                Decision C4_DECISIONS = (Decision) L4.next();
	                if (C3_SURTEMDECLIN.getDECISIONID().equals(C4_DECISIONS.getID(), true)) {
	                    C4_DECISIONS.set_Selected(new IDVariant(-1L).booleanValue());
	                }
	            }
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "selectDecisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_loadDecisions
	private int loadDecisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        
		// Skipped once loaded, so a collection set by initDecisions and any Selected flags chosen
		// by the user are kept.
		if (DECISIONS.Loaded() == false) {
		    LoadCollectionDirect(DECISIONS);
		}
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "loadDecisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_initDecisions
	public int initDecisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Always loads a new collection of Decision rows with an empty filter string and
	        // replaces DECISIONS, discarding any Selected flags set earlier.
	        IDCollection /*of Decision*/v_DECISIONS = new IDCollection();
	        v_DECISIONS.Clear();
	        v_DECISIONS.ClearSort();
	        Decision _doc = new Decision(MainFrm, IMDB);
		    String _sql = null;
	        
	        _sql = "";
	        _doc.LoadCollectionBE(v_DECISIONS, false, 0, _sql);
	        DECISIONS = v_DECISIONS;
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "initDecisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_getTempXmlFilePath
	public static IDVariant getTempXmlFilePath (IDVariant fullPath, IDVariant chosenfilename, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // FILENAMEONLY: String
	        // FULLPATH: String
	        // RESULT: String
	        
	        IDVariant/*String*/v_FILENAMEONLY = null; v_FILENAMEONLY = new IDVariant(chosenfilename);
	        // With a temp path of /tmp/app and the name a.xml, the full form is /tmp/app/a.xml;
	        // when fullPath is false, only a.xml is returned.
	        IDVariant/*String*/v_FULLPATH = null; v_FULLPATH = IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), chosenfilename);
	        IDVariant/*String*/v_RESULT = null; v_RESULT = fullPath.booleanValue()?v_FULLPATH:v_FILENAMEONLY;
	        return(v_RESULT);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "getTempXmlFilePath", _e); // Gestione JAVA dell'errore
	        return(new IDVariant());
	    }
	
	}

	// Surveytemplate_overwriteData
	public int overwriteData (Surveytemplate source)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Scalar values, ID included, are copied first; criteria and questions are then merged
	        // by ID.
	        setPropertiesFromTemplate(this,source,MainFrm,IMDB);
	        // A source criterion with a matching ID updates the existing one; otherwise the source
	        // object itself is flagged inserted and added here, so it then belongs to both
	        // collections.
	        ListIterator L2 = source.RESULTCRITER.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Resultcriteria C2_RESULTCRITER = (Resultcriteria) L2.next();
	            Resultcriteria v_FOUNDRESULT = null;
	            ListIterator L3 = RESULTCRITER.GetLoopCollection().listIterator();
	            while (L3.hasNext()) {
	                Resultcriteria C3_RESULTCRITER = (Resultcriteria) L3.next();
	                if (C3_RESULTCRITER.getID().equals(C2_RESULTCRITER.getID(), true)) {
	                    v_FOUNDRESULT = C3_RESULTCRITER;
	                    break;
	                }
	            }
	            if (v_FOUNDRESULT != null) {
	                setPropertiesFromTemplate(v_FOUNDRESULT,C2_RESULTCRITER,MainFrm,IMDB);
	            }
	            else {
	                C2_RESULTCRITER.set_Inserted(new IDVariant(-1L).booleanValue());
	                RESULTCRITER.Add(C2_RESULTCRITER);
	            }
	        }
	        
	
	        // Criteria here with no ID match in the source are flagged deleted; criteria just
	        // added from the source match and remain.
	        ListIterator L8 = RESULTCRITER.GetLoopCollection().listIterator();
	        while (L8.hasNext()) {
	            Resultcriteria C8_RESULTCRITER = (Resultcriteria) L8.next();
	            IDVariant /* boolean */ v_CURECRHABEIM = new IDVariant(0, 1);
	            ListIterator L9 = source.RESULTCRITER.GetLoopCollection().listIterator();
	            while (L9.hasNext()) {
	                Resultcriteria C9_RESULTCRITER = (Resultcriteria) L9.next();
	                if (C8_RESULTCRITER.getID().equals(C9_RESULTCRITER.getID(), true)) {
	                    v_CURECRHABEIM = new IDVariant(-1L);
	                    break;
	                }
	            }
	            if (v_CURECRHABEIM.booleanValue() == false) {
	                C8_RESULTCRITER.set_Deleted(new IDVariant(-1L).booleanValue());
	            }
	        }
	        // Questions are merged the same way, and for a matched question its possible answers
	        // are merged by ID as well. An unmatched question is added with itself and all its
	        // answers flagged inserted. Unlike criteria, questions and answers missing from the
	        // source are left unchanged.
	        ListIterator L13 = source.QUESTIONS.GetLoopCollection().listIterator();
	        while (L13.hasNext()) {
	            Question C13_QUESTIONS = (Question) L13.next();
	            Question v_FOUNDQUESTIO = null;
	            ListIterator L14 = QUESTIONS.GetLoopCollection().listIterator();
	            while (L14.hasNext()) {
	                Question C14_QUESTIONS = (Question) L14.next();
	                if (C14_QUESTIONS.getID().equals(C13_QUESTIONS.getID(), true)) {
	                    v_FOUNDQUESTIO = C14_QUESTIONS;
	                    break;
	                }
	            }
	            if (v_FOUNDQUESTIO != null) {
	                setPropertiesFromTemplate(v_FOUNDQUESTIO,C13_QUESTIONS,MainFrm,IMDB);
	                ListIterator L18 = C13_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
	                while (L18.hasNext()) {
	                    Possibleanswer C18_POSSIBLEANSW = (Possibleanswer) L18.next();
	                    Possibleanswer v_FOUNPOSSANSW = null;
	                    ListIterator L19 = v_FOUNDQUESTIO.POSSIBLEANSW.GetLoopCollection().listIterator();
	                    while (L19.hasNext()) {
	                        Possibleanswer C19_POSSIBLEANSW = (Possibleanswer) L19.next();
	                        if (C19_POSSIBLEANSW.getID().equals(C18_POSSIBLEANSW.getID(), true)) {
	                            v_FOUNPOSSANSW = C19_POSSIBLEANSW;
	                            break;
	                        }
	                    }
	                    if (v_FOUNPOSSANSW != null) {
	                        setPropertiesFromTemplate(v_FOUNPOSSANSW,C18_POSSIBLEANSW,MainFrm,IMDB);
	                    }
	                    else {
	                        C18_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
	                        v_FOUNDQUESTIO.POSSIBLEANSW.Add(C18_POSSIBLEANSW);
	                    }
	                }
	            }
	            else {
	                C13_QUESTIONS.set_Inserted(new IDVariant(-1L).booleanValue());
	                QUESTIONS.Add(C13_QUESTIONS);
	                ListIterator L25 = C13_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
	                while (L25.hasNext()) {
	                    Possibleanswer C25_POSSIBLEANSW = (Possibleanswer) L25.next();
	                    C25_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
	                }
	            }
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "overwriteData", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_setPropertiesFromTemplate
	private static int setPropertiesFromTemplate (IDDocument destination, IDDocument template, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // IDDS: Object di: DOMDObj
	        // IDX: Integer
	        // IMPORTPROPER: Un-typed Object
	        
	        DOMDObj v_IDDS = null; v_IDDS = destination.GetMD();
	        IDVariant /* int */ v_IDX = new IDVariant(0, 1);
	        // Copies indexes from 1 to the destination's property count through GetPropByIndex and
	        // SetPropByIndex; for a Surveytemplate that is 1 to 31, so ID and the info values are
	        // copied as well.
	        for (v_IDX = new IDVariant(1L); v_IDX.compareTo(new IDVariant(v_IDDS.GetNumProp()), true) <= 0; v_IDX = IDL.Add(v_IDX, new IDVariant(1L))) {
	            IDVariant/*of Un-typed Object*/v_IMPORTPROPER = null; v_IMPORTPROPER = template.GetPropByIndex(v_IDX.intValue());
	            destination.SetPropByIndex(v_IDX.intValue(), v_IMPORTPROPER);
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "setPropertiesFromTemplate", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_getDownloadFileName
	public IDVariant getDownloadFileName ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // FILENAME: String
	        
	        IDVariant/*String*/v_FILENAME = null; v_FILENAME = IDL.FormatMessage(new IDVariant("modelloSondaggio_|1.xml"), getINTERNALNAME());
	        // The pattern's |1 is filled with INTERNALNAME, so "Nuovo modello" gives
	        // modelloSondaggio_Nuovo modello.xml before RemoveBadFileNameChars processes it.
	        v_FILENAME = SH.RemoveBadFileNameChars(v_FILENAME, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
	        return(v_FILENAME);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "getDownloadFileName", _e); // Gestione JAVA dell'errore
	        return(new IDVariant());
	    }
	
	}

	// Surveytemplate_makeInserted
	public int makeInserted ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Marks the template, its questions, their possible answers and the result criteria as
	        // inserted, passing each to QSURVDOCHELP.setTemplateProperty; answers are handled
	        // before their question. Editions, decisions and revisions are left untouched.
	        set_Inserted(new IDVariant(-1L).booleanValue());
	        MainFrm.QSURVDOCHELP.setTemplateProperty(this);
	        ListIterator L2 = QUESTIONS.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Question C2_QUESTIONS = (Question) L2.next();
	            ListIterator L3 = C2_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
	            while (L3.hasNext()) {
	                Possibleanswer C3_POSSIBLEANSW = (Possibleanswer) L3.next();
	                C3_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
	                MainFrm.QSURVDOCHELP.setTemplateProperty(C3_POSSIBLEANSW);
	            }
	            C2_QUESTIONS.set_Inserted(new IDVariant(-1L).booleanValue());
	            MainFrm.QSURVDOCHELP.setTemplateProperty(C2_QUESTIONS);
	        }
	        ListIterator L4 = RESULTCRITER.GetLoopCollection().listIterator();
	        while (L4.hasNext()) {
	            Resultcriteria C4_RESULTCRITER = (Resultcriteria) L4.next();
	            C4_RESULTCRITER.set_Inserted(new IDVariant(-1L).booleanValue());
	            MainFrm.QSURVDOCHELP.setTemplateProperty(C4_RESULTCRITER);
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "makeInserted", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_recomputeResultOfAllSurveys
	public int recomputeResultOfAllSurveys ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        ListIterator L2 = SURVEYEDITIO.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            SurveyEdition C2_SURVEYEDITIO = (SurveyEdition) L2.next();
	            // An edition whose SURVEYS collection is empty has its surveys loaded first, then
	            // every survey recomputes its result; editions must already be in SURVEYEDITIO.
	            if (C2_SURVEYEDITIO.SURVEYS.Count() <= 0) {
	                C2_SURVEYEDITIO.loadSurveys(new IDVariant(0L));
	            }
	            ListIterator L4 = C2_SURVEYEDITIO.SURVEYS.GetLoopCollection().listIterator();
	            while (L4.hasNext()) {
	                Survey C4_SURVEYS = (Survey) L4.next();
	                C4_SURVEYS.computeResult();
	            }
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "recomputeResultOfAllSurveys", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_needToRecomputeAnswers
	public boolean needToRecomputeAnswers ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // True when any question, possible answer or result criterion carries the
	        // askToRecomputeResults tag at -1. The loops never stop early because every tag is
	        // reset to 0 on the way, so a second call returns false until something is tagged
	        // again.
	        IDVariant /* boolean */ v_NEEDTORECRES = new IDVariant(0, 1);
	        ListIterator L2 = QUESTIONS.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Question C2_QUESTIONS = (Question) L2.next();
	            if (C2_QUESTIONS.GetTag(new IDVariant("askToRecomputeResults")).equals(new IDVariant(-1L), true)) {
	                v_NEEDTORECRES = new IDVariant(-1L);
	            }
	            C2_QUESTIONS.SetTag(new IDVariant("askToRecomputeResults"), new IDVariant(0L));
	            ListIterator L4 = C2_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
	            while (L4.hasNext()) {
	                Possibleanswer C4_POSSIBLEANSW = (Possibleanswer) L4.next();
	                if (C4_POSSIBLEANSW.GetTag(new IDVariant("askToRecomputeResults")).equals(new IDVariant(-1L), true)) {
	                    v_NEEDTORECRES = new IDVariant(-1L);
	                }
	                C4_POSSIBLEANSW.SetTag(new IDVariant("askToRecomputeResults"), new IDVariant(0L));
	            }
	        }
	        ListIterator L6 = RESULTCRITER.GetLoopCollection().listIterator();
	        while (L6.hasNext()) {
	            Resultcriteria C6_RESULTCRITER = (Resultcriteria) L6.next();
	            if (C6_RESULTCRITER.GetTag(new IDVariant("askToRecomputeResults")).equals(new IDVariant(-1L), true)) {
	                v_NEEDTORECRES = new IDVariant(-1L);
	            }
	            C6_RESULTCRITER.SetTag(new IDVariant("askToRecomputeResults"), new IDVariant(0L));
	        }
	        return(v_NEEDTORECRES).booleanValue();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "needToRecomputeAnswers", _e); // Gestione JAVA dell'errore
	        return(false);
	    }
	
	}

	// Surveytemplate_loadRevisions
	public int loadRevisions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Always reloads: revisions whose REVISSURVEID matches the ID replace REVISIONS,
	        // including any revision added in memory by newRevision and not yet saved.
	        REVISIONS = new IDCollection();
	        REVISIONS.Clear();
	        IDVariant/*String*/v_IDSURVETEMPL = null; v_IDSURVETEMPL = new IDVariant(getID());
	        IDCollection /*of Revision*/v_COLLREVISION = new IDCollection();
	        v_COLLREVISION.Clear();
	        v_COLLREVISION.ClearSort();
	        Revision _doc = new Revision(MainFrm, IMDB);
		    String _sql = null;
	        
	        _sql = "(REVISSURVEID = " + IDL.CSql(v_IDSURVETEMPL,0, MainFrm.CustomQualibusObject.DBO()) + ")";
	        _doc.LoadCollectionBE(v_COLLREVISION, false, 0, _sql);
	        REVISIONS = v_COLLREVISION;
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "loadRevisions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_newRevision
	public int newRevision ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	        
	        // The new revision is built by Revision.create from this template and is held only in
	        // REVISIONS until that collection is saved.
	        Revision v_NEWREVISION = null; v_NEWREVISION = Revision.create(this, MainFrm, IMDB);
	        REVISIONS.Add(v_NEWREVISION);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "newRevision", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_canBeAnonymous
	public boolean canBeAnonymous ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	        // V_CANBEANONIMO: Boolean
	        
	        IDVariant /* boolean */ v_CANBEANONIMO = null; v_CANBEANONIMO = new IDVariant(SURVEYEDITIO.Count() == 0);
	        // Only editions in memory are counted, so the result is true for a template whose
	        // editions were never loaded; LoadEditions must run first for a meaningful answer.
	        return(v_CANBEANONIMO).booleanValue();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "canBeAnonymous", _e); // Gestione JAVA dell'errore
	        return(false);
	    }
	
	}

	// Surveytemplate_insertDefaultResultCriteria
	public int insertDefaultResultCriteria ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // RCDEFAULTINF: Object di: Resultcriteria
	        // RCDEFAULTSUP: Object di: Resultcriteria
	        
	        Resultcriteria v_RCDEFAULTINF = null; v_RCDEFAULTINF = new Resultcriteria(MainFrm, IMDB);
	        Resultcriteria v_RCDEFAULTSUP = null; v_RCDEFAULTSUP = new Resultcriteria(MainFrm, IMDB);
	
	        // Init runs before the fields are set, so its defaults do not overwrite them.
	        v_RCDEFAULTINF.Init();
	        v_RCDEFAULTSUP.Init();
	
	        v_RCDEFAULTINF.setSURVEYTEMPID(new IDVariant(getID()));
	        v_RCDEFAULTSUP.setSURVEYTEMPID(new IDVariant(getID()));
	        // Two contiguous bands, 0-50 and 51-100, coloured red and green by the first three RGB
	        // arguments, with placeholder description and notes.
	        v_RCDEFAULTINF.setMIN(new IDVariant(0L));
	        v_RCDEFAULTINF.setMAX(new IDVariant(50L));
	        v_RCDEFAULTSUP.setMIN(new IDVariant(51L));
	        v_RCDEFAULTSUP.setMAX(new IDVariant(100L));
	        v_RCDEFAULTINF.setCOLOR(new IDVariant(Glb.RGB(new IDVariant(255L).intValue(), new IDVariant(0L).intValue(), new IDVariant(0L).intValue(), new IDVariant(100L).intValue())));
	        v_RCDEFAULTSUP.setCOLOR(new IDVariant(Glb.RGB(new IDVariant(0L).intValue(), new IDVariant(255L).intValue(), new IDVariant(0L).intValue(), new IDVariant(100L).intValue())));
	        v_RCDEFAULTINF.setDESCRIPTION(new IDVariant("Inserire una descrizione"));
	        v_RCDEFAULTSUP.setDESCRIPTION(new IDVariant("Inserire una descrizione"));
	        v_RCDEFAULTINF.setNOTES(new IDVariant("Default"));
	        v_RCDEFAULTSUP.setNOTES(new IDVariant("Default"));
	        v_RCDEFAULTINF.setTEMPLATE(new IDVariant(0L));
	        v_RCDEFAULTSUP.setTEMPLATE(new IDVariant(0L));
	        RESULTCRITER.Add(v_RCDEFAULTINF);
	        RESULTCRITER.Add(v_RCDEFAULTSUP);
	        // Marking the collection loaded stops loadResultCriteria from reading the database
	        // over these defaults.
	        RESULTCRITER.set_Loaded(new IDVariant(-1L).booleanValue());
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "insertDefaultResultCriteria", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_getSpecificPropertyOriginalValue
	public IDVariant getSpecificPropertyOriginalValue (IDVariant specificProperty)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // VALUSPECPROP: String
	        
	        IDVariant/*String*/v_VALUSPECPROP = new IDVariant(0, 5);
	        // do-while(false) lets a matched branch break out early; an unknown key returns the
	        // variant created above unchanged. ST_EMAIL_CM_BODY maps to EMAILBODY, ST_THANKS_NOTE
	        // to THANKSNOTE and ST_WELCOME_MESSAGE to WELCOMEMESSA, each copied into a new
	        // variant.
	        do {
	            if (specificProperty.equals(new IDVariant("ST_EMAIL_CM_BODY"))) {
	                v_VALUSPECPROP = new IDVariant(getEMAILBODY());
	                break;
	            }
	            if (specificProperty.equals(new IDVariant("ST_THANKS_NOTE"))) {
	                v_VALUSPECPROP = new IDVariant(getTHANKSNOTE());
	                break;
	            }
	            if (specificProperty.equals(new IDVariant("ST_WELCOME_MESSAGE"))) {
	                v_VALUSPECPROP = new IDVariant(getWELCOMEMESSA());
	            }
	            
	        } while(false);
	        return(v_VALUSPECPROP);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "getSpecificPropertyOriginalValue", _e); // Gestione JAVA dell'errore
	        return(new IDVariant());
	    }
	
	}

	// Surveytemplate_create
	public static Surveytemplate create (MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // NEWTEMPLATE: Object di: Surveytemplate
	        
	        Surveytemplate v_NEWTEMPLATE = null; v_NEWTEMPLATE = new Surveytemplate(MainFrm, IMDB);
	        // Init runs right after construction; on failure the error is logged through the
	        // MainFrm argument and null is returned.
	        v_NEWTEMPLATE.Init();
	        return(v_NEWTEMPLATE);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "create", _e); // Gestione JAVA dell'errore
	        return(null);
	    }
	
	}

	// Surveytemplate_deleteAllQuestions
	public int deleteAllQuestions ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // Questions are reloaded first, then each one is flagged deleted and saved at once, so
	        // deletions reach the database one question at a time, apart from the template's own
	        // save.
	        loadQuestions();
	
		for(ListIterator L2 = QUESTIONS.GetLoopCollection().listIterator();L2.hasNext();)
		{
					Question C2_QUESTIONS = (Question) L2.next();
					C2_QUESTIONS.set_Deleted(new IDVariant(-1L).booleanValue());
					C2_QUESTIONS.SaveToDB();
		}
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "deleteAllQuestions", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_computeDeletionOrderRecursively
	public int computeDeletionOrderRecursively (Question currentQuestionToBeDeleted, IDMap /*of IDVariant -> IDVariant*/ questiondeletionOrder)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // The current question's ID is stored under a key equal to the map's size, so keys run
	        // 0, 1, 2 in visiting order. If Q1 links to Q2 and Q2 to Q3, starting from Q1 gives 0
	        // for Q1, 1 for Q2 and 2 for Q3.
	        questiondeletionOrder.set_Value(new IDVariant(questiondeletionOrder.Size()),currentQuestionToBeDeleted.getID());
	        IDMap /*of IDVariant -> IDVariant*/v_LINKEDQUESTI = null; v_LINKEDQUESTI = currentQuestionToBeDeleted.retrievePANextQuestions();
	        if (v_LINKEDQUESTI != null && v_LINKEDQUESTI.Size() > 0) {
	            ListIterator L3 = QUESTIONS.GetLoopCollection().listIterator();
	            while (L3.hasNext()) {
	                Question C3_QUESTIONS = (Question) L3.next();
	                // Only questions of this template that the current one links to, and that are
	                // not flagged deleted, are followed, depth first.
	                if (v_LINKEDQUESTI.ContainsKey(C3_QUESTIONS.getID()) && C3_QUESTIONS.Deleted() != true) {
	                    computeDeletionOrderRecursively(C3_QUESTIONS,questiondeletionOrder);
	                }
	            }
	        }
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "computeDeletionOrderRecursively", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_questionsCanBeSwapped
	public static boolean questionsCanBeSwapped (Question previous, Question next, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // QUESCANBESWA: Boolean
	        
	        IDVariant /* boolean */ v_QUESCANBESWA = new IDVariant(0, 1);
	        IDMap /*of IDVariant -> IDVariant*/v_PREVNEXTQUES = null; v_PREVNEXTQUES = previous.retrievePANextQuestions();
	        // Two questions can be swapped only when next is neither a next-question target of
	        // previous nor among the IDs previous depends on; if either map contains next's ID,
	        // the result is false.
	        IDVariant /* boolean */ v_ISLINTONEXQU = null; v_ISLINTONEXQU = new IDVariant(v_PREVNEXTQUES.ContainsKey(next.getID()));
	        IDMap /*of IDVariant -> IDVariant*/ v_DEPEONQUEINV = null; v_DEPEONQUEINV = previous.retrieveDependsOnInvolvedIDS();
	        IDVariant /* boolean */ v_ISINVINDEPON = null; v_ISINVINDEPON = new IDVariant(v_DEPEONQUEINV.ContainsKey(next.getID()));
	        v_QUESCANBESWA = new IDVariant(v_ISLINTONEXQU.booleanValue() == false && v_ISINVINDEPON.booleanValue() == false);
	        return(v_QUESCANBESWA).booleanValue();
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "questionsCanBeSwapped", _e); // Gestione JAVA dell'errore
	        return(false);
	    }
	
	}

	// Surveytemplate_deleteAllTemplateDecisionLinks
	private int deleteAllTemplateDecisionLinks ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	        SQLObj = new StringBuffer();
	
		// The delete runs directly on the connection and does not go through SURTEMDECLIN, so the
		// in-memory links are not changed.
		SQLObj.append("delete from QSU_TEMPLATE_DECISION_LINKS ");
		SQLObj.append("where (SUTEDELISUID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ") ");
		MainFrm.CustomQualibusObject.DBO().Execute(SQLObj);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "deleteAllTemplateDecisionLinks", _e); // Gestione JAVA dell'errore
	        ReturnStatus = -1;
	    }
	
	    // Restituzione stato finale
	    return(ReturnStatus);
	
	}

	// Surveytemplate_getFirstActiveQuestion
	public Question getFirstActiveQuestion ()
	{
	
	    // [Dichiarazione Variabili] 
	    StringBuffer SQLObj = new StringBuffer(); // Oggetto SQL
	    int TransCount = 0; // Num. di recoridons cambiati (al commit del database)
	    int ReturnStatus = 0; // Status da ritornare
	
	    try { // Attiva error trapping
	
	        TransCount = 0; // Transaction count 
	
	        // FIRSACTIQUES: Object di: Question
	        
	        Question v_FIRSACTIQUES = null; v_FIRSACTIQUES = null;
	        // Follows the current order of QUESTIONS, which is sequence then text after
	        // loadQuestions; returns null when no question is active or none are loaded.
	        ListIterator L2 = QUESTIONS.GetLoopCollection().listIterator();
	        while (L2.hasNext()) {
	            Question C2_QUESTIONS = (Question) L2.next();
	            if (C2_QUESTIONS.getACTIVE().booleanValue()) {
	                v_FIRSACTIQUES = C2_QUESTIONS;
	                return(v_FIRSACTIQUES);
	            }
	        }
	        return(v_FIRSACTIQUES);
	
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("Surveytemplate", "getFirstActiveQuestion", _e); // Gestione JAVA dell'errore
	        return(null);
	    }
	
	}

	// Surveytemplate_OnInit
	public void    OnInit() {
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// The document helper hook runs before the template's own starting values, so the
			// values set below override whatever it sets for the same properties.
			if (MainFrm.DocHelper != null) {
				MainFrm.DocHelper.OnInit(this);
			}
			setACTIVE(new IDVariant(-1L));
			setANONYMOUS(new IDVariant(0L));
			setALLEVAFOEASU(new IDVariant(0L));
			setTITLE(new IDVariant("Nuovo Modello"));
			setTEMPLATE(new IDVariant(0L));
			setWELCOMEMESSA(new IDVariant("Benvenuto"));
			setTHANKSNOTE(new IDVariant("Grazie"));
			setEMAILBODY(new IDVariant("Sondaggio completato"));
			// Type 1 is the first entry of the TYPE domain and the interface starts as
			// single_page; OnEndTrans switches it if the type later becomes 4.
			setTYPE(new IDVariant(1L));
			setINTERNALNAME(new IDVariant("Nuovo modello"));
			setTYPEOFINTERF(new IDVariant("single_page"));
			setSENENDSUREMA(new IDVariant(0L));
			// New templates start with the two default result bands, both kiosk switches on,
			// intervals filled by initializeKioskTimeIntervals when not positive, one in-memory
			// revision and a newly loaded decision list.
			insertDefaultResultCriteria();
			setKIOSENABREST(new IDVariant(-1L));
			setKIOENAIDLDET(new IDVariant(-1L));
			initializeKioskTimeIntervals();
			newRevision();
			initDecisions();

		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnInit", te);
		}

	}

	// Surveytemplate_OnGetNamedPropertyDefinition
	public void    OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// Both named properties receive the same DataType code as TITLE and the other text
			// properties.
			if (PropertyName.equals(new IDVariant("CREATION_DETAILS"), true) || PropertyName.equals(new IDVariant("CHANGE_DETAILS"), true)) {
				PropertyDefinition.DataType = new IDVariant(5L).intValue();
			}

		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetNamedPropertyDefinition", te);
		}

	}

	// Surveytemplate_OnGetNamedPropertyValue
	public void    OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
	{
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			
			// The helper runs first; for CREATION_DETAILS its result may then be replaced or
			// appended to below.
			if (MainFrm.DocHelper != null) {
				MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
			}
			do {				
				if (PropertyName.equals(new IDVariant("CREATION_DETAILS"))) {
					// With creator U and modifier M, the value becomes Creato da U il, then the
					// date, then e modificato da M il and the date, with dates formatted
					// dd/mm/yyyy hh:nn and names trimmed. An empty creator skips the first part,
					// and the modifier part is then appended to whatever PropertyValue held.
					// CHANGE_DETAILS gets no value in this method.
					if (getCREATEDBY().compareTo(new IDVariant(""), true) != 0) {						
						IDVariant v_CREADATEFORM = null;
						v_CREADATEFORM = IDL.Format(getCREADATETIMESURCREDATTIM(), new IDVariant("dd/mm/yyyy hh:nn"), MainFrm);
						PropertyValue.set(IDL.FormatMessage(new IDVariant("Creato da |1 il |2"), IDL.Trim(getCREATEDBY(), true, true), v_CREADATEFORM));
					}

					if (getLASTMODIFIBY().compareTo(new IDVariant(""), true) != 0) {						
						IDVariant v_LASEDIDATFOR = null;
						v_LASEDIDATFOR = IDL.Format(getLASMODDATTIM(), new IDVariant("dd/mm/yyyy hh:nn"), MainFrm);
						PropertyValue.set(IDL.Add(PropertyValue, IDL.FormatMessage(new IDVariant(" e modificato da |1 il |2"), IDL.Trim(getLASTMODIFIBY(),true, true), v_LASEDIDATFOR)));						
					}
				}

				
			} while(false);
			
		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetNamedPropertyValue", te);
		}

	}

	// Surveytemplate_OnGetName
	public void    OnGetName(IDVariant Name, IDVariant NameType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame)
	{
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// IDL.Find gives a position above 0 when found; only a name containing both the
			// Modelli: label and a span tag is replaced, by a fixed icon-and-label string.
			if (IDL.Find(Name, new IDVariant("Modelli: ")).compareTo(new IDVariant(0L), true) > 0 && IDL.Find(Name, new IDVariant("<span")).compareTo(new IDVariant(0L), true) > 0) {
				Name.set(new IDVariant("{{icon-fa-list-alt}} Modelli"));
			}

		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetName", te);
		}

	}

	// Surveytemplate_OnChangingProperty
	public void    OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel)
	{
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			
			// Only the welcome message is watched; its value at the time of the change is passed
			// to DTTObj. Cancel is never set, so no change is refused here.
			if (PropertyIndex.equals(new IDVariant(SURVEYTEMPLA_WELCOMEMESSA), true)) {
				MainFrm.DTTObj.Add(getWELCOMEMESSA().stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
			}

		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnChangingProperty", te);
		}

	}

	// Surveytemplate_OnEndTransaction
	public void    OnEndTrans() {
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// I modelli di tipo kiosk usano l'interfaccia a pagine multiple, sono anonimi
			// e hanno intervalli di inattivita'/ripartenza non negativi

			if (getTYPE().equals(new IDVariant(4L), true)) {
				// Kiosk type 4 forces the multiple-page interface at every transaction end, not
				// only when the type changes.
				setTYPEOFINTERF(new IDVariant("multiple_pages"));
			}

			// When the type has just become kiosk, the template is made anonymous and non-positive
			// intervals are replaced, so restart -5 becomes 10; this runs before the clamps below.
			if (WasModified(SURVEYTEMPLA_TYPE) && getTYPE().equals(new IDVariant(4L), true)) {
				setANONYMOUS(new IDVariant(-1L));
				initializeKioskTimeIntervals();
			}
			// A changed negative interval is raised only to 0; OnValidate then reports values
			// below 10 when the matching kiosk feature is on.
			if (WasModified(SURVEYTEMPLA_KIOSIDLEINTE) && getKIOSIDLEINTE().compareTo(new IDVariant(0L), true) < 0) {
				setKIOSIDLEINTE(new IDVariant(0L));
			}
			if (WasModified(SURVEYTEMPLA_KIOSRESTINTE) && getKIOSRESTINTE().compareTo(new IDVariant(0L), true) < 0) {
				setKIOSRESTINTE(new IDVariant(0L));
			}
			// A kiosk template cannot be made non-anonymous: any change to ANONYMOUS is
			// overwritten with -1.
			if (WasModified(SURVEYTEMPLA_ANONYMOUS) && getTYPE().equals(new IDVariant(4L), true)) {
				setANONYMOUS(new IDVariant(-1L));
			}
		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnEndTransaction", te);
		}

	}

	// Surveytemplate_OnValidate
	public void    OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip)
	{
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// KIOSK SPECIFIC VALIDATIONS
			if (getTYPE().equals(new IDVariant(4L), true)) {

				// The UI labels of the two kiosk switches are read from the metadata, so the error
				// messages name the fields as the user sees them.
				IDVariant v_KIENIDDEUINA = new IDVariant(0, 5);
				IDVariant v_KIOENAREUINA = new IDVariant(0, 5);
				DOMDObj v_IDDS = null;
				v_IDDS = GetMD();
				IDVariant v_IDX = null;
				v_IDX = new IDVariant(SURVEYTEMPLA_KIOENAIDLDET);
				DOMDProp v_IDPD = null;
				v_IDPD = v_IDDS.GetProp(v_IDX.intValue());

				v_KIENIDDEUINA = new IDVariant(v_IDPD.UIName);

				v_IDX = new IDVariant(SURVEYTEMPLA_KIOSENABREST);
				v_IDPD = v_IDDS.GetProp(v_IDX.intValue());

				v_KIOENAREUINA = new IDVariant(v_IDPD.UIName);

				// With idle detection on, the idle interval must be at least 10 and restart must
				// be enabled. With restart on, the restart interval must be at least 10, so 10
				// itself passes; idle 5 with detection on puts an error on KIOSIDLEINTE.
				if (getKIOENAIDLDET().booleanValue()) {
					// Check N.1. Intervallo di tempo prima di mettere in pausa
					if (getKIOSIDLEINTE().compareTo(new IDVariant(10L), true) < 0) {
						IDVariant v_ERRORMESSAGE = null;
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve valere almeno 10 secondi, se si abilita <em>|1</em>"), v_KIENIDDEUINA);
						SetPropError(new IDVariant(SURVEYTEMPLA_KIOSIDLEINTE).intValue(), v_ERRORMESSAGE.stringValue());
					}

					// Check N.2. il riavvio automatico deve essere abilitato
					if (!getKIOSENABREST().booleanValue()) {
						IDVariant v_ERRORMESSAGE = null;
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve essere settato, se si abilita anche <em>|1</em>"), v_KIENIDDEUINA);
						SetPropError(new IDVariant(SURVEYTEMPLA_KIOSENABREST).intValue(), v_ERRORMESSAGE.stringValue());
					}
				}
				// Check N.3. Intervallo di ripartenza
				if (getKIOSENABREST().booleanValue() && getKIOSRESTINTE().compareTo(new IDVariant(10L), true) < 0) {
					IDVariant v_ERRORMESSAGE = null;
					v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve essere maggiore di 10 secondi, se si abilita <em>|1</em>"), v_KIOENAREUINA);
					SetPropError(new IDVariant(SURVEYTEMPLA_KIOSRESTINTE).intValue(), v_ERRORMESSAGE.stringValue());
				}
			}

			// Every question is validated; a result of 0 puts an error naming the question's
			// sequence on the QUESTIONS property, whose index is looked up by name through
			// GetPropertyIndex.
			ListIterator L8 = QUESTIONS.GetLoopCollection().listIterator();
			while (L8.hasNext()) {
				Question C8_QUESTIONS = (Question) L8.next();
				IDVariant v_QUESTIVALIDA = null;
				v_QUESTIVALIDA = new IDVariant(C8_QUESTIONS.Validate());

				// Indico l'errore alla property collection QUESTIONS se la sotto-coll contiene questions NON VALIDE
				if (v_QUESTIVALIDA.equals(new IDVariant(0L), true)) {
					IDVariant v_ERRORMESSAGE = null;
					v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("La domanda |1 non è corretta"), C8_QUESTIONS.getSEQUENCE());
					SetPropError(new IDVariant(GetPropertyIndex(new IDVariant("QUESTIONS").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(),
							new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue())).intValue(), v_ERRORMESSAGE.stringValue());
				}

			}

		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnValidate", te);
		}

	}

	// Surveytemplate_BeforeSave
	public void    BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// In fase 0, se il modello e' cancellato, elimina tutta la struttura collegata
			if (Phase.equals(new IDVariant(0L), true) && Deleted()) {
				// Deleting a template in phase 0 flags its revisions deleted, deletes and saves
				// every question at once, and removes all decision link rows by SQL, all before
				// the template row itself is removed.
				ListIterator L3 = REVISIONS.GetLoopCollection().listIterator();
				while (L3.hasNext()) {
					Revision C3_REVISIONS = (Revision) L3.next();
					C3_REVISIONS.set_Deleted(new IDVariant(-1L).booleanValue());
				}
				deleteAllQuestions();
				deleteAllTemplateDecisionLinks();
			}

			if (Phase.equals(new IDVariant(0L), true) && !Deleted()) {
				
				// For a template that is kept, each selected decision gets a link only if the
				// database holds none yet; for a deselected decision, its in-memory link is
				// flagged deleted.
				ListIterator L5 = DECISIONS.GetLoopCollection().listIterator();
				while (L5.hasNext()) {
					Decision C5_DECISIONS = (Decision) L5.next();
					if (new IDVariant(C5_DECISIONS.Selected()).equals(new IDVariant(-1L), true)) {

						// Controllo se la riga nella tabella QSU_TEMPLATE_DECISION_LINKS esiste già
						IDVariant v_VCOUNT = new IDVariant(0, 1);
						SQLObj = new StringBuffer();
						SQLObj.append("select ");
						SQLObj.append("  COUNT(*) as COUNT1 ");
						SQLObj.append("from ");
						SQLObj.append("  QSU_TEMPLATE_DECISION_LINKS A ");
						SQLObj.append("where (A.SUTEDELIDEID = " + IDL.CSql(C5_DECISIONS.getID(),0, MainFrm.CustomQualibusObject.DBO()) + ") ");
						SQLObj.append("and   (A.SUTEDELISUID = " + IDL.CSql(getID(),0, MainFrm.CustomQualibusObject.DBO()) + ") ");
						// v_VCOUNT keeps its initial 0 unless a value is read from the row set,
						// and the row set is closed before the count is tested.
						IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQLObj);
						if (!QV.EOF()) {
							QV.MoveNext();
						}
						if (!QV.EOF()) {
							v_VCOUNT = QV.Get("COUNT1",1);
						}
						QV.Close();			

						// se la riga nella tabella QSU_TEMPLATE_DECISION_LINKS non esiste allora la inserisco
						if (v_VCOUNT.equals(new IDVariant(0L), true)) {
							SurveyTemplateDecisionLink v_STDL = null;
							// The new link is only added to SURTEMDECLIN here; it reaches the
							// database when that collection is saved.
							v_STDL = SurveyTemplateDecisionLink.create(C5_DECISIONS,this, MainFrm, IMDB);
							SURTEMDECLIN.Add(v_STDL);
						}
					}
					else {
						// Cicclo la proprietà collection SURTEMDECLIN e compilo lo status Deleted
						ListIterator L9 = SURTEMDECLIN.GetLoopCollection().listIterator();
						while (L9.hasNext()) {
							SurveyTemplateDecisionLink C9_SURTEMDECLIN = (SurveyTemplateDecisionLink) L9.next();
							if (C9_SURTEMDECLIN.getDECISIONID().equals(C5_DECISIONS.getID(), true)) {
								C9_SURTEMDECLIN.set_Deleted(new IDVariant(-1L).booleanValue());
							}
						}
					}
				}
			}

		} catch (Exception te) {
			// Unlike the other hooks, errors are rethrown as a RuntimeException with the original
			// as its cause instead of being logged, so they propagate to whoever started the save.
			throw(new RuntimeException("BeforeSave - " + te.getMessage(), te));
		}

	}

	// Surveytemplate_OnDuplicate
	public void    OnDuplicate(IDDocument SourceDocument)
	{
		StringBuffer SQLObj = new StringBuffer();
		int TransCount = 0;

		try {

			// After the helper has run, decisions are reloaded as new objects, so the copy starts
			// with no decision selected.
			if (MainFrm.DocHelper != null) {
				MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
			}

			initDecisions();

		} catch (Exception te) {
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnDuplicate", te);
		}

	}

}
