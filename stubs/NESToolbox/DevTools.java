// Stand-in for NESToolbox's DevTools (developer markers): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

import java.util.logging.Logger;

public class DevTools {
   private static final Logger LOG = Logger.getLogger("NESToolbox.DevTools");

   // A marker left in the code: the note goes to the log (level FINE), nothing else happens.
   public static void RefactoringOpportunity(IDVariant Note, Object MainFrm, Object IMDB) {
      LOG.fine("Refactoring opportunity: " + Note.stringValue());
   }
}
