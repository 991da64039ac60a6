/*
 * Builds and looks up per-language Translation records for another document, optionally narrowed
 * to one named property of it, on top of the framework's IDDocument base. The static create method
 * wires a new engine in a fixed order. It stores the normalized property key and the source
 * document, then turns the configuration's allowed languages into a quoted list in LISTALLOTRAN.
 * ComputeTranslations then loads matching rows into TRANSLATIONS, building fresh ENG, SPA, GER and
 * FRA entries from the allowed set when none are found. The static GetTranslation queries directly
 * for the session language and falls back to the source document's original text through
 * getOriginalString. Class metadata is built once into a static cache, and the index-based
 * accessors must use the same indexes as that metadata.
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

public class TranslatorEngine   extends IDDocument {
	/**
	 * Taken on the first SetMainFrm call and not replaced afterwards; supplies the doc helper,
	 * caches, error object and database connection used throughout.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced by SetMainFrm whenever a non-null handle with a larger DBSize is passed.
	 */
	private IMDBObj IMDB;

	/** If not set to null, factory will create instances of type ClassName */
	private static String ClassName = null;		

	// START CLASS TranslatorEngine proplist
	static public int TRANSLENGINE_TRANSLATIONS = 1; //Translations
	/**
	 * Index 1 in the property list, matching the single property defined in
	 * GetDOMD_TranslatorEngine and the check in SetPropByIndex.
	 */
	static public int TRANSLENGINE_SPECIFPROPER = 1; //Specific Property

	/**
	 * Sizes the aVars array allocated in SetMainFrm; MAX_VARS+BASE_VARS gives one slot.
	 */
	static public int MAX_VARS = 1;
	static public int BASE_VARS = 0;
	/**
	 * Offset used by GetCollByIndex, so with zero the Translations collection answers to index 1.
	 */
	static public int BASE_COLLS = 0;

	// END CLASS TranslatorEngine proplist

	// class member declarations...
	public  IDDocument DOCUMENT = new IDDocument(); //Document
	
	/**
	 * Result of ComputeTranslations; it is replaced by assignment rather than filled in place, so
	 * references taken earlier keep the old collection.
	 */
	public  IDCollection TRANSLATIONS = new IDCollection(); //Translations             // START Collections
	
	/**
	 * Quoted language codes built by computeAllowedLanguages and spliced as they are into the IN
	 * clause of loadTranslations, so it must be filled before translations are loaded.
	 */
	private  IDVariant LISTALLOTRAN = new IDVariant(0,5); //List Allowed Translations

	// END class member declarations...
	public IDVariant getSPECIFPROPER() {
		// Reads slot 1 straight from the base class's property storage.
		return GetPropDirect(TRANSLENGINE_SPECIFPROPER);
	}
	public void setSPECIFPROPER( IDVariant NewValue) {
		ChangePropDirect(TRANSLENGINE_SPECIFPROPER,NewValue,false );
	}

public static void ImdbInit(IMDBObj IMDB) {
}


 /**
  * Leaves the main frame, IMDB and aVars unset until SetMainFrm is called.
  */
 public TranslatorEngine() {
 }
 /**
  * Only a non-null main frame triggers SetMainFrm here.
  */
 public TranslatorEngine(MyWebEntryPoint w, IMDBObj imdb) {		
	if (w!= null)
		this.SetMainFrm(w,imdb);
 }
 
 public void SetMainFrm(Object mainfrm, Object imdb) {
	// Example: with a current IMDB whose DBSize is 10, passing one of size 12 makes this true and
	// reruns the setup; size 10 or 8 leaves it false, and a null imdb never sets it.
	boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
	if ((MainFrm == null) || IMDBChanged) { //If IMDB derivativa crece en tamaño entones llega a este Init
		// The main frame is taken only the first time; later calls with a larger IMDB keep the
		// existing one.
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint) mainfrm;
		IMDB = (IMDBObj) imdb;
		// aVars is allocated and MyMDOInit.Initialize runs only once, on the first setup.
		if (aVars == null) {
			aVars = new IDVariant[MAX_VARS+BASE_VARS];
			MyMDOInit.Initialize(this);
		}
		DOMDObj MD = GetMD();
		// Passes the frame and IMDB on to each collection; GetCollByIndex maps index 1 to
		// TRANSLATIONS.
		for (int i=1; i<=MD.GetNumColl(); i++) {
			IDCollection c = GetCollByIndex(i);
			c.set_MainFrm(MainFrm);
			c.set_imdb(imdb);
		}
		// The base class setup runs last, after the collections have their frame.
		super.SetMainFrm(mainfrm, imdb);
	}
 }
 public Object GetMainFrm() {
	return MainFrm;
 }
 /**
  * Returns null when no main frame has been set.
  */
 public IDDocHelper GetDocHelper() {
	if (MainFrm != null) 
		return MainFrm.DocHelper;
	else
		return null;
 }
 public  Object GetIMDB() {
	return IMDB;
 }
 /**
  * Sets the refresh flag on the main frame; does nothing without one.
  */
 public void RefreshUI() {
	if (MainFrm != null) 
		MainFrm.set_RefreshUI(true);
 }
 /**
  * Returns the main frame's modified-document list, or null without a main frame.
  */
 public LinkedList GetModifiedList() {
	if (MainFrm != null)
		return MainFrm.DOModifiedList;
	else
		return null;
 }
 public HashMap GetSchemaCache() {
	if (MainFrm != null)		//Used to cache metadata when there is no IMDB
		return MainFrm.SchemaCache;
	else
		return null;
 }
