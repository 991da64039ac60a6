// Stand-in for QappCore's MyMDOInit (the component's document metadata by class name): written from the callers in VelleNex.
package QappCore;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.MDOInit;

public class MyMDOInit extends MDOInit {
   public static DOMDObj GetMetaData(String DOName) throws Exception {
      if (DOName.equals("QappData")) return QappData.GetDOMD_QappData();
      if (DOName.equals("QappDataStyle")) return QappDataStyle.GetDOMD_QappDataStyle();
      if (DOName.equals("QappCommand")) return QappCommand.GetDOMD_QappCommand();
      if (DOName.equals("QappCommandHandler")) return QappCommandHandler.GetDOMD_QappCommandHandler();
      if (DOName.equals("LoginToken")) return LoginToken.GetDOMD_LoginToken();
      throw new Exception("ERR -100006: ["+ DOName+"] Class unknown");
   }
}
