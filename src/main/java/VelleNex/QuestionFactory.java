/*
 * Builds question objects of the right subclass from a numeric type code: 1 text, 2 multiple
 * choice, 3 date, 4 integer. create makes a fresh, initialised object linked to a survey
 * template's ID. retrieveQuestionWithCorrectClass reloads an existing question by ID as its
 * matching subclass. Exceptions are reported through MainFrm.ErrObj.ProcError, and the method then
 * returns null.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

public class QuestionFactory extends IDObject {
public static void ImdbInit(IMDBObj  frm) {
}

public QuestionFactory() {
    super();
}

/**
 * Binds the main form and the in-memory database through SetMainFrm, the same as calling it after
 * the no-argument constructor.
 */
public  QuestionFactory(Object parfrm, Object imdb) {
    super();
    this.SetMainFrm(parfrm, imdb);
}
private   MyWebEntryPoint            MainFrm;
private   IMDBObj            IMDB;
/**
 * The casts throw ClassCastException if the arguments are not a MyWebEntryPoint and an IMDBObj.
 * The base class receives the same two objects.
 */
public void SetMainFrm(Object parfrm, Object imdb) {
    MainFrm = (MyWebEntryPoint)parfrm;
    IMDB = (IMDBObj)imdb;
    super.SetMainFrm(parfrm, imdb);
}

 /**
  * Example: questionType 3 calls createDataQuestion and returns a DateQuestion whose SURVEYTEMPID
  * is the template's ID. A code outside 1 to 4 returns null without reporting an error. A null
  * surveyTemplate fails inside the helper, which reports it and returns null.
  */
 public static Question create(Surveytemplate surveyTemplate, IDVariant questionType, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
      StringBuffer _sb = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
           TransCount = 0;

          Question v_QUESTION =  null;
          switch (questionType.intValue() ) {
           case 1/* TEXT */: 
                 v_QUESTION = createTextQuestion (surveyTemplate, MainFrm, IMDB);
               break;
          case 2:
               v_QUESTION = createMultipleChoiceQuestion (surveyTemplate, MainFrm, IMDB);
               break;
          case 3:
               v_QUESTION = createDataQuestion (surveyTemplate, MainFrm, IMDB);
               break;
          case 4:
               v_QUESTION = createIntegerQuestion (surveyTemplate, MainFrm, IMDB);
               break;
      }
       return v_QUESTION ;
      
      } catch (Exception _e) {
          MainFrm.ErrObj.ProcError("QuestionFactory", "create", _e) ;
          return null;
      }
}

 /**
  * The result starts as the given question, so an unknown type code returns it unchanged. For
  * codes 1 to 4 the result is a new object loaded by the same ID, or null if loading fails. A null
  * question is reported through ProcError.
  */
 public static Question retrieveQuestionWithCorrectClass(Question question, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
         Question v_QUEWITCORCLA   =  null;
         v_QUEWITCORCLA  = question  ;
         // A null QUESTIONTYPE makes intValue() throw, which is caught below and gives null.
         switch (question.getQUESTIONTYPE().intValue()) {
          case 1: /*TEXT*/ 
                v_QUEWITCORCLA = retrieveTextQuestion (question.getID(), MainFrm, IMDB);
              break;
         case 2: /* MULTIPLE CHOICE */
              v_QUEWITCORCLA = retrieveMultipleChoiceQuestion (question.getID(), MainFrm, IMDB);
              break;
         case 3: /*dateQuestion:  */
              v_QUEWITCORCLA = retrieveDateQuestion (question.getID(), MainFrm, IMDB);
              break;
         case 4: /* INTEGER */ 
                v_QUEWITCORCLA = retrieveIntegerQuestion (question.getID(), MainFrm, IMDB);
                         break;
         }
          return v_QUEWITCORCLA;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveQuestionWithCorrectClass", _e) ;
         return null;
     }
}

 /**
  * Each create helper makes the object, calls Init, and only then sets the template ID. A null
  * surveyTemplate is caught here and reported.
  */
 private static TextQuestion createTextQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
        TextQuestion v_TQ =   null;
        v_TQ  = new TextQuestion(MainFrm, IMDB) ;
        v_TQ.Init() ;
         v_TQ.setSURVEYTEMPID( surveyTemplate.getID()  );
         return  v_TQ;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "createTextQuestion", _e) ;
         return null;
     }
}

  /**
   * Same steps as createTextQuestion, for the multiple-choice subclass.
   */
  private static MultipleChoiceQuestion createMultipleChoiceQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
      StringBuffer _sb = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
           TransCount = 0;
          MultipleChoiceQuestion v_MCQ =  null;
          v_MCQ = new MultipleChoiceQuestion(MainFrm, IMDB) ;
          v_MCQ.Init() ;
          v_MCQ.setSURVEYTEMPID( surveyTemplate.getID()  );
           return  v_MCQ;
      } catch (Exception _e) {
          MainFrm.ErrObj.ProcError("QuestionFactory", "createMultipleChoiceQuestion", _e) ;
          return null;
      }
}

 /**
  * Same steps, producing a DateQuestion; create calls this method for type 3.
  */
 private static DateQuestion createDataQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
         DateQuestion v_DQ =   null;
         v_DQ  = new DateQuestion(MainFrm, IMDB) ;
         v_DQ.Init() ;
         
         v_DQ.setSURVEYTEMPID( surveyTemplate.getID()  );
         return  v_DQ;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "createDataQuestion", _e) ;
         return null;
     }
}

 /**
  * Same steps, producing an IntegerQuestion for type 4.
  */
 private static IntegerQuestion createIntegerQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
         IntegerQuestion v_IQ =   null;
         v_IQ  = new IntegerQuestion(MainFrm, IMDB) ;
         v_IQ.Init() ;

         v_IQ.setSURVEYTEMPID( surveyTemplate.getID()  );
         return  v_IQ;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "createIntegerQuestion", _e) ;
         return null;
     }
}

  // Retrieve the complete row from DB and return an object filled properly
  // (null if loading fails)
 public static MultipleChoiceQuestion retrieveMultipleChoiceQuestion(IDVariant ID, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     // This is the only retrieve helper that is public, so other code can load a multiple-choice
     // question directly by ID.
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
         MultipleChoiceQuestion v_MCQ =  null;
         v_MCQ = new MultipleChoiceQuestion(MainFrm, IMDB) ;
         // The ID is wrapped in a new IDVariant before being set, and LoadFromDB then reads the
         // row for it.
         v_MCQ.setID(new IDVariant(ID))   ;
         // A load failure is handled here and gives null without calling ProcError. Only failures
         // outside this inner block are reported.
         try {
            v_MCQ.LoadFromDB();
         } catch(Exception e3) {
            v_MCQ = null;
         }
         return v_MCQ;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveMultipleChoiceQuestion", _e) ;
         return null;
     }
}

 /**
  * Same steps as retrieveMultipleChoiceQuestion: set the ID, load, and return null quietly if
  * loading throws.
  */
 private static TextQuestion retrieveTextQuestion(IDVariant ID, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
         TextQuestion v_TQ =  null;
         v_TQ = new TextQuestion(MainFrm, IMDB) ;
         v_TQ.setID(new IDVariant(ID))   ;
         try {
            v_TQ.LoadFromDB();
         } catch(Exception e3) {
            v_TQ = null;
         }
         return v_TQ;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveTextQuestion", _e) ;
         return null;
     }
}
    // Retrieve the complete row from DB and return an object filled properly
    // (null if loading fails)
 private static DateQuestion retrieveDateQuestion(IDVariant ID, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
      // Returns null if LoadFromDB throws, and in that case ProcError is not called.
      StringBuffer _sb = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
           TransCount = 0;
          DateQuestion v_DQ =  null;
          v_DQ = new DateQuestion(MainFrm, IMDB) ;
          v_DQ.setID(new IDVariant(ID))   ;
          try {
             v_DQ.LoadFromDB();
          } catch(Exception e3) {
             v_DQ = null;
          }
          return v_DQ;
      } catch (Exception _e) {
          MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveDateQuestion", _e) ;
          return null;
      }
}
 /**
  * Same steps for the integer subclass: a new object, the ID copied in, then LoadFromDB, with null
  * on failure.
  */
 private static IntegerQuestion retrieveIntegerQuestion(IDVariant ID, MyWebEntryPoint  MainFrm, IMDBObj IMDB) {
     StringBuffer _sb = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try {
          TransCount = 0;
         IntegerQuestion v_IQ =  null;
         v_IQ = new IntegerQuestion(MainFrm, IMDB) ;
         v_IQ.setID(new IDVariant(ID))   ;
         try {
            v_IQ.LoadFromDB();
         } catch(Exception e3) {
            v_IQ = null;
         }
         return v_IQ;
     } catch (Exception _e) {
         MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveIntegerQuestion", _e) ;
         return null;
     }
}
}
