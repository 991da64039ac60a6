/*
 * Maps a document name to a new instance or to its metadata for the classes in this package. Both
 * lookups compare the name with exact, case-sensitive string equality, one branch per class, and
 * return at the first match. They differ only in what happens when nothing matches: CreateDocument
 * returns null, while GetMetaData throws. Some classes that MyImdbInit registers, such as
 * QuestionFactory, AnswerFactory, SurveySinglePage and APIResponse, have no branch here, so both
 * lookups treat their names as unknown.
 */
package VelleNex;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;

import java.io.Serializable;

public class MyMDOInit extends MDOInit implements Serializable {

  // costruttore 
  public MyMDOInit() {
    super();
  }
  // retourne le document selon DOName 
  public static IDDocument  CreateDocument(java.lang.String DOName) {
    return CreateDocument(DOName, null);
  }
  // retourne le document selon DOName 
  public static IDDocument  CreateDocument(java.lang.String DOName,Object mainfrmCF  ) {
    if (DOName.equals("CustomThemeManager")) {
      return new CustomThemeManager();
    }
    if (DOName.equals("TAKESURVEYDEPRECATED")) {
      return new TAKESURVEYDEPRECATED();
    }
    if (DOName.equals("ShowSurveyPersonale")) {
      return new ShowSurveyPersonale();
    }
    if (DOName.equals("ShowSurveyClifor")) {
      return new ShowSurveyClifor();
    }
    if (DOName.equals("SubmittedSurveyStyle")) {
      return new SubmittedSurveyStyle();
    }
    if (DOName.equals("ShowSurveyPrivato")) {
      return new ShowSurveyPrivato();
    }
    if (DOName.equals("ConfigurationStyle")) {
      return new ConfigurationStyle();
    }
    if (DOName.equals("QsurveyCommandHandler")) {
      return new QsurveyCommandHandler();
    }
	// A base class and its subtypes each have their own branch; asking for "Question" gives the
	// base type, not one of the specialised questions.
	if (DOName.equals("Question")) {
      return new Question();
    }
    if (DOName.equals("MultipleChoiceQuestion")) {
      return new MultipleChoiceQuestion();
    }
    if (DOName.equals("TextQuestion")) {
      return new TextQuestion();
    }
    if (DOName.equals("DateQuestion")) {
      return new DateQuestion();
    }
    if (DOName.equals("IntegerQuestion")) {
      return new IntegerQuestion();
    }
    // Answer types follow the same pattern as the question types above, one branch each for the
    // base and its four variants.
    if (DOName.equals("Answer")) {
      return new Answer();
    }
    if (DOName.equals("MultipleChoiceAnswer")) {
      return new MultipleChoiceAnswer();
    }
    if (DOName.equals("TextAnswer")) {
      return new TextAnswer();
    }
    if (DOName.equals("DateAnswer")) {
      return new DateAnswer();
    }
    if (DOName.equals("IntegerAnswer")) {
      return new IntegerAnswer();
    }
    if (DOName.equals("Possibleanswer")) {
      return new Possibleanswer();
    }
    if (DOName.equals("AnswersDependsOn")) {
      return new AnswersDependsOn();
    }
    if (DOName.equals("Plan")) {
      return new Plan();
    }
    if (DOName.equals("CreateSurveyAPI")) {
      return new CreateSurveyAPI();
    }
    if (DOName.equals("ChartController")) {
      return new ChartController();
    }
    if (DOName.equals("Revision")) {
      return new Revision();
    }
    if (DOName.equals("Survey")) {
      return new Survey();
    }
    if (DOName.equals("SurveyEdition")) {
      return new SurveyEdition();
    }
    if (DOName.equals("SurveyDecisionLink")) {
      return new SurveyDecisionLink();
    }
    if (DOName.equals("Recipient")) {
      return new Recipient();
    }
    if (DOName.equals("Decision")) {
      return new Decision();
    }
    if (DOName.equals("SurveyTemplateDecisionLink")) {
      return new SurveyTemplateDecisionLink();
    }
    if (DOName.equals("Resultcriteria")) {
      return new Resultcriteria();
    }
    if (DOName.equals("Surveytemplate")) {
      return new Surveytemplate();
    }
    if (DOName.equals("QsurveyLoginToken")) {
      return new QsurveyLoginToken();
    }
    if (DOName.equals("TranslatorEngine")) {
      return new TranslatorEngine();
    }
    if (DOName.equals("Translation")) {
      return new Translation();
    }
    if (DOName.equals("Configuration")) {
      return new Configuration();
    }
    if (DOName.equals("Utlity")) {
      return new Utlity();
    }
    // Names must match the class names exactly as written, including case such as "Utlity" and
    // "Possibleanswer".
    if (DOName.equals("SyncSetting")) {
      return new SyncSetting();
    }

    // Reached for any unmatched name, including an empty string or a name in the wrong case;
    // callers must check for null.
    return null;
  }
  // retourne les métadonnées selon DOName 
  public static DOMDObj GetMetaData(java.lang.String DOName )  throws Exception {
    // Branches follow the same order as CreateDocument, so the two lists can be compared side by
    // side when adding a class.
    if (DOName.equals("CustomThemeManager")) {
      return CustomThemeManager.GetDOMD_CustomThemeManager();
    }
    if (DOName.equals("TAKESURVEYDEPRECATED")) {
      return TAKESURVEYDEPRECATED.GetDOMD_TAKESURVEYDEPRECATED();
    }
    if (DOName.equals("ShowSurveyPersonale")) {
      return ShowSurveyPersonale.GetDOMD_ShowSurveyPersonale();
    }
    if (DOName.equals("ShowSurveyClifor")) {
      return ShowSurveyClifor.GetDOMD_ShowSurveyClifor();
    }
    if (DOName.equals("SubmittedSurveyStyle")) {
      return SubmittedSurveyStyle.GetDOMD_SubmittedSurveyStyle();
    }
    if (DOName.equals("ShowSurveyPrivato")) {
      return ShowSurveyPrivato.GetDOMD_ShowSurveyPrivato();
    }
    if (DOName.equals("ConfigurationStyle")) {
      return ConfigurationStyle.GetDOMD_ConfigurationStyle();
    }
    if (DOName.equals("QsurveyCommandHandler")) {
      return QsurveyCommandHandler.GetDOMD_QsurveyCommandHandler();
    }
	if (DOName.equals("Question")) {
      return Question.GetDOMD_Question();
    }
    if (DOName.equals("MultipleChoiceQuestion")) {
      return MultipleChoiceQuestion.GetDOMD_MultipleChoiceQuestion();
    }
    if (DOName.equals("TextQuestion")) {
      return TextQuestion.GetDOMD_TextQuestion();
    }
    if (DOName.equals("DateQuestion")) {
      return DateQuestion.GetDOMD_DateQuestion();
    }
    if (DOName.equals("IntegerQuestion")) {
      return IntegerQuestion.GetDOMD_IntegerQuestion();
    }
    if (DOName.equals("Answer")) {
      return Answer.GetDOMD_Answer();
    }
    if (DOName.equals("MultipleChoiceAnswer")) {
      return MultipleChoiceAnswer.GetDOMD_MultipleChoiceAnswer();
    }
    if (DOName.equals("TextAnswer")) {
      return TextAnswer.GetDOMD_TextAnswer();
    }
    if (DOName.equals("DateAnswer")) {
      return DateAnswer.GetDOMD_DateAnswer();
    }
    if (DOName.equals("IntegerAnswer")) {
      return IntegerAnswer.GetDOMD_IntegerAnswer();
    }
    if (DOName.equals("Possibleanswer")) {
      return Possibleanswer.GetDOMD_Possibleanswer();
    }
    if (DOName.equals("AnswersDependsOn")) {
      return AnswersDependsOn.GetDOMD_AnswersDependsOn();
    }
    if (DOName.equals("Plan")) {
      return Plan.GetDOMD_Plan();
    }
    if (DOName.equals("CreateSurveyAPI")) {
      return CreateSurveyAPI.GetDOMD_CreateSurveyAPI();
    }
    if (DOName.equals("ChartController")) {
      return ChartController.GetDOMD_ChartController();
    }
    if (DOName.equals("Revision")) {
      return Revision.GetDOMD_Revision();
    }
    // Survey is matched only by this exact name; SurveyEdition, SurveyDecisionLink and the
    // template classes have their own branches.
    if (DOName.equals("Survey")) {
      return Survey.GetDOMD_Survey();
    }
    if (DOName.equals("SurveyEdition")) {
      return SurveyEdition.GetDOMD_SurveyEdition();
    }
    if (DOName.equals("SurveyDecisionLink")) {
      return SurveyDecisionLink.GetDOMD_SurveyDecisionLink();
    }
    if (DOName.equals("Recipient")) {
      return Recipient.GetDOMD_Recipient();
    }
    if (DOName.equals("Decision")) {
      return Decision.GetDOMD_Decision();
    }
    if (DOName.equals("SurveyTemplateDecisionLink")) {
      return SurveyTemplateDecisionLink.GetDOMD_SurveyTemplateDecisionLink();
    }
    if (DOName.equals("Resultcriteria")) {
      return Resultcriteria.GetDOMD_Resultcriteria();
    }
    if (DOName.equals("Surveytemplate")) {
      return Surveytemplate.GetDOMD_Surveytemplate();
    }
    if (DOName.equals("QsurveyLoginToken")) {
      return QsurveyLoginToken.GetDOMD_QsurveyLoginToken();
    }
    if (DOName.equals("TranslatorEngine")) {
      return TranslatorEngine.GetDOMD_TranslatorEngine();
    }
    if (DOName.equals("Translation")) {
      return Translation.GetDOMD_Translation();
    }
    if (DOName.equals("Configuration")) {
      return Configuration.GetDOMD_Configuration();
    }
    if (DOName.equals("Utlity")) {
      return Utlity.GetDOMD_Utlity();
    }
    // Last known name; any name after this point falls through to the exception.
    if (DOName.equals("SyncSetting")) {
      return SyncSetting.GetDOMD_SyncSetting();
    }
    // Unlike CreateDocument, an unknown name is an error here; the message carries the requested
    // name in brackets, so an empty name shows as empty brackets.
    throw new Exception("ERR -100006: ["+ DOName+"] Class unknown");
  }
  
}
