/*
 * Builds the in-memory table store for this application and merges it into a shared one. The
 * constructor sizes the store, defines two tables itself, then has each listed class register its
 * own tables, and finally sets the temp recordset field count, the version and clears modified
 * flags. AppendTo copies these tables into another init's store and, on the first call only, moves
 * the static table and query index constants of the IMDBDefN classes by the start position. The
 * static IMDB_OFFSET is shared by all instances and is written out and read back with
 * serialization.
 */
package VelleNex;

import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyImdbInit extends ImdbInit implements Serializable {

  /**
   * Minus one means the IMDBDefN constants have not been moved yet; any other value is the amount
   * already added to them.
   */
  static public int IMDB_OFFSET = -1;

  // costruttore 
  public MyImdbInit(WebEntryPoint MainFrm) {
    super(MainFrm);
    // The store is sized before any table is defined, adding the offset reported by MainFrm to the
    // fixed count.
    IMDB.set_DBSize(17 + MainFrm.IMDBOffset());
    Init_TBL_RESULTGRAPH();
	Init_TBL_SETTINGS();
	CustomThemeManager.ImdbInit(IMDB);
    SurveyMultiplePage.ImdbInit(IMDB);
    SurveyTemplatePrint.ImdbInit(IMDB);
    SurveySinglePage.ImdbInit(IMDB);
    FormConfirmYouAreThere.ImdbInit(IMDB);
    DockedBottom.ImdbInit(IMDB);
    LastSurveyForm.ImdbInit(IMDB);
    TAKESURVEYDEPRECATED.ImdbInit(IMDB);
    ShowSurveyPersonale.ImdbInit(IMDB);
    ShowSurveyClifor.ImdbInit(IMDB);
    SubmittedSurveyStyle.ImdbInit(IMDB);
    ShowSurveyPrivato.ImdbInit(IMDB);
    ConfigurationStyle.ImdbInit(IMDB);
    QsurveyCommandHandler.ImdbInit(IMDB);
	Question.ImdbInit(IMDB);
	MultipleChoiceQuestion.ImdbInit(IMDB);
	TextQuestion.ImdbInit(IMDB);
	DateQuestion.ImdbInit(IMDB);
	IntegerQuestion.ImdbInit(IMDB);
    QuestionFactory.ImdbInit(IMDB);
	Answer.ImdbInit(IMDB);
	MultipleChoiceAnswer.ImdbInit(IMDB);
	TextAnswer.ImdbInit(IMDB);
	DateAnswer.ImdbInit(IMDB);
	IntegerAnswer.ImdbInit(IMDB);
    AnswerFactory.ImdbInit(IMDB);
    Possibleanswer.ImdbInit(IMDB);
    AnswersDependsOn.ImdbInit(IMDB);
    Plan.ImdbInit(IMDB);
    QsurveyDocHelper.ImdbInit(IMDB);
    CreateSurveyAPI.ImdbInit(IMDB);
	APIResponse.ImdbInit(IMDB);
	ChartController.ImdbInit(IMDB);
    Revision.ImdbInit(IMDB);
    Survey.ImdbInit(IMDB);
    SurveyEdition.ImdbInit(IMDB);
    SurveyDecisionLink.ImdbInit(IMDB);
    Recipient.ImdbInit(IMDB);
    Decision.ImdbInit(IMDB);
    SurveyTemplateDecisionLink.ImdbInit(IMDB);
    Resultcriteria.ImdbInit(IMDB);
    Surveytemplate.ImdbInit(IMDB);
    QsurveyLoginToken.ImdbInit(IMDB);
    TranslatorEngine.ImdbInit(IMDB);
    Translation.ImdbInit(IMDB);
    Configuration.ImdbInit(IMDB);
    Utlity.ImdbInit(IMDB);
    SyncSetting.ImdbInit(IMDB);
      
      // Set only after every class has registered its tables.
      IMDB.set_TblNumField(IMDBDef1.TMP_RECORDSET,11);
      IMDB.set_Version(-596522249);
      IMDB.ResetAllModified(-1);
  }

  public void AppendTo(java.lang.Object Dst) {
    IMDBObj dstIMDB = null;
    // The three checks are independent, so if Dst matched more than one type, the last matching
    // check decides which store is used.
    if (Dst instanceof ImdbInit) {
      dstIMDB = ((ImdbInit)Dst).IMDB;
    }
    if (Dst instanceof com.progamma.svc.ImdbInit) {
      dstIMDB = ((com.progamma.svc.ImdbInit)Dst).IMDB;
    }
    if (Dst instanceof com.progamma.ws.ImdbInit) {
      dstIMDB = ((com.progamma.ws.ImdbInit)Dst).IMDB;
    }

    // Taken before AppendTables grows the destination, so it is the slot where these tables begin;
    // with a destination size of 40 and FilledTo 30 it is 40, and a constant of 3 later becomes
    // 43.
    int ownSize = java.lang.Math.max(dstIMDB.DBSize(), IMDBObj.FilledTo);
    dstIMDB.AppendTables(IMDB, MainFrm.IMDBOffset()); 
    
    // The guard keeps a second AppendTo from moving the constants again, since ShiftStaticConst
    // adds on every call.
    if (IMDB_OFFSET == -1) {
      IMDB_OFFSET = ownSize;
      ShiftStaticConst(MainFrm);
    }

    // From here on this instance reads and writes the merged store through the moved constants.
    IMDB = dstIMDB;
  }

  // shifts the table/query index constants of every IMDBDefN class by IMDB_OFFSET
  static public void ShiftStaticConst(WebEntryPoint MainFrm) {
    if (IMDB_OFFSET != -1) {
      String tn = "";
      // Class names are qualified with MainFrm's package only when Glb reports that its class has
      // one.
      if (Glb.ClassWithPackage(MainFrm.getClass())) {
        tn = MainFrm.getClass().getPackage().getName()+"."; 
      }
      for (int i=1; i<1000; i++) {
        try {
          Field[] props = Class.forName(tn+"IMDBDef"+i).getFields();
          for (int j=0; j < props.length; j++) {
            Field field = props[j];
            // FLD_ constants are left as they are, because field indexes are relative to their
            // table and do not move.
            if (field.getName().startsWith("PQRY_") ||
                field.getName().startsWith("QRY_") ||
                field.getName().startsWith("TBL_") ||
                field.getName().equals("TMP_RECORDSET"))
            {
              // Reads and writes with a null target, so only static fields work; any other failure
              // is printed and the scan goes on to the next class.
              field.setInt(null, field.getInt(null) + IMDB_OFFSET);
            }
          }
        }
        catch (java.lang.ClassNotFoundException e) {
           // The scan stops at the first missing IMDBDef number, so the classes must be numbered
           // without gaps.
           break;
        }
        catch (java.lang.Exception e) {
          e.printStackTrace(System.err);
        }
      }
    }
  }
  
  private void readObject(ObjectInputStream in) throws Exception
  {
    in.defaultReadObject();
    
    // Any move already applied in this JVM is undone first by shifting with the negated offset;
    // with a current offset of 40 and a saved one of 25, a constant of 43 goes back to 3 and then
    // becomes 28.
    if (IMDB_OFFSET != -1) {
      IMDB_OFFSET = -IMDB_OFFSET;
      ShiftStaticConst(MainFrm);
    }
    
    // Read in the same order writeObject wrote them.
    IMDB_OFFSET = in.readInt();
    IMDBObj.FilledTo = in.readInt();
    ShiftStaticConst(MainFrm);			
  }

  private void writeObject(ObjectOutputStream out) throws Exception
  {
    out.defaultWriteObject();
    out.writeInt(IMDB_OFFSET);
    out.writeInt(IMDBObj.FilledTo);
  }

  private void Init_TBL_RESULTGRAPH() {
      IMDB.set_TblNumField( IMDBDef1.TBL_RESULTGRAPH, 2 );
      IMDB.set_TblCode(IMDBDef1.TBL_RESULTGRAPH, "TBL_RESULTGRAPH");
      IMDB.set_FldCode( IMDBDef1.TBL_RESULTGRAPH, IMDBDef1.FLD_RESULTGRAPH_OBJENAMETYPE, "OBJENAMETYPE" );
      IMDB.SetFldParams( IMDBDef1.TBL_RESULTGRAPH,IMDBDef1.FLD_RESULTGRAPH_OBJENAMETYPE,5 ,50,0);
      IMDB.set_FldCode( IMDBDef1.TBL_RESULTGRAPH, IMDBDef1.FLD_RESULTGRAPH_OBJNAMNOOFSU, "OBJNAMNOOFSU" );
      IMDB.SetFldParams( IMDBDef1.TBL_RESULTGRAPH,IMDBDef1.FLD_RESULTGRAPH_OBJNAMNOOFSU,1 ,9,0);
  }

  private void Init_TBL_SETTINGS() {
      IMDB.set_TblNumField( IMDBDef1.TBL_SETTINGS, 1 );
      IMDB.set_TblCode(IMDBDef1.TBL_SETTINGS, "TBL_SETTINGS");
      IMDB.set_FldCode( IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, "SEVAEMQUEXTE" );
      IMDB.SetFldParams( IMDBDef1.TBL_SETTINGS,IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE,5 ,50,0);
      // Unlike TBL_RESULTGRAPH, this table also gets a TblAddNew call during setup.
      IMDB.TblAddNew(IMDBDef1.TBL_SETTINGS, 0);
  }

}
