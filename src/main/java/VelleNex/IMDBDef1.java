/*
 * Integer identifiers for the in-memory database: tables (TBL_), their fields (FLD_), queries
 * (PQRY_) and the columns each query selects (PQSL_). Tables and queries share one numbering that
 * runs from 0 to 16. Field and column numbers restart at 0 within each table or query, so the same
 * value appears many times across the class.
 */
package VelleNex;

// Generated file for IMDB : "IMDB1"
public class IMDBDef1  
{
	// Constants to easily identify CDTs defined by IMDB1
	public static int TMP_RECORDSET = 0;
	/**
	 * The FLD_RESULTGRAPH_* values are positions inside table 1 only. The 0 and 1 here mean the
	 * same slots as FLD_SETTINGS_SEVAEMQUEXTE 0 in table 2.
	 */
	public static int TBL_RESULTGRAPH = 1;
	public static int FLD_RESULTGRAPH_OBJENAMETYPE = 0;
	public static int FLD_RESULTGRAPH_OBJNAMNOOFSU = 1;
	public static int TBL_SETTINGS = 2;
	public static int FLD_SETTINGS_SEVAEMQUEXTE = 0;
	public static int TBL_QUESTIONS = 3;
	public static int FLD_QUESTIONS_QUESTIONTEXT = 0;
	public static int FLD_QUESTIONS_QUESTIORADIO = 1;
	public static int FLD_QUESTIONS_QUESTIINTEGE = 2;
	public static int FLD_QUESTIONS_QUESTIONDATE = 3;
	public static int TBL_SURTEMIMDCOM = 4;
	public static int FLD_SURTEMIMDCOM_SURVEYID = 0;
	public static int FLD_SURTEMIMDCOM_SURVEYTEMPLA = 1;
	public static int PQRY_TABPARAMETR1 = 5;
	public static int PQSL_TABPARAMETR1_RETAPA1PRLOE = 0;
	public static int PQRY_MASTERQUERY1 = 6;
	public static int PQRY_QUESTIONS1 = 7;
	/**
	 * The query and its _RS entry take separate consecutive identifiers, 7 and 8.
	 */
	public static int PQRY_QUESTIONS1_RS = 8;
	public static int PQSL_QUESTIONS1_QUESTIONTEXT = 0;
	public static int PQSL_QUESTIONS1_QUESTIORADIO = 1;
	public static int PQSL_QUESTIONS1_QUESTIINTEGE = 2;
	public static int PQSL_QUESTIONS1_QUESTIONDATE = 3;
	public static int PQRY_MASTERQUERY2 = 9;
	public static int PQRY_MASTERQUERY4 = 10;
	public static int PQRY_SURVEY1 = 11;
	public static int PQSL_SURVEY1_SURVEYQUEST1 = 0;
	public static int PQSL_SURVEY1_SURVEYQUESTI = 1;
	public static int PQSL_SURVEY1_ANSWER = 2;
	public static int PQRY_SURVEY5 = 12;
	public static int PQSL_SURVEY5_EDIT = 0;
	public static int PQSL_SURVEY5_ID = 1;
	public static int PQSL_SURVEY5_SURVEYTEMPID = 2;
	public static int PQSL_SURVEY5_DATETIME = 3;
	public static int PQSL_SURVEY5_RECIPIENTID = 4;
	public static int PQSL_SURVEY5_SUBMITDATETI = 5;
	public static int PQSL_SURVEY5_RECIPIDESCRI = 6;
	public static int PQSL_SURVEY5_RESULT = 7;
	public static int PQSL_SURVEY5_RESULTDESCRI = 8;
	public static int PQSL_SURVEY5_NOTES = 9;
	public static int PQSL_SURVEY5_VALUE1 = 10;
	/**
	 * The columns of PQRY_DECISION1 start at 0, while Decision's property constants start at 1. ID
	 * is column 0 here but property 1 there, and TEMPLATE has no column in this query.
	 */
	public static int PQRY_DECISION1 = 13;
	public static int PQSL_DECISION1_ID = 0;
	public static int PQSL_DECISION1_DESCRIPTION = 1;
	public static int PQSL_DECISION1_SEQUENCE = 2;
	public static int PQSL_DECISION1_ACTIVE = 3;
	public static int PQRY_MASTERQUERY3 = 14;
	public static int PQRY_MASTERQUERY5 = 15;
	/**
	 * 16 is the highest table or query identifier defined here.
	 */
	public static int PQRY_MASTERQUERY = 16;
}