/**
 * Delegates to the base connection lookup and returns its result unchanged.
 */
public  IDConnection GetDBObj(boolean Open) {
	IDConnection re = super.GetDBObj(Open);
	return re;
 }
 
 //*******************************************************************************
 //*******************************************************************************
 //*******************************************************************************
 //IMDBBASE Code Begins Here

 private static DOMDObj MDOTranslatorEngine;
 
 /**
  * Synchronized so that concurrent first calls build the shared metadata once; every later call
  * returns the same cached object, so changes such as SetPropertyConcept reach all instances.
  */
 public synchronized static DOMDObj GetDOMD_TranslatorEngine() {
	if (MDOTranslatorEngine != null)
		return MDOTranslatorEngine;
	MDOTranslatorEngine = new DOMDObj(); //MD Class TranslatorEngine 
	MDOTranslatorEngine.ObjTag ="TranslatorEngine";
	MDOTranslatorEngine.ObjGUID ="7394B7BE-E378-402F-85F4-7DAEFB67B781";
	MDOTranslatorEngine.UIName="Translator";
	MDOTranslatorEngine.Services=0;
	MDOTranslatorEngine.BaseProps=0;
	MDOTranslatorEngine.BaseOtherProps=0;
	MDOTranslatorEngine.BaseColls=0;
	DOMDProp MDP;
	//Define OtherPropertieses
	MDOTranslatorEngine.SetNumProp(1);
	// Declares three other properties and, further down, one property; their indexes must match
	// the accessor switches below.
	MDOTranslatorEngine.SetNumOtherProp(3);
	int PropIdx=1; 
	MDP = new DOMDProp();
	// Other-property indexes 1 to 3 must stay aligned with the cases in GetOtherPropByIndex and
	// SetOtherPropByIndex.
	MDOTranslatorEngine.SetOtherProp(PropIdx, MDP); //Document
	MDP.Index=PropIdx;
	MDP.ObjTag = "DOCUMENT";
	MDP.Name="Document";
	MDP.UIName="Document";
	MDP.GUID="164D3CB6-298D-447D-96C8-DB892EE3872D";
	MDP.DataType=13;
	MDP.DataTypeName="IDDocument";
	MDP.MaxLength=10;
	MDP.vScale=0;

	PropIdx=2; 
	MDP = new DOMDProp();
	MDOTranslatorEngine.SetOtherProp(PropIdx, MDP); //Translations
	MDP.Index=PropIdx;
	MDP.ObjTag = "TRANSLATIONS";
	MDP.Name="Translations";
	MDP.UIName="Translations";
	MDP.GUID="C14162EB-72DA-4711-AE0C-BBD48E8BEA89";
	MDP.Transient=true;
	MDP.Visible=true;
	MDP.DataType=13;
	MDP.DataTypeName="IDCollection";
	MDP.ChildrenName="Translation";
	MDP.MaxLength=9;
	MDP.vScale=0;

	//Define Propertieses
	PropIdx=1; 
	MDP = new DOMDProp();
	// Property index 1 matches TRANSLENGINE_SPECIFPROPER.
	MDOTranslatorEngine.SetProp(PropIdx, MDP); //Specific Property
	MDP.Index=PropIdx;
	MDP.ObjTag = "SPECIFPROPER";
	MDP.Name="SpecificProperty";
	MDP.UIName="Specific Property";
	MDP.GUID="32D0DCC1-A1F4-4047-9BF2-302382FDDE67";
	MDP.Domain="\"Survey Template Welcome Message\",\"ST_WELCOME_MESSAGE\",\"Survey Template Thanks Note\",\"ST_THANKS_NOTE\",\"Survey Template Email Custom Body\",\"ST_EMAIL_CM_BODY\",\"ConfigurationRedirectAddress\",\"CF_REDIRECT_ADDRESS\"";
	MDP.DataType=5;
	MDP.MaxLength=50;
	MDP.vScale=0;


	PropIdx=3; 
	MDP = new DOMDProp();
	MDOTranslatorEngine.SetOtherProp(PropIdx, MDP); //List Allowed Translations
	MDP.Index=PropIdx;
	MDP.ObjTag = "LISTALLOTRAN";
	MDP.Name="ListAllowedTranslations";
	MDP.UIName="List Allowed Translations";
	MDP.GUID="748B390A-BCAD-4C75-B3DF-4A15A7A239A7";
	MDP.DataType=5;
	MDP.MaxLength=1000;
	MDP.vScale=0;
	// Marked private, like the LISTALLOTRAN field it describes.
	MDP.Private=true;
	//Define Collectionses
	MDOTranslatorEngine.SetNumColl(1);

	DOMDColl MDC;
	int CollIdx =1; 
	MDC = new DOMDColl();
	// Collection index 1 matches GetCollByIndex with BASE_COLLS at zero.
	MDOTranslatorEngine.SetColl(CollIdx, MDC); //Translations
	MDC.Index=CollIdx;
	MDC.Name="Translations";
	MDC.ChildrenName="Translation";
	MDC.Transient=true;
	MDC.Visible=true;
	return MDOTranslatorEngine;
 }
 
 /**
  * Fetches the shared metadata and lets IOTConnector initialize it for the current main frame on
  * every call.
  */
 public DOMDObj GetMD() {
	DOMDObj md = GetDOMD_TranslatorEngine();
	IOTConnector.InitMetadata(GetMainFrm(), md);
	return md;	
 }
 /**
  * Looks up metadata for another class; any exception is printed to standard error and null is
  * returned.
  */
 public DOMDObj GetMD(String ClassName) {
	try	{
		return MyMDOInit.GetMetaData(ClassName);
	}
	catch(Exception e) {
		System.err.println("[TranslatorEngine.GetMD] Exception while computing MetaData: " + e);
	}
	return null;
 }
 /**
  * Tries MyMDOInit first and falls back to the main frame's factory; the result receives this
  * engine's frame and IMDB.
  */
 public IDDocument CreateDocument(String ClassName) {
	try	{
		IDDocument d = MyMDOInit.CreateDocument(ClassName);
		if (d==null && MainFrm != null)
			d = MainFrm.CreateDocument(ClassName);
		// If neither source yields a document, this call throws, the exception is printed below
		// and null is returned.
		d.SetMainFrm(MainFrm, IMDB);	
		return d;
	}
	catch(Exception e) {
		System.err.println("[TranslatorEngine.CreateDocument] Exception while creating document: " + e);
	}
	return null;
 }

 public void InitDefaults()
 {	//Initialize props
	super.InitDefaults();
 }
 
 /**
  * Defaults are applied before MDOInit.Init runs.
  */
 public  void Init() throws Exception  {
	 InitDefaults();
	 MDOInit.Init(this);
 }

 //*********************************************
 public  void SetPropByIndex(int Idx,  IDVariant NewValue) {
	// Only the specific property has a local setter; any other index goes to the base class.
	if (Idx == TRANSLENGINE_SPECIFPROPER)
		setSPECIFPROPER(NewValue);
	else
		super.SetPropByIndex(Idx,NewValue);
 }

 //*********************************************
 //*********************************************
 public Object GetOtherPropByIndex(int Idx) {
	// Cases 1 to 3 follow the other-property order in the metadata; unknown indexes go to the base
	// class.
	switch (Idx) {
		case 1:
			return (Object)DOCUMENT;
		case 2:
			return (Object)TRANSLATIONS;
		case 3:
			return (Object)LISTALLOTRAN;
		default:
			return super.GetOtherPropByIndex(Idx);
	}
 }

 //*********************************************
 public void SetOtherPropByIndex(int Idx,Object NewValue) {
	// Stores the value locally, then also passes it on to the base class for every index,
	// including 1 to 3.
	switch (Idx) {
		case 1:
			DOCUMENT = (IDDocument)NewValue;
			break;
		case 2:
			TRANSLATIONS = (IDCollection)NewValue;
			break;
		case 3:
			// Wrapped in a new IDVariant instead of storing the argument object itself.
			LISTALLOTRAN = new IDVariant((IDVariant)NewValue);
			break;
		default:
			break;
	}
	super.SetOtherPropByIndex(Idx,NewValue);
 }


 //**************************************************
 //**************************************************

 public IDCollection GetCollByIndex(int Idx) {
	// With BASE_COLLS at zero, index 1 is the Translations collection.
	if (Idx == 1+BASE_COLLS)
		return TRANSLATIONS;
	else
		return super.GetCollByIndex(Idx);
 }



 //*********************************************
 public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment) {
 }
 
 //IDDOCUMENT Code Begins Here
 public void GetValueSource(IDVariant SQL, LinkedList ColAssignment, IDCollection aColl, IDDocument aDoc)  {
	String lSqlText[] = new String[6];
	// lSqlText is freshly allocated, so its first element is null here and the base implementation
	// builds the value source.
	if (lSqlText[0] == null) {
		//No master query available
		super.GetValueSource(SQL,ColAssignment,aColl,aDoc);
		return;
	}
	//Allow the embedded doc to change the where clause, by passing the
	//SQL in where clause scope (#2) (SelectFilterMODE = 2).
	StringBuffer lSQL = new StringBuffer();
	for (int i = 0 ; i < 6 ; i++) {
		if(lSqlText[i] != null) {
			lSQL.append(lSqlText[i]);
			if(i == 2) {
				//where clause, add SelectFilterMODE = 2 modifications
				IDVariant lAddWC = new IDVariant();
				aDoc.OnSQLQuery(new IDVariant(lSQL.toString()), new IDVariant(2L),lAddWC);
				if (lAddWC.stringValue().length() > 0) {
					if (lSqlText[i].length() == 0)
						lSQL.append(" where ");
					else
						lSQL.append(" and ");
					lSQL.append(lAddWC);
				}
			}
		}
	}
	SQL.set(new IDVariant(lSQL.toString()));
 }

 //*********************************************
 public void InternalValidate(int Reason,IDVariant bError) {
	// Validation is delegated to MDOInit with the given reason and error flag.
	MDOInit.InternalValidate(this, Reason, bError);
 }

 //*********************************************
 public String GetDBExpr(int PropIdx) {
	// Returns an empty expression for every property index.
	return "";
 }


 //============ CreateTranslatorEngine(Factory Method) ===================================================
	public static  TranslatorEngine CreateTranslatorEngine() {
		// Both shorter overloads end in the three-argument factory, with null for the missing
		// arguments.
		return CreateTranslatorEngine(null,null);
	}
	public static  TranslatorEngine CreateTranslatorEngine(Object mainfrm, Object imdb) {
		return CreateTranslatorEngine(mainfrm,imdb,null);
	}
	
	public static TranslatorEngine CreateTranslatorEngine(Object mainfrm, Object imdb, Object mainfrmCF) {
		TranslatorEngine newobj = null;
		
		if (ClassName == null) //If a CustomClassName is not set, use default Qualibus class
			newobj = new TranslatorEngine((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
//			When a CustomClassName is set, the object is built by the CreateDocument method
//			of the application, or of the component defining the namespace of ClassName.
//			The mainfrm parameter can be null, in which case mainfrmCF is used.
			if (mainfrm==null)
				mainfrm = mainfrmCF;
			// If both mainfrm and mainfrmCF are null, nothing is built and null is returned.
			if (mainfrm != null) {
				IWebEntryPoint  app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.')==-1) { //ClassName does not define namespace, get from application
					newobj = (TranslatorEngine)app.CreateDocument(ClassName);
				}
				else {
// 				When the ClassName includes a Namespace, find out which component defines the Namespace
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					// Example: ClassName "Comp.Sub.MyEngine" gives namespace "Comp.Sub" and asks
					// that component to create "MyEngine".
					WebEntryPoint  cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (TranslatorEngine)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						// A missing component is reported through the application's DTT object
						// with the class name attached, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191,  "CreateTranslatorEngine", "Can't find component " + CompNameSpace + " while handling TranslatorEngine class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}
	/**
	 * Synchronized setter for the static factory class name; it affects every later
	 * CreateTranslatorEngine call.
	 */
	public synchronized static void SetClassName(String cn) {
		ClassName = cn;
	}
  /**
   * Writes into the shared static metadata, so the concept applies to every instance; the lock is
   * held on the property descriptor itself.
   */
  public static void SetPropertyConcept(IDVariant PropIdx,  IDVariant Concept) {
	DOMDObj	MD = GetDOMD_TranslatorEngine();
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	synchronized(MPR) { 
		MPR.Concept = Concept.stringValue();
	}
  }
	// Creates an instance of the Form described for the Show method within the
	// MD, and initializes it with 'this' (the document).
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name held in the variant; an empty name means no form is
		// created and null is returned.
		OnShow(ClassName);
		return ClassName.stringValue().length() > 0 ?
			WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj)
				GetIMDB(), ClassName.stringValue(), OpenAs,
				this) : null;
	}
	
	public static boolean IsMyInstance( Object obj) {
		return obj instanceof TranslatorEngine;
	}
	
	public static String GetClassName(boolean FullName) {
		// The short name strips the package prefix plus the dot. For example,
		// "VelleNex.TranslatorEngine" becomes "TranslatorEngine".
		return FullName?TranslatorEngine.class.getName():(Glb.ClassWithPackage(TranslatorEngine.class)?TranslatorEngine.class.getName().substring(TranslatorEngine.class.getPackage().getName().length()+1):TranslatorEngine.class.getName());
	}
	/**
	 * Each of these three hooks forwards to the main frame's doc helper when one is set.
	 */
	public void OnInit() {
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnInit(this);
	}
	
	public void OnDuplicate( com.progamma.doc.IDDocument SourceDocument) {
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
	}
	
	public void OnGetNamedPropertyValue( IDVariant PropertyName,  IDVariant PropertyValue) {
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName, PropertyValue);
	}
	
	/** End ONLY OnInit/OnDuplicate/OnGetPropertyValue Section **/
	public  static TranslatorEngine create(
		IDDocument                                        doc
		, IDVariant                                        specificProperty
		,  MyWebEntryPoint                    MainFrm
		,  IMDBObj                    iMDB
	) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			TranslatorEngine v_TRANSLATOR= null; 
			v_TRANSLATOR = new TranslatorEngine(MainFrm, iMDB);
			v_TRANSLATOR.TRANSLATIONS.Clear();
			v_TRANSLATOR.DOCUMENT= new IDDocument();
			// An empty string or a default-constructed IDVariant is stored as a fresh default
			// IDVariant, so an empty key and a missing key load the same rows.
			v_TRANSLATOR.setSPECIFPROPER(( !specificProperty.equals(new IDVariant(""), true) && !specificProperty.equals(new IDVariant(), true) ? specificProperty : new IDVariant()));
			v_TRANSLATOR.setDocument(doc);
			// Must run before ComputeTranslations, because loadTranslations splices LISTALLOTRAN
			// into its query.
			v_TRANSLATOR.computeAllowedLanguages();
			v_TRANSLATOR.ComputeTranslations();
			return v_TRANSLATOR;
		} catch (Exception _e) {
			// Any exception is logged through the main frame's error object and null is returned
			// to the caller.
			MainFrm.ErrObj.ProcError("TranslatorEngine", "create", _e);
			return null;
		}
	}
	
	/**
	 * Returns the current collection without reloading; it stays whatever the last
	 * ComputeTranslations left.
	 */
	public  IDCollection getTranslations() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			return TRANSLATIONS;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "getTranslations", _e);
			return null;
		}
	}
	
	/**
	 * Loads saved Translation rows for doc through LoadCollectionBE and falls back to
	 * initTranslationsForDoc when nothing is found, including when doc is null.
	 */
	public  IDCollection loadTranslations(IDDocument doc) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			IDCollection v_TRANSLATIONS= new IDCollection(); 
			if (doc != null) {
				IDVariant v_DOCID= null; 
				v_DOCID = doc.DocID();
				v_TRANSLATIONS.Clear();
				v_TRANSLATIONS.ClearSort();
				Translation _doc = new Translation(MainFrm, IMDB);
				// Filters on the document ID, a null-aware match on the property key and the
				// LISTALLOTRAN languages. Example: with SPECIFPROPER set to ST_THANKS_NOTE, only
				// rows whose TRANSPECPROP equals it pass; the IS NULL branch admits rows without a
				// key only when the rendered key is itself null.
				String _sql = "(TRANORISTRID = "+IDL.CSql(v_DOCID,0,MainFrm.CustomQualibusObject.DBO()) + ")"
										+" and (((TRANSPECPROP IS NULL) AND ("+IDL.CSql(getSPECIFPROPER(),0,MainFrm.CustomQualibusObject.DBO()) + " IS NULL)) OR ("+IDL.CSql(getSPECIFPROPER(),0,MainFrm.CustomQualibusObject.DBO()) + " = TRANSPECPROP))"
										+" and (TRANSLLANGUA IN ("+LISTALLOTRAN+"))";
				_doc.LoadCollectionBE(v_TRANSLATIONS, false, 0, _sql);
			} 
			if (new IDVariant(v_TRANSLATIONS.Count()).equals(new IDVariant(0L), true)) {
				IDCollection v_TRANSLINITIA= null; 
				// The fallback reads DOCUMENT, not the doc argument.
				v_TRANSLINITIA = initTranslationsForDoc();
				v_TRANSLATIONS = v_TRANSLINITIA;
			} 
			return v_TRANSLATIONS;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "loadTranslations", _e);
			return null;
		}
	}
	
	/**
	 * Builds one new Translation per allowed language, checked in the order ENG, SPA, GER, FRA,
	 * for DOCUMENT's ID; a language counts as allowed when its map value equals -1.
	 */
	public  IDCollection initTranslationsForDoc() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			IDCollection v_TRANSLINITIA= null; 
			v_TRANSLINITIA = new IDCollection();
			IDVariant v_ORIGISTRINID= null; 
			v_ORIGISTRINID = DOCUMENT.DocID();
			Configuration C= null; 
			C = Configuration.getConfiguration(MainFrm, IMDB);
			IDMap v_ALLOWELANGUA= null; 
			v_ALLOWELANGUA = C.getAllowedLanguages();
			if (v_ALLOWELANGUA.get_Value(new IDVariant("ENG")).equals(new IDVariant(-1L), true)) {
			        Translation   v_TENG= null;
				v_TENG = Translation.create(v_ORIGISTRINID, new IDVariant("ENG"), MainFrm, IMDB);
				// An empty-string key becomes a default IDVariant, matching the normalization in
				// create.
				v_TENG.setSPECIFPROPER(( getSPECIFPROPER().equals( new IDVariant(""), true) ? new IDVariant(): getSPECIFPROPER()));
				v_TRANSLINITIA.Add(v_TENG);
			}
			if (v_ALLOWELANGUA.get_Value(new IDVariant("SPA")).equals(new IDVariant(-1L), true)) {
			        Translation   v_TSPA= null;
				v_TSPA = Translation.create(v_ORIGISTRINID, new IDVariant("SPA"), MainFrm, IMDB);
				v_TSPA.setSPECIFPROPER(( getSPECIFPROPER().equals( new IDVariant(""), true) ? new IDVariant(): getSPECIFPROPER()));
				v_TRANSLINITIA.Add(v_TSPA);
			}
			if (v_ALLOWELANGUA.get_Value(new IDVariant("GER")).equals(new IDVariant(-1L), true)) {
			        Translation   v_TGER= null;
				v_TGER = Translation.create(v_ORIGISTRINID, new IDVariant("GER"), MainFrm, IMDB);
				v_TGER.setSPECIFPROPER(( getSPECIFPROPER().equals( new IDVariant(""), true) ? new IDVariant(): getSPECIFPROPER()));
				v_TRANSLINITIA.Add(v_TGER);
			}
			if (v_ALLOWELANGUA.get_Value(new IDVariant("FRA")).equals(new IDVariant(-1L), true)) {
			        Translation   v_TFRA= null;
				v_TFRA = Translation.create(v_ORIGISTRINID, new IDVariant("FRA"), MainFrm, IMDB);
				v_TFRA.setSPECIFPROPER(( getSPECIFPROPER().equals( new IDVariant(""), true) ? new IDVariant(): getSPECIFPROPER()));
				v_TRANSLINITIA.Add(v_TFRA);
			}
			return v_TRANSLINITIA;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "initTranslationsForDoc", _e);
			return null;
		}
	}
	
	/**
	 * Reloads only when DOCUMENT is non-null; TRANSLATIONS then takes whatever loadTranslations
	 * returns, which is null if that call failed. Returns 0, or -1 after logging an exception.
	 */
	public  int ComputeTranslations() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (DOCUMENT != null) {
				TRANSLATIONS= new IDCollection();
				TRANSLATIONS = loadTranslations(DOCUMENT);
			} 
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "ComputeTranslations", _e);
			return -1;
		}
	}
	
	/**
	 * A null doc leaves DOCUMENT unchanged and still returns 0.
	 */
	public  int setDocument(IDDocument doc) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (doc != null) {
				DOCUMENT= new IDDocument();
				DOCUMENT = doc;
			} 
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "setDocument", _e);
			return -1;
		}
	}
	
	public  IDVariant getOriginalString() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// Sets the loop limit on the main frame's DTT object to 999 before the property scan
			// below.
			MainFrm.DTTObj.MaxLoopCycles = new IDVariant(999L).intValue();
			IDVariant v_ORIGINSTRING= new IDVariant(0,5); 
			if (DOCUMENT != null) {
				// Survey templates and configurations use their own per-property lookup only when
				// a non-empty key is set; otherwise they fall through to the generic scan.
				if (Surveytemplate.IsMyInstance(DOCUMENT) && ( getSPECIFPROPER().compareTo( new IDVariant(), true) != 0 && getSPECIFPROPER().compareTo( new IDVariant(""), true) != 0)) {
				        Surveytemplate   v_ST= null;
					v_ST = (Surveytemplate) DOCUMENT;
					v_ORIGINSTRING = v_ST.getSpecificPropertyOriginalValue(getSPECIFPROPER());
				} else if (Configuration.IsMyInstance(DOCUMENT) && ( getSPECIFPROPER().compareTo( new IDVariant(), true) != 0 && getSPECIFPROPER().compareTo( new IDVariant(""), true) != 0)) {
				        Configuration   C= null;
					C = (Configuration) DOCUMENT;
					v_ORIGINSTRING = C.getSpecPropertyValue(getSPECIFPROPER());
				} else {
					// Return the value of the first property that describes the row
				        DOMDObj   v_IDDS= null;
					v_IDDS = DOCUMENT.GetMD();
					IDVariant I= new IDVariant(0,1); 
					// Walks properties from index 1 through GetNumProp and returns the value of
					// the first whose DescribeRow equals -1; if none does, the initial variant is
					// returned.
					while (I.intValue() <= v_IDDS.GetNumProp()) {
					        DOMDProp   v_PDEFINITION= null;
						v_PDEFINITION = v_IDDS.GetProp(I.intValue());
						if (v_PDEFINITION != null && new IDVariant(v_PDEFINITION.DescribeRow).equals(new IDVariant(-1L), true)) {
							v_ORIGINSTRING = DOCUMENT.GetPropByIndex(I.intValue() );
							return v_ORIGINSTRING;
						} 
						I = IDL.Add(I, new IDVariant(1L));
					}
				} 
			} 
			return v_ORIGINSTRING;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "getOriginalString", _e);
			return new IDVariant();
		}
	}
	
	public static  IDVariant GetTranslation(
		IDDocument                                        pDoc
		, IDVariant                                        specificProperty
		,  MyWebEntryPoint                    MainFrm
		,  IMDBObj                    iMDB
	) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			IDVariant v_RESULTTCRANS= new IDVariant(0,5); 
			if (pDoc != null) {
				// An empty-string key becomes a default IDVariant so it behaves in the null-aware
				// clause as it does in create.
				specificProperty = ( specificProperty.equals( new IDVariant(""), true) ? new IDVariant(): specificProperty);
				IDVariant v_DBTRANSLATIO= new IDVariant(0,5); 
				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  A.TRANSLATION1 as TRANSLATION1 ");
				SQL.append("from ");
				SQL.append("  QSU_TRANSLATION A ");
				// The language comes from the main frame's own MainFrm LANGUAGE, so the result
				// follows the session language.
				SQL.append("where (A.TRANSLLANGUA = "+IDL.CSql(MainFrm.MainFrm.LANGUAGE,0,MainFrm.CustomQualibusObject.DBO()) + ") ");
				SQL.append("and   (A.TRANORISTRID = "+IDL.CSql(pDoc.DocID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
				SQL.append("and   (((A.TRANSPECPROP IS NULL) AND ("+IDL.CSql(specificProperty,0,MainFrm.CustomQualibusObject.DBO()) + " IS NULL)) OR ("+IDL.CSql(specificProperty,0,MainFrm.CustomQualibusObject.DBO()) + " = A.TRANSPECPROP)) ");
				IDCachedRowSet QV= MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
				// The cursor is advanced once before reading, and the value is read only if it is
				// not yet at the end.
				if (!QV.EOF()) {
					QV.MoveNext();
				} 
				if (!QV.EOF()) {
					v_DBTRANSLATIO = QV.Get("TRANSLATION1", 5 );
				} 
				QV.Close();
				// An empty or absent stored translation builds a full engine through create and
				// returns its original string; if create returns null, the resulting exception is
				// logged and an empty IDVariant is returned.
				if (v_DBTRANSLATIO.equals(new IDVariant(""), true)) {
				        TranslatorEngine   v_TE= null;
					v_TE = create(pDoc,specificProperty, MainFrm, iMDB);
					v_RESULTTCRANS = v_TE.getOriginalString();
				} else {
					v_RESULTTCRANS= new IDVariant(v_DBTRANSLATIO); 
				} 
			} 
			return v_RESULTTCRANS;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "GetTranslation", _e);
			return new IDVariant();
		}
	}
	
	public  int computeAllowedLanguages() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			Configuration C= null; 
			C = Configuration.getConfiguration(MainFrm, IMDB);
			IDMap v_ALLOWELANGUA= null; 
			v_ALLOWELANGUA = C.getAllowedLanguages();
			IDVariant v_RESULTINLIST= null; 
			v_RESULTINLIST = new IDVariant("");
			// Each allowed language is wrapped in single quotes, as 'ENG', and passed with a comma
			// to SH.Concat; a disallowed one passes an empty variant.
			v_RESULTINLIST = SH.Concat(v_RESULTINLIST, ( v_ALLOWELANGUA.get_Value(new IDVariant("ENG")).equals(new IDVariant(-1L), true) ? IDL.Add(IDL.Add(new IDVariant("'"), new IDVariant("ENG")), new IDVariant("'")): new IDVariant("")), new IDVariant(","), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			v_RESULTINLIST = SH.Concat(v_RESULTINLIST, ( v_ALLOWELANGUA.get_Value(new IDVariant("SPA")).equals(new IDVariant(-1L), true) ? IDL.Add(IDL.Add(new IDVariant("'"), new IDVariant("SPA")), new IDVariant("'")): new IDVariant("")), new IDVariant(","), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			// ITA is added whatever the configuration map holds, and initTranslationsForDoc never
			// creates an ITA entry.
			v_RESULTINLIST = SH.Concat(v_RESULTINLIST, IDL.Add(IDL.Add(new IDVariant("'"), new IDVariant("ITA")), new IDVariant("'")), new IDVariant(","), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			v_RESULTINLIST = SH.Concat(v_RESULTINLIST, ( v_ALLOWELANGUA.get_Value(new IDVariant("GER")).equals(new IDVariant(-1L), true) ? IDL.Add(IDL.Add(new IDVariant("'"), new IDVariant("GER")), new IDVariant("'")): new IDVariant("")), new IDVariant(","), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			v_RESULTINLIST = SH.Concat(v_RESULTINLIST, ( v_ALLOWELANGUA.get_Value(new IDVariant("FRA")).equals(new IDVariant(-1L), true) ? IDL.Add(IDL.Add(new IDVariant("'"), new IDVariant("FRA")), new IDVariant("'")): new IDVariant("")), new IDVariant(","), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			// The languages are processed in the order ENG, SPA, ITA, GER, FRA, and the result is
			// stored for loadTranslations.
			LISTALLOTRAN= new IDVariant( v_RESULTINLIST);
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TranslatorEngine", "computeAllowedLanguages", _e);
			return -1;
		}
	}

}
