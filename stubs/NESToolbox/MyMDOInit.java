// Stand-in for NESToolbox's MyMDOInit (the component's document metadata by class name): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.MDOInit;

public class MyMDOInit extends MDOInit {
   public static DOMDObj GetMetaData(String DOName) throws Exception {
      if (DOName.equals("API")) return API.GetDOMD_API();
      throw new Exception("ERR -100006: [" + DOName + "] Class unknown");
   }
}
