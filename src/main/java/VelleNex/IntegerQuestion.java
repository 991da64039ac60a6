/*
 * IntegerQuestion is a Question document subtype whose class metadata is built once and shared by
 * all instances. SetMainFrm attaches an instance, and then each of its collections, to an
 * application frame and in-memory database. CreateIntegerQuestion either constructs the object
 * directly or, once SetClassName has been called, asks the application or a named component to
 * create it. OnInit marks the new document with a fixed question type, and the field getters
 * return constant UI settings. computeInfoForChart reads the stored integer answers for this
 * question into an array of maps, one per answer row, numbering the editions in date order.
 */
package VelleNex;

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

public class IntegerQuestion extends Question 
{
	 
	/**
	 * Assigned only on the first SetMainFrm call that has a frame; later calls never replace it,
	 * even when the database is rewired.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	/**
	 * MAX_VARS plus BASE_VARS sizes the aVars property array; with 0 and 11 that gives 11 slots,
	 * matching BaseProps in the metadata.
	 */
	public static int MAX_VARS=0;
	public static int BASE_VARS=11;
	public static int BASE_COLLS=1;	
	/**
	 * Shared metadata, filled lazily by GetDOMD_IntegerQuestion and reused by every instance.
	 */
	private static DOMDObj MDOIntegerQuestion;
	
	public static void ImdbInit(IMDBObj IMDB) {	
	}
	
	public IntegerQuestion()
	{
		super();
	}
			
	public IntegerQuestion(MyWebEntryPoint w,IMDBObj imdb)
	{
		super();
		if (w!=null) SetMainFrm(w,imdb);
	}
	
