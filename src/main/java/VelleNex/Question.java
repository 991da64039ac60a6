/*
 * Maps one row of QSU_QUESTIONS to a document with eleven indexed properties and one child
 * collection of possible answers. Its metadata is built once into a shared static object that all
 * instances read. Every getter and setter, SetPropByIndex, and the metadata entries use the same
 * 1..11 index constants, so the three must stay aligned. SetMainFrm supplies the application frame
 * and in-memory database, and most business and lifecycle methods dereference MainFrm, so it has
 * to be set before they run. Beyond field access, the class computes answer value ranges and
 * per-view field flags, reorders questions inside a parent collection by SEQUENCE, builds lookup
 * lists, and cascades deletes to answers and references.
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
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;


/**
 * Plain properties use indices 1..11 while the answer collection is "other property" 1 and
 * collection 1; these are separate numberings, so equal values do not collide.
 */
public class Question extends IDDocument {
   /**
    * Assigned only the first time SetMainFrm runs with it still null; later calls keep the same
    * frame even when they pass another one.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * Replaced by SetMainFrm whenever a larger in-memory database is passed in, so it tracks the
    * biggest one seen so far.
    */
   private IMDBObj IMDB;
   /**
    * When non-null, CreateQuestion builds instances through the application's factory under this
    * name instead of calling the constructor; set by SetClassName and shared by all callers.
    */
   private static String ClassName = null;   
	// Property ID definitions
	public static int QUESTION_ID = 1;
	/**
	 * Each constant is both the aVars slot used by GetPropDirect and the index passed to SetProp
	 * in GetDOMD_Question; renumbering one without the other reads or writes the wrong column.
	 */
	public static int QUESTION_SURVEYTEMPID = 2;
	public static int QUESTION_QUESTIONTYPE = 3;
	public static int QUESTION_SEQUENCE = 4;
	public static int QUESTION_ACTIVE = 5;
	public static int QUESTION_QUESTIONTEXT = 6;
	public static int QUESTION_WEIGHTAGE = 7;
	public static int QUESTION_OWNER = 8;
	public static int QUESTION_MANDATORY = 9;
	public static int QUESTION_TEMPLATE = 10;
	public static int QUESTION_NEXTQUESTIID = 11;
   /**
    * Index in the "other property" numbering, used by GetOtherPropByIndex, SetOtherPropByIndex and
    * SetOtherProp(1, ...), not in the 1..11 property numbering above.
    */
   public static int QUESTION_POSSIBLEANSW = 1;

   /**
    * With BASE_VARS at 0, aVars gets exactly 11 slots, one per property constant.
    */
   public static int MAX_VARS = QUESTION_NEXTQUESTIID;
   public static int BASE_VARS=0;
   /**
    * With no base collections, index BASE_COLLS+1 = 1 is POSSIBLEANSW in GetCollByIndex.
    */
   public static int BASE_COLLS=0;

