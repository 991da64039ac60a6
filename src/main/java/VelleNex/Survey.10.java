/*
 * Holds one filled-in survey: it checks mandatory answers before submission, narrows a question's
 * possible answers by dependency rules, maps answers to question sequence numbers, and removes
 * dependent rows when the survey is deleted. The event handlers tie these together. OnValidate
 * calls validateSurveyForSubmission. BeforeSave clears the recipient of anonymous surveys, then
 * either saves the recipient on insert or runs handleDeletions on delete. AfterSave derives the
 * submitted state, result text and color, and reloads decision links. ANSWERS, SURVEYTEMPLA and
 * RECIPIENT are the state shared by these methods, and SURVEYTEMPLA is dereferenced without a null
 * check in validation and BeforeSave.
 */
package VelleNex;

import QappCore.QappData;

import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class Survey extends IDDocument {

	// =====================
	//   private variables
	// =====================

	private MyWebEntryPoint MainFrm;
	
	/**
	 * Passed to every helper document and factory lookup created here, such as Possibleanswer,
	 * Answer and QuestionFactory.
	 */
	private IMDBObj IMDB;
	
	// =====================
	//   public Variables
	// =====================

	//   Property Indexes
	public static int SURVEY_RESULT = 6;

	//   Document Collections
	public IDCollection ANSWERS = new IDCollection();
	
	//   Related Documents
	public Surveytemplate SURVEYTEMPLA = null;
	/**
	 * Set in AfterSave from the template's criteria matching RESULT; when found, its description
	 * and color are copied onto the survey.
	 */
	private Resultcriteria MATCRESUCRIT = null;
	
	//   Related Document Collections
	public IDCollection SURVDECILINK = new IDCollection();

	//   Reverse Links
	public Recipient RECIPIENT = null;
	
	//   User Functions
	//------------------------------------------------
	//
	// boolean validateSurveyForSubmission()
	//
	//------------------------------------------------
	public boolean validateSurveyForSubmission() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDCollection questions = null;
			questions = SURVEYTEMPLA.QUESTIONS;
			IDVariant questionText = new IDVariant(0, 5);
			IDVariant missingCount = new IDVariant(0, 1);
			IDVariant valid = null;
			valid = new IDVariant(-1L);
			for ( ListIterator questionIt = questions.GetLoopCollection().listIterator(); questionIt.hasNext(); ) {
			 	Question question = (Question) questionIt.next();

				if (question.getACTIVE().booleanValue() && question.getMANDATORY().booleanValue()) {
					Answer answer = null;
					answer = getAnswer(question);
					if (answer == null || IDL.NullValue(answer.getValue(), new IDVariant("")).equals(new IDVariant(""), true)) {
						missingCount = IDL.Add(missingCount, new IDVariant(1L));
						// Overwritten for each missing question, so it ends as the last one; it is
						// shown only when exactly one is missing, and then it is that question.
						questionText = question.getQUESTIONTEXT();
					}
				}
			}
			// The earlier -1 is discarded here; valid is true only when missingCount equals 0.
			valid = new IDVariant(missingCount.equals(new IDVariant(0L), true));
			if (!valid.booleanValue()) {
				if (missingCount.equals(new IDVariant(1L), true)) {
					AddDocError(IDL.FormatMessage(new IDVariant("La domanda (\"|1\") non ha ricevuto una risposta."), questionText).stringValue());
				} else {
					AddDocError(new IDVariant("Pi\u00f9 di una domanda obbligatoria non ha ricevuto una risposta.").stringValue());
				}
			}
			return valid.booleanValue();
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "validateSurveyForSubmission", ex);
		}
		return false;
	}

	//------------------------------------------------
	//
	// IDCollection getPossibleAnswers( Question question )
	//
	//------------------------------------------------
	public IDCollection getPossibleAnswers( Question question ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDCollection possibleAnswers = null;
			possibleAnswers = new IDCollection();
			if ( 
				( question != null ) &&
				( question.getQUESTIONTYPE().compareTo(new IDVariant(0L), true) > 0 )
			) {
				possibleAnswers.Clear();
				possibleAnswers.ClearSort();
				Possibleanswer possibleAnswerDoc = new Possibleanswer(MainFrm, IMDB);
				// Keeps only rows flagged active (-1) that belong to this question.
				String whereClause = "(POSSIBACTIVE = -1) and (POSSIQUESTID = " + IDL.CSql(question.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ")";
				possibleAnswers.SortBy(Possibleanswer.POSSIBLEANSW_SEQUENCE);
				possibleAnswerDoc.LoadCollectionBE(possibleAnswers, false, 0, whereClause);
				if ( question.getQUESTIONTYPE().equals(new IDVariant(2L), true) ) {
					for ( ListIterator answerIt = possibleAnswers.GetLoopCollection().listIterator(); answerIt.hasNext(); ) {
					 	Possibleanswer possibleAnswer = (Possibleanswer) answerIt.next();
						// Loads the dependency rules into ANSWEDEPENON before they are iterated
						// below.
						possibleAnswer.loadAnswersDependsOn();
						// Starts at 0 (false); the first satisfied rule sets -1 and breaks, so
						// later rules are not checked.
						IDVariant dependsOnMet = new IDVariant(0, 1);
						for ( ListIterator dependsIt = possibleAnswer.ANSWEDEPENON.GetLoopCollection().listIterator(); dependsIt.hasNext(); ) {
						 	AnswersDependsOn dependsOn = (AnswersDependsOn) dependsIt.next();
							MultipleChoiceQuestion multipleChoiceQuestion = null;
							multipleChoiceQuestion = QuestionFactory.retrieveMultipleChoiceQuestion(dependsOn.getDEPEONQUESID(), MainFrm, IMDB);
							MultipleChoiceAnswer multipleChoiceAnswer = null;
							multipleChoiceAnswer = (MultipleChoiceAnswer) getAnswer(multipleChoiceQuestion);
							// Every condition must hold: an answer exists, its id is non-empty, it
							// has a chosen possible answer equal to the rule's one, and it belongs
							// to the rule's question.
							if (multipleChoiceAnswer != null 
								&& multipleChoiceAnswer.getID().compareTo(new IDVariant(""), true) != 0
								&& multipleChoiceAnswer.POSSIBLEANSW != null
								&& multipleChoiceAnswer.POSSIBLEANSW.getID().equals(dependsOn.getDEPONPOSANID(), true)
								&& multipleChoiceAnswer.getANSWEQUESTID().equals(dependsOn.getDEPEONQUESID(), true)
								) {
								dependsOnMet = new IDVariant(-1L);
								break;
							}
						}
						// Answers with no rules (Count 0) are always kept; only those with rules,
						// none met, are flagged.
						if (dependsOnMet.equals(new IDVariant(0L), true) && new IDVariant(possibleAnswer.ANSWEDEPENON.Count()).compareTo(new IDVariant(0L), true) != 0) {
							possibleAnswer.set_Deleted(new IDVariant(-1L).booleanValue());
						}
					}
					// Removal waits until after the loop, so the iteration over possibleAnswers is
					// not altered while it runs.
					possibleAnswers.PurgeDeleted();
				}
			}

			return possibleAnswers;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "getPossibleAnswers", ex);
		}
		return null;
	}

	//------------------------------------------------
	//
	// boolean hasNextQuestion( Question question )
	//
	//------------------------------------------------
	public boolean hasNextQuestion( Question question ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDVariant nextQuestionDefined = new IDVariant(0, 1);
			if ( question.getQUESTIONTYPE().equals(new IDVariant(2L), true) ) {
				IDCollection possibleAnswers = null;
				possibleAnswers = this.getPossibleAnswers(question);
				possibleAnswers.MoveFirst();
				Possibleanswer firstAnswer = null;
				firstAnswer = (Possibleanswer) possibleAnswers.GetAt();
				nextQuestionDefined = new IDVariant(!IDL.IsNull(firstAnswer.getNEXTQUESTIID()));
				nextQuestionDefined = new IDVariant(nextQuestionDefined.booleanValue() || AnswersDependsOn.involvedInDependsOn(question , MainFrm, IMDB));
			}

			return nextQuestionDefined.booleanValue();
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "hasNextQuestion", ex);
		}
		return false;
	}

	//------------------------------------------------
	//
	// int sortAnswersBySequence()
	//
	//------------------------------------------------
	public int sortAnswersBySequence() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if (ANSWERS != null && (new IDVariant(ANSWERS.Count())).compareTo(new IDVariant(0L), true) > 0) {
				for ( ListIterator answerIt = ANSWERS.GetLoopCollection().listIterator(); answerIt.hasNext(); ) {
				 	Answer answer = (Answer) answerIt.next();
					IDVariant questionSequence = new IDVariant(0, 1);
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN ");
					SQL.append("from ");
					SQL.append("  QSU_QUESTIONS A ");
					SQL.append("where (A.QUESTIONID = "+IDL.CSql(answer.getANSWEQUESTID(), 0, MainFrm.CustomQualibusObject.DBO())+") ");
					IDCachedRowSet questionRows = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
					// As in getAnswers, one MoveNext runs before the first read; if the rowset is
					// then at EOF, questionSequence keeps its initial 0.
					if (!questionRows.EOF()) { questionRows.MoveNext(); }
					if (!questionRows.EOF()) {
						questionSequence = questionRows.Get("QUESTISEQUEN", 1);
					}
					questionRows.Close();
					// The sequence is copied into a new IDVariant before it is stored on the
					// answer.
					answer.setSEQUENCE(new IDVariant(questionSequence));
				}
			}
			Answer answerProbe = null;
			answerProbe = new Answer(MainFrm, IMDB);
			IDVariant sequenceIndex = null;
			// SortBy takes a property index, so the index of SEQUENCE is looked up by name on a
			// throwaway Answer rather than written as a constant.
			sequenceIndex = new IDVariant(answerProbe.GetPropertyIndex(new IDVariant("SEQUENCE").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue()));
			ANSWERS.SortBy(sequenceIndex.intValue());
			ANSWERS.EnableSort();

			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "sortAnswersBySequence", ex);
		}
		return -1;
	}

	//------------------------------------------------
	//
	// IDArray getAnswers()
	//
	//------------------------------------------------
	public IDArray getAnswers() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDArray answersArray = null;
			answersArray = new IDArray();
			IDMap answeredQuestionIds = null;
			answeredQuestionIds = new IDMap();
			for ( ListIterator answerIt = ANSWERS.GetLoopCollection().listIterator(); answerIt.hasNext(); ) {
			 	Answer answer = (Answer) answerIt.next();
				answersArray.set_Object(answer.getSEQUENCE(), answer);
				// The map acts as a set of answered question ids; the -1 value only marks
				// presence.
				answeredQuestionIds.set_Value(answer.getANSWEQUESTID(), new IDVariant(-1L));
			}

			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN, ");
			SQL.append("  A.QUESTIONID as QUESTIONID ");
			SQL.append("from ");
			SQL.append("  QSU_QUESTIONS A ");
			// Questions are selected by the template id (QUESTSURVEID), so every question of the
			// template is covered, not only answered ones.
			SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
			IDCachedRowSet questionRows = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			if (!questionRows.EOF()) { questionRows.MoveNext(); }
			while (!questionRows.EOF()) {
				if (!answeredQuestionIds.ContainsKey(questionRows.Get("QUESTIONID"))) {
					answersArray.set_Value((questionRows.Get("QUESTISEQUEN")), new IDVariant(0L));
				}
				questionRows.MoveNext();
			}
			questionRows.Close();

			return answersArray;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "getAnswers", ex);
		}
		return null;
	}

	//------------------------------------------------
	//
	// int handleDeletions()
	//
	//------------------------------------------------
	private int handleDeletions() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			deleteRecipient();
			deleteAnswers();
			deleteLinkedQappData();
			deleteSurveyDecisionLInks();
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "handleDeletions", ex);
		}
		return -1;
	}

	//------------------------------------------------
	//
	// int deleteSurveyDecisionLInks()
	//
	//------------------------------------------------
	private int deleteSurveyDecisionLInks() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			try {
				SQL = new StringBuffer();
				SQL.append("delete from QSU_DECISION_LINKS ");
				SQL.append("where (SURDECLISUID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
				MainFrm.CustomQualibusObject.DBO().Execute(SQL);
			} catch (Exception ex) {
				MainFrm.DTTObj.Add(new IDVariant("Cannot delete Decision Links").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
			}
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "deleteSurveyDecisionLInks", ex);
		}
		return -1;
	}

	//------------------------------------------------
	//
	// int deleteLinkedQappData()
	//
	//------------------------------------------------
	public int deleteLinkedQappData() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			QappData surveyData = null;
			surveyData = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
			surveyData.setSTYLEID(new IDVariant("QsurveySubmitted"));
			surveyData.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"), new IDVariant(GUID.DocID2GUID(getID().stringValue()))));
			try {
				surveyData.LoadFromDB();
			} catch (Exception ex) {
			}
			if (surveyData.Loaded()) {
				try {
					surveyData.set_Deleted(new IDVariant(-1L).booleanValue());
					surveyData.SaveToDB();
				} catch (Exception ex) {
					MainFrm.DTTObj.Add(new IDVariant("Cannot delete QappData").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
				}
			}

			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "deleteLinkedQappData", ex);
		}
		return -1;
	}

	//------------------------------------------------
	//
	// int deleteAnswers()
	//
	//------------------------------------------------
	private int deleteAnswers() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDCollection allAnswers = new IDCollection();
			allAnswers.Clear();
			allAnswers.ClearSort();
			Answer answerDoc = new Answer(MainFrm, IMDB);
			String whereClause = "(ANSWESURVEID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ")";
			answerDoc.LoadCollectionBE(allAnswers, false, 0, whereClause);
			ANSWERS.Clear();
			// After this ANSWERS is empty, so in-memory answers no longer list the rows deleted
			// below.
			ANSWERS = new IDCollection();
			for ( ListIterator answerIt = allAnswers.GetLoopCollection().listIterator(); answerIt.hasNext(); ) {
			 	Answer answer = (Answer) answerIt.next();
				SQL = new StringBuffer();
				SQL.append("delete from QSU_TEXT_ANSWERS ");
				SQL.append("where (TEXTANSWERID = " + IDL.CSql(answer.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
				MainFrm.CustomQualibusObject.DBO().Execute(SQL);
				SQL = new StringBuffer();
				SQL.append("delete from QSU_MULTIPLE_CHOICE_ANSWERS ");
				SQL.append("where (MULTCHOANSID = " + IDL.CSql(answer.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
				MainFrm.CustomQualibusObject.DBO().Execute(SQL);
				SQL = new StringBuffer();
				SQL.append("delete from QSU_DATE_ANSWERS ");
				SQL.append("where (DATEANSWERID = " + IDL.CSql(answer.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
				MainFrm.CustomQualibusObject.DBO().Execute(SQL);
				SQL = new StringBuffer();
				SQL.append("delete from QSU_INTEGER_ANSWERS ");
				SQL.append("where (INTEGANSWEID = " + IDL.CSql(answer.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
				MainFrm.CustomQualibusObject.DBO().Execute(SQL);
				SQL = new StringBuffer();
				SQL.append("delete from QSU_ANSWERS ");
				SQL.append("where (ANSWERID = " + IDL.CSql(answer.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
				MainFrm.CustomQualibusObject.DBO().Execute(SQL);
			}
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "deleteAnswers", ex);
		}
		return -1;
	}

	//------------------------------------------------
	//
	// int deleteRecipient()
	//
	//------------------------------------------------
	private int deleteRecipient() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if (getRECIPIENTID().compareTo(new IDVariant(), true) != 0) {
				RECIPIENT.set_Deleted(new IDVariant(-1L).booleanValue());
				try {
					RECIPIENT.SaveToDB();
				} catch (Exception ex) {
					MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Cannot delete Recipient |1"), RECIPIENT.getDESCRIPTION()).stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
				}
			}
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "deleteRecipient", ex);
		}
		return -1;
	}

	//-------------------
	//
	//  Event Handlers
	//
	//-------------------

	public void OnEndTrans() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			DOMDObj definitions = null;
			definitions = GetMD();
			for ( IDVariant i = new IDVariant(0, 1) ; i.compareTo(new IDVariant(definitions.GetNumProp()), true) < 0 ; i=IDL.Add(i,new IDVariant(1L)) ) {
				if (this.WasModified(i.intValue())) {
					setSurveyAnswer(i);
				}
			}
			if (getSURVEYTEMPID().compareTo(new IDVariant(""), true) != 0 && IDL.IsNull(getSUBMITDATETI())) {
				SaveToDB(new IDVariant(1L).intValue(), new IDVariant(0L).booleanValue());
			}
			if (this.WasModified(new IDVariant(SURVEY_RESULT).intValue())) {
				recomputeRelatedQAppData();
			}
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "OnEndTransaction", ex);
		}
	}

	/**
	 * Error is reset to 0 first. For Reason 2 it becomes true when validation fails, and the
	 * document errors added by validateSurveyForSubmission describe why. Every other reason only
	 * sets Skip to -1.
	 */
	public void OnValidate( IDVariant Reason , IDVariant Error , IDVariant Skip ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Error.set(new IDVariant(0L));
			if ( Reason.equals(new IDVariant(2L), true) ) {
				IDVariant valid = null;
				valid = new IDVariant(this.validateSurveyForSubmission());
				Error.set(new IDVariant(!valid.booleanValue()));
			} else {
				Skip.set(new IDVariant(-1L));
			}
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "OnValidate", ex);
		}
	}

	/**
	 * Runs the optional DocHelper hook, stamps DATETIME with today's date, then calls
	 * CleanUpStructure.
	 */
	public void OnInit() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if (MainFrm.DocHelper != null) {
				MainFrm.DocHelper.OnInit(this);
			}
			setDATETIME(IDL.Today());
			CleanUpStructure();
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "OnInit", ex);
		}
	}

	//---------------------------------------------------------------------------
	//     EVENT: AfterSave()
	//     AFTER DATABASE INSERT, UPDATE OR DELETE
	//---------------------------------------------------------------------------
	public void AfterSave( IDVariant Cancel ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if (!this.Inserted()) {
				setSUBMITTED(new IDVariant(!IDL.IsNull(getSUBMITDATETI())));
				if (getSUBMITTED().booleanValue()) {
					MATCRESUCRIT = SURVEYTEMPLA.getMatchingCriteria(getRESULT());
					if (MATCRESUCRIT != null) {
						setRESULTDESCRI(MATCRESUCRIT.getDESCRIPTION());
						setCOLOR(MATCRESUCRIT.getCOLOR());
					}
				}
				SaveSurveyDecisions();
				// The loaded flag is cleared right before LoadCollectionDirect, so the links are
				// read again after SaveSurveyDecisions.
				SURVDECILINK.set_Loaded(new IDVariant(0L).booleanValue());
				LoadCollectionDirect(SURVDECILINK);
				LoadDecisionsAndSelectUsedOnes();
			}
		} catch (Exception ex) {
			throw new RuntimeException("AfterSave - " + ex.getMessage(), ex);
		}
	}

	//---------------------------------------------------------------------------
	//     EVENT: BeforeSave()
	//     BEFORE DATABASE INSERT, UPDATE OR DELETE
	//---------------------------------------------------------------------------
	public void BeforeSave( IDVariant Skip , IDVariant Cancel , IDVariant Phase ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			if (Phase.equals(new IDVariant(0L), true)) {
				if (SURVEYTEMPLA.getANONYMOUS().booleanValue()) {
					setRECIPIENTID(new IDVariant());
				}
				if (this.Inserted()) {
					if (RECIPIENT != null) {
						RECIPIENT.SaveToDB(new IDVariant(0L).intValue());
					}
				} else if (this.Deleted()) {
					handleDeletions();
				}
			}
		} catch (Exception ex) {
			throw new RuntimeException("BeforeSave - " + ex.getMessage(), ex);
		}
	}
}
