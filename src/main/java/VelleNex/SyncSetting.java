/*
 * Represents one row of the QSU_SYNC_SETTINGS table (ID, server mode, sync server URL and last
 * sync time) as a framework document whose metadata is built once and shared by every instance. An
 * instance must be bound to a MyWebEntryPoint through the constructor or SetMainFrm before it can
 * reach the database, doc helper or error object. getObject loads the single row keyed "UNIQUE",
 * or creates and saves it with defaults when the table is empty. initializeSyncService pushes the
 * stored URL and mode into the entry point's sync object and timer, and performSync runs an upload
 * and then records the time.
 */
package VelleNex;

import com.progamma.IDCachedRowSet;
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

/**
 * Property values live in aVars, indexed by the SYNCSETTING_* constants, and are read and written
 * only through GetPropDirect and ChangePropDirect.
 */
public class SyncSetting extends IDDocument {

	/**
	 * Set on the first bind and never replaced afterwards, even when a later SetMainFrm passes a
	 * different frame.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives a non-null database object with a larger DBSize than
	 * the current one.
	 */
	private IMDBObj IMDB;
	/**
	 * While null, CreateSyncSetting constructs this class directly; once set through SetClassName,
	 * the factory creates the named class instead.
	 */
	private static String ClassName = null;
	/**
	 * Property indices are 1-based and match the indices passed to MDO.SetProp in
	 * GetDOMD_SyncSetting.
	 */
	public static int SYNCSETTING_ID = 1;
	public static int SYNCSETTING_SERVERMODE = 2;
	public static int SYNCSETTING_SYNCSERVEURL = 3;
	public static int SYNCSETTING_LASTSYNCEDON = 4;
	/**
	 * Together with BASE_VARS this sizes aVars: 4 + 0 = 4 slots.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Built lazily by the synchronized GetDOMD_SyncSetting, so every instance shares the same
	 * metadata object.
	 */
	private static DOMDObj MDOSyncSetting;

	public IDVariant getID() {
		return (IDVariant) (GetPropDirect(SYNCSETTING_ID));
	}

	public void setID(IDVariant NewValue) {
		ChangePropDirect(SYNCSETTING_ID, NewValue, false);
	}

	public IDVariant getSERVERMODE() {
		return (IDVariant) (GetPropDirect(SYNCSETTING_SERVERMODE));
	}

	public void setSERVERMODE(IDVariant NewValue) {
		ChangePropDirect(SYNCSETTING_SERVERMODE, NewValue, false);
	}

	public IDVariant getSYNCSERVEURL() {
		return (IDVariant) (GetPropDirect(SYNCSETTING_SYNCSERVEURL));
	}

	public void setSYNCSERVEURL(IDVariant NewValue) {
		ChangePropDirect(SYNCSETTING_SYNCSERVEURL, NewValue, false);
	}

	public IDVariant getLASTSYNCEDON() {
		return (IDVariant) (GetPropDirect(SYNCSETTING_LASTSYNCEDON));
	}

