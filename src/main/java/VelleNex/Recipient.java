/*
 * Represents one survey recipient as a framework document with six properties: ID, type, Qualibus
 * identifier, description, company description and email. It builds its property metadata once and
 * shares it across instances. It binds each instance to a web entry point and in-memory database,
 * and offers class-factory creation. Callers normally obtain an instance through create or
 * createFromDistributionList, which set type and Qualibus id. They then call
 * loadAdditionalProperties, which queries the Qualibus database through MainFrm to fill
 * description, company and email.
 */
package VelleNex;

import QappCore.RigaListaDistribuzione;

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

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Every property is stored through GetPropDirect/ChangePropDirect by its numeric index, so a new
 * property needs a constant, getter/setter, a SetPropByIndex branch and a DOMDProp entry, all with
 * the same index.
 */
public class Recipient extends com.progamma.doc.IDDocument {
	/**
	 * Entry point bound on the first SetMainFrm call and never replaced afterwards; the event
	 * handlers and loadAdditionalProperties dereference it, so they require it to be set.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database object; SetMainFrm may replace it with a larger one.
	 */
	private IMDBObj IMDB;

	// Static Attributes
	private static String ClassName = null;

	// Property Identifiers
	public static int RECIPIENT_ID = 1;

	/**
	 * Indexes 1 to 6 match the Index values given to the DOMDProp entries in GetDOMD_Recipient and
	 * the size MAX_VARS.
	 */
	public static int RECIPIENT_TYPE = 2;

	public static int RECIPIENT_QUALIBUSID = 3;

	public static int RECIPIENT_DESCRIPTION = 4;

	public static int RECIPIENT_COMPANDESCRI = 5;

	public static int RECIPIENT_EMAIL = 6;

	// Properties Management
	public IDVariant getID() {
		return GetPropDirect(RECIPIENT_ID);
	}

	public void setID(IDVariant NewValue) {
		ChangePropDirect(RECIPIENT_ID, NewValue, false);
	}

	public IDVariant getTYPE() {
		return GetPropDirect(RECIPIENT_TYPE);
	}

	public void setTYPE(IDVariant NewValue) {
		ChangePropDirect(RECIPIENT_TYPE, NewValue, false);
	}

	public IDVariant getQUALIBUSID() {
		return GetPropDirect(RECIPIENT_QUALIBUSID);
	}

	public void setQUALIBUSID(IDVariant NewValue) {
		ChangePropDirect(RECIPIENT_QUALIBUSID, NewValue, false);
	}

	public IDVariant getDESCRIPTION() {
		return GetPropDirect(RECIPIENT_DESCRIPTION);
	}

	public void setDESCRIPTION(IDVariant NewValue) {
		ChangePropDirect(RECIPIENT_DESCRIPTION, NewValue, false);
	}

	public IDVariant getCOMPANDESCRI() {
		return GetPropDirect(RECIPIENT_COMPANDESCRI);
	}

	public void setCOMPANDESCRI(IDVariant NewValue) {
		ChangePropDirect(RECIPIENT_COMPANDESCRI, NewValue, false);
	}

	public IDVariant getEMAIL() {
		return GetPropDirect(RECIPIENT_EMAIL);
	}

	public void setEMAIL(IDVariant NewValue) {
		ChangePropDirect(RECIPIENT_EMAIL, NewValue, false);
	}

	// RuntimeObjects Management
	public static void ImdbInit(com.progamma.IMDBObj IMDB) {
	}

	public Recipient() {
	}

