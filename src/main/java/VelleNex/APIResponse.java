/*
 * Validates an incoming JSON survey request and records the outcome on public fields that the
 * caller reads back. isValidRequest is the entry point. It first checks that editionID,
 * recipientType and qualibusID are present and copies them onto IDEDITION, RECIPIENTYPE and
 * QUALIBUSID. Only then does it look up the survey edition and the recipient in the database,
 * using those copied fields. Each failing step sets ERROR to -1 and overwrites MESSAGE, so MESSAGE
 * holds the text from the last check that failed. SetMainFrm must run before any check, because
 * the checks need MainFrm and IMDB.
 */
package VelleNex;

import NESToolbox.DevTools;
import NESToolbox.SH;

import QappCore.Privati;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

public class APIResponse extends IDObject {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Filled only by isValidRequestData when all three request fields are present; until then
	 * these keep their initial empty values.
	 */
	public IDVariant IDEDITION = new IDVariant(0, 5);

	public IDVariant SURVEYURL = new IDVariant(0, 5);

	public IDVariant MESSAGE = new IDVariant(0, 5);

	/**
	 * Set to -1 by every failing check and never reset here, so one instance reports the failures
	 * of every request it has validated.
	 */
	public IDVariant ERROR = new IDVariant(0, 1);

	public IDVariant QUALIBUSID = new IDVariant(0, 1);

	public IDVariant RECIPIENTYPE = new IDVariant(0, 5);

	/**
	 * Holds a fresh edition after SetMainFrm, then the loaded edition on a successful
	 * IsValidEdition, or null after a failed one.
	 */
	public SurveyEdition SURVEYEDITIO = null;

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public APIResponse() {
	}

	public APIResponse(Object w, Object imdb) {
		SetMainFrm(w, imdb);
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		MainFrm = (MyWebEntryPoint) mainfrm;
		IMDB = (IMDBObj) imdb;
		SURVEYEDITIO = new SurveyEdition(MainFrm, IMDB);
		SURVEYEDITIO.SetMainFrm(MainFrm, IMDB);
		super.SetMainFrm(mainfrm, imdb);
	}

	/**
	 * Returns true only when all three stages pass; any exception is reported through ErrObj and
	 * gives false.
	 */
	public boolean isValidRequest(IDVariant jsonData) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDVariant v_VALIDDATA = null;
			v_VALIDDATA = new IDVariant(isValidRequestData(jsonData));
			IDVariant v_VALIDEDITION = new IDVariant(0, 1);
			IDVariant v_VALIDQUALIID = new IDVariant(0, 1);
			// The edition and recipient lookups need the fields that isValidRequestData copies, so
			// they run only when that step succeeded.
			if (v_VALIDDATA.booleanValue()) {
				// Both lookups run even when the edition is missing, so a failed recipient check
				// replaces the edition error text in MESSAGE.
				v_VALIDEDITION = new IDVariant(IsValidEdition(IDEDITION));
				v_VALIDQUALIID = new IDVariant(isValidQualibusId(QUALIBUSID));
			}

