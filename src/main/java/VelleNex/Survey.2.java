/*
 * Exposes a numbered run of extra properties on a Survey document, each reached through a public
 * integer slot index and a get/set pair. Every getter passes its slot to the inherited
 * GetPropDirect and returns what comes back unchanged. Every setter passes its slot and the new
 * IDVariant to the inherited ChangePropDirect with a false third argument. The slot constants run
 * without gaps from 54 to 131, so a property's slot is its number plus 14. This class keeps no
 * state of its own beyond those shared static indices; the stored values sit behind the two
 * inherited calls.
 */
package VelleNex;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

/** 
 *  Document Class for Survey 
**/
public class Survey    extends  IDDocument {




	// Reference to extra properties
    static public int SURVEY_VALUE40=54;
    /**
     * Each constant is one more than the one before it. Here that gives 41 + 14 = 55, right after
     * the 54 held by SURVEY_VALUE40.
     */
    static public int SURVEY_VALUE41=55;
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
	/**
	 * Being static, this index is shared by every Survey instance. Each instance passes the same
	 * number 56 to its own inherited GetPropDirect and ChangePropDirect.
	 */
	static public int SURVEY_VALUE42=56;
    public IDVariant getVALUE42()
    {
       return(GetPropDirect(SURVEY_VALUE42)) ;
    }

