/*
 * Represents one recipient's filled-in survey for an edition of a survey template, with its
 * answers, decision links and a computed score. Create builds a new instance, and Get loads one
 * from the database with its template and edition. LoadAdditionalProperties then loads the answers
 * and decisions and calls readSurveyAnswers, which copies each active question's answer into
 * generic VALUEn properties and their metadata for display. setSurveyAnswer maps an edited VALUEn
 * back to its question, and computeResult scores the answers by question weight. SURVEYTEMPLA and
 * ANSWERS are shared state: most methods need the template loaded, and getAnswer only finds what
 * ANSWERS already holds.
 */
package VelleNex;
import NESToolbox.DevTools;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.LinkedList;
import java.util.ListIterator;

public class Survey extends IDDocument {

  /**
   * Entry point used for error reporting through ErrObj and for the optional DocHelper callbacks;
   * the instance methods dereference it without a null check.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj         IMDB;
  /**
   * Class factory name read by CreateSurvey: when null a plain Survey is built, otherwise the
   * application creates the document by this name, and a dotted name is split into component
   * namespace and document name.
   */
  private static String   ClassName  = null;

  /**
   * Offset added to the local collection numbers in GetCollByIndex; at 0, ANSWERS is 1,
   * SURVDECILINK 2 and DECISIONS 3.
   */
  public static int       BASE_COLLS = 0;



  public IDCollection    ANSWERS        = new IDCollection();

  public Surveytemplate SURVEYTEMPLA         = null;
  private Resultcriteria MATCRESUCRIT        = null;

  public IDCollection                         SURVDECILINK   = new IDCollection();

  public IDCollection                         DECISIONS      = new IDCollection();

  public Recipient                            RECIPIENT        = null;
  public SurveyEdition                        EDITION  = null;

