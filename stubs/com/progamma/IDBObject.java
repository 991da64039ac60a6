// Stand-in for the framework's IDBObject (a database object owning an IDConnection): written from the callers in VelleNex (QualibusDB).
package com.progamma;

import java.sql.SQLException;
import java.util.LinkedList;

public interface IDBObject {
  String DefaultUserId();
  String DefaultPassword();
  String DefaultConnStr();
  int DBaseType();
  byte SchemaAlreadyAdjusted();
  String OffendingCommand();
  String ErrorMessage();
  int ErrorNumber();
  void set_DefaultUserId(String value);
  void set_DefaultPassword(String value);
  void set_DefaultConnStr(String value);
  void set_DBaseType(int value);
  void set_SchemaAlreadyAdjusted(byte value);
  void set_OffendingCommand(String value);
  void set_ErrorMessage(String value);
  void set_ErrorNumber(int value);
  IDConnection GetDB();
  Object GetMainFrm();
  void DBAdjustSchema(boolean flForceNew);
  void AdjustObjects(LinkedList Tabelle, LinkedList Indici, LinkedList Viste) throws SQLException;
  int OpenConnection(String UserID, String Password, String ConnStr);
  void CloseConnection(boolean force);
  void ClearErrors();
  int SetError(String SQL, Exception e);
}
