// Stand-in for QappCore's signed-in user (MyWebEntryPoint.LOGGEDUSER): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;

public class LoggedUser {
   private final IDVariant IDUTENTE;

   public LoggedUser(IDVariant IdUtente) { IDUTENTE = new IDVariant(IdUtente); }

   public IDVariant getIDUTENTE() { return IDUTENTE; }
}
