/*
 * Represents a survey answer, stored in table QSU_MULTIPLE_CHOICE_ANSWERS, whose value is the id
 * of one possible answer, built on the Answer document. A document is bound to its web entry point
 * and in-memory database through SetMainFrm, which allocates and initialises the property slots
 * and hands both references to each collection before the superclass runs. Metadata is built
 * lazily once per class and shared, and GetMD attaches it to the current entry point on each call.
 * The linked possible-answer document is fetched after a load or when a child is added, while
 * setAnswer and getValue write and read the linked id.
 */
package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDConnection;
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

public class MultipleChoiceAnswer extends Answer {

	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias,
			LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
			IDCollection Coll, IDDocument DummyDoc) {
		String SqlText[] = new String[3 * 2];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < (3 * 2); i++)
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					// where specification, aggiungo le condizioni
					// richieste dal documento
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
							new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						// append where clause
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	/**
	 * Assigned only while still null, so later SetMainFrm calls never replace it, even when they
	 * pass a new database.
	 */
	private MyWebEntryPoint MainFrm;

	private IMDBObj IMDB;

	private static String ClassName = null;

	// Constructors
	public MultipleChoiceAnswer() {
	}

	public MultipleChoiceAnswer(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// The database counts as changed when a non-null one is passed and either none is held yet
		// or the new one reports a larger DBSize. For example, a held size of 3 and a new size of
		// 5 rebinds, while a new size of 3 does not.
		boolean IMDBChanged = (imdb != null)
				&& ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB
						.DBSize()));
		if ((this.MainFrm == null) || IMDBChanged) {
			if (this.MainFrm == null)
				this.MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// Slots are allocated and initialised only on the first binding, with 1 own plus 7
			// inherited entries, giving 8. Rebinding to a larger database therefore keeps the
			// existing property values.
			if (aVars == null) {
				aVars = new IDVariant[(MAX_VARS + BASE_VARS)];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD =  GetMD(); 
			// Collections are indexed from 1, so the loop runs up to and including GetNumColl.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(imdb);
			}
			// The superclass is bound only after this class has stored its own references and
			// updated its collections.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (this.MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj(boolean Open) {

		try {
			// Open chooses between DBO() and GetDB(). Any exception here, including one thrown
			// while MainFrm is still unbound, drops through to the inherited connection.
			return Open ? MainFrm.CustomQualibusObject.DBO()
					: MainFrm.CustomQualibusObject.GetDB();
		} catch (Exception e) {
		}
		return super.GetDBObj(Open);

	}

	// Properties
	public static int BASE_VARS = 7;

	public static int BASE_COLLS = 0;

	public static int MAX_VARS = 1;

	/**
	 * Index 8 follows the 7 base properties and is the only property this class adds. It holds the
	 * id of the linked possible answer and is described by the metadata property built below.
	 */
	public static int MULTCHOIANSW_POSSIBLEANI1 = 8; // Possibleanswer foreign documentlink

	public static void ImdbInit(IMDBObj IMDB) {

	}

	// Proprieta' di istanza

	public IDVariant getPOSSIBLEANI1() {
		return GetPropDirect(MULTCHOIANSW_POSSIBLEANI1);
	}

	public void setPOSSIBLEANI1(IDVariant NewValue) {
		ChangePropDirect(MULTCHOIANSW_POSSIBLEANI1, NewValue, false);
	}

	// Restituisce il Meta Data del documento.
	// Viene creato una sola volta e poi condiviso da tutte le istanze.

	private static DOMDObj MDOMultipleChoiceAnswer = null;

	/**
	 * Built on the first call and then cached in the static field. Synchronization keeps
	 * concurrent first calls from building two copies, and every instance, as well as
	 * SetPropertyConcept, shares this one object.
	 */
	public static synchronized DOMDObj GetDOMD_MultipleChoiceAnswer() {
		if (MDOMultipleChoiceAnswer != null)
			return MDOMultipleChoiceAnswer;

		MDOMultipleChoiceAnswer = new DOMDObj();

		DOMDProp MDP;
		DOMDLinkedDoc DOC;

		MDOMultipleChoiceAnswer.ObjTag = "MultipleChoiceAnswer";
		MDOMultipleChoiceAnswer.ObjGUID = "3D15BFE5-5039-48C0-BB9E-9164A85DF695";
		MDOMultipleChoiceAnswer.UIName = "Multiple Choice Answer";

		MDOMultipleChoiceAnswer.Services = 1;
		MDOMultipleChoiceAnswer.BaseProps = 7;
		MDOMultipleChoiceAnswer.BaseOtherProps = 2;
		MDOMultipleChoiceAnswer.BaseColls = 0;

		// A failure to get the Answer metadata is ignored, leaving BaseMD unset, and the rest of
		// the description is still built.
		try {
			MDOMultipleChoiceAnswer.BaseMD = MyMDOInit
					.GetMetaData("Answer");
		} catch (Exception _e) {
		}

		MDOMultipleChoiceAnswer.DBCode = "QSU_MULTIPLE_CHOICE_ANSWERS";
		MDOMultipleChoiceAnswer.DBSchema = "..";
		MDOMultipleChoiceAnswer.SequenceCode = "QSU_MULTIPLE_CHOICE_ANSWERS_$F";
		MDOMultipleChoiceAnswer.DBType = 256;
// Named query
		MDOMultipleChoiceAnswer
		.AddQuery(
				"6D1A244F-9395-474E-A175-AA9C7FC82F6F",
				"MultipleChoiceAnswers_Possibleanswer",
				"select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~PossibleanswerID~~",
				"Possibleanswer\u00a7", 3);

		// Conversioni
		MDOMultipleChoiceAnswer.AddFieldConversion(
				Answer.ANSWER_ID, "MULTCHOANSID");


		// There is one own property and no other properties. That property sits in metadata slot
		// 1, while its runtime Index is 8.
		MDOMultipleChoiceAnswer.SetNumProp(1);
		MDOMultipleChoiceAnswer.SetNumOtherProp(0);

		MDP = new DOMDProp();
		MDOMultipleChoiceAnswer.SetProp(1, MDP);
		MDP.Index = MULTCHOIANSW_POSSIBLEANI1;
		MDP.ObjTag = "POSSIBLEANI1";
		MDP.Name = "PossibleanswerID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of table Questions";
		MDP.GUID = "70565664-0745-4C9A-A5C8-A138F2CDD52E";
		MDP.Visible = true;
		MDP.Concept = "DO_ID";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		// attributi specifici per campo FOREIGNKEY
		DOC = new DOMDLinkedDoc("Possibleanswer", 1);
		// The link ties Possibleanswer's id property to index 8, so the value here names one
		// possible answer document.
		MDP.LinkedDoc = DOC;
		DOC.SetName("Possibleanswer");
	
		DOC.SetLinkedProp(0, Possibleanswer.POSSIBLEANSW_ID, MULTCHOIANSW_POSSIBLEANI1);
		// attributi specifici per campo DB

		MDP.DBCode = "MULCHOANPOID";
		// Marks column MULCHOANPOID as the foreign key for the link above.
		MDP.FK = true;

		MDOMultipleChoiceAnswer.SetNumColl(0);

		return MDOMultipleChoiceAnswer;
	}

	// Torna il MetaData di questa istanza
	public DOMDObj GetMD() {
		// The shared metadata is bound to this instance's entry point on every call, so an
		// instance bound later still initialises it.
		DOMDObj md = MultipleChoiceAnswer.GetDOMD_MultipleChoiceAnswer();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	// Torna il MetaData di questa classe
	public DOMDObj GetMD(String ClassName) {

		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception _e) {
			System.err
					.println("[MultipleChoiceAnswer.GetMD] Exception while computing MetaData: "
							+ _e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		IDDocument d = null;
		try {
			// The class registry is tried first and the entry point second. When neither yields a
			// document, calling SetMainFrm on null throws, and the catch logs it and returns null.
			// Any document that is created is bound to this document's entry point and database.
			d = MyMDOInit.CreateDocument(ClassName);
			if ((d == null) && (MainFrm != null))
				d = MainFrm.CreateDocument(ClassName);

			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception _e) {
			System.err
					.println("[MultipleChoiceAnswer.CreateDocument] Exception while creating document: "
							+ _e);
			return null;
		}
	}

	public void InitDefaults() { // Call back

		super.InitDefaults();

	}

	// Inizializza i dati dell'oggetto: viene usata quando
	// si vuole creare il documento in memoria prima di fare il Save
	public void Init() throws Exception { // Call back
		// inizializza le proprieta'
		InitDefaults();

		// inizializza le altre istanze sottostanti
		MDOInit.Init(this);

	}

	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// For example, index 3 goes to Answer, index 8 goes to setPOSSIBLEANI1, and any other
		// index from 7 upward also goes to the superclass.
		if (Idx < BASE_VARS)
			super.SetPropByIndex(Idx, NewValue);
		else if (Idx == MULTCHOIANSW_POSSIBLEANI1)
			setPOSSIBLEANI1(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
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

	// ******************************************************************************************** //
	// -- Eventi
	public void OnInit() {

		super.OnInit();

	}

	public void OnDuplicate(IDDocument SourceDocument) {
		super.OnDuplicate(SourceDocument);
	}

	// ----------------------
	public void OnGetNamedPropertyValue(IDVariant PropertyName,
			IDVariant PropertyValue) {
		super.OnGetNamedPropertyValue(PropertyName, PropertyValue);

	}

	/**
	 * Adding a child re-fetches the inherited POSSIBLEANSW reference through Possibleanswer.Get
	 * with the current linked id, so the reference follows any id change. An exception is reported
	 * to the entry point's error object.
	 */
	public void OnAddChild(IDCollection Collection, IDDocument NewChild) {


		StringBuffer _debThis = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			// Rinfrescamo il pointer alla risposta possibile
			POSSIBLEANSW = Possibleanswer.Get(getPOSSIBLEANI1(), MainFrm, IMDB);

		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "OnAddChild", _e);
		}

	}
	
//	  ----------------------
	  public IDVariant getValue() {
		  IDVariant v_ANSWERVALUE = null;
	    StringBuffer _debThis = new StringBuffer();
	    int TransCount = 0;
	    int ReturnStatus = 0;
	    try {
	      TransCount = 0;
         // The answer value is the linked possible-answer id wrapped in a new IDVariant. On an
         // exception the error is reported and an empty IDVariant is returned.
         v_ANSWERVALUE = new IDVariant(getPOSSIBLEANI1());
	     return v_ANSWERVALUE;
	    }
	    catch(Exception _e) {
	      this.MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "getValue", _e);
	      return new IDVariant();
	    }
	  }
	  
	  public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
		  StringBuffer _debThis = new StringBuffer();
		  int TransCount = 0;
		  int ReturnStatus = 0;
		  try {
		    TransCount = 0;
		    // After every load the linked document is resolved, but only if it is not already
		    // held.
		    loadPossibleAnswer();		    
		  }
		  catch(Exception _e) {
		    this.MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "AfterLoad", _e);
		  }
		}
	  
	  public int loadPossibleAnswer() {
		  StringBuffer _debThis = new StringBuffer();
		  int TransCount = 0;
		  int ReturnStatus = 0;
		  try {
		    TransCount = 0;
		    // caricamento documento riferito
		    
		    if (POSSIBLEANSW == null) {		      
		    	// Loading happens only while no possible answer is held. The id is set before
		    	// LoadFromDB, which receives 0.
		    	POSSIBLEANSW = new Possibleanswer(MainFrm, IMDB);
		    	POSSIBLEANSW.setID(new IDVariant(getPOSSIBLEANI1()));		      
		    	try {
	      	      // If LoadFromDB throws, the reference goes back to null, so the next call tries
	      	      // again instead of keeping a partly loaded document.
	      	      POSSIBLEANSW.LoadFromDB((new IDVariant(0L)).intValue());
	      	    } catch (Exception e) {
	      	      // caricamento fallito: nessuna risposta possibile
		    		POSSIBLEANSW=null;
	      	    }		      			      		    	
		    }
		    // Returns 0 on success, and -1 only after an unexpected error has been reported.
		    return 0;
		  }
		  catch(Exception _e) {
			    this.MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "loadPossibleAnswer", _e);
			    return -1;
			  }
	  }
	 
	  
	  //  ----------------------
	  public int setAnswer(IDVariant answer) {
	    StringBuffer _debThis = new StringBuffer();
	    int TransCount = 0;
	    int ReturnStatus = 0;
	    try {
	      TransCount = 0;
	      // An empty string clears the link to an empty IDVariant instead of storing a blank id.
	      // Any other value is stored as the new id, and ReturnStatus stays 0.
	      if (answer.equals(new IDVariant(""), true)) {
	        setPOSSIBLEANI1(new IDVariant());
	      }
	      else {
	        setPOSSIBLEANI1(new IDVariant(answer));
	      }
	      return ReturnStatus;
	    }
	    catch(Exception _e) {
	      this.MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "setAnswer", _e);
	      return -1;
	    }
	  }

	public void InternalValidate(int Reason, IDVariant bError) {

		// All validation for this document is delegated to the shared initializer with the given
		// reason and error flag.
		MDOInit.InternalValidate(this, Reason, bError);

	}

	// Torna una stringa contenente l'Expression di DB per una certa proprieta'
	public String GetDBExpr(int PropIdx) {

		// Every property index gets an empty DB expression.
		return "";
	}

	//
	// Class factory
	//

	public static MultipleChoiceAnswer CreateMultipleChoiceAnswer() {
		return CreateMultipleChoiceAnswer(null, null);
	}

	public static MultipleChoiceAnswer CreateMultipleChoiceAnswer(
			Object mainfrm, Object imdb) {
		return CreateMultipleChoiceAnswer(mainfrm, imdb, null);
	}

	public static MultipleChoiceAnswer CreateMultipleChoiceAnswer(
			Object mainfrm, Object imdb, Object mainfrmCF) {
		MultipleChoiceAnswer newobj = null;
		// With no registered class name the constructor is called directly, and it binds only when
		// mainfrm is non-null.
		if (ClassName == null)
			newobj = new MultipleChoiceAnswer((MyWebEntryPoint) mainfrm,
					(IMDBObj) imdb);
		else {
			// With a class name, mainfrmCF is used when mainfrm is null. If both are null, no
			// document is created and null is returned.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// For example, "Comp.MultipleChoiceAnswer" gives namespace "Comp" and document
				// name "MultipleChoiceAnswer". A name without a dot goes whole to the application.
				if (ClassName.lastIndexOf('.') == -1) // ClassName senza namespace
					newobj = (MultipleChoiceAnswer) app
							.CreateDocument(ClassName);
				else { // ClassName nel formato namespace.classe del componente
					String CompNameSpace = ClassName.substring(0, ClassName
							.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (MultipleChoiceAnswer) cmp
								.CreateDocument(ClassName
										.substring(ClassName.lastIndexOf('.')
												+ 1));
					else {
						// When no component matches the namespace, a message and the class name
						// are logged, and null is returned.
						app
								.getDTTObj()
								.AddMsg(
										1,
										"",
										191,
										"CreateMultipleChoiceAnswer",
										"Can't find component "
												+ CompNameSpace
												+ " while handling"
												+ " MultipleChoiceAnswer class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public synchronized static void SetClassName(String cn) {
		// ClassName is static, so this changes the behaviour of every later factory call.
		ClassName = cn;
	}

	// Imposta il concetto associato alla property specificata
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = MultipleChoiceAnswer
				.GetDOMD_MultipleChoiceAnswer();
		DOMDProp MPR = MD.GetProp((int) PropIdx.intValue());
		// The change reaches every instance because the metadata is shared. Locking on the
		// property object serialises concurrent concept updates.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * this method is invoked to show the document in the form
	 * confirmed by OnShow; returns null if no form name is given.
	 */
	public WebForm Show(int OpenAs) {

		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow receives the metadata's form name and may replace it. An empty result opens no
		// form.
		OnShow(ClassName); // the call back to the document to confirm the form
		// name

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName
					.stringValue(), OpenAs, this);
		else
			return null;
	}

	// Check utilities
	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof MultipleChoiceAnswer);
	}

	// Il parametro booleano sta a indicare se deve tornare il nome completo
	// oppure solo la parte dopo il package
	public static String GetClassName(boolean FullName) {
		// Without FullName the package prefix and its dot are cut, as
		// "VelleNex.MultipleChoiceAnswer" giving "MultipleChoiceAnswer".
		return (FullName) ? MultipleChoiceAnswer.class.getName()
				: ((Glb.ClassWithPackage(MultipleChoiceAnswer.class)) ? MultipleChoiceAnswer.class
						.getName().substring(
								MultipleChoiceAnswer.class.getPackage()
												.getName().length() + 1)
						: MultipleChoiceAnswer.class.getName());
	}
}
