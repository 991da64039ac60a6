/*
 * Defines a database-backed document for one translated string: an ID, a language code, the
 * original string's ID, the translated text and an optional specific property. Static metadata,
 * built once, maps these five properties to the QSU_TRANSLATION columns. The getters and setters
 * read and write the inherited variable slots by index. Attaching the document to an application
 * frame and in-memory database through SetMainFrm allocates its slots and hooks it into the
 * frame's shared helpers, caches and connection. New instances come from CreateTranslation, which
 * can redirect to another class through SetClassName, or from create, which also fills in language
 * and original string ID.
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

public class Translation extends IDDocument 
{
	// This reference is for the main frame
	//      application object.
	//
	private MyWebEntryPoint MainFrm = null;
	/**
	 * In-memory database handed to SetMainFrm; it is replaced only by one that reports a larger
	 * DBSize.
	 */
	private IMDBObj IMDB = null;
	
	//
	// ClassName is a static attribute
	//
	private static String ClassName = null;
	
	//
	// ENUM for properties, collections and base indexes
	//
	public static int TRANSLATION_ID = 1;
	public static int TRANSLATION_LANGUAGE = 2;
	public static int TRANSLATION_ORIGISTRINID = 3;
	public static int TRANSLATION_TRANSLATION1 = 4;
	public static int TRANSLATION_SPECIFPROPER = 5;
	/**
	 * Size of the aVars array that SetMainFrm allocates, added to BASE_VARS; it must match the
	 * highest property index, which is 5.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
	//
	// Class DOMDObj reference
	//
	private static DOMDObj MDOTranslation = null;
	
	//
	//Property: ID
	//Description: primary key of Survey Templates
	//@return A IDVariant value
	//@see #setID
	//
	public IDVariant getID()
	{ 
		return GetPropDirect(TRANSLATION_ID) ;
	}
	
	//
	//Property: ID
	//Description: primary key of Survey Templates
	//@param NewValue The IDVariant value to set
	//@see #getID
	//
	public void setID(IDVariant NewValue)
	{ 
		ChangePropDirect(TRANSLATION_ID, NewValue, false) ;
	}
	
	//
	//Property: LANGUAGE
	//Description: Language
	//@return A IDVariant value
	//@see #setLANGUAGE
	//
	public IDVariant getLANGUAGE()
	{ 
		return GetPropDirect(TRANSLATION_LANGUAGE) ;
	}
	
	//
	//Property: LANGUAGE
	//Description: Language
	//@param NewValue The IDVariant value to set
	//@see #getLANGUAGE
	//
	public void setLANGUAGE(IDVariant NewValue)
	{ 
		ChangePropDirect(TRANSLATION_LANGUAGE, NewValue, false) ;
	}
	
	//
	//Property: ORIGISTRINID
	//Description: Original String ID
	//@return A IDVariant value
	//@see #setORIGISTRINID
	//
	public IDVariant getORIGISTRINID()
	{ 
		return GetPropDirect(TRANSLATION_ORIGISTRINID) ;
	}
	
	//
	//Property: ORIGISTRINID
	//Description: Original String ID
	//@param NewValue The IDVariant value to set
	//@see #getORIGISTRINID
	//
	public void setORIGISTRINID(IDVariant NewValue)
	{ 
		ChangePropDirect(TRANSLATION_ORIGISTRINID, NewValue, false) ;
	}
	
	//
	//Property: TRANSLATION1
	//Description: Translation
	//@return A IDVariant value
	//@see #setTRANSLATION1
	//
	public IDVariant getTRANSLATION1()
	{ 
		return GetPropDirect(TRANSLATION_TRANSLATION1) ;
	}
	
	//
	//Property: TRANSLATION1
	//Description: Translation
	//@param NewValue The IDVariant value to set
	//@see #getTRANSLATION1
	//
	public void setTRANSLATION1(IDVariant NewValue)
	{ 
		ChangePropDirect(TRANSLATION_TRANSLATION1, NewValue, false) ;
	}

	//
	//Property: SPECIFPROPER
	//The specific property of original string ID
	//@return A IDVariant value
	//@see #setSPECIFPROPER
	//
	public IDVariant getSPECIFPROPER()
	{ 
		return GetPropDirect(TRANSLATION_SPECIFPROPER) ;
	}
	
	//
	//Property: SPECIFPROPER
	//The specific property of original string ID
	//@param NewValue The IDVariant value to set
	//@see #getSPECIFPROPER
	//
	public void setSPECIFPROPER(IDVariant NewValue)
	{ 
		ChangePropDirect(TRANSLATION_SPECIFPROPER, NewValue, false) ;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
	
	public Translation()
	{
		super();
	}
	
	public Translation(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		// A null frame leaves the document unattached, with aVars still unallocated until
		// SetMainFrm runs.
		if (w != null) SetMainFrm(w, imdb);
	}
	
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// A new imdb counts as a change when none is stored yet or when it is larger. For example,
		// a stored DBSize of 3 and a new one of 5 trigger the update, while a new one of 2 is
		// ignored once a frame is set.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged) {
			
			if (MainFrm == null) {
				// The frame is kept from the first call, so later calls can only swap the
				// in-memory database.
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj) imdb;
			// Slots are allocated and initialised only once, so reattaching never wipes property
			// values that are already set.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			IDCollection c;
			// Each collection is pointed at the same frame and database as the document, before
			// the ancestor is updated.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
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
	
	// Uses the custom connection object, falling back to the default one on failure
	public IDConnection GetDBObj(boolean Open)
	{
		try {
			// Any exception, including a null MainFrm or a missing custom object, drops through to
			// the ancestor's connection.
			return (Open? MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB());
		} catch(java.lang.Exception e) {
		}
		return super.GetDBObj(Open) ;
	}
	
	public static synchronized DOMDObj GetDOMD_Translation()
	{
		//
		// Check if DOMDObj has been instantiated
		//
		if (MDOTranslation != null)
			return MDOTranslation; 
		
		DOMDProp MDP = null;
		
		MDOTranslation = new DOMDObj();
		
		MDOTranslation.ObjTag = "Translation";
		MDOTranslation.ObjGUID = "1A595BD6-7B44-49B0-B272-823987AE1594";
		MDOTranslation.UIName = "Translation";  
		MDOTranslation.Services = 1;
		MDOTranslation.BaseProps = 0;
		MDOTranslation.BaseOtherProps = 0;
		MDOTranslation.BaseColls = 0;
		MDOTranslation.DBCode = "QSU_TRANSLATION";
		MDOTranslation.DBSchema = "..";
		MDOTranslation.SequenceCode = "QSU_TRANSLATION_$F";
		MDOTranslation.DBType = 256;
		
		// The ~~ID~~ placeholder in this primary-key check query is filled with the document's ID
		// property.
		MDOTranslation.AddQuery("4F461F98-768E-4092-B991-572DCA4C2C8E", "Translation_PK", "select 1 from QSU_TRANSLATION where TRANSLATIOID=~~ID~~", "", 1);
		
		//
		// Properties create and initialization
		//
		MDOTranslation.SetNumProp(5); //Inizializzo il numero delle proprieta'
		MDOTranslation.SetNumOtherProp(0); //Numero degli Other Properties
		
		//Proprieta 1: ID
		MDP = new DOMDProp();
		// Each property is registered under the same index as its TRANSLATION_ constant, which is
		// how the getters and SetPropByIndex find it.
		MDOTranslation.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of Survey Templates";
		MDP.GUID = "04C11E48-DFE5-42D2-8694-6E72816DFD4A";
		MDP.Visible = true;
		MDP.Concept = "DO_ID";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "TRANSLATIOID";
		MDP.PK = true;
		MDP.Nullable = false;
		
		//Proprieta 2: LANGUAGE
		MDP = new DOMDProp();
		MDOTranslation.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "LANGUAGE";
		MDP.Name = "Language";
		MDP.UIName = "Language";
		MDP.Description = "Language";
		MDP.GUID = "10004AFF-19E6-4D6B-8A3E-C07C8EB93C95";
		MDP.Visible = true;
		MDP.Domain = "\"English\",\"ENG\",\"Italian\",\"ITA\",\"Spanish\",\"SPA\",\"German\",\"GER\",\"French\",\"FRA\"";
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "TRANSLLANGUA";
		MDP.Nullable = false;
		
		//Proprieta 3: OriginalStringID
		MDP = new DOMDProp();
		MDOTranslation.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "ORIGISTRINID";
		MDP.Name = "OriginalStringID";
		MDP.UIName = "Original String ID";
		MDP.Description = "Original String ID";
		MDP.GUID = "8B4886B4-3CA4-4DFB-9065-51E10EDD0275";
		MDP.Visible = true;
		MDP.Concept = "DO_ID";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "TRANORISTRID";
		MDP.Nullable = false;
		
		//Proprieta 4: TRANSLATION1
		MDP = new DOMDProp();
		MDOTranslation.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "TRANSLATION1";
		MDP.Name = "Translation";
		MDP.UIName = "Translation";
		MDP.Description = "Translation";
		MDP.GUID = "96F3CC17-AA85-4197-9119-1827E255BBB0";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 100000;
		MDP.vScale = 0;
		MDP.DBCode = "TRANSLATION1";
		
		//Proprieta 5: SpecificProperty
		//The specific property of original string ID
		MDP = new DOMDProp();
		MDOTranslation.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "SPECIFPROPER";
		MDP.Name = "SpecificProperty";
		MDP.UIName = "Specific Property";
		MDP.GUID = "ABE5DD9C-0480-443F-BC54-9AD78754F782";
		MDP.Visible = true;
		MDP.Domain = "\"Survey Template Welcome Message\",\"ST_WELCOME_MESSAGE\",\"Survey Template Thanks Note\",\"ST_THANKS_NOTE\",\"Survey Template Email Custom Body\",\"ST_EMAIL_CM_BODY\",\"ConfigurationRedirectAddress\",\"CF_REDIRECT_ADDRESS\"";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "TRANSPECPROP";
		
		//
		// Collections create and initialization
		//
		MDOTranslation.SetNumColl(0);
		
		// Marks property 1, ID, as the field that identifies the document.
		MDOTranslation.DocIDIdx = 1;
		
		
		return MDOTranslation;
	}
	
	public com.progamma.doc.DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_Translation();
		
		// Called on every request, so the metadata is re-initialised against the current frame
		// even though the object itself is cached.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		
		return md;
	}
	
	public com.progamma.doc.DOMDObj GetMD(String ClassName)
	{
		try {
			// On failure the error goes to standard error and null is returned, so callers must
			// check for null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (java.lang.Exception ex) {
			System.err.println("[Translation.GetMD] Exception while computing MetaData: " + ex);
			return null;
		}
	}
	
	public com.progamma.doc.IDDocument CreateDocument(String ClassName)
	{
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// The frame is asked only when the local factory returns nothing. If both fail, or the
			// frame is null, the following call throws and null is returned.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (java.lang.Exception ex) {
			System.err.println("[Translation.CreateDocument] Exception while creating document: " + ex);
			return null;
		}
	}
	
	public void InitDefaults()
	{
		//
		// First call ancestor InitDefaults
		//      property
		//
		super.InitDefaults();
	}
	
	public void Init() throws Exception
	{
		//
		// Calls Document Initialization
		//
		// Initialize the object
		//
		InitDefaults();
		
		//
		// Finally, let PDM initialize its own internals
		//
		MDOInit.Init(this);
	}
	
	//((ID Properties))
	
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Indexes 1 to 5 go to the typed setters; any other index goes to the ancestor.
		if (Idx == TRANSLATION_ID)
			setID(NewValue);
		else if (Idx == TRANSLATION_LANGUAGE)
			setLANGUAGE(NewValue);
		else if (Idx == TRANSLATION_ORIGISTRINID)
			setORIGISTRINID(NewValue);
		else if (Idx == TRANSLATION_TRANSLATION1)
			setTRANSLATION1(NewValue);
		else if (Idx == TRANSLATION_SPECIFPROPER)
			setSPECIFPROPER(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}
	
	//((Other ID Properties))
	
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
	
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	
	public com.progamma.doc.IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	
	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc)
	{
		int i;
		String[] SqlText = new String[6];
		
		// The array is freshly allocated and filled by nothing here, so element 0 is null and the
		// ancestor builds the statement.
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		}
		else
		{
			StringBuffer SQL = new StringBuffer();
			
			for (i = 0; i < 6; i++)
			{
				if (SqlText[i] != null)
				{
					SQL.append(SqlText[i]);
					// After the third segment is appended, DummyDoc's OnSQLQuery hook may return
					// an extra condition. It is joined with " where " if that segment is empty,
					// and otherwise with " and ".
					if (i == 2)
					{
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length() > 0)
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
	}
	
	public void InternalValidate(int Reason, IDVariant bError)
	{
		//
		// Calls Document Internal Validation
		//
		
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		// The empty string means no property is computed from a database expression.
		return "";
	}
	
	public static Translation CreateTranslation()
	{
		return CreateTranslation(null, null);  
	}
	
	public static Translation CreateTranslation(Object mainfrm, Object imdb)
	{
		return CreateTranslation(mainfrm, imdb, null);
	}
	
	public static Translation CreateTranslation(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Translation newobj = null;
		// With no redirect class set, a plain Translation is built and attached directly.
		if (ClassName == null)
		{
			newobj = new Translation((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		}
		else
		{
			// The third argument is used only when no main frame is given; with neither, null is
			// returned.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				String CompNameSpace;
				WebEntryPoint cmp;
				// A name without a dot is created by the application itself. Otherwise the part
				// before the last dot names a component and the rest names the class, so
				// "A.B.Translation" asks component "A.B" for "Translation". The created document
				// must be a Translation or the cast fails.
				if (ClassName.lastIndexOf('.') == -1)
				{
					newobj = (Translation)app.CreateDocument(ClassName); 
				}
				else if ((cmp = app.GetCompFromNameSpace(CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.')))) != null)
				{
					newobj = (Translation) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
				}
				else
				{
					// When the component is missing, no object is built: the message and class
					// name are logged and null is returned.
					app.getDTTObj().AddMsg(1, "", 191, "CreateTranslation", "Can't find component " + CompNameSpace + " while handling Translation class factory");
					app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
				}
			}
		}
		return newobj;
	}
	
	public static synchronized void SetClassName(String cn)
	{
		// Affects every later CreateTranslation call in the process, since ClassName is static.
		Translation.ClassName = cn;
	}
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Translation();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Changes the shared static metadata, so the new concept applies to all instances; locking
		// the property object keeps writers to it in step.
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}
	
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty result means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else
		{
			return null;
		}
	}
	
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof Translation;
	}
	
	public static String GetClassName(boolean FullName)
	{
		// For a short name, the package prefix and the following dot are removed when
		// Glb.ClassWithPackage is true. For example, VelleNex.Translation becomes
		// Translation.
		return FullName?((String)Translation.class.getName()):(Glb.ClassWithPackage(Translation.class)?(((String)Translation.class.getName().substring(Translation.class.getPackage().getName().length() + 1))):((String)Translation.class.getName()));
	}
	
	public void OnDuplicate(IDDocument SourceDocument)
	{
		// Requires MainFrm to be set, since it is dereferenced before the helper check.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
	}
	
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
	{
		// Like OnDuplicate, needs an attached frame; the helper fills PropertyValue for the given
		// name.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
	}
	
	public static Translation create(IDVariant originalStringID, IDVariant language, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;
		try{ 
			TransCount = 0; 
			Translation v_NEWTRANSLATI = null ; 
			// The frame passed in is attached at construction, so Init and the setters run on
			// allocated slots.
			v_NEWTRANSLATI = new Translation(MainFrm, IMDB);
			v_NEWTRANSLATI.Init() ; 
			// Both values are wrapped in new IDVariant objects rather than stored as passed.
			v_NEWTRANSLATI.setLANGUAGE(new IDVariant(language)) ; 
			v_NEWTRANSLATI.setORIGISTRINID(new IDVariant(originalStringID)) ; 
			return v_NEWTRANSLATI; 
		}catch(Exception _e) { 
			// Errors are reported through the frame's error object and null is returned; a null
			// MainFrm here would itself throw.
			MainFrm.ErrObj.ProcError("Translation", "create", _e) ; 
		}
		return null;
	}
	
	public void OnInit()
	{
		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;
		try{ 
			TransCount = 0; 
			// The helper runs first, so any SPECIFPROPER value it sets is then cleared to an empty
			// variant by the next line.
			if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnInit(this) ; 
			setSPECIFPROPER(new IDVariant());
		}catch(Exception _e) { 
			MainFrm.ErrObj.ProcError("Translation", "OnInit", _e) ; 
		}
	}
}
