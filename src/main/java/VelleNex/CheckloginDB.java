package VelleNex;

/**
 * Database object for the CheckloginDB connection: the same behaviour as CustomQualibus, with its own name and
 * connection string (setting VelleNex.CheckloginDB).
 */
public class CheckloginDB extends CustomQualibus {
  public CheckloginDB(MyWebEntryPoint frm) { super(frm, "CheckloginDB"); }
}
