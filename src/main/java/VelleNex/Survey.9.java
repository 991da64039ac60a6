/*
 * Holds one survey record with its answers, template, edition and recipient. On submit it turns
 * the answers into a JSON payload, posts it to the template's webhook address, and reads the reply
 * to create, save and link a recipient before saving the survey. It also sets the result
 * description and colour from the template's criteria, and picks the next question by following
 * answer links, question links or sequence order. MainFrm, IMDB, SURVEYTEMPLA, ANSWERS and EDITION
 * must be set before these methods run. Each method catches its own exceptions, reports them
 * through ErrObj.ProcError and returns a fallback value.
 */
package VelleNex;

import NESToolbox.AppTools;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;


public class Survey extends IDDocument
{
	/**
	 * Frame passed to every lookup, HTTP call and database query, and used for the DTTObj and
	 * ErrObj logging.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Answers iterated by prepareWebhookJsonData; every element is cast to Answer and must have
	 * its QUESTION set.
	 */
	public IDCollection ANSWERS = new IDCollection();
	public Surveytemplate SURVEYTEMPLA = null;
	/**
	 * Criterion found for the current RESULT by loadResultDescription; stays null when none
	 * matches.
	 */
	private Resultcriteria MATCRESUCRIT = null;
	/**
	 * Replaced by createRecipeint once a recipient built from the webhook reply has been saved.
	 */
	public Recipient RECIPIENT = null;
	public SurveyEdition EDITION = null;

