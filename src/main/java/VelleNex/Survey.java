/*
 * Holds one survey record as an IDDocument whose scalar values live in numbered property slots.
 * Getters read a slot through GetPropDirect, and setters write one through ChangePropDirect,
 * always passing false as the third argument. The public static int constants give each slot its
 * number, and every typed get/set pair forwards exactly one of them, so a constant and its
 * accessors must stay in step. Three IDCollection fields hold child lists and four object
 * references hold related records; all of these sit outside the numbered slots. Nothing in the
 * class requires calls in a particular order.
 */
package VelleNex;
import NESToolbox.AppTools;
import NESToolbox.ButtonContent;
import NESToolbox.DH;
import NESToolbox.DevTools;
import NESToolbox.EmailMessage;
import NESToolbox.EmailTools;
import NESToolbox.SH;
import NESToolbox.TextContent;
import NESToolbox.TitleContent;
import QappCore.QappData;
import QappCore.QappWeb;
import com.progamma.GUID;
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
 * Adds only slot numbers, typed accessors and relation fields to IDDocument; all storage and
 * change handling happens in the inherited GetPropDirect and ChangePropDirect.
 */
public class Survey extends IDDocument
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Static, so a single value is shared by every Survey instance; it starts null.
	 */
	private static String ClassName = null;
	/**
	 * Scalar slot numbers start at 1 and run without gaps up to 166. Each accessor below passes
	 * one of these constants, so renumbering a constant changes which stored value that accessor
	 * reads or writes.
	 */
	public static int SURVEY_ID = 1;
	public static int SURVEY_SURVEYTEMPID = 2;
	public static int SURVEY_DATETIME = 3;
	/**
	 * RECIPIENTOLD (4) and RECIPIENTID (9) are separate slots, so writing one leaves the other as
	 * it was.
	 */
	public static int SURVEY_RECIPIENTOLD = 4;
	public static int SURVEY_SUBMITDATETI = 5;
	public static int SURVEY_RESULT = 6;
	public static int SURVEY_NOTES = 7;
	public static int SURVEY_SURVEEDITIID = 8;
	public static int SURVEY_RECIPIENTID = 9;
	public static int SURVEY_LASTREMAINDE = 10;
	/**
	 * SURVEY_ANSWERS is 1, the same number as SURVEY_ID, and SURVDECILINK and DECISIONS below are
	 * 2 and 3, matching SURVEYTEMPID and DATETIME. These constants, whose names match the three
	 * IDCollection fields, follow their own numbering; passing one to GetPropDirect would read ID,
	 * SURVEYTEMPID or DATETIME instead.
	 */
	public static int SURVEY_ANSWERS = 1;
	/**
	 * SUBMITTED takes 11, straight after LASTREMAINDE at 10, because the collection constant
	 * placed between them does not use up a scalar number.
	 */
	public static int SURVEY_SUBMITTED = 11;
	public static int SURVEY_RECIPIDESCRI = 12;
	public static int SURVEY_RESULTDESCRI = 13;
	public static int SURVEY_COLOR = 14;
	/**
	 * Collection numbering again. This is 2 and must not be confused with SURVEY_SURVEYTEMPID,
	 * which is also 2.
	 */
	public static int SURVEY_SURVDECILINK = 2;
	public static int SURVEY_DECISIONS = 3;
	/**
	 * VALUEn maps to slot n + 14 across the whole block. For example, VALUE1 is 15, VALUE40 is 54
	 * and VALUE150 is 164. Inserting a fixed slot before this block would shift every one of these
	 * numbers.
	 */
	public static int SURVEY_VALUE1 = 15;
	public static int SURVEY_VALUE2 = 16;
	public static int SURVEY_VALUE3 = 17;
	public static int SURVEY_VALUE4 = 18;
	public static int SURVEY_VALUE5 = 19;
	public static int SURVEY_VALUE6 = 20;
	public static int SURVEY_VALUE7 = 21;
	public static int SURVEY_VALUE8 = 22;
	public static int SURVEY_VALUE9 = 23;
	public static int SURVEY_VALUE10 = 24;
	public static int SURVEY_VALUE11 = 25;
	public static int SURVEY_VALUE12 = 26;
	public static int SURVEY_VALUE13 = 27;
	public static int SURVEY_VALUE14 = 28;
	public static int SURVEY_VALUE15 = 29;
	public static int SURVEY_VALUE16 = 30;
	public static int SURVEY_VALUE17 = 31;
	public static int SURVEY_VALUE18 = 32;
	public static int SURVEY_VALUE19 = 33;
	public static int SURVEY_VALUE20 = 34;
	public static int SURVEY_VALUE21 = 35;
	public static int SURVEY_VALUE22 = 36;
	public static int SURVEY_VALUE23 = 37;
	public static int SURVEY_VALUE24 = 38;
	public static int SURVEY_VALUE25 = 39;
	public static int SURVEY_VALUE26 = 40;
	public static int SURVEY_VALUE27 = 41;
	public static int SURVEY_VALUE28 = 42;
	public static int SURVEY_VALUE29 = 43;
	public static int SURVEY_VALUE30 = 44;
	public static int SURVEY_VALUE31 = 45;
	public static int SURVEY_VALUE32 = 46;
	public static int SURVEY_VALUE33 = 47;
	public static int SURVEY_VALUE34 = 48;
	public static int SURVEY_VALUE35 = 49;
	public static int SURVEY_VALUE36 = 50;
	public static int SURVEY_VALUE37 = 51;
	public static int SURVEY_VALUE38 = 52;
	public static int SURVEY_VALUE39 = 53;
	public static int SURVEY_VALUE40 = 54;
	public static int SURVEY_VALUE41 = 55;
	public static int SURVEY_VALUE42 = 56;
	public static int SURVEY_VALUE43 = 57;
	public static int SURVEY_VALUE44 = 58;
	public static int SURVEY_VALUE45 = 59;
	public static int SURVEY_VALUE46 = 60;
	public static int SURVEY_VALUE47 = 61;
	public static int SURVEY_VALUE48 = 62;
	public static int SURVEY_VALUE49 = 63;
	public static int SURVEY_VALUE50 = 64;
	public static int SURVEY_VALUE51 = 65;
	public static int SURVEY_VALUE52 = 66;
	public static int SURVEY_VALUE53 = 67;
	public static int SURVEY_VALUE54 = 68;
	public static int SURVEY_VALUE55 = 69;
	public static int SURVEY_VALUE56 = 70;
	public static int SURVEY_VALUE57 = 71;
	public static int SURVEY_VALUE58 = 72;
	public static int SURVEY_VALUE59 = 73;
	public static int SURVEY_VALUE60 = 74;
	public static int SURVEY_VALUE61 = 75;
	public static int SURVEY_VALUE62 = 76;
	public static int SURVEY_VALUE63 = 77;
	public static int SURVEY_VALUE64 = 78;
	public static int SURVEY_VALUE65 = 79;
	public static int SURVEY_VALUE66 = 80;
	public static int SURVEY_VALUE67 = 81;
	public static int SURVEY_VALUE68 = 82;
	public static int SURVEY_VALUE69 = 83;
	public static int SURVEY_VALUE70 = 84;
	public static int SURVEY_VALUE71 = 85;
	public static int SURVEY_VALUE72 = 86;
	public static int SURVEY_VALUE73 = 87;
	public static int SURVEY_VALUE74 = 88;
	public static int SURVEY_VALUE75 = 89;
	public static int SURVEY_VALUE76 = 90;
	public static int SURVEY_VALUE77 = 91;
	public static int SURVEY_VALUE78 = 92;
	public static int SURVEY_VALUE79 = 93;
	public static int SURVEY_VALUE80 = 94;
	public static int SURVEY_VALUE81 = 95;
	public static int SURVEY_VALUE82 = 96;
	public static int SURVEY_VALUE83 = 97;
	public static int SURVEY_VALUE84 = 98;
	public static int SURVEY_VALUE85 = 99;
	public static int SURVEY_VALUE86 = 100;
	public static int SURVEY_VALUE87 = 101;
	public static int SURVEY_VALUE88 = 102;
	public static int SURVEY_VALUE89 = 103;
	public static int SURVEY_VALUE90 = 104;
	public static int SURVEY_VALUE91 = 105;
	public static int SURVEY_VALUE92 = 106;
	public static int SURVEY_VALUE93 = 107;
	public static int SURVEY_VALUE94 = 108;
	public static int SURVEY_VALUE95 = 109;
	public static int SURVEY_VALUE96 = 110;
	public static int SURVEY_VALUE97 = 111;
	public static int SURVEY_VALUE98 = 112;
	public static int SURVEY_VALUE99 = 113;
	public static int SURVEY_VALUE100 = 114;
	public static int SURVEY_VALUE101 = 115;
	public static int SURVEY_VALUE102 = 116;
	public static int SURVEY_VALUE103 = 117;
	public static int SURVEY_VALUE104 = 118;
	public static int SURVEY_VALUE105 = 119;
	public static int SURVEY_VALUE106 = 120;
	public static int SURVEY_VALUE107 = 121;
	public static int SURVEY_VALUE108 = 122;
	public static int SURVEY_VALUE109 = 123;
	public static int SURVEY_VALUE110 = 124;
	public static int SURVEY_VALUE111 = 125;
	public static int SURVEY_VALUE112 = 126;
	public static int SURVEY_VALUE113 = 127;
	public static int SURVEY_VALUE114 = 128;
	public static int SURVEY_VALUE115 = 129;
	public static int SURVEY_VALUE116 = 130;
	public static int SURVEY_VALUE117 = 131;
	public static int SURVEY_VALUE118 = 132;
	public static int SURVEY_VALUE119 = 133;
	public static int SURVEY_VALUE120 = 134;
	public static int SURVEY_VALUE121 = 135;
	public static int SURVEY_VALUE122 = 136;
	public static int SURVEY_VALUE123 = 137;
	public static int SURVEY_VALUE124 = 138;
	public static int SURVEY_VALUE125 = 139;
	public static int SURVEY_VALUE126 = 140;
	public static int SURVEY_VALUE127 = 141;
	public static int SURVEY_VALUE128 = 142;
	public static int SURVEY_VALUE129 = 143;
	public static int SURVEY_VALUE130 = 144;
	public static int SURVEY_VALUE131 = 145;
	public static int SURVEY_VALUE132 = 146;
	public static int SURVEY_VALUE133 = 147;
	public static int SURVEY_VALUE134 = 148;
	public static int SURVEY_VALUE135 = 149;
	public static int SURVEY_VALUE136 = 150;
	public static int SURVEY_VALUE137 = 151;
	public static int SURVEY_VALUE138 = 152;
	public static int SURVEY_VALUE139 = 153;
	public static int SURVEY_VALUE140 = 154;
	public static int SURVEY_VALUE141 = 155;
	public static int SURVEY_VALUE142 = 156;
	public static int SURVEY_VALUE143 = 157;
	public static int SURVEY_VALUE144 = 158;
	public static int SURVEY_VALUE145 = 159;
	public static int SURVEY_VALUE146 = 160;
	public static int SURVEY_VALUE147 = 161;
	public static int SURVEY_VALUE148 = 162;
	public static int SURVEY_VALUE149 = 163;
	public static int SURVEY_VALUE150 = 164;
	/**
	 * RECICOMPDESC and FORMTOBEREDR take 165 and 166, the two numbers directly after VALUE150 at
	 * 164.
	 */
	public static int SURVEY_RECICOMPDESC = 165;
	public static int SURVEY_FORMTOBEREDR = 166;
	/**
	 * Equal to the highest scalar slot number, FORMTOBEREDR at 166. A slot added after it would
	 * have a number above MAX_VARS unless this value is raised to match.
	 */
	public static int MAX_VARS = 166;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Created when the object is constructed, so ANSWERS, SURVDECILINK and DECISIONS are non-null
	 * on a fresh instance. This differs from the related-record references below, which start
	 * null.
	 */
	public IDCollection ANSWERS = new IDCollection();
	/**
	 * SURVEYTEMPLA, RECIPIENT and EDITION are public references that start null; SetMainFrm,
	 * SetOtherPropByIndex and the loading methods assign them. Callers must check them for null before use.
	 */
	public Surveytemplate SURVEYTEMPLA = null;
	/**
	 * Private, so only code inside Survey can read or replace it. It starts null like the public
	 * references.
	 */
	private Resultcriteria MATCRESUCRIT = null;
	public IDCollection SURVDECILINK = new IDCollection();
	public IDCollection DECISIONS = new IDCollection();
	public Recipient RECIPIENT = null;
	public SurveyEdition EDITION = null;
	/**
	 * Static, so one object is shared by every Survey instance. It stays null until something
	 * assigns it.
	 */
	private static DOMDObj MDOSurvey;
	/**
	 * This survey's own copy of that metadata: readSurveyAnswers and CleanUpStructure give the
	 * VALUEn properties the labels, question IDs and nullable flags of this survey's template.
	 */
	private DOMDObj MDOThisSurvey;

	/**
	 * Returns whatever IDVariant GetPropDirect gives back for slot 1. No conversion or null check
	 * is done here.
	 */
	public IDVariant getID()
	{
		return GetPropDirect(Survey.SURVEY_ID);
	}

	/**
	 * Hands NewValue to ChangePropDirect for slot 1 unchecked, with the same false flag that every
	 * setter in this class passes.
	 */
	public void setID(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_ID, NewValue, false);
	}

	/**
	 * Reads slot 2. The SURVEYTEMPLA reference is neither read nor updated by this accessor or its
	 * setter, so the id and the object can differ.
	 */
	public IDVariant getSURVEYTEMPID()
	{
		return GetPropDirect(Survey.SURVEY_SURVEYTEMPID);
	}

	public void setSURVEYTEMPID(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_SURVEYTEMPID, NewValue, false);
	}

	/**
	 * Reads slot 3. Like every getter here, it returns the inherited result without changing it.
	 */
	public IDVariant getDATETIME()
	{
		return GetPropDirect(Survey.SURVEY_DATETIME);
	}

	public void setDATETIME(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_DATETIME, NewValue, false);
	}

	/**
	 * Reads slot 4. This stays independent of getRECIPIENTID, which uses slot 9.
	 */
	public IDVariant getRECIPIENTOLD()
	{
		return GetPropDirect(Survey.SURVEY_RECIPIENTOLD);
	}

	public void setRECIPIENTOLD(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_RECIPIENTOLD, NewValue, false);
	}

	/**
	 * Reads slot 5. This is a different slot from SUBMITTED at 11, so setting one does not touch
	 * the other.
	 */
	public IDVariant getSUBMITDATETI()
	{
		return GetPropDirect(Survey.SURVEY_SUBMITDATETI);
	}

	public void setSUBMITDATETI(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_SUBMITDATETI, NewValue, false);
	}

	/**
	 * Reads slot 6. RESULTDESCRI at 13 is stored separately, so changing RESULT through setRESULT
	 * does not update it.
	 */
	public IDVariant getRESULT()
	{
		return GetPropDirect(Survey.SURVEY_RESULT);
	}

	public void setRESULT(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_RESULT, NewValue, false);
	}

	/**
	 * Reads slot 7.
	 */
	public IDVariant getNOTES()
	{
		return GetPropDirect(Survey.SURVEY_NOTES);
	}

	public void setNOTES(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_NOTES, NewValue, false);
	}

	/**
	 * Reads slot 8. The EDITION reference field is not touched by this pair of accessors.
	 */
	public IDVariant getSURVEEDITIID()
	{
		return GetPropDirect(Survey.SURVEY_SURVEEDITIID);
	}

	public void setSURVEEDITIID(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_SURVEEDITIID, NewValue, false);
	}

	/**
	 * Reads slot 9. The RECIPIENT reference and the RECIPIDESCRI slot are not refreshed when this
	 * value changes through setRECIPIENTID.
	 */
	public IDVariant getRECIPIENTID()
	{
		return GetPropDirect(Survey.SURVEY_RECIPIENTID);
	}

	public void setRECIPIENTID(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_RECIPIENTID, NewValue, false);
	}

	/**
	 * Reads slot 10, the last scalar number before the collection constant SURVEY_ANSWERS
	 * interrupts the sequence.
	 */
	public IDVariant getLASTREMAINDE()
	{
		return GetPropDirect(Survey.SURVEY_LASTREMAINDE);
	}

	public void setLASTREMAINDE(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_LASTREMAINDE, NewValue, false);
	}

	/**
	 * Reads slot 11, the first scalar number after the collection constant.
	 */
	public IDVariant getSUBMITTED()
	{
		return GetPropDirect(Survey.SURVEY_SUBMITTED);
	}

	public void setSUBMITTED(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_SUBMITTED, NewValue, false);
	}

	/**
	 * Reads slot 12.
	 */
	public IDVariant getRECIPIDESCRI()
	{
		return GetPropDirect(Survey.SURVEY_RECIPIDESCRI);
	}

	public void setRECIPIDESCRI(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_RECIPIDESCRI, NewValue, false);
	}

	/**
	 * Reads slot 13.
	 */
	public IDVariant getRESULTDESCRI()
	{
		return GetPropDirect(Survey.SURVEY_RESULTDESCRI);
	}

	public void setRESULTDESCRI(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_RESULTDESCRI, NewValue, false);
	}

	/**
	 * Reads slot 14, the last fixed-name slot before the VALUE block begins at 15.
	 */
	public IDVariant getCOLOR()
	{
		return GetPropDirect(Survey.SURVEY_COLOR);
	}

	public void setCOLOR(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_COLOR, NewValue, false);
	}

	/**
	 * Reads slot 15, which is 1 + 14 under the VALUE numbering rule.
	 */
	public IDVariant getVALUE1()
	{
		return GetPropDirect(Survey.SURVEY_VALUE1);
	}

	/**
	 * Writes slot 15. Each VALUE setter follows this same pattern: the constant for VALUEn,
	 * NewValue and false.
	 */
	public void setVALUE1(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE1, NewValue, false);
	}

	public IDVariant getVALUE2()
	{
		return GetPropDirect(Survey.SURVEY_VALUE2);
	}

	public void setVALUE2(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE2, NewValue, false);
	}

	public IDVariant getVALUE3()
	{
		return GetPropDirect(Survey.SURVEY_VALUE3);
	}

	public void setVALUE3(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE3, NewValue, false);
	}

	public IDVariant getVALUE4()
	{
		return GetPropDirect(Survey.SURVEY_VALUE4);
	}

	public void setVALUE4(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE4, NewValue, false);
	}

	public IDVariant getVALUE5()
	{
		return GetPropDirect(Survey.SURVEY_VALUE5);
	}

	public void setVALUE5(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE5, NewValue, false);
	}

	/**
	 * Reads slot 20, which is 6 + 14.
	 */
	public IDVariant getVALUE6()
	{
		return GetPropDirect(Survey.SURVEY_VALUE6);
	}

	public void setVALUE6(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE6, NewValue, false);
	}

	public IDVariant getVALUE7()
	{
		return GetPropDirect(Survey.SURVEY_VALUE7);
	}

	public void setVALUE7(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE7, NewValue, false);
	}

	public IDVariant getVALUE8()
	{
		return GetPropDirect(Survey.SURVEY_VALUE8);
	}

	public void setVALUE8(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE8, NewValue, false);
	}

	public IDVariant getVALUE9()
	{
		return GetPropDirect(Survey.SURVEY_VALUE9);
	}

	public void setVALUE9(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE9, NewValue, false);
	}

	/**
	 * Reads slot 24, which is 10 + 14.
	 */
	public IDVariant getVALUE10()
	{
		return GetPropDirect(Survey.SURVEY_VALUE10);
	}

	public void setVALUE10(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE10, NewValue, false);
	}

	public IDVariant getVALUE11()
	{
		return GetPropDirect(Survey.SURVEY_VALUE11);
	}

	public void setVALUE11(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE11, NewValue, false);
	}

	public IDVariant getVALUE12()
	{
		return GetPropDirect(Survey.SURVEY_VALUE12);
	}

	public void setVALUE12(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE12, NewValue, false);
	}

	public IDVariant getVALUE13()
	{
		return GetPropDirect(Survey.SURVEY_VALUE13);
	}

	public void setVALUE13(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE13, NewValue, false);
	}

	public IDVariant getVALUE14()
	{
		return GetPropDirect(Survey.SURVEY_VALUE14);
	}

	public void setVALUE14(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE14, NewValue, false);
	}

	/**
	 * Reads slot 29, which is 15 + 14.
	 */
	public IDVariant getVALUE15()
	{
		return GetPropDirect(Survey.SURVEY_VALUE15);
	}

	public void setVALUE15(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE15, NewValue, false);
	}

	public IDVariant getVALUE16()
	{
		return GetPropDirect(Survey.SURVEY_VALUE16);
	}

	public void setVALUE16(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE16, NewValue, false);
	}

	public IDVariant getVALUE17()
	{
		return GetPropDirect(Survey.SURVEY_VALUE17);
	}

	public void setVALUE17(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE17, NewValue, false);
	}

	public IDVariant getVALUE18()
	{
		return GetPropDirect(Survey.SURVEY_VALUE18);
	}

	public void setVALUE18(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE18, NewValue, false);
	}

	public IDVariant getVALUE19()
	{
		return GetPropDirect(Survey.SURVEY_VALUE19);
	}

	public void setVALUE19(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE19, NewValue, false);
	}

	/**
	 * Reads slot 34, which is 20 + 14.
	 */
	public IDVariant getVALUE20()
	{
		return GetPropDirect(Survey.SURVEY_VALUE20);
	}

	public void setVALUE20(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE20, NewValue, false);
	}

	public IDVariant getVALUE21()
	{
		return GetPropDirect(Survey.SURVEY_VALUE21);
	}

	public void setVALUE21(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE21, NewValue, false);
	}

	public IDVariant getVALUE22()
	{
		return GetPropDirect(Survey.SURVEY_VALUE22);
	}

	public void setVALUE22(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE22, NewValue, false);
	}

	public IDVariant getVALUE23()
	{
		return GetPropDirect(Survey.SURVEY_VALUE23);
	}

	public void setVALUE23(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE23, NewValue, false);
	}

	public IDVariant getVALUE24()
	{
		return GetPropDirect(Survey.SURVEY_VALUE24);
	}

	public void setVALUE24(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE24, NewValue, false);
	}

	/**
	 * Reads slot 39, which is 25 + 14.
	 */
	public IDVariant getVALUE25()
	{
		return GetPropDirect(Survey.SURVEY_VALUE25);
	}

	public void setVALUE25(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE25, NewValue, false);
	}

	public IDVariant getVALUE26()
	{
		return GetPropDirect(Survey.SURVEY_VALUE26);
	}

	public void setVALUE26(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE26, NewValue, false);
	}

	public IDVariant getVALUE27()
	{
		return GetPropDirect(Survey.SURVEY_VALUE27);
	}

	public void setVALUE27(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE27, NewValue, false);
	}

	public IDVariant getVALUE28()
	{
		return GetPropDirect(Survey.SURVEY_VALUE28);
	}

	public void setVALUE28(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE28, NewValue, false);
	}

	public IDVariant getVALUE29()
	{
		return GetPropDirect(Survey.SURVEY_VALUE29);
	}

	public void setVALUE29(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE29, NewValue, false);
	}

	/**
	 * Reads slot 44, which is 30 + 14.
	 */
	public IDVariant getVALUE30()
	{
		return GetPropDirect(Survey.SURVEY_VALUE30);
	}

	public void setVALUE30(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE30, NewValue, false);
	}

	public IDVariant getVALUE31()
	{
		return GetPropDirect(Survey.SURVEY_VALUE31);
	}

	public void setVALUE31(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE31, NewValue, false);
	}

	public IDVariant getVALUE32()
	{
		return GetPropDirect(Survey.SURVEY_VALUE32);
	}

	public void setVALUE32(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE32, NewValue, false);
	}

	public IDVariant getVALUE33()
	{
		return GetPropDirect(Survey.SURVEY_VALUE33);
	}

	public void setVALUE33(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE33, NewValue, false);
	}

	public IDVariant getVALUE34()
	{
		return GetPropDirect(Survey.SURVEY_VALUE34);
	}

	public void setVALUE34(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE34, NewValue, false);
	}

	/**
	 * Reads slot 49, which is 35 + 14.
	 */
	public IDVariant getVALUE35()
	{
		return GetPropDirect(Survey.SURVEY_VALUE35);
	}

	public void setVALUE35(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE35, NewValue, false);
	}

	public IDVariant getVALUE36()
	{
		return GetPropDirect(Survey.SURVEY_VALUE36);
	}

	public void setVALUE36(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE36, NewValue, false);
	}

	public IDVariant getVALUE37()
	{
		return GetPropDirect(Survey.SURVEY_VALUE37);
	}

	public void setVALUE37(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE37, NewValue, false);
	}

	public IDVariant getVALUE38()
	{
		return GetPropDirect(Survey.SURVEY_VALUE38);
	}

	public void setVALUE38(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE38, NewValue, false);
	}

	public IDVariant getVALUE39()
	{
		return GetPropDirect(Survey.SURVEY_VALUE39);
	}

	public void setVALUE39(IDVariant NewValue)
	{
		ChangePropDirect(Survey.SURVEY_VALUE39, NewValue, false);
	}

	/**
	 * Reads slot 54, which is 40 + 14, through the same GetPropDirect call as every other getter.
	 */
	public IDVariant getVALUE40()
	{
		return GetPropDirect(Survey.SURVEY_VALUE40);
	}

    /**
     * Reads SURVEY_VALUE40 at call time rather than holding a copy of the number. Reassigning that
     * static field therefore redirects this setter to a different slot.
     */
    public void setVALUE40(IDVariant NewValue)
    {
        // Every setter in this class passes the same false third argument. All of them therefore
        // change their property through ChangePropDirect in the same way.
        ChangePropDirect(SURVEY_VALUE40, NewValue, false) ;
    }
        /**
         * Hands slot 55 to GetPropDirect and returns the resulting IDVariant without checking,
         * converting or caching it.
         */
        public IDVariant getVALUE41()
    {
       return(GetPropDirect(SURVEY_VALUE41)) ;
    }

    /**
     * Uses the same slot 55 as getVALUE41. A value set here is what the next getVALUE41 call asks
     * GetPropDirect for.
     */
    public void setVALUE41(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE41, NewValue, false) ;
    }
    public IDVariant getVALUE42()
    {
       return(GetPropDirect(SURVEY_VALUE42)) ;
    }

    public void setVALUE42(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE42, NewValue, false) ;
    }
    public IDVariant getVALUE43()
    {
       return(GetPropDirect(SURVEY_VALUE43)) ;
    }

    /**
     * The setter returns nothing. A caller gets no sign from this method of whether
     * ChangePropDirect accepted the value.
     */
    public void setVALUE43(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE43, NewValue, false) ;
    }
    public IDVariant getVALUE44()
    {
       return(GetPropDirect(SURVEY_VALUE44)) ;
    }

    public void setVALUE44(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE44, NewValue, false) ;
    }
    public IDVariant getVALUE45()
    {
       return(GetPropDirect(SURVEY_VALUE45)) ;
    }

    /**
     * NewValue is forwarded as given, with no null check or replacement. How a null IDVariant is
     * treated is left entirely to ChangePropDirect.
     */
    public void setVALUE45(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE45, NewValue, false) ;
    }
    public IDVariant getVALUE46()
    {
       return(GetPropDirect(SURVEY_VALUE46)) ;
    }

    public void setVALUE46(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE46, NewValue, false) ;
    }
    public IDVariant getVALUE47()
    {
       return(GetPropDirect(SURVEY_VALUE47)) ;
    }

    public void setVALUE47(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE47, NewValue, false) ;
    }
    public IDVariant getVALUE48()
    {
       return(GetPropDirect(SURVEY_VALUE48)) ;
    }

    public void setVALUE48(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE48, NewValue, false) ;
    }
    public IDVariant getVALUE49()
    {
       return(GetPropDirect(SURVEY_VALUE49)) ;
    }

    public void setVALUE49(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE49, NewValue, false) ;
    }
    public IDVariant getVALUE50()
    {
       return(GetPropDirect(SURVEY_VALUE50)) ;
    }

    public void setVALUE50(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE50, NewValue, false) ;
    }
    public IDVariant getVALUE51()
    {
       return(GetPropDirect(SURVEY_VALUE51)) ;
    }

    public void setVALUE51(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE51, NewValue, false) ;
    }
    public IDVariant getVALUE52()
    {
       return(GetPropDirect(SURVEY_VALUE52)) ;
    }

    public void setVALUE52(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE52, NewValue, false) ;
    }
    public IDVariant getVALUE53()
    {
       return(GetPropDirect(SURVEY_VALUE53)) ;
    }

    public void setVALUE53(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE53, NewValue, false) ;
    }
    public IDVariant getVALUE54()
    {
       return(GetPropDirect(SURVEY_VALUE54)) ;
    }

    public void setVALUE54(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE54, NewValue, false) ;
    }
    public IDVariant getVALUE55()
    {
       return(GetPropDirect(SURVEY_VALUE55)) ;
    }

    public void setVALUE55(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE55, NewValue, false) ;
    }
    public IDVariant getVALUE56()
    {
       return(GetPropDirect(SURVEY_VALUE56)) ;
    }

    public void setVALUE56(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE56, NewValue, false) ;
    }
    public IDVariant getVALUE57()
    {
       return(GetPropDirect(SURVEY_VALUE57)) ;
    }

    public void setVALUE57(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE57, NewValue, false) ;
    }
    public IDVariant getVALUE58()
    {
       return(GetPropDirect(SURVEY_VALUE58)) ;
    }

    public void setVALUE58(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE58, NewValue, false) ;
    }
    public IDVariant getVALUE59()
    {
       return(GetPropDirect(SURVEY_VALUE59)) ;
    }

    public void setVALUE59(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE59, NewValue, false) ;
    }
    public IDVariant getVALUE60()
    {
       return(GetPropDirect(SURVEY_VALUE60)) ;
    }

    public void setVALUE60(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE60, NewValue, false) ;
    }
    public IDVariant getVALUE61()
    {
       return(GetPropDirect(SURVEY_VALUE61)) ;
    }

    public void setVALUE61(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE61, NewValue, false) ;
    }
    public IDVariant getVALUE62()
    {
       return(GetPropDirect(SURVEY_VALUE62)) ;
    }

    public void setVALUE62(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE62, NewValue, false) ;
    }
    public IDVariant getVALUE63()
    {
       return(GetPropDirect(SURVEY_VALUE63)) ;
    }

    public void setVALUE63(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE63, NewValue, false) ;
    }
    public IDVariant getVALUE64()
    {
       return(GetPropDirect(SURVEY_VALUE64)) ;
    }

    public void setVALUE64(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE64, NewValue, false) ;
    }
    public IDVariant getVALUE65()
    {
       return(GetPropDirect(SURVEY_VALUE65)) ;
    }

    public void setVALUE65(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE65, NewValue, false) ;
    }
    public IDVariant getVALUE66()
    {
       return(GetPropDirect(SURVEY_VALUE66)) ;
    }

    public void setVALUE66(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE66, NewValue, false) ;
    }
    public IDVariant getVALUE67()
    {
       return(GetPropDirect(SURVEY_VALUE67)) ;
    }

    public void setVALUE67(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE67, NewValue, false) ;
    }
    public IDVariant getVALUE68()
    {
       return(GetPropDirect(SURVEY_VALUE68)) ;
    }

    public void setVALUE68(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE68, NewValue, false) ;
    }
    public IDVariant getVALUE69()
    {
       return(GetPropDirect(SURVEY_VALUE69)) ;
    }

    public void setVALUE69(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE69, NewValue, false) ;
    }
    public IDVariant getVALUE70()
    {
       return(GetPropDirect(SURVEY_VALUE70)) ;
    }

    public void setVALUE70(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE70, NewValue, false) ;
    }
    public IDVariant getVALUE71()
    {
       return(GetPropDirect(SURVEY_VALUE71)) ;
    }

    public void setVALUE71(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE71, NewValue, false) ;
    }
    public IDVariant getVALUE72()
    {
       return(GetPropDirect(SURVEY_VALUE72)) ;
    }

    public void setVALUE72(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE72, NewValue, false) ;
    }
    public IDVariant getVALUE73()
    {
       return(GetPropDirect(SURVEY_VALUE73)) ;
    }

    public void setVALUE73(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE73, NewValue, false) ;
    }
    public IDVariant getVALUE74()
    {
       return(GetPropDirect(SURVEY_VALUE74)) ;
    }

    public void setVALUE74(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE74, NewValue, false) ;
    }
    public IDVariant getVALUE75()
    {
       return(GetPropDirect(SURVEY_VALUE75)) ;
    }

    public void setVALUE75(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE75, NewValue, false) ;
    }
    public IDVariant getVALUE76()
    {
       return(GetPropDirect(SURVEY_VALUE76)) ;
    }

    public void setVALUE76(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE76, NewValue, false) ;
    }
    public IDVariant getVALUE77()
    {
       return(GetPropDirect(SURVEY_VALUE77)) ;
    }

    public void setVALUE77(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE77, NewValue, false) ;
    }
    public IDVariant getVALUE78()
    {
       return(GetPropDirect(SURVEY_VALUE78)) ;
    }

    public void setVALUE78(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE78, NewValue, false) ;
    }
    public IDVariant getVALUE79()
    {
       return(GetPropDirect(SURVEY_VALUE79)) ;
    }

    public void setVALUE79(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE79, NewValue, false) ;
    }
    public IDVariant getVALUE80()
    {
       return(GetPropDirect(SURVEY_VALUE80)) ;
    }

    public void setVALUE80(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE80, NewValue, false) ;
    }
    public IDVariant getVALUE81()
    {
       return(GetPropDirect(SURVEY_VALUE81)) ;
    }

    public void setVALUE81(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE81, NewValue, false) ;
    }
    public IDVariant getVALUE82()
    {
       return(GetPropDirect(SURVEY_VALUE82)) ;
    }

    public void setVALUE82(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE82, NewValue, false) ;
    }
    public IDVariant getVALUE83()
    {
       return(GetPropDirect(SURVEY_VALUE83)) ;
    }

    public void setVALUE83(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE83, NewValue, false) ;
    }
    public IDVariant getVALUE84()
    {
       return(GetPropDirect(SURVEY_VALUE84)) ;
    }

    public void setVALUE84(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE84, NewValue, false) ;
    }
    public IDVariant getVALUE85()
    {
       return(GetPropDirect(SURVEY_VALUE85)) ;
    }

    public void setVALUE85(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE85, NewValue, false) ;
    }
    public IDVariant getVALUE86()
    {
       return(GetPropDirect(SURVEY_VALUE86)) ;
    }

    public void setVALUE86(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE86, NewValue, false) ;
    }
    public IDVariant getVALUE87()
    {
       return(GetPropDirect(SURVEY_VALUE87)) ;
    }

    public void setVALUE87(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE87, NewValue, false) ;
    }
    public IDVariant getVALUE88()
    {
       return(GetPropDirect(SURVEY_VALUE88)) ;
    }

    public void setVALUE88(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE88, NewValue, false) ;
    }
    public IDVariant getVALUE89()
    {
       return(GetPropDirect(SURVEY_VALUE89)) ;
    }

    public void setVALUE89(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE89, NewValue, false) ;
    }
    public IDVariant getVALUE90()
    {
       return(GetPropDirect(SURVEY_VALUE90)) ;
    }

    public void setVALUE90(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE90, NewValue, false) ;
    }
    public IDVariant getVALUE91()
    {
       return(GetPropDirect(SURVEY_VALUE91)) ;
    }

    public void setVALUE91(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE91, NewValue, false) ;
    }
    public IDVariant getVALUE92()
    {
       return(GetPropDirect(SURVEY_VALUE92)) ;
    }

    public void setVALUE92(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE92, NewValue, false) ;
    }
    public IDVariant getVALUE93()
    {
       return(GetPropDirect(SURVEY_VALUE93)) ;
    }

    public void setVALUE93(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE93, NewValue, false) ;
    }
    public IDVariant getVALUE94()
    {
       return(GetPropDirect(SURVEY_VALUE94)) ;
    }

    public void setVALUE94(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE94, NewValue, false) ;
    }
    public IDVariant getVALUE95()
    {
       return(GetPropDirect(SURVEY_VALUE95)) ;
    }

    public void setVALUE95(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE95, NewValue, false) ;
    }
    public IDVariant getVALUE96()
    {
       return(GetPropDirect(SURVEY_VALUE96)) ;
    }

    public void setVALUE96(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE96, NewValue, false) ;
    }
    public IDVariant getVALUE97()
    {
       return(GetPropDirect(SURVEY_VALUE97)) ;
    }

    public void setVALUE97(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE97, NewValue, false) ;
    }
    public IDVariant getVALUE98()
    {
       return(GetPropDirect(SURVEY_VALUE98)) ;
    }

    public void setVALUE98(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE98, NewValue, false) ;
    }
    public IDVariant getVALUE99()
    {
       return(GetPropDirect(SURVEY_VALUE99)) ;
    }

    public void setVALUE99(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE99, NewValue, false) ;
    }
    public IDVariant getVALUE100()
    {
       return(GetPropDirect(SURVEY_VALUE100)) ;
    }

    public void setVALUE100(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE100, NewValue, false) ;
    }
    public IDVariant getVALUE101()
    {
       return(GetPropDirect(SURVEY_VALUE101)) ;
    }

    public void setVALUE101(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE101, NewValue, false) ;
    }
    public IDVariant getVALUE102()
    {
       return(GetPropDirect(SURVEY_VALUE102)) ;
    }

    public void setVALUE102(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE102, NewValue, false) ;
    }
    public IDVariant getVALUE103()
    {
       return(GetPropDirect(SURVEY_VALUE103)) ;
    }

    public void setVALUE103(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE103, NewValue, false) ;
    }
    public IDVariant getVALUE104()
    {
       return(GetPropDirect(SURVEY_VALUE104)) ;
    }

    public void setVALUE104(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE104, NewValue, false) ;
    }
    public IDVariant getVALUE105()
    {
       return(GetPropDirect(SURVEY_VALUE105)) ;
    }

    public void setVALUE105(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE105, NewValue, false) ;
    }
    public IDVariant getVALUE106()
    {
       return(GetPropDirect(SURVEY_VALUE106)) ;
    }

    public void setVALUE106(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE106, NewValue, false) ;
    }
    public IDVariant getVALUE107()
    {
       return(GetPropDirect(SURVEY_VALUE107)) ;
    }

    public void setVALUE107(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE107, NewValue, false) ;
    }
    public IDVariant getVALUE108()
    {
       return(GetPropDirect(SURVEY_VALUE108)) ;
    }

    public void setVALUE108(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE108, NewValue, false) ;
    }
    public IDVariant getVALUE109()
    {
       return(GetPropDirect(SURVEY_VALUE109)) ;
    }

    public void setVALUE109(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE109, NewValue, false) ;
    }
    public IDVariant getVALUE110()
    {
       return(GetPropDirect(SURVEY_VALUE110)) ;
    }

    public void setVALUE110(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE110, NewValue, false) ;
    }
    public IDVariant getVALUE111()
    {
       return(GetPropDirect(SURVEY_VALUE111)) ;
    }

    public void setVALUE111(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE111, NewValue, false) ;
    }
    public IDVariant getVALUE112()
    {
       return(GetPropDirect(SURVEY_VALUE112)) ;
    }

    public void setVALUE112(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE112, NewValue, false) ;
    }
    public IDVariant getVALUE113()
    {
       return(GetPropDirect(SURVEY_VALUE113)) ;
    }

    public void setVALUE113(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE113, NewValue, false) ;
    }
    public IDVariant getVALUE114()
    {
       return(GetPropDirect(SURVEY_VALUE114)) ;
    }

    public void setVALUE114(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE114, NewValue, false) ;
    }
    public IDVariant getVALUE115()
    {
       return(GetPropDirect(SURVEY_VALUE115)) ;
    }

    public void setVALUE115(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE115, NewValue, false) ;
    }
    public IDVariant getVALUE116()
    {
       return(GetPropDirect(SURVEY_VALUE116)) ;
    }

    public void setVALUE116(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE116, NewValue, false) ;
    }
    public IDVariant getVALUE117()
    {
       // Final getter, returning the IDVariant that GetPropDirect gives for slot 131.
       return(GetPropDirect(SURVEY_VALUE117)) ;
    }

    /**
     * Final setter, passing slot 131 and NewValue to ChangePropDirect with the same false argument
     * as all the others.
     */
    public void setVALUE117(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE117, NewValue, false) ;
    }

	/**
	 * Returns the value in slot 132. The same pattern repeats for every VALUE property up to
	 * VALUE150 in slot 164.
	 */
	public IDVariant getVALUE118() 
	{
		return(GetPropDirect(SURVEY_VALUE118));
	}
	public void setVALUE118(IDVariant NewValue) 
	{
		// The false argument is passed unchanged by every setter in this class.
		ChangePropDirect(SURVEY_VALUE118, NewValue, false);
	}
	public IDVariant getVALUE119() 
	{
		return(GetPropDirect(SURVEY_VALUE119));
	}
	public void setVALUE119(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE119, NewValue, false);
	}
	public IDVariant getVALUE120() 
	{
		return(GetPropDirect(SURVEY_VALUE120));
	}
	public void setVALUE120(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE120, NewValue, false);
	}
	public IDVariant getVALUE121() 
	{
		return(GetPropDirect(SURVEY_VALUE121));
	}
	public void setVALUE121(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE121, NewValue, false);
	}
	public IDVariant getVALUE122() 
	{
		return(GetPropDirect(SURVEY_VALUE122));
	}
	public void setVALUE122(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE122, NewValue, false);
	}
	public IDVariant getVALUE123() 
	{
		return(GetPropDirect(SURVEY_VALUE123));
	}
	public void setVALUE123(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE123, NewValue, false);
	}
	public IDVariant getVALUE124() 
	{
		return(GetPropDirect(SURVEY_VALUE124));
	}
	public void setVALUE124(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE124, NewValue, false);
	}
	public IDVariant getVALUE125() 
	{
		return(GetPropDirect(SURVEY_VALUE125));
	}
	public void setVALUE125(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE125, NewValue, false);
	}
	public IDVariant getVALUE126() 
	{
		return(GetPropDirect(SURVEY_VALUE126));
	}
	public void setVALUE126(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE126, NewValue, false);
	}
	public IDVariant getVALUE127() 
	{
		return(GetPropDirect(SURVEY_VALUE127));
	}
	public void setVALUE127(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE127, NewValue, false);
	}
	public IDVariant getVALUE128() 
	{
		return(GetPropDirect(SURVEY_VALUE128));
	}
	public void setVALUE128(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE128, NewValue, false);
	}
	public IDVariant getVALUE129() 
	{
		return(GetPropDirect(SURVEY_VALUE129));
	}
	public void setVALUE129(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE129, NewValue, false);
	}
	public IDVariant getVALUE130() 
	{
		return(GetPropDirect(SURVEY_VALUE130));
	}
	public void setVALUE130(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE130, NewValue, false);
	}
	public IDVariant getVALUE131() 
	{
		return(GetPropDirect(SURVEY_VALUE131));
	}
	public void setVALUE131(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE131, NewValue, false);
	}
	public IDVariant getVALUE132() 
	{
		return(GetPropDirect(SURVEY_VALUE132));
	}
	public void setVALUE132(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE132, NewValue, false);
	}
	public IDVariant getVALUE133() 
	{
		return(GetPropDirect(SURVEY_VALUE133));
	}
	public void setVALUE133(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE133, NewValue, false);
	}
	public IDVariant getVALUE134() 
	{
		return(GetPropDirect(SURVEY_VALUE134));
	}
	public void setVALUE134(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE134, NewValue, false);
	}
	public IDVariant getVALUE135() 
	{
		return(GetPropDirect(SURVEY_VALUE135));
	}
	public void setVALUE135(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE135, NewValue, false);
	}
	public IDVariant getVALUE136() 
	{
		return(GetPropDirect(SURVEY_VALUE136));
	}
	public void setVALUE136(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE136, NewValue, false);
	}
	public IDVariant getVALUE137() 
	{
		return(GetPropDirect(SURVEY_VALUE137));
	}
	public void setVALUE137(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE137, NewValue, false);
	}
	public IDVariant getVALUE138() 
	{
		return(GetPropDirect(SURVEY_VALUE138));
	}
	public void setVALUE138(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE138, NewValue, false);
	}
	public IDVariant getVALUE139() 
	{
		return(GetPropDirect(SURVEY_VALUE139));
	}
	public void setVALUE139(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE139, NewValue, false);
	}
	public IDVariant getVALUE140() 
	{
		return(GetPropDirect(SURVEY_VALUE140));
	}
	public void setVALUE140(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE140, NewValue, false);
	}
	public IDVariant getVALUE141() 
	{
		return(GetPropDirect(SURVEY_VALUE141));
	}
	public void setVALUE141(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE141, NewValue, false);
	}
	public IDVariant getVALUE142() 
	{
		return(GetPropDirect(SURVEY_VALUE142));
	}
	public void setVALUE142(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE142, NewValue, false);
	}
	public IDVariant getVALUE143() 
	{
		return(GetPropDirect(SURVEY_VALUE143));
	}
	public void setVALUE143(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE143, NewValue, false);
	}
	public IDVariant getVALUE144() 
	{
		return(GetPropDirect(SURVEY_VALUE144));
	}
	public void setVALUE144(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE144, NewValue, false);
	}
	public IDVariant getVALUE145() 
	{
		return(GetPropDirect(SURVEY_VALUE145));
	}
	public void setVALUE145(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE145, NewValue, false);
	}
	public IDVariant getVALUE146() 
	{
		return(GetPropDirect(SURVEY_VALUE146));
	}
	public void setVALUE146(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE146, NewValue, false);
	}
	public IDVariant getVALUE147() 
	{
		return(GetPropDirect(SURVEY_VALUE147));
	}
	public void setVALUE147(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE147, NewValue, false);
	}
	public IDVariant getVALUE148() 
	{
		return(GetPropDirect(SURVEY_VALUE148));
	}
	public void setVALUE148(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE148, NewValue, false);
	}
	public IDVariant getVALUE149() 
	{
		return(GetPropDirect(SURVEY_VALUE149));
	}
	public void setVALUE149(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE149, NewValue, false);
	}
	public IDVariant getVALUE150() 
	{
		return(GetPropDirect(SURVEY_VALUE150));
	}
	public void setVALUE150(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_VALUE150, NewValue, false);
	}
	public IDVariant getRECICOMPDESC() 
	{
		return(GetPropDirect(SURVEY_RECICOMPDESC));
	}
	public void setRECICOMPDESC(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_RECICOMPDESC, NewValue, false);
	}
	public IDVariant getFORMTOBEREDR() 
	{
		return(GetPropDirect(SURVEY_FORMTOBEREDR));
	}
	public void setFORMTOBEREDR(IDVariant NewValue) 
	{
		ChangePropDirect(SURVEY_FORMTOBEREDR, NewValue, false);
	}
	
	
	public static void ImdbInit (IMDBObj IMDB){}
	
	/**
	 * Leaves the frame and IMDB unbound. SetMainFrm must be called before any property or child
	 * document is used.
	 */
	public Survey()
	{
	}
	public Survey(MyWebEntryPoint w,IMDBObj imdb) 
	{
			// With a null frame nothing is bound, and the imdb argument is ignored as well.
			if(w!=null)
			SetMainFrm(w,imdb);
	}
	/**
	 * Binds the main frame and the IMDB to the document; runs again when a larger IMDB is passed.
	 */
	@Override
   public void SetMainFrm(Object mainfrm,Object imdb)
	{

       	// A null imdb never counts as a change. Example: the current IMDB has DBSize 10 and the
       	// argument has 12, so the flag is true; if both are 10, it is false.
       	boolean IMDBChanged = (imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
	// When a frame is already bound and the IMDB has not grown, the call does nothing at all,
	// including skipping super.SetMainFrm.
	if (MainFrm==null || IMDBChanged)
	{
		
		if (MainFrm == null)
			MainFrm=(MyWebEntryPoint)mainfrm;
		// The cast throws ClassCastException if imdb is not an IMDBObj. A null imdb is stored only
		// on the first binding, because a later call with null fails the guard above.
		IMDB=(IMDBObj)imdb;
		//Se è un doc nuovo, chiamo init per impostare valori default
		
		if (aVars == null)
    	{	
    		// Allocated only once, so rebinding to a larger IMDB keeps the values already stored.
    		// Defaults are loaded only on this first allocation.
    		aVars = new IDVariant[MAX_VARS + BASE_VARS];    		
    		MyMDOInit.Initialize(this);
    	}
		
		// Each rebinding creates new child documents, and any state held by the previous instances
		// is lost.
		SURVEYTEMPLA = new Surveytemplate(MainFrm,IMDB);
		MATCRESUCRIT = new Resultcriteria(MainFrm,IMDB);
		RECIPIENT = new Recipient(MainFrm,IMDB);
		DOMDObj MD=GetMD();
		// Collection indexes start at 1 and run up to and including GetNumColl.
		for (int i=1;i<=MD.GetNumColl();i++)
		{
			IDCollection c=GetCollByIndex(i);
			c.set_MainFrm(MainFrm);	
			// This passes the raw imdb argument, which is the same object just cast into the IMDB
			// field.
			c.set_imdb(imdb);	
		}	

		// The child documents are bound only after all collections have received the frame and
		// IMDB.
		SURVEYTEMPLA.SetMainFrm(MainFrm,IMDB);
		MATCRESUCRIT.SetMainFrm(MainFrm,IMDB);
		RECIPIENT.SetMainFrm(MainFrm,IMDB);


		// The base class is called last, after this document, its collections and its children are
		// all bound.
		super.SetMainFrm(mainfrm,imdb);

	}
	}
	
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	public IDDocHelper GetDocHelper()
	{
		// Returns null until a frame is bound.
		if (MainFrm!=null)
			return MainFrm.DocHelper;
		return null;
	}
	public Object GetIMDB()
	{
		return IMDB;
	}
	public void RefreshUI()
	{
		if (MainFrm!=null)
			MainFrm.set_RefreshUI(true);
	}
	/**
	 * Returns the frame's DOModifiedList, or null when no frame is bound.
	 */
	public LinkedList GetModifiedList()
	{
		
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		
		return null;
	}
	/**
	 * Returns the frame's SchemaCache, or null when no frame is bound.
	 */
	public HashMap GetSchemaCache()
	{
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		
		return null;
	}
	
     @Override
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
         // When Open is true, the connection comes from DBO(); otherwise it comes from GetDB().
         if (Open)
        	 return MainFrm.CustomQualibusObject.DBO();
         else
        	 return MainFrm.CustomQualibusObject.GetDB();
        }catch(Exception e)
        {
            // Any exception lands here and falls back to the base-class connection. This includes
            // the NullPointerException raised when no frame is bound.
            return super.GetDBObj(Open);
        }
    }

