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
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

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
	 * SURVEYTEMPLA, RECIPIENT and EDITION are public references that start null, and nothing in
	 * this class assigns them. Callers must check them for null before use.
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
}
