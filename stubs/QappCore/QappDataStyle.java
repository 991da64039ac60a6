// Stand-in for QappCore's QappDataStyle (the display style of the QappData records of one STYLEID): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

// 9 property slots (BASE_VARS of SubmittedSurveyStyle); SetData fills the first 5.
public class QappDataStyle extends QappDocument {
   public static int QAPPDATASTYL_STYLEID = 1;
   public static int QAPPDATASTYL_COLOR = 2;
   public static int QAPPDATASTYL_ICON = 3;
   public static int QAPPDATASTYL_ICON2 = 4;
   public static int QAPPDATASTYL_ARG5 = 5;
   public static int MAX_VARS = 9;
   private static DOMDObj MDOQappDataStyle = null;

   public IDVariant getSTYLEID() { return GetPropDirect(QAPPDATASTYL_STYLEID); }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_QappDataStyle() {
      if (MDOQappDataStyle != null) return MDOQappDataStyle;
      DOMDObj MD = NewMD("QappDataStyle", 5);
      AddProp(MD, QAPPDATASTYL_STYLEID, "STYLEID", 5, 50, null);
      AddProp(MD, QAPPDATASTYL_COLOR, "COLOR", 1, 9, null);
      AddProp(MD, QAPPDATASTYL_ICON, "ICON", 5, 255, null);
      AddProp(MD, QAPPDATASTYL_ICON2, "ICON2", 5, 255, null);
      AddProp(MD, QAPPDATASTYL_ARG5, "ARG5", 1, 9, null);
      return MDOQappDataStyle = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_QappDataStyle();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   // Called by the subclass's initialize(): the style's id, colour, icons and a fifth value kept as given.
   public void SetData(IDVariant StyleId, IDVariant Color, IDVariant Icon, IDVariant Icon2, IDVariant Arg5) {
      ChangePropDirect(QAPPDATASTYL_STYLEID, StyleId, false);
      ChangePropDirect(QAPPDATASTYL_COLOR, Color, false);
      ChangePropDirect(QAPPDATASTYL_ICON, Icon, false);
      ChangePropDirect(QAPPDATASTYL_ICON2, Icon2, false);
      ChangePropDirect(QAPPDATASTYL_ARG5, Arg5, false);
   }

   // Called by the host at registration; subclasses call SetData here.
   public int initialize() { return 0; }
}
