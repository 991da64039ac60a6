// Stand-in for NESToolbox's AppTools (the server's address): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class AppTools {
   // The machine's own address, no outside service asked: the first IPv4 address of an active interface that is not
   // the loopback, else the loopback address.
   public static IDVariant getPublicIPAddress(Object MainFrm, Object IMDB) throws SocketException {
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
         if (ni.isUp() && !ni.isLoopback())
            for (InetAddress a : Collections.list(ni.getInetAddresses()))
               if (a instanceof Inet4Address) return new IDVariant(a.getHostAddress());
      return new IDVariant(InetAddress.getLoopbackAddress().getHostAddress());
   }
}