   /**
    * Starts non-null on every instance; SetOtherPropByIndex can swap it for another collection,
    * and retrievePANextQuestions and BeforeSave recreate it if it is null.
    */
   public IDCollection POSSIBLEANSW = new IDCollection();
	
	
	/**
	 * Built on the first GetDOMD_Question call and then shared by every Question;
	 * SetPropertyConcept edits it in place, so such edits affect all instances.
	 */
	private static DOMDObj MDOQuestion = null;
	/**
	 * Each getter reads and each setter writes a single slot by its index constant; all setters
	 * pass false as the third argument to ChangePropDirect.
	 */
	public IDVariant getID() {
		return GetPropDirect(QUESTION_ID);
	}
	public void setID(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_ID,NewValue, false); 
	}
	
	public IDVariant getSURVEYTEMPID() {
		return GetPropDirect(QUESTION_SURVEYTEMPID);
	}
	public void setSURVEYTEMPID(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_SURVEYTEMPID,NewValue, false); 
	}
	
	public IDVariant getQUESTIONTYPE() {
		return GetPropDirect(QUESTION_QUESTIONTYPE);
	}
	public void setQUESTIONTYPE(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_QUESTIONTYPE,NewValue, false); 
	}
	
	public IDVariant getSEQUENCE() {
		return GetPropDirect(QUESTION_SEQUENCE);
	}
	public void setSEQUENCE(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_SEQUENCE,NewValue, false); 
	}
	
	public IDVariant getACTIVE() {
		return GetPropDirect(QUESTION_ACTIVE);
	}
	public void setACTIVE(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_ACTIVE,NewValue, false); 
	}
	
	public IDVariant getQUESTIONTEXT() {
		return GetPropDirect(QUESTION_QUESTIONTEXT);
	}
	public void setQUESTIONTEXT(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_QUESTIONTEXT,NewValue, false); 
	}
	
	public IDVariant getWEIGHTAGE() {
		return GetPropDirect(QUESTION_WEIGHTAGE);
	}
	public void setWEIGHTAGE(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_WEIGHTAGE,NewValue, false); 
	}
	
	public IDVariant getOWNER() {
		return GetPropDirect(QUESTION_OWNER);
	}
	public void setOWNER(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_OWNER,NewValue, false); 
	}
	
	public IDVariant getMANDATORY() {
		return GetPropDirect(QUESTION_MANDATORY);
	}
	public void setMANDATORY(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_MANDATORY,NewValue, false); 
	}
	
	public IDVariant getTEMPLATE() {
		return GetPropDirect(QUESTION_TEMPLATE);
	}
	public void setTEMPLATE(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_TEMPLATE,NewValue, false); 
	}
	
	public IDVariant getNEXTQUESTIID() {
		return GetPropDirect(QUESTION_NEXTQUESTIID);
	}
	public void setNEXTQUESTIID(IDVariant NewValue) { 
		ChangePropDirect(QUESTION_NEXTQUESTIID,NewValue, false); 
	}
	
   /**
    * Has no statements, so calling it at startup changes nothing for this class.
    */
   public static void ImdbInit(IMDBObj IMDB)  {
      //---ATTENZIONE: inserire qui eventuali accessi alla IMDB da eseguirsi alla start-up dell'applicazione
   }
   //--------------------------------------------------------------------------------
   public Question() {
      // Leaves MainFrm and IMDB null; SetMainFrm must be called before any method that
      // dereferences MainFrm.
      super();
   }
   //--------------------------------------------------------------------------------
   public Question(MyWebEntryPoint w, IMDBObj imdb) {
      super();
      // A null frame skips SetMainFrm entirely, which also skips allocating aVars here.
      if (w!=null) SetMainFrm(w, imdb);
   }
   //--------------------------------------------------------------------------------
   public void SetMainFrm(Object mainfrm, Object imdb) {
      // True only for a non-null new database that is either the first one or has a larger DBSize;
      // e.g. current size 10 and new size 12 gives true, new size 8 gives false and the old IMDB
      // is kept.
      boolean IMDBChanged=(imdb != null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
      
      if (MainFrm==null || IMDBChanged) {
         //se __imdb è stato reso più grande devo riallocare le collection
         if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
         IMDB = (IMDBObj)imdb;
         
         // The property array is allocated and filled by MyMDOInit.Initialize only once; later
         // calls reuse it so property values are not lost.
         if (aVars==null) { //inizializzo l'array delle proprietà
            aVars=new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize(this);
         }
         
         //Setto il riferimento al documento padre alle eventuali collections esistenti
         DOMDObj MD = GetMD();
         // Pushes the frame and database down to each collection (here one) so that child
         // documents loaded into it work in the same context as this question.
         for (int i=1; i<=MD.GetNumColl(); i++) {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }         
         
         // The base class is updated only after the local fields and collections, and only when
         // one of the two conditions above held.
         super.SetMainFrm(mainfrm, imdb);
      }   
   }
   //--------------------------------------------------------------------------------
   public Object GetMainFrm() {
      return  MainFrm;
   }
   //--------------------------------------------------------------------------------
   public IDDocHelper GetDocHelper() {
      // Returns null for a document that has no frame, so callers must handle a missing helper.
      if (MainFrm!=null) return  MainFrm.DocHelper;
      else return null;
   }
   //--------------------------------------------------------------------------------
   public Object GetIMDB() {
      return IMDB;
   }
   //--------------------------------------------------------------------------------
   public void RefreshUI() {
       if (MainFrm!=null) MainFrm.set_RefreshUI(true);
   }
   //--------------------------------------------------------------------------------
   public LinkedList GetModifiedList() {
      if (MainFrm!=null) return MainFrm.DOModifiedList;
      else return null;
   }   
   //--------------------------------------------------------------------------------
   public HashMap GetSchemaCache() {
      if (MainFrm!=null) return MainFrm.SchemaCache;
      else return null;
   }
   //--------------------------------------------------------------------------------
   public IDConnection GetDBObj(boolean Open) {
      // Open selects DBO() and otherwise GetDB(); any exception, including a null MainFrm, falls
      // back to the base class connection.
      try { 
         // USARE IL TRY-CATCH NEL CASO in cui il documento sia solo in-memory (non collegato ad alcun mainfrm)
         return Open? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
      } catch (Exception e) { 
         return super.GetDBObj(Open);
      }
   }   
   //--------------------------------------------------------------------------------
   public static synchronized DOMDObj GetDOMD_Question() {
      if (MDOQuestion != null) return MDOQuestion;

      MDOQuestion = new DOMDObj();
      MDOQuestion.ObjTag = "Question";
      MDOQuestion.ObjGUID = "BACFBEA2-DF62-4DB7-8255-B4591FA163F0";
      MDOQuestion.UIName = "Questions";
      MDOQuestion.Services = 513;
      MDOQuestion.BaseProps = 0;
      MDOQuestion.BaseOtherProps = 0;
      MDOQuestion.BaseColls = 0;
      MDOQuestion.FastResync = true;
      MDOQuestion.DBCode = "QSU_QUESTIONS";
      MDOQuestion.DBSchema = "..";
      MDOQuestion.SequenceCode = "QSU_QUESTIONS_$F";
      MDOQuestion.DBType = 256;

      // Each registration carries SQL with ~~Name~~ placeholders naming properties; the entries
      // ending in 3 test the rows this question points to (template, next question), and those
      // ending in 4 test rows in other tables that point back to this question's ID.
      MDOQuestion.AddQuery("8FAC3B55-1FAA-4802-967D-7293BD9643FF", "Questions_PK", "select 1 from QSU_QUESTIONS where QUESTIONID=~~ID~~", "", 1);
      MDOQuestion.AddQuery("730CBC3D-5571-430C-9931-18CCFC7F0EC1", "Questions_Surveytemplate", "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~", "Surveytemplate\u00A7", 3);
      MDOQuestion.AddQuery("8142BDD5-AA31-412D-815A-F05787B4221E", "Questions_Question", "select 1 from QSU_QUESTIONS where QUESTIONID=~~NextQuestionID~~", "Question\u00A7", 3);
      MDOQuestion.AddQuery("8142BDD5-AA31-412D-815A-F05787B4221E", "Questions_Question", "select 1 from QSU_QUESTIONS where NEXTQUESTIID=~~ID~~", "Question\u00A7", 4);
      MDOQuestion.AddQuery("F9811A19-4A2B-491A-9FF5-8841C71B4091", "Possibleanswers_NextQuestion", "select 1 from QSU_POSSIBLE_ANSWERS where NEXT_QUESTIONID=~~ID~~", "Possibleanswer\u00A7", 4);
      MDOQuestion.AddQuery("BD29056F-C8B8-4101-9710-531E0518AAEB", "Answers_Question", "select 1 from QSU_ANSWERS where ANSWEQUESTID=~~ID~~", "Answer\u00A7", 4);
      MDOQuestion.AddQuery("632317FB-0E5C-49AD-8AFA-35747D135ADE", "AnswersDependsOn_Question", "select 1 from QSU_ANSWER_DEPENDS_ON where QUESTION_ID=~~ID~~", "Object Name\u00A7", 4);
      MDOQuestion.AddQuery("65C51875-5F97-458E-844F-B5B341E513D0", "AnswersDependsOn_DependsOnQuestion", "select 1 from QSU_ANSWER_DEPENDS_ON where DEPENDS_ON_QUESTION_ID=~~ID~~", "Object Name\u00A7", 4);

      // Counts must match the eleven property constants and the one other property registered
      // below.
      MDOQuestion.SetNumProp(11);
      MDOQuestion.SetNumOtherProp(1);

      DOMDProp MDP = new DOMDProp();
         // The descriptor is registered before its fields are filled; since the metadata keeps the
         // same object reference, the assignments that follow are still seen through it.
         MDOQuestion.SetProp(1, MDP);
         MDP.Index = 1;
         MDP.ObjTag = "ID";
         MDP.Name = "ID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "AF041766-1217-4D14-A196-A06598D67739";
         MDP.Visible = true;
         MDP.Concept="DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIONID";
         MDP.PK = true;
         MDP.Nullable = false;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(2, MDP);
         MDP.Index = 2;
         MDP.ObjTag = "SURVEYTEMPID";
         MDP.Name = "SurveytemplateID";
         MDP.UIName = "Surveytemplate ID";
         MDP.Description = "primary key of Survey Templates";
         MDP.GUID = "66DFCFA1-F122-4913-BEE8-6E70E92346EE";
         MDP.Visible = true;
         MDP.Concept="DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         // Links this column to the Surveytemplate document by pairing
         // Surveytemplate.SURVEYTEMPLA_ID with QUESTION_SURVEYTEMPID.
         DOMDLinkedDoc DOC = new DOMDLinkedDoc("Surveytemplate",1);
         MDP.LinkedDoc = DOC;
         DOC.SetName("Surveytemplate");
         DOC.SetLinkedProp(0, Surveytemplate.SURVEYTEMPLA_ID, QUESTION_SURVEYTEMPID);
         MDP.DBCode = "QUESTSURVEID";
         MDP.FK = true;
         MDP.Nullable = false;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(3, MDP);
         MDP.Index = 3;
         MDP.ObjTag = "QUESTIONTYPE";
         MDP.Name = "Questiontype";
         MDP.UIName = "Question type";
         MDP.Description = "Question type";
         MDP.GUID = "08959AAF-E665-4662-BDB3-B111A83C5BAB";
         MDP.Visible = true;
         // Domain is a flat list of quoted label/value pairs; the stored codes here are 1 to 4,
         // and OnInit picks code 1.
         MDP.Domain = "\"Casella di testo\",\"1\",\"Scelta multipla\",\"2\",\"Data\",\"3\",\"Numero intero\",\"4\"";
         MDP.DataType = 1;
         MDP.MaxLength = 50;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIQUEST1";
         MDP.Nullable = false;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(4, MDP);
         MDP.Index = 4;
         MDP.ObjTag = "SEQUENCE";
         MDP.Name = "Sequence";
         MDP.UIName = "Sequence";
         MDP.Description = "Sequence";
         MDP.GUID = "A883159C-892C-4740-A292-B33A7ACB6EF5";
         MDP.Visible = true;
         MDP.DataType = 1;
         MDP.MaxLength = 9;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTISEQUEN";
         MDP.Nullable = false;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(5, MDP);
         MDP.Index = 5;
         MDP.ObjTag = "ACTIVE";
         MDP.Name = "Active";
         MDP.UIName = "Active";
         MDP.Description = "Active";
         MDP.GUID = "ED4693AA-51CA-4F16-A312-A739251AE037";
         MDP.Visible = true;
         MDP.Concept="DO_ACTIVE";
         // Stores boolean-like values as -1 for true and 0 for false, which is why InitDefaults
         // and OnInit write -1L and 0L.
         MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
         MDP.DataType = 1;
         MDP.MaxLength = 9;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIACTIVE";
         MDP.Nullable = false;
         // ACTIVE, OWNER, MANDATORY and TEMPLATE are the four properties flagged with defaults,
         // and they are exactly the ones InitDefaults sets.
         MDP.HasDefault = true;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(6, MDP);
         MDP.Index = 6;
         MDP.ObjTag = "QUESTIONTEXT";
         MDP.Name = "Questiontext";
         MDP.UIName = "Question text ";
         MDP.Description = "Question Text ";
         MDP.GUID = "0B33E91F-24B8-4FB4-A5A4-2881E14C826D";
         MDP.Visible = true;
         MDP.DataType = 9;
         MDP.MaxLength = 8000;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIQUESTI";
         MDP.Nullable = false;
         // Marks the question text as the column that describes a row.
         MDP.DescribeRow = true;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(7, MDP);
         MDP.Index = 7;
         MDP.ObjTag = "WEIGHTAGE";
         MDP.Name = "Weightage";
         MDP.UIName = "Weightage";
         MDP.Description = "Weightage of question";
         MDP.GUID = "C630F498-6B27-4895-B1E9-69F7298A01B6";
         MDP.Visible = true;
         MDP.DataType = 1;
         MDP.MaxLength = 9;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIWEIGHT";
         MDP.Nullable = false;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(8, MDP);
         MDP.Index = 8;
         MDP.ObjTag = "OWNER";
         MDP.Name = "Owner";
         MDP.UIName = "Owner";
         MDP.GUID = "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8";
         MDP.Visible = true;
         // Owner codes are 1 and 2; decideFieldFlag branches on whether OWNER equals 2.
         MDP.Domain = "\"Parte interessata\",\"1\",\"Organizzazione\",\"2\"";
         MDP.DataType = 1;
         MDP.MaxLength = 9;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIOOWNER";
         MDP.Nullable = false;
         MDP.HasDefault = true;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(9, MDP);
         MDP.Index = 9;
         MDP.ObjTag = "MANDATORY";
         MDP.Name = "Mandatory";
         MDP.UIName = "Obbligatoria";
         MDP.Description = "Mandatory";
         MDP.GUID = "95170A85-FD43-4CF0-92D4-90C80F8DC7E4";
         MDP.Visible = true;
         // Registered with the concept BOOLDEFATRUE, and InitDefaults sets -1 (true); OnInit later
         // writes 0.
         MDP.Concept="BOOLDEFATRUE";
         MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
         MDP.DataType = 1;
         MDP.MaxLength = 9;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTIMANDAT";
         MDP.Nullable = false;
         MDP.HasDefault = true;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(10, MDP);
         MDP.Index = 10;
         MDP.ObjTag = "TEMPLATE";
         MDP.Name = "Template";
         MDP.UIName = "Template";
         MDP.GUID = "4C314998-A917-4BDF-AC2E-003AB5BDA059";
         MDP.Visible = true;
         MDP.Concept="DO_TEMPLATE";
         MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
         MDP.DataType = 1;
         MDP.MaxLength = 9;
         MDP.vScale = 0;
         MDP.DBCode = "QUESTITEMPLA";
         MDP.Nullable = false;
         MDP.HasDefault = true;

         MDP = new DOMDProp();
         MDOQuestion.SetProp(11, MDP);
         MDP.Index = 11;
         MDP.ObjTag = "NEXTQUESTIID";
         MDP.Name = "NextQuestionID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "92B868DD-A47B-4283-9135-AA206FCC40D4";
         MDP.Visible = true;
         MDP.Concept="DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         // Self-link: NextQuestionID points at another Question through QUESTION_ID. Unlike the
         // other ten properties, Nullable is not set here.
         DOC = new DOMDLinkedDoc("Question",1);
         MDP.LinkedDoc = DOC;
         DOC.SetName("Question");
         DOC.SetLinkedProp(0, QUESTION_ID, QUESTION_NEXTQUESTIID);
         MDP.DBCode = "NEXTQUESTIID";
         MDP.FK = true;

      MDP = new DOMDProp();
         // Registered in the "other properties" table under index 1, typed as an IDCollection
         // whose children are Possibleanswer documents.
         MDOQuestion.SetOtherProp(1, MDP);
         MDP.Index = 1;
         MDP.ObjTag = "POSSIBLEANSW";
         MDP.Name = "Possibleanswers";
         MDP.UIName = "Possibleanswers";
         MDP.GUID = "C76B8D65-7666-4498-BFAE-1BBC3676DEC3";
         MDP.Visible = true;
         MDP.DataType = 13;
         MDP.DataTypeName = "IDCollection";
         MDP.ChildrenName = "Possibleanswer";
         MDP.MaxLength = 9;
         MDP.vScale = 0;

      MDOQuestion.SetNumColl(1);

      // Collection 1 is keyed by the child's "ID" and tied to its parent through the "QUESTIONID"
      // column.
      DOMDColl MDC = new DOMDColl();
         MDOQuestion.SetColl(1, MDC);
         MDC.Index = 1;
         MDC.Name = "Possibleanswers";
         MDC.ChildrenName = "Possibleanswer";
         MDC.Visible = true;
         MDC.PKColl.add("ID");
         MDC.FKColl.add("QUESTIONID");

      // Points the document ID at property 1 (ID).
      MDOQuestion.DocIDIdx = 1;
      return MDOQuestion;
   }
   //--------------------------------------------------------------------------------
   public DOMDObj GetMD() {
      // Every call returns the same shared metadata, but first passes it through
      // IOTConnector.InitMetadata with this instance's frame.
      DOMDObj md = GetDOMD_Question();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }
   //--------------------------------------------------------------------------------
   public DOMDObj GetMD(String ClassName) {
      //funzione per il calcolo dei MD di altri qualsiasi documenti del progetto
      try { 
         // Looks up metadata of any other document class by name; any failure is printed to stderr
         // and yields null rather than propagating.
         return MyMDOInit.GetMetaData(ClassName);
      } catch (Exception e) { 
         System.err.println("[Question.GetMD] Exception while computing MetaData: "+e);
         return null;
      }
   }
   //--------------------------------------------------------------------------------
   public IDDocument CreateDocument(String ClassName) {
      //funzione per creare un qualsiasi documento del progetto
      try { 
         // Tries the local factory first and falls back to the frame's factory only when it
         // returns null and a frame exists; the new document inherits this question's frame and
         // database.
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d==null && MainFrm!=null) d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      } catch (Exception e) { 
         System.err.println("[Question.CreateDocument] Exception while creating document: "+e);
         return null;
      }
   }
   //--------------------------------------------------------------------------------
   public void InitDefaults() { 
      // Uses the domain encodings: -1 for true and 0 for false; OWNER 1 is the first code of its
      // domain. Local defaults are written before the base class runs its own.
      setACTIVE(new IDVariant(-1L));
      setOWNER(new IDVariant(1L));
      setMANDATORY(new IDVariant(-1L));
      setTEMPLATE(new IDVariant(0L));
      super.InitDefaults();
   }
   //--------------------------------------------------------------------------------
   public void Init() throws Exception {
      // Local defaults are applied first, so MDOInit.Init runs on top of them with the metadata,
      // transient and FK defaults.
      InitDefaults();
      //inizializza il documento recuperando i defaults da meta-data, i transient defaults, ed eventuali defaults per FK
      MDOInit.Init(this);
   }
   //--------------------------------------------------------------------------------
   public void SetPropByIndex(int Idx, IDVariant NewValue) {
           // Routes through the typed setters so a subclass overriding one of them is honoured;
           // any index outside 1..11 goes to the base class.
           if (Idx==QUESTION_ID) { setID(NewValue);
      } else if (Idx==QUESTION_SURVEYTEMPID) { setSURVEYTEMPID(NewValue);
      } else if (Idx==QUESTION_QUESTIONTYPE) { setQUESTIONTYPE(NewValue);
      } else if (Idx==QUESTION_SEQUENCE) { setSEQUENCE(NewValue);
      } else if (Idx==QUESTION_ACTIVE) { setACTIVE(NewValue);
      } else if (Idx==QUESTION_QUESTIONTEXT) { setQUESTIONTEXT(NewValue);
      } else if (Idx==QUESTION_WEIGHTAGE) { setWEIGHTAGE(NewValue);
      } else if (Idx==QUESTION_OWNER) { setOWNER(NewValue);
      } else if (Idx==QUESTION_MANDATORY) { setMANDATORY(NewValue);
      } else if (Idx==QUESTION_TEMPLATE) { setTEMPLATE(NewValue);
      } else if (Idx==QUESTION_NEXTQUESTIID) { setNEXTQUESTIID(NewValue);
      } else super.SetPropByIndex(Idx, NewValue);
   }
   //--------------------------------------------------------------------------------
   public Object GetOtherPropByIndex(int Idx) {
      // Only index 1 is resolved here; every other index is answered by the base class.
      switch (Idx) {


         case 1: return POSSIBLEANSW;

         default: return super.GetOtherPropByIndex(Idx);
      }
   }
   //--------------------------------------------------------------------------------
   public void SetOtherPropByIndex(int Idx, Object NewValue) {
      switch (Idx) {


         // The new value must be an IDCollection; after the local assignment, every index, handled
         // or not, is also passed on to the base class.
         case 1: POSSIBLEANSW=(IDCollection)NewValue; break;

      }
      super.SetOtherPropByIndex(Idx, NewValue);
   }
   //--------------------------------------------------------------------------------
   public IDCollection GetCollByIndex(int Idx) {
           // Only index 1 maps to the local answer collection; higher indices go to the base
           // class.
           if (Idx==BASE_COLLS+1) { return POSSIBLEANSW;
      } else return super.GetCollByIndex(Idx);
   }
   //--------------------------------------------------------------------------------
   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
   }
   //--------------------------------------------------------------------------------
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
      // parts: columns, from, where, master key columns, master query, order by
      String[] SqlText = new String[6];
      
           // Fills six SQL parts (columns, from, where, master key columns, master query, order
           // by) only for the answer collection; for any other collection part 0 stays null and
           // the base class builds the statement.
           if (Coll==POSSIBLEANSW) { 
            StringBuffer SQL = new StringBuffer();
            
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.POSSIBLEANID as POSSIBLEANID, ");
            SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT, ");
            SQL.append("  A.POSSIBLVALUE as POSSIBLVALUE, ");
            SQL.append("  A.POSSIBSEQUEN as POSSIBSEQUEN, ");
            SQL.append("  A.POSSIBACTIVE as POSSIBACTIVE, ");
            SQL.append("  A.POSSIQUESTID as POSSIQUESTID, ");
            SQL.append("  A.POSSIBTEMPLA as POSSIBTEMPLA, ");
            SQL.append("  A.NEXT_QUESTIONID as NEXT_QUESTIONID ");
            SqlText[0]=SQL.toString();

            SQL = new StringBuffer();
            SQL.append("from ");
            SQL.append("  QSU_POSSIBLE_ANSWERS A ");
            SqlText[1]=SQL.toString();

            SQL = new StringBuffer();
            // CSql renders the current ID as a literal for the open connection, so the query loads
            // only this question's answers.
            SQL.append("where (A.POSSIQUESTID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SqlText[2]=SQL.toString();

            SQL = new StringBuffer();
            // The master key and master query parts are set to empty strings, so the assembly loop
            // appends nothing for them.
            SqlText[3]=SQL.toString();

            SQL = new StringBuffer();
            SqlText[4]=SQL.toString();

            SQL = new StringBuffer();
            SQL.append("order by ");
            SQL.append("  A.POSSIBSEQUEN, ");
            SQL.append("  A.POSSIBLEANID ");
            SqlText[5]=SQL.toString();

            // Column positions must follow the select list exactly: the first column fills
            // POSSIBLEANSW_ID, the eighth fills POSSIBLEANSW_NEXTQUESTIID; reordering either list
            // alone would load values into the wrong properties.
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_ID));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_TEXT));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_VALUE));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_SEQUENCE));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_ACTIVE));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_QUESTIONID));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_TEMPLATE));
            ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_NEXTQUESTIID));
         } 

         if (SqlText[0]==null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
         } else {
            StringBuffer SQL = new StringBuffer();

            // Concatenates the parts in order. Right after the where part, DummyDoc.OnSQLQuery
            // receives the SQL built so far with code 2 and may return an extra condition; that
            // condition is joined with " and " when a where clause exists, or introduced with "
            // where " when the where part is empty.
            for (int i=0; i<6; i++) {
               if (SqlText[i] != null) {
                  SQL.append(SqlText[i]);
                  if (i == 2) {
                     IDVariant AddWC = new IDVariant();
                     DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
                                         new IDVariant(2L),
                                         AddWC);
                     if (AddWC.stringValue().length()>0) {
                        if (SqlText[i].length()==0) SQL.append(" where ");
                        else SQL.append(" and ");
                        SQL.append(AddWC);
                     }
                  }
               }
            }
            // The finished text is written back into the caller's SQLStmt variant rather than
            // returned.
            SQLStmt.set(new IDVariant(SQL.toString()));
         }
   }
	