			return v_VALIDDATA.booleanValue() && v_VALIDEDITION.booleanValue()
					&& v_VALIDQUALIID.booleanValue();

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "isValidRequest", e);
			return false;
		}
	} // IsValidRequest

	/**
	 * Parses the raw JSON again on each call; non-JSON input, or JSON that is not an object, fails
	 * the IDMap cast and yields an empty IDVariant.
	 */
	private IDVariant getEditionId(IDVariant jsonData) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Object parsed = null;
			parsed = IDL.JSON_Parse(jsonData.stringValue());
			IDMap v_REQUEST = null;
			v_REQUEST = (IDMap) parsed;

			IDVariant v_EDITIONID = null;
			v_EDITIONID = v_REQUEST.get_Value(new IDVariant("editionID"));

			return v_EDITIONID;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "getEditionId", e);
			return new IDVariant();
		}
	} // GetEditionId

	/**
	 * Found means SurveyEdition.get returned non-null; the result also decides what SURVEYEDITIO
	 * holds afterwards.
	 */
	private boolean IsValidEdition(IDVariant ID) {
		boolean result;

		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			SurveyEdition v_SE = null;
			v_SE = SurveyEdition.get(ID, MainFrm, IMDB);
			IDVariant v_VALID = null;
			v_VALID = new IDVariant((v_SE != null));

			if (!v_VALID.booleanValue()) {
				ERROR = new IDVariant(-1L);
				SURVEYEDITIO = null;
				MESSAGE = IDL.FormatMessage(new IDVariant("L'edizione del sondaggio richiesta non esce, ID: |1"), ID);

			} else {
				SURVEYEDITIO = v_SE;
			}

			result = v_VALID.booleanValue();

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "IsValidEdition", e);
			return false;
		}
		return result;
	} // IsValidEdition

	/**
	 * Unlike the other getters, this one converts the value with IDL.ToInteger; a parse failure
	 * yields an empty IDVariant.
	 */
	private IDVariant getQualibusId(IDVariant jsonData) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Object parsed = null;
			parsed = IDL.JSON_Parse(jsonData.stringValue());
			IDMap v_REQUEST = null;
			v_REQUEST = (IDMap) parsed;

			IDVariant v_QUALIBUSID = null;
			v_QUALIBUSID = IDL.ToInteger(v_REQUEST.get_Value(new IDVariant("qualibusID")));

			return v_QUALIBUSID;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "getQualibusId", e);
			return new IDVariant();
		}
	} // getQualibusId

	private IDVariant getRecipientType(IDVariant jsonData) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			Object parsed = null;
			parsed = IDL.JSON_Parse(jsonData.stringValue());
			IDMap v_REQUEST = null;
			v_REQUEST = (IDMap) parsed;

			IDVariant v_RECIPIENTYPE = null;
			v_RECIPIENTYPE = v_REQUEST.get_Value(new IDVariant("recipientType"));

			return v_RECIPIENTYPE;

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "getRecipientType", e);
			return new IDVariant();
		}

	} // getRecipientType

	/**
	 * The request JSON is parsed three times, once per getter, and the name of each missing field
	 * is appended to v_FIELDS with a " , " separator.
	 */
	private boolean isValidRequestData(IDVariant jsonData) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			IDVariant v_VALIDDATA = new IDVariant(0, 1);
			IDVariant v_EDITIONID = null;
			v_EDITIONID = getEditionId(jsonData);
			IDVariant v_RECIPIENTYPE = null;
			v_RECIPIENTYPE = getRecipientType(jsonData);

			IDVariant v_QUALIBUSID = null;
			v_QUALIBUSID = getQualibusId(jsonData);

			IDVariant v_FIELDS = new IDVariant(0, 5);

			// A null value is replaced by "" first, so an absent key and an empty value both count
			// as missing.
			if (IDL.NullValue(v_EDITIONID, new IDVariant("")).equals(new IDVariant(""), true)) {
				v_FIELDS = SH.Concat(v_FIELDS, new IDVariant("editionID"), new IDVariant(" , "), MainFrm.NESToolboxObject.MainFrm,
						MainFrm.NESToolboxObject.IMDB);
			}
			if (IDL.NullValue(v_RECIPIENTYPE, new IDVariant("")).equals(new IDVariant(""), true)) {
				v_FIELDS = SH.Concat(v_FIELDS, new IDVariant("recipientType"), new IDVariant(" , "), MainFrm.NESToolboxObject.MainFrm,
						MainFrm.NESToolboxObject.IMDB);
			}
			// qualibusID is tested through its string form instead of NullValue, because it has
			// already been through IDL.ToInteger.
			if (IDL.ToString(v_QUALIBUSID).equals(new IDVariant(""), true)) {
				v_FIELDS = SH.Concat(v_FIELDS, new IDVariant("qualibusID"), new IDVariant(" , "),
						MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			}

			// The data is valid only when no field names were collected; for example, a request
			// that has only editionID lists both recipientType and qualibusID in MESSAGE.
			v_VALIDDATA = new IDVariant(v_FIELDS.equals(new IDVariant(""), true));
			if (!v_VALIDDATA.booleanValue()) {
				MESSAGE = IDL.FormatMessage(new IDVariant("Il |1 non passato per creare il sondaggio."), v_FIELDS);
				ERROR = new IDVariant(-1L);

			} else {
				IDEDITION = new IDVariant(v_EDITIONID);
				QUALIBUSID = new IDVariant(v_QUALIBUSID);
				RECIPIENTYPE = new IDVariant(v_RECIPIENTYPE);
			}

			return v_VALIDDATA.booleanValue();

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "isValidRequestData", e);
			return false;
		}
	} // IsValidRequestData

	/**
	 * The recipient counts as found when LoadFromDB throws no exception; the load's result is not
	 * inspected otherwise.
	 */
	private boolean IsValidCittadino(IDVariant ID) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			DevTools.RefactoringOpportunity(
					new IDVariant("Privati loading can be shift to QAppCore.Privati.get static method"),
					MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			Privati v_PATIENT = null;
			v_PATIENT = new Privati(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
			v_PATIENT.setIDCITTADINI(new IDVariant(ID));
			try {
				// A load failure is caught here, not by the outer handler, so it is logged to
				// DTTObj and turned into a false result instead of an ErrObj report.
				v_PATIENT.LoadFromDB(new IDVariant(0L).intValue());
			} catch (Exception e) {
				v_PATIENT = null;
				MainFrm.DTTObj.Add(
						IDL.FormatMessage(new IDVariant("Unable to load privati data for given ID: |1"), IDL.ToString(ID))
								.stringValue(),
						new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
			}

			IDVariant v_VALID = null;
			v_VALID = new IDVariant((v_PATIENT != null));

			if (!v_VALID.booleanValue()) {
				ERROR = new IDVariant(-1L);
				MESSAGE = IDL.FormatMessage(
						new IDVariant("Il dettaglio del paziente richiesto non \u00e8 stato trovato, ID: |1"), ID);
			}

			return v_VALID.booleanValue();

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "IsValidCittadino", e);
			return false;
		}
	} // IsValidCittadino

	private boolean isValidQualibusId(IDVariant qualibusID) {
		StringBuffer ConvertedParameters = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			// Recipient types other than "Cittadino" skip the lookup and return this initial value
			// unchanged.
			IDVariant v_ISVALID = new IDVariant(-1L);

			// The single-case switch only wraps the logic; the default branch always runs and
			// returns.
			switch (1) {
				default:

					// only citizen recipients are checked
					if (RECIPIENTYPE.equals(new IDVariant("Cittadino"))) {
						v_ISVALID = new IDVariant(IsValidCittadino(qualibusID));
					}

					if (!v_ISVALID.booleanValue()) {
						ERROR = new IDVariant(-1L);
						MESSAGE = IDL.FormatMessage(new IDVariant("Il destinatario del sondaggio richiesto non esiste, ID: |1"), 
								qualibusID);
					}

					return v_ISVALID.booleanValue();

			}

		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("APIResponse", "isValidQualibusId", e);
			return false;
		}
	} // isValidQualibusId

}
