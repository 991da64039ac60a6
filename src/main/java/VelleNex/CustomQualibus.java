package VelleNex;

import com.progamma.IDBObject;
import com.progamma.IDConnection;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.LinkedList;

/**
 * Database object for the CustomQualibus connection (the QSU_* tables). It behaves as QualibusDB does, on a connection
 * of its own: a QualibusDB with this object's name and connection string (setting VelleNex.CustomQualibus) does the work
 * and owns the connection (DB.Parent).
 */
public class CustomQualibus implements Serializable, IDBObject {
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
  public Object GetMainFrm() { return q.GetMainFrm(); }
  public String DefaultUserId() { return q.DefaultUserId(); }
  public String DefaultPassword() { return q.DefaultPassword(); }
  public String DefaultConnStr() { return q.DefaultConnStr(); }
  public int DBaseType() { return q.DBaseType(); }
  public byte SchemaAlreadyAdjusted() { return q.SchemaAlreadyAdjusted(); }
  public String OffendingCommand() { return q.OffendingCommand(); }
  public String ErrorMessage() { return q.ErrorMessage(); }
  public int ErrorNumber() { return q.ErrorNumber(); }
  public void set_DefaultUserId(String value) { q.set_DefaultUserId(value); }
  public void set_DefaultPassword(String value) { q.set_DefaultPassword(value); }
  public void set_DefaultConnStr(String value) { q.set_DefaultConnStr(value); }
  public void set_DBaseType(int value) { q.set_DBaseType(value); }
  public void set_SchemaAlreadyAdjusted(byte value) { q.set_SchemaAlreadyAdjusted(value); }
  public void set_OffendingCommand(String value) { q.set_OffendingCommand(value); }
  public void set_ErrorMessage(String value) { q.set_ErrorMessage(value); }
  public void set_ErrorNumber(int value) { q.set_ErrorNumber(value); }
  public void DBAdjustSchema(boolean flForceNew) { q.DBAdjustSchema(flForceNew); }
  public void AdjustObjects(LinkedList Tabelle, LinkedList Indici, LinkedList Viste) throws SQLException { q.AdjustObjects(Tabelle, Indici, Viste); }
  public int OpenConnection(String UserID, String Password, String ConnStr) { return q.OpenConnection(UserID, Password, ConnStr); }
  public void CloseConnection() { q.CloseConnection(); }
  public void CloseConnection(boolean force) { q.CloseConnection(force); }
  public void ClearErrors() { q.ClearErrors(); }
  public int SetError(String SQL, Exception e) { return q.SetError(SQL, e); }
}
