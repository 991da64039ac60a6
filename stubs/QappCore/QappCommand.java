// Stand-in for QappCore's QappCommand (a command the host shows on QappData records and runs on one of them): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

// 17 property slots and 2 other properties (BASE_VARS/BaseOtherProps of the ShowSurvey* commands); SetData fills
// the first 9 and PARAMETERS, the host fills RUNTIMPARAME before execute().
public class QappCommand extends QappDocument {
   public static int QAPPCOMMAND_KORD = 1;
   public static int QAPPCOMMAND_CAPTIONIT = 2;
   public static int QAPPCOMMAND_CAPTIONEN = 3;
   public static int QAPPCOMMAND_ICON = 4;
   public static int QAPPCOMMAND_ICON2 = 5;
   public static int QAPPCOMMAND_ARG7 = 6;
   public static int QAPPCOMMAND_ARG8 = 7;
   public static int QAPPCOMMAND_ARG9 = 8;
   public static int QAPPCOMMAND_ARG10 = 9;
   public static int MAX_VARS = 17;
   private static DOMDObj MDOQappCommand = null;

   public QappCommandParameters PARAMETERS = null;
   public QappCommandRuntimeParameters RUNTIMPARAME = null;

   public IDVariant getKORD() { return GetPropDirect(QAPPCOMMAND_KORD); }
   public IDVariant getCAPTIONIT() { return GetPropDirect(QAPPCOMMAND_CAPTIONIT); }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_QappCommand() {
      if (MDOQappCommand != null) return MDOQappCommand;
      DOMDObj MD = NewMD("QappCommand", 9);
      AddProp(MD, QAPPCOMMAND_KORD, "KORD", 1, 9, null);
      AddProp(MD, QAPPCOMMAND_CAPTIONIT, "CAPTIONIT", 5, 255, null);
      AddProp(MD, QAPPCOMMAND_CAPTIONEN, "CAPTIONEN", 5, 255, null);
      AddProp(MD, QAPPCOMMAND_ICON, "ICON", 5, 255, null);
      AddProp(MD, QAPPCOMMAND_ICON2, "ICON2", 5, 255, null);
      AddProp(MD, QAPPCOMMAND_ARG7, "ARG7", 5, 255, null);
      AddProp(MD, QAPPCOMMAND_ARG8, "ARG8", 1, 9, null);
      AddProp(MD, QAPPCOMMAND_ARG9, "ARG9", 5, 255, null);
      AddProp(MD, QAPPCOMMAND_ARG10, "ARG10", 1, 9, null);
      return MDOQappCommand = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_QappCommand();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   public Object GetOtherPropByIndex(int Idx) {
      switch (Idx) {
         case 1: return PARAMETERS;
         case 2: return RUNTIMPARAME;
         default: return super.GetOtherPropByIndex(Idx);
      }
   }

   public void SetOtherPropByIndex(int Idx, Object NewValue) {
      switch (Idx) {
         case 1: PARAMETERS = (QappCommandParameters)NewValue; break;
         case 2: RUNTIMPARAME = (QappCommandRuntimeParameters)NewValue; break;
         default: super.SetOtherPropByIndex(Idx, NewValue);
      }
   }

   // Called by the subclass's initialize(): the parameters (styles the command shows on), the KORDID of the records
   // it shows on, the Italian and English captions, two icons and four values kept as given.
   public void SetData(QappCommandParameters Parameters, IDVariant Kord, IDVariant CaptionIT, IDVariant CaptionEN,
         IDVariant Icon, IDVariant Icon2, IDVariant Arg7, IDVariant Arg8, IDVariant Arg9, IDVariant Arg10) {
      PARAMETERS = Parameters;
      IDVariant[] v = { Kord, CaptionIT, CaptionEN, Icon, Icon2, Arg7, Arg8, Arg9, Arg10 };
      for (int i = 0; i < v.length; i++) ChangePropDirect(i + 1, v[i], false);
   }

   // Whether the host shows this command on a record of this style and KORDID.
   public boolean AppliesTo(String StyleId, IDVariant KordId) {
      return PARAMETERS != null && PARAMETERS.hasStyleId(StyleId) && getKORD().compareTo(KordId, true) == 0;
   }

   // Called by the host at registration; subclasses call SetData here.
   public int initialize() { return 0; }

   // Called by the host with RUNTIMPARAME set; subclasses do the work here.
   public int execute() { return 0; }
}
