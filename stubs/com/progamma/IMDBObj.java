// Stand-in for the framework's IMDBObj (the in-memory database of tables with typed fields and rows): written from the callers in VelleNex (MyImdbInit, IMDBDef1).
package com.progamma;

import java.io.Serializable;
import java.util.ArrayList;

// Tables sit in slots 0..DBSize()-1 (the IMDBDefN constants); fields are 0-based; rows are 1-based and row 0 means the
// current row (the one TblAddNew added last).
public class IMDBObj implements Serializable {
  // Highest slot any appended database has reached (AppendTables).
  public static int FilledTo = 0;

  static class Tbl implements Serializable {
    String Code;
    String[] FldCode = new String[0];
    int[][] FldParams = new int[0][];
    final ArrayList<IDVariant[]> Rows = new ArrayList<>();
    int Cur;
  }

  private Tbl[] tbls = new Tbl[0];

  public int DBSize() { return tbls.length; }

  public void set_DBSize(int n) {
    Tbl[] t = new Tbl[n];
    System.arraycopy(tbls, 0, t, 0, Math.min(n, tbls.length));
    tbls = t;
  }

  public void set_Version(int v) { }

  public void set_TblCode(int Tbl, String Code) { T(Tbl).Code = Code; }

  public void set_TblNumField(int Tbl, int n) {
    Tbl t = T(Tbl);
    String[] c = new String[n];
    int[][] p = new int[n][];
    System.arraycopy(t.FldCode, 0, c, 0, Math.min(n, t.FldCode.length));
    System.arraycopy(t.FldParams, 0, p, 0, Math.min(n, t.FldParams.length));
    t.FldCode = c;
    t.FldParams = p;
  }

  public void set_FldCode(int Tbl, int Fld, String Code) { T(Tbl).FldCode[Fld] = Code; }

  // Data type (as in the metadata), length and decimals of a field.
  public void SetFldParams(int Tbl, int Fld, int Type, int Len, int Dec) { T(Tbl).FldParams[Fld] = new int[] { Type, Len, Dec }; }

  // Adds a row of typed empty values before row Pos (0: at the end) and makes it the current row.
  public void TblAddNew(int Tbl, int Pos) {
    Tbl t = T(Tbl);
    IDVariant[] r = new IDVariant[t.FldCode.length];
    for (int i = 0; i < r.length; i++) r[i] = t.FldParams[i] != null ? new IDVariant(0, t.FldParams[i][0]) : new IDVariant();
    int at = Pos > 0 && Pos <= t.Rows.size() ? Pos - 1 : t.Rows.size();
    t.Rows.add(at, r);
    t.Cur = at + 1;
  }

  public IDVariant Value(int Tbl, int Fld, int Row) {
    Tbl t = T(Tbl);
    int r = Row == 0 ? t.Cur : Row;
    if (r < 1 || r > t.Rows.size()) throw new IndexOutOfBoundsException("Table " + t.Code + " has no row " + r);
    return t.Rows.get(r - 1)[Fld];
  }

  // Nothing reads the version or a table's modified flag.
  public void ResetAllModified(int Flag) { }

  // Appends Src's tables after this database's slots (or after FilledTo if higher); Offset is the number of slots Src keeps
  // at its end for its own host, which are not copied.
  public void AppendTables(IMDBObj Src, int Offset) {
    int start = Math.max(DBSize(), FilledTo), n = Src.DBSize() - Offset;
    set_DBSize(start + n);
    System.arraycopy(Src.tbls, 0, tbls, start, n);
    FilledTo = DBSize();
  }

  private Tbl T(int i) {
    if (tbls[i] == null) tbls[i] = new Tbl();
    return tbls[i];
  }
}
