/*
 * Defines the multiple-choice kind of survey question as a document subclass of Question. Every
 * instance shares one lazily built metadata object that inherits the Question metadata, and each
 * instance and its collections are bound to a web entry point and an in-memory database. A static
 * factory can send creation to another class registered by name. On initialisation the class sets
 * its question type. On validation it checks that possible answers exist and that their
 * next-question and depends-on settings agree, records each outcome as a tag and, for depends-on
 * gaps, writes default dependency rows to the database. computeInfoForChart reads this question's
 * answers from the survey tables and returns one map per answer row.
 */
package VelleNex;

import NESToolbox.SH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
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
import java.util.ListIterator;

public class MultipleChoiceQuestion extends Question {

	/**
	 * Entry point that supplies the doc helper, modified list, schema cache, database objects and
	 * error handler used throughout; it is set by the first SetMainFrm call made while it is still
	 * null and is not replaced afterwards.
	 */
	private MyWebEntryPoint MainFrm;;
	/**
	 * In-memory database handle; SetMainFrm replaces it whenever it receives one that is non-null
	 * and larger than the current one.
	 */
	private IMDBObj IMDB;
	/**
	 * Name of a replacement class for the static factory. Null means instances are built directly;
	 * a name without a dot is created by the application, and a dotted name by the component for
	 * its namespace.
	 */
	private static String ClassName = null;
	public static int MAX_VARS = 0;
	/**
	 * MAX_VARS plus BASE_VARS sizes the variant array allocated in SetMainFrm, so with these
	 * values it has 11 slots, matching BaseProps in the metadata.
	 */
	public static int BASE_VARS = 11;
	public static int BASE_COLLS = 1;
	
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public MultipleChoiceQuestion() {
	}

