/*
 * Supplies the QappDataStyle of QsurveyConfiguration records. Its metadata is built on first
 * request, shared by all instances and based on QappCore's QappDataStyle metadata; initialize
 * fills the style's values through the parent's SetData.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

/**
 * The QappDataStyle of the "QsurveyConfiguration" records: a SubmittedSurveyStyle with its own metadata and style id.
 */
public class ConfigurationStyle extends SubmittedSurveyStyle
{
  private static DOMDObj MDOConfigurationStyle;

  public ConfigurationStyle()
  {
    super();
  }

  public ConfigurationStyle(MyWebEntryPoint w, IMDBObj imdb)
  {
    super(w, imdb);
  }

  public static synchronized DOMDObj GetDOMD_ConfigurationStyle()
  {
    // Built once and then reused; the method is synchronized so that two sessions cannot both
    // build it.
    if (MDOConfigurationStyle != null) return MDOConfigurationStyle;
    MDOConfigurationStyle = new DOMDObj();
    MDOConfigurationStyle.ObjTag = "ConfigurationStyle";
    MDOConfigurationStyle.BaseProps = 9;
    // If the base metadata cannot be read, the exception is swallowed and BaseMD is left unset.
    try { MDOConfigurationStyle.BaseMD = QappCore.MyMDOInit.GetMetaData("QappDataStyle"); } catch (Exception _e) { }
    return MDOConfigurationStyle;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ConfigurationStyle();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public int initialize()
  {
    // Returns 0 on success, or -1 after reporting the error through ErrObj.
    try {
      super.SetData(new IDVariant("QsurveyConfiguration"), new IDVariant(Glb.RGB(66, 227, 245, 100)), new IDVariant("main.png"), new IDVariant("main.png"),
      new IDVariant(1L));
      return 0;
    } catch (Exception _e){ ((MyWebEntryPoint) GetMainFrm()).ErrObj.ProcError("ConfigurationStyle", "initialize", _e); return -1; }
  }

}
