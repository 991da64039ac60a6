// Stand-in for NESToolbox's OSHandler (the server's operating system): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

import java.util.Locale;

public class OSHandler {
   // "windows", "linux", otherwise the os.name property in lower case (e.g. "mac os x").
   public static IDVariant getOS(Object MainFrm, Object IMDB) {
      String n = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
      return new IDVariant(n.startsWith("windows") ? "windows" : n.contains("linux") ? "linux" : n);
   }
}