	public void setLASTSYNCEDON(IDVariant NewValue) {
		ChangePropDirect(SYNCSETTING_LASTSYNCEDON, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	};

	public SyncSetting() {
	}

	public SyncSetting(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Example: with a current DBSize of 10, a new object of size 12 counts as changed and one
		// of size 8 does not; a null imdb never counts.
		boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj) imdb)
				.DBSize() > IMDB.DBSize())));
		if ((MainFrm == null) || IMDBChanged) {
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// aVars is allocated and MyMDOInit.Initialize is run only on the first bind, so later
			// rebinds keep the existing property values.
			if (aVars == null) {
				aVars = new IDVariant[SyncSetting.MAX_VARS
						+ SyncSetting.BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// The metadata declares zero collections via SetNumColl(0), so this loop does no work
			// unless InitMetadata adds some.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// Called last so the base class sees MainFrm, IMDB and aVars already in place.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		return (MainFrm != null) ? MainFrm.DocHelper : null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
	}

	public java.util.LinkedList GetModifiedList() {
		return (MainFrm != null) ? MainFrm.DOModifiedList : null;
	}

	public java.util.HashMap GetSchemaCache() {
		return (MainFrm != null) ? MainFrm.SchemaCache : null;
	}

	// Falls back to the default connection when the application object is not available
	public IDConnection GetDBObj(boolean Open) {
		try {
			// Open chooses DBO() over GetDB(); any exception, including one from an unbound
			// MainFrm, falls through to the base connection.
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	public static synchronized DOMDObj GetDOMD_SyncSetting() {

		// The method holds the class lock, so only the first caller builds the metadata and all
		// later callers get the same object.
		if (MDOSyncSetting != null)
			return MDOSyncSetting;

		MDOSyncSetting = new DOMDObj();
		DOMDObj MDO = MDOSyncSetting;
		MDO.ObjTag = "SyncSetting";
		MDO.ObjGUID = "DCDB8B88-E4F1-4B40-8367-B8D68C19101A";
		MDO.UIName = "Sync Settings";
		MDO.Services = 0;
		MDO.BaseProps = 0;
		MDO.BaseOtherProps = 0;
		MDO.BaseColls = 0;

		MDO.DBCode = "QSU_SYNC_SETTINGS";
		MDO.DBSchema = "..";
		MDO.SequenceCode = "QSU_SYNC_SETTINGS_$F";
		MDO.DBType = 256;

		// Registers a primary-key query on SYNCSETTINGID, the database column of property 1.
		MDO.AddQuery("9BFF880D-CE83-46C0-8EC7-95400F2D4800", "SyncSettings_PK",
				"select 1 from QSU_SYNC_SETTINGS where SYNCSETTINGID=~~ID~~",
				"~~!ID~~=~~ID~~", 1);

		// Four properties, matching MAX_VARS and the SYNCSETTING_* indices.
		MDO.SetNumProp(4);
		MDO.SetNumOtherProp(0);

		DOMDProp MDP;
		MDP = new DOMDProp();
		MDO.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.GUID = "5DDA75B7-F0C8-4B64-B8D3-F951808AC18D";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "SYNCSETTINGID";
		// ID is both the primary key and non-nullable; getObject always sets it to "UNIQUE".
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDO.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "SERVERMODE";
		MDP.Name = "ServerMode";
		MDP.UIName = "Server Mode";
		MDP.GUID = "22549DE8-F230-4ED7-B138-6369407B5A6D";
		MDP.Visible = true;
		// SERVERMODE may only take the listed quoted values.
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "SYNCSETTINSERVERMODE";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDO.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "SYNCSERVEURL";
		MDP.Name = "SyncServerUrl";
		MDP.UIName = "Sync Server Url";
		MDP.GUID = "B263E5B4-911C-48F9-8CBE-9C5C1DD1F1A9";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 150;
		MDP.vScale = 0;
		MDP.DBCode = "SYNCSETTISYNCSERVURL";
		MDP = new DOMDProp();
		MDO.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "LASTSYNCEDON";
		MDP.Name = "LastSyncedOn";
		MDP.UIName = "Last Synced On";
		MDP.GUID = "7716F13C-3784-46E7-A124-9C096CF93016";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 16;
		MDP.vScale = 0;
		MDP.DBCode = "SYNCSETTILASTSYNCEON";

		MDO.SetNumColl(0);

		return MDO;
	} // GetDOMD_SyncSetting

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_SyncSetting();
		// Each call re-runs InitMetadata with this document's main frame on the shared metadata
		// object.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return (md);
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Failures are logged to stderr and return null instead of propagating.
			return MyMDOInit.GetMetaData(ClassName);
		}

		catch (Exception e) {
			System.err
					.println("[SyncSetting.GetMD] Exception while computing MetaData: "
							+ e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// If neither MyMDOInit nor MainFrm yields a document, d.SetMainFrm throws, and the
			// catch returns null.
			if ((d == null) && (MainFrm != null))
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err
					.println("[SyncSetting.CreateDocument] Exception while creating document: "
							+ e);
			return null;
		}
	}

	// Attribute -> InitDefaults
	public void InitDefaults() {

		super.InitDefaults();
	} // InitDefaults

	// Attribute -> Init
	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	} // Init

	// Attribute -> SetPropByIndex
	public void SetPropByIndex(int Idx, IDVariant NewValue) {

		// static var property: ID
		if (Idx == SyncSetting.SYNCSETTING_ID)
			setID(NewValue);

		// property: SERVERMODE
		else if (Idx == SyncSetting.SYNCSETTING_SERVERMODE)
			setSERVERMODE(NewValue);

		// property: SYNCSERVEURL
		else if (Idx == SyncSetting.SYNCSETTING_SYNCSERVEURL)
			setSYNCSERVEURL(NewValue);

		// property: LASTSYNCEDON
		else if (Idx == SyncSetting.SYNCSETTING_LASTSYNCEDON)
			setLASTSYNCEDON(NewValue);

		else
			super.SetPropByIndex(Idx, NewValue);
	} // SetPropByIndex

	// Attribute -> GetOtherPropByIndex
	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	} // GetOtherPropByIndex

	// Attribute -> SetOtherPropByIndex
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	} // SetOtherPropByIndex

	// Attribute -> GetCollByIndex
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	} // GetCollByIndex

	// Attribute -> GetMasterQuery
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
			java.util.LinkedList ColAssignment) {

	} // GetMasterQuery

	// Attribute -> GetValueSource
	public void GetValueSource(IDVariant SQLStmt,
			java.util.LinkedList ColAssignment, IDCollection Coll,
			IDDocument DummyDoc) {

		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();

		// Assemble SQL Code
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {

				SQL.append(SqlText[i]);

				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
							new IDVariant(2L),
							AddWC);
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
	} // GetValueSource

	// Attribute -> InternalValidate
	public void InternalValidate(int Reason, IDVariant bError) {

		// valid if $SELF.ID Is Null Or $SELF.ID = "UNIQUE"
		if ((!(IDL.IsNull((IDVariant) getID()))) && (!(getID().equals(
				new IDVariant("UNIQUE"), true)))) {
			bError.set(IDVariant.TRUE);
			SetPropError(SYNCSETTING_ID, "Sync Setting ID == \"UNIQUE\"");
		}

		MDOInit.InternalValidate(this, Reason, bError);
	} // InternalValidate

	// Attribute -> GetDBExpr
	public String GetDBExpr(int PropIdx) {
		// Every property index falls to the default, so no property has a database expression.
		switch (PropIdx) {
			default :
				return "";
		}
	} // GetDBExpr

	public static SyncSetting CreateSyncSetting() {
		return CreateSyncSetting(null, null);
	}

	public static SyncSetting CreateSyncSetting(Object mainfrm, Object imdb) {
		return CreateSyncSetting(mainfrm, imdb, null);
	}

	public static SyncSetting CreateSyncSetting(Object mainfrm, Object imdb,
			Object mainfrmCF) {
		SyncSetting newobj = null;
		// With no ClassName configured, the frame and database arguments are cast and passed
		// straight to the constructor.
		if (SyncSetting.ClassName == null)
			newobj = new SyncSetting((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else {
			// mainfrmCF is used only when mainfrm is null; if both are null the factory returns
			// null.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm)
						.GetApplication();
				// Example: "Pkg.Sub.MySetting" gives namespace "Pkg.Sub", whose component creates
				// "MySetting"; a name with no dot is created by the application itself.
				if (SyncSetting.ClassName.lastIndexOf('.') == -1)
					newobj = (SyncSetting) app
							.CreateDocument(SyncSetting.ClassName);
				else {
					String CompNameSpace = SyncSetting.ClassName.substring(0,
							SyncSetting.ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (SyncSetting) cmp
								.CreateDocument(SyncSetting.ClassName
										.substring(SyncSetting.ClassName
												.lastIndexOf('.') + 1));
					else {
						// A missing component leaves newobj null and logs the failure together
						// with the configured ClassName.
						app
								.getDTTObj()
								.AddMsg(1, "", 191,
										"CreateSyncSetting",
										"Can't find component " + CompNameSpace +
										" while handling SyncSetting class factory");
						app.getDTTObj().AddParameter("", "", "ClassName",
								SyncSetting.ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public static synchronized void SetClassName(String cn) {
		SyncSetting.ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_SyncSetting();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The metadata is shared across instances and threads, so the property object is locked
		// while its Concept is written.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}

	}

	// Attribute -> Show
	public WebForm Show(int OpenAs) {

		DOMDObj MD = GetMD();

		// OnShow may replace the form name; an empty result opens no form and returns null.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint) this.GetMainFrm(),
					(IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs,
					this);
		}
		return null;
	} // Show

	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof SyncSetting);
	}

	public static String GetClassName(boolean FullName) {
		// Example: with FullName false and a packaged class, "VelleNex.SyncSetting" loses its
		// package and the dot, leaving "SyncSetting".
		return (FullName)
				? SyncSetting.class.getName()
				: (Glb.ClassWithPackage(SyncSetting.class))
				? SyncSetting.class.getName().substring(SyncSetting.class.getPackage().getName()
						.length() + 1)
				: SyncSetting.class.getName();
	}

	public void OnDuplicate(IDDocument SourceDocument) {
		// Assumes the document is bound; only the helper may be null.
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
		}
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName,
			IDVariant PropertyValue) {
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName,
					PropertyValue);
		}
	}

	public static SyncSetting getObject(MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {

		// Return Value
		SyncSetting ReturnValue;

		// Variable Declarations
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		// begin procedure
		try {
			// init
			TransCount = 0;
			IDVariant v_VCOUNT = new IDVariant(0, 1);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  COUNT(*) as COUNT1 ");
			SQL.append("from ");
			SQL.append("  QSU_SYNC_SETTINGS A ");
			// Counts the existing rows to decide between creating the row and loading it.
			IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			if (!QV.EOF())
				QV.MoveNext();
			if (!QV.EOF())
				v_VCOUNT = QV.Get("COUNT1", 1);
			QV.Close();
			SyncSetting v_SS = null;
			v_SS = new SyncSetting(MainFrm, IMDB);
			// The key is set before either branch, so SaveToDB writes the row "UNIQUE" and
			// LoadFromDB reads it.
			v_SS.setID(new IDVariant("UNIQUE"));
			// An empty table gets a new row initialised with defaults; any other count loads the
			// existing row.
			if (v_VCOUNT.equals(new IDVariant(0L), true)) {
				// Impostazioni di default
				v_SS.Init();
				v_SS.SaveToDB();
			}
			else {
				v_SS.LoadFromDB();
			}

			// return v_SS
			ReturnValue = v_SS;
			// return using ReturnValue
			return (ReturnValue);
		}

		// globalerror
		catch (Exception _e) {
			// Errors are reported through ErrObj, and callers receive null instead of a document.
			MainFrm.ErrObj.ProcError("SyncSetting", "getObject", _e);
			return null;
		}

	} // getObject

	public static int performSync(MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {

		// Variable Declarations
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		// begin procedure
		try {
			// init
			TransCount = 0;
			IDVariant B = null;
			// SyncToServer receives the boolean value of a zero IDVariant; if it throws, no time
			// is stamped and nothing is saved.
			B = new IDVariant(MainFrm.SyncObject
					.SyncToServer((new IDVariant(0L)).booleanValue()));
			// The sync time is set only after SyncToServer returns, and then persisted with
			// SaveToDB.
			MainFrm.MainFrm.SYNCSETTING.setLASTSYNCEDON(IDL.Now());
			MainFrm.SYNCSETTING.SaveToDB((new IDVariant(0L)).intValue());
			return 0;
		}

		// globalerror
		catch (Exception _e) {
			// Returns -1 on any exception and 0 on success.
			MainFrm.ErrObj.ProcError("SyncSetting", "performSync", _e);
			return -1;
		}

	} // performSync

	public static int initializeSyncService(MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {

		// Variable Declarations
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		// begin procedure
		try {
			// init
			TransCount = 0;
			// The URL is copied into the sync object before the session flags are reset.
			MainFrm.SyncObject.ServerURL = MainFrm.MainFrm.SYNCSETTING
					.getSYNCSERVEURL().stringValue();
			MainFrm.SyncObject.ResetSessionFlags();
			// In server mode the TIM_SYNCFROMTEMP timer gets the boolean value of 0 and flag 1 is
			// reset; otherwise the timer gets the value of -1 and flag 2 is reset.
			if (MainFrm.MainFrm.SYNCSETTING.getSERVERMODE().booleanValue()) {
				MainFrm.TimerObj.set_Enabled(MyGlb.TIM_SYNCFROMTEMP,
						(new IDVariant(0L)).booleanValue());
				MainFrm.SyncObject.ResetSessionFlag((new IDVariant(1L)).intValue());
			}
			else {
				MainFrm.TimerObj.set_Enabled(MyGlb.TIM_SYNCFROMTEMP,
						(new IDVariant(-1L)).booleanValue());
				MainFrm.SyncObject.ResetSessionFlag((new IDVariant(2L)).intValue());
			}
			return 0;
		}

		// globalerror
		catch (Exception _e) {
			// As in performSync, 0 means success and -1 means an exception was reported.
			MainFrm.ErrObj.ProcError("SyncSetting", "initializeSyncService", _e);
			return -1;
		}

	} // initializeSyncService

	// event -> Init
	public void OnInit() {

		// Variable Declarations
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		// begin procedure
		try {
			// init
			TransCount = 0;
			// The doc helper hook runs first, so the defaults below override any value it sets for
			// these two properties.
			if (MainFrm.DocHelper != null) {
				MainFrm.DocHelper.OnInit(this);
			}

			// New settings start with server mode 0 and the default server URL.
			this.setSERVERMODE(new IDVariant(0L));
			this.setSYNCSERVEURL(new IDVariant(
					"https://sync-server.example/QsurveyBase/Qsurvey.htm"));
		}

		// globalerror
		catch (Exception _e) {
			// Exceptions are reported through ErrObj and not rethrown.
			MainFrm.ErrObj.ProcError("SyncSetting", "OnInit", _e);
		}

	} // OnInit

}
