/*
 * Builds a list of CSS themes found under the kioskcss/themes folder and loads the chosen one into
 * the browser client. findAvailableThemes scans that folder with VBFile.Dir and passes each file
 * name to addTheme, which strips ".css", stores the name in THEMESLIST and, when a destination
 * panel was given, adds it to that panel field's value list. SetTheme records the chosen name,
 * loadKioskCss sends client script that loads kiosk.css and then the theme file, and
 * removeKioskCss removes both link elements by matching their href. The rest is document-framework
 * plumbing: one shared metadata object describing four private "other" properties, index-based
 * accessors for them, and a factory that can create an overriding class by name. The int-returning
 * theme methods report exceptions through MainFrm.ErrObj and then return -1; otherwise they return
 * 0.
 */
package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.IDPanel;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class CustomThemeManager extends IDDocument
  {
    /**
     * Application entry point, set once by SetMainFrm and never replaced afterwards; the theme
     * methods and the OnInit-style handlers dereference it directly, so it must be bound before
     * they run.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced by SetMainFrm whenever a non-null database with a larger DBSize arrives.
     */
    private IMDBObj IMDB;
    /**
     * When non-null, the factory creates this class by name instead of CustomThemeManager; a dot
     * separates a component namespace from the class name.
     */
    private static String ClassName = null;
    /**
     * MAX_VARS + BASE_VARS sets the length of aVars, allocated on the first binding; both start at
     * 0 here.
     */
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    /**
     * Other property 1: theme names without the ".css" extension, cleared at the start of every
     * scan.
     */
    private IDArray THEMESLIST = new IDArray();
    /**
     * Other property 2: the theme whose file loadKioskCss loads and removeKioskCss removes; when
     * it equals an empty string, loadKioskCss switches to "default".
     */
    private IDVariant APPLIEDTHEME = new IDVariant(0, 5);
    /**
     * Other property 3: panel whose value list mirrors THEMESLIST; while null, addTheme fills only
     * THEMESLIST.
     */
    private IDPanel DESTIIDPANEL = null;
    /**
     * Other property 4: index of the field on DESTIIDPANEL that receives the theme names.
     */
    private IDVariant DESTFIELINDE = new IDVariant(0, 1);
    /**
     * Metadata shared by every instance, built lazily by GetDOMD_CustomThemeManager.
     */
    private static DOMDObj MDOCustomThemeManager = null;


  public static void ImdbInit(IMDBObj IMDB)
    {
    }

  /**
   * Default constructor
   */
  public CustomThemeManager()
    {
    }


/**
 * With a null entry point the object stays unbound, and SetMainFrm must be called before any theme
 * method.
 */
public CustomThemeManager(MyWebEntryPoint w, IMDBObj imdb)
    {
      if (w != null)
      {
        this.SetMainFrm(w, imdb);
      }
    }


  /**
   * Binding runs on the first call, or later only when a larger database is offered; otherwise the
   * call does nothing. MainFrm keeps its first value, while IMDB is replaced on every rebinding.
   * Each rebinding passes the frame and database to every collection before the super class is
   * bound.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
    {
      boolean IMDBChanged = false;

      // Example: the current IMDB has DBSize 10; an imdb of size 12 triggers rebinding, while one
      // of size 8 or a null imdb is ignored.
      IMDBChanged = (imdb != null && (this.IMDB == null || ((IMDBObj) imdb).DBSize() > this.IMDB.DBSize())); 

      if ((null == this.MainFrm) || IMDBChanged)
        {
          if (null == this.MainFrm)
            this.MainFrm = (MyWebEntryPoint) mainfrm;

          this.IMDB = (IMDBObj)imdb;

          // aVars is allocated and initialized only once, so rebinding to a larger database keeps
          // the current property values.
          if (this.aVars == null)
            {
              this.aVars = new IDVariant[MAX_VARS + BASE_VARS];

              MyMDOInit.Initialize(this);
            }        

          DOMDObj MD = GetMD();

          // Collections are numbered from 1 up to the metadata's collection count.
          for (int I = 1; I <= MD.GetNumColl(); I++)
            {
              IDCollection c = GetCollByIndex(I);
              c.set_MainFrm(this.MainFrm);
              c.set_imdb(imdb);
            }
          
          super.SetMainFrm(mainfrm, imdb);
       }
    }

    public Object GetMainFrm()
    {
      return MainFrm;
    }

    /**
     * Like the other frame-backed getters below, it returns null until SetMainFrm has bound an
     * entry point.
     */
    public IDDocHelper GetDocHelper()
    {
      if (null != MainFrm)
      {
        return MainFrm.DocHelper;
      }
      else
      {
        return null;
      }
    }

    public Object GetIMDB()
    {
      return (Object)IMDB;
    }

    public void RefreshUI()
    {
      if (null != MainFrm)
        MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList()
    {
      if (null != MainFrm)
        return MainFrm.DOModifiedList;
      else
        return null;
    }

    public HashMap GetSchemaCache()
    {
      if (null != MainFrm)
        return MainFrm.SchemaCache;
      else
        return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
      return super.GetDBObj(Open);
    }

	  /**
	   * Synchronized lazy build, so concurrent first calls create only one object and every later
	   * call returns that same instance. It describes no ordinary properties, four other
	   * properties and no collections.
	   */
	  public static synchronized DOMDObj GetDOMD_CustomThemeManager()
	    {
        if (null != MDOCustomThemeManager) 
          return MDOCustomThemeManager;

        MDOCustomThemeManager = new DOMDObj();
        
        MDOCustomThemeManager.ObjTag="CustomThemeManager";
        MDOCustomThemeManager.ObjGUID="8062FAB7-90A3-44F1-BA88-6292967C0ACF";
        MDOCustomThemeManager.UIName="Custom Theme Manager";
        MDOCustomThemeManager.Services=0;
		    MDOCustomThemeManager.BaseProps=0;
		    MDOCustomThemeManager.BaseOtherProps=0;
		    MDOCustomThemeManager.BaseColls=0;

			  DOMDProp MDP = null;
        
        MDOCustomThemeManager.SetNumProp(0);
        
        MDOCustomThemeManager.SetNumOtherProp(4);

        // Each Index set below must match the case labels in GetOtherPropByIndex and
        // SetOtherPropByIndex, because those switches are what read and write the fields.
        MDP = new DOMDProp();
        MDOCustomThemeManager.SetOtherProp(1, MDP);

        MDP.Index=1;
        MDP.ObjTag="THEMESLIST";
        MDP.Name="ThemesList";
        MDP.UIName="Themes List";
        MDP.GUID="09472A14-3530-4818-B5F2-38506F25395B";
			  MDP.DataType=13; // IDArray
        MDP.DataTypeName="IDArray";
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.Private=true;
			
        MDP = new DOMDProp();
        MDOCustomThemeManager.SetOtherProp(2, MDP);
   		    
        MDP.Index=2;
        MDP.ObjTag="APPLIEDTHEME";
        MDP.Name="AppliedTheme";
        MDP.UIName="Applied Theme";
        MDP.GUID="0449F4F4-A45B-4C40-8A05-BF22A028E910";
        MDP.DataType=5;
        MDP.MaxLength=50;
        MDP.vScale=0;
        MDP.Private=true;
			
        MDP = new DOMDProp();
        MDOCustomThemeManager.SetOtherProp(3, MDP);
   		    
        MDP.Index=3;
        MDP.ObjTag="DESTIIDPANEL";
        MDP.Name="DestinationIdPanel";
        MDP.UIName="Destination Id Panel";
        MDP.GUID="A6DE6F1F-1242-4962-BAEA-00BE6B57EB89";
        MDP.DataType=13; // IDPanel
        MDP.DataTypeName="IDPanel";
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.Private=true;
			
        MDP = new DOMDProp();
        MDOCustomThemeManager.SetOtherProp(4, MDP);
   		    
        MDP.Index=4;
        MDP.ObjTag="DESTFIELINDE";
        MDP.Name="DestinationFieldIndex";
        MDP.UIName="Destination Field Index";
        MDP.GUID="870F0275-97CF-458D-BAF7-6F1E652D6C6D";
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.Private=true;
			
        MDOCustomThemeManager.SetNumColl(0);

        return MDOCustomThemeManager;
    }

    public DOMDObj GetMD()
    {
      // InitMetadata is run against the shared metadata object on every call, using the current
      // entry point.
      DOMDObj md = GetDOMD_CustomThemeManager();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      
      return md;
    }
    
    /**
     * Any exception from the lookup is logged to standard error and turns into a null result.
     */
    public DOMDObj GetMD(String ClassName)
    {
      try
      {
        return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e)
      {
        System.err.println("[CustomThemeManager.GetMD] Exception while computing MetaData: " + e);
        return null;
      }
    }

    /**
     * MyMDOInit is asked first, and only when it returns null is the entry point asked. The new
     * document is bound to this object's frame and database. Any failure, including neither source
     * producing a document, is logged and gives null.
     */
    public IDDocument CreateDocument(String ClassName)
    {
      try
      {
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        
        if (d == null && MainFrm != null)
        {
          d = MainFrm.CreateDocument(ClassName);
        }
        
        d.SetMainFrm(MainFrm, IMDB);
        return d;
      }
      catch (Exception e)
      {
        System.err.println("[CustomThemeManager.CreateDocument] Exception while creating document: " + e);
        return null;
      }
    }

    public void InitDefaults()
    {
      // Class inheritance: initialize defaults for the super class
      super.InitDefaults();

    }

    public void Init() throws Exception
    {
      // Defaults are set before MDOInit.Init runs.
      InitDefaults();
      MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
      super.SetPropByIndex(Idx, NewValue);
    }


  /**
   * Indices 1 to 4 match the Index values in the metadata; any other index goes to the super
   * class.
   */
  public Object GetOtherPropByIndex(int Idx)
    { 
      switch (Idx)
      {
      case 1:
        return THEMESLIST;
      case 2:
        return APPLIEDTHEME;
      case 3:
        return DESTIIDPANEL;
      case 4:
        return DESTFIELINDE;
      default:
        // Not my field
        return super.GetOtherPropByIndex(Idx);
      }
    }


  /**
   * IDVariant values are copied into new instances, so later changes to the caller's variant do
   * not reach the stored value. The array and the panel are kept by reference. The super class is
   * called for every index, including 1 to 4.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
      switch (Idx)
      {
      case 1:
        THEMESLIST = (IDArray)NewValue;
        break;
      case 2:
        APPLIEDTHEME = new IDVariant((IDVariant)NewValue);
        break;
      case 3:
        DESTIIDPANEL = (IDPanel)NewValue;
        break;
      case 4:
        DESTFIELINDE = new IDVariant((IDVariant)NewValue);
        break;
        default:
        break;
      }//switch
      
      super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
      return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
                            LinkedList ColAssignment)
    {
      

    }

    /**
     * Joins the six SQL text slots in order; after slot 2, the where clause, the dummy document's
     * OnSQLQuery may return an extra condition to append.
     */
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
                               IDCollection Coll, IDDocument DummyDoc)
    {
      int i;

      String[] SqlText = new String[6];

      // SqlText[0] being null marks the absence of a query of this class's own.
      if (null == SqlText[0])
      {
        // No query of its own: let the super class build it
        super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        return;
      }

      StringBuffer SQL = new StringBuffer();

      for (i = 0; i < 6; i++)
      {
        if (null != SqlText[i])
        {
          SQL.append(SqlText[i]);

          if (2 == i)   // 2 is the index of the where clause
          {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            
            // Example: if slot 2 is "" and AddWC is "X = 1", the result is "... where X = 1"; if
            // slot 2 is "A = 2", it becomes "A = 2 and X = 1".
            if (AddWC.stringValue().length() > 0)
            {
              if (SqlText[i].length() == 0)
                SQL.append(" where ");
              else
                SQL.append(" and ");
              
              SQL.append(AddWC);
            }
          }
        }
      }

      SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
      MDOInit.InternalValidate(this, Reason, bError);

    }



    /**
     * No property maps to a database expression, so every index gives an empty string.
     */
    public String GetDBExpr(int PropIdx)
    {
      return "";
    }

    public static CustomThemeManager CreateCustomThemeManager()
  {
    return CreateCustomThemeManager(null,null);
  }

    public static CustomThemeManager CreateCustomThemeManager(Object mainfrm, Object imdb)
    {
    	return CreateCustomThemeManager(mainfrm,imdb,null);
    }
    
    /**
     * With no ClassName set, a plain instance is built from the given frame. Otherwise mainfrmCF
     * stands in for a null mainfrm, and if both are null the result is null. A name without a dot
     * is created by the application. A dotted name is split at its last dot: "A.B.Custom" asks
     * component "A.B" to create "Custom". A missing component adds a message to the DTT object and
     * gives null.
     */
    public static CustomThemeManager CreateCustomThemeManager(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        CustomThemeManager newobj = null;
        
        if (ClassName == null)
        {
        	newobj = new CustomThemeManager((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        }
		else
        {   
        	if (mainfrm == null) 
        	{
        		mainfrm = mainfrmCF;
        	}
        	
            if (mainfrm != null)
            {       
        	      IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                
                if (ClassName.lastIndexOf('.') == -1)
                {
                    newobj = (CustomThemeManager) app.CreateDocument(ClassName);
                }
                else
                {   //component override
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                    {
                      newobj = (CustomThemeManager) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    }
                    else
                    {
                        app.getDTTObj().AddMsg(1, "",  191, "CreateCustomThemeManager", "Can't find component " + CompNameSpace + " while handling CustomThemeManager class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        
        
        return newobj;
    }
    
    /**
     * Affects every later factory call from any instance.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {

        DOMDObj MD = GetDOMD_CustomThemeManager();

        DOMDProp MPR = MD.GetProp(PropIdx.intValue());

            // The property metadata is shared by all instances, so the write is made under a lock
            // on that property.
            synchronized (MPR)
            {
                MPR.Concept = Concept.stringValue();
            }

    }

    public WebForm Show(int OpenAs)
    {
	      DOMDObj MD = GetMD();
		
	      IDVariant ClassName = new IDVariant(MD.FormName);

	      // OnShow may replace the form name; an empty name means no form is opened and null is
	      // returned.
	      OnShow(ClassName);    // Allow UI override

        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(), OpenAs, this);
        }
        else
        {
        	return (WebForm)null;
        }
    }

    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof CustomThemeManager);
    }

    public static String GetClassName(boolean FullName)
    {
        // Example: with FullName true the result is "VelleNex.CustomThemeManager"; with false and
        // Glb.ClassWithPackage true it is "CustomThemeManager".
        return  FullName ? CustomThemeManager.class.getName() : 
            ((Glb.ClassWithPackage(CustomThemeManager.class)) ?
             CustomThemeManager.class.getName().substring(CustomThemeManager.class.getPackage().getName().length() + 1) : CustomThemeManager.class.getName());
    }

  public void OnInit()
  {
    // MainFrm is dereferenced without a null check here and in the next two handlers, unlike the
    // getters above.
    if (null != MainFrm.DocHelper)
    {
      MainFrm.DocHelper.OnInit(this);
    }
  }


  public void OnDuplicate(IDDocument SourceDocument)
  {
    if (null != MainFrm.DocHelper)
    {
      MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
    }
  }


  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
  {
    if (null != MainFrm.DocHelper)
    {
      MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
    }
  }

/**
 * Rebuilds THEMESLIST from the CSS files in the themes folder and returns 0, or -1 after reporting
 * an error. With a null panel, the previously stored DESTIIDPANEL and index stay as they were and
 * still receive the new names.
 */
public int findAvailableThemes(IDPanel destinationIdPanel, IDVariant  destinationFieldIndex)
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                THEMESLIST.Clear();
                if (destinationIdPanel != null)
                {
                    // The panel and a copy of the index are stored so that addTheme can reach them
                    // for each file found; the panel's list for that field is cleared first.
                    DESTIIDPANEL = destinationIdPanel;
                    DESTFIELINDE = new IDVariant(destinationFieldIndex);
                    DESTIIDPANEL.ClearValueList(DESTFIELINDE.intValue());
                    DESTIIDPANEL.SetFlags(2,DESTFIELINDE.intValue(),(new IDVariant(0L) /*FALSE*/ .booleanValue() ? 16384 : 0), 16384);
                }
                IDVariant v_CSSPATH = null;
                // The search pattern is the application's RealPath followed by the themes folder
                // and a *.css mask.
                v_CSSPATH = IDL.Add((new IDVariant(MainFrm.RealPath)),(new IDVariant("\\kioskcss\\themes\\*.css"))); 
                IDVariant v_FOUNDFILENAM = null;
                v_FOUNDFILENAM = (IDVariant)(MainFrm.VBFile.Dir(v_CSSPATH,(new IDVariant(0L) /*vbNormal*/ ))); 
                // The first Dir call takes the pattern; it may already return "" when nothing
                // matches, and addTheme ignores that.
                addTheme(v_FOUNDFILENAM); 
                // Dir() with no arguments returns the next match, "" when there are no more
                while(v_FOUNDFILENAM.compareTo((new IDVariant("")) /*""*/ , true) != 0 )
                {
                    // The final Dir() result is "", and it is still passed to addTheme, which
                    // returns early for it. Example: dark.css and light.css give THEMESLIST
                    // ["dark", "light"].
                    v_FOUNDFILENAM = (IDVariant)(MainFrm.VBFile.Dir()); 
		            addTheme(v_FOUNDFILENAM); 
                    
		            
                };
		
		
		
                return ReturnStatus;
            }
            catch (Exception e)
            {
		            throw e;
            }//end try catch
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "findAvailableThemes",e);
            ReturnStatus = -1;
		    }
    }
    catch (Exception e)
    {
        throw e;
    }

    return ReturnStatus;
}

/**
 * Adds one file name to THEMESLIST and, when a panel is stored, to its value list; an empty name
 * adds nothing and returns 0.
 */
public int addTheme(IDVariant cssFileName)
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                if(cssFileName.equals((new IDVariant("")) /*""*/ , true))
                {
                  return ReturnStatus;
                }
                IDVariant v_EXTEFILENAME = null;
                // Example: "dark.css" becomes "dark", which is the form used by SetTheme and by
                // the CSS paths built later.
                v_EXTEFILENAME = (IDVariant)(IDL.Replace(cssFileName,(new IDVariant(".css")),(new IDVariant("")))); 
                THEMESLIST.add_Value(v_EXTEFILENAME); 
                // Records an "adding theme dark" style message in the DTT object for each name
                // added.
                MainFrm.DTTObj.Add(IDL.FormatMessage((new IDVariant("adding theme |1")), v_EXTEFILENAME).stringValue(),(new IDVariant(999L)).intValue(),(new IDVariant(3L)).intValue()); 
                if(DESTIIDPANEL != null)
                {
		                // The same name is used as both the item's value and its displayed text.
		                DESTIIDPANEL.SetValueListItem(DESTFIELINDE.intValue(),v_EXTEFILENAME,v_EXTEFILENAME.stringValue(),((new IDVariant("")) /*""*/ ).stringValue(),((new IDVariant("")) /*""*/ ).stringValue(),(new IDVariant(-1L)).intValue()); 
                };
                
                return ReturnStatus;
    
            }
            catch (Exception ex)
            {
        		throw ex;
            }
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "addTheme",e);
            ReturnStatus = -1;
        }
    }
    catch (Exception e)
    {
        throw e;
    }

    return ReturnStatus;
}

