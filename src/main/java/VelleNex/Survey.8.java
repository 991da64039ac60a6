/*
 * Survey document holding one filled-in survey together with its answers, template and recipient.
 * Answers come from QSU_ANSWERS through loadAnswers, or are set one at a time through setAnswer,
 * which can also copy the value into the document property tagged with the question ID.
 * endSurveyEmail drives the closing email: it checks the template flag, takes the address from the
 * recipient or from an answer, fills the placeholders of the translated body template and sends
 * the message. Every method catches its own exceptions, reports them through
 * MainFrm.ErrObj.ProcError with class and method name, and returns a neutral value: -1, false, an
 * empty IDVariant or null.
 */
package VelleNex;
import NESToolbox.DH;
import NESToolbox.EmailMessage;
import NESToolbox.EmailTools;
import NESToolbox.TextContent;
import NESToolbox.TitleContent;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class Survey extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Holds Answer objects; loadAnswers empties and refills it, and setAnswer appends to it when a
	 * question has no answer yet.
	 */
	public IDCollection ANSWERS        = new IDCollection();
	/**
	 * Read by getAnswerFromSurveyQuestionText, which walks its QUESTIONS; a null value there makes
	 * that lookup fail into its error handler.
	 */
	public Surveytemplate SURVEYTEMPLA = null;
	/**
	 * Filled by loadRecipient in endSurveyEmail; the description and company helpers check it for
	 * null, but getDescriptionForQAppData does not.
	 */
	public Recipient RECIPIENT         = null;

	public IDVariant getDescriptionForQAppData() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant description = null;
			description = new IDVariant("");
			switch (1) {
				default:
					// The text format is chosen by recipient TYPE: only Contact appends the
					// recipient description, and any type other than the three listed returns an
					// empty string.
					if (RECIPIENT.getTYPE().equals(new IDVariant("Contact"))) {
						// A null or empty description is treated as missing, so the extra
						// properties are loaded before the text is built.
						if (IDL.NullValue(RECIPIENT.getDESCRIPTION(), new IDVariant("")).equals(new IDVariant(""), true)) {
							RECIPIENT.loadAdditionalProperties();
						}
						description = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3 - Contatto: |4"), getDATETIME(), getRESULTDESCRI(), getRESULT(), RECIPIENT.getDESCRIPTION());
					} else
						if (RECIPIENT.getTYPE().equals(new IDVariant("Employee"))) {
							description = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3"), getDATETIME(), getRESULTDESCRI(), getRESULT());
						} else
							if (RECIPIENT.getTYPE().equals(new IDVariant("Cittadino"))) {
								description = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3"), getDATETIME(), getRESULTDESCRI(), getRESULT());
							}
					break;
			}
			return description;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "getDescriptionForQAppData", _e);
			return new IDVariant();
		}
	}

	public boolean hasRecipientID() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant hasId = null;
			// True only when the ID is neither an empty string nor a null IDVariant; either case
			// alone makes the result false.
			hasId = new IDVariant(getRECIPIENTID().compareTo(new IDVariant(""), true) != 0 && getRECIPIENTID().compareTo(new IDVariant(), true) != 0);
			return hasId.booleanValue();
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "hasRecipientID", _e);
			return false;
		}
	}

	public int setAnswer(Question question, IDVariant answer, IDVariant writeDocumentProperty) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			Answer existing = null;
			// Reusing an existing Answer keeps one answer per question, so calling this twice for
			// a question overwrites rather than duplicates.
			existing = getAnswer(question);
			if (existing == null) {
				existing = Answer.create(this, question, MainFrm, IMDB);
				ANSWERS.Add(existing);
			}
			existing.setAnswer(answer);
			if (writeDocumentProperty.booleanValue()) {
				DOMDObj docDef = null;
				docDef = GetMD();
				IDVariant index = new IDVariant(0, 1);
				// Document properties are indexed from 1 to GetNumProp inclusive; the first
				// property whose ObjTag equals the question ID receives the answer and the loop
				// stops there.
				for (index = new IDVariant(1L); index.compareTo(new IDVariant(docDef.GetNumProp()), true) <= 0; index = IDL.Add(index, new IDVariant(1L))) {
					DOMDProp prop = null;
					prop = docDef.GetProp(index.intValue());
					if (new IDVariant(prop.ObjTag).equals(question.getID(), true)) {
						SetPropByIndex(index.intValue(), answer);
						return 0;
					}
				}
				// Returns 0 whether or not a matching property was found; only an exception yields
				// -1.
				return 0;
			} else {
				return 0;
			}
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "setAnswer", _e);
			return -1;
		}
	}

	public int computeLastRemainder() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// Stores today's date as the last reminder.
			setLASTREMAINDE(IDL.Today());
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "computeLastRemainder", _e);
			return -1;
		}
	}

	public int endSurveyEmail(IDVariant sent) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant allowed = null;
			allowed = new IDVariant(checkTemplateAllowToSendEndSurveyEmail());
			if (allowed.booleanValue()) {
				// sent is reset to 0 (false) up front, so it reads true (-1) only after Send has
				// completed.
				sent.set(new IDVariant(0L));
				IDVariant emailAddress = new IDVariant(0, 5);
				IDVariant emailBody = new IDVariant(0, 5);
				IDVariant businessName = new IDVariant(0, 5);
				IDVariant nameAndSurname = new IDVariant(0, 5);
				// With a recipient ID the address and name parts come from the loaded recipient;
				// without one, businessName and nameAndSurname stay empty and the address is taken
				// from the survey's own answers.
				if (getRECIPIENTID().compareTo(new IDVariant(""), true) != 0) {
					loadRecipient();
					nameAndSurname = retrieveRecipientDescription();
					businessName = retrieveRagioneSociale();
					emailAddress = RECIPIENT.getEMAIL();
				} else {
					emailAddress = getEmailAddressFromSurveyResponse();
				}
				IDVariant isValid = null;
				isValid = new IDVariant(EmailTools.CheckEmailIsValid(emailAddress, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
				// An invalid address skips the email silently: sent stays 0 and the method still
				// returns 0.
				if (isValid.booleanValue()) {
					IDVariant bodyTemplate = null;
					bodyTemplate = retrieveEmailBodyTemplate();
					IDVariant resultText = null;
					resultText = retrieveResult();
					IDVariant evaluation = null;
					evaluation = retrieveEvaluation();
					IDVariant date = null;
					date = retrieveDate();
					emailBody = replaceCustomEmailBodyEndSurvey(bodyTemplate, businessName, nameAndSurname, evaluation, resultText, date);
					EmailMessage message = null;
					// If building the message fails it returns null, so Send throws here and the
					// handler below reports it and returns -1.
					message = computeEmailMessageEndSurvey(emailAddress, emailBody);
					message.Send();
					sent.set(new IDVariant(-1L));
				}
			} else {
				sent.set(new IDVariant(0L));
			}
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "endSurveyEmail", _e);
			return -1;
		}
	}

	private IDVariant retrieveEmailBodyTemplate() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			Surveytemplate surveyTemplate = null;
			surveyTemplate = new Surveytemplate(MainFrm, IMDB);
			surveyTemplate.setID(new IDVariant(getSURVEYTEMPID()));
			// A failed load is ignored here, and the translation is still requested from the
			// template object as it stands.
			try {
				surveyTemplate.LoadFromDB(0);
			} catch (Exception _e) {

			}
			IDVariant translated = null;
			// The body is the translated ST_EMAIL_CM_BODY text of the survey's template; its
			// placeholders are filled later by replaceCustomEmailBodyEndSurvey.
			translated = TranslatorEngine.GetTranslation(surveyTemplate, new IDVariant("ST_EMAIL_CM_BODY"), MainFrm, IMDB);
			return translated;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveEmailBodyTemplate", _e);
			return new IDVariant();
		}
	}

	private IDVariant retrieveRagioneSociale() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// Stays empty when no recipient is loaded, so the matching placeholder is replaced
			// with nothing.
			IDVariant companyName = new IDVariant(0, 5);
			if (RECIPIENT != null) {
				companyName = RECIPIENT.getCOMPANDESCRI();
			}
			return companyName;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveRagioneSociale", _e);
			return new IDVariant();
		}
	}

	private IDVariant retrieveResult() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant resultString = null;
			resultString = new IDVariant("");
			// Only a positive result is written out; a result of 0 or below gives an empty string,
			// so the placeholder disappears from the body.
			if (getRESULT().compareTo(new IDVariant(0L), true) > 0) {
				resultString = IDL.ToString(getRESULT());
			}
			return resultString;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveResult", _e);
			return new IDVariant();
		}
	}

	private IDVariant retrieveEvaluation() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant evaluation = null;
			evaluation = new IDVariant("");
			Surveytemplate surveyTemplate = null;
			surveyTemplate = new Surveytemplate(MainFrm, IMDB);
			surveyTemplate.setID(new IDVariant(getSURVEYTEMPID()));
			try {
				surveyTemplate.LoadFromDB(0);
			} catch (Exception _e) {
				// A load failure is only logged here; the Loaded check below then leaves the
				// evaluation empty.
				MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Cannot load Survey template with ID |1"), getSURVEYTEMPID()).stringValue(), 999, 2);
			}
			if (surveyTemplate.Loaded()) {
				// Result criteria must be loaded before getMatchingCriteria can pick the one
				// matching this survey's RESULT; no match leaves the evaluation empty.
				surveyTemplate.loadResultCriteria();
				Resultcriteria criteria = null;
				criteria = surveyTemplate.getMatchingCriteria(getRESULT());
				if (criteria != null) {
					evaluation = criteria.getDESCRIPTION();
				}
			}
			return evaluation;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveEvaluation", _e);
			return new IDVariant();
		}
	}

	private IDVariant retrieveRecipientDescription() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant recipientDescription = new IDVariant(0, 5);
			if (RECIPIENT != null) {
				recipientDescription = RECIPIENT.getDESCRIPTION();
			}
			return recipientDescription;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveRecipientDescription", _e);
			return new IDVariant();
		}
	}

	private IDVariant retrieveDate() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant date = null;
			// Formats the survey's DATETIME through DH.dateToString for the [DATA] placeholder.
			date = DH.dateToString(getDATETIME(), new IDVariant(0L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			return date;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveDate", _e);
			return new IDVariant();
		}
	}

	private EmailMessage computeEmailMessageEndSurvey(IDVariant emailAddress, IDVariant customEmailBody) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant surveyTitle = null;
			// The edition title is used twice, inside the subject and as the title content block.
			surveyTitle = retrieveEditionTitle();
			IDVariant subject = null;
			subject = IDL.FormatMessage(new IDVariant("Resoconto compilazione del questionario |1"), surveyTitle);
			EmailMessage emailMessage = null;
			emailMessage = MainFrm.EMAIMESSFACT.createEmailMessage(subject, emailAddress);
			TitleContent title = null;
			title = TitleContent.create(surveyTitle, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			TextContent text = null;
			text = TextContent.create(customEmailBody, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			// Contents are added in order, so the title block comes before the body text.
			emailMessage.addContent(title);
			emailMessage.addContent(text);
			return emailMessage;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "computeEmailMessageEndSurvey", _e);
			return null;
		}
	}

	private IDVariant retrieveEditionTitle() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			SurveyEdition surveyEdition = null;
			// The edition is looked up by this survey's SURVEEDITIID and its translated text
			// becomes the title.
			surveyEdition = SurveyEdition.get(getSURVEEDITIID(), MainFrm, IMDB);
			IDVariant editionTitle = null;
			editionTitle = TranslatorEngine.GetTranslation(surveyEdition, new IDVariant(""), MainFrm, IMDB);
			return editionTitle;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "retrieveEditionTitle", _e);
			return new IDVariant();
		}
	}

	public IDVariant replaceCustomEmailBodyEndSurvey(IDVariant template, IDVariant businessName, IDVariant nameAndSurname, IDVariant evaluation, IDVariant result, IDVariant date) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant body = null;
			// Placeholders are replaced one after another on a copy of the template; for example,
			// with nameAndSurname "X Y" and result "42", the text "[NOMECOGNOME] - [PUNTEGGIO]"
			// becomes "X Y - 42". Note that [PUNTEGGIO] takes the numeric result and [RISULTATO]
			// takes the evaluation text.
			body = new IDVariant(template);
			body = IDL.Replace(body, new IDVariant("[RAGIONESOCIALE]"), businessName);
			body = IDL.Replace(body, new IDVariant("[NOMECOGNOME]"), nameAndSurname);
			body = IDL.Replace(body, new IDVariant("[PUNTEGGIO]"), result);
			body = IDL.Replace(body, new IDVariant("[RISULTATO]"), evaluation);
			body = IDL.Replace(body, new IDVariant("[DATA]"), date);
			return body;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "replaceCustomEmailBodyEndSurvey", _e);
			return new IDVariant();
		}
	}

	public boolean checkTemplateAllowToSendEndSurveyEmail() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// Defaults to false, so a template with no row gives a refusal rather than permission
			// to send.
			IDVariant allowed = new IDVariant(0, 1);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ENDSURVEYEMAIL as SURSENENSUEM ");
			SQL.append("from ");
			SQL.append("  QSU_TEMPLATES A ");
			SQL.append("where (A.SURVEYTEMPID = " + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
			// Reads the ENDSURVEYEMAIL flag of this survey's template, with the same cursor
			// stepping as loadAnswers.
			IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			if (!rs.EOF()) {
				rs.MoveNext();
			}
			if (!rs.EOF()) {
				allowed = rs.Get("SURSENENSUEM", 1);
			}
			rs.Close();
			return allowed.booleanValue();
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "checkTemplateAllowToSendEndSurveyEmail", _e);
			return false;
		}
	}

	private IDVariant getAnswerFromSurveyQuestionText(IDVariant questionText) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant answer = new IDVariant(0, 5);
			// Outer loop over answers, inner loop over template questions; the first answer whose
			// own question text matches, ignoring case, wins, and no match returns an empty value.
			ListIterator answerIterator = ANSWERS.GetLoopCollection().listIterator();
			while (answerIterator.hasNext()) {
				Answer currentAnswer = (Answer) answerIterator.next();
				IDVariant foundQuestionText = new IDVariant(0, 5);
				IDVariant matchFound = new IDVariant(0, 1);
				ListIterator questionIterator = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();
				while (questionIterator.hasNext()) {
					Question currentQuestion = (Question) questionIterator.next();
					if (!currentQuestion.getID().equals(currentAnswer.getANSWEQUESTID(), true)) {
						continue;
					}
					// Only the question this answer belongs to is checked
					foundQuestionText = currentQuestion.getQUESTIONTEXT();
					if (IDL.Lower(foundQuestionText).equals(IDL.Lower(questionText), true)) {
						answer = currentAnswer.getValue();
						matchFound = new IDVariant(-1L);
					}
					// The inner loop always ends at the answer's own question, matched or not,
					// since each answer belongs to exactly one question ID.
					break;
				}
				// matchFound lets the outer loop stop at the first matching answer instead of
				// letting a later one overwrite it.
				if (matchFound.booleanValue()) {
					break;
				}
			}
			return answer;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "getAnswerFromSurveyQuestionText", _e);
			return new IDVariant();
		}
	}

	public IDVariant getEmailAddressFromSurveyResponse() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			IDVariant emailAddress = new IDVariant(0, 5);
			IDVariant questionText = null;
			// The settings table holds the text of the question whose answer is used as the email
			// address.
			questionText = IMDB.Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0);
			IDVariant questionFound = null;
			// A null or empty setting means no question is configured; the address becomes empty
			// and a message is logged.
			questionFound = new IDVariant(questionText.compareTo(new IDVariant(""), true) != 0 && questionText.compareTo(new IDVariant(), true) != 0);
			if (questionFound.booleanValue()) {
				emailAddress = getAnswerFromSurveyQuestionText(questionText);
			} else {
				emailAddress = new IDVariant("");
				MainFrm.DTTObj.Add(new IDVariant("Email address not found for in survey response").stringValue(), 999, 1);
			}
			return emailAddress;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "getEmailAddressFromSurveyResponse", _e);
			return new IDVariant();
		}
	}

	public int loadAnswers() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// Clearing first keeps repeated loads from duplicating answers.
			ANSWERS.Clear();
			IDVariant surveyId = null;
			surveyId = new IDVariant(getID());
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ANSWERID as ANSWERID, ");
			SQL.append("  A.ANSWEQUESTID as ANSWEQUESTID ");
			SQL.append("from ");
			SQL.append("  QSU_ANSWERS A ");
			SQL.append("where (A.ANSWESURVEID = " + IDL.CSql(surveyId, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
			IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// The single MoveNext before the loop positions the cursor for the first read; the
			// loop then reads until EOF.
			if (!rs.EOF()) {
				rs.MoveNext();
			}
			while (!rs.EOF()) {
				Answer answer = null;
				answer = new Answer(MainFrm, IMDB);
				answer.setID(new IDVariant(rs.Get("ANSWERID")));
				answer.setANSWEQUESTID(new IDVariant(rs.Get("ANSWEQUESTID")));
				Answer resultAnswer = null;
				// Each raw Answer with ID and question ID is passed to AnswerFactory to get an
				// instance of the right class; a null result is skipped rather than added.
				resultAnswer = AnswerFactory.retrieveAnswerWithCorrectClass(answer, MainFrm, IMDB);
				if (resultAnswer != null) {
					ANSWERS.Add(resultAnswer);
				}
				rs.MoveNext();
			}
			rs.Close();
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Survey", "loadAnswers", _e);
			return -1;
		}
	}
}