	/**
	 * With a null entry point nothing is bound and the value array stays unallocated until
	 * SetMainFrm is called.
	 */
	public Recipient(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) {
			SetMainFrm(w, imdb);
		}
	}

	/**
	 * Size of the value array allocated in SetMainFrm: MAX_VARS + BASE_VARS gives 6 + 0 = 6 slots,
	 * one per property.
	 */
	public static int MAX_VARS = 6;

	public static int BASE_VARS = 0;

	public static int BASE_COLLS = 0;

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A new database object is only taken when none is held yet or the new one reports a
		// larger DBSize. For example, the current size is 3: a size-5 object replaces it, and a
		// size-2 object is ignored.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		// Rebinding runs on the first call or when the database object changes; otherwise the call
		// does nothing.
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			IMDB = (IMDBObj) imdb;
			// The value array is allocated and MyMDOInit.Initialize runs only once per instance,
			// even if SetMainFrm runs again with a larger database.
			if (aVars == null) {
				// First Initialize
				aVars = new IDVariant[Recipient.MAX_VARS + Recipient.BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// trasmetto il puntatore agli oggetti figli
			DOMDObj MD = GetMD();
			// Collections are indexed from 1 to GetNumColl, and each receives the same entry point
			// and database object as this document.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The superclass is told last, after the fields, value array and collections are in
			// place.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		if (MainFrm != null) {
			return MainFrm.DocHelper;
		} else {
			return null;
		}
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null) {
			return MainFrm.DOModifiedList;
		} else {
			return null;
		}
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null) {
			return MainFrm.SchemaCache;
		} else {
			return null;
		}
	}

	public IDConnection GetDBObj(boolean Open) {
		try {
			// Open selects DBO(), otherwise GetDB() is used. If MainFrm or its custom object is
			// null, the resulting exception drops through to the superclass connection.
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	// MetaData Management
	private static DOMDObj MDORecipient;

	/**
	 * Builds the metadata lazily on the first call and caches it in a static field. Because the
	 * method is synchronized, concurrent first callers cannot build two copies, and all instances
	 * share the one object.
	 */
	public static synchronized com.progamma.doc.DOMDObj GetDOMD_Recipient() {
		if (MDORecipient != null) {
			return MDORecipient;
		}
		MDORecipient = new DOMDObj();
		MDORecipient.ObjTag = "Recipient";
		MDORecipient.ObjGUID = "9089D739-3794-429D-AA8E-71E81841A4AF";
		MDORecipient.UIName = "Recipient";
		MDORecipient.Services = 1;
		MDORecipient.BaseProps = 0;
		MDORecipient.BaseOtherProps = 0;
		MDORecipient.BaseColls = 0;
		MDORecipient.DBCode = "QSU_RECIPIENTS";
		MDORecipient.DBSchema = "..";
		MDORecipient.SequenceCode = "QSU_RECIPIENTS_$F";
		MDORecipient.DBType = 256;
		MDORecipient.AddQuery("EB587154-7D05-4E56-87D5-1A4F7B3AFDBD", "Recipients_PK", "select 1 from QSU_RECIPIENTS where RECIPIENTID=~~ID~~", "", 1);
		// Six properties and no collections. Each SetProp slot number must equal the MDP.Index set
		// right after it.
		MDORecipient.SetNumProp(6);
		MDORecipient.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = new DOMDProp();
		MDORecipient.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of Survey Templates";
		MDP.GUID = "12372582-9FED-438C-AF89-95D34FEC507A";
		MDP.Visible = true;
		MDP.Concept = "DO_ID";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "RECIPIENTID";
		// ID is the only property marked as primary key, and DocIDIdx below points at index 1,
		// making it the document identifier.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDORecipient.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "TYPE";
		MDP.Name = "Type";
		MDP.UIName = "Type";
		MDP.GUID = "DEE6AE91-11F3-45BB-9007-D9D0A51DBFF9";
		MDP.Visible = true;
		MDP.Domain = "\"Employee\",\"Employee\",\"Contact\",\"Contact\",\"Cittadino\",\"Cittadino\"";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "RECIPIENTYPE";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDORecipient.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "QUALIBUSID";
		MDP.Name = "QualibusID";
		MDP.UIName = "Qualibus ID";
		MDP.GUID = "CEB508F0-430B-42D0-AA04-8060B655D2A3";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "RECIPQUALIID";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDORecipient.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "DESCRIPTION";
		MDP.Name = "Description";
		MDP.UIName = "Description";
		MDP.GUID = "9EF0EAC2-FF2F-4422-B74A-643077F285EF";
		MDP.DataType = 5;
		MDP.MaxLength = 100;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDORecipient.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "COMPANDESCRI";
		MDP.Name = "CompanyDescription";
		MDP.UIName = "Company Description";
		MDP.GUID = "B1F86549-9ACC-4408-B43D-8168FCB5C5F1";
		MDP.DataType = 5;
		MDP.MaxLength = 100;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDORecipient.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "EMAIL";
		MDP.Name = "Email";
		MDP.UIName = "Email";
		MDP.GUID = "A8772BFB-8A5A-4F6F-A084-E44CDFF1B019";
		MDP.DataType = 5;
		MDP.MaxLength = 100;
		MDP.vScale = 0;
		MDORecipient.SetNumColl(0);
		// Index 1 is the ID property declared above.
		MDORecipient.DocIDIdx = 1;
		return MDORecipient;
	}

	public DOMDObj GetMD() {
		com.progamma.doc.DOMDObj md = GetDOMD_Recipient();
		// The shared static metadata is passed to IOTConnector.InitMetadata with the current entry
		// point on every call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public com.progamma.doc.DOMDObj GetMD(String ClassName) {
		try {
			// Any exception from the metadata lookup is printed to standard error and turned into
			// a null result.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Recipient.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public com.progamma.doc.IDDocument CreateDocument(String ClassName) {
		try {
			// Looks first in MyMDOInit, then in the entry point. The new document is bound to the
			// same entry point and database as this one. Any exception is logged and yields null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[Recipient.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	// LifeCycle Methods
	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs on this instance.
	 */
	public void Init() throws Exception {
		InitDefaults();
		com.progamma.doc.MDOInit.Init(this);
	}

	// Internal Property management
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Dispatches by the index constants; unknown indexes go to the superclass.
		if (Idx == Recipient.RECIPIENT_ID) {
			setID(NewValue);
		} else if (Idx == Recipient.RECIPIENT_TYPE) {
			setTYPE(NewValue);
		} else if (Idx == Recipient.RECIPIENT_QUALIBUSID) {
			setQUALIBUSID(NewValue);
		} else if (Idx == Recipient.RECIPIENT_DESCRIPTION) {
			setDESCRIPTION(NewValue);
		} else if (Idx == Recipient.RECIPIENT_COMPANDESCRI) {
			setCOMPANDESCRI(NewValue);
		} else if (Idx == Recipient.RECIPIENT_EMAIL) {
			setEMAIL(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, com.progamma.IDVariant MasterTableAlias, java.util.LinkedList ColAssignment) {
	}

	// getValueSource se si volessero usare le query master=detail
	public void GetValueSource(com.progamma.IDVariant SQLStmt, java.util.LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc) {
		// SqlText is filled only by GetMasterQuery, and here it is newly allocated. Its first slot
		// therefore decides whether the superclass builds the statement instead.
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				// Slot 2 is where the extra where-condition from OnSQLQuery is appended. It adds "
				// where " if that slot is empty, otherwise " and ".
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0) {
							SQL.append(" where ");
						} else {
							SQL.append(" and ");
						}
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

	public String GetDBExpr(int PropIdx) {
		String SQL = "";
		return SQL;
	}

	public static Recipient CreateRecipient() {
		return CreateRecipient(null, null);
	}

	public static Recipient CreateRecipient(Object mainfrm, Object imdb) {
		return CreateRecipient(mainfrm, imdb, null);
	}

	/**
	 * Class factory. With no class name registered, a plain instance is built. A name without a
	 * dot is created by the application. A dotted name such as "Comp.Recipient" splits at the last
	 * dot into namespace "Comp" and class "Recipient", created by that component. With neither
	 * mainfrm nor mainfrmCF, or an unknown component, the result is null.
	 */
	public static Recipient CreateRecipient(Object mainfrm, Object imdb, Object mainfrmCF) {
		Recipient newobj = null;
		if (Recipient.ClassName == null) {
			newobj = new Recipient((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {
			if (mainfrm == null) {
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null) {
				com.progamma.IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (Recipient) app.CreateDocument(Recipient.ClassName);
				} else {
					String CompNameSpace = Recipient.ClassName.substring(0, Recipient.ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (Recipient) cmp.CreateDocument(Recipient.ClassName.substring(Recipient.ClassName.lastIndexOf('.') + 1));
					} else {
						// A missing component is reported as a message plus a ClassName parameter
						// on the application's DTT object, and newobj stays null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateRecipient", "Can't find component " + CompNameSpace + " while handling Recipient class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", Recipient.ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public synchronized static void SetClassName(String cn) {
		Recipient.ClassName = cn;
	}

	/**
	 * Changes the concept on the shared static metadata, so the change is seen by every instance,
	 * not just one. Locking on the property object keeps concurrent writers to that property
	 * apart.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_Recipient();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	// UI Related Methods
	public com.progamma.is.WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// OnShow may change the form name in this variant. An empty name after the event means no
		// form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint) GetMainFrm(), (com.progamma.IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else {
			return null;
		}
	}

	// Methods
	static public boolean IsMyInstance(Object obj) {
		return obj instanceof Recipient;
	}

	public static String GetClassName(boolean FullName) {
		// FullName true gives "VelleNex.Recipient". Otherwise, when Glb.ClassWithPackage is true,
		// the package prefix plus its dot (8 + 1 = 9 characters) is cut off, giving "Recipient".
		return FullName ? Recipient.class.getName() : Glb.ClassWithPackage(Recipient.class) ? Recipient.class.getName().substring(Recipient.class.getPackage().getName().length() + 1) : Recipient.class.getName();
	}

	// Base Event Implementation
	public void OnInit() {
		// These event handlers forward to the shared DocHelper when one exists. They require
		// MainFrm to be bound.
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnInit(this);
		}
	}

	public void OnDuplicate(com.progamma.doc.IDDocument SourceDocument) {
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
		}
	}

	public void OnGetNamedPropertyValue(com.progamma.IDVariant PropertyName, com.progamma.IDVariant PropertyValue) {
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
		}
	}

	// ADDON
	/**
	 * loadAdditionalProperties
	 * 
	 * Return: -1 = Failed 0 = Success
	 */
	public int loadAdditionalProperties() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			IDVariant v_DESCRIPTION = new IDVariant(0, 5);
			IDVariant v_COMPANDESCRI = new IDVariant(0, 5);
			IDVariant v_EMAIL = new IDVariant(0, 5);
			// The single default branch always runs; it only groups the type-specific lookups.
			switch (1) {
			default: {
				// The type string selects the table: Employee reads PER_ANAGRAFICA, Contact reads
				// GCF_CONTATTI then GCF_ANAGRAFICA, and Cittadino reads CIT_ANAGRAFICA. Any other
				// type runs no query. All three properties are then set to their empty initial
				// values.
				if (getTYPE().equals(new IDVariant("Employee"))) {
					IDVariant v_VCOGNOME = new IDVariant(0, 5);
					IDVariant v_VNOME = new IDVariant(0, 5);
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COGNOME as EMPLOYCOGNOM, ");
					SQL.append("  A.NOME as EMPLOYEENOME, ");
					SQL.append("  A.E_MAIL as EMPLOYEEMAIL ");
					SQL.append("from ");
					SQL.append("  PER_ANAGRAFICA A ");
					// QUALIBUSID is embedded in the where clause through IDL.CSql with the
					// Qualibus connection.
					SQL.append("where (A.ID_DIPENDENTE = " + IDL.CSql(getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
					IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
					// Advances once if the set is not at its end. Fields are read only if it is
					// still not at its end, so no match leaves the empty defaults in place.
					if (!QV.EOF()) {
						QV.MoveNext();
					}
					if (!QV.EOF()) {
						v_VCOGNOME = QV.Get("EMPLOYCOGNOM", 5);
						v_VNOME = QV.Get("EMPLOYEENOME", 5);
						v_EMAIL = QV.Get("EMPLOYEEMAIL", 5);
					}
					QV.Close();
					// "|1 |2" fills the placeholders in order, so the surname comes first and the
					// name second, for example "Surname Name".
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2"), v_VCOGNOME, v_VNOME);

					// Company description for employees comes from the first row of
					// TAB_PARAMETRI_1, with no filter, and is the same for every employee.
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.DESCR_DITTA_1 as TABPARDESDI1 ");
					SQL.append("from ");
					SQL.append("  TAB_PARAMETRI_1 A ");
					QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
					if (!QV.EOF()) {
						QV.MoveNext();
					}
					if (!QV.EOF()) {
						v_COMPANDESCRI = QV.Get("TABPARDESDI1", 5);
					}
					QV.Close();
				} else

				if (getTYPE().equals(new IDVariant("Contact"))) {
					IDVariant v_VCOGNOME = new IDVariant(0, 5);
					IDVariant v_VNOME = new IDVariant(0, 5);
					IDVariant v_VRUOLO = new IDVariant(0, 5);
					// The account id is read from the contact row. It becomes the key for the
					// company lookup below and stays at its initial value if the contact is not
					// found.
					IDVariant v_VIDCONTO = new IDVariant(0, 1);
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COGNOME as GCFCONTACOGN, ");
					SQL.append("  A.NOME as GCFCONTANOME, ");
					SQL.append("  A.RUOLO as GCFCONTARUOL, ");
					SQL.append("  A.ID_CONTO as GCFCONTIDCON, ");
					SQL.append("  A.E_MAIL as GCFCONTEMAIL ");
					SQL.append("from ");
					SQL.append("  GCF_CONTATTI A ");
					SQL.append("where (A.ID_CONTATTO = " + IDL.CSql(getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
					IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
					if (!QV.EOF()) {
						QV.MoveNext();
					}
					if (!QV.EOF()) {
						v_VCOGNOME = QV.Get("GCFCONTACOGN", 5);
						v_VNOME = QV.Get("GCFCONTANOME", 5);
						v_VRUOLO = QV.Get("GCFCONTARUOL", 5);
						v_VIDCONTO = QV.Get("GCFCONTIDCON", 1);
						v_EMAIL = QV.Get("GCFCONTEMAIL", 5);
					}
					QV.Close();
					// For example, surname, name and role become "Surname Name (Role)".
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2 (|3)"), v_VCOGNOME, v_VNOME, v_VRUOLO);

					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.RAGIONE_SOCIALE as GCFANARAGSOC ");
					SQL.append("from ");
					SQL.append("  GCF_ANAGRAFICA A ");
					SQL.append("where (A.ID_CONTO = " + IDL.CSql(v_VIDCONTO, 1, MainFrm.QualibusDBObject.DBO()) + ") ");
					QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
					if (!QV.EOF()) {
						QV.MoveNext();
					}
					if (!QV.EOF()) {
						v_COMPANDESCRI = QV.Get("GCFANARAGSOC", 5);
					}
					QV.Close();

				} else

				if (getTYPE().equals(new IDVariant("Cittadino"))) {
					// No company lookup is made for this type, so COMPANDESCRI is set to its empty
					// initial value.
					IDVariant v_VCOGNOME = new IDVariant(0, 5);
					IDVariant v_VNOME = new IDVariant(0, 5);
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COGNOME as CITANAGRCOGN, ");
					SQL.append("  A.NOME as CITANAGRNOME, ");
					SQL.append("  A.E_MAIL as CITANAGEMAIL ");
					SQL.append("from ");
					SQL.append("  CIT_ANAGRAFICA A ");
					SQL.append("where (A.ID_CITTADINO = " + IDL.CSql(getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
					IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
					if (!QV.EOF()) {
						QV.MoveNext();
					}
					if (!QV.EOF()) {
						v_VCOGNOME = QV.Get("CITANAGRCOGN", 5);
						v_VNOME = QV.Get("CITANAGRNOME", 5);
						v_EMAIL = QV.Get("CITANAGEMAIL", 5);
					}
					QV.Close();
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2"), v_VCOGNOME, v_VNOME);
				}

				// Written for every type, so a reload overwrites earlier values even when no row
				// was found.
				setDESCRIPTION(new IDVariant(v_DESCRIPTION));

				setCOMPANDESCRI(new IDVariant(v_COMPANDESCRI));

				setEMAIL(new IDVariant(v_EMAIL));

			}
			}
		} catch (Exception _e) {
			// Any query or access failure is reported through MainFrm.ErrObj and yields -1;
			// properties set before the failure keep their new values.
			MainFrm.ErrObj.ProcError("Recipient", "loadAdditionalProperties", _e);
			return -1;
		}
		return 0;
	}

	/**
	 * createFromDistributionList
	 * 
	 * @RigaListaDistribuzione rigaLista
	 * @MyWebEntryPoint MainFrm
	 * @IMDBObj IMDB
	 * 
	 * Return: null = Failed The new created Recipient object = Success
	 */
	public static Recipient createFromDistributionList(RigaListaDistribuzione rigaLista, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			IDVariant v_QUALIBUSID = null;
			// A positive employee id makes an Employee recipient keyed by that id. Otherwise it is
			// a Contact keyed by the contact id. For example, employee id 42 gives Employee/42,
			// and employee id 0 with contact id 7 gives Contact/7.
			v_QUALIBUSID = rigaLista.getIDDIPENDENTE().compareTo(new IDVariant(0L), true) > 0 ? rigaLista.getIDDIPENDENTE() : rigaLista.getIDCONTATTO();
			IDVariant v_TYPE = null;
			v_TYPE = rigaLista.getIDDIPENDENTE().compareTo(new IDVariant(0L), true) > 0 ? new IDVariant("Employee") : new IDVariant("Contact");
			Recipient R = null;
			R = create(v_TYPE, v_QUALIBUSID, MainFrm, IMDB);
			return R;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Recipient", "createFromDistributionList", _e);
			return null;
		}
	}

	/**
	 * create
	 * 
	 * @IDVariant recipientType
	 * @IDVariant qualibusID
	 * @MyWebEntryPoint MainFrm
	 * @IMDBObj IMDB
	 * 
	 * Return: null = Failed The new created Recipient object = Success
	 */
	public static Recipient create(IDVariant recipientType, IDVariant qualibusID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			Recipient R = null;
			// Binds to the given entry point and database first, so the value array exists before
			// Init and the setters run.
			R = new Recipient(MainFrm, IMDB);

			R.Init();

			// Type and Qualibus id are written after Init, so they are the last values set.
			// Description, company and email stay unfilled until loadAdditionalProperties is
			// called.
			R.setTYPE(new IDVariant(recipientType));

			R.setQUALIBUSID(new IDVariant(qualibusID));

			return R;
		} catch (Exception _e) {
			// Failures are logged through MainFrm.ErrObj and produce null instead of a partly
			// built recipient.
			MainFrm.ErrObj.ProcError("Recipient", "create", _e);
			return null;
		}
	}

}