//-------------------------------------------------------------------------
public static synchronized DOMDObj GetDOMD_Survey() {
  DOMDObj			MDO;		// The object definition
  DOMDProp		MDP;		// A property definition
  DOMDColl		MDC;		// A collection definition
  // Reused for each of the three linked-document descriptors. Each assignment builds a new
  // descriptor, so the properties never share one.
  DOMDLinkedDoc	DOC;

  // The method is static synchronized, so it locks on the Survey class. A thread that arrives
  // while another is building waits, then finds the field non-null and returns at once. Only the
  // first call ever runs the long build below.
  if ( MDOSurvey != null ) {
    return( MDOSurvey );
  }

  MDO = new DOMDObj();
  // The cache is published before any field is set. If a later step throws, the partly filled
  // object stays in MDOSurvey. Every later call then returns it as it is and does not try the
  // build again.
  MDOSurvey = MDO;

  // ObjTag is the short tag of the document, and ObjGUID is its fixed identity. UIName is the
  // caption, written in Italian like a few property captions further down.
  MDO.ObjTag = "Survey";
  MDO.ObjGUID = "BF416DDC-0CCF-4405-AA7C-0C6106B6E1ED";
  MDO.UIName = "Questionario";
  MDO.Services = 1;
  MDO.BaseProps = 0;
  MDO.BaseOtherProps = 0;
  MDO.BaseColls = 0;
  // Table behind the document. The PK query below selects from the same table, QSU_SURVEYS, on
  // SURVEYID, which is the DBCode of the ID property in slot 1.
  MDO.DBCode = "QSU_SURVEYS";
  MDO.DBSchema = "..";
  // Sequence code for this table, stored as a literal. The builder does not use it any further.
  MDO.SequenceCode = "QSU_SURVEYS_$F";
  MDO.DBType = 256;

  // Existence check on the primary key. The ~~ID~~ placeholder spells the Name of the slot 1
  // property. This query has an empty display name and passes 1 as the last argument, while the
  // three link queries pass 3.
  MDO.AddQuery("E8991382-95AA-4071-86E3-A67FF221C0F8",      //GUID
               "Surveys_PK",                          			//Tag
               "select 1 from QSU_SURVEYS where SURVEYID=~~ID~~",    //SQL
               "",
               1);
  MDO.AddQuery("3C86A486-F2B5-45DB-8992-09405DD090EC",      //GUID
               "Surveys_Surveytemplate",                     //Tag
               "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~",   //SQL
               "Surveytemplate\u00a7",                    //Name
               3);
  // Same pattern for the edition link. The placeholder is the Name of slot 8, and the table is
  // QSU_EDITIONS.
  MDO.AddQuery("F67ADCDF-CA50-48E7-9D95-6B070167A407",      //GUID
               "Surveys_SurveyEdition",                     //Tag
               "select 1 from QSU_EDITIONS where SURVEEDITIID=~~SurveyEditionID~~",   //SQL
               "Survey Edition\u00a7",                    //Name
               3);
  // Same pattern for the recipient link. The placeholder is the Name of slot 9, and the table is
  // QSU_RECIPIENTS. The older RecipientidOLD property in slot 4 has no query.
  MDO.AddQuery("D78EFFFF-1DEF-40FD-AB82-821169A0E3FB",      //GUID
               "Surveys_Recipient",                     //Tag
               "select 1 from QSU_RECIPIENTS where RECIPIENTID=~~RecipientID~~",   //SQL
               "Recipient\u00a7",                    //Name
               3);

  // 166 equals the highest ordinary slot filled below. The count is 14 named properties in slots 1
  // to 14, 150 VALUE properties in slots 15 to 164, and two more in 165 and 166. Seven other
  // properties fill slots 1 to 7. Adding a property means raising the matching count as well.
  MDO.SetNumProp(166);
  MDO.SetNumOtherProp(7);

  // ID
  MDP = new DOMDProp();
  // Slot 1 is the key property, and the DocIDIdx set at the end points to it. The slot passed to
  // SetProp and the Index field must agree, and every block below repeats this pairing.
  MDO.SetProp(1, MDP);
  MDP.Index = 1;
  MDP.ObjTag = "ID";
  MDP.Name = "ID";
  MDP.UIName = "ID";
  MDP.Description = "primary key of table Questions";
  MDP.GUID = "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6";
  MDP.Visible = true;
  MDP.Concept = "DO_ID";
  MDP.DataType = 12;
  MDP.MaxLength = 20;
  MDP.vScale = 0;
  // SURVEYID is both this key's column and the column each keyed collection lists in FKColl, so
  // the child rows refer back through it.
  MDP.DBCode = "SURVEYID";
  // The only property marked PK, and one of the three marked non-nullable (with slots 2 and 3).
  MDP.PK = true;
  MDP.Nullable = false;

  // Surveytemplate Id
  MDP = new DOMDProp();
  // First of the three linked-document properties. It has the same Concept, DataType 12 and
  // MaxLength 20 as the key in slot 1. It is the only one of the three that also sets Nullable to
  // false, so every survey needs a template while edition and recipient stay optional in the
  // definition.
  MDO.SetProp(2, MDP);
  MDP.Index = 2;
  MDP.ObjTag = "SURVEYTEMPID";
  MDP.Name = "SurveytemplateID";
  MDP.UIName = "ID";
  MDP.Description = "primary key of Survey Templates";
  MDP.GUID = "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86";
  MDP.Visible = true;
  MDP.Concept = "DO_ID";
  MDP.DataType = 12;
  MDP.MaxLength = 20;
  MDP.vScale = 0;
  // The link is named twice, once in the constructor and again through SetName, with the same
  // string both times. The constructor also receives 1, and exactly one key pair is then set, at
  // position 0.
  DOC = new DOMDLinkedDoc("Surveytemplate", 1);
  MDP.LinkedDoc = DOC;
  DOC.SetName("Surveytemplate");
  // Pairs the key of the linked document, read from a public field of the Surveytemplate class,
  // with this document's slot 2 through SURVEY_SURVEYTEMPID. The position is 0-based here, while
  // property slots elsewhere are 1-based.
  DOC.SetLinkedProp(0, Surveytemplate.SURVEYTEMPLA_ID, SURVEY_SURVEYTEMPID);
  // The database column differs from the ObjTag (SURVEYTEMPID). ObjTag, Name and DBCode are three
  // separate identifiers, and each use must pick the right one.
  MDP.DBCode = "SURVESURVEID";
  MDP.FK = true;
  MDP.Nullable = false;

  //Datetime
  MDP = new DOMDProp();
  // Creation time. It uses DataType 8 and MaxLength 16, like the submit time in slot 5, and unlike
  // slot 5 it is declared non-nullable.
  MDO.SetProp(3, MDP);
  MDP.Index = 3;
  MDP.ObjTag = "DATETIME";
  MDP.Name = "Datetime";
  MDP.UIName = "datetime";
  MDP.Description = "date time of survey creation";
  MDP.GUID = "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6";
  MDP.Visible = true;
  MDP.DataType = 8;
  MDP.MaxLength = 16;
  MDP.vScale = 0;
  MDP.DBCode = "SURVEYDATETI";
  MDP.Nullable = false;

  //Recipientid
  MDP = new DOMDProp();
  // Kept under the tags RECIPIENTOLD and RecipientidOLD with its own column SURVERECIOLD. Its
  // DataType is 1 with MaxLength 9, not the 12 and 20 of the linked RecipientID in slot 9. The two
  // hold separate values, and nothing here copies one into the other.
  MDO.SetProp(4, MDP);
  MDP.Index = 4;
  MDP.ObjTag = "RECIPIENTOLD";
  MDP.Name = "RecipientidOLD";
  MDP.UIName = "Recipientid";
  MDP.Description = "RecipientID related to ID_CONTO or ID_DIPENDENTE";
  MDP.GUID = "28798E30-F8A4-4460-B1A9-78F711C37A5E";
  MDP.Visible = true;
  MDP.DataType = 1;
  MDP.MaxLength = 9;
  MDP.vScale = 0;
  MDP.DBCode = "SURVERECIOLD";

  //Submit datetime
  MDP = new DOMDProp();
  // Submit time. It shares the type and length of the creation time but leaves Nullable unset.
  MDO.SetProp(5, MDP);
  MDP.Index = 5;
  MDP.ObjTag = "SUBMITDATETI";
  MDP.Name = "Submitdatetime";
  MDP.UIName = "datetime";
  MDP.Description = "date time of survey submission";
  MDP.GUID = "7B330512-7D2B-4F2D-8E07-E52734C4B7CF";
  MDP.Visible = true;
  MDP.DataType = 8;
  MDP.MaxLength = 16;
  MDP.vScale = 0;
  MDP.DBCode = "SURVEYSUBMIT";

  //Survey result
  MDP = new DOMDProp();
  // Numeric result with DataType 1 and MaxLength 9. The same pair is used by the Color property in
  // slot 14, whose domain lists the allowed numbers.
  MDO.SetProp(6, MDP);
  MDP.Index = 6;
  MDP.ObjTag = "RESULT";
  MDP.Name = "Result";
  MDP.UIName = "Survey Result";
  MDP.GUID = "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437";
  MDP.Visible = true;
  MDP.DataType = 1;
  MDP.MaxLength = 9;
  MDP.vScale = 0;
  MDP.DBCode = "SURVEYRESULT";

  //Notes
  MDP = new DOMDProp();
  // The longest ordinary field before the VALUE group, at MaxLength 5000. It uses DataType 5,
  // which all text-like properties here share.
  MDO.SetProp(7, MDP);
  MDP.Index = 7;
  MDP.ObjTag = "NOTES";
  MDP.Name = "Notes";
  MDP.UIName = "Note";
  MDP.Description = "Notes";
  MDP.GUID = "FCD0E31C-3FA8-46AC-A283-0A76AB2B9AD0";
  MDP.Visible = true;
  MDP.DataType = 5;
  MDP.MaxLength = 5000;
  MDP.vScale = 0;
  MDP.DBCode = "SURVEYNOTES";

  // Survey Edition ID
  MDP = new DOMDProp();
  // Second linked property, wired the same way as slot 2 but pointing at SurveyEdition. Its ObjTag
  // and DBCode are both SURVEEDITIID.
  MDO.SetProp(8, MDP);
  MDP.Index = 8;
  MDP.ObjTag = "SURVEEDITIID";
  MDP.Name = "SurveyEditionID";
  MDP.UIName = "ID";
  MDP.Description = "primary key of Survey Templates";
  MDP.GUID = "0358FCE0-F920-4BBB-864A-6221ABA8DCFA";
  MDP.Visible = true;
  MDP.Concept = "DO_ID";
  MDP.DataType = 12;
  MDP.MaxLength = 20;
  MDP.vScale = 0;
  DOC = new DOMDLinkedDoc("SurveyEdition", 1);
  MDP.LinkedDoc = DOC;
  DOC.SetName("SurveyEdition");
  // The key of the linked document comes from SurveyEdition.SURVEYEDITIO_ID, and the local side is
  // slot 8 through SURVEY_SURVEEDITIID.
  DOC.SetLinkedProp(0, SurveyEdition.SURVEYEDITIO_ID, SURVEY_SURVEEDITIID);
  MDP.DBCode = "SURVEEDITIID";
  MDP.FK = true;

  // Recipient ID
  MDP = new DOMDProp();
  // Third linked property, pointing at Recipient. Its column is SURVERECIPID, distinct from the
  // SURVERECIOLD column of slot 4.
  MDO.SetProp(9, MDP);
  MDP.Index = 9;
  MDP.ObjTag = "RECIPIENTID";
  MDP.Name = "RecipientID";
  MDP.UIName = "ID";
  MDP.Description = "primary key of Survey Templates";
  MDP.GUID = "FEF84DBC-BD6E-4585-A378-DEEDBD95E667";
  MDP.Visible = true;
  MDP.Concept = "DO_ID";
  MDP.DataType = 12;
  MDP.MaxLength = 20;
  MDP.vScale = 0;
  DOC = new DOMDLinkedDoc("Recipient", 1);
  MDP.LinkedDoc = DOC;
  DOC.SetName("Recipient");
  // The key comes from Recipient.RECIPIENT_ID, and the local side is slot 9 through
  // SURVEY_RECIPIENTID. The constant and the SetProp slot must stay equal.
  DOC.SetLinkedProp(0, Recipient.RECIPIENT_ID, SURVEY_RECIPIENTID);
  MDP.DBCode = "SURVERECIPID";
  MDP.FK = true;

  //Last remainder date
  MDP = new DOMDProp();
  // Last property with a DBCode. It uses DataType 6 with MaxLength 10, not the 8 and 16 of the two
  // time stamps, so it is described differently from them.
  MDO.SetProp(10, MDP);
  MDP.Index = 10;
  MDP.ObjTag = "LASTREMAINDE";
  MDP.Name = "LastRemainder";
  MDP.UIName = "Ultimo Sollecito";
  MDP.Description = "Last Remainder";
  MDP.GUID = "F59F8D15-B61A-4BBD-910D-94EAB788473C";
  MDP.Visible = true;
  MDP.DataType = 6;
  MDP.MaxLength = 10;
  MDP.vScale = 0;
  MDP.DBCode = "SURVLASTREMA";

  // OtherProps
  MDP = new DOMDProp();
  // Other properties live in their own table, counted by SetNumOtherProp(7) and indexed from 1
  // apart from the ordinary slots. Their statements sit in between the ordinary ones, but each
  // slot number is given explicitly. This one has the same Name and ChildrenName as collection 1,
  // and it is Transient like that collection.
  MDO.SetOtherProp(1, MDP);
  MDP.Index = 1;
  MDP.ObjTag = "ANSWERS";
  MDP.Name = "Answers";
  MDP.UIName = "Answers";
  MDP.GUID = "4C833A0C-B93C-494B-8EB2-F44004339C70";
  MDP.Transient = true;
  MDP.Visible = true;
  MDP.DataType = 13;
  MDP.DataTypeName = "IDCollection";
  MDP.ChildrenName = "Answer";
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  // OtherProps
  MDP = new DOMDProp();
  // A property whose DataTypeName names the Surveytemplate document, not a collection. Unlike the
  // first other property it does not set Visible. It holds an object next to the SurveytemplateID
  // key in slot 2.
  MDO.SetOtherProp(2, MDP);
  MDP.Index = 2;
  MDP.ObjTag = "SURVEYTEMPLA";
  MDP.Name = "SurveyTemplate";
  MDP.UIName = "Survey Template";
  MDP.GUID = "D1799C2F-692E-4792-A2B2-A282B0864F3B";
  MDP.DataType = 13;
  MDP.DataTypeName = "Surveytemplate";
  MDP.MaxLength = 10;
  MDP.vScale = 0;

  //Submitted
  MDP = new DOMDProp();
  // Slots 11 to 166 set no DBCode. Of the ordinary properties, only slots 1 to 10 name a column of
  // QSU_SURVEYS.
  MDO.SetProp(11, MDP);
  MDP.Index = 11;
  MDP.ObjTag = "SUBMITTED";
  MDP.Name = "Submitted";
  MDP.UIName = "Submitted";
  MDP.GUID = "83733B83-1AC8-417A-A0B7-13AD87B0AFE4";
  MDP.DataType = 11;
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  //Recipient Description
  MDP = new DOMDProp();
  // Text of up to 200 characters, like the company description in slot 165. Neither has a column.
  MDO.SetProp(12, MDP);
  MDP.Index = 12;
  MDP.ObjTag = "RECIPIDESCRI";
  MDP.Name = "RecipientDescription";
  MDP.UIName = "Recipient";
  MDP.GUID = "676212E1-C23E-4119-A0D5-34D23B624723";
  MDP.DataType = 5;
  MDP.MaxLength = 200;
  MDP.vScale = 0;

  //Result Description
  MDP = new DOMDProp();
  // Text of up to 100 characters shown with the caption Result. It is kept next to the numeric
  // Result in slot 6, and nothing here ties the two together.
  MDO.SetProp(13, MDP);
  MDP.Index = 13;
  MDP.ObjTag = "RESULTDESCRI";
  MDP.Name = "ResultDescription";
  MDP.UIName = "Result";
  MDP.GUID = "3D8C9E06-14C8-401B-BF01-D8FFCD334875";
  MDP.DataType = 5;
  MDP.MaxLength = 100;
  MDP.vScale = 0;

  //Colour
  MDP = new DOMDProp();
  // Only property with a Domain. Its numeric values use the same DataType 1 and MaxLength 9 as
  // Result.
  MDO.SetProp(14, MDP);
  MDP.Index = 14;
  MDP.ObjTag = "COLOR";
  MDP.Name = "Color";
  MDP.UIName = "Color";
  MDP.GUID = "AE721785-5387-4830-8963-3E74DBC1496C";
  // The domain is a flat list of label and value pairs, label first. It holds 11 pairs covering
  // the values 0 to 10 once each, in listed order: Light green 5, Red 0, Orange 1 and so on up to
  // Brown 10. The listing is not sorted by value, so any code that reads the list must go by the
  // value, not by position.
  MDP.Domain = "\"Light green\",\"5\",\"Red\",\"0\",\"Orange\",\"1\",\"Green\",\"2\",\"Yellow\",\"3\",\"Pink\",\"4\",\"Blue\",\"6\",\"Light blue\",\"7\",\"White\",\"8\",\"Black\",\"9\",\"Brown\",\"10\"";
  MDP.DataType = 1;
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  // OtherProps
  MDP = new DOMDProp();
  // Typed by the Resultcriteria document. It is the only property marked Private, and like the
  // template and edition objects it is not marked Visible.
  MDO.SetOtherProp(3, MDP);
  MDP.Index = 3;
  MDP.ObjTag = "MATCRESUCRIT";
  MDP.Name = "MatchedResultCriteria";
  MDP.UIName = "Matched Result Criteria";
  MDP.GUID = "1A612CB0-CBBA-4867-8304-1AE903891A40";
  MDP.DataType = 13;
  MDP.DataTypeName = "Resultcriteria";
  MDP.MaxLength = 10;
  MDP.vScale = 0;
  MDP.Private = true;

  // OtherProps - SurveyDecisionLink
  MDP = new DOMDProp();
  // Has the same Name and ChildrenName as collection 2. Unlike Answers it is not Transient, and
  // neither is its collection.
  MDO.SetOtherProp(4, MDP);
  MDP.Index = 4;
  MDP.ObjTag = "SURVDECILINK";
  MDP.Name = "SurveyDecisionLinks";
  MDP.UIName = "Survey Decision Links";
  MDP.GUID = "F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB";
  MDP.Visible = true;
  MDP.DataType = 13;
  MDP.DataTypeName = "IDCollection";
  MDP.ChildrenName = "SurveyDecisionLink";
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  // OtherProps - Decisions
  MDP = new DOMDProp();
  // Has the same Name and ChildrenName as collection 3, the one collection that declares no key
  // columns.
  MDO.SetOtherProp(5, MDP);
  MDP.Index = 5;
  MDP.ObjTag = "DECISIONS";
  MDP.Name = "Decisions";
  MDP.UIName = "Decisions";
  MDP.GUID = "70E9F2D6-7C2A-4381-8E5B-338B50BC2DC1";
  MDP.Visible = true;
  MDP.DataType = 13;
  MDP.DataTypeName = "IDCollection";
  MDP.ChildrenName = "Decision";
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  //recip
  MDP = new DOMDProp();
  // Object property typed by the Recipient document. It sits beside the RecipientID key in slot 9,
  // and the two share the Name Recipient with the linked descriptor.
  MDO.SetOtherProp(6, MDP);
  MDP.Index = 6;
  MDP.ObjTag = "RECIPIENT";
  MDP.Name = "Recipient";
  MDP.UIName = "Recipient";
  MDP.GUID = "337E3B71-5B22-4128-9C63-C6B4AC07684F";
  MDP.DataType = 13;
  MDP.DataTypeName = "Recipient";
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  // OtherProps Edition
  MDP = new DOMDProp();
  // Seventh and last other property, matching SetNumOtherProp(7). It is typed by SurveyEdition,
  // beside the SurveyEditionID key in slot 8.
  MDO.SetOtherProp(7, MDP);
  MDP.Index = 7;
  MDP.ObjTag = "EDITION";
  MDP.Name = "Edition";
  MDP.UIName = "Edition";
  MDP.GUID = "515685AE-C498-465B-BB97-D279EB0678C2";
  MDP.DataType = 13;
  MDP.DataTypeName = "SurveyEdition";
  MDP.MaxLength = 10;
  MDP.vScale = 0;

  //Value1
  MDP = new DOMDProp();
  // Start of 150 identical text properties. Each has DataType 5, MaxLength 1000, no column and the
  // group Runtime Properties. The number in each tag is the slot minus 14, so slot 15 holds VALUE1
  // and slot 164 holds VALUE150. Only the slot, Index, tags, caption and GUID change from one
  // block to the next. An added block must keep this offset and use a GUID of its own.
  MDO.SetProp(15, MDP);
  MDP.Index = 15;
  MDP.ObjTag = "VALUE1";
  MDP.Name = "VALUE1";
  MDP.UIName = "VALUE1";
  MDP.GUID = "DC3E4BE4-9E86-4354-9E63-2C7816F19FCE";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value2
  MDP = new DOMDProp();
  // Slot 16 gives VALUE2 (16 minus 14), and every following block keeps this offset.
  MDO.SetProp(16, MDP);
  MDP.Index = 16;
  MDP.ObjTag = "VALUE2";
  MDP.Name = "VALUE2";
  MDP.UIName = "VALUE2";
  MDP.GUID = "8192A1EC-5F03-405A-B76F-3BB7A9342A02";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value3
  MDP = new DOMDProp();
  MDO.SetProp(17, MDP);
  MDP.Index = 17;
  MDP.ObjTag = "VALUE3";
  MDP.Name = "VALUE3";
  MDP.UIName = "VALUE3";
  MDP.GUID = "3DE7ACC1-8D3D-438B-B399-A140F9EA5966";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value4
  MDP = new DOMDProp();
  MDO.SetProp(18, MDP);
  MDP.Index = 18;
  MDP.ObjTag = "VALUE4";
  MDP.Name = "VALUE4";
  MDP.UIName = "VALUE4";
  MDP.GUID = "12A7C312-2CA3-477B-8EA1-E053E98F9523";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value5
  MDP = new DOMDProp();
  MDO.SetProp(19, MDP);
  MDP.Index = 19;
  MDP.ObjTag = "VALUE5";
  MDP.Name = "VALUE5";
  MDP.UIName = "VALUE5";
  MDP.GUID = "78FA8881-88A1-41CE-B6FC-DBC9384EA8DD";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value6
  MDP = new DOMDProp();
  MDO.SetProp(20, MDP);
  MDP.Index = 20;
  MDP.ObjTag = "VALUE6";
  MDP.Name = "VALUE6";
  MDP.UIName = "VALUE6";
  MDP.GUID = "91C5C0E9-E674-4C08-A00A-FBE63C60B157";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value7
  MDP = new DOMDProp();
  MDO.SetProp(21, MDP);
  MDP.Index = 21;
  MDP.ObjTag = "VALUE7";
  MDP.Name = "VALUE7";
  MDP.UIName = "VALUE7";
  MDP.GUID = "EFF20D32-4787-49D3-8662-65A80DDB04D1";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Value8
  MDP = new DOMDProp();
  MDO.SetProp(22, MDP);
  MDP.Index = 22;
  MDP.ObjTag = "VALUE8";
  MDP.Name = "VALUE8";
  MDP.UIName = "VALUE8";
  MDP.GUID = "03033AE7-F409-4FEF-88CD-DB7E4C56BC4D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  // Slot 23 gives VALUE9. From here the blocks carry no heading comment, and only the number in
  // each tag moves on.
  MDP = new DOMDProp();
  MDO.SetProp(23, MDP);
  MDP.Index = 23;
  MDP.ObjTag = "VALUE9";
  MDP.Name = "VALUE9";
  MDP.UIName = "VALUE9";
  MDP.GUID = "F29BA008-828C-43AA-A0FB-A7595919FE05";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(24, MDP);
  MDP.Index = 24;
  MDP.ObjTag = "VALUE10";
  MDP.Name = "VALUE10";
  MDP.UIName = "VALUE10";
  MDP.GUID = "688F6655-4963-4A63-AF8B-C4FD343C6D47";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(25, MDP);
  MDP.Index = 25;
  MDP.ObjTag = "VALUE11";
  MDP.Name = "VALUE11";
  MDP.UIName = "VALUE11";
  MDP.GUID = "76F10442-70F9-4346-9A13-C209D7B3A465";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(26, MDP);
  MDP.Index = 26;
  MDP.ObjTag = "VALUE12";
  MDP.Name = "VALUE12";
  MDP.UIName = "VALUE12";
  MDP.GUID = "7D28C123-356F-4685-B140-DB35A9C440F3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(27, MDP);
  MDP.Index = 27;
  MDP.ObjTag = "VALUE13";
  MDP.Name = "VALUE13";
  MDP.UIName = "VALUE13";
  MDP.GUID = "46822A07-FC64-437C-9B26-DAEA2D3AD646";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(28, MDP);
  MDP.Index = 28;
  MDP.ObjTag = "VALUE14";
  MDP.Name = "VALUE14";
  MDP.UIName = "VALUE14";
  MDP.GUID = "C25BA502-CAAD-4497-A94A-27F789C39C03";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(29, MDP);
  MDP.Index = 29;
  MDP.ObjTag = "VALUE15";
  MDP.Name = "VALUE15";
  MDP.UIName = "VALUE15";
  MDP.GUID = "961D5033-E304-41E3-8F71-73E270F5EB51";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(30, MDP);
  MDP.Index = 30;
  MDP.ObjTag = "VALUE16";
  MDP.Name = "VALUE16";
  MDP.UIName = "VALUE16";
  MDP.GUID = "5F42DA82-4D4F-4E7A-8CE5-4819521BC8A3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(31, MDP);
  MDP.Index = 31;
  MDP.ObjTag = "VALUE17";
  MDP.Name = "VALUE17";
  MDP.UIName = "VALUE17";
  MDP.GUID = "288D3308-0BCB-4D47-A2A2-8D3FF24C60F8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(32, MDP);
  MDP.Index = 32;
  MDP.ObjTag = "VALUE18";
  MDP.Name = "VALUE18";
  MDP.UIName = "VALUE18";
  MDP.GUID = "8708C025-51AE-42D3-A779-0430503F894D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(33, MDP);
  MDP.Index = 33;
  MDP.ObjTag = "VALUE19";
  MDP.Name = "VALUE19";
  MDP.UIName = "VALUE19";
  MDP.GUID = "DA8A9C92-1EAB-4A90-A259-C84D0A44B2F9";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(34, MDP);
  MDP.Index = 34;
  // Slot 34 gives VALUE20. From here on each caption writes a space before the number, while
  // ObjTag and Name keep the compact form.
  MDP.ObjTag = "VALUE20";
  MDP.Name = "VALUE20";
  MDP.UIName = "VALUE 20";
  MDP.GUID = "4D296C87-CAB3-4A23-BDC6-C0F9C41F58D4";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(35, MDP);
  MDP.Index = 35;
  MDP.ObjTag = "VALUE21";
  MDP.Name = "VALUE21";
  MDP.UIName = "VALUE 21";
  MDP.GUID = "5175472F-9A00-44E3-B250-47033AF78365";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(36, MDP);
  MDP.Index = 36;
  MDP.ObjTag = "VALUE22";
  MDP.Name = "VALUE22";
  MDP.UIName = "VALUE 22";
  MDP.GUID = "DF140E54-60B4-4AA1-A282-E176C77B2F75";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(37, MDP);
  MDP.Index = 37;
  MDP.ObjTag = "VALUE23";
  MDP.Name = "VALUE23";
  MDP.UIName = "VALUE 23";
  MDP.GUID = "6F1D1D12-F7A3-4EDC-A48F-C398E5A03FF8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(38, MDP);
  MDP.Index = 38;
  MDP.ObjTag = "VALUE24";
  MDP.Name = "VALUE24";
  MDP.UIName = "VALUE 24";
  MDP.GUID = "318E9C2C-9568-4948-B20B-7E3E8A1260D5";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(39, MDP);
  MDP.Index = 39;
  MDP.ObjTag = "VALUE25";
  MDP.Name = "VALUE25";
  MDP.UIName = "VALUE 25";
  MDP.GUID = "70998047-07D1-444C-9E8F-C32E3FA6263E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(40, MDP);
  MDP.Index = 40;
  MDP.ObjTag = "VALUE26";
  MDP.Name = "VALUE26";
  MDP.UIName = "VALUE 26";
  MDP.GUID = "AC36B955-8F0F-4B28-8C24-1732300F645B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(41, MDP);
  MDP.Index = 41;
  MDP.ObjTag = "VALUE27";
  MDP.Name = "VALUE27";
  MDP.UIName = "VALUE 27";
  MDP.GUID = "BB0014CA-CB45-4790-A910-8037D3DA43A4";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(42, MDP);
  MDP.Index = 42;
  MDP.ObjTag = "VALUE28";
  MDP.Name = "VALUE28";
  MDP.UIName = "VALUE 28";
  MDP.GUID = "5DAEBB6C-9CEC-4773-A05E-36FC923E6A54";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(43, MDP);
  MDP.Index = 43;
  MDP.ObjTag = "VALUE29";
  MDP.Name = "VALUE29";
  MDP.UIName = "VALUE 29";
  MDP.GUID = "22C1D0EE-F98B-4A95-B0BA-829B891DEE59";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(44, MDP);
  MDP.Index = 44;
  MDP.ObjTag = "VALUE30";
  MDP.Name = "VALUE30";
  MDP.UIName = "VALUE 30";
  MDP.GUID = "BC6AFD97-101A-41F2-AD6A-C90125356178";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(45, MDP);
  MDP.Index = 45;
  MDP.ObjTag = "VALUE31";
  MDP.Name = "VALUE31";
  MDP.UIName = "VALUE 31";
  MDP.GUID = "6A9CF8B4-53B6-4CA7-85D0-D60B663A5FFA";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(46, MDP);
  MDP.Index = 46;
  MDP.ObjTag = "VALUE32";
  MDP.Name = "VALUE32";
  MDP.UIName = "VALUE 32";
  MDP.GUID = "B2EE6C33-3B7F-4910-A769-092BB7593617";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(47, MDP);
  MDP.Index = 47;
  MDP.ObjTag = "VALUE33";
  MDP.Name = "VALUE33";
  MDP.UIName = "VALUE 33";
  MDP.GUID = "C2FA803C-3117-41B4-90C4-FE87A02CFAD2";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(48, MDP);
  MDP.Index = 48;
  MDP.ObjTag = "VALUE34";
  MDP.Name = "VALUE34";
  MDP.UIName = "VALUE 34";
  MDP.GUID = "17A51664-A984-4A4A-B30D-3586396F6FCB";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(49, MDP);
  MDP.Index = 49;
  MDP.ObjTag = "VALUE35";
  MDP.Name = "VALUE35";
  MDP.UIName = "VALUE 35";
  MDP.GUID = "A862E4C8-D9BB-4188-A60E-936344DB9FD1";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(50, MDP);
  MDP.Index = 50;
  MDP.ObjTag = "VALUE36";
  MDP.Name = "VALUE36";
  MDP.UIName = "VALUE 36";
  MDP.GUID = "ECC2EFE3-F0D8-4369-8770-4447FD25A298";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(51, MDP);
  MDP.Index = 51;
  MDP.ObjTag = "VALUE37";
  MDP.Name = "VALUE37";
  MDP.UIName = "VALUE 37";
  MDP.GUID = "DCFEC662-1BF2-41EB-B7DE-734007AD8075";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(52, MDP);
  MDP.Index = 52;
  MDP.ObjTag = "VALUE38";
  MDP.Name = "VALUE38";
  MDP.UIName = "VALUE 38";
  MDP.GUID = "E346FE4E-ABC1-41B3-A3E0-2B35CE7E92DF";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(53, MDP);
  MDP.Index = 53;
  MDP.ObjTag = "VALUE39";
  MDP.Name = "VALUE39";
  MDP.UIName = "VALUE 39";
  MDP.GUID = "1F15E09C-5F8F-46FA-8073-5EAED42E2A50";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(54, MDP);
  MDP.Index = 54;
  MDP.ObjTag = "VALUE40";
  MDP.Name = "VALUE40";
  MDP.UIName = "VALUE 40";
  MDP.GUID = "63E01C30-A1A8-44C7-9FFD-E580E33642C5";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(55, MDP);
  MDP.Index = 55;
  MDP.ObjTag = "VALUE41";
  MDP.Name = "VALUE41";
  MDP.UIName = "VALUE 41";
  MDP.GUID = "D463CA0B-A7F0-49E8-A166-2142F8D2BAE3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(56, MDP);
  MDP.Index = 56;
  MDP.ObjTag = "VALUE42";
  MDP.Name = "VALUE42";
  MDP.UIName = "VALUE 42";
  MDP.GUID = "859E7718-BC12-4B45-BAE8-245E1A121E1F";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(57, MDP);
  MDP.Index = 57;
  MDP.ObjTag = "VALUE43";
  MDP.Name = "VALUE43";
  MDP.UIName = "VALUE 43";
  MDP.GUID = "8EF4EBEC-FC28-4401-A2F3-2DA7619D2D0D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(58, MDP);
  MDP.Index = 58;
  MDP.ObjTag = "VALUE44";
  MDP.Name = "VALUE44";
  MDP.UIName = "VALUE 44";
  MDP.GUID = "011685D0-8F17-4D5B-9E31-038A9F74F225";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(59, MDP);
  MDP.Index = 59;
  MDP.ObjTag = "VALUE45";
  MDP.Name = "VALUE45";
  MDP.UIName = "VALUE 45";
  MDP.GUID = "A07F2CBA-97B7-4D15-9E89-A86EA7EDE82F";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(60, MDP);
  MDP.Index = 60;
  MDP.ObjTag = "VALUE46";
  MDP.Name = "VALUE46";
  MDP.UIName = "VALUE 46";
  MDP.GUID = "8889599D-CA47-4291-B348-055736BC8322";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(61, MDP);
  MDP.Index = 61;
  MDP.ObjTag = "VALUE47";
  MDP.Name = "VALUE47";
  MDP.UIName = "VALUE 47";
  MDP.GUID = "7B22E9CE-E66C-4B2F-8DB0-EEB4664DFE02";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(62, MDP);
  MDP.Index = 62;
  MDP.ObjTag = "VALUE48";
  MDP.Name = "VALUE48";
  MDP.UIName = "VALUE 48";
  MDP.GUID = "C14A3ED2-C435-49C3-980D-08A0AF5B8FFC";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(63, MDP);
  MDP.Index = 63;
  MDP.ObjTag = "VALUE49";
  MDP.Name = "VALUE49";
  MDP.UIName = "VALUE 49";
  MDP.GUID = "B9B56C08-5CAB-463E-93D1-F35F5A4613D9";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(64, MDP);
  MDP.Index = 64;
  MDP.ObjTag = "VALUE50";
  MDP.Name = "VALUE50";
  MDP.UIName = "VALUE 50";
  MDP.GUID = "72CF6071-45B1-48A3-B630-D7883A1EB6DE";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  // Slot 65 gives VALUE51. It still uses the same type, length and group as the first block.
  MDO.SetProp(65, MDP);
  MDP.Index = 65;
  MDP.ObjTag = "VALUE51";
  MDP.Name = "VALUE51";
  MDP.UIName = "VALUE 51";
  MDP.GUID = "D104BB19-18A7-44FC-808A-0E9032CD0A2B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(66, MDP);
  MDP.Index = 66;
  MDP.ObjTag = "VALUE52";
  MDP.Name = "VALUE52";
  MDP.UIName = "VALUE 52";
  MDP.GUID = "77C8801B-7FF3-46D2-B512-890F57AD980C";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(67, MDP);
  MDP.Index = 67;
  MDP.ObjTag = "VALUE53";
  MDP.Name = "VALUE53";
  MDP.UIName = "VALUE 53";
  MDP.GUID = "369215C9-A3EA-40D5-939D-DBD4F20B5F13";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(68, MDP);
  MDP.Index = 68;
  MDP.ObjTag = "VALUE54";
  MDP.Name = "VALUE54";
  MDP.UIName = "VALUE 54";
  MDP.GUID = "6E4F20C9-8900-4B83-A2F9-C16F382B94CC";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(69, MDP);
  MDP.Index = 69;
  MDP.ObjTag = "VALUE55";
  MDP.Name = "VALUE55";
  MDP.UIName = "VALUE 55";
  MDP.GUID = "A7CAED19-52DD-4C1F-86E3-8902003D4B7B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(70, MDP);
  MDP.Index = 70;
  MDP.ObjTag = "VALUE56";
  MDP.Name = "VALUE56";
  MDP.UIName = "VALUE 56";
  MDP.GUID = "9C21CD73-C2EB-4D35-A492-CDB299745A4A";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(71, MDP);
  MDP.Index = 71;
  MDP.ObjTag = "VALUE57";
  MDP.Name = "VALUE57";
  MDP.UIName = "VALUE 57";
  MDP.GUID = "F50E9C89-EF96-400A-8E96-8DA5AC9572A4";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(72, MDP);
  MDP.Index = 72;
  MDP.ObjTag = "VALUE58";
  MDP.Name = "VALUE58";
  MDP.UIName = "VALUE 58";
  MDP.GUID = "31B9F33A-7254-4820-9876-CEEFEBA7BA5E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(73, MDP);
  MDP.Index = 73;
  MDP.ObjTag = "VALUE59";
  MDP.Name = "VALUE59";
  MDP.UIName = "VALUE 59";
  MDP.GUID = "665DAF61-497F-40A4-ABD1-B2303265ED58";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(74, MDP);
  MDP.Index = 74;
  MDP.ObjTag = "VALUE60";
  MDP.Name = "VALUE60";
  MDP.UIName = "VALUE 60";
  MDP.GUID = "45D01069-122C-4FB3-AA65-D053A274E7C7";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(75, MDP);
  MDP.Index = 75;
  MDP.ObjTag = "VALUE61";
  MDP.Name = "VALUE61";
  MDP.UIName = "VALUE 61";
  MDP.GUID = "4D23B626-408C-4DAC-87BE-B405DDB5287E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(76, MDP);
  MDP.Index = 76;
  MDP.ObjTag = "VALUE62";
  MDP.Name = "VALUE62";
  MDP.UIName = "VALUE 62";
  MDP.GUID = "C4808452-0483-4A61-8ACC-142EE3C7B96E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(77, MDP);
  MDP.Index = 77;
  MDP.ObjTag = "VALUE63";
  MDP.Name = "VALUE63";
  MDP.UIName = "VALUE 63";
  MDP.GUID = "CDED6AAE-319E-45C7-A91C-D12242ED6023";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(78, MDP);
  MDP.Index = 78;
  MDP.ObjTag = "VALUE64";
  MDP.Name = "VALUE64";
  MDP.UIName = "VALUE 64";
  MDP.GUID = "CA9669F6-C787-41FA-9C8C-91CBDB75B81F";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(79, MDP);
  MDP.Index = 79;
  MDP.ObjTag = "VALUE65";
  MDP.Name = "VALUE65";
  MDP.UIName = "VALUE 65";
  MDP.GUID = "2F8497AD-B154-4EEB-ABD0-1AEE8E7F54A6";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(80, MDP);
  MDP.Index = 80;
  MDP.ObjTag = "VALUE66";
  MDP.Name = "VALUE66";
  MDP.UIName = "VALUE 66";
  MDP.GUID = "5185E112-793E-4CB0-B304-4E749333B03E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(81, MDP);
  MDP.Index = 81;
  MDP.ObjTag = "VALUE67";
  MDP.Name = "VALUE67";
  MDP.UIName = "VALUE 67";
  MDP.GUID = "DD9D01E4-69DA-4CEC-AB49-5F4DB4AE608C";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(82, MDP);
  MDP.Index = 82;
  MDP.ObjTag = "VALUE68";
  MDP.Name = "VALUE68";
  MDP.UIName = "VALUE 68";
  MDP.GUID = "4846B048-A0D2-429D-A725-01F7A3DF9FB0";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(83, MDP);
  MDP.Index = 83;
  MDP.ObjTag = "VALUE69";
  MDP.Name = "VALUE69";
  MDP.UIName = "VALUE 69";
  MDP.GUID = "AE175BBD-8CEA-4F61-B51F-8C0B72498E81";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(84, MDP);
  MDP.Index = 84;
  MDP.ObjTag = "VALUE70";
  MDP.Name = "VALUE70";
  MDP.UIName = "VALUE 70";
  MDP.GUID = "817E98E7-6D64-4D04-BD76-A19B528B35F3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(85, MDP);
  MDP.Index = 85;
  MDP.ObjTag = "VALUE71";
  MDP.Name = "VALUE71";
  MDP.UIName = "VALUE 71";
  MDP.GUID = "8126A7F6-433A-4B66-9755-E7DCC29264F1";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(86, MDP);
  MDP.Index = 86;
  MDP.ObjTag = "VALUE72";
  MDP.Name = "VALUE72";
  MDP.UIName = "VALUE 72";
  MDP.GUID = "6E879FD5-E5AD-4BA6-A56E-C7CE86272AF8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(87, MDP);
  MDP.Index = 87;
  MDP.ObjTag = "VALUE73";
  MDP.Name = "VALUE73";
  MDP.UIName = "VALUE 73";
  MDP.GUID = "FE05F47C-F1C2-42A0-A800-F533A9153732";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(88, MDP);
  MDP.Index = 88;
  MDP.ObjTag = "VALUE74";
  MDP.Name = "VALUE74";
  MDP.UIName = "VALUE 74";
  MDP.GUID = "93B4AB9A-866A-4E4D-AE7A-0637841DE64D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(89, MDP);
  MDP.Index = 89;
  MDP.ObjTag = "VALUE75";
  MDP.Name = "VALUE75";
  MDP.UIName = "VALUE 75";
  MDP.GUID = "460B023B-40E9-49E0-B367-7F120A85B622";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(90, MDP);
  MDP.Index = 90;
  MDP.ObjTag = "VALUE76";
  MDP.Name = "VALUE76";
  MDP.UIName = "VALUE 76";
  MDP.GUID = "3AD66A11-91A8-4E73-922D-B7E60D736AC8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(91, MDP);
  MDP.Index = 91;
  MDP.ObjTag = "VALUE77";
  MDP.Name = "VALUE77";
  MDP.UIName = "VALUE 77";
  MDP.GUID = "2F0FE849-ECD0-45AF-80DB-BFAA21B12688";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(92, MDP);
  MDP.Index = 92;
  MDP.ObjTag = "VALUE78";
  MDP.Name = "VALUE78";
  MDP.UIName = "VALUE 78";
  MDP.GUID = "D527DA04-34D1-4BF3-9449-EA1D8EB5A81E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(93, MDP);
  MDP.Index = 93;
  MDP.ObjTag = "VALUE79";
  MDP.Name = "VALUE79";
  MDP.UIName = "VALUE 79";
  MDP.GUID = "63C6F5D2-596A-4D00-A345-0BCD5D6D8D94";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(94, MDP);
  MDP.Index = 94;
  MDP.ObjTag = "VALUE80";
  MDP.Name = "VALUE80";
  MDP.UIName = "VALUE 80";
  MDP.GUID = "65B0BD23-57FB-49C6-906E-D66DEAE630B3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(95, MDP);
  MDP.Index = 95;
  MDP.ObjTag = "VALUE81";
  MDP.Name = "VALUE81";
  MDP.UIName = "VALUE 81";
  MDP.GUID = "61FBDE3C-5F11-4B9D-83A1-6DC45AE57B00";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(96, MDP);
  MDP.Index = 96;
  MDP.ObjTag = "VALUE82";
  MDP.Name = "VALUE82";
  MDP.UIName = "VALUE 82";
  MDP.GUID = "A4FD6D8F-558C-470D-90BC-BE4C105984C8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(97, MDP);
  MDP.Index = 97;
  MDP.ObjTag = "VALUE83";
  MDP.Name = "VALUE83";
  MDP.UIName = "VALUE 83";
  MDP.GUID = "E808CF0E-C019-4B1F-8683-7FF606065910";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(98, MDP);
  MDP.Index = 98;
  MDP.ObjTag = "VALUE84";
  MDP.Name = "VALUE84";
  MDP.UIName = "VALUE 84";
  MDP.GUID = "15A1A618-5D53-4EA7-8FC9-970AF22A9265";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(99, MDP);
  MDP.Index = 99;
  MDP.ObjTag = "VALUE85";
  MDP.Name = "VALUE85";
  MDP.UIName = "VALUE 85";
  MDP.GUID = "2E7EE47B-242E-467F-B154-296934A25CC8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(100, MDP);
  MDP.Index = 100;
  MDP.ObjTag = "VALUE86";
  MDP.Name = "VALUE86";
  MDP.UIName = "VALUE 86";
  MDP.GUID = "A2C694E1-C0B4-4CFB-B5F4-14062DA72054";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(101, MDP);
  MDP.Index = 101;
  MDP.ObjTag = "VALUE87";
  MDP.Name = "VALUE87";
  MDP.UIName = "VALUE 87";
  MDP.GUID = "A513B7F0-8CB9-4077-A788-B6612E7EEC85";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(102, MDP);
  MDP.Index = 102;
  MDP.ObjTag = "VALUE88";
  MDP.Name = "VALUE88";
  MDP.UIName = "VALUE 88";
  MDP.GUID = "5165EC18-BB8B-4EE5-8DB7-A3103DC0E861";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(103, MDP);
  MDP.Index = 103;
  MDP.ObjTag = "VALUE89";
  MDP.Name = "VALUE89";
  MDP.UIName = "VALUE 89";
  MDP.GUID = "BAC6B477-8263-4DB1-B912-03ABD27A2165";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(104, MDP);
  MDP.Index = 104;
  MDP.ObjTag = "VALUE90";
  MDP.Name = "VALUE90";
  MDP.UIName = "VALUE 90";
  MDP.GUID = "1C0C6FFD-4616-4428-94A0-52C9B070029F";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(105, MDP);
  MDP.Index = 105;
  MDP.ObjTag = "VALUE91";
  MDP.Name = "VALUE91";
  MDP.UIName = "VALUE 91";
  MDP.GUID = "91890E94-A5D8-4AE9-8BF9-C73440E999B8";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(106, MDP);
  MDP.Index = 106;
  MDP.ObjTag = "VALUE92";
  MDP.Name = "VALUE92";
  MDP.UIName = "VALUE 92";
  MDP.GUID = "DA71924D-A0BA-4C68-A8CE-9C85F84DD64B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(107, MDP);
  MDP.Index = 107;
  MDP.ObjTag = "VALUE93";
  MDP.Name = "VALUE93";
  MDP.UIName = "VALUE 93";
  MDP.GUID = "F47DCDE9-C3F1-4803-A94B-16B7C720335D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(108, MDP);
  MDP.Index = 108;
  MDP.ObjTag = "VALUE94";
  MDP.Name = "VALUE94";
  MDP.UIName = "VALUE 94";
  MDP.GUID = "5850A649-F635-4E8D-86E9-21CE6CF5845F";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(109, MDP);
  MDP.Index = 109;
  MDP.ObjTag = "VALUE95";
  MDP.Name = "VALUE95";
  MDP.UIName = "VALUE 95";
  MDP.GUID = "325A102A-F4FF-4025-9D6B-915ADAE39C51";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(110, MDP);
  MDP.Index = 110;
  MDP.ObjTag = "VALUE96";
  MDP.Name = "VALUE96";
  MDP.UIName = "VALUE 96";
  MDP.GUID = "065B75DE-759C-4F1D-876D-0C387B77C8C4";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(111, MDP);
  MDP.Index = 111;
  MDP.ObjTag = "VALUE97";
  MDP.Name = "VALUE97";
  MDP.UIName = "VALUE 97";
  MDP.GUID = "3042D9AE-7AA6-4392-93F7-5D9A13450216";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(112, MDP);
  MDP.Index = 112;
  MDP.ObjTag = "VALUE98";
  MDP.Name = "VALUE98";
  MDP.UIName = "VALUE 98";
  MDP.GUID = "975F0C4F-859B-4F97-AB14-48C673753ACF";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(113, MDP);
  MDP.Index = 113;
  MDP.ObjTag = "VALUE99";
  MDP.Name = "VALUE99";
  MDP.UIName = "VALUE 99";
  MDP.GUID = "B473132F-4F00-462C-9CA8-8AB8D2B95D95";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(114, MDP);
  MDP.Index = 114;
  // Slot 114 gives VALUE100. From here the numbers in the tags have three digits.
  MDP.ObjTag = "VALUE100";
  MDP.Name = "VALUE100";
  MDP.UIName = "VALUE 100";
  MDP.GUID = "1CDBB5CA-42FD-4772-8BF7-9234C05AC1D5";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(115, MDP);
  MDP.Index = 115;
  MDP.ObjTag = "VALUE101";
  MDP.Name = "VALUE101";
  MDP.UIName = "VALUE 101";
  MDP.GUID = "EB28620C-B5E2-4939-B2A0-976199F95B83";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(116, MDP);
  MDP.Index = 116;
  MDP.ObjTag = "VALUE102";
  MDP.Name = "VALUE102";
  MDP.UIName = "VALUE 102";
  MDP.GUID = "47451DD5-2AD2-4002-8404-01262E35DED2";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(117, MDP);
  MDP.Index = 117;
  MDP.ObjTag = "VALUE103";
  MDP.Name = "VALUE103";
  MDP.UIName = "VALUE 103";
  MDP.GUID = "E9FC501B-9D22-4EA6-A6B9-4D8519F6E34E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(118, MDP);
  MDP.Index = 118;
  MDP.ObjTag = "VALUE104";
  MDP.Name = "VALUE104";
  MDP.UIName = "VALUE 104";
  MDP.GUID = "03E92BC7-0CD4-442A-984F-2FC2DB24963A";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(119, MDP);
  MDP.Index = 119;
  MDP.ObjTag = "VALUE105";
  MDP.Name = "VALUE105";
  MDP.UIName = "VALUE 105";
  MDP.GUID = "CBC2702D-F6AC-4CF1-A274-13CA9C3F75E6";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(120, MDP);
  MDP.Index = 120;
  MDP.ObjTag = "VALUE106";
  MDP.Name = "VALUE106";
  MDP.UIName = "VALUE 106";
  MDP.GUID = "540D65CC-1909-476F-BAB3-D0BB8E3F89E9";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(121, MDP);
  MDP.Index = 121;
  MDP.ObjTag = "VALUE107";
  MDP.Name = "VALUE107";
  MDP.UIName = "VALUE 107";
  MDP.GUID = "4A7AE083-C1CB-49AB-8941-DC0BE5FBCF87";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(122, MDP);
  MDP.Index = 122;
  MDP.ObjTag = "VALUE108";
  MDP.Name = "VALUE108";
  MDP.UIName = "VALUE 108";
  MDP.GUID = "D239D497-9BEB-4B65-A376-4E77B44B494B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(123, MDP);
  MDP.Index = 123;
  MDP.ObjTag = "VALUE109";
  MDP.Name = "VALUE109";
  MDP.UIName = "VALUE 109";
  MDP.GUID = "2800732E-033A-423B-9A74-474B5244C71D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(124, MDP);
  MDP.Index = 124;
  MDP.ObjTag = "VALUE110";
  MDP.Name = "VALUE110";
  MDP.UIName = "VALUE 110";
  MDP.GUID = "C8F46BA8-1A7D-4DDF-87A9-831DF9E783C7";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(125, MDP);
  MDP.Index = 125;
  MDP.ObjTag = "VALUE111";
  MDP.Name = "VALUE111";
  MDP.UIName = "VALUE 111";
  MDP.GUID = "B8AEE8EC-A444-4DAC-A348-D63685C38696";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(126, MDP);
  MDP.Index = 126;
  MDP.ObjTag = "VALUE112";
  MDP.Name = "VALUE112";
  MDP.UIName = "VALUE 112";
  MDP.GUID = "6B697E1D-70FD-49E0-B0F3-758BEB172500";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(127, MDP);
  MDP.Index = 127;
  MDP.ObjTag = "VALUE113";
  MDP.Name = "VALUE113";
  MDP.UIName = "VALUE 113";
  MDP.GUID = "B9A8D783-2AD2-425D-A9FC-069F879906F1";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(128, MDP);
  MDP.Index = 128;
  MDP.ObjTag = "VALUE114";
  MDP.Name = "VALUE114";
  MDP.UIName = "VALUE 114";
  MDP.GUID = "B5DA16CD-D5AD-41AA-9369-1653A16E7017";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(129, MDP);
  MDP.Index = 129;
  MDP.ObjTag = "VALUE115";
  MDP.Name = "VALUE115";
  MDP.UIName = "VALUE 115";
  MDP.GUID = "22C5F463-2AA3-4CD3-A197-DDD9B253B19E";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(130, MDP);
  MDP.Index = 130;
  MDP.ObjTag = "VALUE116";
  MDP.Name = "VALUE116";
  MDP.UIName = "VALUE 116";
  MDP.GUID = "B34B449D-0A60-434F-999D-238D963BF9AA";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(131, MDP);
  MDP.Index = 131;
  MDP.ObjTag = "VALUE117";
  MDP.Name = "VALUE117";
  MDP.UIName = "VALUE 117";
  MDP.GUID = "24DBCDB4-1DBC-49B7-AF3D-44E35993288D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(132, MDP);
  MDP.Index = 132;
  MDP.ObjTag = "VALUE118";
  MDP.Name = "VALUE118";
  MDP.UIName = "VALUE 118";
  MDP.GUID = "84EE916B-A19E-4F4A-AA9C-6562D2789D9B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(133, MDP);
  MDP.Index = 133;
  MDP.ObjTag = "VALUE119";
  MDP.Name = "VALUE119";
  MDP.UIName = "VALUE 119";
  MDP.GUID = "CD1C139B-242C-442D-BF7E-C78E538AD498";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(134, MDP);
  MDP.Index = 134;
  MDP.ObjTag = "VALUE120";
  MDP.Name = "VALUE120";
  MDP.UIName = "VALUE 120";
  MDP.GUID = "EEC54109-1623-4D42-BDD2-9497D4C77D92";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(135, MDP);
  MDP.Index = 135;
  MDP.ObjTag = "VALUE121";
  MDP.Name = "VALUE121";
  MDP.UIName = "VALUE 121";
  MDP.GUID = "3314BA49-EB0A-4D48-BFD3-7EF089786816";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(136, MDP);
  MDP.Index = 136;
  MDP.ObjTag = "VALUE122";
  MDP.Name = "VALUE122";
  MDP.UIName = "VALUE 122";
  MDP.GUID = "5718A742-9405-4E32-9239-D95C33107AE2";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(137, MDP);
  MDP.Index = 137;
  MDP.ObjTag = "VALUE123";
  MDP.Name = "VALUE123";
  MDP.UIName = "VALUE 123";
  MDP.GUID = "041CC06A-64A6-47D7-9647-DF1E5C4DB902";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(138, MDP);
  MDP.Index = 138;
  MDP.ObjTag = "VALUE124";
  MDP.Name = "VALUE124";
  MDP.UIName = "VALUE 124";
  MDP.GUID = "1B9BEBEC-2C57-4424-9C48-1938F46BB602";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(139, MDP);
  MDP.Index = 139;
  MDP.ObjTag = "VALUE125";
  MDP.Name = "VALUE125";
  MDP.UIName = "VALUE 125";
  MDP.GUID = "4EB94112-FCA3-4770-AB67-E5549A712E9B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(140, MDP);
  MDP.Index = 140;
  MDP.ObjTag = "VALUE126";
  MDP.Name = "VALUE126";
  MDP.UIName = "VALUE 126";
  MDP.GUID = "52E819B3-66E2-4366-95FD-52E5D76E32C3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(141, MDP);
  MDP.Index = 141;
  MDP.ObjTag = "VALUE127";
  MDP.Name = "VALUE127";
  MDP.UIName = "VALUE 127";
  MDP.GUID = "E1F0E1C4-4517-41B1-B521-92A452097684";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(142, MDP);
  MDP.Index = 142;
  MDP.ObjTag = "VALUE128";
  MDP.Name = "VALUE128";
  MDP.UIName = "VALUE 128";
  MDP.GUID = "B0EABB83-4A01-47E3-AB4C-5E42FC0F665C";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(143, MDP);
  MDP.Index = 143;
  MDP.ObjTag = "VALUE129";
  MDP.Name = "VALUE129";
  MDP.UIName = "VALUE 129";
  MDP.GUID = "9D09FA48-BF1F-4C2C-851C-A8301079B1C2";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(144, MDP);
  MDP.Index = 144;
  MDP.ObjTag = "VALUE130";
  MDP.Name = "VALUE130";
  MDP.UIName = "VALUE 130";
  MDP.GUID = "DCFD38FB-66FE-4942-A4DF-3E3B020FD96D";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(145, MDP);
  MDP.Index = 145;
  MDP.ObjTag = "VALUE131";
  MDP.Name = "VALUE131";
  MDP.UIName = "VALUE 131";
  MDP.GUID = "D410CB24-7914-4F4B-AD74-3966E0D55409";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(146, MDP);
  MDP.Index = 146;
  MDP.ObjTag = "VALUE132";
  MDP.Name = "VALUE132";
  MDP.UIName = "VALUE 132";
  MDP.GUID = "FF38D142-E5CF-459A-A236-1C8CBF67CEC5";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(147, MDP);
  MDP.Index = 147;
  MDP.ObjTag = "VALUE133";
  MDP.Name = "VALUE133";
  MDP.UIName = "VALUE 133";
  MDP.GUID = "A1EEC374-F46C-483F-BC29-F8133D89BD73";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(148, MDP);
  MDP.Index = 148;
  MDP.ObjTag = "VALUE134";
  MDP.Name = "VALUE134";
  MDP.UIName = "VALUE 134";
  MDP.GUID = "6EB78FDA-4EFB-40E9-B467-AC73CFFC7527";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(149, MDP);
  MDP.Index = 149;
  MDP.ObjTag = "VALUE135";
  MDP.Name = "VALUE135";
  MDP.UIName = "VALUE 135";
  MDP.GUID = "FEE13663-5B1E-447C-95D5-60884DF74139";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(150, MDP);
  MDP.Index = 150;
  MDP.ObjTag = "VALUE136";
  MDP.Name = "VALUE136";
  MDP.UIName = "VALUE 136";
  MDP.GUID = "DC6DA57A-5CE5-46A1-8785-5673ED1A18CC";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(151, MDP);
  MDP.Index = 151;
  MDP.ObjTag = "VALUE137";
  MDP.Name = "VALUE137";
  MDP.UIName = "VALUE 137";
  MDP.GUID = "FCEB88DD-C4EC-4C54-A10A-D248746D2DF4";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(152, MDP);
  MDP.Index = 152;
  MDP.ObjTag = "VALUE138";
  MDP.Name = "VALUE138";
  MDP.UIName = "VALUE 138";
  MDP.GUID = "8187C169-FA58-4D80-BDC6-98C600AA7342";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(153, MDP);
  MDP.Index = 153;
  MDP.ObjTag = "VALUE139";
  MDP.Name = "VALUE139";
  MDP.UIName = "VALUE 139";
  MDP.GUID = "0DFC618C-61CC-4A52-9CA5-2FB45204AF3B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(154, MDP);
  MDP.Index = 154;
  MDP.ObjTag = "VALUE140";
  MDP.Name = "VALUE140";
  MDP.UIName = "VALUE 140";
  MDP.GUID = "D416EE5C-BF29-485D-845A-73BE24DBB6C3";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(155, MDP);
  MDP.Index = 155;
  MDP.ObjTag = "VALUE141";
  MDP.Name = "VALUE141";
  MDP.UIName = "VALUE 141";
  MDP.GUID = "A38651AC-2E0A-43EF-83EC-DA832E806DBA";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(156, MDP);
  MDP.Index = 156;
  MDP.ObjTag = "VALUE142";
  MDP.Name = "VALUE142";
  MDP.UIName = "VALUE 142";
  MDP.GUID = "A9372BC4-9C78-4534-816C-FE5F103F5CF7";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(157, MDP);
  MDP.Index = 157;
  MDP.ObjTag = "VALUE143";
  MDP.Name = "VALUE143";
  MDP.UIName = "VALUE 143";
  MDP.GUID = "E7D4B7A0-83AE-465A-AD6F-84E3E72E0637";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(158, MDP);
  MDP.Index = 158;
  MDP.ObjTag = "VALUE144";
  MDP.Name = "VALUE144";
  MDP.UIName = "VALUE 144";
  MDP.GUID = "4E2747E4-0DB7-4E10-8046-3223BCD82608";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(159, MDP);
  MDP.Index = 159;
  MDP.ObjTag = "VALUE145";
  MDP.Name = "VALUE145";
  MDP.UIName = "VALUE 145";
  MDP.GUID = "04DE08D1-53D6-40F0-AF93-052BC2EC8F28";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(160, MDP);
  MDP.Index = 160;
  MDP.ObjTag = "VALUE146";
  MDP.Name = "VALUE146";
  MDP.UIName = "VALUE 146";
  MDP.GUID = "2B0FDC41-3092-4F4B-872D-E8162EAC44BB";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(161, MDP);
  MDP.Index = 161;
  MDP.ObjTag = "VALUE147";
  MDP.Name = "VALUE147";
  MDP.UIName = "VALUE 147";
  MDP.GUID = "0307813C-BF1B-4C50-9DA2-FFFA75768A95";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(162, MDP);
  MDP.Index = 162;
  MDP.ObjTag = "VALUE148";
  MDP.Name = "VALUE148";
  MDP.UIName = "VALUE 148";
  MDP.GUID = "226D3BE1-BFD0-4F04-87EE-B79DAA3BE7E0";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(163, MDP);
  MDP.Index = 163;
  MDP.ObjTag = "VALUE149";
  MDP.Name = "VALUE149";
  MDP.UIName = "VALUE 149";
  MDP.GUID = "C084C6DF-9F69-4B0E-95AA-A5409FB4F3D2";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  MDP = new DOMDProp();
  MDO.SetProp(164, MDP);
  MDP.Index = 164;
  // Slot 164 gives VALUE150, the last of the run. Any further VALUE slot would shift slots 165 and
  // 166 or need a slot above 166, with the count raised to match.
  MDP.ObjTag = "VALUE150";
  MDP.Name = "VALUE150";
  MDP.UIName = "VALUE 150";
  MDP.GUID = "B2391771-19A0-44C3-ACC0-2D540EF08C1B";
  MDP.Group = "Runtime Properties";
  MDP.DataType = 5;
  MDP.MaxLength = 1000;
  MDP.vScale = 0;

  //Recipient company Description
  MDP = new DOMDProp();
  // Has the same shape as RecipientDescription in slot 12, text of up to 200 characters with no
  // column. Its caption is Company.
  MDO.SetProp(165, MDP);
  MDP.Index = 165;
  MDP.ObjTag = "RECICOMPDESC";
  MDP.Name = "RecipientCompanyDescription";
  MDP.UIName = "Company";
  MDP.GUID = "79737B6E-4055-4FF1-AF4A-12E57B18CA67";
  MDP.DataType = 5;
  MDP.MaxLength = 200;
  MDP.vScale = 0;

  //Form to be redrawn
  MDP = new DOMDProp();
  // Slot 166 is the highest ordinary slot, so it matches SetNumProp(166). It uses DataType 11 with
  // MaxLength 9, like Submitted in slot 11.
  MDO.SetProp(166, MDP);
  MDP.Index = 166;
  MDP.ObjTag = "FORMTOBEREDR";
  MDP.Name = "FormToBeRedrawn";
  MDP.UIName = "Form To Be Redrawn";
  MDP.GUID = "D6F17AB0-8614-4A35-A554-7CE09E40909F";
  MDP.DataType = 11;
  MDP.MaxLength = 9;
  MDP.vScale = 0;

  //l----------------
  //l  Collections
  //l----------------

  MDO.SetNumColl(3);

  // SetNumColl(3) sizes the collection table for the three collections below, indexed from 1. Each
  // collection's Name and ChildrenName repeat those of other properties 1, 4 and 5, so a rename
  // has to touch both places. This first one is the only Transient collection.
  MDC = new DOMDColl();
  MDO.SetColl(1, MDC);
  MDC.Index = 1;
  MDC.Name = "Answers";
  MDC.ChildrenName = "Answer";
  MDC.Transient = true;
  MDC.Visible = true;
  // PKColl holds the child key name ID. FKColl holds SURVEYID, which is the column of this
  // document's own key in slot 1.
  MDC.PKColl.add("ID");
  MDC.FKColl.add("SURVEYID");


  // Collection 2 has the same key lists as Answers, but it is not Transient.
  MDC = new DOMDColl();
  MDO.SetColl(2, MDC);
  MDC.Index = 2;
  MDC.Name = "SurveyDecisionLinks";
  MDC.ChildrenName = "SurveyDecisionLink";
  MDC.Visible = true;
  MDC.PKColl.add("ID");
  MDC.FKColl.add("SURVEYID");

  // Collection 3 adds nothing to PKColl or FKColl. Unlike the other two, it names no key linking
  // its children back to a survey.
  MDC = new DOMDColl();
  MDO.SetColl(3, MDC);
  MDC.Index = 3;
  MDC.Name = "Decisions";
  MDC.ChildrenName = "Decision";
  MDC.Visible = true;

  //l-----------------------------
  //l  DocIDProp
  //l-----------------------------

  MDO.DocIDIdx = 1;

  // Before this return, DocIDIdx is set to 1, the key property in slot 1. The same cached instance
  // is returned here as on every later call.
  return( MDO);
} // GetDOMD_Survey

