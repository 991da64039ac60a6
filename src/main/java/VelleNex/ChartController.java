/*
 * Builds chart configurations for survey data and also acts as a document class with no properties
 * or collections of its own. The instance side binds to a web entry point and in-memory database
 * through SetMainFrm, then hands property, collection, validation and lifecycle calls to the
 * IDDocument base class or to MainFrm.DocHelper. The static metadata object is built once and
 * shared by all instances, and CreateChartController can redirect creation to another class named
 * through SetClassName. The three static compute methods each take a Question or SurveyEdition,
 * turn the rows from its computeInfoForChart into pivot or pie chart data, and add field, title,
 * axis and palette settings. Each compute method logs any exception through MainFrm.ErrObj and
 * returns null.
 */
package VelleNex;

import Devextreme.PieChartDataController;
import Devextreme.PivotDataController;

import com.progamma.IDArray;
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

/**
 * Document type with no persisted properties or collections; all index-based accessors go to the
 * base class.
 */
public class ChartController extends IDDocument
{
  public static void ImdbInit( IMDBObj IMDB )
  {
  }
  /**
   * Entry point set once by SetMainFrm and never replaced afterward; the lifecycle hooks below
   * dereference it directly.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database handle; SetMainFrm swaps it for a different one only when that one reports
   * a larger DBSize.
   */
  private IMDBObj IMDB;
  /**
   * Redirect target for CreateChartController; while null the factory builds this class directly.
   */
  private static String ClassName = null;
  /**
   * MAX_VARS plus BASE_VARS gives the length of the aVars array allocated on first binding.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  /**
   * Lazily built metadata shared by every instance and guarded by the synchronized getter.
   */
  private static DOMDObj MDOChartController = null;

  public ChartController()
  {
  }

