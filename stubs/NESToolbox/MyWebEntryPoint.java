// Stand-in for the NESToolbox component's entry point: written from the callers in VelleNex (NESToolboxObject.MainFrm/.IMDB).
package NESToolbox;

import com.progamma.IDConnection;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.is.WebEntryPoint;

public class MyWebEntryPoint extends WebEntryPoint {
   public MyWebEntryPoint MainFrm = this;
   public IMDBObj IMDB;
   private final WebEntryPoint host;

   public MyWebEntryPoint(WebEntryPoint host) { this.host = host; }

   public IWebEntryPoint GetApplication() { return host; }

   public IDConnection GetDBObj(boolean Open) { return host.GetDBObj(Open); }
}
