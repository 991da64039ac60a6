package VelleNex;

import com.progamma.IDConnection;

import java.io.Serializable;

/**
 * Database object for the CustomQualibus connection (the QSU_* tables): a QualibusDB with this object's name and
 * connection string (setting VelleNex.CustomQualibus) opens and owns the connection (DB.Parent).
 */
public class CustomQualibus implements Serializable {
  private final QualibusDB q;
  public IDConnection DB;

  public CustomQualibus(MyWebEntryPoint frm) { this(frm, "CustomQualibus"); }

  protected CustomQualibus(MyWebEntryPoint frm, String Name) {
    q = new QualibusDB(frm);
    q.DBName = Name;
    q.vDefaultConnStr = MyWebEntryPoint.ConnSetting("VelleNex." + Name);
    DB = q.DB;
  }

  public IDConnection DBO() { return q.DBO(); }
  public IDConnection GetDB() { return q.GetDB(); }
  public void CloseConnection() { q.CloseConnection(); }
}