    public void setVALUE42(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE42, NewValue, false) ;
    }
	/**
	 * Worked check on the offset: 43 + 14 = 57, matching the literal.
	 */
	static public int SURVEY_VALUE43=57;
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
	/**
	 * As initialised, no two constants here share a slot. Setting one property through these
	 * accessors therefore never lands on another property's index.
	 */
	static public int SURVEY_VALUE44=58;
    public IDVariant getVALUE44()
    {
       return(GetPropDirect(SURVEY_VALUE44)) ;
    }

    public void setVALUE44(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE44, NewValue, false) ;
    }
	/**
	 * Slot 59 belongs to VALUE45. The one-step increments from 54 keep the offset at 45 + 14 = 59.
	 */
	static public int SURVEY_VALUE45=59;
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
	/**
	 * To move a property to another slot, only this constant needs editing. Both the getter and
	 * the setter below read it.
	 */
	static public int SURVEY_VALUE46=60;
    public IDVariant getVALUE46()
    {
       return(GetPropDirect(SURVEY_VALUE46)) ;
    }

    public void setVALUE46(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE46, NewValue, false) ;
    }
	/**
	 * Slot 61 is 47 + 14. A lookup table from property number to slot is never needed, because the
	 * arithmetic always holds across the block.
	 */
	static public int SURVEY_VALUE47=61;
    public IDVariant getVALUE47()
    {
       return(GetPropDirect(SURVEY_VALUE47)) ;
    }

    public void setVALUE47(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE47, NewValue, false) ;
    }
	/**
	 * The getter and setter for each property name the same constant. They stay aligned unless
	 * that constant is reassigned at run time.
	 */
	static public int SURVEY_VALUE48=62;
    public IDVariant getVALUE48()
    {
       return(GetPropDirect(SURVEY_VALUE48)) ;
    }

    public void setVALUE48(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE48, NewValue, false) ;
    }
	/**
	 * VALUE49 maps to 63 (49 + 14). Like every other slot here, it is an ordinary int field, not a
	 * final one.
	 */
	static public int SURVEY_VALUE49=63;
    public IDVariant getVALUE49()
    {
       return(GetPropDirect(SURVEY_VALUE49)) ;
    }

    public void setVALUE49(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE49, NewValue, false) ;
    }
	/**
	 * Slot 64 for VALUE50 is also the eleventh index after 54. Counting from 54 gives 54 + 10 =
	 * 64, so the property count and the offset agree.
	 */
	static public int SURVEY_VALUE50=64;
    public IDVariant getVALUE50()
    {
       return(GetPropDirect(SURVEY_VALUE50)) ;
    }

    public void setVALUE50(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE50, NewValue, false) ;
    }
	static public int SURVEY_VALUE51=65;
    public IDVariant getVALUE51()
    {
       return(GetPropDirect(SURVEY_VALUE51)) ;
    }

    public void setVALUE51(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE51, NewValue, false) ;
    }
	/**
	 * VALUE52 takes slot 66. Callers that compute slots themselves must add 14 to the property
	 * number, not subtract the 40 of the first property.
	 */
	static public int SURVEY_VALUE52=66;
    public IDVariant getVALUE52()
    {
       return(GetPropDirect(SURVEY_VALUE52)) ;
    }

    public void setVALUE52(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE52, NewValue, false) ;
    }
	static public int SURVEY_VALUE53=67;
    public IDVariant getVALUE53()
    {
       return(GetPropDirect(SURVEY_VALUE53)) ;
    }

    public void setVALUE53(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE53, NewValue, false) ;
    }
	static public int SURVEY_VALUE54=68;
    public IDVariant getVALUE54()
    {
       return(GetPropDirect(SURVEY_VALUE54)) ;
    }

    public void setVALUE54(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE54, NewValue, false) ;
    }
	static public int SURVEY_VALUE55=69;
    public IDVariant getVALUE55()
    {
       return(GetPropDirect(SURVEY_VALUE55)) ;
    }

    public void setVALUE55(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE55, NewValue, false) ;
    }
	/**
	 * Worked lookup: 56 + 14 = 70, so getVALUE56 and setVALUE56 both pass 70.
	 */
	static public int SURVEY_VALUE56=70;
    public IDVariant getVALUE56()
    {
       return(GetPropDirect(SURVEY_VALUE56)) ;
    }

    public void setVALUE56(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE56, NewValue, false) ;
    }
	static public int SURVEY_VALUE57=71;
    public IDVariant getVALUE57()
    {
       return(GetPropDirect(SURVEY_VALUE57)) ;
    }

    public void setVALUE57(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE57, NewValue, false) ;
    }
	static public int SURVEY_VALUE58=72;
    public IDVariant getVALUE58()
    {
       return(GetPropDirect(SURVEY_VALUE58)) ;
    }

    public void setVALUE58(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE58, NewValue, false) ;
    }
	/**
	 * Slot 73 for VALUE59. An index computed off by one would read VALUE58 or VALUE60 instead,
	 * since the neighbours sit at 72 and 74.
	 */
	static public int SURVEY_VALUE59=73;
    public IDVariant getVALUE59()
    {
       return(GetPropDirect(SURVEY_VALUE59)) ;
    }

    public void setVALUE59(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE59, NewValue, false) ;
    }
	static public int SURVEY_VALUE60=74;
    public IDVariant getVALUE60()
    {
       return(GetPropDirect(SURVEY_VALUE60)) ;
    }

    public void setVALUE60(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE60, NewValue, false) ;
    }
	static public int SURVEY_VALUE61=75;
    public IDVariant getVALUE61()
    {
       return(GetPropDirect(SURVEY_VALUE61)) ;
    }

    public void setVALUE61(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE61, NewValue, false) ;
    }
	static public int SURVEY_VALUE62=76;
    public IDVariant getVALUE62()
    {
       return(GetPropDirect(SURVEY_VALUE62)) ;
    }

    public void setVALUE62(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE62, NewValue, false) ;
    }
	/**
	 * VALUE63 sits at 77. The getter below returns exactly what GetPropDirect yields for that
	 * index, including whatever it yields when nothing was ever set.
	 */
	static public int SURVEY_VALUE63=77;
    public IDVariant getVALUE63()
    {
       return(GetPropDirect(SURVEY_VALUE63)) ;
    }

    public void setVALUE63(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE63, NewValue, false) ;
    }
	static public int SURVEY_VALUE64=78;
    public IDVariant getVALUE64()
    {
       return(GetPropDirect(SURVEY_VALUE64)) ;
    }

    public void setVALUE64(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE64, NewValue, false) ;
    }
	static public int SURVEY_VALUE65=79;
    public IDVariant getVALUE65()
    {
       return(GetPropDirect(SURVEY_VALUE65)) ;
    }

    public void setVALUE65(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE65, NewValue, false) ;
    }
	static public int SURVEY_VALUE66=80;
    public IDVariant getVALUE66()
    {
       return(GetPropDirect(SURVEY_VALUE66)) ;
    }

    public void setVALUE66(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE66, NewValue, false) ;
    }
	static public int SURVEY_VALUE67=81;
    public IDVariant getVALUE67()
    {
       return(GetPropDirect(SURVEY_VALUE67)) ;
    }

    public void setVALUE67(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE67, NewValue, false) ;
    }
	static public int SURVEY_VALUE68=82;
    public IDVariant getVALUE68()
    {
       return(GetPropDirect(SURVEY_VALUE68)) ;
    }

    public void setVALUE68(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE68, NewValue, false) ;
    }
	/**
	 * Worked lookup: 69 + 14 = 83.
	 */
	static public int SURVEY_VALUE69=83;
    public IDVariant getVALUE69()
    {
       return(GetPropDirect(SURVEY_VALUE69)) ;
    }

    public void setVALUE69(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE69, NewValue, false) ;
    }
	/**
	 * Slot 84 for VALUE70. Property numbers move into the seventies while the step between
	 * neighbouring slots stays exactly one.
	 */
	static public int SURVEY_VALUE70=84;
    public IDVariant getVALUE70()
    {
       return(GetPropDirect(SURVEY_VALUE70)) ;
    }

    public void setVALUE70(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE70, NewValue, false) ;
    }
	static public int SURVEY_VALUE71=85;
    public IDVariant getVALUE71()
    {
       return(GetPropDirect(SURVEY_VALUE71)) ;
    }

    public void setVALUE71(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE71, NewValue, false) ;
    }
	static public int SURVEY_VALUE72=86;
    public IDVariant getVALUE72()
    {
       return(GetPropDirect(SURVEY_VALUE72)) ;
    }

    public void setVALUE72(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE72, NewValue, false) ;
    }
	static public int SURVEY_VALUE73=87;
    public IDVariant getVALUE73()
    {
       return(GetPropDirect(SURVEY_VALUE73)) ;
    }

    public void setVALUE73(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE73, NewValue, false) ;
    }
	static public int SURVEY_VALUE74=88;
    public IDVariant getVALUE74()
    {
       return(GetPropDirect(SURVEY_VALUE74)) ;
    }

    public void setVALUE74(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE74, NewValue, false) ;
    }
	static public int SURVEY_VALUE75=89;
    public IDVariant getVALUE75()
    {
       return(GetPropDirect(SURVEY_VALUE75)) ;
    }

    public void setVALUE75(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE75, NewValue, false) ;
    }
	static public int SURVEY_VALUE76=90;
    public IDVariant getVALUE76()
    {
       return(GetPropDirect(SURVEY_VALUE76)) ;
    }

    public void setVALUE76(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE76, NewValue, false) ;
    }
	static public int SURVEY_VALUE77=91;
    public IDVariant getVALUE77()
    {
       return(GetPropDirect(SURVEY_VALUE77)) ;
    }

    public void setVALUE77(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE77, NewValue, false) ;
    }
	/**
	 * VALUE78 is stored under 92 (78 + 14). Reading it before any set returns whatever
	 * GetPropDirect gives for an untouched slot.
	 */
	static public int SURVEY_VALUE78=92;
    public IDVariant getVALUE78()
    {
       return(GetPropDirect(SURVEY_VALUE78)) ;
    }

    public void setVALUE78(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE78, NewValue, false) ;
    }
	static public int SURVEY_VALUE79=93;
    public IDVariant getVALUE79()
    {
       return(GetPropDirect(SURVEY_VALUE79)) ;
    }

    public void setVALUE79(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE79, NewValue, false) ;
    }
	static public int SURVEY_VALUE80=94;
    public IDVariant getVALUE80()
    {
       return(GetPropDirect(SURVEY_VALUE80)) ;
    }

    public void setVALUE80(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE80, NewValue, false) ;
    }
	static public int SURVEY_VALUE81=95;
    public IDVariant getVALUE81()
    {
       return(GetPropDirect(SURVEY_VALUE81)) ;
    }

    public void setVALUE81(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE81, NewValue, false) ;
    }
	static public int SURVEY_VALUE82=96;
    public IDVariant getVALUE82()
    {
       return(GetPropDirect(SURVEY_VALUE82)) ;
    }

    public void setVALUE82(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE82, NewValue, false) ;
    }
	static public int SURVEY_VALUE83=97;
    public IDVariant getVALUE83()
    {
       return(GetPropDirect(SURVEY_VALUE83)) ;
    }

    public void setVALUE83(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE83, NewValue, false) ;
    }
	static public int SURVEY_VALUE84=98;
    public IDVariant getVALUE84()
    {
       return(GetPropDirect(SURVEY_VALUE84)) ;
    }

    public void setVALUE84(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE84, NewValue, false) ;
    }
	static public int SURVEY_VALUE85=99;
    public IDVariant getVALUE85()
    {
       return(GetPropDirect(SURVEY_VALUE85)) ;
    }

    public void setVALUE85(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE85, NewValue, false) ;
    }
	/**
	 * 86 + 14 = 100, the first slot in the block that needs three digits. Nothing in the accessors
	 * depends on the index width.
	 */
	static public int SURVEY_VALUE86=100;
    public IDVariant getVALUE86()
    {
       return(GetPropDirect(SURVEY_VALUE86)) ;
    }

    public void setVALUE86(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE86, NewValue, false) ;
    }
	static public int SURVEY_VALUE87=101;
    public IDVariant getVALUE87()
    {
       return(GetPropDirect(SURVEY_VALUE87)) ;
    }

    public void setVALUE87(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE87, NewValue, false) ;
    }
	static public int SURVEY_VALUE88=102;
    public IDVariant getVALUE88()
    {
       return(GetPropDirect(SURVEY_VALUE88)) ;
    }

    public void setVALUE88(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE88, NewValue, false) ;
    }
	/**
	 * Worked lookup: 89 + 14 = 103.
	 */
	static public int SURVEY_VALUE89=103;
    public IDVariant getVALUE89()
    {
       return(GetPropDirect(SURVEY_VALUE89)) ;
    }

    public void setVALUE89(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE89, NewValue, false) ;
    }
	static public int SURVEY_VALUE90=104;
    public IDVariant getVALUE90()
    {
       return(GetPropDirect(SURVEY_VALUE90)) ;
    }

    public void setVALUE90(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE90, NewValue, false) ;
    }
	static public int SURVEY_VALUE91=105;
    public IDVariant getVALUE91()
    {
       return(GetPropDirect(SURVEY_VALUE91)) ;
    }

    public void setVALUE91(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE91, NewValue, false) ;
    }
	static public int SURVEY_VALUE92=106;
    public IDVariant getVALUE92()
    {
       return(GetPropDirect(SURVEY_VALUE92)) ;
    }

    public void setVALUE92(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE92, NewValue, false) ;
    }
	static public int SURVEY_VALUE93=107;
    public IDVariant getVALUE93()
    {
       return(GetPropDirect(SURVEY_VALUE93)) ;
    }

    public void setVALUE93(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE93, NewValue, false) ;
    }
	static public int SURVEY_VALUE94=108;
    public IDVariant getVALUE94()
    {
       return(GetPropDirect(SURVEY_VALUE94)) ;
    }

    public void setVALUE94(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE94, NewValue, false) ;
    }
	static public int SURVEY_VALUE95=109;
    public IDVariant getVALUE95()
    {
       return(GetPropDirect(SURVEY_VALUE95)) ;
    }

    public void setVALUE95(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE95, NewValue, false) ;
    }
	static public int SURVEY_VALUE96=110;
    public IDVariant getVALUE96()
    {
       return(GetPropDirect(SURVEY_VALUE96)) ;
    }

    public void setVALUE96(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE96, NewValue, false) ;
    }
	static public int SURVEY_VALUE97=111;
    public IDVariant getVALUE97()
    {
       return(GetPropDirect(SURVEY_VALUE97)) ;
    }

    public void setVALUE97(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE97, NewValue, false) ;
    }
	static public int SURVEY_VALUE98=112;
    public IDVariant getVALUE98()
    {
       return(GetPropDirect(SURVEY_VALUE98)) ;
    }

    public void setVALUE98(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE98, NewValue, false) ;
    }
	/**
	 * Slot 113 is 99 + 14, the last index before property numbers themselves reach three digits.
	 */
	static public int SURVEY_VALUE99=113;
    public IDVariant getVALUE99()
    {
       return(GetPropDirect(SURVEY_VALUE99)) ;
    }

    public void setVALUE99(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE99, NewValue, false) ;
    }
	/**
	 * Property numbers cross into three digits here, yet the offset is unchanged: 100 + 14 = 114.
	 */
	static public int SURVEY_VALUE100=114;
    public IDVariant getVALUE100()
    {
       return(GetPropDirect(SURVEY_VALUE100)) ;
    }

    public void setVALUE100(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE100, NewValue, false) ;
    }
	static public int SURVEY_VALUE101=115;
    public IDVariant getVALUE101()
    {
       return(GetPropDirect(SURVEY_VALUE101)) ;
    }

    public void setVALUE101(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE101, NewValue, false) ;
    }
	static public int SURVEY_VALUE102=116;
    public IDVariant getVALUE102()
    {
       return(GetPropDirect(SURVEY_VALUE102)) ;
    }

    public void setVALUE102(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE102, NewValue, false) ;
    }
	static public int SURVEY_VALUE103=117;
    public IDVariant getVALUE103()
    {
       return(GetPropDirect(SURVEY_VALUE103)) ;
    }

    public void setVALUE103(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE103, NewValue, false) ;
    }
	static public int SURVEY_VALUE104=118;
    public IDVariant getVALUE104()
    {
       return(GetPropDirect(SURVEY_VALUE104)) ;
    }

    public void setVALUE104(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE104, NewValue, false) ;
    }
	static public int SURVEY_VALUE105=119;
    public IDVariant getVALUE105()
    {
       return(GetPropDirect(SURVEY_VALUE105)) ;
    }

    public void setVALUE105(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE105, NewValue, false) ;
    }
	static public int SURVEY_VALUE106=120;
    public IDVariant getVALUE106()
    {
       return(GetPropDirect(SURVEY_VALUE106)) ;
    }

    public void setVALUE106(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE106, NewValue, false) ;
    }
	static public int SURVEY_VALUE107=121;
    public IDVariant getVALUE107()
    {
       return(GetPropDirect(SURVEY_VALUE107)) ;
    }

    public void setVALUE107(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE107, NewValue, false) ;
    }
	static public int SURVEY_VALUE108=122;
    public IDVariant getVALUE108()
    {
       return(GetPropDirect(SURVEY_VALUE108)) ;
    }

    public void setVALUE108(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE108, NewValue, false) ;
    }
	/**
	 * VALUE109 is stored under 123 (109 + 14).
	 */
	static public int SURVEY_VALUE109=123;
    public IDVariant getVALUE109()
    {
       return(GetPropDirect(SURVEY_VALUE109)) ;
    }

    public void setVALUE109(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE109, NewValue, false) ;
    }
	/**
	 * Slot 124 for VALUE110. The accessors below follow the same direct pass-through to the
	 * inherited methods as every earlier pair.
	 */
	static public int SURVEY_VALUE110=124;
    public IDVariant getVALUE110()
    {
       return(GetPropDirect(SURVEY_VALUE110)) ;
    }

    public void setVALUE110(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE110, NewValue, false) ;
    }
	static public int SURVEY_VALUE111=125;
    public IDVariant getVALUE111()
    {
       return(GetPropDirect(SURVEY_VALUE111)) ;
    }

    public void setVALUE111(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE111, NewValue, false) ;
    }
	static public int SURVEY_VALUE112=126;
    public IDVariant getVALUE112()
    {
       return(GetPropDirect(SURVEY_VALUE112)) ;
    }

    public void setVALUE112(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE112, NewValue, false) ;
    }
	/**
	 * 113 + 14 = 127. The slots continue past this value with the same step of one.
	 */
	static public int SURVEY_VALUE113=127;
    public IDVariant getVALUE113()
    {
       return(GetPropDirect(SURVEY_VALUE113)) ;
    }

    public void setVALUE113(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE113, NewValue, false) ;
    }
	/**
	 * VALUE114 maps to 128. The getter and setter below share that single index.
	 */
	static public int SURVEY_VALUE114=128;
    public IDVariant getVALUE114()
    {
       return(GetPropDirect(SURVEY_VALUE114)) ;
    }

    public void setVALUE114(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE114, NewValue, false) ;
    }
	static public int SURVEY_VALUE115=129;
    public IDVariant getVALUE115()
    {
       return(GetPropDirect(SURVEY_VALUE115)) ;
    }

    public void setVALUE115(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE115, NewValue, false) ;
    }
	static public int SURVEY_VALUE116=130;
    public IDVariant getVALUE116()
    {
       return(GetPropDirect(SURVEY_VALUE116)) ;
    }

    public void setVALUE116(IDVariant NewValue)
    {
        ChangePropDirect(SURVEY_VALUE116, NewValue, false) ;
    }
	/**
	 * Last slot in the block: 117 + 14 = 131. From 54 through 131 there are 131 − 54 + 1 = 78
	 * slots, one for each property from 40 to 117.
	 */
	static public int SURVEY_VALUE117=131;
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

}
