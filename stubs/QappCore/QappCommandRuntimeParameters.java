// Stand-in for QappCore's runtime parameters of a command run (QappCommand.RUNTIMPARAME): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;

public class QappCommandRuntimeParameters {
   private final IDVariant MAINID;

   public QappCommandRuntimeParameters(IDVariant MainId) { MAINID = new IDVariant(MainId); }

   // The GUID of the QappData record the command runs on.
   public IDVariant getMAINID() { return MAINID; }
}
