// Stand-in for QappCore's QappCommandHandler (the application's hooks into the host, e.g. after sign-in): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

// 2 property slots and 1 other property (BASE_VARS/BaseOtherProps of QsurveyCommandHandler); no caller uses them.
public class QappCommandHandler extends QappDocument {
   public static int MAX_VARS = 2;
   private static DOMDObj MDOQappCommandHandler = null;

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_QappCommandHandler() {
      if (MDOQappCommandHandler != null) return MDOQappCommandHandler;
      return MDOQappCommandHandler = NewMD("QappCommandHandler", 0);
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_QappCommandHandler();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   // Called by the host after sign-in; DataValid = 0 on return refuses the sign-in with ErrorMessage.
   public int doCustomPostLoginCode(IDVariant DataValid, IDVariant ErrorMessage) { return 0; }
}