//********************************************************* END OF DATA SECTION	
	public void InternalValidate(int Reason, IDVariant bError) {
		// All validation work is delegated to MDOInit with the reason code and error flag passed
		// through unchanged.
		MDOInit.InternalValidate(this,Reason,bError);
	}
   //--------------------------------------------------------------------------------
   public String GetDBExpr(int PropIdx) {
      // Returns an empty string for every property index.
      return "";
   }
   //------------------------------------------------------------------------------
	public static Question CreateQuestion() {
		// Creates a question with no frame, database or fallback frame.
		return Question.CreateQuestion(null, null);
	}   
   //------------------------------------------------------------------------------
	public static Question CreateQuestion(Object mainfrm, Object imdb) { 
		return Question.CreateQuestion(mainfrm, imdb,null);
	}
   //------------------------------------------------------------------------------
   public static Question CreateQuestion(Object mainfrm, Object imdb,Object mainfrmCF) {
      Question newobj=null;
      // With no ClassName the constructor is used directly. Otherwise the fallback frame replaces
      // a null mainfrm, and with both null the result is null. A name without a dot goes to the
      // application; "pkg.comp.MyQuestion" is split at the last dot into namespace "pkg.comp" and
      // class "MyQuestion" and created by that component. The created object must be a Question or
      // subclass for the cast.
      if (ClassName==null) newobj = new Question((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
         else {
            if (mainfrm==null) mainfrm=mainfrmCF;
            if (mainfrm!=null) {
               IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
               if (ClassName.lastIndexOf('.')==-1) newobj = (Question)app.CreateDocument(ClassName);
                  else {
                     String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                     WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                     if (cmp !=null) newobj = (Question)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                     else {
                        // When the component is missing, a message plus the ClassName parameter is
                        // recorded and null is returned.
                        app.getDTTObj().AddMsg(1,"",191,"CreateQuestion", "Can't find component "+CompNameSpace+" while handling Question class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                     }
                  }
            }
         }
      return newobj;
   }
   //------------------------------------------------------------------------------
   public synchronized static void SetClassName(String cn) { ClassName = cn; }
   //------------------------------------------------------------------------------
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
      // PropIdx is the 1-based property index; the change goes into the shared metadata and so
      // applies to every Question, hence the lock on the descriptor.
      DOMDObj MD = GetDOMD_Question();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
   }
   //------------------------------------------------------------------------------
   public WebForm Show(int OpenAs) {
      // OnShow may rewrite the form name from metadata; an empty result means no form is opened
      // and null is returned.
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName);
      if (ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(),ClassName.stringValue(), OpenAs, this);
      return null;
   }
   //------------------------------------------------------------------------------   
   public static boolean IsMyInstance(Object obj) { 
      return (obj instanceof Question);
   }
   //------------------------------------------------------------------------------
   public static String GetClassName(boolean FullName) {
      // FullName true gives "VelleNex.Question"; false gives "Question" when Glb.ClassWithPackage
      // reports a package (the package name plus its dot is cut off), otherwise the full name.
      return  (FullName?Question.class.getName():(Glb.ClassWithPackage(Question.class)?Question.class.getName().substring(Question.class.getPackage().getName().length()+1):Question.class.getName()));
   }
   //------------------------------------------------------------------------------
   public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
      // Dereferences MainFrm, so it needs a frame; a null helper makes the call a no-op.
      if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName,PropertyValue);
   }
   //--------------------------------------------------------------------------------
	public boolean ExistsInSurveyAnswer() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		// Loads the answers whose ANSWEQUESTID equals this ID into a new collection and reports
		// whether at least one came back. A load failure leaves the result false; only failures
		// outside the inner block go to ErrObj.
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (count) 
			IDVariant v_QUESTIOFOUND=new IDVariant(0, 1);

			//Local collection declaration (answers)
			IDCollection v_ANSWERS=null;
			v_ANSWERS = new IDCollection();

			Answer v_ANSWER=null;
			v_ANSWER = new Answer(MainFrm, IMDB);
			v_ANSWER.setANSWEQUESTID (new IDVariant(getID()));

			try {
				// The -1 variant is converted to a boolean before being passed as
				// LoadCollectionBE's flag.
				v_ANSWER.LoadCollectionBE(v_ANSWERS,new IDVariant(-1L).booleanValue());
				v_QUESTIOFOUND=new IDVariant ((new IDVariant(v_ANSWERS.Count())).compareTo(new IDVariant(0L), true) > 0);
			}
			catch (Exception e) {
			}
			return(v_QUESTIOFOUND.booleanValue());

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","ExistsInSurveyAnswer",e); 
			return false;
		}
	}
	//------------------------------------------------------------------------------------
	public IDVariant GetPossibleAnswerMaxValue() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (max_value) 
			IDVariant v_MAXVALUE=null;
			// The running maximum starts at 1, so with no active answers, or only active values at
			// or below 1, the result is 1. Example: active values 3 and 5 with an inactive 9 give
			// 5.
			v_MAXVALUE = new IDVariant(1L);

			ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				
				Possibleanswer C2_POSSIBLEANSW = (Possibleanswer)L2.next();

				// Inactive answers are skipped, so they never raise the maximum.
				if (C2_POSSIBLEANSW.getACTIVE().booleanValue()){
					if ((C2_POSSIBLEANSW.getVALUE()).compareTo(v_MAXVALUE, true) > 0) {
						
						v_MAXVALUE = C2_POSSIBLEANSW.getVALUE();
					}
				}
			}//end loop 2

			return(v_MAXVALUE);

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","GetPossibleAnswerMaxValue",e); 
			return new IDVariant();
		}
	}

	//--------------------------------------------------------------------------------------------
	public IDVariant GetPossibleAnswerMinValue() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (min_value) 
			IDVariant v_MINVALUE=null;
			// The running minimum starts at 100000, so with no active answers a mandatory question
			// returns 100000. Example: active values 2 and 4 give 2 when mandatory, and 0 when
			// MANDATORY is 0.
			v_MINVALUE = new IDVariant(100000L);

			ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				
				Possibleanswer C2_POSSIBLEANSW = (Possibleanswer)L2.next();
				
				if (C2_POSSIBLEANSW.getACTIVE().booleanValue()){
					if ((C2_POSSIBLEANSW.getVALUE()).compareTo(v_MINVALUE , true) < 0) {
					
						v_MINVALUE = C2_POSSIBLEANSW.getVALUE();
					}
				}
			} //end loop 2

			// a non-mandatory question may be left unanswered, so the minimum drops to 0
			if ((getMANDATORY()).equals(new IDVariant(0L), true)) {
				// Only lowers to 0; a minimum already at or below 0 is left as found. Mandatory
				// values other than exactly 0 skip this step.
				if ((v_MINVALUE.compareTo(new IDVariant(0L), true) > 0)) {
					
					v_MINVALUE = new IDVariant(0L);
				}
			}
			
			return(v_MINVALUE);

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","GetPossibleAnswerMinValue",e); 
			return new IDVariant();
		}
	}

	//--------------------------------------------------------------------------------------------
	public static Question RetrieveQuestion(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (question) 
			Question v_QUESTION=null;
			// Static loader: builds a question with the given frame, loads it by ID with flag 0,
			// then lets QuestionFactory return the instance of the proper class. Any load or
			// factory failure yields null.
			v_QUESTION = new Question(MainFrm, IMDB);
			v_QUESTION.setID (new IDVariant(ID));

			try {
				v_QUESTION.LoadFromDB (new IDVariant(0L).intValue());
				v_QUESTION = QuestionFactory.retrieveQuestionWithCorrectClass(v_QUESTION, MainFrm, IMDB);
			}
			catch (Exception e) {
				v_QUESTION = null;
			}
			return(v_QUESTION);

		} catch (Exception e) {
			// Uses the MainFrm parameter, since a static method has no instance frame.
			MainFrm.ErrObj.ProcError("Question","RetrieveQuestion",e);
			return null;
		}
	}

	//--------------------------------------------------------------------------------------------
	public IDVariant GetVisualStyle() {

		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {

			TransCount=0;
			// Returns 0 for every question of this class.
			return(new IDVariant(0L));
			} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","GetVisualStyle",e); 
			return new IDVariant(); 
		}
	}

	//--------------------------------------------------------------------------------------------
	public IDVariant decideFieldFlag(IDVariant adminView) {

		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (fieldflags_question) 
			IDVariant v_FIELDFLAGS=null;
			// Starts with four flag values ORed together: 262144 | 2 | 4194304 | 1.
			v_FIELDFLAGS = new IDVariant(new IDVariant(new IDVariant((new IDVariant(262144L)).intValue()|(new IDVariant(2L)).intValue()).intValue()|(new IDVariant(4194304L)).intValue()).intValue()|(new IDVariant(1L)).intValue());

			// Admin view with OWNER not equal to 2 drops the 1 (262144 | 2 | 4194304). Non-admin
			// view with OWNER equal to 2 swaps the 2 for the 1 (262144 | 1 | 4194304). The other
			// two combinations keep all four values. Example: adminView true, OWNER 1 gives 262144
			// | 2 | 4194304.
			if (adminView.booleanValue()) {
				//adminView=true
				if ((getOWNER()).compareTo(new IDVariant(2L), true) != 0) {
					//Different
					v_FIELDFLAGS = new IDVariant(new IDVariant(new IDVariant((new IDVariant(262144L)).intValue()|(new IDVariant(2L)).intValue()).intValue()|(new IDVariant(4194304L)).intValue()));
				}
				} else {
				if ((getOWNER()).equals(new IDVariant(2L), true)) {
					//Equal
					v_FIELDFLAGS = new IDVariant(new IDVariant(new IDVariant((new IDVariant(262144L)).intValue()|(new IDVariant(1L)).intValue()).intValue()|(new IDVariant(4194304L)).intValue()));
				}
			}
			return(v_FIELDFLAGS);

		} catch (Exception e){
			MainFrm.ErrObj.ProcError("Question","decideFieldFlag",e); 
			return new IDVariant(); 
		}
	}

	//----------------------------------------------------------------------------------------------
	public IDVariant getFieldHeight() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;
			// Returns 250 for every question of this class.
			return(new IDVariant (250L));
			
		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","getFieldHeight",e); 
			return new IDVariant(); 
		}
	}
	
	//---------------------------------------------------------------------------------------------------
	public IDVariant getFieldType() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			// Returns 5 for every question of this class.
			return(new IDVariant (5L));

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","getFieldType",e); 
			return new IDVariant(); 
		}
	}

	//---------------------------------------------------------------------------------------------------
	public IDVariant getMask() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			// Returns an empty mask for every question of this class.
			return(new IDVariant (""));

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","getMask",e); 
			return new IDVariant(); 
		}
	}

	//---------------------------------------------------------------------------------------------------   
	public IDArray computeInfoForChart(IDVariant forSpecificEdition) {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;
			// Records an "ABSTRACT" message through DTTObj with 999 and 1 and returns null; no
			// chart data is computed here.
			MainFrm.DTTObj.Add ("ABSTRACT",new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
			return(null);

		} catch (Exception e) { 
			MainFrm.ErrObj.ProcError("Question","computeInfoForChart",e); 
			return null;
		}
	}

	//---------------------------------------------------------------------------------------------------   
	public int moveDown(IDCollection parentColle) {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local collection declaration (questions)
			IDCollection v_QUESTIONS2=null;
			// Assumes sequences in the parent collection run contiguously from 1 to Count. If this
			// question already holds the last number, nothing changes and 0 is returned.
			v_QUESTIONS2 = parentColle;			
			
			if (getSEQUENCE().equals (new IDVariant(v_QUESTIONS2.Count()), true)) {
				return(0);
			}
			// Swap by renumbering: with Count 4 and this question at 2, it becomes 3, and the
			// other question that held 3 is set to 2 by the loop.
			setSEQUENCE  (IDL.Add(getSEQUENCE(),new IDVariant(1L)));
			
			ListIterator L4 = v_QUESTIONS2.GetLoopCollection().listIterator();
			while (L4.hasNext()) {
				
				Question C4_QUESTIONS1 = (Question)L4.next();
				
				// Skips this question itself, which already carries the new number, and stops at
				// the first other match so only one neighbour moves.
				if (((C4_QUESTIONS1.getID ()).compareTo (getID(), true) != 0 )) {
					
					if (C4_QUESTIONS1.getSEQUENCE().equals (getSEQUENCE(), true)) {
						
						C4_QUESTIONS1.setSEQUENCE (IDL.Sub(getSEQUENCE(),new IDVariant(1L)));
						break; //exit from For.
					}
				}
			} //end loop 4

			// Re-sorts by SEQUENCE and enables sorting so the collection's order matches the new
			// numbers.
			v_QUESTIONS2.SortBy (QUESTION_SEQUENCE);
			v_QUESTIONS2.EnableSort();

			return(0);

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","moveDown",e); 
			return(-1); 
		}
	}

	//--------------------------------------------------------------------------------------------------
	public int moveUp(IDCollection parentQuestions) {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			// Sequence 1 is already first, so the method returns 0 with nothing changed.
			if (getSEQUENCE().equals(new IDVariant(1L), true)) {
				return(0);
			}
			
			// Example: this question at 3 becomes 2, and the loop sets the other question that
			// held 2 to 3.
			setSEQUENCE(IDL.Sub(getSEQUENCE(), new IDVariant(1L)));
	
			//Local collection declaration (questions)
			IDCollection v_QUESTIONS=null;
			v_QUESTIONS = parentQuestions;		
			
			ListIterator L4 = v_QUESTIONS.GetLoopCollection().listIterator();
			while (L4.hasNext()) {
				
				Question C4_QUESTIONS1 = (Question)L4.next();
				
				if (!((C4_QUESTIONS1.getID ()).compareTo (getID(), true) == 0 )) {
					
					if (C4_QUESTIONS1.getSEQUENCE().equals (getSEQUENCE(), true)) {
						
						C4_QUESTIONS1.setSEQUENCE (IDL.Add(getSEQUENCE(),new IDVariant(1L)));
						break; //exit from: for.
					}
				}
			} //end loop 4

			// Same re-sort as in moveDown, so iteration follows the swapped numbers.
			v_QUESTIONS.SortBy (QUESTION_SEQUENCE);
			v_QUESTIONS.EnableSort();

			return(0);

		} catch (Exception e) { 
			MainFrm.ErrObj.ProcError("Question","moveUp",e); 
			return(-1); 
		}
	}

	//---------------------------------------------------------------------------------------------------
	public Question get(IDVariant ID) {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (q) 
			Question Q=null;
			// Loads another question by ID using this instance's frame and database. On failure it
			// records a message with the ID put into the |1 placeholder and returns null.
			Q = new Question(MainFrm, IMDB);
			Q.setID (new IDVariant(ID));

			try {
				Q.LoadFromDB (new IDVariant(0L).intValue());
			}
			catch (Exception e) {
				Q = null;
				MainFrm.DTTObj.Add (IDL.FormatMessage(new IDVariant("Unable to load question for ID: |1"), ID).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
			}
			return (Q);

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","get",e); 
			return null;
		}
	}

	//---------------------------------------------------------------------------------------------------
	public IDMap retrievePANextQuestions() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (result) 
			IDMap v_RESULT=null;
			v_RESULT = new IDMap();

			//Local variable declaration (counter) 
			IDVariant v_COUNTER=new IDVariant(0, 1);

			// Rebuilds the answer collection from the database: it creates the collection if null,
			// empties it if it holds anything, then reloads it, so the result reflects stored rows
			// rather than unsaved edits.
			if (POSSIBLEANSW == null) {
				POSSIBLEANSW = new IDCollection();
			}// end if il parent non ha nessuna possible answers.
			if (! ((new IDVariant(POSSIBLEANSW.Count())).compareTo( new IDVariant(0L), true) == 0)){
				POSSIBLEANSW.Clear();
			}// end if 
			this.LoadCollectionDirect(POSSIBLEANSW);
			
			ListIterator L4 = POSSIBLEANSW.GetLoopCollection().listIterator();
			while (L4.hasNext()) {
				
				Possibleanswer C4_POSSIBLEANSW = (Possibleanswer)L4.next();
				

				// NullValue maps a null next-question ID to "", so both null and empty IDs are
				// skipped.
				if (IDL.NullValue(C4_POSSIBLEANSW.getNEXTQUESTIID(), new IDVariant("")).compareTo(new IDVariant (""), true) != 0) {
						
					// IDs become map keys with value -1, so duplicates collapse. Example: answers
					// pointing to Q5, nothing, Q5 and Q7 give a map with the two keys Q5 and Q7.
					v_RESULT.set_Value (C4_POSSIBLEANSW.getNEXTQUESTIID(),new IDVariant(-1L));
					v_COUNTER = IDL.Add(v_COUNTER ,new IDVariant(1L));
				}
			}//end while

			return(v_RESULT);

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","retrievePANextQuestions",e); 
			return null;
		}
	}

	//--------------------------------------------------------------------------------------------
	public IDMap retrieveDependsOnInvolvedIDS() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			//Local variable declaration (result) 
			IDMap v_RESULT=null;
			v_RESULT = new IDMap();

			// Collects, as map keys set to -1, the QUESTION_ID of every QSU_ANSWER_DEPENDS_ON row
			// whose DEPENDS_ON_QUESTION_ID is this question.
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.QUESTION_ID as OBJENAMQUEID ");
			SQL.append("from ");
			SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
			SQL.append("where (A.DEPENDS_ON_QUESTION_ID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
			IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);

			if (!C2.EOF()) C2.MoveNext();
			while (!C2.EOF()) {
				v_RESULT.set_Value (C2.Get("OBJENAMQUEID"), new IDVariant(-1L));
				C2.MoveNext();
			}
			// The row set is closed before returning; an exception before this line goes to ErrObj
			// and the method returns null.
			C2.Close();

			return (v_RESULT);

		}catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","retrieveDependsOnInvolvedIDS",e); 
			return null;
		}
	}

	//--------------------------------------------------------------------------------------------
	public void OnInit() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;
			
			// The helper sees the document before the fixed defaults below, so these assignments
			// overwrite any of the same properties it set.
			if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnInit(this);

			setSEQUENCE (new IDVariant(1L));
			setACTIVE (new IDVariant(-1L));
			setWEIGHTAGE (new IDVariant(10L));
			setOWNER (new IDVariant(1L));
			// MANDATORY is set to 0 here, while InitDefaults sets -1; whichever of the two runs
			// last decides the value.
			setMANDATORY (new IDVariant(0L));
			setQUESTIONTEXT (new IDVariant("Nuova domanda"));
			setQUESTIONTYPE (new IDVariant(1L));

		}  catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","OnInit",e); 
		}
	}

	//--------------------------------------------------------------------------------------------	
	public void OnInserting() {

		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			// Only when the parent is a survey template: the template ID is always copied, but the
			// sequence is assigned from the parent's question count just once. The
			// "alreadyInserted" tag makes repeated calls keep it; e.g. a collection of 3 questions
			// gives 3.
			if (Surveytemplate.IsMyInstance(Parent())) {
				Surveytemplate v_ST=null;
				v_ST = (Surveytemplate)Parent();
				setSURVEYTEMPID(v_ST.getID());
				if (!(GetTag(new IDVariant("alreadyInserted")).compareTo(new IDVariant(-1L), true) ==0)) {
					setSEQUENCE (new IDVariant(v_ST.QUESTIONS.Count()));
					SetTag(new IDVariant("alreadyInserted"), new IDVariant(-1L));
				}
			}//end if
			
		} catch(Exception e) {  
			MainFrm.ErrObj.ProcError("Question","OnInserting",e); 
		}
	}

	//--------------------------------------------------------------------------------------------
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {

		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			// Loads the answers only if they are not loaded yet, so GetPossibleAnswerMinValue and
			// GetPossibleAnswerMaxValue have data after a load.
			if((!POSSIBLEANSW.Loaded())){
				LoadCollectionDirect(POSSIBLEANSW);
			} 		
		} catch(Exception e) {  
			MainFrm.ErrObj.ProcError("Question","AfterLoad",e); 
		}
	}

	//---------------------------------------------------------------------------------------------
	public void OnEndTrans() {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;

			// A change to WEIGHTAGE or ACTIVE inside a template marks the question with the
			// "askToRecomputeResults" tag set to -1; other changes or parents leave no tag.
			if ((WasModified(new IDVariant(QUESTION_WEIGHTAGE).intValue()) || WasModified(new IDVariant(QUESTION_ACTIVE).intValue())) && Parent()!=null && Surveytemplate.IsMyInstance(Parent())){
				SetTag(new IDVariant("askToRecomputeResults"), new IDVariant(-1L));
			}

		} catch (Exception e) { 
			MainFrm.ErrObj.ProcError("Question","OnEndTransaction",e);
		}
	}

	//---------------------------------------------------------------------------------------------------
   public void OnGetLKE(IDCachedRowSet RecordSet, IDVariant Level, IDVariant NullValue, IDVariant Skip, IDVariant Cancel, IDDocument CallerDocument) {
      //SQL Statement
      StringBuffer SQL = new StringBuffer();
      int TransCount=0;
      int ReturnStatus=0;
      try {
         TransCount=0;

         // Lookup only for possible answers: it finds the answer's question through get and lists
         // questions of the same template with a higher sequence, in sequence order. Example: a
         // parent at sequence 2 lists that template's questions 3, 4 and so on.
         if (Possibleanswer.IsMyInstance(CallerDocument))
         {
            //PossibleAnswer ---> Questions
            Possibleanswer P = null;
            P = (Possibleanswer)CallerDocument;

            Question v_PARENTQUESTI = null;
            v_PARENTQUESTI = get (P.getQUESTIONID());

            // When the parent question cannot be loaded, RecordSet is left untouched and get has
            // already recorded a message.
            if (v_PARENTQUESTI != null)
            {
               //Local dataset declaration (output)
               IDCachedRowSet v_OUTPUT = new IDCachedRowSet();

               SQL = new StringBuffer();
               SQL.append("select ");
               SQL.append("  A.QUESTIQUESTI as QUESTIONTEXT, ");
               SQL.append("  A.QUESTIONID as ID ");
               SQL.append("from ");
               SQL.append("  QSU_QUESTIONS A ");
               SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(v_PARENTQUESTI.getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
               SQL.append("and   (A.QUESTISEQUEN > " + IDL.CSql(v_PARENTQUESTI.getSEQUENCE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
               SQL.append("order by ");
               SQL.append("  A.QUESTISEQUEN ");
               v_OUTPUT = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
               if (!v_OUTPUT.EOF()) v_OUTPUT.MoveNext();
               RecordSet.CopyFrom (v_OUTPUT);
            }
         }

      } catch (Exception e) { 
         MainFrm.ErrObj.ProcError("Question","OnGetSmartLookup",e); 
      }
   }	

	//-----------------------------------------------------------------------------------------------------
	public void BeforeSave (IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
    
    //SQL Statement
    StringBuffer SQL = new StringBuffer();
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount=0;

      //Local variable declaration (parent_templa) 
      Surveytemplate v_PARENTTEMPLA;
      // Acts only in phase 0 of a save that deletes this question; other saves pass through
      // unchanged.
      if (Phase.equals(new IDVariant(0L),true) && Deleted()) {
        //Deleting the object
        v_PARENTTEMPLA = null;
        v_PARENTTEMPLA = (Surveytemplate)Parent ();
        if (v_PARENTTEMPLA != null)
        {
          // shift down by one the sequence of the following questions
          ListIterator L4 = v_PARENTTEMPLA.QUESTIONS.GetLoopCollection().listIterator();
          // Closes the gap left by the deleted question: later, non-deleted siblings drop by one
          // and are saved at once. Example: deleting sequence 2 of 4 turns 3 into 2 and 4 into 3.
          while (L4.hasNext()) 
          {
            Question C4_QUESTIONS = (Question)L4.next();
            if (C4_QUESTIONS.getSEQUENCE().compareTo(this.getSEQUENCE(), true) > 0) 
            {
              if (new IDVariant(C4_QUESTIONS.Deleted()).equals(new IDVariant(0L), true)) 
              {
                C4_QUESTIONS.setSEQUENCE (IDL.Sub(C4_QUESTIONS.getSEQUENCE(), new IDVariant(1L)));
                C4_QUESTIONS.SaveToDB (new IDVariant(0L).intValue());
              }
            }
          } //end loop 4

        }
      
        // delete all the possible answers of this question
        if(POSSIBLEANSW == null){
          POSSIBLEANSW = new IDCollection();
        }
        // Reloads the answers from the database before deleting them, so every stored answer is
        // removed, not only those already in memory.
        POSSIBLEANSW.Clear();
        this.LoadCollectionDirect(POSSIBLEANSW);
    
          
        ListIterator L7 = POSSIBLEANSW.GetLoopCollection().listIterator();
        while (L7.hasNext()) {
          Possibleanswer C7_POSSIBLEANSW = (Possibleanswer)L7.next();
          
          // Each answer is flagged deleted and saved individually, which issues its own delete.
          C7_POSSIBLEANSW.set_Deleted(new IDVariant(-1L).booleanValue());
          C7_POSSIBLEANSW.SaveToDB();
        }//end L7
        
        //3--I need to eliminate possible dependencies with NEXT_QUESTIONID
        SQL = new StringBuffer();
        SQL.append("update QSU_POSSIBLE_ANSWERS set ");
        // Clears every answer's NEXT_QUESTIONID that points to this question, so no answer keeps
        // referring to the removed question.
        SQL.append("  NEXT_QUESTIONID = convert(varchar,NULL) ");
        SQL.append("where (NEXT_QUESTIONID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
        MainFrm.CustomQualibusObject.DBO().Execute(SQL);
        
        
        }
        


    } catch (Exception e) {
      // Unlike the other hooks, failures here are rethrown as RuntimeException with the original
      // as cause, so the save does not continue silently.
      throw new RuntimeException("BeforeSave - "+e.getMessage(), e);
    }
  }

	//-------------------------------------------------------------------------------------------------
	public void OnDuplicate(IDDocument SourceDocument) {
		
		//SQL Statement
		StringBuffer SQL = new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount=0;
			// The helper runs first; the template ID and sequence are assigned afterwards and
			// replace anything it set for those two properties.
			if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnDuplicate(this, SourceDocument);

			if (SourceDocument != null) {
				// A copy inside a survey template takes that template's ID and the current
				// question count as its sequence, like the first OnInserting call; a null source
				// changes nothing.
				if (Surveytemplate.IsMyInstance(Parent())) {
					Surveytemplate v_ST=null;
					v_ST = (Surveytemplate)Parent();
					setSURVEYTEMPID (v_ST.getID());
					setSEQUENCE (new IDVariant (v_ST.QUESTIONS.Count()));
				}
				//END IF 
			}
			
		}catch (Exception e) {
			MainFrm.ErrObj.ProcError("Question","OnDuplicate",e); 
		}
	}

}
