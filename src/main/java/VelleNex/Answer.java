/*
 * Answer is a document class that holds one survey answer row of table QSU_ANSWERS as seven
 * indexed properties and two linked objects, a Possibleanswer and a Question. Its shape comes from
 * one static DOMDObj, built lazily in GetDOMD_Answer and shared by every instance. The getters,
 * the setters and SetPropByIndex reach values through the ANSWER_* constants, which match the
 * property indexes in that metadata. An instance must be bound to a frame and IMDB through
 * SetMainFrm before frame-dependent calls such as OnInit, getValue or database access; the
 * constructor and CreateAnswer do this binding. CreateAnswer either builds the class directly or
 * uses the class-factory name set by SetClassName.
 */
package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public  class Answer extends IDDocument  { 
  
  
  /**
   * The frame this document is bound to. SetMainFrm sets it only while it is null, so later calls
   * cannot rebind it. Frame-dependent methods such as OnInit, getValue and the static helpers that
   * read DocHelper dereference it without a check.
   */
  private MyWebEntryPoint MainFrm;
     
  /**
   * The in-memory database handle. SetMainFrm replaces it only with one whose DBSize() is larger,
   * and it is passed on to QUESTION, to every collection and to documents made by CreateDocument.
   */
  private IMDBObj IMDB;
      
  /**
   * Class-factory name read by CreateAnswer. While it is null, CreateAnswer constructs Answer
   * directly; a dotted value is split into a component namespace and a class name.
   */
  private static String ClassName = null;
   
  public static int ANSWER_ID = 1;  //  primary key of table Questions
  public static int ANSWER_SURVEYID = 2;  //  primary key of table Questions
  public static int ANSWER_ANSWEQUESTID = 3;  //  primary key of table Questions
  public static int ANSWER_TEXTANSWEDEP = 4;  //  Text answer for questions in template
  public static int ANSWER_POSSIBLIDDEP = 5;  //  primary key of table Questions
  public static int ANSWER_NORMANSWVALU = 6;    
  public static int ANSWER_SEQUENCE = 7;    
  /**
   * aVars is allocated with MAX_VARS + BASE_VARS entries, 7 + 0 = 7, one for each of the property
   * constants above.
   */
  public static int MAX_VARS = 7;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
   
  public IDVariant getID() {  return GetPropDirect(ANSWER_ID);  }
  
  public void setID(IDVariant NewValue) { ChangePropDirect(ANSWER_ID, NewValue, false); }
   
  public IDVariant getSURVEYID() {  return GetPropDirect(ANSWER_SURVEYID);  }
  
  public void setSURVEYID(IDVariant NewValue) { ChangePropDirect(ANSWER_SURVEYID, NewValue, false); }
   
  public IDVariant getANSWEQUESTID() {  return GetPropDirect(ANSWER_ANSWEQUESTID);  }
  
  public void setANSWEQUESTID(IDVariant NewValue) { ChangePropDirect(ANSWER_ANSWEQUESTID, NewValue, false); }
   
  public IDVariant getTEXTANSWEDEP() {  return GetPropDirect(ANSWER_TEXTANSWEDEP);  }
  
  public void setTEXTANSWEDEP(IDVariant NewValue) { ChangePropDirect(ANSWER_TEXTANSWEDEP, NewValue, false); }
   
  public IDVariant getPOSSIBLIDDEP() {  return GetPropDirect(ANSWER_POSSIBLIDDEP);  }
  
  public void setPOSSIBLIDDEP(IDVariant NewValue) { ChangePropDirect(ANSWER_POSSIBLIDDEP, NewValue, false); }
   
  public IDVariant getNORMANSWVALU() {  return GetPropDirect(ANSWER_NORMANSWVALU);  }
  
  public void setNORMANSWVALU(IDVariant NewValue) { ChangePropDirect(ANSWER_NORMANSWVALU, NewValue, false); }
   
  public IDVariant getSEQUENCE() {  return GetPropDirect(ANSWER_SEQUENCE);  }
  
  public void setSEQUENCE(IDVariant NewValue) { ChangePropDirect(ANSWER_SEQUENCE, NewValue, false); }
   
  public static void ImdbInit(IMDBObj IMDB) {
      
  }
  
  public Answer() {
  }
  
  /**
   * A null frame leaves the document unbound, the same as the no-argument constructor, so aVars
   * and QUESTION stay unset until SetMainFrm is called.
   */
  public Answer(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null) 
        SetMainFrm(w, imdb);
  }
   
  public void SetMainFrm(Object mainfrm, Object imdb)  {
    // The IMDB given is taken while no frame is bound; once one is, only a larger IMDB (higher
    // DBSize) replaces it. MainFrm is kept once it has been set.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) { 
      if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
      IMDB = (IMDBObj) imdb;    
      // The value array is allocated and initialized only once. A rebind with a larger IMDB keeps
      // the current property values instead of resetting them.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // A new Question is created on every accepted bind, so any Question loaded before a rebind
      // is dropped.
      QUESTION = new Question(MainFrm, IMDB);
      DOMDObj MD = GetMD();
      // Collection indexes start at 1 and end at GetNumColl(). GetDOMD_Answer sets the count to 0,
      // so this loop runs only if customization metadata adds collections.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      QUESTION.SetMainFrm(MainFrm, IMDB);
      // The base class is bound last, after the value array, QUESTION and the collections are
      // ready.
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  
  public Object GetMainFrm() { return MainFrm; }
    
  public IDDocHelper GetDocHelper() { 
    if (MainFrm != null)
      return MainFrm.DocHelper;
    else
      return null;
  } 
  
  public Object GetIMDB() { return IMDB; }
    
  public void RefreshUI() {
    if (MainFrm != null) MainFrm.set_RefreshUI(true);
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
    
  /**
   * Open selects DBO() over GetDB() on the frame's CustomQualibusObject. Any exception, including
   * one from an unbound frame, falls back to the base class connection.
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      return (Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB());
    }
    catch (Exception e) {
        return super.GetDBObj(Open);
    }
  }	
    
  /**
   * Shared metadata cache, filled on the first call to GetDOMD_Answer and returned unchanged after
   * that.
   */
  private static DOMDObj MDOAnswer;
   
  /**
   * The method is synchronized, so concurrent first calls build the metadata only once. Later
   * calls return the cached object, which SetPropertyConcept can still change.
   */
  public  static synchronized DOMDObj GetDOMD_Answer() {
    if (MDOAnswer != null) return MDOAnswer;
    MDOAnswer = new DOMDObj();
     
    MDOAnswer.ObjTag = "Answer";
    MDOAnswer.ObjGUID = "5AEEEC5B-7090-42E1-BC4C-5FA2298CDE82";
    MDOAnswer.UIName = "Answers";
    MDOAnswer.Services = 1;
    MDOAnswer.BaseProps = 0;
    MDOAnswer.BaseOtherProps = 0;
    MDOAnswer.BaseColls = 0;
    MDOAnswer.DBCode = "QSU_ANSWERS";
    MDOAnswer.DBSchema = "..";
    MDOAnswer.SequenceCode = "QSU_ANSWERS_$F";
    MDOAnswer.DBType = 256;
    // The ~~Name~~ placeholders in these queries refer to property Name values set below. For
    // example, ~~SurveyID~~ is property 2 and ~~PossibleanswerIDDEP~~ is property 5, so renaming a
    // property also requires editing these strings.
    MDOAnswer.AddQuery("6D024373-3BE6-467A-A72E-A2A682178892", "Answers_PK", "select 1 from QSU_ANSWERS where ANSWERID=~~ID~~", "", 1);
    MDOAnswer.AddQuery("A5433666-4B8E-4E85-BE02-EFCC46B52F26", "Answers_Survey", "select 1 from QSU_SURVEYS where SURVEYID=~~SurveyID~~", "Survey\u00a7", 3);
    MDOAnswer.AddQuery("715576F9-7379-4EFB-91AE-2D58B43E2E26", "Answers_Possibleanswer", "select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~PossibleanswerIDDEP~~", "Possibleanswer\u00a7", 3);
    MDOAnswer.AddQuery("BD29056F-C8B8-4101-9710-531E0518AAEB", "Answers_Question", "select 1 from QSU_QUESTIONS where QUESTIONID=~~QuestionID~~", "Question\u00a7", 3);
    MDOAnswer.AddQuery("846C7E24-109F-4E47-837F-41E79B45C36D", "DateAnswers_Answer", "select 1 from QSU_DATE_ANSWERS where DATEANSWERID=~~ID~~", "Date Answer\u00a7", 4);
    MDOAnswer.AddQuery("35C527C7-67AB-44DB-B0AD-C4CE4E5714AC", "IntegerAnswers_Answer", "select 1 from QSU_INTEGER_ANSWERS where INTEGANSWEID=~~ID~~", "Integer Answer\u00a7", 4);
    MDOAnswer.AddQuery("FC036B64-85BF-45E4-AA37-B813101DE6FE", "TextAnswers_Answer", "select 1 from QSU_TEXT_ANSWERS where TEXTANSWERID=~~ID~~", "Text Answer\u00a7", 4);
    MDOAnswer.AddQuery("A75D9F80-135E-4ECE-A60C-42D603DB673E", "MultipleChoiceAnswers_Answer", "select 1 from QSU_MULTIPLE_CHOICE_ANSWERS where MULTCHOANSID=~~ID~~", "Multiple Choice Answer\u00a7", 4);
    // Seven plain properties match ANSWER_ID through ANSWER_SEQUENCE. The two other properties are
    // returned by GetOtherPropByIndex as POSSIBLEANSW (1) and QUESTION (2).
    MDOAnswer.SetNumProp(7);
    MDOAnswer.SetNumOtherProp(2);
    DOMDProp MDP = new DOMDProp();
    MDOAnswer.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.Description = "primary key of table Questions";
    MDP.GUID = "469D6345-C6F6-4DDC-B99C-0DFD207B9A8D";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "ANSWERID";
    MDP.PK = true;
    MDP.Nullable = false;
    
/* 
--------------------
MDPROP  2 - SURVEYID 
-------------------- 
    
*/
       MDP = new DOMDProp();
    MDOAnswer.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "SURVEYID";
    MDP.Name = "SurveyID";
    MDP.UIName = "ID";
    MDP.Description = "primary key of table Questions";
    MDP.GUID = "51BBCADB-E3D4-4085-B8EA-CF3BE057C836";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    // The linked document's key property Survey.SURVEY_ID is paired with this document's SURVEYID
    // index. This is how the foreign key column ANSWESURVEID is tied to a Survey.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("Survey", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("Survey");
    DOC.SetLinkedProp(0, Survey.SURVEY_ID, ANSWER_SURVEYID);
    MDP.DBCode = "ANSWESURVEID";
    MDP.FK = true;
    MDP.Nullable = false;
    
/* 
--------------------
MDPROP  3 - ANSWEQUESTID 
-------------------- 
    
*/
       MDP = new DOMDProp();
    MDOAnswer.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "ANSWEQUESTID";
    MDP.Name = "QuestionID";
    MDP.UIName = "ID";
    MDP.Description = "primary key of table Questions";
    MDP.GUID = "A371DEA5-138F-4246-8E56-61C550279205";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    // Same link pattern as SURVEYID: Question.QUESTION_ID is paired with ANSWER_ANSWEQUESTID over
    // column ANSWEQUESTID.
    DOC = new DOMDLinkedDoc("Question", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("Question");
    DOC.SetLinkedProp(0, Question.QUESTION_ID, ANSWER_ANSWEQUESTID);
    MDP.DBCode = "ANSWEQUESTID";
    MDP.FK = true;
    MDP.Nullable = false;
    
/* 
--------------------
MDPROP  4 - TEXTANSWEDEP 
-------------------- 
    
*/
       MDP = new DOMDProp();
    MDOAnswer.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "TEXTANSWEDEP";
    MDP.Name = "TextanswerDEP";
    MDP.UIName = "Textanswer DEP";
    MDP.Description = "Text answer for questions in template";
    MDP.GUID = "04A224EE-5728-4BFA-8044-463704279D7C";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    MDP.DBCode = "ANSWERTEXTAN";
    
/* 
--------------------
MDPROP  5 - POSSIBLIDDEP 
-------------------- 
    
*/
       MDP = new DOMDProp();
    MDOAnswer.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "POSSIBLIDDEP";
    MDP.Name = "PossibleanswerIDDEP";
    MDP.UIName = "ID";
    MDP.Description = "primary key of table Questions";
    MDP.GUID = "4DBBEBC2-D7D8-4681-93AF-991D4B4F0B8A";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    // Links the optional possible-answer key to Possibleanswer.POSSIBLEANSW_ID. Unlike properties
    // 2 and 3, Nullable is not set here.
    DOC = new DOMDLinkedDoc("Possibleanswer", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("Possibleanswer");
    DOC.SetLinkedProp(0, Possibleanswer.POSSIBLEANSW_ID, ANSWER_POSSIBLIDDEP);
    MDP.DBCode = "ANSWEPOSSIID";
    MDP.FK = true;
    
/* 
--------------------
MDPROP  6 - NORMANSWVALU 
-------------------- 
    
*/
       MDP = new DOMDProp();
    MDOAnswer.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "NORMANSWVALU";
    MDP.Name = "NormalizedAnswerValue";
    MDP.UIName = "Normalized Answer Value";
    MDP.GUID = "3B3EE806-E591-4718-B14E-01C67ECCE8B6";
    MDP.DataType = 2;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    
/* 
--------------------
MDPROP  1 - POSSIBLEANSW 
-------------------- 
    
*/
       MDP = new DOMDProp();
    // Other properties are numbered separately from plain properties, so this index 1 does not
    // clash with the ID property.
    MDOAnswer.SetOtherProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "POSSIBLEANSW";
    MDP.Name = "Possibleanswer";
    MDP.UIName = "Possibleanswer";
    MDP.GUID = "DCD41B98-D7C3-43D5-9B92-EDCD2040A50F";
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "Possibleanswer";
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    
/* 
--------------------
MDPROP  2 - QUESTION 
-------------------- 
    
*/
       MDP = new DOMDProp();
    MDOAnswer.SetOtherProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "QUESTION";
    MDP.Name = "Question";
    MDP.UIName = "Question";
    MDP.GUID = "8C04A5EE-BE68-4B3C-B3E1-D3735AAC7FD6";
    MDP.DataType = 13;
    MDP.DataTypeName = "Question";
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    
/* 
--------------------
MDPROP  7 - SEQUENCE 
-------------------- 
    
*/
       MDP = new DOMDProp();
    // Property 7 is registered after the other properties. SetProp places it by index, so the
    // order of these blocks does not change the numbering.
    MDOAnswer.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "SEQUENCE";
    MDP.Name = "Sequence";
    MDP.UIName = "Sequence";
    MDP.GUID = "58315690-EFE0-47AF-880C-8277D22EE36F";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDOAnswer.SetNumColl(0);
    // Marks property 1, ID, the PK column ANSWERID, as the document identifier.
    MDOAnswer.DocIDIdx = 1;
    
    return MDOAnswer;  
  }
  
  public DOMDObj GetMD() { 
    // The shared static metadata is passed on with the current frame, which is still null if GetMD
    // runs before SetMainFrm.
    DOMDObj md = GetDOMD_Answer();
    //  Generate the customization metadata, if any
    com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  
  public DOMDObj GetMD(String ClassName) { 
    try {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e) {
      System.err.println("[Answer.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }
  
  /**
   * Tries MyMDOInit first and falls back to the frame. If both return null, the SetMainFrm call
   * throws, and the catch logs the error and returns null.
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null && MainFrm != null) d = ((MyWebEntryPoint)MainFrm).CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e) {
      System.err.println("[Answer.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }   
    
  public void InitDefaults()  {
    super.InitDefaults();    
  }

  /**
   * Defaults are applied before MDOInit.Init runs on this document.
   */
  public void Init() throws Exception {
    InitDefaults();    
    MDOInit.Init((IDDocument) this);    
  }
  
  /**
   * Each known index goes through its public setter, so overrides of those setters also apply
   * here. Any other index goes to the base class.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    
      if (Idx == ANSWER_ID)  
        setID(NewValue);
      else if (Idx == ANSWER_SURVEYID)  
        setSURVEYID(NewValue);
      else if (Idx == ANSWER_ANSWEQUESTID)  
        setANSWEQUESTID(NewValue);
      else if (Idx == ANSWER_TEXTANSWEDEP)  
        setTEXTANSWEDEP(NewValue);
      else if (Idx == ANSWER_POSSIBLIDDEP)  
        setPOSSIBLIDDEP(NewValue);
      else if (Idx == ANSWER_NORMANSWVALU)  
        setNORMANSWVALU(NewValue);
      else if (Idx == ANSWER_SEQUENCE)  
        setSEQUENCE(NewValue);
      else
        super.SetPropByIndex(Idx, NewValue);
  }
  
  /**
   * Typed slots for other properties 1 and 2, read and written through the index methods below.
   */
  public Possibleanswer POSSIBLEANSW = null;
        
  public Question QUESTION = null;
        
  public Object GetOtherPropByIndex(int Idx) {
    switch (Idx) { 
      case 1: return POSSIBLEANSW;
      case 2: return QUESTION;
      default: return super.GetOtherPropByIndex(Idx);
    }
  }
  
  /**
   * The typed field is stored first and the base class is notified afterwards for every index. A
   * value of the wrong type throws ClassCastException before the base call.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {  
      case 1: POSSIBLEANSW = (Possibleanswer) NewValue; break;
      case 2: QUESTION = (Question) NewValue; break;
    }    
           
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  
  public IDCollection GetCollByIndex(int Idx) {
      
      return super.GetCollByIndex(Idx);
  }
    
  public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment) {
    
  }

  /**
   * A fresh array holds no SQL pieces, so the first branch hands the whole value source to the
   * base class.
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)  {
    String SqlText[] = new String[6];
    if (SqlText[0] == null) {
       super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
       return;
    }
    StringBuffer SQL = new StringBuffer();
    // Pieces 0 to 5 are joined in order. After piece 2, DummyDoc.OnSQLQuery may supply an extra
    // condition, joined with " where " if piece 2 is empty and " and " otherwise.
    for (int i = 0;i <= 5; i++)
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
    
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
    
   public void InternalValidate(int Reason, IDVariant bError) {
      MDOInit.InternalValidate((IDDocument) this, Reason, bError);    
  }
 
   public String GetDBExpr(int PropIdx) {
      return "";
  }
    
  public static Answer CreateAnswer() {
      return CreateAnswer(null, null);
  }
  
  public static Answer CreateAnswer(Object mainfrm, Object imdb) {
    return CreateAnswer(mainfrm, imdb, null);
  }
  
  /**
   * mainfrmCF is used only on the factory path and only when mainfrm is null. If both are null,
   * the factory path returns null.
   */
  public static Answer CreateAnswer(Object mainfrm, Object imdb, Object mainfrmCF)  {
    Answer newobj = null;
    if (ClassName == null)  {
      newobj = new Answer((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    }
    else 
    {
      //  Create the document through the class factory
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null)
      { 
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself. For example,
        // "Comp.Sub.MyAnswer" gives namespace "Comp.Sub" and class "MyAnswer" for the component.
        // The result is cast to Answer, so the factory class must extend it.
        if (ClassName.lastIndexOf('.') == -1)
        {
          newobj = (Answer)app.CreateDocument(ClassName);
        }
        else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
          {
            newobj = (Answer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }
          else 
          {
            // If no component matches the namespace, a message with the class name is logged to
            // the application's DTT object and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateAnswer", "Can't find component " + CompNameSpace + " while handling Answer class factory");
            app.getDTTObj().AddParameter("","", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  
  /**
   * The setting is static, so it changes how every later CreateAnswer call builds its object.
   */
  public static synchronized void SetClassName(String cn) { 
    ClassName = cn; 
  }
   
  /**
   * Changes the concept of one property in the shared static metadata, which affects all Answer
   * instances. Locking on the property object keeps concurrent writers to that property apart.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_Answer();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) 
    {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  /*  This helper function returns a form of the type defined in the metadata with the object bound to it.*/ 
  public WebForm Show(int OpenAs) {
    // OnShow receives the metadata form name and may change it. An empty name after OnShow means
    // no form, and null is returned.
    WebForm frm;
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    this.OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      frm = WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
      return frm;
    }     
    return null;
  }

  public static boolean IsMyInstance(Object obj)  {
    return obj instanceof Answer;
  }

  public static String GetClassName(boolean FullName) {
     // The short name removes the package prefix and the dot. For VelleNex.Answer it gives
     // "Answer".
     return (FullName ? Answer.class.getName() : (Glb.ClassWithPackage(Answer.class) ? Answer.class.getName().substring(Answer.class.getPackage().getName().length()+1) : Answer.class.getName()));
  }   
   
  /**
   * The frame must already be bound, because MainFrm is dereferenced before the DocHelper check.
   * With no DocHelper, the event is ignored.
   */
  public void OnInit() {    
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.OnInit(this);
    }
  }
  
  public void OnDuplicate(IDDocument SourceDocument) {
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
    }
  }
  
  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
    }
  }
    
/**
 * The frame's DTTObj records an entry, as the existing comment marks, and a new variant is
 * returned. An exception is reported through ErrObj.ProcError and yields an empty IDVariant.
 */
public IDVariant getValue()
{
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;
try {
TransCount = 0;
	MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());  //  abstract method
	IDVariant v_VALUE = new IDVariant(/*variant*/0, 5);
	return v_VALUE;
}
catch (Exception _e) {
	MainFrm.ErrObj.ProcError("Answer", "getValue", _e);
	return new IDVariant();
}
}

/**
 * Delegates creation to AnswerFactory using the given frame and IMDB. Any exception is reported
 * through that frame's ErrObj and returns null.
 */
public static Answer create(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;
try {
TransCount = 0;
	return AnswerFactory.createAnswer(survey, question, MainFrm, IMDB);
}
catch (Exception _e) {
	MainFrm.ErrObj.ProcError("Answer", "create", _e);
	return null;
}
}

/**
 * Returns 0 after recording the DTTObj entry, or -1 if an exception is reported through ErrObj.
 */
public  int setAnswer(IDVariant answer)
{
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;
try {
TransCount = 0;
	MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());  //  abstract method
	return 0;
}
catch (Exception _e) {
	MainFrm.ErrObj.ProcError("Answer", "setAnswer", _e);
	return -1;
}
}

/**
 * Returns 0 without reading or changing any state.
 */
public  int get()
{
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;
TransCount = 0;
	return 0;
}

//  @return the type of the answer
private IDVariant getTypeUnused()
{
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;
try {
TransCount = 0;
	// Takes the question type from the loaded QUESTION when there is one. Otherwise it looks up
	// column QUESTIQUEST1 for this answer's ANSWEQUESTID in QSU_QUESTIONS.
	IDVariant v_ANSWERTYPE = new IDVariant(/*variant*/0, 1);
	if (QUESTION != null)
		v_ANSWERTYPE = QUESTION.getQUESTIONTYPE();
	
	else {
		IDVariant v_VQUESTIQUEST = new IDVariant(/*variant*/0, 1);
		SQL = new StringBuffer();
		
		SQL.append("select ");
		SQL.append("  A.QUESTIQUEST1 as QUESTIQUESTI ");
		SQL.append("from ");
		SQL.append("  QSU_QUESTIONS A ");
		// IDL.CSql formats the question id for the DBO() connection before it is put into the
		// where clause.
		SQL.append("where (A.QUESTIONID = " + IDL.CSql(getANSWEQUESTID(), 0,
		                                        MainFrm.CustomQualibusObject.DBO()) + ") ");
		IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
		
		  //  read one
		  if (! QV.EOF()) 
		    QV.MoveNext();
		
		if (! QV.EOF())
		  v_VQUESTIQUEST = QV.Get("QUESTIQUESTI", 1);
		
		// The row set is closed and released before the result is copied, so no cursor stays open.
		if (QV != null) 
		{
		  QV.Close();
		  QV = null;
		}
		
		SQL = null;
		v_ANSWERTYPE = new IDVariant(v_VQUESTIQUEST);
	}
	
	return v_ANSWERTYPE;
}
catch (Exception _e) {
	MainFrm.ErrObj.ProcError("Answer", "getTypeUnused", _e);
	return new IDVariant();
}
}
}