	/**
	 * Rewiring happens when no frame is held yet, or when the new database is non-null and either
	 * none is held or the new one reports a larger DBSize. For example, if the held size is 5, a
	 * database of size 8 is taken and one of size 3 is ignored. The property array is allocated
	 * and initialized only on the first pass. Collections are then pointed at the new frame and
	 * database before the base class is updated.
	 */
	public void SetMainFrm(Object mainfrm,Object imdb) {
		boolean IMDBChanged = imdb != null &&
							(IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
							
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) 
				MainFrm = (MyWebEntryPoint) mainfrm;
			
			IMDB = (IMDBObj) imdb;							
			if (this.aVars == null) {
				this.aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			// Creo anche le Collections del nuovo oggetto, se necessario
			DOMDObj MD = this.GetMD();
			IDCollection c;
			// Collections are indexed from 1 to GetNumColl inclusive.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				c = GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(imdb);
			}
			
			super.SetMainFrm(mainfrm,imdb);			
		}			
	}
	
	public Object GetMainFrm()
	{
		return this.MainFrm;
	}
	
	public com.progamma.doc.IDDocHelper GetDocHelper()
	{
		if (this.MainFrm != null)
			return this.MainFrm.DocHelper;
		else
			return null; 
				
	}
	
	public Object GetIMDB() {
		return this.IMDB;		
	}
	
	public void RefreshUI() {
		if (this.MainFrm != null)
			this.MainFrm.set_RefreshUI(true);
	}
	
	public java.util.LinkedList GetModifiedList() {
		if (this.MainFrm != null)
			return this.MainFrm.DOModifiedList;
		else
			return null;
	}
	
	public java.util.HashMap GetSchemaCache() {
		if (this.MainFrm != null)
			return this.MainFrm.SchemaCache;
		else
			return null;			
	}
	
	public com.progamma.IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj (Open);
	}

	/**
	 * The method is synchronized, so concurrent first callers wait and all receive the same
	 * object. The own property and collection counts are 0, so every property and the single
	 * collection come from the Base counts inherited from Question. If the Question metadata
	 * lookup throws, BaseMD stays unset and no error is reported.
	 */
	public static synchronized DOMDObj GetDOMD_IntegerQuestion()
	{
		if (MDOIntegerQuestion!=null) return MDOIntegerQuestion;
 				
		DOMDObj nMD;
		nMD = new DOMDObj();
		MDOIntegerQuestion = nMD;
		nMD.ObjTag = "IntegerQuestion";
		nMD.ObjGUID = "6817F24C-3BF5-4116-AA86-8AF99F869771";
		nMD.UIName = "Integer Question"; 
		 
		nMD.Services = 1;		
		nMD.BaseProps = 11;
		nMD.BaseOtherProps = 1;
		nMD.BaseColls = 1;
		
		try
		{
			nMD.BaseMD = MyMDOInit.GetMetaData ("Question"); 
		}
		catch (Exception e)
		{
		}

		nMD.SetNumProp(0);
		nMD.SetNumOtherProp(0);
		nMD.SetNumColl(0);
		
 		return nMD;
	}
	
	/**
	 * Returns the shared metadata object after IOTConnector.InitMetadata has been run on it with
	 * this instance's frame, which may be null.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_IntegerQuestion();
		com.progamma.doc.IOTConnector.InitMetadata(this.GetMainFrm(),md);
		return md;
	}
	
	/**
	 * Logs the exception to standard error and returns null when the metadata for the given class
	 * name cannot be built.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[IntegerQuestion.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	
	/**
	 * The MyMDOInit factory is tried first, and the frame is the fallback. Either way, the created
	 * document is attached to this object's own frame and database.
	 */
	public IDDocument CreateDocument (String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && this.MainFrm != null) d = this.MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(this.MainFrm,this.IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[IntegerQuestion.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() 
	{
		super.InitDefaults();				

	}	
	
	/**
	 * Defaults are applied before MDOInit.Init runs, so that initialization sees the default
	 * values.
	 */
	public void Init()
		throws Exception
	{ 
		InitDefaults();
		MDOInit.Init(this);
	}
	
	public void SetPropByIndex(int Idx, com.progamma.IDVariant NewValue) {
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

	public void GetMasterQuery(
		String[] SqlText, 
		com.progamma.IDVariant MasterTableAlias,
		java.util.LinkedList ColAssignment
	)
	{		
		super.GetMasterQuery(
			SqlText, 
			MasterTableAlias, 
			ColAssignment
		);
	}
	
	public void GetValueSource(
		com.progamma.IDVariant SQLStmt,
		java.util.LinkedList ColAssignment,
		IDCollection Coll,
		IDDocument DummyDoc		
	)
	{				
		
		String[] SqlText = new String[6];
		if (SqlText[0] == null)	{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
		
		StringBuffer SQL = new StringBuffer();
		
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				
				if (i == 2)	{
					com.progamma.IDVariant AddWC = new com.progamma.IDVariant();
					DummyDoc.OnSQLQuery(new com.progamma.IDVariant(SQL.toString()),new com.progamma.IDVariant(2L),AddWC);					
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
		
		SQLStmt.set(new com.progamma.IDVariant(SQL.toString()));		
	}

	public void InternalValidate(int Reason,com.progamma.IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}

	
	public static IntegerQuestion CreateIntegerQuestion() {
		return CreateIntegerQuestion(null,null);
	}
		
	public static IntegerQuestion CreateIntegerQuestion(Object mainfrm,Object imdb) {
		return CreateIntegerQuestion(mainfrm,imdb,null);
	}
	
	/**
	 * Without a configured ClassName, the direct constructor is used and the frame may be null.
	 * With a ClassName, a frame is required (mainfrm, else mainfrmCF), and null is returned if
	 * neither is given. A name without a dot is created by the application. Otherwise the text
	 * before the last dot selects a component and the rest is the class: for "A.B.Q", component
	 * "A.B" creates "Q". A missing component is logged with the ClassName parameter, and null is
	 * returned.
	 */
	public static IntegerQuestion CreateIntegerQuestion(Object mainfrm,Object imdb,Object mainfrmCF) {
	
		IntegerQuestion newobj = null;
		if (ClassName == null) {
			newobj = new IntegerQuestion((MyWebEntryPoint) mainfrm,(IMDBObj) imdb);
		}
		else {
			if (mainfrm == null) mainfrm = mainfrmCF;
				
			if (mainfrm == null) return newobj;

			IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

			if (ClassName.lastIndexOf('.') == -1) 
				newobj = (IntegerQuestion) app.CreateDocument(ClassName);
			else {			
				String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
	
				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);		
				if (cmp != null) 
					newobj = (IntegerQuestion) cmp.CreateDocument(
							ClassName.substring(ClassName.lastIndexOf('.') + 1));
				else {
					app.getDTTObj().AddMsg(1,"",191,"CreateIntegerQuestion", 
							"Can't find component " + CompNameSpace + " while handling IntegerQuestion class factory");
					app.getDTTObj().AddParameter("","","ClassName",ClassName);
				}
			}
		}
	
		return newobj;
	}
		
	/**
	 * Changes the factory path for every later CreateIntegerQuestion call in the process.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}
	
	/**
	 * The Concept is written on the shared property metadata, so it applies to all instances. Each
	 * property object is locked while it is written.
	 */
	public static void SetPropertyConcept(com.progamma.IDVariant PropIdx,com.progamma.IDVariant Concept) {		
		DOMDObj MD = GetDOMD_IntegerQuestion();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may rewrite the form name taken from the metadata. An empty result opens nothing and
	 * returns null.
	 */
	public WebForm Show(int OpenAs) {		
		DOMDObj MD = this.GetMD();
		IDVariant ClassName = new com.progamma.IDVariant(MD.FormName);
		OnShow(ClassName);
		 			
		if (ClassName.stringValue().length() > 0)
			return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint) this.GetMainFrm(),
													   (com.progamma.IMDBObj) this.GetIMDB(),
													   ClassName.stringValue(),
													   OpenAs,
													   this);
		else 
			return null;
	}

	
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof IntegerQuestion;
	}	
	
	
	public static String GetClassName(boolean FullName) {

		// The short name strips the package and its dot only when the class lies in a package, so
		// "VelleNex.IntegerQuestion" becomes "IntegerQuestion".
		return FullName ? IntegerQuestion.class.getName() : 
							Glb.ClassWithPackage(IntegerQuestion.class) ? 
									IntegerQuestion.class.getName().substring(
											IntegerQuestion.class.getPackage().getName().length() + 1
									) : IntegerQuestion.class.getName();
	}
					
	public void OnDuplicate(IDDocument SourceDocument)
	{
		
		super.OnDuplicate(SourceDocument);
		
	}	
	
	public void OnGetNamedPropertyValue(
		com.progamma.IDVariant PropertyName, 
		com.progamma.IDVariant PropertyValue
	)
	{
		super.OnGetNamedPropertyValue(
			PropertyName, 
			PropertyValue
		);
		
	}		
	/**
	 * Documento delegato in fase di creazione di un tipo specializzato di Question
	 * e' la fase di impostazione dei valori standard del documento
	 */
	public void OnInit() {
		
		final StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			
			TransCount=0;
			super.OnInit();
			
			// Runs after the base initialization so that this subtype's question type replaces
			// whatever value the base set.
			this.setQUESTIONTYPE(new IDVariant(4L));
			
		} catch(Exception _e ) {
			
			// Errors are passed to the frame's error object rather than thrown, so callers get no
			// exception from OnInit.
			MainFrm.ErrObj.ProcError("IntegerQuestion","OnInit",_e);
		}
		
		
	}
	/**
	 * Returns the custom data style constant wrapped in an IDVariant. If an exception occurs, it
	 * is reported and an empty IDVariant is returned.
	 */
	public IDVariant GetVisualStyle()  {
		
		final StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			
			
			/**
			 * Lo stile di visualizzazione utile e' personalizzabile
			 */
			TransCount=0;
			return new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL),1);
			
			
		} catch(Exception _e ) {
			
			MainFrm.ErrObj.ProcError("IntegerQuestion","GetVisualStyle",_e);
		}
		return new IDVariant();
		
	}
	/**
	 * Each integer question reports a fixed field height of 30. An empty IDVariant is returned
	 * only after a reported error.
	 */
	public IDVariant getFieldHeight()  {
		
		final StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			
			
			TransCount=0;
			return new IDVariant(30L);
			
			
		} catch(Exception _e ) {
			
			MainFrm.ErrObj.ProcError("IntegerQuestion","getFieldHeight",_e);
		}
		return new IDVariant();
		
	}
	/**
	 * Returns the constant field type 1 for every instance.
	 */
	public IDVariant getFieldType()  {
		
		final StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			
			
			TransCount=0;
			return new IDVariant(1L);
			
			
		} catch(Exception _e ) {
			
			MainFrm.ErrObj.ProcError("IntegerQuestion","getFieldType",_e);
		}
		return new IDVariant();
		
	}
	/**
	 * An empty mask means no input mask is applied to the field.
	 */
	public IDVariant getMask()  {
		
		final StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			
			
			TransCount=0;
			return new IDVariant("");
			
			
		} catch(Exception _e ) {
			
			MainFrm.ErrObj.ProcError("IntegerQuestion","getMask",_e);
		}
		return new IDVariant();
		
	}
	/**
	 * Calcolo un array di mappe per le informazioni utili per il grafici a linee
	 * Se e' specificata una edizione specifica considero solo quella.
	 * 
	 */
	public IDArray computeInfoForChart(com.progamma.IDVariant forSpecificEdition)  {
		
		final StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			
			
			TransCount=0;
			com.progamma.IDArray v_IDA = null;
			com.progamma.IDMap v_EDITIOANALYZ = null;
			com.progamma.IDVariant v_EDITIOCOUNTE = new com.progamma.IDVariant(0,1);
			com.progamma.IDVariant v_COUNTER = new com.progamma.IDVariant(0,1);
			com.progamma.IDVariant v_COMPEDITTEXT = null;
			com.progamma.IDMap v_DATA = null;
			
			v_IDA = new com.progamma.IDArray();
			// The edition IDs seen so far are kept as map keys. Each new ID increments the edition
			// counter, so numbering follows the order in which editions first appear in the
			// date-ordered rows.
			v_EDITIOANALYZ =  new com.progamma.IDMap();
			SQL.setLength(0);
			SQL.append("select ");
			SQL.append("  C.SURVEDITTITL as SURVEDITTITL, ");
			SQL.append("  C.SURVEEDITIID as SURVEEDITIID, ");
			SQL.append("  B.INTEGEANSWER as INTEGEANSWER, ");
			SQL.append("  D.SURVEYID as SURVEYID ");
			SQL.append("from ");
			SQL.append("  QSU_ANSWERS A, ");
			SQL.append("  QSU_INTEGER_ANSWERS B, ");
			SQL.append("  QSU_EDITIONS C, ");
			SQL.append("  QSU_SURVEYS D ");
			SQL.append("where A.ANSWERID = B.INTEGANSWEID ");
			SQL.append("and   C.SURVEEDITIID = D.SURVEEDITIID ");
			SQL.append("and   D.SURVEYID = A.ANSWESURVEID ");
			// When forSpecificEdition is empty or null, the first disjunct is true and every
			// edition passes the filter. Otherwise, only rows of the matching edition remain.
			SQL.append("and   ((" + IDL.CSql(forSpecificEdition,0,this.MainFrm.CustomQualibusObject.DBO()) + " = '' OR " + IDL.CSql(forSpecificEdition,0,this.MainFrm.CustomQualibusObject.DBO()) + " IS NULL) OR (" + IDL.CSql(forSpecificEdition,0,this.MainFrm.CustomQualibusObject.DBO()) + " = C.SURVEEDITIID)) ");
			SQL.append("and   (A.ANSWEQUESTID = " + IDL.CSql(super.getID(),0,this.MainFrm.CustomQualibusObject.DBO()) + ") ");
			SQL.append("order by ");
			SQL.append("  C.SURVEDITDATE ");
			com.progamma.IDCachedRowSet rowSet = this.MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			if(!rowSet.EOF())
				rowSet.MoveNext();
			while(!rowSet.EOF()) {
				if(v_EDITIOANALYZ.ContainsKey(rowSet.Get("SURVEEDITIID")) == false) {
				    v_EDITIOANALYZ.set_Value(rowSet.Get("SURVEEDITIID"),new com.progamma.IDVariant(-1L));
					v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE,new com.progamma.IDVariant(1L));
				}		
				// Builds the label from the edition number and title. For example, rows from
				// editions E1, E1 and E2 are labelled "1. <title of E1>" twice and then "2. <title
				// of E2>".
				v_COMPEDITTEXT =  IDL.FormatMessage(new com.progamma.IDVariant("|1. |2"),v_EDITIOCOUNTE,rowSet.Get("SURVEDITTITL"));
				v_DATA = new com.progamma.IDMap();
				
				v_DATA.set_Value(new com.progamma.IDVariant("question"), super.getQUESTIONTEXT());		
				v_DATA.set_Value(new com.progamma.IDVariant("Answer"), rowSet.Get("INTEGEANSWER"));
				v_DATA.set_Value(new com.progamma.IDVariant("Edition"), v_COMPEDITTEXT);
				v_DATA.set_Value(new com.progamma.IDVariant("EditionID"), rowSet.Get("SURVEEDITIID"));
				// Sequence and Risposte are fixed at 1 for each row.
				v_DATA.set_Value(new com.progamma.IDVariant("Sequence"), new com.progamma.IDVariant(1L));	
				v_DATA.set_Value(new com.progamma.IDVariant("Risposte"), new com.progamma.IDVariant(1L));			// sempre 1 normalmente, se fosse un dettaglio , creato automaticamente, > 1
				v_DATA.set_Value(new com.progamma.IDVariant("surveyID"), rowSet.Get("SURVEYID"));
				// Maps are stored at consecutive indexes starting from 0, one per answer row, in
				// query order.
				v_IDA.set_Object(v_COUNTER, v_DATA);
  		        v_COUNTER = IDL.Add(v_COUNTER,new com.progamma.IDVariant(1L));
				rowSet.MoveNext();
			}
			// The row set is closed only on the normal path. If the loop throws, control goes
			// straight to the error handler.
			rowSet.Close();
			
			return v_IDA;
			
		} catch(Exception _e ) {
			
			MainFrm.ErrObj.ProcError("IntegerQuestion","computeInfoForChart",_e);
		}
		return null;
		
	}

	
}
