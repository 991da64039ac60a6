// Stand-in for the framework's IDCachedRowSet (the rows of a query, read into memory): written from the callers in VelleNex.
package com.progamma;

import java.io.Serializable;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

// Starts before the first row; EOF() is true with no rows or once MoveNext has passed the last row.
// Get reads a column of the current row by name, ignoring case.
public class IDCachedRowSet implements Serializable {
  private String[] cols = new String[0];
  private final ArrayList<Object[]> rows = new ArrayList<>();
  private int pos = -1;

  public IDCachedRowSet() { }

  IDCachedRowSet(ResultSet rs) throws SQLException {
    try (rs) {
      ResultSetMetaData md = rs.getMetaData();
      cols = new String[md.getColumnCount()];
      for (int i = 0; i < cols.length; i++) cols[i] = md.getColumnLabel(i + 1).toUpperCase(Locale.ROOT);
      while (rs.next()) {
        Object[] r = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) {
          r[i] = rs.getObject(i + 1);
          if (r[i] instanceof Clob) r[i] = rs.getString(i + 1);
        }
        rows.add(r);
      }
    }
  }

  public boolean EOF() { return rows.isEmpty() || pos >= rows.size(); }

  public void MoveNext() { if (pos < rows.size()) pos++; }

  public IDVariant Get(String Col) {
    Object o = Cell(Col);
    return o == null ? new IDVariant() : new IDVariant(o);
  }

  public IDVariant Get(String Col, int Type) {
    Object o = Cell(Col);
    return o == null ? new IDVariant() : new IDVariant(new IDVariant(o), Type);
  }

  // Takes the columns, the rows and the position of Src.
  public void CopyFrom(IDCachedRowSet Src) {
    cols = Src.cols.clone();
    rows.clear();
    rows.addAll(Src.rows);
    pos = Src.pos;
  }

  public void Close() {
    rows.clear();
    pos = -1;
  }

  private Object Cell(String Col) {
    if (pos < 0 || pos >= rows.size()) throw new IllegalStateException("No current row (column " + Col + ")");
    String c = Col.toUpperCase(Locale.ROOT);
    for (int i = 0; i < cols.length; i++) if (cols[i].equals(c)) return rows.get(pos)[i];
    throw new IllegalArgumentException("No column " + Col + " in the row set");
  }
}