  /**
   * A null entry point leaves the instance unbound until SetMainFrm is called later.
   */
  public ChartController( MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w!=null)
      SetMainFrm(w,imdb);
  }

  public void SetMainFrm( Object mainfrm, Object imdb )
  {
    // True when a non-null imdb arrives and either none is held yet or the new one's DBSize is
    // larger; a smaller or equal one is ignored once an IMDB is held.
    boolean IMDBChanged=imdb!=null && (IMDB==null||((IMDBObj)imdb).DBSize()>IMDB.DBSize());
    // Rebinding happens on the first call and again only when the database grows, so repeated
    // calls with the same objects do nothing.
    if (MainFrm==null||IMDBChanged)
    {
      // inizializzo e ridefinisco attributi
      if (MainFrm==null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // aVars is allocated and MyMDOInit.Initialize is run only once per instance, even across
      // several rebindings.
      if (aVars==null)
      {
        // nuovo oggetto
        aVars = new IDVariant[ MAX_VARS + BASE_VARS ];
        MyMDOInit.Initialize(this);
      }
      // Collections are numbered from 1 up to GetNumColl, and each one gets the same entry point
      // and database as this document.
      DOMDObj MD = GetMD();
      for (int i=1;i<=MD.GetNumColl();i++)
      {
        IDCollection c = GetCollByIndex( i );
        c.set_MainFrm( MainFrm );
        c.set_imdb( imdb );
      }
      // The base class is updated last, after the local fields and collections already refer to
      // the new objects.
      super.SetMainFrm( mainfrm, imdb );
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  /**
   * Returns null while the document is not yet bound to an entry point.
   */
  public IDDocHelper GetDocHelper()
  {
    if (MainFrm!=null)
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
    if (MainFrm!=null)
      MainFrm.set_RefreshUI(true);
  }

  /**
   * Returns the entry point's shared modified-documents list, or null when unbound.
   */
  public LinkedList GetModifiedList()
  {
    if (MainFrm!=null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  public HashMap GetSchemaCache()
  {
    if (MainFrm!=null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  public IDConnection GetDBObj( boolean Open )
  {
    return super.GetDBObj( Open );
  }

  /**
   * Synchronized lazy initialisation: the first caller builds the metadata, and every later caller
   * gets the same object back.
   */
  public static synchronized DOMDObj GetDOMD_ChartController()
  {
    if (MDOChartController!=null)
      return MDOChartController;

    // nuovo MDO
    MDOChartController = new DOMDObj();
    MDOChartController.ObjTag = "ChartController";
    MDOChartController.ObjGUID = "A740DBD3-BFFD-488C-9014-7B0F5B5050A7";
    MDOChartController.UIName = "Chart Controller";
    MDOChartController.Services = 0;
    MDOChartController.BaseProps = 0;
    MDOChartController.BaseOtherProps = 0;
    MDOChartController.BaseColls = 0;
    // Zero properties, other properties and collections, which is why the index-based switches
    // below have only default branches.
    MDOChartController.SetNumProp(0);
    MDOChartController.SetNumOtherProp(0);
    MDOChartController.SetNumColl(0);


    return MDOChartController;
  }

  public DOMDObj GetMD()
  {
    // InitMetadata runs on every GetMD call against the shared cached object, using this
    // instance's entry point.
    DOMDObj md = GetDOMD_ChartController();
    // Initialize metadata
    IOTConnector.InitMetadata( GetMainFrm(), md );
    return md;
  }

  public DOMDObj GetMD( String ClassName )
  {
    try
    {
      // Metadata for another class is looked up through MyMDOInit; on failure the error goes to
      // standard error and null is returned.
      return(MyMDOInit.GetMetaData( ClassName ));
    }
    catch ( Exception e )
    {
      System.err.println( "[ChartController.GetMD] Exception while computing MetaData: " + e );
      return(null);
    }
  }

  public IDDocument CreateDocument( String ClassName )
  {
    try
    {
      // MyMDOInit is tried first and the entry point's own factory is the fallback; the new
      // document is bound to this document's MainFrm and IMDB.
      IDDocument d = MyMDOInit.CreateDocument( ClassName );
      if (d==null&&MainFrm!=null) d = MainFrm.CreateDocument( ClassName );
      d.SetMainFrm( MainFrm, IMDB );
      return(d);
    }
    catch ( Exception e )
    {
      System.err.println( "[ChartController.CreateDocument] Exception while creating document: " + e );
      return(null);
    }
  }

  public void InitDefaults()
  {
    super.InitDefaults();
  }

  // InitDefaults excluded property values
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  /**
   * No own properties, so every index goes to the base implementation.
   */
  public void SetPropByIndex( int Idx, IDVariant NewValue )
  {
    switch ( Idx )
    {
      default:
        super.SetPropByIndex(Idx, NewValue);
    }
  }

  public Object GetOtherPropByIndex( int Idx )
  {
    switch ( Idx )
    {
      default:
        return(super.GetOtherPropByIndex(Idx));
    }
  }

  public void SetOtherPropByIndex( int Idx, Object NewValue )
  {
    switch ( Idx )
    {
      default:
        super.SetOtherPropByIndex( Idx, NewValue );
    }
  }

  public IDCollection GetCollByIndex( int Idx )
  {
    switch ( Idx )
    {
      default:
        return(super.GetCollByIndex( Idx ));
    }
  }

  public void GetMasterQuery( String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment )
  {
  }

  public void GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc )
  {
    String[] SqlText = new String[ 6 ];
    if (SqlText[ 0 ]==null)
    {
      super.GetValueSource( SQLStmt, ColAssignment, Coll, DummyDoc );
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++)
    {
      if (SqlText[ i ]==null)
        continue;
      SQL.append( SqlText[ i ] );
      if (i==2) // where
      {
        // add additional conditions to the where (if present)
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery( new IDVariant( SQL.toString() ), new IDVariant( 2L ), AddWC ); // 2 means Where clause
        if (AddWC.stringValue().length()>0)
        {
          if (SqlText[ i ].length()==0)
            SQL.append( " where " );
          else
            SQL.append( " and " );
          SQL.append( AddWC );
        }
      }
    }
    SQLStmt.set( new IDVariant( SQL.toString() ) );
  }

  /**
   * Validation is done entirely by MDOInit for the given Reason; bError is the out-parameter it
   * fills.
   */
  public void InternalValidate( int Reason, IDVariant bError )
  {
    MDOInit.InternalValidate( this, Reason, bError );
  }

  /**
   * No property maps to a database expression, so every index yields an empty string.
   */
  public String GetDBExpr( int PropIdx )
  {
    switch ( PropIdx )
    {
      default:
        return("");
    }
  }

  public static ChartController CreateChartController()
  {
    return(CreateChartController( null, null ));
  }

  public static ChartController CreateChartController( Object mainfrm, Object imdb )
  {
    return(CreateChartController(mainfrm,imdb,null));
  }

  /**
   * When ClassName is set, creation goes through the application so that a redefined class can be
   * returned; with no mainfrm and no mainfrmCF the result is null.
   */
  public static ChartController CreateChartController( Object mainfrm, Object imdb, Object mainfrmCF )
  {
    ChartController newobj = null;
    if (ClassName==null)
      newobj = new ChartController( (MyWebEntryPoint)mainfrm, (IMDBObj)imdb );
    else if ( (mainfrm!=null) || (mainfrmCF!=null) )
    {
      // mainfrmCF is used only as a fallback source for the application object when mainfrm is
      // null.
      if (mainfrm==null) mainfrm=mainfrmCF;
      IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
      // A name without a dot is created by the application itself.
      if (ClassName.lastIndexOf('.')==-1)
        newobj = (ChartController)app.CreateDocument( ClassName );
      else
      {
        // Everything before the last dot names the component and the rest names the class, e.g.
        // "Comp.Sub.MyDoc" gives component "Comp.Sub" and class "MyDoc".
        String CompNameSpace = ClassName.substring( 0, ClassName.lastIndexOf('.') );
        WebEntryPoint cmp = app.GetCompFromNameSpace( CompNameSpace );
        if (cmp!=null)
          newobj = (ChartController)cmp.CreateDocument( ClassName.substring( ClassName.lastIndexOf('.') + 1 ) );
        else
        {
          // When the component cannot be found, the problem is recorded in the application's DTT
          // object together with the requested class name, and null is returned.
          app.getDTTObj().AddMsg( 1, "", 191, "CreateChartController", "Can't find component " + CompNameSpace + " while handling " + "ChartController" + " class factory" );
          app.getDTTObj().AddParameter( "", "", "ClassName", ClassName );
        }
      }
    }
    return(newobj);
  }

  /**
   * Synchronized because ClassName is static and is read by every later factory call.
   */
  static public synchronized void SetClassName( String cn )
  {
    ClassName = cn;
  }

  public static void  SetPropertyConcept( IDVariant PropIdx, IDVariant Concept )
  {
    DOMDObj MD = GetDOMD_ChartController();
    DOMDProp MPR = MD.GetProp( PropIdx.intValue() );
    // The property metadata is shared by all instances, so the write is done while holding that
    // property's lock.
    synchronized( MPR )
    {
      MPR.Concept=Concept.stringValue();
    }
  }

  public  WebForm Show( int OpenAs )
  {
    DOMDObj MD = GetMD();
    // OnShow may replace the form name held in this variant; an empty name means no form is opened
    // and null is returned.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow( ClassName );
    if (ClassName.stringValue().length()>0)
    {
      // Make form instance
      return ( WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this ));
    }
    else return(null);
  }

  public  static boolean IsMyInstance( Object obj )
  {
    return( obj instanceof ChartController );
  }

 public static String GetClassName(boolean FullName)
 {
   // FullName gives "VelleNex.ChartController"; otherwise, when Glb.ClassWithPackage reports true,
   // the package prefix and its dot are removed to give "ChartController".
   return( FullName ? ChartController.class.getName() : (Glb.ClassWithPackage(ChartController.class)?ChartController.class.getName().substring( ChartController.class.getPackage().getName().length()+1 ):ChartController.class.getName()) );
 }

 
  /**
   * Needs MainFrm to be bound, because it is dereferenced before DocHelper is checked; the hook is
   * skipped when there is no DocHelper.
   */
  public void OnInit(){
        if (MainFrm.DocHelper!=null)
                MainFrm.DocHelper.OnInit( this );
    }

  public void OnDuplicate(IDDocument SourceDocument)
  {
    if (MainFrm.DocHelper!=null)
      MainFrm.DocHelper.OnDuplicate(this, SourceDocument );
  }

  /**
   * PropertyValue is an out-parameter that the doc helper may fill for the requested name.
   */
  public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue)
  {
    if (MainFrm.DocHelper!=null)
      MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName , PropertyValue);
  }

    /**
     * Builds a bar-chart pivot for one question, using rows from either every edition in the
     * editions collection or just surveyEditionID, and returns null on any exception.
     */
    public static PivotDataController computePivotDataControllerForQuestion(Question question, IDVariant surveyEditionID, IDCollection editions, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer msg = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            PivotDataController pivotController = null;
            // The controller is created with the Devextreme object's own entry point and database,
            // not with the MainFrm and IMDB parameters.
            pivotController = PivotDataController.create(MainFrm.DevextremeObject.MainFrm, MainFrm.DevextremeObject.IMDB);
            IDVariant specifiedEditionID = null;
            specifiedEditionID = new IDVariant(surveyEditionID);
            // Longest answer text seen so far; it later picks the axis label font size.
            IDVariant maxAnswerLength = new IDVariant(0,1);
            if (question != null) {
                Question questionToUse = null;
                // The factory returns the question as its concrete subclass, so that
                // computeInfoForChart uses that subclass's logic.
                questionToUse = QuestionFactory.retrieveQuestionWithCorrectClass(question, MainFrm, IMDB);
                IDArray infoArray = null;
                infoArray = new IDArray();
                // A non-empty editions collection takes priority, and surveyEditionID is then not
                // used.
                if ((editions != null) && (new IDVariant(editions.Count())).compareTo(new IDVariant(0L), true) > 0) {
                    IDVariant counter = null;
                    // counter is the next free slot in infoArray, so rows from all editions are
                    // packed one after another from index 0.
                    counter = new IDVariant(0L);
                    ListIterator editionIterator = editions.GetLoopCollection().listIterator();
                    while (editionIterator.hasNext()) {
                        SurveyEdition currentEdition = null;
                        currentEdition = (SurveyEdition) editionIterator.next();
                        IDArray currentEditionData = null;
                        // An edition that yields null contributes nothing and the loop goes on to
                        // the next one.
                        currentEditionData = questionToUse.computeInfoForChart(currentEdition.getID());
                        if (currentEditionData != null) {
                            IDVariant dataIndex = new IDVariant(0,1);
                            for (dataIndex = new IDVariant(0L); ((dataIndex.compareTo(new IDVariant(
                                    currentEditionData.Size()), true) < 0) || ((dataIndex.equals(
                                    new IDVariant(0L), true) && new IDVariant(currentEditionData.Size()).equals(
                                    new IDVariant(1L), true)))); dataIndex = IDL.Add(dataIndex, new IDVariant(
                                    1L))) {
                                IDMap dataToMove = null;
                                dataToMove = (IDMap) currentEditionData.get_Object(dataIndex);
                                // Null entries are skipped without taking a slot, e.g. two
                                // editions with 3 and 2 rows fill indexes 0 to 4.
                                if (dataToMove != null) {
                                    infoArray.set_Object(counter, dataToMove);
                                    counter = IDL.Add(counter, new IDVariant(1L));
                                }
                            }
                        }
                    }
                } else {
                    // A null result is replaced by an empty array, so the loop below simply adds
                    // no data.
                    infoArray = questionToUse.computeInfoForChart(specifiedEditionID);
                    if (infoArray == null) {
                        infoArray = new IDArray();
                    }
                }
                for (IDVariant i = new IDVariant(0,1); i.compareTo(new IDVariant(infoArray.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                    IDMap data = null;
                    data = (IDMap) infoArray.get_Object(i);
                    IDVariant answerLength = null;
                    // Each Answer is converted to a string before its length is taken, so a number
                    // or date answer is measured by its text form.
                    answerLength = IDL.Length(IDL.ToString(data.get_Value(new IDVariant("Answer"))));
                    maxAnswerLength = (maxAnswerLength.compareTo(answerLength, true) < 0) ? answerLength : maxAnswerLength;
                    pivotController.addData(data);
                }
            }
            pivotController.setChartType(new IDVariant("bar"));
            // Question types 1 and 2 give a string Answer column, 3 gives a date column and 4
            // gives a number column, each sorted by Sequence; any other type adds no Answer field.
            switch (question.getQUESTIONTYPE().intValue()) {
                case (int) 1: {
                    pivotController.addField(new IDVariant("Answer"), new IDVariant(50L),
                            new IDVariant("Answer"),
                            new IDVariant("column"),
                            new IDVariant("Sequence"),
                            new IDVariant("string"),
                            new IDVariant(""),
                            new IDVariant(""),
                            new IDVariant(-1L),
                            new IDVariant(""),
                            new IDVariant(""));
                    break;
                }
                case (int) 2: {
                    pivotController.addField(new IDVariant("Answer"), new IDVariant(50L),
                            new IDVariant("Answer"),
                            new IDVariant("column"),
                            new IDVariant("Sequence"),
                            new IDVariant("string"),
                            new IDVariant(""),
                            new IDVariant(""),
                            new IDVariant(-1L),
                            new IDVariant(""),
                            new IDVariant(""));
                    break;
                }
                case (int) 3: {
                    //  date
                    pivotController.addField(new IDVariant("Answer"), new IDVariant(50L),
                            new IDVariant("Answer"),
                            new IDVariant("column"),
                            new IDVariant("Sequence"),
                            new IDVariant("date"),
                            new IDVariant(""),
                            new IDVariant(""),
                            new IDVariant(-1L),
                            new IDVariant(""),
                            new IDVariant(""));
                    break;
                }
                case (int) 4: {
                    //  number
                    pivotController.addField(new IDVariant("Answer"), new IDVariant(50L),
                            new IDVariant("Answer"),
                            new IDVariant("column"),
                            new IDVariant("Sequence"),
                            new IDVariant("number"),
                            new IDVariant(""),
                            new IDVariant(""),
                            new IDVariant(-1L),
                            new IDVariant(""),
                            new IDVariant(""));
                    break;
                }
                default:
                    break;
            }
            // Each edition becomes a pivot row, so answers from different editions appear side by
            // side.
            pivotController.addField(new IDVariant("Edition"), new IDVariant(50L),
                    new IDVariant("Edition"),
                    new IDVariant("row"),
                    new IDVariant(""),
                    new IDVariant("string"),
                    new IDVariant(""),
                    new IDVariant(""),
                    new IDVariant(-1L),
                    new IDVariant(""),
                    new IDVariant(""));
            // Sequence is a filter field only and supplies the sort order for the Answer column.
            pivotController.addField(new IDVariant("Sequence"), new IDVariant(50L),
                    new IDVariant("Sequence"),
                    new IDVariant("filter"),
                    new IDVariant(""),
                    new IDVariant("number"),
                    new IDVariant(""),
                    new IDVariant(""),
                    new IDVariant(-1L),
                    new IDVariant(""),
                    new IDVariant(""));
            // The data field sums "# Risposte" and shows it with the "##0.##" format and a zero
            // width argument.
            pivotController.addField(new IDVariant("# Risposte"), new IDVariant(0L),
                    new IDVariant("Risposte"),
                    new IDVariant("data"),
                    new IDVariant(""),
                    new IDVariant("number"),
                    new IDVariant(""),
                    new IDVariant(""),
                    new IDVariant(-1L),
                    new IDVariant("sum"),
                    new IDVariant("##0.##"));
            IDMap title = null;
            title = new IDMap();
            IDMap font = null;
            font = new IDMap();
            font.set_Value(new IDVariant("size"), new IDVariant(16L));
            font.set_Value(new IDVariant("color"), new IDVariant("#011433"));
            font.set_Value(new IDVariant("weight"), new IDVariant(300L));
            title.set_Object(new IDVariant("font"), font);
            title.set_Value(new IDVariant("horizontalAlignment"), new IDVariant("left"));
            IDVariant computedTitle = null;
            // FormatMessage puts the question text in place of |1 in the title template.
            computedTitle = IDL.FormatMessage(new IDVariant("Domanda: |1"), question.getQUESTIONTEXT());
            title.set_Value(new IDVariant("text"), computedTitle);
            pivotController.setTitle(title);
            IDMap argumentAxis = null;
            argumentAxis = new IDMap();
            IDMap label = null;
            label = new IDMap();
            IDMap argumentAxisFont = null;
            argumentAxisFont = new IDMap();
            IDVariant fontSize = null;
            fontSize = new IDVariant(12L);
            // Labels shrink from 12 to 9 only when an answer is longer than 30 characters, e.g. a
            // longest answer of 35 gives 9 and one of 30 keeps 12.
            if (maxAnswerLength.compareTo(new IDVariant(30L), true) > 0) {
                fontSize = new IDVariant(9L);
            }
            argumentAxisFont.set_Value(new IDVariant("size"), fontSize);
            argumentAxisFont.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
            label.set_Object(new IDVariant("font"), argumentAxisFont);
            // Labels that are still too long are cut with an ellipsis instead of wrapping.
            label.set_Value(new IDVariant("textOverflow"), new IDVariant("ellipsis"));
            argumentAxis.set_Object(new IDVariant("label"), label);
            argumentAxis.set_Value(new IDVariant("color"), new IDVariant("black"));
            pivotController.setArgumentAxis(argumentAxis);
            pivotController.setPalette(new IDVariant(""), new IDVariant("alternate"));
            IDMap legend = null;
            legend = new IDMap();
            // The legend is hidden by setting visible to 0.
            legend.set_Value(new IDVariant("visible"), new IDVariant(0L));
            pivotController.setLegend(legend);
            return pivotController;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("ChartController", "computePivotDataControllerForQuestion", e);
            return null;
        }
    }

    /**
     * Builds a bar-chart pivot of every recipient's answer to every question in one edition, and
     * returns null on any exception.
     */
    public static PivotDataController computePivotDataControllerForEdition(SurveyEdition edition, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer msg = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            PivotDataController pivotController = null;
            pivotController = PivotDataController.create(MainFrm.DevextremeObject.MainFrm, MainFrm.DevextremeObject.IMDB);
            if (edition != null) {
                IDArray infoArray = null;
                // The edition works out its own rows; each row map holds question, recipient and
                // Answer keys read by the fields below.
                infoArray = edition.computeInfoForChart();
                IDVariant i = new IDVariant(0,1);
                // Both loops start at index 1, since SurveyEdition.computeInfoForChart stores its
                // entries from index 1.
                for (i = new IDVariant(1L); i.compareTo(new IDVariant(infoArray.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                    IDMap data = null;
                    data = (IDMap) infoArray.get_Object(i);
                    pivotController.addData(data);
                }
                // A second pass over the same rows writes each one as "question - recipient -
                // Answer" to MainFrm.DTTObj, after all data has been added to the pivot.
                for (i = new IDVariant(1L); i.compareTo(new IDVariant(infoArray.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                    IDMap data = null;
                    data = (IDMap) infoArray.get_Object(i);
                    IDVariant dataContent = null;
                    dataContent = IDL.FormatMessage(new IDVariant("|1 - |2 - |3"), data.get_Value(new IDVariant("question")), data.get_Value(new IDVariant("recipient")), data.get_Value(new IDVariant("Answer")));
                    MainFrm.DTTObj.Add(dataContent.stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
                }
            }
            pivotController.setChartType(new IDVariant("bar"));
            // The field names and captions differ in case: "question" and "recipient" are the row
            // keys, and "Question" and "Recipient" are the names shown.
            pivotController.addField(new IDVariant("Question"), new IDVariant(50L),
                    new IDVariant("question"),
                    new IDVariant("column"),
                    new IDVariant(""),
                    new IDVariant("string"),
                    new IDVariant(""),
                    new IDVariant(""),
                    new IDVariant(-1L),
                    new IDVariant(""),
                    new IDVariant(""));
            pivotController.addField(new IDVariant("Recipient"), new IDVariant(50L),
                    new IDVariant("recipient"),
                    new IDVariant("row"),
                    new IDVariant(""),
                    new IDVariant("string"),
                    new IDVariant(""),
                    new IDVariant(""),
                    new IDVariant(-1L),
                    new IDVariant(""),
                    new IDVariant(""));
            // The Answer data field is typed as string and has no summary type, unlike the summed
            // count in the per-question pivot.
            pivotController.addField(new IDVariant("Risposte"), new IDVariant(0L),
                    new IDVariant("Answer"),
                    new IDVariant("data"),
                    new IDVariant(""),
                    new IDVariant("string"),
                    new IDVariant(""),
                    new IDVariant(""),
                    new IDVariant(-1L),
                    new IDVariant(""),
                    new IDVariant(""));
            IDMap title = null;
            title = new IDMap();
            IDMap font = null;
            font = new IDMap();
            font.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
            font.set_Value(new IDVariant("size"), new IDVariant(13L));
            title.set_Object(new IDVariant("font"), font);
            IDVariant computedTitle = null;
            // The edition title goes in place of |1 in the chart heading.
            computedTitle = IDL.FormatMessage(new IDVariant("Edizione: |1"), edition.getTITLE());
            title.set_Value(new IDVariant("text"), computedTitle);
            pivotController.setTitle(title);
            IDMap argumentAxis = null;
            argumentAxis = new IDMap();
            IDMap label = null;
            label = new IDMap();
            IDMap argumentAxisFont = null;
            argumentAxisFont = new IDMap();
            argumentAxis.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
            // Axis labels use a fixed 8-point font here, with no adjustment for text length.
            argumentAxisFont.set_Value(new IDVariant("size"), new IDVariant(8L));
            argumentAxisFont.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
            label.set_Object(new IDVariant("font"), argumentAxisFont);
            argumentAxis.set_Object(new IDVariant("label"), label);
            pivotController.setArgumentAxis(argumentAxis);
            return pivotController;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("ChartController", "computePivotDataControllerForEdition", e);
            return null;
        }
    }

    /**
     * Builds a pie chart with one slice per distinct answer to a question in one edition, and sets
     * errorNoData to 0 when there are rows or -1 when there are none.
     */
    public static PieChartDataController computePieChartDataControllerForQuestion(Question question, IDVariant specificEdition, IDVariant editionDate, IDVariant titleForPieChart, IDVariant errorNoData, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer msg = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            PieChartDataController pieController = null;
            pieController = PieChartDataController.create(MainFrm.DevextremeObject.MainFrm, MainFrm.DevextremeObject.IMDB);
            if (question != null) {
                Question questionToUse = null;
                // The question is resolved to its concrete class before its chart rows are
                // computed for specificEdition.
                questionToUse = QuestionFactory.retrieveQuestionWithCorrectClass(question, MainFrm, IMDB);
                IDArray infoArray = null;
                infoArray = questionToUse.computeInfoForChart(specificEdition);
                IDMap distinctAnswers = null;
                // Answers already turned into slices are recorded here so that each distinct
                // answer is counted only once.
                distinctAnswers = new IDMap();
                // A null or empty result sets errorNoData to -1; when question itself is null,
                // errorNoData is left unchanged and the chart gets only a title.
                if ((infoArray != null) && (new IDVariant(infoArray.Size())).compareTo(new IDVariant(0L), true) > 0) {
                    errorNoData.set(new IDVariant(0L));
                    for (IDVariant i = new IDVariant(0,1); i.compareTo(new IDVariant(infoArray.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))) {
                        IDMap data = null;
                        data = (IDMap) infoArray.get_Object(i);
                        IDVariant currentAnswer = null;
                        currentAnswer = data.get_Value(new IDVariant("Answer"));
                        // The first time an answer appears, every row is scanned to count its
                        // occurrences, e.g. answers A, B, A give slices A=2 and B=1, and the
                        // repeat of A is then skipped.
                        if (!distinctAnswers.ContainsKey(currentAnswer)) {
                            IDVariant recurrence = new IDVariant(0,1);
                            for (IDVariant j = new IDVariant(0,1); j.compareTo(new IDVariant(infoArray.Size()), true) < 0; j = IDL.Add(j, new IDVariant(1L))) {
                                IDMap rowData = null;
                                rowData = (IDMap) infoArray.get_Object(j);
                                // Rows are matched by IDVariant equality with the current answer.
                                recurrence = (IDVariant) ((rowData.get_Value(new IDVariant("Answer")).equals(currentAnswer, true)) ? IDL.Add(recurrence, new IDVariant(1L)) : recurrence);
                            }
                            pieController.addData(currentAnswer, recurrence);
                            // Only the key matters here; the value -1 just marks the answer as
                            // already counted.
                            distinctAnswers.set_Value(currentAnswer, new IDVariant(-1L));
                        }
                    }
                } else {
                    errorNoData.set(new IDVariant(-1L));
                }
            }
            IDVariant computedTitle = null;
            // The chart title is an HTML fragment, with titleForPieChart in bold blue on the first
            // line and editionDate in bold below it.
            computedTitle = IDL.FormatMessage(new IDVariant("<font size=6px><b style=\'color:blue\'>|1</b><br><b>|2</b></font>"), titleForPieChart, editionDate);
            pieController.setTitle(computedTitle);
            return pieController;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("ChartController", "computePieChartDataControllerForQuestion", e);
            return null;
        }
    }

}
