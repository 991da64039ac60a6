/*
 * Utlity is a document type with no properties or collections. Its metadata is built lazily and
 * shared by every instance. SetMainFrm ties an instance to a web entry point and an in-memory
 * database, and those links are passed to each collection and to any document it creates. The
 * static CreateUtlity methods construct it directly, or hand creation to the application or a
 * component once a class name has been registered with SetClassName. Its real work is
 * recomputeQappData, which clears submitted-survey rows and then rebuilds them survey by survey
 * for non-anonymous templates, returning how many surveys were processed.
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
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

public class Utlity extends IDDocument{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateUtlity stops constructing directly and asks the application or a
	 * component to create a document of this name.
	 */
	private static String ClassName = null;

/**
 * MAX_VARS plus BASE_VARS gives the length of aVars; both are zero here, so the array is empty.
 */
public static int	MAX_VARS = 0;
public static int	BASE_VARS = 0;
public static int	BASE_COLLS = 0;

/**
 * Shared by all instances and built only once, by GetDOMD_Utlity.
 */
private static DOMDObj MDOUtlity=null;

public static void ImdbInit(IMDBObj IMDB) {
}

public void SetMainFrm(Object mainfrm, Object imdb) {
	// True only when a database is passed and either none is held yet or the new one reports a
	// larger DBSize; for example, held size 10 and new size 12 rewires, while new size 8 is
	// ignored.
	boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
	if (MainFrm == null || IMDBChanged) {
		// The entry point is set only on the first wiring, whereas the database is replaced every
		// time the condition holds.
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint)mainfrm;
		IMDB = (IMDBObj)imdb;
		// aVars is allocated and the metadata initialized only once, on the first wiring.
		if (aVars == null) {
			aVars = new IDVariant[MAX_VARS + BASE_VARS];
			MyMDOInit.Initialize(this);
		}
		DOMDObj MD = GetMD();
		// Collections are indexed from 1 to GetNumColl inclusive; with zero collections the loop
		// body never runs.
		for (int i=1; i <= MD.GetNumColl(); i++) {
			IDCollection c = GetCollByIndex(i);
			c.set_MainFrm(MainFrm);
			c.set_imdb(imdb);
		}
		super.SetMainFrm(mainfrm, imdb);
	}
}
public Object GetMainFrm() {
	return MainFrm;
}
public IDDocHelper GetDocHelper() {
	if (MainFrm != null)
		return MainFrm.DocHelper;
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
	return null;
}
public java.util.HashMap GetSchemaCache() {
	if (MainFrm != null)
		return MainFrm.SchemaCache;
	return null;
}
public IDConnection GetDBObj(boolean Open) {
	return(super.GetDBObj(Open));
}
/**
 * Synchronized so that concurrent first callers build a single DOMDObj; every later call returns
 * the cached one.
 */