// MetaData

	@Override
	public DOMDObj GetMD()
	{
		// GetDOMD_Survey builds the metadata on the first call and keeps it in MDOSurvey; each
		// survey works on its own copy, so surveys of other templates keep their VALUEn labels.
		if (MDOThisSurvey == null)
			MDOThisSurvey = GetDOMD_Survey().Clone();
		DOMDObj md = MDOThisSurvey;
		// The metadata is bound to GetMainFrm() before it is returned, so callers never receive it
		// unbound.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	
	/**
	 * Looks up metadata for any class by name rather than for this one. A failed lookup of any
	 * kind is printed on stderr and turned into a null result, so callers must test for null
	 * instead of catching an exception.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e)
		{
			// The message names the method, so log lines from GetMD and CreateDocument can be told
			// apart.
			System.err.println("[Survey.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}
	
	/**
	 * Creates a document of the named class in up to two attempts: MyMDOInit first, then the main
	 * form's own factory, but only when the first attempt yields null and a main form is attached.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// MyMDOInit is asked first, so a class it can build always takes precedence over the
			// main form's factory.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null)
				d = MainFrm.CreateDocument(ClassName);
			// The new document is given this document's MainFrm and IMDB, so it reports to the
			// same form and uses the same database driver. A child it creates in turn passes the
			// same pair on again.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch(Exception e)
		{
			// Any exception during creation or wiring ends here and is logged, and null is
			// returned. A caller therefore cannot tell an unknown class name from a failure in
			// SetMainFrm.
			System.err.println("[Survey.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}
	
// Init
	@Override
	public void InitDefaults()
	{
		// Only the inherited defaults are applied; no survey field gets a starting value of its
		// own here.
		super.InitDefaults();
	}
	
	/**
	 * Order matters: InitDefaults runs before MDOInit.Init receives the instance. Unlike the
	 * metadata and factory methods, this method catches nothing, so exceptions from either step
	 * reach the caller.
	 */
	@Override
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}
	