/**
 * Stores a copy of the name whether or not it is in THEMESLIST; the FindValue result does not
 * affect what is stored.
 */
public int SetTheme(IDVariant appliedTheme)
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                IDVariant v_FOUNDINDEX = null;
                v_FOUNDINDEX = THEMESLIST.FindValue(appliedTheme,(new IDVariant(-1L)).booleanValue()); 
                APPLIEDTHEME = new IDVariant(appliedTheme); 

                return ReturnStatus;
            }
            catch (Exception e)
            {
                throw e;
            }//end try catch
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "SetTheme",e);
            ReturnStatus = -1;
		    }
    }
    catch (Exception e)
    {
        throw e;
    }

    return ReturnStatus;
}

/**
 * Sends two client commands in order, first the base kiosk.css and then the applied theme's file.
 * An empty applied theme is first replaced with "default", so the second path becomes
 * kioskcss/themes/default.css.
 */
public int loadKioskCss()
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                if(APPLIEDTHEME.equals((new IDVariant("")) /*""*/ , true))
                {
                  SetTheme((new IDVariant("default")) /*"default"*/);
                };
                IDVariant v_MAIKIOCSFIPA = null;
                v_MAIKIOCSFIPA = getMainCssFilePath();
                MainFrm.ExecuteOnClient(IDL.FormatMessage((new IDVariant("*RD3_Glb.LoadJsCssFile('|1');")),v_MAIKIOCSFIPA).stringValue());
                IDVariant v_CUSKIOCSFIPA = null;
                v_CUSKIOCSFIPA = getAppliedStyleCssFilePath();
				MainFrm.ExecuteOnClient(IDL.FormatMessage((new IDVariant("*RD3_Glb.LoadJsCssFile('|1');")),v_CUSKIOCSFIPA).stringValue());
				
                

                return ReturnStatus;
            }
            catch (Exception e)
            {
                throw e;
            }//end try catch
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "loadKioskCss",e);
            ReturnStatus = -1;
		}
    }
    catch (Exception e)
    {
        throw e;
    }

    return ReturnStatus;
}

