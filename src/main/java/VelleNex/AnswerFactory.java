/*
 * Builds and reloads survey answers as the right Answer subclass, chosen from the question's type.
 * Type 1 maps to TextAnswer, 2 to MultipleChoiceAnswer, 3 to DateAnswer and 4 to IntegerAnswer;
 * the public methods and the private helpers all use this same mapping. createAnswer makes a new,
 * unsaved answer linked to a survey and a question. retrieveAnswerWithCorrectClass takes a base
 * Answer, makes sure its question is loaded, and then reloads the same record by ID as the
 * matching subclass. Every method is static and takes the MainFrm and IMDB context as arguments.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

public class AnswerFactory extends IDObject {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static void ImdbInit(IMDBObj IMDB) {
	}

	// constructors
	public AnswerFactory() {
	}

	public AnswerFactory(Object w, Object imdb) {
		SetMainFrm(w, imdb);
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		MainFrm = (MyWebEntryPoint) mainfrm;
		IMDB = (IMDBObj) imdb;
		super.SetMainFrm(mainfrm, imdb);
	}

	/**
	 * Any question type outside 1 to 4 leaves v_ANSWER unset, so the method returns null; for
	 * example, type 3 gives a DateAnswer and type 5 gives null.
	 */
	public static Answer createAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Answer v_ANSWER = null;

			switch (question.getQUESTIONTYPE().intValue()) {
				case 1:
					v_ANSWER = createTextAnswer(survey, question, MainFrm, IMDB);
					break;
				case 2:
					v_ANSWER = createMultipleChoiceAnswer(survey, question, MainFrm, IMDB);
					break;
				case 3:
					v_ANSWER = createDateAnswer(survey, question, MainFrm, IMDB);
					break;
				case 4:
					v_ANSWER = createIntegerAnswer(survey, question, MainFrm, IMDB);
					break;
				default:
			} // switch (question.getQUESTIONTYPE()) {

			return v_ANSWER;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "createAnswer", e);
			return null;
		}
	} // CreateAnswer

	/**
	 * Returns the original answer unchanged when its question cannot be loaded or has an unknown
	 * type; it may also replace answer.QUESTION on the object passed in.
	 */
	public static Answer retrieveAnswerWithCorrectClass(Answer answer, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Answer v_ANSWITCORCLA = null;
			v_ANSWITCORCLA = answer;

			IDVariant v_PROCEED = null;
			v_PROCEED = new IDVariant(-1L);
			// A question whose type is zero or negative is treated as not loaded and is fetched
			// again by ANSWEQUESTID; for example, an answer with no question and ANSWEQUESTID 7
			// loads question 7.
			if (answer.QUESTION == null || answer.QUESTION.getQUESTIONTYPE().compareTo(new IDVariant(0L), true) <= 0) {
				answer.QUESTION = Question.RetrieveQuestion(answer.getANSWEQUESTID(), MainFrm, IMDB);
				if (answer.QUESTION == null) {
					// Without a question the subclass cannot be chosen, so the reload is skipped
					// and the original answer is returned.
					v_PROCEED = new IDVariant(0L);
				}
			}
			if (v_PROCEED.booleanValue()) {
				// The answer is reloaded by its own ID, so the record must already exist; a failed
				// load gives null, not the original answer.
				switch (answer.QUESTION.getQUESTIONTYPE().intValue()) {
					case 1:
						v_ANSWITCORCLA = retrieveTextAnswer(answer.getID(), MainFrm, IMDB);
						break;
					case 2:
						v_ANSWITCORCLA = retrieveMultipleChoiceAnswer(answer.getID(), MainFrm, IMDB);
						break;
					case 3:
						v_ANSWITCORCLA = retrieveDateAnswer(answer.getID(), MainFrm, IMDB);
						break;
					case 4:
						v_ANSWITCORCLA = retrieveIntegerAnswer(answer.getID(), MainFrm, IMDB);
						break;
					default:
				} // switch (answer.getQUESTION().getQUESTIONTYPE()) {
				// A freshly loaded subclass object has no QUESTION, so the question resolved above
				// is attached to it.
				if (v_ANSWITCORCLA != null) v_ANSWITCORCLA.QUESTION = answer.QUESTION;
			}

			return v_ANSWITCORCLA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveAnswerWithCorrectClass", e);
			return null;
		}
	} // retrieveAnswerWithCorrectClass

	/**
	 * Init runs before the links to the question and survey are set; the returned answer has not
	 * been written to the database.
	 */
	private static TextAnswer createTextAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			TextAnswer v_TA = null;
			v_TA = new TextAnswer(MainFrm, IMDB);
			v_TA.Init();
			v_TA.setANSWEQUESTID(question.getID());
			v_TA.setSURVEYID(survey.getID());
			v_TA.QUESTION = question;

			return v_TA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "createTextAnswer", e);
			return null;
		}
	} // createTextAnswer

	private static MultipleChoiceAnswer createMultipleChoiceAnswer(Survey survey, Question question,
			MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			MultipleChoiceAnswer v_MCA = null;
			v_MCA = new MultipleChoiceAnswer(MainFrm, IMDB);
			v_MCA.Init();
			v_MCA.setANSWEQUESTID(question.getID());
			v_MCA.setSURVEYID(survey.getID());
			v_MCA.QUESTION = question;

			return v_MCA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "createMultipleChoiceAnswer", e);
			return null;
		}
	} // createMultipleChoiceAnswer

	private static DateAnswer createDateAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			DateAnswer v_DA = null;
			v_DA = new DateAnswer(MainFrm, IMDB);
			v_DA.Init();
			v_DA.setANSWEQUESTID(question.getID());
			v_DA.setSURVEYID(survey.getID());
			v_DA.QUESTION = question;

			return v_DA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "createDateAnswer", e);
			return null;
		}
	} // createDateAnswer

	private static IntegerAnswer createIntegerAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IntegerAnswer v_IA = null;
			v_IA = new IntegerAnswer(MainFrm, IMDB);
			v_IA.Init();
			v_IA.setANSWEQUESTID(question.getID());
			v_IA.setSURVEYID(survey.getID());
			v_IA.QUESTION = question;

			return v_IA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "createIntegerAnswer", e);
			return null;
		}
	} // createIntegerAnswer

	/**
	 * Any failure while loading the answer or its linked possible answer gives null, and these
	 * inner failures are not reported through ErrObj.
	 */
	private static MultipleChoiceAnswer retrieveMultipleChoiceAnswer(IDVariant ID, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			MultipleChoiceAnswer v_MCA = null;
			v_MCA = new MultipleChoiceAnswer(MainFrm, IMDB);
			v_MCA.setID(new IDVariant(ID));
			try {
				v_MCA.LoadFromDB();
				// The linked possible answer is loaded only when POSSIBLEANI1 differs from an
				// empty IDVariant; otherwise POSSIBLEANSW keeps its current value.
				if (v_MCA.getPOSSIBLEANI1().compareTo(new IDVariant(), true) != 0) {
					v_MCA.POSSIBLEANSW = new Possibleanswer(MainFrm, IMDB);
					v_MCA.POSSIBLEANSW.setID(v_MCA.getPOSSIBLEANI1());
					v_MCA.POSSIBLEANSW.LoadFromDB(new IDVariant(0L).intValue());
				}
			} catch (Exception e) {
				// A failure in the second load also discards the answer that loaded successfully.
				v_MCA = null;
			}

			return v_MCA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveMultipleChoiceAnswer", e);
			return null;
		}
	} // retrieveMultipleChoiceAnswer

	/**
	 * The text, date and integer loaders follow the same pattern: set the ID, load, and give null
	 * if the load throws.
	 */
	private static TextAnswer retrieveTextAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			TextAnswer v_TA = null;
			v_TA = new TextAnswer(MainFrm, IMDB);
			v_TA.setID(new IDVariant(ID));
			try {
				v_TA.LoadFromDB();

			} catch (Exception e) {
				v_TA = null;
			}

			return v_TA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveTextAnswer", e);
			return null;
		}
	} // retrieveTextAnswer

	private static DateAnswer retrieveDateAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			DateAnswer v_DA = null;
			v_DA = new DateAnswer(MainFrm, IMDB);
			v_DA.setID(new IDVariant(ID));
			try {
				v_DA.LoadFromDB();

			} catch (Exception e) {
				v_DA = null;
			}

			return v_DA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveDateAnswer", e);
			return null;
		}
	} // retrieveDateAnswer

	private static IntegerAnswer retrieveIntegerAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IntegerAnswer v_IA = null;
			v_IA = new IntegerAnswer(MainFrm, IMDB);
			v_IA.setID(new IDVariant(ID));
			try {
				v_IA.LoadFromDB();

			} catch (Exception e) {
				v_IA = null;
			}

			return v_IA;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveIntegerAnswer", e);
			return null;
		}
	} // retrieveIntegerAnswer

}