// ****************** Properties ******************	

	/**
	 * Routes a generic write to the typed setter for one field. The tests run top to bottom and
	 * the first equal constant wins, so if two constants ever shared a value only the earlier
	 * setter would run. An index that matches none of them is passed to the superclass instead of
	 * being ignored.
	 */
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Each comparison reads the static field at call time, so the routing follows the
		// constant's current value rather than a fixed literal. A write to SURVEY_VALUE1 (index
		// 15) fails fourteen comparisons before setVALUE1 runs, so fields further down cost
		// proportionally more tests.
		if (Idx==SURVEY_ID)
			setID(NewValue);
		else if (Idx==SURVEY_SURVEYTEMPID)
			setSURVEYTEMPID(NewValue);
		else if (Idx==SURVEY_DATETIME)
			setDATETIME(NewValue);
		else if (Idx==SURVEY_RECIPIENTOLD)
			setRECIPIENTOLD(NewValue);
		else if (Idx==SURVEY_SUBMITDATETI)
			setSUBMITDATETI(NewValue);
		else if (Idx==SURVEY_RESULT)
			setRESULT(NewValue);
		else if (Idx==SURVEY_NOTES)
			setNOTES(NewValue);
		else if (Idx==SURVEY_SURVEEDITIID)
			setSURVEEDITIID(NewValue);
		else if (Idx==SURVEY_RECIPIENTID)
			setRECIPIENTID(NewValue);
		else if (Idx==SURVEY_LASTREMAINDE)
			setLASTREMAINDE(NewValue);
		else if (Idx==SURVEY_SUBMITTED)
			setSUBMITTED(NewValue);
		else if (Idx==SURVEY_RECIPIDESCRI)
			setRECIPIDESCRI(NewValue);
		else if (Idx==SURVEY_RESULTDESCRI)
			setRESULTDESCRI(NewValue);
		else if (Idx==SURVEY_COLOR)
			setCOLOR(NewValue);
		else if (Idx==SURVEY_VALUE1)
			setVALUE1(NewValue);
		else if (Idx==SURVEY_VALUE2)
			setVALUE2(NewValue);
		else if (Idx==SURVEY_VALUE3)
			setVALUE3(NewValue);
		else if (Idx==SURVEY_VALUE4)
			setVALUE4(NewValue);
		else if (Idx==SURVEY_VALUE5)
			setVALUE5(NewValue);
		else if (Idx==SURVEY_VALUE6)
			setVALUE6(NewValue);
		else if (Idx==SURVEY_VALUE7)
			setVALUE7(NewValue);
		else if (Idx==SURVEY_VALUE8)
			setVALUE8(NewValue);
		else if (Idx==SURVEY_VALUE9)
			setVALUE9(NewValue);
		else if (Idx==SURVEY_VALUE10)
			setVALUE10(NewValue);
		else if (Idx==SURVEY_VALUE11)
			setVALUE11(NewValue);
		else if (Idx==SURVEY_VALUE12)
			setVALUE12(NewValue);
		else if (Idx==SURVEY_VALUE13)
			setVALUE13(NewValue);
		else if (Idx==SURVEY_VALUE14)
			setVALUE14(NewValue);
		else if (Idx==SURVEY_VALUE15)
			setVALUE15(NewValue);
		else if (Idx==SURVEY_VALUE16)
			setVALUE16(NewValue);
		else if (Idx==SURVEY_VALUE17)
			setVALUE17(NewValue);
		else if (Idx==SURVEY_VALUE18)
			setVALUE18(NewValue);
		else if (Idx==SURVEY_VALUE19)
			setVALUE19(NewValue);
		else if (Idx==SURVEY_VALUE20)
			setVALUE20(NewValue);
		else if (Idx==SURVEY_VALUE21)
			setVALUE21(NewValue);
		else if (Idx==SURVEY_VALUE22)
			setVALUE22(NewValue);
		else if (Idx==SURVEY_VALUE23)
			setVALUE23(NewValue);
		else if (Idx==SURVEY_VALUE24)
			setVALUE24(NewValue);
		else if (Idx==SURVEY_VALUE25)
			setVALUE25(NewValue);
		else if (Idx==SURVEY_VALUE26)
			setVALUE26(NewValue);
		else if (Idx==SURVEY_VALUE27)
			setVALUE27(NewValue);
		else if (Idx==SURVEY_VALUE28)
			setVALUE28(NewValue);
		else if (Idx==SURVEY_VALUE29)
			setVALUE29(NewValue);
		else if (Idx==SURVEY_VALUE30)
			setVALUE30(NewValue);
		else if (Idx==SURVEY_VALUE31)
			setVALUE31(NewValue);
		else if (Idx==SURVEY_VALUE32)
			setVALUE32(NewValue);
		else if (Idx==SURVEY_VALUE33)
			setVALUE33(NewValue);
		else if (Idx==SURVEY_VALUE34)
			setVALUE34(NewValue);
		else if (Idx==SURVEY_VALUE35)
			setVALUE35(NewValue);
		else if (Idx==SURVEY_VALUE36)
			setVALUE36(NewValue);
		else if (Idx==SURVEY_VALUE37)
			setVALUE37(NewValue);
		else if (Idx==SURVEY_VALUE38)
			setVALUE38(NewValue);
		else if (Idx==SURVEY_VALUE39)
			setVALUE39(NewValue);
		else if (Idx==SURVEY_VALUE40)
			setVALUE40(NewValue);
		else if (Idx==SURVEY_VALUE41)
			setVALUE41(NewValue);
		else if (Idx==SURVEY_VALUE42)
			setVALUE42(NewValue);
		else if (Idx==SURVEY_VALUE43)
			setVALUE43(NewValue);
		else if (Idx==SURVEY_VALUE44)
			setVALUE44(NewValue);
		else if (Idx==SURVEY_VALUE45)
			setVALUE45(NewValue);
		else if (Idx==SURVEY_VALUE46)
			setVALUE46(NewValue);
		else if (Idx==SURVEY_VALUE47)
			setVALUE47(NewValue);
		else if (Idx==SURVEY_VALUE48)
			setVALUE48(NewValue);
		else if (Idx==SURVEY_VALUE49)
			setVALUE49(NewValue);
		else if (Idx==SURVEY_VALUE50)
			setVALUE50(NewValue);
		else if (Idx==SURVEY_VALUE51)
			setVALUE51(NewValue);
		else if (Idx==SURVEY_VALUE52)
			setVALUE52(NewValue);
		else if (Idx==SURVEY_VALUE53)
			setVALUE53(NewValue);
		else if (Idx==SURVEY_VALUE54)
			setVALUE54(NewValue);
		else if (Idx==SURVEY_VALUE55)
			setVALUE55(NewValue);
		else if (Idx==SURVEY_VALUE56)
			setVALUE56(NewValue);
		else if (Idx==SURVEY_VALUE57)
			setVALUE57(NewValue);
		else if (Idx==SURVEY_VALUE58)
			setVALUE58(NewValue);
		else if (Idx==SURVEY_VALUE59)
			setVALUE59(NewValue);
		else if (Idx==SURVEY_VALUE60)
			setVALUE60(NewValue);
		else if (Idx==SURVEY_VALUE61)
			setVALUE61(NewValue);
		else if (Idx==SURVEY_VALUE62)
			setVALUE62(NewValue);
		else if (Idx==SURVEY_VALUE63)
			setVALUE63(NewValue);
		else if (Idx==SURVEY_VALUE64)
			setVALUE64(NewValue);
		else if (Idx==SURVEY_VALUE65)
			setVALUE65(NewValue);
		else if (Idx==SURVEY_VALUE66)
			setVALUE66(NewValue);
		else if (Idx==SURVEY_VALUE67)
			setVALUE67(NewValue);
		else if (Idx==SURVEY_VALUE68)
			setVALUE68(NewValue);
		else if (Idx==SURVEY_VALUE69)
			setVALUE69(NewValue);
		else if (Idx==SURVEY_VALUE70)
			setVALUE70(NewValue);
		else if (Idx==SURVEY_VALUE71)
			setVALUE71(NewValue);
		else if (Idx==SURVEY_VALUE72)
			setVALUE72(NewValue);
		else if (Idx==SURVEY_VALUE73)
			setVALUE73(NewValue);
		else if (Idx==SURVEY_VALUE74)
			setVALUE74(NewValue);
		else if (Idx==SURVEY_VALUE75)
			setVALUE75(NewValue);
		else if (Idx==SURVEY_VALUE76)
			setVALUE76(NewValue);
		else if (Idx==SURVEY_VALUE77)
			setVALUE77(NewValue);
		else if (Idx==SURVEY_VALUE78)
			setVALUE78(NewValue);
		else if (Idx==SURVEY_VALUE79)
			setVALUE79(NewValue);
		else if (Idx==SURVEY_VALUE80)
			setVALUE80(NewValue);
		else if (Idx==SURVEY_VALUE81)
			setVALUE81(NewValue);
		else if (Idx==SURVEY_VALUE82)
			setVALUE82(NewValue);
		else if (Idx==SURVEY_VALUE83)
			setVALUE83(NewValue);
		else if (Idx==SURVEY_VALUE84)
			setVALUE84(NewValue);
		else if (Idx==SURVEY_VALUE85)
			setVALUE85(NewValue);
		else if (Idx==SURVEY_VALUE86)
			setVALUE86(NewValue);
		else if (Idx==SURVEY_VALUE87)
			setVALUE87(NewValue);
		else if (Idx==SURVEY_VALUE88)
			setVALUE88(NewValue);
		else if (Idx==SURVEY_VALUE89)
			setVALUE89(NewValue);
		else if (Idx==SURVEY_VALUE90)
			setVALUE90(NewValue);
		else if (Idx==SURVEY_VALUE91)
			setVALUE91(NewValue);
		else if (Idx==SURVEY_VALUE92)
			setVALUE92(NewValue);
		else if (Idx==SURVEY_VALUE93)
			setVALUE93(NewValue);
		else if (Idx==SURVEY_VALUE94)
			setVALUE94(NewValue);
		else if (Idx==SURVEY_VALUE95)
			setVALUE95(NewValue);
		else if (Idx==SURVEY_VALUE96)
			setVALUE96(NewValue);
		else if (Idx==SURVEY_VALUE97)
			setVALUE97(NewValue);
		else if (Idx==SURVEY_VALUE98)
			setVALUE98(NewValue);
		else if (Idx==SURVEY_VALUE99)
			setVALUE99(NewValue);
		else if (Idx==SURVEY_VALUE100)
			setVALUE100(NewValue);
		else if (Idx==SURVEY_VALUE101)
			setVALUE101(NewValue);
		else if (Idx==SURVEY_VALUE102)
			setVALUE102(NewValue);
		else if (Idx==SURVEY_VALUE103)
			setVALUE103(NewValue);
		else if (Idx==SURVEY_VALUE104)
			setVALUE104(NewValue);
		else if (Idx==SURVEY_VALUE105)
			setVALUE105(NewValue);
		else if (Idx==SURVEY_VALUE106)
			setVALUE106(NewValue);
		else if (Idx==SURVEY_VALUE107)
			setVALUE107(NewValue);
		else if (Idx==SURVEY_VALUE108)
			setVALUE108(NewValue);
		else if (Idx==SURVEY_VALUE109)
			setVALUE109(NewValue);
		else if (Idx==SURVEY_VALUE110)
			setVALUE110(NewValue);
		else if (Idx==SURVEY_VALUE111)
			setVALUE111(NewValue);
		else if (Idx==SURVEY_VALUE112)
			setVALUE112(NewValue);
		else if (Idx==SURVEY_VALUE113)
			setVALUE113(NewValue);
		else if (Idx==SURVEY_VALUE114)
			setVALUE114(NewValue);
		else if (Idx==SURVEY_VALUE115)
			setVALUE115(NewValue);
		else if (Idx==SURVEY_VALUE116)
			setVALUE116(NewValue);
		else if (Idx==SURVEY_VALUE117)
			setVALUE117(NewValue);
		else if (Idx==SURVEY_VALUE118)
			setVALUE118(NewValue);
		else if (Idx==SURVEY_VALUE119)
			setVALUE119(NewValue);
		else if (Idx==SURVEY_VALUE120)
			setVALUE120(NewValue);
		else if (Idx==SURVEY_VALUE121)
			setVALUE121(NewValue);
		else if (Idx==SURVEY_VALUE122)
			setVALUE122(NewValue);
		else if (Idx==SURVEY_VALUE123)
			setVALUE123(NewValue);
		else if (Idx==SURVEY_VALUE124)
			setVALUE124(NewValue);
		else if (Idx==SURVEY_VALUE125)
			setVALUE125(NewValue);
		else if (Idx==SURVEY_VALUE126)
			setVALUE126(NewValue);
		else if (Idx==SURVEY_VALUE127)
			setVALUE127(NewValue);
		else if (Idx==SURVEY_VALUE128)
			setVALUE128(NewValue);
		else if (Idx==SURVEY_VALUE129)
			setVALUE129(NewValue);
		else if (Idx==SURVEY_VALUE130)
			setVALUE130(NewValue);
		else if (Idx==SURVEY_VALUE131)
			setVALUE131(NewValue);
		else if (Idx==SURVEY_VALUE132)
			setVALUE132(NewValue);
		else if (Idx==SURVEY_VALUE133)
			setVALUE133(NewValue);
		else if (Idx==SURVEY_VALUE134)
			setVALUE134(NewValue);
		else if (Idx==SURVEY_VALUE135)
			setVALUE135(NewValue);
		else if (Idx==SURVEY_VALUE136)
			setVALUE136(NewValue);
		else if (Idx==SURVEY_VALUE137)
			setVALUE137(NewValue);
		else if (Idx==SURVEY_VALUE138)
			setVALUE138(NewValue);
		else if (Idx==SURVEY_VALUE139)
			setVALUE139(NewValue);
		else if (Idx==SURVEY_VALUE140)
			setVALUE140(NewValue);
		else if (Idx==SURVEY_VALUE141)
			setVALUE141(NewValue);
		else if (Idx==SURVEY_VALUE142)
			setVALUE142(NewValue);
		else if (Idx==SURVEY_VALUE143)
			setVALUE143(NewValue);
		else if (Idx==SURVEY_VALUE144)
			setVALUE144(NewValue);
		else if (Idx==SURVEY_VALUE145)
			setVALUE145(NewValue);
		else if (Idx==SURVEY_VALUE146)
			setVALUE146(NewValue);
		else if (Idx==SURVEY_VALUE147)
			setVALUE147(NewValue);
		else if (Idx==SURVEY_VALUE148)
			setVALUE148(NewValue);
		else if (Idx==SURVEY_VALUE149)
			setVALUE149(NewValue);
		else if (Idx==SURVEY_VALUE150)
			setVALUE150(NewValue);
		else if (Idx==SURVEY_RECICOMPDESC)
			setRECICOMPDESC(NewValue);
		else if (Idx==SURVEY_FORMTOBEREDR)
			setFORMTOBEREDR(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	/**
	 * Returns related objects through a separate index space. These numbers start again at 1 and
	 * do not match the SURVEY_ property constants, so index 1 here yields ANSWERS, not the ID
	 * field.
	 */
	@Override
	public Object GetOtherPropByIndex(int Idx)
	{
		switch(Idx)
		{
			case 1: // ANSWERS
				return ANSWERS;
			// Cases 2 to 4 have no label of their own and return SURVEYTEMPLA, MATCRESUCRIT and
			// SURVDECILINK in that order; keep this numbering aligned with whatever caller asks
			// for these objects by index.
			case 2:
				return SURVEYTEMPLA;
			case 3:
				return MATCRESUCRIT;
			case 4:
				return SURVDECILINK;
			case 5: // DECISIONS
				return DECISIONS;
			case 6: // RECIPIENT
				return RECIPIENT;
			case 7: // EDITION
				return EDITION;
		}
		// Reached for every index outside 1 to 7, so the base class can answer for objects it
		// defines itself.
		return super.GetOtherPropByIndex(Idx);
	}

  /**
   * The indices here are not the ones GetCollByIndex uses: collections and single objects share
   * one numbering from 1 to 7. The typed field is set first, and the call then always falls
   * through to the base class so it records the same assignment.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {

    case 1:
      ANSWERS = (IDCollection) NewValue;
      break;
    case 2:
      SURVEYTEMPLA = (Surveytemplate) NewValue;
      break;

    case 3:
      MATCRESUCRIT = (Resultcriteria) NewValue;
      break;
    case 4:
      SURVDECILINK = (IDCollection) NewValue;
      break;

    case 5:
      DECISIONS = (IDCollection) NewValue;
      break;

    case 6:
      RECIPIENT = (Recipient) NewValue;
      break;

    case 7:
      EDITION = (SurveyEdition) NewValue;
      break;

    default:
    }
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx) {

    if (Idx == 1 + BASE_COLLS) {
      return ANSWERS;
    }

    if (Idx == 2 + BASE_COLLS) {
      return SURVDECILINK;
    }

    if (Idx == 3 + BASE_COLLS) {
      return DECISIONS;
    }

    return super.GetCollByIndex(Idx);
  }



  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
                             LinkedList ColAssignment) {
  }

  /**
   * Only the DECISIONS collection gets its own query, built in six slots: select list, from,
   * where, and three trailing slots that stay empty. For any other collection SqlText[0] stays
   * null and the base class supplies the query.
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
                             IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (Coll == this.DECISIONS) {
      //The Decisions Collection
      StringBuffer SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.DECISIONID as DECISIONID, ");
      SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
      SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
      SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
      SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
      SqlText[0] = SQL.toString();

      //From
      SQL = new StringBuffer();
      SQL.append("from ");
      SQL.append("  QSU_DECISIONS A ");
      SqlText[1] = SQL.toString();

      //Where
      SQL = new StringBuffer();
      SqlText[2] = SQL.toString();

      SQL = new StringBuffer();
      SqlText[3] = SQL.toString();

      SQL = new StringBuffer();
      SqlText[4] = SQL.toString();

      SQL = new StringBuffer();
      SqlText[5] = SQL.toString();

      // The column numbers are appended in the same order as the select list, so the n-th selected
      // column fills the n-th listed Decision property.
      ColAssignment.add(new Integer(Decision.DECISION_ID));
      ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
      ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
      ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
      ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
    }

    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
    }
    else {
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++) {
        if (SqlText[i] != null) {
          SQL.append(SqlText[i]);
          // Right after the where slot is appended, the document's OnSQLQuery hook may return an
          // extra condition. Because the Decisions where slot is empty, a returned condition such
          // as "X = 1" is added as " where X = 1". A non-empty slot would get " and X = 1"
          // instead.
          if (i == 2) {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L),
                                AddWC);
            if (AddWC.stringValue().length() > 0) {
              if (SqlText[i].length() == 0) {
                SQL.append(" where ");
              }
              else {
                SQL.append(" and ");
              }
              SQL.append(AddWC);
            }
          }

        }
      }
      SQLStmt.set(new IDVariant(SQL.toString()));
    }
  }

  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {
    return "";
  }

  public static Survey CreateSurvey() {
    return CreateSurvey(null, null);
  }

  public static Survey CreateSurvey(Object mainfrm, Object imdb) {
    return CreateSurvey(mainfrm, imdb, null);
  }

  /**
   * With a ClassName set and both entry points null, no document is created and null is returned.
   * mainfrmCF is consulted only on the class-name path, as a fallback for mainfrm.
   */
  public static Survey CreateSurvey(Object mainfrm, Object imdb, Object mainfrmCF) {

    Survey newobj = null;

    if (ClassName == null) {
      newobj = new Survey( (MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    }
    else {
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        IWebEntryPoint app = ( (IWebEntryPoint) mainfrm).GetApplication();

        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (Survey) app.CreateDocument(ClassName);
        }
        else {
          //Component naming
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (Survey) cmp.CreateDocument(ClassName.substring(ClassName.
                lastIndexOf('.') + 1));
          }
          else {
            // An unknown component namespace is logged with the class name as a parameter, and the
            // method still returns null.
            app.getDTTObj().AddMsg(1, "", 191,
                                   "CreateSurvey",
                                   "Can't find component " + CompNameSpace +
                                   " while handling Survey class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }

        }
      }
    }

    return newobj;
  }

  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
   * The metadata object is obtained statically, so its properties are shared by every Survey;
   * locking the property serialises concurrent writers to its Concept.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = Survey.GetDOMD_Survey();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow may replace the form name held in the IDVariant. An empty name means no form is opened
   * and null is returned.
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();

    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance( (WebEntryPoint) GetMainFrm(),
                                 (IMDBObj) GetIMDB(), ClassName.stringValue(),
                                 OpenAs, this);
    }
    else {
      return null;
    }
  }

  public static boolean IsMyInstance(Object obj) {
    return obj instanceof Survey;
  }

  /**
   * The short form strips the package name and its dot, e.g. "VelleNex.Survey" becomes
   * "Survey" when Glb.ClassWithPackage reports a package.
   */
  public static String GetClassName(boolean FullName) {
    return FullName ? Survey.class.getName() :
        (Glb.ClassWithPackage(Survey.class) ?
         Survey.class.getName().substring(Survey.class.getPackage().getName().
                                          length() + 1) : Survey.class.getName());
  }

  public void OnDuplicate(IDDocument SourceDocument) {
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
    }
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName,
                                      IDVariant PropertyValue) {
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName,
                                                PropertyValue);
    }
  }

  /**
   * Links the new survey to the edition and to that edition's TEMPLATE by both ID and reference.
   * The recipient ID and description are stored only for non-anonymous templates, but the
   * RECIPIENT reference is kept in every case. Any exception, for example from a null edition, is
   * reported and null is returned.
   */
  public static Survey Create(SurveyEdition edition,
                              Recipient recipient,
                              MyWebEntryPoint MainFrm,
                              IMDBObj IMDB) {

  	StringBuffer _s=new StringBuffer();
  	int TransCount=0, ReturnStatus=0;

  	try {
  		TransCount=0;

  		//------- LOCAL VARIABLES -------------
  		Survey v_SURVEY = null;
  		Surveytemplate v_TEMPLATE = null;

  		//Create surveys instance
  		v_SURVEY = new Survey(MainFrm, IMDB);
  		v_SURVEY.Init();
  		v_TEMPLATE = edition.TEMPLATE;
  		v_SURVEY.setSURVEEDITIID(edition.getID());
  		v_SURVEY.setSURVEYTEMPID(v_TEMPLATE.getID());
  		v_SURVEY.SURVEYTEMPLA=v_TEMPLATE;
  		v_SURVEY.EDITION=edition;
  		// An anonymous template keeps the recipient columns unset, so the saved survey carries no
  		// recipient identity.
  		if (v_TEMPLATE.getANONYMOUS().booleanValue()==false && (recipient!=null)){
  			v_SURVEY.setRECIPIENTID(recipient.getID());
  			v_SURVEY.setRECIPIDESCRI(recipient.getDESCRIPTION());
  		}
  		v_SURVEY.RECIPIENT=recipient;

  		return v_SURVEY;
  	}
  	catch (Exception _e) {
  		MainFrm.ErrObj.ProcError("Survey", "Create", _e);
  		return null;
  	}

	}




  /**
   * Loads the survey row, then its template by the stored template ID, then the edition by the
   * stored edition ID. A failure anywhere in this chain is swallowed and yields null without
   * calling ProcError; only errors outside the inner block are reported.
   */
  public static Survey Get(IDVariant surveyID,
                           MyWebEntryPoint MainFrm,
                           IMDBObj IMDB) {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //------- LOCAL VARIABLES -------------
      Survey v_SURVEY = null;

      //Create surveys instance
      v_SURVEY = new Survey(MainFrm, IMDB);
      v_SURVEY.setID(new IDVariant(surveyID));
      try {
        v_SURVEY.LoadFromDB(new IDVariant(1L).intValue());
        v_SURVEY.SURVEYTEMPLA.setID(v_SURVEY.getSURVEYTEMPID());
        v_SURVEY.SURVEYTEMPLA.LoadFromDB(new IDVariant(0L).intValue());
        v_SURVEY.SURVEYTEMPLA.loadAdditionalProperties(new IDVariant( -1L));
        v_SURVEY.EDITION = new SurveyEdition(MainFrm, IMDB);
        v_SURVEY.EDITION.setID(v_SURVEY.getSURVEEDITIID());
        v_SURVEY.EDITION.LoadFromDB(new IDVariant(0L).intValue());
      }
      catch (Exception e3) {
        v_SURVEY = null;
      }
      return v_SURVEY;
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("Survey", "Get", _e);
      return null;
    }
  }

    /**
     * Finds the question behind a VALUEn property index and stores that property's value as the
     * question's answer. n counts only active questions in collection order, exactly as
     * readSurveyAnswers numbers them; for example, the third active question owns VALUE3. Both
     * methods must skip the same questions or answers land on the wrong question.
     */
    private int setSurveyAnswer(IDVariant propertyIndex) {

StringBuffer _s=new StringBuffer();
int TransCount=0, ReturnStatus=0;

try {
  TransCount=0;

  //------- LOCAL VARIABLES -------------
  IDVariant v_PROPERTYNAME = null;
  IDVariant v_PROPERTVALUE = null;

  DevTools.RefactoringOpportunity(new IDVariant("To support more questionTypes we need to have a new abstractClass for AnswerValue extended by concrete TextAnswerValue, RadioAnswerValue"),
             MainFrm.NESToolboxObject.MainFrm,
             MainFrm.NESToolboxObject.IMDB);

  //getAnswer Value for current Question
  v_PROPERTYNAME = new IDVariant(0,5);
  v_PROPERTVALUE = new IDVariant(0,5);

  //no template, no answers!!
  if(SURVEYTEMPLA==null){
  	return(0);
  }

  IDVariant v_LOOP = null;

			v_LOOP=new IDVariant(0L);
			ListIterator L4 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();
			while (L4.hasNext())
			{
			Question C4_QUESTIONS = (Question)L4.next();
			//Ignore inactive questions
			if (C4_QUESTIONS.getACTIVE().booleanValue()==true){
				v_LOOP = IDL.Add(v_LOOP, new IDVariant(1L));
				v_PROPERTYNAME = IDL.Add(new IDVariant("VALUE"), IDL.ToString(v_LOOP));
				IDVariant I = null;
				// The flag arguments match those used in readSurveyAnswers, so both methods
				// resolve a name like VALUE3 to the same index.
				I=new IDVariant(GetPropertyIndex(v_PROPERTYNAME.stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue(),  new IDVariant(-1L).booleanValue()));
				if (I.equals(propertyIndex,true)){
					v_PROPERTVALUE = GetPropByIndex(I.intValue());
					setAnswer(C4_QUESTIONS,v_PROPERTVALUE,new IDVariant(0L));
					// When the answered question has a follow-up, FORMTOBEREDR is set so the form
					// is rebuilt for the next question.
					if (hasNextQuestion(C4_QUESTIONS)){
						this.setFORMTOBEREDR(new IDVariant(-1L));
					}
					return(0);
				}
			}
			}


  return(0);
}
catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("Survey", "setSurveyAnswer", _e);
		  return(-1);

		}
}

  /**
   * Rebuilds the VALUEn view of the answers from scratch. Each active question in template order
   * takes the next VALUEn and receives its answer value, or "" when unanswered. The property
   * metadata takes the question text as UIName and the question ID as ObjTag. Example: with four
   * active questions, VALUE1..VALUE4 are filled and VALUE5..VALUE150 are emptied.
   */
  private int readSurveyAnswers() {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //------- LOCAL VARIABLES -------------
      DOMDObj v_IDDS = null;
      IDVariant v_UNURUNPROIND = null;
      DOMDProp v_IDPD = null;
      IDVariant v_PROPERTVALUE = null;
      IDVariant v_PROPERTYNAME = null;
      IDVariant v_UNUSPROPNAME = null;
      Answer v_ANSWER = null;

        v_IDDS = GetMD();
        IDVariant v_FIELDCOUNT = new IDVariant(0, 1);
        v_PROPERTYNAME = new IDVariant(0, 5);
        v_PROPERTVALUE = new IDVariant(0, 5);

        //delete existing prop information
        CleanUpStructure();

        MainFrm.DTTObj.MaxLoopCycles = new IDVariant(1000000L).intValue();

        ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().
            listIterator();
        while (L2.hasNext()) {
          Question C2_QUESTIONS = (Question) L2.next();

          //loop through all active Question
            if (C2_QUESTIONS.getACTIVE().booleanValue() == true) {
              v_FIELDCOUNT = IDL.Add(v_FIELDCOUNT, new IDVariant(1L));
              v_PROPERTYNAME = IDL.Add(new IDVariant("VALUE"),
                                       IDL.ToString(v_FIELDCOUNT));
              v_ANSWER = getAnswer(C2_QUESTIONS);
              if (v_ANSWER != null) {
                      v_PROPERTVALUE = v_ANSWER.getValue();
              }
              else {
                v_PROPERTVALUE = new IDVariant("");
              }
              IDVariant I = null;
              I = new IDVariant(GetPropertyIndex(v_PROPERTYNAME.stringValue(),
                                                 new IDVariant( -1L).
                                                 booleanValue(),
                                                 new IDVariant(0L).
                                                 booleanValue(),
                                                 new IDVariant(0L).
                                                 booleanValue(),
                                                 new IDVariant( -1L).
                                                 booleanValue()));
              SetPropByIndex(I.intValue(), v_PROPERTVALUE);
              v_IDPD = v_IDDS.GetProp(I.intValue());
              v_IDPD.UIName = C2_QUESTIONS.getQUESTIONTEXT().stringValue();
              v_IDPD.ObjTag = C2_QUESTIONS.getID().stringValue();
              // Mandatory questions are marked with a trailing "*" on their label.
              if (C2_QUESTIONS.getMANDATORY().booleanValue() == true) {
                v_IDPD.UIName = IDL.Add(new IDVariant(v_IDPD.UIName),
                                        new IDVariant("*")).stringValue();
              }
              // A property may stay empty unless the question is mandatory; a mandatory question
              // whose OWNER equals 2 is still nullable.
              v_IDPD.Nullable = (C2_QUESTIONS.getMANDATORY().booleanValue() ==
                                 false) ||
                  C2_QUESTIONS.getOWNER().equals(new IDVariant(2L), true);
            }
          }
          //clear the remaining unused properties
          IDVariant J = new IDVariant(0, 1);
          J = IDL.Add(v_FIELDCOUNT, new IDVariant(1L));
          // The loop runs through 150, so VALUE150 is the last property cleared; properties above
          // the last used number are emptied and made nullable so they never block validation.
          while (J.compareTo(new IDVariant(150L), true) <= 0) {
            v_UNUSPROPNAME = null;
            v_UNUSPROPNAME = IDL.Add(new IDVariant("VALUE"), IDL.ToString(J));
            v_UNURUNPROIND = null;
            v_UNURUNPROIND = new IDVariant(GetPropertyIndex(v_UNUSPROPNAME.
                stringValue(), new IDVariant( -1L).booleanValue(),
                                                            new IDVariant(0L).
                booleanValue(), new IDVariant(0L).booleanValue(),
                new IDVariant( -1L).booleanValue()));
            v_IDPD = ( (DOMDProp) v_IDDS.GetProp(v_UNURUNPROIND.intValue()));
            //unused properties are always nullable
            v_IDPD.Nullable = new IDVariant( -1L).booleanValue();
            this.SetPropByIndex(v_UNURUNPROIND.intValue(), new IDVariant());
            J = IDL.Add(J, new IDVariant(1L));
          }

        return (0);
      }
      catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Survey", "readSurveyAnswers", _e);
        return ( -1);

      }
    }

    /**
     * Sums WEIGHTAGE over questions that are active (ACTIVE equal to -1) and have QUESTIONTYPE 2,
     * the same filter computeResult scores with. On error it returns an empty IDVariant instead of
     * a number.
     */
    public IDVariant CalculateSumOfAllQuestionWeightage() {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //------- LOCAL VARIABLES -------------
      IDVariant v_SUM = null;

      v_SUM = new IDVariant(0, 1);
      ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().
          listIterator();
      while (L2.hasNext()) {
        Question C2_QUESTIONS = (Question) L2.next();
          if (C2_QUESTIONS.getACTIVE().equals(new IDVariant( -1L), true) &&
              C2_QUESTIONS.getQUESTIONTYPE().equals(new IDVariant(2L), true)) {
            v_SUM = IDL.Add(v_SUM, C2_QUESTIONS.getWEIGHTAGE());
          }
      }
      return (v_SUM);
    }
      catch (Exception _e) {
    		  MainFrm.ErrObj.ProcError("Survey", "CalculateSumOfAllQuestionWeightage", _e);
    		  return (new IDVariant());
    	}
    }

    /**
     * An unsubmitted survey gets an empty RESULT. Otherwise each scored question adds max and min
     * possible value times weight to the range, and its chosen value times weight to the current
     * total. The stored result is (current - min) / (max - min), rounded to two decimals and
     * multiplied by 100. Example: weights 1 and 2 with values 1..5 and answers 4 and 3 give max
     * 15, min 3 and current 10, so 7/12 = 0.58 and RESULT is 58.
     */
    public int computeResult() {

      StringBuffer _s = new StringBuffer();
      int TransCount = 0, ReturnStatus = 0;

      try {
        TransCount = 0;

        if (this.getSUBMITTED().booleanValue()==false){
        	this.setRESULT(new IDVariant());
          return(0);
        }
        IDVariant v_MAXIMURESULT = null;
        IDVariant v_CURRENRESULT = null;
        IDVariant v_NORMALPOINTS = null;
        IDVariant v_MINIMURESULT = null;

        v_MAXIMURESULT = new IDVariant(0, 1);
        v_MINIMURESULT = new IDVariant(0, 1);
        v_CURRENRESULT = new IDVariant(0, 1);

        ListIterator L4 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().
            listIterator();
        while (L4.hasNext()) {
          Question C4_QUESTIONS = (Question) L4.next();
          //only active questions of type 2 are scored
            if (C4_QUESTIONS.getQUESTIONTYPE().equals(new IDVariant(2L), true) &&
                C4_QUESTIONS.getACTIVE().equals(new IDVariant( -1L), true)) {
              v_MAXIMURESULT = IDL.Add(v_MAXIMURESULT, IDL.Mul(C4_QUESTIONS.
                  GetPossibleAnswerMaxValue(), C4_QUESTIONS.getWEIGHTAGE()));
              v_MINIMURESULT = IDL.Add(v_MINIMURESULT, IDL.Mul(C4_QUESTIONS.
                  GetPossibleAnswerMinValue(), C4_QUESTIONS.getWEIGHTAGE()));
              Answer v_ANSWER = getAnswer(C4_QUESTIONS);
              // An answer loaded without its chosen possible answer is re-fetched through
              // AnswerFactory so its value can be scored. An unanswered question adds nothing to
              // the current total but still widens min and max.
              if (v_ANSWER != null && v_ANSWER.POSSIBLEANSW == null) {
                v_ANSWER = AnswerFactory.retrieveAnswerWithCorrectClass(
                    v_ANSWER, this.MainFrm, this.IMDB);
              }
              if (v_ANSWER != null && v_ANSWER.POSSIBLEANSW != null) {
                v_CURRENRESULT = IDL.Add(IDL.Mul(v_ANSWER.POSSIBLEANSW.
                                                 getVALUE(), C4_QUESTIONS.
                                                 getWEIGHTAGE()),
                                         v_CURRENRESULT);
              }
            }
        }
        v_NORMALPOINTS = new IDVariant(0, 2);
        // When max does not exceed min, for example when nothing is scorable, the normalised score
        // stays 0 and RESULT becomes 0.
        if (IDL.Sub(v_MAXIMURESULT, v_MINIMURESULT).compareTo(new IDVariant(0L), true) >
            0) {
          v_NORMALPOINTS = IDL.Div(IDL.ToFloat(IDL.Sub(v_CURRENRESULT,
              v_MINIMURESULT)),
                                   IDL.ToFloat(IDL.Sub(
                                       v_MAXIMURESULT,
                                       v_MINIMURESULT)));
        }

        this.setRESULT(new IDVariant(IDL.Mul(IDL.Round(v_NORMALPOINTS,
            new IDVariant(2L)),
                                             new IDVariant(100L)), 1));

        return (0);
      }
      catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Survey", "computeResult", _e);
        return ( -1);

      }
    }

    /**
     * Returns the first answer in ANSWERS whose question ID matches, or null if there is none. A
     * multiple-choice answer also gets POSSIBLEANSW set to the question's possible answer whose ID
     * equals POSSIBLEANI1. When no ID matches, that reference is left as it was.
     */
    public Answer getAnswer(Question question) {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;


      //------- LOCAL VARIABLES -------------
      Answer v_ANSWER = null;

        v_ANSWER = null;
        ListIterator L2 = ANSWERS.GetLoopCollection().
            listIterator();
        while (L2.hasNext()) {
          Answer C2_ANSWERS = (Answer) L2.next();
          if (question.getID().equals(C2_ANSWERS.getANSWEQUESTID(), true)) {
            v_ANSWER = C2_ANSWERS;
            if (MultipleChoiceAnswer.IsMyInstance(C2_ANSWERS)) {
              MultipleChoiceAnswer v_MCA = null;
              v_MCA = (MultipleChoiceAnswer) C2_ANSWERS;

              ListIterator L5 = question.POSSIBLEANSW.GetLoopCollection().
                  listIterator();
              while (L5.hasNext()) {
                Possibleanswer C5_POSSIBLEANSW = (Possibleanswer) L5.next();
                if (C5_POSSIBLEANSW.getID().equals(v_MCA.getPOSSIBLEANI1(), true)) {
                  v_MCA.POSSIBLEANSW = C5_POSSIBLEANSW;
                  v_ANSWER = v_MCA;
                  break;
                }
              }
            }
            break;
          }
        }
      return (v_ANSWER);
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("Survey", "getAnswer", _e);
      return null;
    }
  }

  /**
   * The steps run in dependency order: answers first, because readSurveyAnswers and the result
   * description read them through getAnswer. The decision links are loaded directly when not yet
   * loaded, before the used decisions are selected. The recipient is loaded only for non-anonymous
   * templates, mirroring Create. The return code of readSurveyAnswers is not checked.
   */
  public int LoadAdditionalProperties() {

    StringBuffer _s = new StringBuffer();
    int TransCount = 0, ReturnStatus = 0;

    try {
      TransCount = 0;

      //XRef Questions and Answers
      //loadAdditional Answers
      this.loadAnswers();

      //XRef Surveys and Decisions
      //Make sure Decision Collection gets loaded
      if (this.SURVDECILINK.Loaded()==false){
        this.LoadCollectionDirect(this.SURVDECILINK);
      }

      //select the decisions used by this survey
      this.LoadDecisionsAndSelectUsedOnes();
      //read survey answers
      readSurveyAnswers();

      //loadRecipient
      if(this.SURVEYTEMPLA.getANONYMOUS().booleanValue()==false){
        this.loadRecipient();
      }

      //build Resultdescription
      this.loadResultDescription();

      return(0);
    }
    catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Survey", "LoadAdditionalProperties", _e);
              return(-1);
    }
  }

  //**********************************************************************
  private SurveyDecisionLink GetSurveyDecisionFromCollection(IDVariant decisionID)

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      SurveyDecisionLink v_SURVEYDECISI = null;

      v_SURVEYDECISI = null;
      //loop through the existing collection
      ListIterator links = SURVDECILINK.GetLoopCollection().listIterator();
      // Linear scan that returns the first link whose DECISIONID equals the given ID, or null when
      // none matches or the collection is empty; nothing is read from the database.
      while (links.hasNext())
      {
        SurveyDecisionLink link = (SurveyDecisionLink) links.next();
        if (link.getDECISIONID().equals(decisionID, true))
        {
          v_SURVEYDECISI = link;
          break;
        }
      }

      return v_SURVEYDECISI;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "GetSurveyDecisionFromCollection", _e);
      return null;
    }

  }

  //**********************************************************************
  private int AddSurveyDecisionInCollection(IDVariant decisionID)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      SurveyDecisionLink v_SD = null;

      // The new link exists only in SURVDECILINK until that collection is saved, and it takes this
      // survey's current ID.
      v_SD = new SurveyDecisionLink(MainFrm, IMDB);
      v_SD.Init();
      v_SD.setSURVEYID(new IDVariant(this.getID()));
      v_SD.setDECISIONID(new IDVariant(decisionID));
      SURVDECILINK.Add(v_SD);

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "AddSurveyDecisionInCollection", _e);
      return -1;
    }

  }

  ////**********************************************************************
  // Questo metodo inserisce la decisione associata al risultato del questionario
  public int InsertResultBasedSurveyDecision()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      // Traces the Inserted() state to the debug log before any check, so every call leaves a
      // trace entry.
      MainFrm.DTTObj.Add(new IDVariant(Inserted()).stringValue(), new IDVariant(916L).intValue(), new IDVariant(2L).intValue() );

      // A link is written only after Submit has flagged the survey, a criterion was matched, and
      // that criterion's result decision ID differs from an empty variant.
      if ((getSUBMITTED().booleanValue()) && (MATCRESUCRIT != null) && (MATCRESUCRIT.getRESULDECISID().compareTo(new IDVariant(""), true) != 0))
      {
        SurveyDecisionLink v_SURVEYDECISI = null;

        v_SURVEYDECISI = new SurveyDecisionLink(MainFrm, IMDB);
        v_SURVEYDECISI.setSURVEYID(new IDVariant(this.getID()));
        v_SURVEYDECISI.setDECISIONID(MATCRESUCRIT.getRESULDECISID());
        // An exception from LoadFromDB is taken as "link not found", so a link that loads is left
        // as it is and only a failed load leads to an insert.
        try
        {
          v_SURVEYDECISI.LoadFromDB();
        }
        catch (Exception notFound)
        {
          // il link non esiste ancora: lo creo
          v_SURVEYDECISI.Init();
          v_SURVEYDECISI.SaveToDB(new IDVariant(0L).intValue());
        }

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "InsertResultBasedSurveyDecision", _e);
      return -1;
    }
  }

    //**********************************************************************
  /*
  Carica le decisioni, tiene solo quelle del template della survey
  e seleziona quelle già associate a questa survey
  */
  private int LoadDecisionsAndSelectUsedOnes()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      // Loads the full decision list only on first use; a second call works on the list already
      // filtered by an earlier call.
      if (!DECISIONS.Loaded())
        LoadCollectionDirect(DECISIONS);

      // cancella le decisioni al di fuori del survey template

      ListIterator decisions = DECISIONS.GetLoopCollection().listIterator();
      while (decisions.hasNext())
      {
        Decision decision = (Decision) decisions.next();
        // Selection is cleared first so that only the link pass below can mark a decision as
        // selected.
        decision.set_Selected(new IDVariant(0L).booleanValue());
        // verifica se la decisione è contenuta in quelle del (o dei) Template associato alla survey
        IDVariant v_VCOUNT = new IDVariant(0, 1);

        SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  COUNT(*) as COUNT1 ");
        SQL.append("from ");
        SQL.append("  QSU_TEMPLATE_DECISION_LINKS A ");
        // Counts the template links for this decision and the survey's template ID; the query is
        // rebuilt for each decision, so there is one database round trip per decision.
        SQL.append("where (A.SUTEDELIDEID = " + IDL.CSql(decision.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
        SQL.append("and   (A.SUTEDELISUID = " + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
        IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
        if (!QV.EOF()) QV.MoveNext();
        if (!QV.EOF())
        {
          v_VCOUNT = QV.Get("COUNT1", 1);
        }
        QV.Close();
        // Only a count of exactly 1 keeps a decision; a count of 0, such as a decision belonging
        // only to another template, or a count of 2 or more both mark it deleted.
        if (v_VCOUNT.compareTo(new IDVariant(1L), true) != 0)
          decision.set_Deleted(new IDVariant(-1L).booleanValue());

      }

      // Removes the marked decisions so that the selection pass and SaveSurveyDecisions never see
      // them.
      DECISIONS.PurgeDeleted();

      // Nested loop over links and decisions: each decision whose ID matches any link's DECISIONID
      // is set selected with -1, the same value the code uses for deleted flags.
      ListIterator links = SURVDECILINK.GetLoopCollection().listIterator();
      while (links.hasNext())
      {
        SurveyDecisionLink link = (SurveyDecisionLink) links.next();
        ListIterator linkedDecisions = DECISIONS.GetLoopCollection().listIterator();
        while (linkedDecisions.hasNext())
        {
          Decision decision = (Decision) linkedDecisions.next();

          if (link.getDECISIONID().equals(decision.getID(), true))
            decision.set_Selected(new IDVariant(-1L).booleanValue());

        }

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "LoadDecisionsAndSelectUsedOnes", _e);
      return -1;
    }

  }

    //**********************************************************************
  /*
  scarica le decisioni su una struttura di SurveyDecisionLink
  */
  public int SaveSurveyDecisions()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      ListIterator decisions = DECISIONS.GetLoopCollection().listIterator();
      while (decisions.hasNext())
      {
        Decision decision = (Decision) decisions.next();

        SurveyDecisionLink v_SURVEYDECISI = null;
        // Pairs each decision with its current link to turn the selection into changes: selected
        // without a link adds one, unselected with a link marks it deleted, and the other two
        // cases change nothing.
        v_SURVEYDECISI = GetSurveyDecisionFromCollection(decision.getID());

        if (decision.Selected())
        {
          if (v_SURVEYDECISI == null)
            // la aggiungo
            AddSurveyDecisionInCollection(decision.getID());

        }
        else
        {
          // la tolgo
          if (v_SURVEYDECISI != null)
          {
            v_SURVEYDECISI.set_Deleted(new IDVariant(-1L).booleanValue());
          }
        }

      }

      // One save writes both the new links and the ones marked deleted; the outcome depends on
      // DECISIONS holding the selection set by LoadDecisionsAndSelectUsedOnes or by the user.
      SURVDECILINK.SaveToDB();

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "SaveSurveyDecisions", _e);
      return -1;
    }

  }

  //**********************************************************************
  public IDVariant Send(IDVariant solicit)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      DevTools.RefactoringOpportunity(new IDVariant("instead of a boolean for soliciting we can use a value list to make it more readable"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      IDVariant v_REQUIREEMAIL = null;

      // When the template sends no emails, the method returns an empty variant without touching
      // EDITION or RECIPIENT.
      v_REQUIREEMAIL = new IDVariant(SURVEYTEMPLA.needsToSendEmails());
      if (!v_REQUIREEMAIL.booleanValue())

      {

        // nothing to do
        return new IDVariant("");
      }
      IDVariant v_SURVEYTITLE = null;

      v_SURVEYTITLE = this.EDITION.getTITLE();
      IDVariant v_RECIPIADDRES = null;

      // The recipient's email is both the address mailed and the value returned on success, so
      // callers can tell which address was used.
      v_RECIPIADDRES = RECIPIENT.getEMAIL();

      DevTools.RefactoringOpportunity(new IDVariant("Move the code to create the message to a different method"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      IDVariant v_SUBJECT = null;

      // The |1 placeholder is replaced by the edition title, so a title of "Customer care" gives
      // "Invito alla compilazione del questionario Customer care".
      v_SUBJECT = IDL.FormatMessage(new IDVariant("Invito alla compilazione del questionario |1"), v_SURVEYTITLE);
      // A solicit value of -1 marks a reminder: SH.Concat receives "SOLLECITO", the subject and
      // the " - " separator, so the reminder subject carries the SOLLECITO marker.
      if (solicit.equals(new IDVariant(-1L), true))
      {
        v_SUBJECT = SH.Concat(new IDVariant("SOLLECITO"), v_SUBJECT, new IDVariant(" - "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      }

      IDVariant v_DESCRDITTA = new IDVariant(0, 5);

      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.DESCR_DITTA_1 as TABPARDESDI1 ");
      SQL.append("from ");
      SQL.append("  TAB_PARAMETRI_1 A ");
      // Reads the company description from the first row of TAB_PARAMETRI_1; if the table has no
      // rows, the signature line keeps its initial value.
      IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
      if (!QV.EOF()) QV.MoveNext();
      if (!QV.EOF())
      {
        v_DESCRDITTA = QV.Get("TABPARDESDI1", 5);
      }
      QV.Close();

      IDVariant v_GREETING = null;

      v_GREETING = IDL.FormatMessage(new IDVariant("Gentile |1,"), RECIPIENT.getDESCRIPTION());
      IDVariant v_TEXT = null;

      v_TEXT = new IDVariant("Per compilare il questionario cliccare sul pulsante \"Partecipa\" qui sotto.");
      IDVariant v_ANONYMOUS = null;

      v_ANONYMOUS = IDL.FormatMessage(new IDVariant("Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità"));
      IDVariant v_THANKS = null;

      v_THANKS = new IDVariant("Grazie per la collaborazione,");
      IDVariant v_THANKS2 = null;

      v_THANKS2 = new IDVariant(v_DESCRDITTA);
      IDVariant v_SURVEYLANGUA = new IDVariant(0, 5);
      IDVariant v_SURVEYLINK = null;

      // The button link carries the "takeSurvey" action and the GUID built from this survey's
      // document ID, so the email leads to this exact survey.
      v_SURVEYLINK = QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant(GUID.DocID2GUID(this.getID().stringValue())), v_SURVEYLANGUA, new IDVariant(0L), MainFrm, IMDB);
      EmailMessage v_EM = null;

      v_EM = MainFrm.EMAIMESSFACT.createEmailMessage(v_SUBJECT, v_RECIPIADDRES);

      TitleContent v_TC = null;

      v_TC = TitleContent.create(v_SURVEYTITLE, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      TextContent v_GREETCONTENT = null;

      v_GREETCONTENT = TextContent.create(v_GREETING, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_WELCMESSCONT = null;

      v_WELCMESSCONT = TextContent.create(SURVEYTEMPLA.getWELCOMEMESSA(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_TEXTCONTENT = null;

      v_TEXTCONTENT = TextContent.create(v_TEXT, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_ANONYMCONTEN = null;

      v_ANONYMCONTEN = TextContent.create(v_ANONYMOUS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_THANKSCON1 = null;

      v_THANKSCON1 = TextContent.create(v_THANKS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      TextContent v_THANKSCONTEN = null;

      v_THANKSCONTEN = TextContent.create(v_THANKS2, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      ButtonContent v_BC = null;

      v_BC = ButtonContent.create(new IDVariant("Partecipa!"), v_SURVEYLINK, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

      // Content is added in reading order: title, greeting, template welcome message,
      // instructions, the optional anonymity notice, thanks, company name, and finally the button.
      v_EM.addContent(v_TC);
      v_EM.addContent(v_GREETCONTENT);
      v_EM.addContent(v_WELCMESSCONT);
      v_EM.addContent(v_TEXTCONTENT);
      // The anonymity notice appears only for templates flagged anonymous.
      if (SURVEYTEMPLA.getANONYMOUS().booleanValue())
        v_EM.addContent(v_ANONYMCONTEN);
      v_EM.addContent(v_THANKSCON1);
      v_EM.addContent(v_THANKSCONTEN);
      v_EM.addContent(v_BC);
      v_EM.Send();

      return v_RECIPIADDRES;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "Send", _e);
      // On any failure, including a null SURVEYTEMPLA, EDITION or RECIPIENT, the error goes to
      // ErrObj and an empty IDVariant is returned instead of an address.
      return new IDVariant();
    }

  }

  //**********************************************************************
  public int loadRecipient()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      // A new Recipient replaces any earlier one and is keyed by this survey's RECIPIENTID.
      RECIPIENT = new Recipient(MainFrm, IMDB);
      RECIPIENT.setID(new IDVariant(this.getRECIPIENTID()));

      // A failed recipient load is only traced, not reported through ErrObj, and the method still
      // returns 0; RECIPIENT then stays an object with only its ID set, and the two description
      // fields keep their old values.
      try {
          
      RECIPIENT.LoadFromDB();
      RECIPIENT.loadAdditionalProperties();
      setRECIPIDESCRI(RECIPIENT.getDESCRIPTION());
      setRECICOMPDESC(RECIPIENT.getCOMPANDESCRI());
          
      } catch (Exception eee) {
          MainFrm.DTTObj.Add(new IDVariant("Cannot load the recipient, probably because the survey is Anon").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue() );
      }
      
      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "loadRecipient", _e);
      return -1;
    }

  }

  //**********************************************************************
  public int CleanUpStructure()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      DOMDObj v_IDDS = null;
      v_IDDS = this.GetMD();

      // Walks every property of this document's metadata by index, counting with IDVariant
      // arithmetic from 0 up to GetNumProp() minus one.
      for (IDVariant _countProps = new IDVariant(0, 1); _countProps.compareTo(new IDVariant(v_IDDS.GetNumProp()), true) < 0; _countProps = IDL.Add(_countProps, new IDVariant(1L)))
      {

        DOMDProp v_IDPD = null;

        v_IDPD = v_IDDS.GetProp(_countProps.intValue());
        if (v_IDPD != null)
        {
          // Picks properties whose name starts with "VALUE", taking five characters from position
          // 1; these lose their UI name and become nullable.
          if (IDL.SubStr(new IDVariant(v_IDPD.Name), new IDVariant(1L), new IDVariant(5L)).equals(new IDVariant("VALUE"), true))
          {
            v_IDPD.UIName = new IDVariant("").stringValue();
            v_IDPD.Nullable = new IDVariant(-1L).booleanValue();
          }
        }

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "CleanUpStructure", _e);
      return -1;
    }

  }

  //**********************************************************************
  // questo è il metodo che invia l'intero questionario compilato
  public int Submit()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      // The order matters: SUBMITTED is set before InsertResultBasedSurveyDecision, which skips
      // its work unless that flag is true, and computeResult runs before both the save and that
      // step.
      setSUBMITDATETI(IDL.Now());
      setSUBMITTED(new IDVariant(- 1L));

      this.computeResult();

      // The survey is saved before the decision link, webhook and QappData steps, so those steps
      // work on the submitted record and its ID.
      this.SaveToDB(new IDVariant(1L).intValue(), new IDVariant(0L).booleanValue());

      this.InsertResultBasedSurveyDecision();

      this.submitWebhookData();

      // Passing null makes SaveSubmissionQappData initialise a new QappData instead of reusing
      // one.
      this.SaveSubmissionQappData(null);

      // Each step reports its own failures through ErrObj and returns a status that is not read
      // here; Submit returns -1 only when an exception reaches its catch.
      this.endSurveyEmail(new IDVariant(0L));

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "Submit", _e);
      return -1;
    }

  }

  // ricalcola il QappData legato a questa survey
  public int recomputeRelatedQAppData()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      QappData v_SURVQAPPDATA = null;

      v_SURVQAPPDATA = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      // STYLEID and PRIVATEDATA get the same values that SaveSubmissionQappData writes,
      // "SurveyID:" followed by the survey GUID, before the load is tried.
      v_SURVQAPPDATA.setSTYLEID(new IDVariant("QsurveySubmitted"));
      v_SURVQAPPDATA.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"), new IDVariant(GUID.DocID2GUID(this.getID().stringValue()))));
      try
      {
        v_SURVQAPPDATA.LoadFromDB();
      }
      catch (Exception eee)
      {
        // nessun QappData esistente: ne verrà creato uno nuovo
      }

      // If the load failed, the object stays unloaded; SaveSubmissionQappData reuses it only when
      // its IDQAPPDATA is greater than 0 and otherwise starts a fresh one.
      this.SaveSubmissionQappData(v_SURVQAPPDATA);

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "recomputeRelatedQAppData", _e);
      return -1;
    }

  }

  public static Survey loadFromQappDataGUID(IDVariant QappDataGUID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      Survey v_S1 = null;
      QappData v_QD = null;

      v_QD = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      v_QD.setGUID(new IDVariant(QappDataGUID));
      try
      {
        v_QD.LoadFromDB(new IDVariant(0L).intValue());
        IDVariant v_SURVEYID = null;

        // PRIVATEDATA has the form "SurveyID:<guid>" as written by SaveSubmissionQappData; the
        // part right of the colon is the survey GUID, which is turned back into a document ID for
        // Survey.Get.
        v_SURVEYID = SH.rightUpToDelimiter(v_QD.getPRIVATEDATA(), new IDVariant(":"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        v_S1 = Survey.Get(new IDVariant(GUID.GUID2DocID(v_SURVEYID.stringValue())), MainFrm, IMDB);
        v_S1.LoadAdditionalProperties();
      }
      catch (Exception eee)
      {
        // questionario non caricabile
      }

      // Returns null when the QappData or the survey cannot be loaded, but if only
      // LoadAdditionalProperties fails, the survey already fetched is returned.
      return v_S1;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "loadFromQappDataGUID", _e);
      return null;
    }

  }

  private int SaveSubmissionQappData(QappData existingQappData)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {

      IDVariant v_HASALIQAPDAT = null;

      v_HASALIQAPDAT = new IDVariant(this.hasRecipientID());
      // Without a recipient ID, only a debug trace is written and no QappData is saved; the method
      // still returns 0.
      if (! v_HASALIQAPDAT.booleanValue() )

      {
        MainFrm.DTTObj.Add(new IDVariant("QUA QUA QUA").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue() );
      }
      else
      {
        QappWeb v_QW = null;

        v_QW = QappWeb.getQappWeb(MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
        QappData v_QD = null;

        v_QD = new QappData(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
        // uso il QappData già esistente di questa Survey, se presente
        if ((existingQappData!=null && existingQappData.getIDQAPPDATA().compareTo(new IDVariant(0L), true) > 0)) {
            v_QD = existingQappData;
        } else {
            v_QD.Init();
        }
        
        v_QD.setSTYLEID(new IDVariant("QsurveySubmitted"));

        // MAINID starts as the recipient's QUALIBUSID and is replaced below for contacts.
        v_QD.setMAINID(this.RECIPIENT.getQUALIBUSID());
        if (this.RECIPIENT.getTYPE().equals(new IDVariant("Contact"), true))
        {

          // devo sostituire l'ID con un ID_CONTO che trovo sulla GCF_CONTATTI
          IDVariant v_VGCFCONIDCON = new IDVariant(0, 1);

          SQL = new StringBuffer();
          SQL.append("select ");
          SQL.append("  A.ID_CONTO as GCFCONTIDCON ");
          SQL.append("from ");
          SQL.append("  GCF_CONTATTI A ");
          // Looks up the account that owns the contact; if GCF_CONTATTI has no matching row,
          // v_VGCFCONIDCON keeps its initial value and that value is stored as MAINID.
          SQL.append("where (A.ID_CONTATTO = " + IDL.CSql(this.RECIPIENT.getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO()) + ") ");
          IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
          if (!QV.EOF()) QV.MoveNext();
          if (!QV.EOF())
          {
            v_VGCFCONIDCON = QV.Get("GCFCONTIDCON", 1);

          }
          QV.Close();

          v_QD.setMAINID(new IDVariant(v_VGCFCONIDCON));
        }

        v_QD.setIDAPPLICAZIO(v_QW.getID());

        v_QD.setDATE(new IDVariant(this.getDATETIME()));
        {
          // KORDID is chosen by recipient type; any type other than these three leaves KORDID as
          // Init or the reused record left it.
          if (this.RECIPIENT.getTYPE().equals(new IDVariant("Employee")))

          {

            v_QD.setKORDID(new IDVariant(7L));

          }
          else if (this.RECIPIENT.getTYPE().equals(new IDVariant("Contact")))

          {

            v_QD.setKORDID(new IDVariant(5L));

          }
          else if (this.RECIPIENT.getTYPE().equals(new IDVariant("Cittadino")))

          {

            v_QD.setKORDID(new IDVariant(46L));

          }
          v_QD.setACTIVE(new IDVariant("Y"));

          v_QD.setDESCRIPTION(this.getDescriptionForQAppData());
          v_QD.setDETAIL(this.EDITION.getTITLE());
        }
        // This PRIVATEDATA value is the key that recomputeRelatedQAppData and loadFromQappDataGUID
        // use to find the record and the survey again.
        v_QD.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"), new IDVariant(GUID.DocID2GUID(this.getID().stringValue()))));

        v_QD.SaveToDB();

      }

      return 0;

    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("Survey", "SaveSubmissionQappData", _e);
      return -1;
    }

  }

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
				if (hasRecipientID()) {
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
					// reply also reaches createRecipient; its helpers then return empty variants
					// and no recipient is created.
					if (!isErrorInResponse(v_JSONRESPONSE))
					{
						createRecipient(v_JSONRESPONSE);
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
	public int createRecipient(IDVariant response)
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
			MainFrm.ErrObj.ProcError("Survey","createRecipient",_e);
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
			IDVariant v_ID = null;
			v_ID = v_IDM.get_Value(new IDVariant("ID"));
			ReturnStatus=v_ID;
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
			IDVariant v_SUBID = null;
			v_SUBID = v_IDM.get_Value(new IDVariant("SubID"));
			ReturnStatus=v_SUBID;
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

	// =====================
	//   private variables
	// =====================

	// =====================
	//   public Variables
	// =====================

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
			deleteSurveyDecisionLinks();
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("Survey", "handleDeletions", ex);
		}
		return -1;
	}

	//------------------------------------------------
	//
	// int deleteSurveyDecisionLinks()
	//
	//------------------------------------------------
	private int deleteSurveyDecisionLinks() {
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
			MainFrm.ErrObj.ProcError("Survey", "deleteSurveyDecisionLinks", ex);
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