public static synchronized DOMDObj GetDOMD_Utlity() {
	if (MDOUtlity != null)
		return MDOUtlity;
	MDOUtlity = new DOMDObj();
	MDOUtlity.ObjTag = "Utlity";
	MDOUtlity.ObjGUID = "81B85692-E31F-4D33-A3C2-CCBF460BDBE8";
	MDOUtlity.UIName = "Utliity";
	MDOUtlity.Services = 0;
	MDOUtlity.BaseProps = 0;
	MDOUtlity.BaseOtherProps = 0;
	MDOUtlity.BaseColls = 0;
	MDOUtlity.SetNumProp(0);
	MDOUtlity.SetNumOtherProp(0);
	MDOUtlity.SetNumColl(0);
	return MDOUtlity; 
}
public DOMDObj GetMD() {
	DOMDObj md = GetDOMD_Utlity();
	// GetMainFrm may still be null here if SetMainFrm has not run.
	com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
	return md;
}
public DOMDObj GetMD(String ClassName) {
	try{
		// Any failure is printed to standard error and null is returned.
		return MyMDOInit.GetMetaData(ClassName);
	} catch (Exception e) {
		System.err.println("[Utlity.GetMD] Exception while computing MetaData: " + e);
    return null;
	}
}
public IDDocument CreateDocument(String ClassName)
  {
  	try
	  {
		// The local initializer is tried first; the entry point's factory is used only if that
		// yields null and an entry point is set. The new document is wired to the same entry point
		// and database, and any exception is logged and turns into null.
		IDDocument d = MyMDOInit.CreateDocument(ClassName);
		if (d == null && MainFrm != null)
		  d = MainFrm.CreateDocument(ClassName);
		d.SetMainFrm(MainFrm, IMDB);
		return d;
	  } catch (Exception e)
	  {
		System.err.println("[Utlity.CreateDocument] Exception while creating document: " + e);
		return null;
	  }
  }

	public Utlity() {

  }
	public Utlity(MyWebEntryPoint w, IMDBObj imdb) {

    // With a null entry point the instance is left unwired, as with the no-argument constructor.
    if (w != null)
      SetMainFrm(w, imdb);
  
  }
	public void InitDefaults() {

    super.InitDefaults();
  
  }
	public void Init()throws Exception {

        // Defaults are set before the metadata-driven initialization runs.
        InitDefaults();
		MDOInit.Init(this);
  
  }
	public void SetPropByIndex( int Idx, IDVariant NewValue) {

	  super.SetPropByIndex(Idx, NewValue);
  
  }
	public Object GetOtherPropByIndex( int Idx) {

	  return(super.GetOtherPropByIndex(Idx));
  
  }
	public void SetOtherPropByIndex( int Idx,  Object NewValue) {

	  super.SetOtherPropByIndex(Idx, NewValue);
  
  }
	public IDCollection GetCollByIndex( int Idx) {

	  return(super.GetCollByIndex(Idx));
  
  }
	public void GetMasterQuery(String [] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment) {

	    // no master query for this class
  
  }
	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
      String []SqlText = new String[6];
      // SqlText is freshly allocated, so slot 0 is null and the superclass builds the statement.
      if (SqlText[0] == null) {
        super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        return;
      }
      StringBuffer SQL = new StringBuffer();
      for (int i=0; i<6; i++) {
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
	public String GetDBExpr(int PropIdx) {

    // Every property index maps to an empty expression.
    return "";
  
  }

public static  Utlity CreateUtlity() {

		return(CreateUtlity(null, null));
  
 }


public static Utlity CreateUtlity( Object mainfrm,  Object imdb) {

		return(CreateUtlity(mainfrm, imdb, null));
  
  }

/**
 * Create a new object instance
 */
// mainfrmCF is used when mainfrm is null
public static Utlity CreateUtlity( Object mainfrm,  Object imdb, Object mainfrmCF) {
    Utlity newobj = null;
    // With no registered class name the document is built directly, whatever the mainfrmCF
    // argument is.
    if (ClassName == null) {
      newobj = new Utlity((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      // factory
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      // If both mainfrm and mainfrmCF are null, nothing is created and null is returned.
      if (mainfrm != null) {
      	IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
          // A dotted name is split at its last dot, so "A.B.C" looks up component namespace "A.B"
          // and creates document "C"; a name with no dot is created by the application itself.
          if (ClassName.lastIndexOf('.') == -1) {
            newobj = (Utlity)app.CreateDocument(ClassName);
          } else {
        	String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
	        WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
	        if (cmp != null) {
	          newobj = (Utlity)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
	        } else {	          
	          // A missing component is reported through the application's message object and the
	          // method returns null.
	          app.getDTTObj().AddMsg(1, "", 191, "CreateUtlity", "Can't find component " + CompNameSpace + " while handling Utlity class factory");
	          app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
	        }
          }
      }
    }
	return newobj;
  
}

/**
 * Synchronized write; it changes how every later CreateUtlity call creates instances.
 */
public static synchronized void SetClassName(String cn) {
	ClassName = cn;
}

	public static void SetPropertyConcept( IDVariant PropIdx,  IDVariant Concept) {

        DOMDObj MD = GetDOMD_Utlity();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The shared property metadata is locked while its concept is replaced, because all
        // instances see the same object.
        synchronized (MPR) {
          MPR.Concept = Concept.stringValue();
        }
  
  }
/**
 * Create the form named in the metadata (OnShow may change the name) and return it, or null if no form name is set
 */
public WebForm Show(int OpenAs) {
	  DOMDObj MD = GetMD();
	  IDVariant ClassName = new IDVariant(MD.FormName);
	  // OnShow may rewrite the form name; an empty result means no form is opened.
	  OnShow(ClassName);
	  if (ClassName.stringValue().length() > 0)
		return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
	  return null;
	}

public static boolean IsMyInstance(Object obj) {
	return obj instanceof Utlity;
}

public static String GetClassName(boolean FullName)
{
		// The short name drops the package and its dot, so "VelleNex.Utlity" becomes
		// "Utlity"; it is cut only when the class is in a package.
		return FullName ? Utlity.class.getName() : (Glb.ClassWithPackage(Utlity.class) ? Utlity.class.getName().substring(Utlity.class.getPackage().getName().length() + 1) : Utlity.class.getName());
}
	public void OnInit() {

      // Each event hook forwards to the entry point's document helper only when one is present.
      if (MainFrm.DocHelper != null)
		MainFrm.DocHelper.OnInit(this);
  
  }
	public void OnDuplicate( com.progamma.doc.IDDocument SourceDocument) {

      if (MainFrm.DocHelper != null)
		MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
  
  }
	public void OnGetNamedPropertyValue( IDVariant PropertyName,  IDVariant PropertyValue) {

      if (MainFrm.DocHelper != null)
		MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
  
  }
	public static  IDVariant recomputeQappData(MyWebEntryPoint MainFrm,  IMDBObj IMDB) {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
                TransCount = 0;
                // Counter of processed surveys, starting at zero.
                IDVariant v_QAPPDATAREW = new IDVariant(0,1);
                SQL = new StringBuffer();
                // Existing submitted-survey rows are deleted first, so the per-survey recompute
                // below rebuilds them without leaving stale ones.
                SQL.append( "delete from dbo.NGT_QAPPS_DATA " );
                SQL.append( "where (STYLE_ID = 'QsurveySubmitted') " );
                MainFrm.QualibusDBObject.DBO().Execute(SQL);
                IDCollection v_COLLSTEMPLAT = new IDCollection();
                v_COLLSTEMPLAT.Clear();
                v_COLLSTEMPLAT.ClearSort();
                Surveytemplate _doc = new Surveytemplate(MainFrm, IMDB);
                // Only templates whose SURVEYANONYM is 0 are processed.
                String _sql = "(SURVEYANONYM = 0)";
                _doc.LoadCollectionBE(v_COLLSTEMPLAT, false, 0, _sql);
                java.util.ListIterator<Surveytemplate> L2 = v_COLLSTEMPLAT.GetLoopCollection().listIterator();
                while (L2.hasNext()) {
                        Surveytemplate C2_COLLSTEMPLAT = (Surveytemplate)L2.next();
                        IDVariant v_SURVETEMPLID = null;
                        v_SURVETEMPLID = C2_COLLSTEMPLAT.getID();
                        IDCollection v_COLLSURVEYS = new IDCollection();
                        v_COLLSURVEYS.Clear();
                        v_COLLSURVEYS.ClearSort();
                        Survey _doc1 = new Survey(MainFrm, IMDB);
                        // The template ID is formatted as a SQL literal by CSql for the custom
                        // database object before it is placed in the filter.
                        String _sql1 = "(SURVESURVEID = " + com.progamma.IDL.CSql(v_SURVETEMPLID,0,MainFrm.CustomQualibusObject.DBO()) + ")";
                        _doc1.LoadCollectionBE(v_COLLSURVEYS, false, 0, _sql1);
                        java.util.ListIterator<Survey> L3 = v_COLLSURVEYS.GetLoopCollection().listIterator();
                        while (L3.hasNext()) {
                                Survey C3_COLLSURVEYS = (Survey)L3.next();
                                // Each survey gets a freshly loaded edition, found by its
                                // SURVEEDITIID, before its additional properties are loaded and
                                // its related data recomputed.
                                C3_COLLSURVEYS.EDITION = new SurveyEdition(MainFrm, IMDB);
                                C3_COLLSURVEYS.EDITION.setID(C3_COLLSURVEYS.getSURVEEDITIID());
                                C3_COLLSURVEYS.EDITION.LoadFromDB(new IDVariant(0L).intValue());
                                C3_COLLSURVEYS.LoadAdditionalProperties();
                                C3_COLLSURVEYS.recomputeRelatedQAppData();
                                // Incremented once per survey across all templates; for example,
                                // templates with 3 and 2 surveys give 5.
                                v_QAPPDATAREW = com.progamma.IDL.Add(v_QAPPDATAREW,new IDVariant(1L));
                        }
                }
                return v_QAPPDATAREW;
        }
        catch (Exception _e) {
                // The error is passed to the entry point's error object, and an empty IDVariant is
                // returned instead of a count.
                MainFrm.ErrObj.ProcError("Utlity","recomputeQappData", _e);
        }
        return new IDVariant();
  
  }
}