	/**
	 * Returns 0 without any request when the template's webhook address is empty. A failed HTTP
	 * call is only logged and still returns 0; only an exception outside the inner try returns -1.
	 */
	private int submitWebhookData()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = -1;
		try 
		{
			TransCount=0;
			
			if (SURVEYTEMPLA.getSUBMWEBHADDR().compareTo(new IDVariant(""),true)!=0)
			{
				IDVariant v_JSONBODY = null;
				// prepareWebhookJsonData returns an empty variant on failure, so in that case the
				// request is still sent, with that empty body.
				v_JSONBODY = prepareWebhookJsonData();
				IDMap v_POSTDATA = null;
				v_POSTDATA=new IDMap();
				v_POSTDATA.set_Value(new IDVariant("ID_TYPE"),new IDVariant("POST"));
				v_POSTDATA.set_Value(new IDVariant("ID_BODY"),v_JSONBODY);
				v_POSTDATA.set_Value(new IDVariant("ID_BODYTYPE"),new IDVariant("application/json"));
				try
				{
					IDVariant v_JSONRESPONSE = null;
					v_JSONRESPONSE = IDL.HttpRequest(MainFrm, SURVEYTEMPLA.getSUBMWEBHADDR(), v_POSTDATA);
					// The raw reply is logged before it is checked, so replies reporting an error
					// are recorded too.
					MainFrm.DTTObj.Add(v_JSONRESPONSE.stringValue(),new IDVariant(999L).intValue(),new IDVariant(2L).intValue());
					// isErrorInResponse returns false when the reply cannot be parsed, so such a
					// reply also reaches createRecipeint; its helpers then return empty variants
					// and no recipient is created.
					if (!isErrorInResponse(v_JSONRESPONSE))
					{
						createRecipeint(v_JSONRESPONSE);
					}
				}
				catch (Exception e5)
				{
					// FormatMessage fills |1 with the webhook address and |2 with the JSON body
					// that was sent.
					MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("The Survey app is unable to sumbit webhookdata at \"|1\", data: |2"),SURVEYTEMPLA.getSUBMWEBHADDR(),v_JSONBODY).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
				}
				
			}
			ReturnStatus = 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","submitWebhookData",_e);
			ReturnStatus = -1;
		}
		return ReturnStatus;
	}

	/**
	 * Builds a JSON object string with the keys submitted_on, edition, result, result_description,
	 * recipient, ipaddress and answers. Any exception, such as a null EDITION, yields an empty
	 * variant instead.
	 */
	public IDVariant prepareWebhookJsonData()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		IDVariant ReturnStatus = new IDVariant(0,5 );
		try
		{
			TransCount=0;
			IDVariant v_JSONDATA = new IDVariant(0, 5);
			IDMap v_DATA = null;
			v_DATA=new IDMap();
			v_DATA.set_Value(new IDVariant("submitted_on"),IDL.Now());
			v_DATA.set_Value(new IDVariant("edition"),EDITION.getTITLE());
			v_DATA.set_Value(new IDVariant("result"),getRESULT());
			v_DATA.set_Value(new IDVariant("result_description"),getRESULTDESCRI());
			v_DATA.set_Value(new IDVariant("recipient"),getRECIPIDESCRI());
			// The address is looked up through the NESToolbox object's own frame and IMDB, not
			// this survey's.
			v_DATA.set_Value(new IDVariant("ipaddress"),AppTools.getPublicIPAddress(MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
			IDArray v_ANSWERS = null;
			v_ANSWERS=new IDArray();
			// One entry per answer, in the collection's order.
			ListIterator L2 = ANSWERS.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{	Answer C2_ANSWERS = (Answer) L2.next();
				IDMap v_ANSWER = null;
				v_ANSWER=new IDMap();
				v_ANSWER.set_Value(new IDVariant("question"),C2_ANSWERS.QUESTION.getQUESTIONTEXT());
				v_ANSWER.set_Value(new IDVariant("weightage"),C2_ANSWERS.QUESTION.getWEIGHTAGE());
				v_ANSWER.set_Value(new IDVariant("sequence"),C2_ANSWERS.QUESTION.getSEQUENCE());
				// Question type codes 1 to 4 map to fixed labels, for example 3 gives "Data"; any
				// other code gives an empty variant.
				v_ANSWER.set_Value(new IDVariant("type"),C2_ANSWERS.QUESTION.getQUESTIONTYPE().equals(new IDVariant(1L)) ? new IDVariant("Casella di testo") : C2_ANSWERS.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L)) ? new IDVariant("Scelta multipla") : C2_ANSWERS.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L)) ? new IDVariant("Data") : C2_ANSWERS.QUESTION.getQUESTIONTYPE().equals(new IDVariant(4L)) ? new IDVariant("Numero intero") : new IDVariant());
				// For a type 2 question the stored value is the key of a possible answer. Its text
				// and value are both written. If the lookup returns null, the entry has no
				// "answer" key at all.
				if (C2_ANSWERS.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L),true))
				{
					Possibleanswer v_PA = null;
					v_PA = Possibleanswer.Get( C2_ANSWERS.getValue(), MainFrm, IMDB );
					if (v_PA!=null)
					{
						v_ANSWER.set_Value(new IDVariant("answer"),v_PA.getTEXT());
						v_ANSWER.set_Value(new IDVariant("value"),v_PA.getVALUE());
					}
				}
				else if (C2_ANSWERS.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L),true))
				{
					IDVariant D = null;
					D = C2_ANSWERS.getValue();
					// A type 3 answer is written as year-month-day text, whatever its stored form.
					v_ANSWER.set_Value(new IDVariant("answer"),IDL.Format(D,new IDVariant("yyyy-MM-dd"),MainFrm));
				}
				else
				{
					// Any other type writes the stored value unchanged.
					v_ANSWER.set_Value(new IDVariant("answer"),C2_ANSWERS.getValue());
				}
				v_ANSWERS.add_Object(v_ANSWER);
			}
			// set_Object is used because the value is an array, not a scalar variant.
			v_DATA.set_Object(new IDVariant("answers"),v_ANSWERS);
			v_JSONDATA = new IDVariant(IDL.JSON_Stringify(v_DATA));
			ReturnStatus=v_JSONDATA;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","prepareWebhookJsonData",_e);
			ReturnStatus = new IDVariant();
		}
		return ReturnStatus;
	}

	/**
	 * Reads recipientType, ID and SubID from the reply, each through its own JSON parse. Failures
	 * are logged through DTTObj, and the method still returns 0; only an exception outside the
	 * inner try returns -1.
	 */
	public int createRecipeint(IDVariant response)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = -1;
		try
		{
			TransCount=0;
			IDVariant v_RECIPIENTYPE = null;
			v_RECIPIENTYPE = getRecipientTypeFromResponse(response);
			IDVariant v_ID = null;
			v_ID = getIDFromResponse(response);
			IDVariant v_SUBID = null;
			v_SUBID = getSubIDFromResponse(response);
			Recipient v_RECIPIENT = null;
			v_RECIPIENT = null;
			// The loop runs once and uses break as a switch, so the first matching type wins.
			while (true)
			{
				// "Cittadino" and "Employee" build the recipient from ID, and "Contact" from
				// SubID. Any other type, including the empty variant returned after a parse
				// failure, leaves the recipient null.
				if (v_RECIPIENTYPE.equals(new IDVariant("Cittadino")) || v_RECIPIENTYPE.equals(new IDVariant("Employee")))
				{
					v_RECIPIENT = Recipient.create(v_RECIPIENTYPE, IDL.ToInteger(v_ID),MainFrm,IMDB);
					break;
				}
				if (v_RECIPIENTYPE.equals(new IDVariant("Contact")))
				{
					v_RECIPIENT  = Recipient.create(v_RECIPIENTYPE, IDL.ToInteger(v_SUBID),MainFrm,IMDB);
					break;
				}
				break;
			}
			try
			{
				if (v_RECIPIENT==null)
				{
					MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("The recipient was not created for RecipientType: |1, ID: |2, SubID: |3"),v_RECIPIENTYPE,v_ID,v_SUBID).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
				}
				else
				{
					// The recipient is saved before its ID is copied into RECIPIENTID. Only then
					// is the survey itself saved, so the link is stored together with the survey.
					v_RECIPIENT.SaveToDB(new IDVariant(0L).intValue());
					setRECIPIENTID(v_RECIPIENT.getID());
					RECIPIENT = v_RECIPIENT;
					SaveToDB(new IDVariant(0L).intValue());
				}
			}
			catch (Exception e9)
			{
				// Covers failures in saving either record; RECIPIENT may already have been
				// replaced if the survey save is the step that failed.
				MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Unable to create recipient for RecipientType: |1, ID: |2, SubID: |3"),v_RECIPIENTYPE,v_ID,v_SUBID).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
			}
			ReturnStatus = 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","createRecipeint",_e);
			ReturnStatus = -1;
		}
		return ReturnStatus;
	}

	/**
	 * The reply must parse to a JSON object. Anything else fails the IDMap cast, is reported, and
	 * gives an empty variant.
	 */
	private IDVariant getRecipientTypeFromResponse(IDVariant response)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		IDVariant ReturnStatus = new IDVariant();
		try
		{
			TransCount=0;
			Object O = null;
			O = IDL.JSON_Parse(response.stringValue());
			IDMap v_IDM = null;
			v_IDM=(IDMap)O;
			IDVariant v_RECIPIENTYPE = null;
			v_RECIPIENTYPE = v_IDM.get_Value(new IDVariant("recipientType"));
			ReturnStatus=v_RECIPIENTYPE;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","getRecipientTypeFromResponse",_e);
			ReturnStatus = new IDVariant();
		}
		return ReturnStatus;
	}

	/**
	 * Any exception during parsing or reading gives false, so only a readable "error" value that
	 * is true counts as an error.
	 */
	private boolean isErrorInResponse(IDVariant response)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		boolean ReturnStatus = false;
		try
		{
			TransCount=0;
			Object O = null;
			O = IDL.JSON_Parse(response.stringValue());
			IDMap v_IDM = null;
			v_IDM=(IDMap)O;
			IDVariant v_ERROR = null;
			v_ERROR = v_IDM.get_Value(new IDVariant("error"));
			ReturnStatus = v_ERROR.booleanValue();
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","isErrorInResponse",_e);
			ReturnStatus = false;
		}
		return ReturnStatus;
	}
	
	/**
	 * Same parse pattern as getRecipientTypeFromResponse; the local holds the "ID" value.
	 */
	private IDVariant getIDFromResponse(IDVariant response)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		IDVariant ReturnStatus = new IDVariant();
		try
		{
			TransCount=0;
			Object O = null;
			O = IDL.JSON_Parse(response.stringValue());
			IDMap v_IDM = null;
			v_IDM=(IDMap)O;
			IDVariant v_RECIPIENTYPE = null;
			v_RECIPIENTYPE = v_IDM.get_Value(new IDVariant("ID"));
			ReturnStatus=v_RECIPIENTYPE;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","getIDFromResponse",_e);
			ReturnStatus = new IDVariant();
		}
		return ReturnStatus;
	}

	/**
	 * Same parse pattern; the local holds the "SubID" value, which only the "Contact" type uses.
	 */
	private IDVariant getSubIDFromResponse(IDVariant response)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		IDVariant ReturnStatus = new IDVariant();
		try
		{
			TransCount=0;
			Object O = null;
			O = IDL.JSON_Parse(response.stringValue());
			IDMap v_IDM = null;
			v_IDM=(IDMap)O;
			IDVariant v_RECIPIENTYPE = null;
			v_RECIPIENTYPE = v_IDM.get_Value(new IDVariant("SubID"));
			ReturnStatus=v_RECIPIENTYPE;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","getSubIDFromResponse",_e);
			ReturnStatus = new IDVariant();
		}
		return ReturnStatus;
	}
	
	/**
	 * SUBMITTED is derived, not stored: it is true when SUBMITDATETI is not null. Only a submitted
	 * survey gets a description. COLOR is set only when a criterion matches and is otherwise left
	 * unchanged.
	 */
	public int loadResultDescription()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = -1;
		try
		{
			TransCount=0;
			setSUBMITTED(new IDVariant(!IDL.IsNull(getSUBMITDATETI())));
			if (getSUBMITTED().booleanValue())
			{
				// The match is looked up by RESULT and kept in MATCRESUCRIT.
				MATCRESUCRIT = SURVEYTEMPLA.getMatchingCriteria(getRESULT());
				if (MATCRESUCRIT!=null)
				{
					setRESULTDESCRI(MATCRESUCRIT.getDESCRIPTION());
					setCOLOR(MATCRESUCRIT.getCOLOR());
				}
				else
				{
					setRESULTDESCRI(new IDVariant(""));
				}
			}
			else
			{	setRESULTDESCRI(new IDVariant(""));
			}
			ReturnStatus = 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","loadResultDescription",_e);
			ReturnStatus = -1;
		}
		return ReturnStatus;
	}

	/**
	 * A survey is anonymous when RECIPIENTID is null or an empty string.
	 */
	public boolean isAnonymous()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		boolean ReturnStatus = false;
		try
		{
			TransCount=0;
			ReturnStatus = getRECIPIENTID().equals(new IDVariant(),true) || getRECIPIENTID().equals(new IDVariant(""),true);
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","isAnonymous",_e);
			ReturnStatus = false;
		}
		return ReturnStatus;
	}

	/**
	 * Linear search of the template's questions by ID; returns the first match, or null when
	 * nothing matches or an error occurs.
	 */
	private Question getQuestionFromCollection(IDVariant ID)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		Question ReturnStatus = null;
		try
		{
			TransCount=0;
			Question v_QUESTION = null;
			IDCollection v_QUESTIONS3 = null;
			v_QUESTIONS3=SURVEYTEMPLA.QUESTIONS;
			ListIterator L2 = v_QUESTIONS3.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{	Question C2_QUESTIONS2 = (Question) L2.next();
				if (C2_QUESTIONS2.getID().equals(ID,true))
				{
					v_QUESTION=C2_QUESTIONS2;
					break;
				}
			}
			ReturnStatus = v_QUESTION;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","getQuestionFromCollection",_e);
			ReturnStatus = null;
		}
		return ReturnStatus;
	}

	/**
	 * With no current question it returns the template's first active question. Otherwise
	 * v_CONEQUBAONSE acts as a flag: -1 is non-zero and so true, meaning fall back to sequence
	 * order, while 0 means a link has decided the result. If the flag is 0 and the link finds no
	 * question, the result is null.
	 */
	public Question getNextQuestion(Question question)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		Question ReturnStatus = null;
		try
		{
			TransCount=0;
			Question v_NEXTQUESTION = null;
			IDCollection v_QUESTIONS47 = null;
			v_QUESTIONS47=SURVEYTEMPLA.QUESTIONS;
			if (question==null)
			{
				v_NEXTQUESTION = SURVEYTEMPLA.getFirstActiveQuestion();
			}
			else
			{
				IDVariant v_CONEQUBAONSE = null;
				v_CONEQUBAONSE = new IDVariant(-1L);
				while (true)
				{
					if (question.getQUESTIONTYPE().equals(new IDVariant(2L),true))
					{
						MultipleChoiceAnswer v_PREMULCHOANS = null;
						v_PREMULCHOANS = new MultipleChoiceAnswer(MainFrm, IMDB);
						IDVariant v_BELOTODEPEON = null;
						// When involvedInDependsOn returns -1, the fallback depends on whether the
						// question was answered. Answered keeps the flag at -1; unanswered sets it
						// to 0, so no next question is returned.
						v_BELOTODEPEON = new IDVariant(AnswersDependsOn.involvedInDependsOn(question, MainFrm, IMDB));
						if (v_BELOTODEPEON.equals(new IDVariant(-1L),true))
						{
							v_PREMULCHOANS = (MultipleChoiceAnswer)getAnswer(question);
							if (v_PREMULCHOANS != null)
							{
								v_CONEQUBAONSE = new IDVariant(-1L);
							}
							else
							{
								v_CONEQUBAONSE = new IDVariant(0L);
							}
						}
						IDCollection v_POSSANSWERS = null;
						v_POSSANSWERS = getPossibleAnswers(question);
						// Only the first possible answer is checked to decide whether this
						// question uses per-answer links.
						v_POSSANSWERS.MoveFirst();
						Possibleanswer v_FIRSTANSWER = null;
						v_FIRSTANSWER = (Possibleanswer)v_POSSANSWERS.GetAt();
						if (v_FIRSTANSWER != null)
						{
							if (!IDL.IsNull(v_FIRSTANSWER.getNEXTQUESTIID()))
							{
								v_PREMULCHOANS = (MultipleChoiceAnswer)getAnswer(question);
								// Once answer links are in use the sequence fallback is off. An
								// unanswered question, or a chosen answer whose link matches no
								// question, therefore gives null.
								v_CONEQUBAONSE = new IDVariant(0L);
								if (v_PREMULCHOANS != null)
								{
									// Follow the link stored on the chosen answer
									ListIterator L11 = v_QUESTIONS47.GetLoopCollection().listIterator();
									while (L11.hasNext())
									{	Question C11_QUESTIONS46 = (Question) L11.next();
										IDVariant v_VNEXTID = new IDVariant(0, 5);
										SQL = new StringBuffer();
										SQL.append("select ");
										SQL.append("  A.NEXT_QUESTIONID as POSSNEXQUEID ");
										SQL.append("from ");
										SQL.append("  QSU_POSSIBLE_ANSWERS A ");
										// The chosen answer's NEXT_QUESTIONID is queried once for
										// each question visited; when no row is read, v_VNEXTID
										// stays an empty variant and matches no question ID.
										SQL.append("where (A.POSSIBLEANID = " + IDL.CSql(v_PREMULCHOANS.getPOSSIBLEANI1(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
										IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
										if (!QV.EOF())
											QV.MoveNext();
										if (!QV.EOF())
											v_VNEXTID = QV.Get("POSSNEXQUEID",5);
										QV.Close();
										if (C11_QUESTIONS46.getID().equals(v_VNEXTID, true))
										{
											v_NEXTQUESTION = C11_QUESTIONS46;
											MainFrm.DTTObj.Add(new IDVariant("next question is computed based on links between question and chosen answer").stringValue(),new IDVariant(999L).intValue(),new IDVariant(3L).intValue());
											break;
										}
									}
								}
							}
							else
							{
								MainFrm.DTTObj.Add(new IDVariant("Next Question not found, so go to next Question normally").stringValue(),new IDVariant(999L).intValue(),new IDVariant(3L).intValue());
							}
						}
					}
					else
					{
						// A null NEXTQUESTIID is treated as empty, so the link is skipped. A link
						// that matches no question ID leaves the flag at -1, and the sequence
						// fallback applies.
						if ( IDL.NullValue(question.getNEXTQUESTIID(),new IDVariant("")).compareTo(new IDVariant(""),true) != 0  )
						{
							ListIterator L17 = v_QUESTIONS47.GetLoopCollection().listIterator();
							while (L17.hasNext())
							{	Question C17_QUESTIONS17 = (Question) L17.next();
								if (C17_QUESTIONS17.getID().equals(question.getNEXTQUESTIID(),true))
								{
									v_CONEQUBAONSE = new IDVariant(0L);
									v_NEXTQUESTION = C17_QUESTIONS17;
									break;
								}
							}
						}
					}
					break;
				}
				// Otherwise take the next active question by sequence
				if (v_CONEQUBAONSE.booleanValue())
				{
					ListIterator L21 = v_QUESTIONS47.GetLoopCollection().listIterator();
					while (L21.hasNext())
					{	Question C21_QUESTIONS46 = (Question) L21.next();
						// Picks the first active question, in collection order, whose sequence is
						// at least the current one plus 1. For example, from sequence 3 an
						// inactive question at 4 is skipped and an active one at 5 is taken.
						if (C21_QUESTIONS46.getSEQUENCE().compareTo(IDL.Add(question.getSEQUENCE(),new IDVariant(1L)),true)>=0 && C21_QUESTIONS46.getACTIVE().booleanValue())
						{
							v_NEXTQUESTION = C21_QUESTIONS46;
							break;
						}
					}
				}
			}
			ReturnStatus = v_NEXTQUESTION;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","getNextQuestion",_e);
			ReturnStatus = null;
		}
		return ReturnStatus;
	}

	/**
	 * Loads a fresh template from SURVEYTEMPID instead of using SURVEYTEMPLA. A failed load is
	 * logged and treated as not loaded, which gives "multiple_pages".
	 */
	public IDVariant getTypeOfInterfaceToUse()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		IDVariant ReturnStatus = new IDVariant(0 , 5);
		try
		{
			TransCount=0;
			IDVariant v_VSURTYPOFINT = new IDVariant(0 , 5);
			Surveytemplate v_TEMPLATE = null;
			v_TEMPLATE = new Surveytemplate(MainFrm, IMDB);
			v_TEMPLATE.setID(new IDVariant(getSURVEYTEMPID()));
			try
			{
				v_TEMPLATE.LoadFromDB(new IDVariant(0L).intValue());
			}
			catch (Exception e3)
			{
				MainFrm.DTTObj.Add(new IDVariant("Cannot load the linked Survey Template").stringValue(),new IDVariant(999L).intValue(),new IDVariant(2L).intValue());
			}
			if (v_TEMPLATE.Loaded())
			{
				// A template whose TYPE is 4 always uses "multiple_pages", whatever its
				// TYPEOFINTERF says.
				if (v_TEMPLATE.getTYPE().equals(new IDVariant(4L),true))
				{
					v_VSURTYPOFINT = new IDVariant("multiple_pages");
				}
				else
				{
					v_VSURTYPOFINT = v_TEMPLATE.getTYPEOFINTERF();
				}
			}
			else
			{
				v_VSURTYPOFINT = new IDVariant("multiple_pages");
			}
			ReturnStatus = v_VSURTYPOFINT;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Survey","getTypeOfInterfaceToUse",_e);
			ReturnStatus = new IDVariant();
		}
		return ReturnStatus;
	}

}
