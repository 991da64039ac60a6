// Stand-in for QappCore's LoginToken (base of the application's link/token helper): written from the callers in VelleNex.
package QappCore;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

// 5 property slots (BASE_VARS of QsurveyLoginToken); no caller uses them.
public class LoginToken extends QappDocument {
   public static int MAX_VARS = 5;
   private static DOMDObj MDOLoginToken = null;

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_LoginToken() {
      if (MDOLoginToken != null) return MDOLoginToken;
      return MDOLoginToken = NewMD("LoginToken", 0);
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_LoginToken();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }
}
