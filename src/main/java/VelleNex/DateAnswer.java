package VelleNex;

import NESToolbox.DH;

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

public class DateAnswer extends Answer {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	private static String ClassName = null;

	/**
	 * Getter Method for Property DATEANSWER
	 *
	 * @return <property type="Date" default="" displayname="Date Answer" fieldname="DATEANSWER" comment="">
	 */
	public IDVariant getDATEANSWER() {
		return GetPropDirect(DATEANSWER_DATEANSWER);
	}

	/**
	 * Setter Method for Property DATEANSWER
	 *
	 * @param NewValue
	 *            The new date value of the answer
	 */
	public void setDATEANSWER(IDVariant NewValue) {
		ChangePropDirect(DATEANSWER_DATEANSWER, NewValue, false);
	}

	public static int DATEANSWER_DATEANSWER = 8;

	public static int MAX_VARS = 1;
	public static int BASE_VARS = 7;
	public static int BASE_COLLS = 0;

	/**
	 * Method ImdbInit
	 *
	 * @param IMDB
	 *            IDDoc.IMDBObj
	 */
	static public void ImdbInit(IMDBObj IMDB) {

	}

	/**
	 * Method Constructor
	 */
	public DateAnswer() {
	}

	/**
	 * Method Constructor
	 *
	 * @param w
	 *            Used for application specific purposes
	 * @param imdb
	 *            The IMDB object
	 */
	public DateAnswer(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) {
			SetMainFrm(w, imdb);
		}
	}

	/**
	 * Method SetMainFrm : Accepts a MainFrm and IMDB Object
	 *
	 * @param mainfrm
	 *            The MainFrm object
	 * @param imdb
	 *            The IMDBObj
	 */
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		boolean IMDBChanged = false;
		if (imdb != null) {
			// Metadata is rebound only when the new IMDB reports a larger DBSize than the current
			// one, so passing a smaller or equal IMDB after the first call leaves the old one in
			// place.
			IMDBChanged = (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		}
		// Runs on the first call or when a larger IMDB arrives; later calls with the same or a
		// smaller IMDB do nothing, including the super call.
		if (MainFrm == null || IMDBChanged) {
			// MainFrm is fixed by the first non-null binding and is never replaced by later calls,
			// even when the IMDB changes.
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			IMDB = (IMDBObj) imdb;
			// The variant array is allocated only once, sized as base slots plus this class's own;
			// with BASE_VARS 7 and MAX_VARS 1 it holds 8 entries, and DATEANSWER_DATEANSWER 8 is
			// the last one.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			// Collection indexes start at 1 and run up to GetNumColl inclusive; for this class
			// SetNumColl(0) leaves the loop empty unless other metadata supplies collections.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The superclass is bound last, after this class's fields and its collections already
			// point at the new frame and IMDB.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	/**
	 * Method GetMainFrm
	 *
	 * @return MainFrm Used for application specific purposes
	 */
	@Override
	public Object GetMainFrm() {
		return this.MainFrm;
	}

	/**
	 * Method GetDocHelper
	 *
	 * @return DOC.IDDocHelper of the main form, or null
	 */
	@Override
	public IDDocHelper GetDocHelper() {
		if (this.MainFrm != null) {
			return this.MainFrm.DocHelper;
		}
		return null;
	}

	/**
	 * Method GetIMDB
	 *
	 * @return IDDoc.IMDBObj MetaInfo
	 */
	@Override
	public Object GetIMDB() {
		return IMDB;
	}

	/**
	 * Method RefreshUI : Flags the main form for a UI refresh
	 */
	@Override
	public void RefreshUI() {
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
	}

	/**
	 * Method GetModifiedList
	 *
	 * @return LinkedList
	 */
	@Override
	public LinkedList GetModifiedList() {
		if (MainFrm != null) {
			return MainFrm.DOModifiedList;
		}
		return null;
	}

	/**
	 * Method GetSchemaCache
	 *
	 * @return HashMap holding the schema cache
	 */
	@Override
	public HashMap GetSchemaCache() {
		if (MainFrm != null) {
			return MainFrm.SchemaCache;
		}
		return null;
	}

	/**
	 * Method GetDBObj : Called to get the database object
	 *
	 * @param Open
	 *            Boolean, If TRUE the method Calls DBO to open the connection, otherwise it simply returns the object
	 * @return An object of class IDConnection
	 */
	@Override
	public IDConnection GetDBObj(boolean Open) {
		try {
			// Any failure, including a null MainFrm or a null CustomQualibusObject, falls back to
			// the superclass connection instead of propagating.
			return (Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB());
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	static private DOMDObj MDODateAnswer = null;

	/**
	 * Method GetDOMD_DateAnswer
	 *
	 * @return DOMDObj
	 * 
	 */

	static public synchronized DOMDObj GetDOMD_DateAnswer() {
		// The metadata object is built once and shared by every instance; the method is
		// synchronized so concurrent first calls cannot build two copies.
		if (MDODateAnswer != null) {
			return MDODateAnswer;
		}

		MDODateAnswer = new DOMDObj();
		MDODateAnswer.ObjTag = "DateAnswer";
		MDODateAnswer.ObjGUID = "A7DF1489-726F-450A-831D-4B050CCBF393";
		MDODateAnswer.UIName = "Date Answer";
		MDODateAnswer.Services = 1;
		MDODateAnswer.BaseProps = 7;
		MDODateAnswer.BaseOtherProps = 2;
		MDODateAnswer.BaseColls = 0;
		try {
			// If the base metadata cannot be loaded, BaseMD stays unset and construction continues
			// silently.
			MDODateAnswer.BaseMD = MyMDOInit.GetMetaData("Answer");
		} catch (Exception e) {
		}

		// set up the storage details
		MDODateAnswer.DBCode = "QSU_DATE_ANSWERS";
		MDODateAnswer.DBSchema = "..";

		MDODateAnswer.SequenceCode = "QSU_DATE_ANSWERS_$F";

		MDODateAnswer.DBType = 256;
		// The inherited answer id property is stored in this table's own key column, DATEANSWERID.
		MDODateAnswer.AddFieldConversion(Answer.ANSWER_ID, "DATEANSWERID");
		MDODateAnswer.SetNumProp(1);
		MDODateAnswer.SetNumOtherProp(0);

		DOMDProp MDP = new DOMDProp();
		MDODateAnswer.SetProp(1, MDP);
		// Index 8 must stay equal to DATEANSWER_DATEANSWER, because the getter, setter and
		// SetPropByIndex all address the value through that constant.
		MDP.Index = DATEANSWER_DATEANSWER;
		MDP.ObjTag = "DATEANSWER";
		MDP.Name = "DateAnswer";
		MDP.UIName = "Date Answer";
		MDP.GUID = "F0F8E5CA-039A-4926-AD07-599021F63C2B";
		MDP.Visible = true;
		MDP.DataType = 6;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DATEANSWER";
		MDP.Nullable = false;

		MDODateAnswer.SetNumColl(0);

		return MDODateAnswer;
	}

	/**
	 * Method GetMD :This returns the shared copy of the DOMDObj
	 *
	 * @return DOMDObj
	 */
	@Override
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_DateAnswer();
		// then we initiate the default metadata
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Method GetMD :This returns the metadata of the given class
	 *
	 * @param ClassName
	 *            name of the class whose metadata is requested
	 * @return DOMDObj
	 */
	@Override
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[DateAnswer.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Method CreateDocument
	 *
	 * @param ClassName
	 *            Name of the class of the document to create
	 * @return IDDoc.IDDocument
	 */
	@Override
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// The frame's factory is asked only when the local factory returns nothing; if both
			// return null, the following SetMainFrm throws and the catch returns null.
			if (d == null && MainFrm != null) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[DateAnswer.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * Method InitDefaults
	 */
	@Override
	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Method Init
	 *
	 */
	@Override
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Method SetPropByIndex
	 *
	 * @param Idx
	 * @param NewValue
	 */
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == DATEANSWER_DATEANSWER) {
			this.setDATEANSWER(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	/**
	 * Method GetOtherPropByIndex
	 *
	 * @param Idx
	 * @return Object
	 */
	@Override
	public Object GetOtherPropByIndex(int Idx) {
		// Return a non-scalar property value
		// Either Case to an object containing the required result or return null for no result

		return super.GetOtherPropByIndex(Idx);
	}

	/**
	 * Method SetOtherPropByIndex
	 *
	 * @param Idx
	 * @param NewValue
	 */
	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// Set the value of a non scalar property, ie a property of some object type

		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * Method GetCollByIndex @Return A collection Object
	 *
	 * @param Idx
	 * @return IDCollection
	 */
	@Override
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	/**
	 * Method GetMasterQuery
	 *
	 * @param SqlText
	 * @param MasterTableAlias
	 * @param ColAssignment
	 */
	@Override
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		// Overide to provide an alternate Master SQL source. This should be used with care. Special behaviour is required to support this type of SQL Statement
	}

	/**
	 * Method GetValueSource Can be overidden by descendents to provide morecompicated SQL query sources (e.g. to modify SQL on the fly etc)
	 *
	 * @param SQLStmt
	 *            A SQL string
	 * @param ColAssignment
	 *            LinkedList
	 * @param Coll
	 *            IDCollection
	 * @param DummyDoc
	 *            Doc.IDDocument
	 */
	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// The clause array is freshly allocated and never filled, so the first slot is null and
		// control always passes to the superclass source.
		String[] SqlText = new String[6];
		// Check if we have SQL... if not then return the last level SQL
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		// Merge all non null clauses
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);

				// After the third clause, which is index 2 and runs up to the where part, the
				// document may add a condition; it is joined with "where" if that clause was empty
				// and with "and" otherwise.
				if (i == 2) { // Up to the where clause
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

	/**
	 * Method InternalValidate
	 *
	 * @param Reason
	 *            int
	 * @param bError
	 *            IDVariant
	 */
	@Override
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Method GetDBExpr
	 *
	 * @param PropIdx
	 * @return String The DB Expression for this property
	 */
	@Override
	public String GetDBExpr(int PropIdx) {
		return "";
	}

    public static DateAnswer CreateDateAnswer() {
        return CreateDateAnswer(null, null);
    }


    /**
     * Method CreateDateAnswer
     *
     * @param mainfrm
     *          Used for application specific purposes
     * @return VelleNex.DateAnswer
     */
    public static DateAnswer CreateDateAnswer(Object mainfrm, Object imdb) {
        return CreateDateAnswer(mainfrm, imdb, null);
    }


    /**
	 * Method CreateDateAnswer
	 *
	 * @param mainfrm
	 *            Used for application specific purposes
	 * @return VelleNex.DateAnswer
	 */
	public static DateAnswer CreateDateAnswer(Object mainfrm, Object imdb, Object mainfrmCF) {
		DateAnswer newobj = null;
		// Without a class name override, the plain class is instantiated directly with the given
		// frame and IMDB.
		if (ClassName == null) {
            newobj = new DateAnswer((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        }
		else {

            // mainfrmCF serves only as a fallback frame when mainfrm is null.
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
			// With an override set but no frame at all, null is returned.
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

				// A name without a dot is created by the application; otherwise the part before
				// the last dot names the component and the rest names the class inside it.
				if (ClassName.lastIndexOf('.') == -1) {

					newobj = (DateAnswer)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (DateAnswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						// A missing component is reported through the application's message object
						// and the result stays null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDateAnswer", "Can't find component " + CompNameSpace + " while handling DateAnswer class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Method SetClassName
	 *
	 * @param cn
	 *            This is used for setting which classes instance CreateDateAnswer() should create
	 */
	static public synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Method SetPropertyConcept Used to set the Concept name of a property of this class.
	 *
	 * @param PropIdx
	 *            The index of the property, starting from 1
	 * @param Concept
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_DateAnswer();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The lock is taken on the shared property metadata, since every instance reads the same
		// object. PropIdx counts from 1, so with this class's single property only 1 is valid.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * Method Show Uses the general Form Factory
	 *
	 * @param OpenAs
	 *            The opening mode of the form
	 * @return A form if one was found, NULL otherwise
	 */
    @Override
    public WebForm Show(int OpenAs) {
		DOMDObj MD = this.GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty name means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else {
			return null;
		}
	}

	/**
	 * Method IsMyInstance Used to work out if a given object is an instance of this type
	 *
	 * @param obj
	 * @return true if the object is of this type
	 */
	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof DateAnswer);
	}

	/**
	 * Method GetClassName Used to work out what the class name is, giving the option of using class name or class full name
	 *
	 * @param FullName
	 * @return Returns either the full class name, or the class name without its package depending on the boolean passed as the function parameter.
	 */
	public static String GetClassName(boolean FullName) {
		// The short form strips the package prefix and its dot only when Glb.ClassWithPackage
		// reports a package; otherwise the full name is returned either way.
		return FullName ? DateAnswer.class.getName() : Glb.ClassWithPackage(DateAnswer.class) ? DateAnswer.class.getName().substring(DateAnswer.class.getPackage().getName().length() + 1) : DateAnswer.class.getName();
	}

	/**
	 * Method OnInit
	 * The default implementation for OnInit
	 *
	 */
	@Override
	public void OnInit() {
		super.OnInit();
	}

	/**
	 * Method OnDuplicate
	 * The default implementation for OnDuplicate
	 * @param SourceDocument
	 */
	@Override
	public void OnDuplicate(IDDocument SourceDocument) {
		super.OnDuplicate(SourceDocument);
	}

	/**
	 * Method OnGetNamedPropertyValue
	 * The default implementation for OnGetNamedPropertyValue
	 * @param PropertyName
	 * @param PropertyValue
	 */
	@Override
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
	}

	/** <description scope="public" description="Dateanswer gets answer as a formatted date string">
		<returns scope="public" basetype="String" description="Returns the response as a string"/>
		<note scope="public" description=""/>
		<related scope="public" type="relatedsubject" deploy="VelleNex.Answer.getValue" context="Answer  Object - getValue() Method" html=""/>
		</description> */
	@Override
	public IDVariant getValue() {
		StringBuffer SQL = new StringBuffer();
		IDVariant v_VALUE;
		int TransCount = 0, ReturnStatus = 0;

		try {
			TransCount = 0;
			v_VALUE = null;
			// Mode 0 is passed to the toolbox formatter; a null MainFrm or toolbox object ends in
			// the catch, which itself dereferences MainFrm.
			v_VALUE = DH.dateToString(this.getDATEANSWER(), new IDVariant(0L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

			return v_VALUE;
		} catch (Exception _e) {
			this.MainFrm.ErrObj.ProcError("DateAnswer", "getValue", _e);
			// On failure an empty variant is returned rather than null.
			return new IDVariant();
		}
	}

	/** <description scope="public" description="Sets dateanswer from a date string">
		<returns scope="public" basetype="Numeric" description="0 returns on success,
		-1 returns on failure"/>
		<note scope="public" description=""/>
		<related scope="public" type="relatedsubject" deploy="VelleNex.Answer.setAnswer" context="Answer Object - setAnswer() Method" html=""/>
		</description> */
	@Override
	public int setAnswer(IDVariant answer) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;

		try {
			TransCount = 0;
			// Resolve response to date and store it in the date field
			this.setDATEANSWER(DH.stringToDate((answer), new IDVariant("dd/mm/yyyy"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
			// 0 signals success and -1 signals failure, matching the documented return values.
			return 0;
		} catch (Exception _e) {
			this.MainFrm.ErrObj.ProcError("DateAnswer", "setAnswer", _e);
			return -1;
		}
	}

}