	/**
	 * Binding is skipped when w is null, which leaves the instance unbound until SetMainFrm is
	 * called.
	 */
	public MultipleChoiceQuestion(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	// ------------------------------------------------------------------------
	// document management: Glb functions implementation
	// ------------------------------------------------------------------------
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// The database counts as changed only when a non-null one arrives and either none is set
		// yet or the new one reports a larger DBSize; once one is set, an equal or smaller one is
		// ignored.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged) 
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// The variant array and the default initialisation happen once per instance, on the
			// first binding.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// set dochelper to all collections
			DOMDObj MD = GetMD();
			// Collections are indexed from 1 to GetNumColl inclusive; each receives the same main
			// frame and database, so child documents work in this document's context.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The superclass binding runs last, after this instance's fields and collections are
			// set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Returns null until SetMainFrm has bound a main frame; the modified-list and schema-cache
	 * getters below behave the same way.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return ((MyWebEntryPoint) MainFrm).DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public java.util.LinkedList GetModifiedList() {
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

	// ------------------------------------------------------------------------
	// document management: IDConnection access
	// ------------------------------------------------------------------------
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

	// ------------------------------------------------------------------------
	// document image
	// ------------------------------------------------------------------------
	private static DOMDObj MDOMultipleChoiceQuestion = null;

	/**
	 * Builds the class metadata once and caches it in a static field; the method is synchronized,
	 * so concurrent first calls create a single object shared by every instance.
	 */
	public static synchronized DOMDObj GetDOMD_MultipleChoiceQuestion() {
		if (MDOMultipleChoiceQuestion != null)
			return MDOMultipleChoiceQuestion;

		MDOMultipleChoiceQuestion = new DOMDObj();
		MDOMultipleChoiceQuestion.ObjTag = "MultipleChoiceQuestion";
		MDOMultipleChoiceQuestion.ObjGUID = "7C9A1CE4-30EE-4E82-8064-EA2515E8B8AD";
		MDOMultipleChoiceQuestion.UIName = "Multiple Choice Question";
		MDOMultipleChoiceQuestion.Services = 1;
		MDOMultipleChoiceQuestion.BaseProps = 11;
		MDOMultipleChoiceQuestion.BaseOtherProps = 1;
		MDOMultipleChoiceQuestion.BaseColls = 1;
		// If the Question metadata cannot be loaded, the exception is swallowed and BaseMD stays
		// unset, while the rest is still built and cached.
		try {
			MDOMultipleChoiceQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
		} catch (Exception ex) {
		}

		// put first own properties/collections/otherprops

		MDOMultipleChoiceQuestion.SetNumProp(0); // own
		MDOMultipleChoiceQuestion.SetNumOtherProp(0); // own
		MDOMultipleChoiceQuestion.SetNumColl(0); // own

		return MDOMultipleChoiceQuestion;
	}

	public DOMDObj GetMD() {
		DOMDObj md = MultipleChoiceQuestion.GetDOMD_MultipleChoiceQuestion();
		// The cached metadata goes through InitMetadata with the current main frame on every call,
		// not only when it is first built.
		IOTConnector.InitMetadata(this.GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Returns null after logging to standard error when the lookup throws.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception x) {
			System.err
					.println("[MultipleChoiceQuestion.GetMD] Exception while computing MetaData: "
							+ x);
		}
		return null;
	}

	public IDDocument CreateDocument(String ClassName) {
		IDDocument d;

		try {
			// Tries the local class registry first and the main frame second; if both give null,
			// calling SetMainFrm on null throws, the catch logs it and the method returns null.
			d = MyMDOInit.CreateDocument(ClassName);
			if (d == null) {
				if (MainFrm != null)
					d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
		} catch (Exception x) {
			System.err
					.println("[MultipleChoiceQuestion.CreateDocument] Exception while creating document: "
							+ x);
			d = null;
		}
		return d;
	}

	// ------------------------------------------------------------------------
	// document management: implementation
	// ------------------------------------------------------------------------
	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs, so the initialisation logic sees the default
	 * values.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		IDCollection C = super.GetCollByIndex(Idx);
		return C;
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
			LinkedList ColAssignment) {
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
			IDCollection Coll, IDDocument DummyDoc) {
		// The array starts with all six slots null, so the first test passes the request to the
		// superclass; the join below applies only when slot 0 holds text.
		String[] SqlText = new String[6];

		if (SqlText[0] == null)
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else {
			StringBuffer SQL = new StringBuffer();
			for (int i = 0; i < 6; i++) {
				if (SqlText[i] != null) {
					SQL.append(SqlText[i]);
					// After the select part in slot 2 is appended, the dummy document is asked
					// through OnSQLQuery with the argument 2 for an extra where clause, which is
					// added after " where " if that slot was empty, else after " and ".
					if (i == 2) // select: add WC
					{
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
								new IDVariant(2L), AddWC);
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
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		return super.GetDBExpr(PropIdx);
	}

	public static MultipleChoiceQuestion CreateMultipleChoiceQuestion() {
		return CreateMultipleChoiceQuestion(null, null);
	}

	public static MultipleChoiceQuestion CreateMultipleChoiceQuestion(
			Object mainfrm, Object imdb) {
		return CreateMultipleChoiceQuestion(mainfrm, imdb, null);
	}

	/**
	 * Builds the object directly when no replacement class is set. Otherwise mainfrmCF stands in
	 * for a null mainfrm, and with neither the result is null. For a dotted name such as
	 * Pkg.Sub.Custom, the component for namespace Pkg.Sub creates document Custom. A missing
	 * component adds a message with the ClassName parameter to the application's DTT object and
	 * the result is null.
	 */
	public static MultipleChoiceQuestion CreateMultipleChoiceQuestion(
			Object mainfrm, Object imdb, Object mainfrmCF) {
		MultipleChoiceQuestion newobj = null;
		if (ClassName == null)
			newobj = new MultipleChoiceQuestion((MyWebEntryPoint) mainfrm,
					(IMDBObj) imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app;
				WebEntryPoint cmp;
				// use application and components to create the instance
				app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) // no package: call application
					newobj = (MultipleChoiceQuestion) app
							.CreateDocument(ClassName);
				else // call component
				{
					String CompNameSpace = ClassName.substring(0, ClassName
							.lastIndexOf('.'));
					cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (MultipleChoiceQuestion) cmp
								.CreateDocument(ClassName
										.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						app
								.getDTTObj()
								.AddMsg(
										1,
										"",
										191,
										"CreateMultipleChoiceQuestion",
										"Can't find component "
												+ CompNameSpace
												+ " while handling MultipleChoiceQuestion class factory");
						app.getDTTObj().AddParameter("", "", "ClassName",
								ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Synchronized on the class; the name affects every later factory call in the process.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Writes the concept into the metadata property at PropIdx, locking on that property object
	 * because every instance reads the same metadata.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = MultipleChoiceQuestion.GetDOMD_MultipleChoiceQuestion();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	// ==================== begin of section: QsuveyClasses -> MultipleChoiceQuestion ====================
	public WebForm Show(int OpenAs) {
		WebForm Frm;

		// OnShow may change the form name taken from the metadata; if the name is empty
		// afterwards, no form is created and the result is null.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		this.OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			Frm = WebForm.NewInstance((WebEntryPoint) GetMainFrm(),
					(IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			Frm = null;
		return Frm;
	}

	// is the provided object a MultipleChoiceQuestion?
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof MultipleChoiceQuestion;
	}

	/**
	 * With FullName true, returns the qualified name. Otherwise, when Glb.ClassWithPackage reports
	 * a package, the package and its dot are removed, so VelleNex.MultipleChoiceQuestion becomes
	 * MultipleChoiceQuestion.
	 */
	public static String GetClassName(boolean FullName) {
		return (FullName ? MultipleChoiceQuestion.class
				.getName()
				: (Glb
						.ClassWithPackage(MultipleChoiceQuestion.class) ? MultipleChoiceQuestion.class
						.getName()
						.substring(
								MultipleChoiceQuestion.class.getPackage()
										.getName().length() + 1)
						: MultipleChoiceQuestion.class.getName()));
	}

	public void OnDuplicate(IDDocument SourceDocument) {
		super.OnDuplicate(SourceDocument);
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName,
			IDVariant PropertyValue) {
		super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
	}

	/**
	 * Returns the radio style constant wrapped in an IDVariant. Like the other handler methods
	 * below, it passes any exception to the main frame's error handler and returns an empty
	 * IDVariant instead.
	 */
	public IDVariant GetVisualStyle() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			return new IDVariant(new IDVariant(
					MyGlb.VIS_RADIOSTYLE2), 1);
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "GetVisualStyle",
					_e);
		}
		return new IDVariant();
	}

	public IDVariant getFieldHeight() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDVariant v_HEIGHT = null;

			// Height grows by 30 for each possible answer from a base of 120: four answers give
			// 120 + 4 * 30 = 240, and none gives 120.
			v_HEIGHT = IDL.Add(new IDVariant(120L), IDL.Mul(new IDVariant(
					super.POSSIBLEANSW.Count()), new IDVariant(30L)));

			return v_HEIGHT;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "getFieldHeight",
					_e);
		}
		return new IDVariant();
	}

	public IDVariant getFieldType() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			return new IDVariant(5L);
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "getFieldType",
					_e);
		}
		return new IDVariant();
	}

