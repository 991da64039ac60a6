/*
 * Keeps one survey's field values in numbered property slots and links it to the main frame and
 * in-memory database (IMDB) it runs in. Each getter and setter pair reads or writes a single slot,
 * identified by one of the integer constants, through GetPropDirect and ChangePropDirect.
 * SetMainFrm has to run before the slots are used. It allocates the value array, loads default
 * values, builds the Surveytemplate, Resultcriteria and Recipient child documents, and passes the
 * frame and IMDB to every collection. The frame-based getters return null until a frame is bound.
 * GetDBObj asks the frame's CustomQualibusObject for a connection and falls back to the base
 * class.
 */
package VelleNex;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

public class Survey extends IDDocument
{
	/**
	 * Assigned only on the first binding, while it is still null; later calls to SetMainFrm never
	 * replace it.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives an IMDB whose DBSize is larger than this one's.
	 */
	private IMDBObj IMDB;
	
    /**
     * Slot indexes for the properties run without gaps from 132 (VALUE118) to 166 (FORMTOBEREDR).
     * Each getter and setter uses exactly one of these constants.
     */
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
    public static int SURVEY_RECICOMPDESC = 165;
    public static int SURVEY_FORMTOBEREDR = 166;
    /**
     * Together with BASE_VARS this sets the length of the aVars array that SetMainFrm allocates:
     * 166 + 0 = 166 entries.
     */
    public static int MAX_VARS = 166;
    public static int BASE_VARS = 0;
    /**
     * These child documents stay null until SetMainFrm passes its guard, and every rebinding
     * replaces them with new instances.
     */
    public Surveytemplate SURVEYTEMPLA = null;
    /**
     * Private, and no accessor for it appears here, so other classes cannot reach it through this
     * class.
     */
    private Resultcriteria MATCRESUCRIT = null;
    public Recipient RECIPIENT = null;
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
    
}
