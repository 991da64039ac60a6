// Stand-in for the framework's IDConnection (a database connection running SQL over JDBC): written from the callers in VelleNex.
package com.progamma;

import com.progamma.is.WebEntryPoint;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.Properties;

import javax.naming.InitialContext;

/*
 * Connection strings are "key=value" lines read properties-style ("\\" stands for one backslash, so H2's "\;" is written
 * "\\;"): driver=<JDBC driver class>, url=<JDBC url>; any other key is passed to the driver as a connection property.
 * A failed Execute/OpenRS records the error on Parent (SetError: -1, message, offending command) and throws.
 * MaxRows limits the next OpenRS only and is then set back to 0.
 */
public class IDConnection implements Serializable {
  public IDBObject Parent;
  public int DBType;
  public int MaxRows;
  public int TransCount;
  public IDConnectionPool Pool;
  public IDCachedRowSet sqlite_masterRS;
  private transient Connection conn;
  private transient IDConnectionPool from;
  private String url, user;

  public void Open(String ConnStr, String UserID, String Password, InitialContext Ctx) throws Exception {
    if (IsOpen()) Close(false);
    Properties p = new Properties();
    try { p.load(new StringReader(ConnStr)); } catch (IOException e) { throw new SQLException(e); }
    String driver = (String) p.remove("driver");
    url = (String) p.remove("url");
    if (url == null) throw new SQLException("No url= line in the connection string");
    if (driver != null && driver.length() > 0) Class.forName(driver);
    user = UserID;
    if (UserID != null && UserID.length() > 0) p.setProperty("user", UserID);
    if (Password != null) p.setProperty("password", Password);
    from = Pool;
    conn = Pool != null ? Pool.Get(url, p) : DriverManager.getConnection(url, p);
    TransCount = 0;
  }

  public boolean IsOpen() {
    try { return conn != null && !conn.isClosed(); } catch (SQLException e) { return false; }
  }

  // The JDBC connection itself, for the document layer's prepared statements.
  public Connection Jdbc() throws SQLException {
    if (!IsOpen()) throw new SQLException("The connection is not open");
    return conn;
  }

  public int Execute(StringBuffer SQL) throws SQLException { return Execute(SQL.toString()); }

  public int Execute(String SQL) throws SQLException {
    try (Statement st = Jdbc().createStatement()) {
      return st.executeUpdate(SQL);
    } catch (SQLException e) {
      if (Parent != null) Parent.SetError(SQL, e);
      throw e;
    }
  }

  public IDCachedRowSet OpenRS(StringBuffer SQL) throws SQLException { return OpenRS(SQL.toString()); }

  public IDCachedRowSet OpenRS(String SQL) throws SQLException {
    int max = MaxRows;
    MaxRows = 0;
    try (Statement st = Jdbc().createStatement()) {
      if (max > 0) st.setMaxRows(max);
      return new IDCachedRowSet(st.executeQuery(SQL));
    } catch (SQLException e) {
      if (Parent != null) Parent.SetError(SQL, e);
      throw e;
    }
  }

  public void BeginTrans() throws SQLException {
    if (TransCount == 0) Jdbc().setAutoCommit(false);
    TransCount++;
  }

  public void CommitTrans() throws SQLException {
    if (TransCount > 0) TransCount--;
    if (TransCount == 0 && !Jdbc().getAutoCommit()) {
      conn.commit();
      conn.setAutoCommit(true);
    }
  }

  public void RollbackTrans() throws SQLException {
    TransCount = 0;
    if (!Jdbc().getAutoCommit()) {
      conn.rollback();
      conn.setAutoCommit(true);
    }
  }

  // No statement of the application registers substitutions, so there is nothing left to clear.
  public void ClearSubstitutions() { }

  // Closes, or with a pool (and not Force) gives the connection back to it.
  public void Close(boolean Force) throws SQLException {
    Connection c = conn;
    conn = null;
    TransCount = 0;
    if (c == null) return;
    if (from != null && !Force) from.Release(url, user, c);
    else c.close();
  }

  // Drops every object of the type ("table", "index", "view") listed in sqlite_master whose name is not in Keep
  // (the schema adjustment for SQLite databases).
  public void DropUselessObjects(WebEntryPoint MainFrm, LinkedList Keep, String Type) throws SQLException {
    LinkedList<String> drop = new LinkedList<>();
    try (java.sql.PreparedStatement ps = Jdbc().prepareStatement("select name from sqlite_master where type = ? and name not like 'sqlite_%'")) {
      ps.setString(1, Type);
      try (java.sql.ResultSet rs = ps.executeQuery()) {
        while (rs.next()) if (!Keep.contains(rs.getString(1))) drop.add(rs.getString(1));
      }
    }
    for (String n : drop) {
      MainFrm.DTTObj.AddQuery("DropUselessObjects", "Dropping " + Type + " " + n, "DropUselessObjects", 512, "DROP " + Type.toUpperCase() + " " + n);
      Execute("DROP " + Type.toUpperCase() + " \"" + n.replace("\"", "\"\"") + "\"");
      MainFrm.DTTObj.EndQuery("DropUselessObjects");
    }
  }
}