  /**
   * The indices here are not the ones GetCollByIndex uses: collections and single objects share
   * one numbering from 1 to 7. The typed field is set first, and the call then always falls
   * through to the base class so it records the same assignment.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {

    case 1:
      ANSWERS = (IDCollection) NewValue;
      break;
    case 2:
      SURVEYTEMPLA = (Surveytemplate) NewValue;
      break;

    case 3:
      MATCRESUCRIT = (Resultcriteria) NewValue;
      break;
    case 4:
      SURVDECILINK = (IDCollection) NewValue;
      break;

    case 5:
      DECISIONS = (IDCollection) NewValue;
      break;

    case 6:
      RECIPIENT = (Recipient) NewValue;
      break;

    case 7:
      EDITION = (SurveyEdition) NewValue;
      break;

    default:
    }
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx) {

    if (Idx == 1 + BASE_COLLS) {
      return ANSWERS;
    }

    if (Idx == 2 + BASE_COLLS) {
      return SURVDECILINK;
    }

    if (Idx == 3 + BASE_COLLS) {
      return DECISIONS;
    }

    return super.GetCollByIndex(Idx);
  }



  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
                             LinkedList ColAssignment) {
  }

  /**
   * Only the DECISIONS collection gets its own query, built in six slots: select list, from,
   * where, and three trailing slots that stay empty. For any other collection SqlText[0] stays
   * null and the base class supplies the query.
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
                             IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (Coll == this.DECISIONS) {
      //The Decisions Collection
      StringBuffer SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.DECISIONID as DECISIONID, ");
      SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
      SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
      SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
      SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
      SqlText[0] = SQL.toString();

      //From
      SQL = new StringBuffer();
      SQL.append("from ");
      SQL.append("  QSU_DECISIONS A ");
      SqlText[1] = SQL.toString();

      //Where
      SQL = new StringBuffer();
      SqlText[2] = SQL.toString();

      SQL = new StringBuffer();
      SqlText[3] = SQL.toString();

      SQL = new StringBuffer();
      SqlText[4] = SQL.toString();

      SQL = new StringBuffer();
      SqlText[5] = SQL.toString();

      // The column numbers are appended in the same order as the select list, so the n-th selected
      // column fills the n-th listed Decision property.
      ColAssignment.add(new Integer(Decision.DECISION_ID));
      ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
      ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
      ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
      ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
    }

    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
    }
    else {
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++) {
        if (SqlText[i] != null) {
          SQL.append(SqlText[i]);
          // Right after the where slot is appended, the document's OnSQLQuery hook may return an
          // extra condition. Because the Decisions where slot is empty, a returned condition such
          // as "X = 1" is added as " where X = 1". A non-empty slot would get " and X = 1"
          // instead.
          if (i == 2) {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L),
                                AddWC);
            if (AddWC.stringValue().length() > 0) {
              if (SqlText[i].length() == 0) {
                SQL.append(" where ");
              }
              else {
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
    return "";
  }

  public static Survey CreateSurvey() {
    return CreateSurvey(null, null);
  }

  public static Survey CreateSurvey(Object mainfrm, Object imdb) {
    return CreateSurvey(mainfrm, imdb, null);
  }

  /**
   * With a ClassName set and both entry points null, no document is created and null is returned.
   * mainfrmCF is consulted only on the class-name path, as a fallback for mainfrm.
   */
  public static Survey CreateSurvey(Object mainfrm, Object imdb, Object mainfrmCF) {

    Survey newobj = null;

    if (ClassName == null) {
      newobj = new Survey( (MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    }
    else {
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        IWebEntryPoint app = ( (IWebEntryPoint) mainfrm).GetApplication();

        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (Survey) app.CreateDocument(ClassName);
        }
        else {
          //Component naming
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (Survey) cmp.CreateDocument(ClassName.substring(ClassName.
                lastIndexOf('.') + 1));
          }
          else {
            // An unknown component namespace is logged with the class name as a parameter, and the
            // method still returns null.
            app.getDTTObj().AddMsg(1, "", 191,
                                   "CreateSurvey",
                                   "Can't find component " + CompNameSpace +
                                   " while handling Survey class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }

        }
      }
    }

    return newobj;
  }

  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
   * The metadata object is obtained statically, so its properties are shared by every Survey;
   * locking the property serialises concurrent writers to its Concept.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = Survey.GetDOMD_Survey();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow may replace the form name held in the IDVariant. An empty name means no form is opened
   * and null is returned.
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();

    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance( (WebEntryPoint) GetMainFrm(),
                                 (IMDBObj) GetIMDB(), ClassName.stringValue(),
                                 OpenAs, this);
    }
    else {
      return null;
    }
  }

  public static boolean IsMyInstance(Object obj) {
    return obj instanceof Survey;
  }

  /**
   * The short form strips the package name and its dot, e.g. "VelleNex.Survey" becomes
   * "Survey" when Glb.ClassWithPackage reports a package.
   */
  public static String GetClassName(boolean FullName) {
    return FullName ? Survey.class.getName() :
        (Glb.ClassWithPackage(Survey.class) ?
         Survey.class.getName().substring(Survey.class.getPackage().getName().
                                          length() + 1) : Survey.class.getName());
  }

  public void OnDuplicate(IDDocument SourceDocument) {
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

  /**
   * Links the new survey to the edition and to that edition's TEMPLATE by both ID and reference.
   * The recipient ID and description are stored only for non-anonymous templates, but the
   * RECIPIENT reference is kept in every case. Any exception, for example from a null edition, is
   * reported and null is returned.
   */
  public static Survey Create(SurveyEdition edition,
                              Recipient recipient,
                              MyWebEntryPoint MainFrm,
                              IMDBObj IMDB) {

  	StringBuffer _s=new StringBuffer();
  	int TransCount=0, ReturnStatus=0;

  	try {
  		TransCount=0;

  		//------- LOCAL VARIABLES -------------
  		Survey v_SURVEY = null;
  		Surveytemplate v_TEMPLATE = null;

  		//Create surveys instance
  		v_SURVEY = new Survey(MainFrm, IMDB);
  		v_SURVEY.Init();
  		v_TEMPLATE = edition.TEMPLATE;
  		v_SURVEY.setSURVEEDITIID(edition.getID());
  		v_SURVEY.setSURVEYTEMPID(v_TEMPLATE.getID());
  		v_SURVEY.SURVEYTEMPLA=v_TEMPLATE;
  		v_SURVEY.EDITION=edition;
  		// An anonymous template keeps the recipient columns unset, so the saved survey carries no
  		// recipient identity.
  		if (v_TEMPLATE.getANONYMOUS().booleanValue()==false && (recipient!=null)){
  			v_SURVEY.setRECIPIENTID(recipient.getID());
  			v_SURVEY.setRECIPIDESCRI(recipient.getDESCRIPTION());
  		}
  		v_SURVEY.RECIPIENT=recipient;

  		return v_SURVEY;
  	}
  	catch (Exception _e) {
  		MainFrm.ErrObj.ProcError("Survey", "Create", _e);
  		return null;
  	}

	}




  /**
   * Loads the survey row, then its template by the stored template ID, then the edition by the
   * stored edition ID. A failure anywhere in this chain is swallowed and yields null without
   * calling ProcError; only errors outside the inner block are reported.
   */
  public static Survey Get(IDVariant surveyID,
                           MyWebEntryPoint MainFrm,
                           IMDBObj IMDB) {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //------- LOCAL VARIABLES -------------
      Survey v_SURVEY = null;

      //Create surveys instance
      v_SURVEY = new Survey(MainFrm, IMDB);
      v_SURVEY.setID(new IDVariant(surveyID));
      try {
        v_SURVEY.LoadFromDB(new IDVariant(1L).intValue());
        v_SURVEY.SURVEYTEMPLA.setID(v_SURVEY.getSURVEYTEMPID());
        v_SURVEY.SURVEYTEMPLA.LoadFromDB(new IDVariant(0L).intValue());
        v_SURVEY.SURVEYTEMPLA.loadAdditionalProperties(new IDVariant( -1L));
        v_SURVEY.EDITION = new SurveyEdition(MainFrm, IMDB);
        v_SURVEY.EDITION.setID(v_SURVEY.getSURVEEDITIID());
        v_SURVEY.EDITION.LoadFromDB(new IDVariant(0L).intValue());
      }
      catch (Exception e3) {
        v_SURVEY = null;
      }
      return v_SURVEY;
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("Survey", "Get", _e);
      return null;
    }
  }

    /**
     * Finds the question behind a VALUEn property index and stores that property's value as the
     * question's answer. n counts only active questions in collection order, exactly as
     * readSurveyAnswers numbers them; for example, the third active question owns VALUE3. Both
     * methods must skip the same questions or answers land on the wrong question.
     */
    private int setSurveyAnswer(IDVariant propertyIndex) {

StringBuffer _s=new StringBuffer();
int TransCount=0, ReturnStatus=0;

try {
  TransCount=0;

  //------- LOCAL VARIABLES -------------
  IDVariant v_PROPERTYNAME = null;
  IDVariant v_PROPERTVALUE = null;

  DevTools.RefactoringOpportunity(new IDVariant("To support more questionTypes we need to have a new abstractClass for AnswerValue extended by concrete TextAnswerValue, RadioAnswerValue"),
             MainFrm.NESToolboxObject.MainFrm,
             MainFrm.NESToolboxObject.IMDB);

  //getAnswer Value for current Question
  v_PROPERTYNAME = new IDVariant(0,5);
  v_PROPERTVALUE = new IDVariant(0,5);

  //no template, no answers!!
  if(SURVEYTEMPLA==null){
  	return(0);
  }

  IDVariant v_LOOP = null;

			v_LOOP=new IDVariant(0L);
			ListIterator L4 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();
			while (L4.hasNext())
			{
			Question C4_QUESTIONS = (Question)L4.next();
			//Ignore inactive questions
			if (C4_QUESTIONS.getACTIVE().booleanValue()==true){
				v_LOOP = IDL.Add(v_LOOP, new IDVariant(1L));
				v_PROPERTYNAME = IDL.Add(new IDVariant("VALUE"), IDL.ToString(v_LOOP));
				IDVariant I = null;
				// The flag arguments match those used in readSurveyAnswers, so both methods
				// resolve a name like VALUE3 to the same index.
				I=new IDVariant(GetPropertyIndex(v_PROPERTYNAME.stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue(),  new IDVariant(-1L).booleanValue()));
				if (I.equals(propertyIndex,true)){
					v_PROPERTVALUE = GetPropByIndex(I.intValue());
					setAnswer(C4_QUESTIONS,v_PROPERTVALUE,new IDVariant(0L));
					// When the answered question has a follow-up, FORMTOBEREDR is set so the form
					// is rebuilt for the next question.
					if (hasNextQuestion(C4_QUESTIONS)){
						this.setFORMTOBEREDR(new IDVariant(-1L));
					}
					return(0);
				}
			}
			}


  return(0);
}
catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("Survey", "setSurveyAnswer", _e);
		  return(-1);

		}
}

  /**
   * Rebuilds the VALUEn view of the answers from scratch. Each active question in template order
   * takes the next VALUEn and receives its answer value, or "" when unanswered. The property
   * metadata takes the question text as UIName and the question ID as ObjTag. Example: with four
   * active questions, VALUE1..VALUE4 are filled and VALUE5..VALUE149 are emptied.
   */
  private int readSurveyAnswers() {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //------- LOCAL VARIABLES -------------
      DOMDObj v_IDDS = null;
      IDVariant v_UNURUNPROIND = null;
      DOMDProp v_IDPD = null;
      IDVariant v_PROPERTVALUE = null;
      IDVariant v_PROPERTYNAME = null;
      IDVariant v_UNUSPROPNAME = null;
      Answer v_ANSWER = null;

        v_IDDS = GetMD();
        IDVariant v_FIELDCOUNT = new IDVariant(0, 1);
        v_PROPERTYNAME = new IDVariant(0, 5);
        v_PROPERTVALUE = new IDVariant(0, 5);

        //delete existing prop information
        CleanUpStructure();

        MainFrm.DTTObj.MaxLoopCycles = new IDVariant(1000000L).intValue();

        ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().
            listIterator();
        while (L2.hasNext()) {
          Question C2_QUESTIONS = (Question) L2.next();

          //loop through all active Question
            if (C2_QUESTIONS.getACTIVE().booleanValue() == true) {
              v_FIELDCOUNT = IDL.Add(v_FIELDCOUNT, new IDVariant(1L));
              v_PROPERTYNAME = IDL.Add(new IDVariant("VALUE"),
                                       IDL.ToString(v_FIELDCOUNT));
              v_ANSWER = getAnswer(C2_QUESTIONS);
              if (v_ANSWER != null) {
                      v_PROPERTVALUE = v_ANSWER.getValue();
              }
              else {
                v_PROPERTVALUE = new IDVariant("");
              }
              IDVariant I = null;
              I = new IDVariant(GetPropertyIndex(v_PROPERTYNAME.stringValue(),
                                                 new IDVariant( -1L).
                                                 booleanValue(),
                                                 new IDVariant(0L).
                                                 booleanValue(),
                                                 new IDVariant(0L).
                                                 booleanValue(),
                                                 new IDVariant( -1L).
                                                 booleanValue()));
              SetPropByIndex(I.intValue(), v_PROPERTVALUE);
              v_IDPD = v_IDDS.GetProp(I.intValue());
              v_IDPD.UIName = C2_QUESTIONS.getQUESTIONTEXT().stringValue();
              v_IDPD.ObjTag = C2_QUESTIONS.getID().stringValue();
              // Mandatory questions are marked with a trailing "*" on their label.
              if (C2_QUESTIONS.getMANDATORY().booleanValue() == true) {
                v_IDPD.UIName = IDL.Add(new IDVariant(v_IDPD.UIName),
                                        new IDVariant("*")).stringValue();
              }
              // A property may stay empty unless the question is mandatory; a mandatory question
              // whose OWNER equals 2 is still nullable.
              v_IDPD.Nullable = (C2_QUESTIONS.getMANDATORY().booleanValue() ==
                                 false) ||
                  C2_QUESTIONS.getOWNER().equals(new IDVariant(2L), true);
            }
          }
          //clear the remaining unused properties
          IDVariant J = new IDVariant(0, 1);
          J = IDL.Add(v_FIELDCOUNT, new IDVariant(1L));
          // The loop stops before 150, so VALUE149 is the last property cleared; properties above
          // the last used number are emptied and made nullable so they never block validation.
          while (J.compareTo(new IDVariant(150L), true) < 0) {
            v_UNUSPROPNAME = null;
            v_UNUSPROPNAME = IDL.Add(new IDVariant("VALUE"), IDL.ToString(J));
            v_UNURUNPROIND = null;
            v_UNURUNPROIND = new IDVariant(GetPropertyIndex(v_UNUSPROPNAME.
                stringValue(), new IDVariant( -1L).booleanValue(),
                                                            new IDVariant(0L).
                booleanValue(), new IDVariant(0L).booleanValue(),
                new IDVariant( -1L).booleanValue()));
            v_IDPD = ( (DOMDProp) v_IDDS.GetProp(v_UNURUNPROIND.intValue()));
            //unused properties are always nullable
            v_IDPD.Nullable = new IDVariant( -1L).booleanValue();
            this.SetPropByIndex(v_UNURUNPROIND.intValue(), new IDVariant());
            J = IDL.Add(J, new IDVariant(1L));
          }

        return (0);
      }
      catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Survey", "readSurveyAnswers", _e);
        return ( -1);

      }
    }

    /**
     * Sums WEIGHTAGE over questions that are active (ACTIVE equal to -1) and have QUESTIONTYPE 2,
     * the same filter computeResult scores with. On error it returns an empty IDVariant instead of
     * a number.
     */
    public IDVariant CalculateSumOfAllQuestionWeightage() {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //------- LOCAL VARIABLES -------------
      IDVariant v_SUM = null;

      v_SUM = new IDVariant(0, 1);
      ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().
          listIterator();
      while (L2.hasNext()) {
        Question C2_QUESTIONS = (Question) L2.next();
          if (C2_QUESTIONS.getACTIVE().equals(new IDVariant( -1L), true) &&
              C2_QUESTIONS.getQUESTIONTYPE().equals(new IDVariant(2L), true)) {
            v_SUM = IDL.Add(v_SUM, C2_QUESTIONS.getWEIGHTAGE());
          }
      }
      return (v_SUM);
    }
      catch (Exception _e) {
    		  MainFrm.ErrObj.ProcError("Survey", "CalculateSumOfAllQuestionWeightage", _e);
    		  return (new IDVariant());
    	}
    }

    /**
     * An unsubmitted survey gets an empty RESULT. Otherwise each scored question adds max and min
     * possible value times weight to the range, and its chosen value times weight to the current
     * total. The stored result is (current - min) / (max - min), rounded to two decimals and
     * multiplied by 100. Example: weights 1 and 2 with values 1..5 and answers 4 and 3 give max
     * 15, min 3 and current 10, so 7/12 = 0.58 and RESULT is 58.
     */
    public int computeResult() {

      StringBuffer _s = new StringBuffer();
      int TransCount = 0, ReturnStatus = 0;

      try {
        TransCount = 0;

        if (this.getSUBMITTED().booleanValue()==false){
        	this.setRESULT(new IDVariant());
          return(0);
        }
        IDVariant v_MAXIMURESULT = null;
        IDVariant v_CURRENRESULT = null;
        IDVariant v_NORMALPOINTS = null;
        IDVariant v_MINIMURESULT = null;

        v_MAXIMURESULT = new IDVariant(0, 1);
        v_MINIMURESULT = new IDVariant(0, 1);
        v_CURRENRESULT = new IDVariant(0, 1);

        ListIterator L4 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().
            listIterator();
        while (L4.hasNext()) {
          Question C4_QUESTIONS = (Question) L4.next();
          //only active questions of type 2 are scored
            if (C4_QUESTIONS.getQUESTIONTYPE().equals(new IDVariant(2L), true) &&
                C4_QUESTIONS.getACTIVE().equals(new IDVariant( -1L), true)) {
              v_MAXIMURESULT = IDL.Add(v_MAXIMURESULT, IDL.Mul(C4_QUESTIONS.
                  GetPossibleAnswerMaxValue(), C4_QUESTIONS.getWEIGHTAGE()));
              v_MINIMURESULT = IDL.Add(v_MINIMURESULT, IDL.Mul(C4_QUESTIONS.
                  GetPossibleAnswerMinValue(), C4_QUESTIONS.getWEIGHTAGE()));
              Answer v_ANSWER = getAnswer(C4_QUESTIONS);
              // An answer loaded without its chosen possible answer is re-fetched through
              // AnswerFactory so its value can be scored. An unanswered question adds nothing to
              // the current total but still widens min and max.
              if (v_ANSWER != null && v_ANSWER.POSSIBLEANSW == null) {
                v_ANSWER = AnswerFactory.retrieveAnswerWithCorrectClass(
                    v_ANSWER, this.MainFrm, this.IMDB);
              }
              if (v_ANSWER != null && v_ANSWER.POSSIBLEANSW != null) {
                v_CURRENRESULT = IDL.Add(IDL.Mul(v_ANSWER.POSSIBLEANSW.
                                                 getVALUE(), C4_QUESTIONS.
                                                 getWEIGHTAGE()),
                                         v_CURRENRESULT);
              }
            }
        }
        v_NORMALPOINTS = new IDVariant(0, 2);
        // When max does not exceed min, for example when nothing is scorable, the normalised score
        // stays 0 and RESULT becomes 0.
        if (IDL.Sub(v_MAXIMURESULT, v_MINIMURESULT).compareTo(new IDVariant(0L), true) >
            0) {
          v_NORMALPOINTS = IDL.Div(IDL.ToFloat(IDL.Sub(v_CURRENRESULT,
              v_MINIMURESULT)),
                                   IDL.ToFloat(IDL.Sub(
                                       v_MAXIMURESULT,
                                       v_MINIMURESULT)));
        }

        this.setRESULT(new IDVariant(IDL.Mul(IDL.Round(v_NORMALPOINTS,
            new IDVariant(2L)),
                                             new IDVariant(100L)), 1));

        return (0);
      }
      catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Survey", "computeResult", _e);
        return ( -1);

      }
    }

    /**
     * Returns the first answer in ANSWERS whose question ID matches, or null if there is none. A
     * multiple-choice answer also gets POSSIBLEANSW set to the question's possible answer whose ID
     * equals POSSIBLEANI1. When no ID matches, that reference is left as it was.
     */
    public Answer getAnswer(Question question) {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;


      //------- LOCAL VARIABLES -------------
      Answer v_ANSWER = null;

        v_ANSWER = null;
        ListIterator L2 = ANSWERS.GetLoopCollection().
            listIterator();
        while (L2.hasNext()) {
          Answer C2_ANSWERS = (Answer) L2.next();
          if (question.getID().equals(C2_ANSWERS.getANSWEQUESTID(), true)) {
            v_ANSWER = C2_ANSWERS;
            if (MultipleChoiceAnswer.IsMyInstance(C2_ANSWERS)) {
              MultipleChoiceAnswer v_MCA = null;
              v_MCA = (MultipleChoiceAnswer) C2_ANSWERS;

              ListIterator L5 = question.POSSIBLEANSW.GetLoopCollection().
                  listIterator();
              while (L5.hasNext()) {
                Possibleanswer C5_POSSIBLEANSW = (Possibleanswer) L5.next();
                if (C5_POSSIBLEANSW.getID().equals(v_MCA.getPOSSIBLEANI1(), true)) {
                  v_MCA.POSSIBLEANSW = C5_POSSIBLEANSW;
                  v_ANSWER = v_MCA;
                  break;
                }
              }
            }
            break;
          }
        }
      return (v_ANSWER);
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("Survey", "getAnswer", _e);
      return null;
    }
  }

  /**
   * The steps run in dependency order: answers first, because readSurveyAnswers and the result
   * description read them through getAnswer. The decision links are loaded directly when not yet
   * loaded, before the used decisions are selected. The recipient is loaded only for non-anonymous
   * templates, mirroring Create. The return code of readSurveyAnswers is not checked.
   */
  public int LoadAdditionalProperties() {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //XRef Questions and Answers
      //loadAdditional Answers
      this.loadAnswers();

      //XRef Surveys and Decisions
      //Make sure Decision Collection gets loaded
      if (this.SURVDECILINK.Loaded()==false){
        this.LoadCollectionDirect(this.SURVDECILINK);
      }

      //select the decisions used by this survey
      this.LoadDecisionsAndSelectUsedOnes();
      //read survey answers
      readSurveyAnswers();

      //loadRecipient
      if(this.SURVEYTEMPLA.getANONYMOUS().booleanValue()==false){
        this.loadRecipient();
      }

      //build Resultdescription
      this.loadResultDescription();

      return(0);
    }
    catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Survey", "LoadAdditionalProperties", _e);
              return(-1);
    }
  }


}