	public IDVariant getMask() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			return new IDVariant("");
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "getMask", _e);
		}
		return new IDVariant();
	}

	public IDArray computeInfoForChart(IDVariant forSpecificEdition) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDArray v_IDA = null;

			v_IDA = new IDArray();

			IDMap v_ANSWERANALYZ = null;

			v_ANSWERANALYZ = new IDMap();

			IDVariant v_ANSWERCOUNTE = new IDVariant(0, 1);

			IDMap v_EDITIOANALYZ = null;

			v_EDITIOANALYZ = new IDMap();

			IDVariant v_EDITIOCOUNTE = new IDVariant(0, 1);

			IDVariant v_COUNTER = new IDVariant(0, 1);
			// Joins each recorded answer for this question to its chosen possible answer, its
			// survey and that survey's edition.
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  D.SURVEDITTITL as SURVEDITTITL, ");
			SQL.append("  D.SURVEEDITIID as SURVEEDITIID, ");
			SQL.append("  C.POSSIBLETEXT as POSSIBLETEXT, ");
			SQL.append("  C.POSSIBLEANID as POSSIBLEANID, ");
			SQL.append("  C.POSSIBSEQUEN as POSSIBSEQUEN, ");
			SQL.append("  C.POSSIBLVALUE as POSSIBLVALUE, ");
			SQL.append("  E.SURVEYID as SURVEYID ");
			SQL.append("from ");
			SQL.append("  QSU_ANSWERS A, ");
			SQL.append("  QSU_MULTIPLE_CHOICE_ANSWERS B, ");
			SQL.append("  QSU_POSSIBLE_ANSWERS C, ");
			SQL.append("  QSU_EDITIONS D, ");
			SQL.append("  QSU_SURVEYS E ");
			SQL.append("where A.ANSWERID = B.MULTCHOANSID ");
			SQL.append("and   C.POSSIBLEANID = B.MULCHOANPOID ");
			SQL.append("and   D.SURVEEDITIID = E.SURVEEDITIID ");
			SQL.append("and   E.SURVEYID = A.ANSWESURVEID ");
			SQL
					.append("and   (A.ANSWEQUESTID = "
							+ IDL.CSql(super.getID(),
									0, MainFrm.CustomQualibusObject.DBO())
							+ ") ");
			// Edition filter: an empty or null forSpecificEdition matches every edition, and any
			// other value matches only the edition with that ID.
			SQL
					.append("and   (("
							+ IDL.CSql(forSpecificEdition,
									0, MainFrm.CustomQualibusObject.DBO()) + " = '' OR "
							+ IDL.CSql(forSpecificEdition,
									0, MainFrm.CustomQualibusObject.DBO()) + " IS NULL) OR ("
							+ IDL.CSql(forSpecificEdition,
									0, MainFrm.CustomQualibusObject.DBO()) + " = D.SURVEEDITIID)) ");
			// Because rows are sorted by possible-answer sequence first, answers are first met,
			// and so numbered, in sequence order.
			SQL.append("order by ");
			SQL.append("  C.POSSIBSEQUEN, ");
			SQL.append("  D.SURVEDITDATE ");

			IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(
					SQL);
			// The cursor is advanced once before the first read, the same pattern the count query
			// in validateCountPossibileAnswers uses.
			if (!C2.EOF())
				C2.MoveNext();

			while (!C2.EOF()) {
				// The two maps act only as seen-sets: the first time an answer or edition ID
				// appears it is stored with -1 and its counter goes up by one, so each counter
				// holds the number of distinct IDs met so far.
				if (!v_ANSWERANALYZ.ContainsKey(C2.Get("POSSIBLEANID"))) {
					v_ANSWERANALYZ.set_Value(C2.Get("POSSIBLEANID"),
							new IDVariant(-1L));
					v_ANSWERCOUNTE = IDL.Add(v_ANSWERCOUNTE, new IDVariant(1L));
				}

				if (!v_EDITIOANALYZ.ContainsKey(C2.Get("SURVEEDITIID"))) {
					v_EDITIOANALYZ.set_Value(C2.Get("SURVEEDITIID"),
							new IDVariant(-1L));
					v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
				}

				IDVariant v_COMPANSWTEXT = null;
				// The answer label is the running answer count, the text and, when the value is
				// zero or more, the value in brackets: count 2, text Yes and value 3 give 2. Yes
				// [3], while a negative value leaves the third slot empty.
				v_COMPANSWTEXT = IDL
						.FormatMessage(
								new IDVariant("|1. |2 |3"),
								v_ANSWERCOUNTE,
								(IDVariant) C2.Get("POSSIBLETEXT"),
								((IDVariant) C2.Get("POSSIBLVALUE"))
										.compareTo(new IDVariant(0L), true) >= 0 ? IDL
										.Add(
												IDL.Add(
														new IDVariant("["),
														IDL
																.ToString((IDVariant) C2
																		.Get("POSSIBLVALUE"))),
												new IDVariant("]"))
										: (new IDVariant("")));
				// The edition label combines the running edition count with the edition title, so
				// the first edition met with title Spring gives 1. Spring.
				IDVariant v_COMPEDITTEXT = null;
				v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|1. |2"),
						v_EDITIOCOUNTE, (IDVariant) C2.Get("SURVEDITTITL"));

				IDMap v_DATA = null;
				v_DATA = new IDMap();
				v_DATA.set_Value(new IDVariant("question"),
						super.getQUESTIONTEXT());
				v_DATA
						.set_Value(new IDVariant("Answer"),
								v_COMPANSWTEXT);
				v_DATA.set_Value(new IDVariant("Edition"),
						v_COMPEDITTEXT);
				v_DATA.set_Value(new IDVariant("EditionID"),
						(IDVariant) C2.Get("SURVEEDITIID"));
				v_DATA.set_Value(new IDVariant("Sequence"),
						(IDVariant) C2.Get("POSSIBSEQUEN"));
				// Risposte is fixed at 1 for each row, so summing it over rows gives the number of
				// rows.
				v_DATA.set_Value(new IDVariant("Risposte"),
						new IDVariant(1L));
				v_DATA.set_Value(new IDVariant("surveyID"),
						(IDVariant) C2.Get("SURVEYID"));
				// Rows are stored at 0-based positions in query order.
				v_IDA.set_Object(v_COUNTER, v_DATA);
				v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));

				C2.MoveNext();
			}

			C2.Close();

			return v_IDA;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion",
					"computeInfoForChart", _e);
		}
		// When an exception occurs, the result is null, not an empty array.
		return null;
	}

	private int validateAnswers(IDVariant Error) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			// the question needs possible answers; if one possible answer has a next question
			// or a depends on set, all of them must have it

			validateCountPossibileAnswers(Error);

			// The next-question and depends-on checks run only when the collection exists and
			// holds at least one answer; the count check runs first in every case and may query
			// the database.
			if ((super.POSSIBLEANSW != null) && (new IDVariant(super.POSSIBLEANSW.Count())).compareTo(new IDVariant(0L), true) > 0) {
				validateNextQuestionProperties(Error);
				validateAnswerDependsOn(Error);
			}

			// Failures reach the caller through the Error argument and the tags; the return value
			// is 0 unless an exception escapes here.
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "validateAnswers", _e);
		}
		return -1;
	} // end validateAnswers
	private int validateCountPossibileAnswers(IDVariant Error) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Surveytemplate v_TEMPLATE = null;

			// The parent must be a Surveytemplate; otherwise the cast throws, the handler is
			// called and -1 is returned.
			v_TEMPLATE = (Surveytemplate) this.Parent();

			IDVariant v_NUMBOFPOSANS = new IDVariant(0, 1);
			IDVariant v_VCOUNT = new IDVariant(0, 1);

			// An empty in-memory collection may only be unloaded, so the stored rows for this
			// question ID are counted instead; a non-empty collection's size is used as it is.
			if ((new IDVariant(super.POSSIBLEANSW.Count())).equals(new IDVariant(0L), true)) {
				SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  COUNT(*) as COUNT1 ");
				SQL.append("from ");
				SQL.append("  QSU_POSSIBLE_ANSWERS A ");
				SQL
						.append("where (A.POSSIQUESTID = "
								+ IDL.CSql(
										super.getID(),
										0, MainFrm.CustomQualibusObject.DBO())
								+ ") ");

				IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(
						SQL);

				if (!QV.EOF())
					QV.MoveNext();

				// If the count query returns no row, the count stays 0.
				if (!QV.EOF())
					v_VCOUNT = (IDVariant) QV.Get("COUNT1", 1);
				QV.Close();

				v_NUMBOFPOSANS = new IDVariant(v_VCOUNT);
			} else
				v_NUMBOFPOSANS = new IDVariant(super.POSSIBLEANSW.Count());

			// With no possible answers, Error is set to -1, the question is tagged and the parent
			// template gets a message naming the question text; otherwise the tag is reset to an
			// empty variant, so an earlier failure does not remain.
			if (v_NUMBOFPOSANS.equals(new IDVariant(0L), true)) {
				(Error).set(new IDVariant(-1L));
				SetTag(new IDVariant("No Possibile Answers"), new IDVariant(
						-1L));
				v_TEMPLATE.SetPropError(IDL.FormatMessage(
						new IDVariant("Domanda |1"), super
								.getQUESTIONTEXT()).intValue(),
						IDL
								.FormatMessage(
										new IDVariant(
												"la domanda |1 a <b>scelta multipla</b> non ha riposte possibili"),
										super.getQUESTIONTEXT())
								.stringValue());
			} else
				SetTag(new IDVariant("No Possibile Answers"), new IDVariant());
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion",
					"validateCountPossibileAnswers", _e);
		}
		return -1;
	} // end validateCountPossibileAnswers

	private int validateNextQuestionProperties(IDVariant Error) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDVariant v_ATLEAONPA1 = new IDVariant(0, 1);
			IDVariant v_ATLEAONPANEQ = new IDVariant(0, 1);
			// Collects a comma-separated list of the answer texts, in bold red, that have no next
			// question.
			IDVariant v_LIOFPOATNHNQ = new IDVariant(0, 5);
			{
				ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
				while (L2.hasNext()) {
					Possibleanswer C2_POSSIBLEANSW = (Possibleanswer) L2.next();

					// A null next-question ID is treated as empty, so null and empty both count as
					// missing.
					if (IDL.NullValue(C2_POSSIBLEANSW.getNEXTQUESTIID(), new IDVariant("")).compareTo(
							new IDVariant(""), true) != 0)
						v_ATLEAONPA1 = new IDVariant(-1L);
					else {
						v_ATLEAONPANEQ = new IDVariant(-1L);
						IDVariant v_CUSPOSANSTEX = null;
						v_CUSPOSANSTEX = IDL
								.FormatMessage(
										new IDVariant(
												"<b><font color=red>|1</font></b>"),
										C2_POSSIBLEANSW.getTEXT());
						v_LIOFPOATNHNQ = SH.Concat(v_LIOFPOATNHNQ,
								v_CUSPOSANSTEX, new IDVariant(", "),
								MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
					}
				}
			}
			// Only a mix is an error: with three answers where two have a next question and one
			// does not, Error becomes -1 and the tag lists that one; if all are set or all are
			// unset, the tag is cleared.
			if (v_ATLEAONPA1.booleanValue() && v_ATLEAONPANEQ.booleanValue()) {
				(Error).set(new IDVariant(-1L));
				SetTag(new IDVariant("PA without NextQ"), v_LIOFPOATNHNQ);
			} else
				SetTag(new IDVariant("PA without NextQ"), new IDVariant());
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion",
					"validateNextQuestionProperties", _e);
		}
		return -1;
	} // end validateNextQuestionProperties

	private int validateAnswerDependsOn(IDVariant Error) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDVariant v_ATLEOPAIIIDO = new IDVariant(0, 1);
			IDVariant v_ATLOPAINIIDO = new IDVariant(0, 1);
			IDVariant v_LIOFANNOIIDO = new IDVariant(0, 5);
			// Holds the last answer found to be involved in a depends-on; it serves as the
			// template when defaults are generated.
			Possibleanswer v_POANTOTATDDO = null;

			v_POANTOTATDDO = new Possibleanswer(MainFrm, IMDB);

			IDCollection v_POSANSWIDEON = null;

			v_POSANSWIDEON = new IDCollection();

			{
				ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
				while (L2.hasNext()) {
					Possibleanswer C2_POSSIBLEANSW = (Possibleanswer) L2.next();

					// Answers not involved in any depends-on are added to the tag's list and also
					// collected into the set to be fixed.
					if (C2_POSSIBLEANSW.IsInvolvedInDependsOn()) {
						v_POANTOTATDDO = C2_POSSIBLEANSW;
						v_ATLEOPAIIIDO = new IDVariant(-1L);
					} else {
						IDVariant v_CUSPOSANSTEX = null;
						v_CUSPOSANSTEX = IDL
								.FormatMessage(
										new IDVariant(
												"<b><font color=red>|1</font></b>"),
										C2_POSSIBLEANSW.getTEXT());
						v_LIOFANNOIIDO = SH.Concat(v_LIOFANNOIIDO,
								v_CUSPOSANSTEX, new IDVariant(", "),
								MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
						v_ATLOPAINIIDO = new IDVariant(-1L);
						v_POSANSWIDEON.Add(C2_POSSIBLEANSW, null, true, false);
					}
				}
			}
			// As with next questions, only a mix of involved and uninvolved answers fails. In that
			// case default dependencies are written for the uninvolved ones before the tag is set,
			// so validation can change stored data.
			if (v_ATLEOPAIIIDO.equals(new IDVariant(-1L), true)
					&& v_ATLOPAINIIDO.equals(new IDVariant(-1L), true)) {
				(Error).set(new IDVariant(-1L));
				generateDefaultValuesOfPossibileAnswers(v_POANTOTATDDO,
						v_POSANSWIDEON);
				SetTag(new IDVariant("Answers Without Depends On"),
						v_LIOFANNOIIDO);
			} else
				SetTag(new IDVariant("Answers Without Depends On"),
						new IDVariant());
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion",
					"validateAnswerDependsOn", _e);
		}
		return -1;
	} // end validateAnswerDependsOn

	private int generateDefaultValuesOfPossibileAnswers(
			Possibleanswer possibileAnswerTemplate,
			IDCollection possibileAnswerToBeFixed) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			AnswersDependsOn v_TEMPLDEPENON = null;

			// The lookup record is keyed by the template answer's ID and its question ID.
			v_TEMPLDEPENON = new AnswersDependsOn(MainFrm, IMDB);

			(v_TEMPLDEPENON).setDEPONPOSANID(possibileAnswerTemplate.getID());
			(v_TEMPLDEPENON).setDEPEONQUESID(possibileAnswerTemplate
					.getQUESTIONID());

			try {
				// MaxRows is set to 1 on the main frame's database object before the load, which
				// limits it to one row; a load failure is added as a message and does not stop the
				// method.
				MainFrm.CustomQualibusObject.DB.MaxRows = new IDVariant(1L)
						.intValue();
				(v_TEMPLDEPENON).LoadFromDB(new IDVariant(0L)
						.intValue());
			} catch (Exception e) {
				MainFrm.DTTObj.Add(new IDVariant(
						"Error While loading the Answer Depends On").stringValue(),
						new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
			}

			// If no dependency loads, the tag is cleared; if the dependency loads but its question
			// does not, the tag is left as it was.
			if (v_TEMPLDEPENON.Loaded()) {
				Question v_QUESUSEASDEF = null;

				// Loads the question that the template's dependency refers to; its possible
				// answers become the targets.
				v_QUESUSEASDEF = new Question(MainFrm, IMDB);

				(v_QUESUSEASDEF).setID(v_TEMPLDEPENON.getQUESTIONID());
				try {
					(v_QUESUSEASDEF).LoadFromDB(new IDVariant(0L)
							.intValue());
				} catch (Exception e) {
					MainFrm.DTTObj.Add(new IDVariant("Cannot load the question")
							.stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L)
							.intValue());
				}

				if (v_QUESUSEASDEF.Loaded()) {
					{
						// Creates one dependency for each pair of answer to fix and target answer:
						// two answers to fix and three targets give six records, and each answer
						// to fix is saved once per target, three times in that case.
						ListIterator L8 = possibileAnswerToBeFixed.GetLoopCollection().listIterator();
						while (L8.hasNext()) {
							Possibleanswer C8_POSANSTOBEFI = (Possibleanswer) L8.next();

							{
								ListIterator L9 = v_QUESUSEASDEF.POSSIBLEANSW.GetLoopCollection().listIterator();
								while (L9.hasNext()) {
									Possibleanswer C9_POSSIBLEANSW = (Possibleanswer) L9.next();

									AnswersDependsOn v_ADO = null;

									v_ADO = AnswersDependsOn
											.create(
													v_QUESUSEASDEF,
													this,
													C8_POSANSTOBEFI,
													C9_POSSIBLEANSW,
													MainFrm,
													IMDB);
									// The answer is saved before its dependency record.
									C8_POSANSTOBEFI.SaveToDB();
									v_ADO.SaveToDB();
								}
							}
						}
					}
					SetTag(new IDVariant("Default depends On Question"),
							v_QUESUSEASDEF.getQUESTIONTEXT());
				}
			} else
				SetTag(new IDVariant("Default depends On Question"),
						new IDVariant());
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion",
					"generateDefaultValuesOfPossibileAnswers", _e);
		}
		return -1;
	} // end generateDefaultValuesOfPossibileAnswers

	public void OnInit() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			super.OnInit();
			// The type is set after the base initialisation, so that initialisation cannot
			// overwrite it.
			this.setQUESTIONTYPE(new IDVariant(2L));
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "OnInit", _e);
		}
	}

	public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			// Validation results reach the caller only through Error and the tags set by the
			// checks.
			validateAnswers(Error);
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "OnValidate", _e);
		}
	}

	// ===================== end of section: QsuveyClasses -> MultipleChoiceQuestion =====================

}