/**
 * Removes the first link whose href contains "kiosk.css", then the first whose href contains
 * "<theme>.css", using APPLIEDTHEME as it is now. Call this before SetTheme changes the theme, or
 * the loaded theme's link will not be matched. Example: theme "dark" gives the selector
 * link[href*="dark.css"].
 */
public int removeKioskCss()
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                MainFrm.ExecuteOnClient((new IDVariant("*document.querySelector('link[href*=\"kiosk.css\"]').remove()")).stringValue());
                MainFrm.ExecuteOnClient(IDL.FormatMessage((new IDVariant("*document.querySelector('link[href*=\"|1.css\"]').remove()")),APPLIEDTHEME).stringValue());
                return ReturnStatus;
            }
            catch (Exception e)
            {
                throw e;
            }//end try catch
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "removeKioskCss",e);
            ReturnStatus = -1;
		}
    }
    catch (Exception e)
    {
        throw e;
    }

    return ReturnStatus;
}

/**
 * A fixed relative path, unlike the RealPath-based pattern used for scanning; after an error an
 * empty IDVariant is returned instead.
 */
private IDVariant getMainCssFilePath()
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                
                return new IDVariant("kioskcss/kiosk.css");
            }
            catch (Exception e)
            {
                throw e;
            }//end try catch
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "getMainCssFilePath",e);
            ReturnStatus = -1;
		}
    }
    catch (Exception e)
    {
        throw e;
    }

    return new IDVariant();
}

private IDVariant getAppliedStyleCssFilePath()
  {
		
    StringBuffer InsertColumn = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    
    try
    {
        TransCount = 0;
        try
        {
            try
            {
                IDVariant v_APPSTYCSFIPA = new IDVariant(0, 5);
                // The |1 placeholder takes the applied theme, so "dark" gives
                // "kioskcss/themes/dark.css"; after an error an empty IDVariant is returned
                // instead.
                v_APPSTYCSFIPA = IDL.FormatMessage((new IDVariant("kioskcss/themes/|1.css")), APPLIEDTHEME); 
                return v_APPSTYCSFIPA;
            }
            catch (Exception e)
            {
                throw e;
            }//end try catch
        }
        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("CustomThemeManager", "getAppliedStyleCssFilePath",e);
            ReturnStatus = -1;
		}
    }
    catch (Exception e)
    {
        throw e;
    }

    return new IDVariant();
}

}
