// Stand-in for the framework's IDVariant (typed value): written from the callers in VelleNex.
package com.progamma;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * A value holds null, a Long, a Double, a String or a LocalDateTime, with a data type as in the metadata:
 * 1 integer, 2/3/4 float/decimal/currency, 5 string, 6 date, 7 time, 8 datetime, 9 long text, 11 boolean, 12 doc id.
 * - new IDVariant() is null. new IDVariant(0, t) is the typed empty value: 0 for numbers and booleans, "" for texts,
 *   null for dates. new IDVariant(String, t) reads a literal: t 3 (the callers' date-time literals, e.g.
 *   "1899/12/30 00:00:00") and 6/7/8 read a date, other types convert as new IDVariant(IDVariant, t).
 * - Booleans are -1 (true) and 0 (false); booleanValue() is true for any non-zero number and for "true".
 * - Null: stringValue() is "", the number values are 0, booleanValue() false, dateValue() null. In compareTo null is
 *   equal to null and lower than any other value, so null does not equal "" (the callers use IDL.NullValue(x, "")).
 * - compareTo/equals(v, caseSensitive): numbers by value (a text that reads as a number against a number too),
 *   dates by time (a text that reads as a date against a date too), otherwise by text, ignoring case when
 *   caseSensitive is false. equals(Object) is equals(v, true).
 * - A float turned into an integer is rounded half up (Math.round: 2.5 gives 3, -2.5 gives -2), a text that is no number gives 0.
 * - Text of a float: no trailing zeros ("5", "2.5"); of a date: "yyyy-MM-dd" (type 6), "HH:mm:ss" (type 7),
 *   "yyyy-MM-dd HH:mm:ss" (others).
 */
public class IDVariant {
  public static final IDVariant TRUE = new IDVariant(-1L);

  Object val;
  int type;

  public IDVariant() { }
  public IDVariant(long v) { val = v; type = 1; }
  public IDVariant(double v) { val = v; type = 2; }
  public IDVariant(boolean v) { val = v ? -1L : 0L; type = 11; }
  public IDVariant(String v) { val = v; type = 5; }
  public IDVariant(IDVariant v) { set(v); }
  public IDVariant(IDVariant v, int type) { set(v); convert(type); }
  public IDVariant(int v, int type) {
    this((long) v);
    if (v == 0 && isText(type)) val = "";
    else if (v == 0 && type >= 6 && type <= 8) val = null;
    convert(type);
  }
  public IDVariant(String v, int type) {
    this(v);
    if (type == 3 || (type >= 6 && type <= 8)) { val = v == null ? null : parseDate(v); this.type = type == 3 ? 8 : type; }
    else convert(type);
  }

  /** Any Java value: Number, String, Boolean, java.util.Date (also java.sql), LocalDate, LocalDateTime, IDVariant. */
  public IDVariant(Object o) {
    if (o instanceof IDVariant) set((IDVariant) o);
    else if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) { val = ((Number) o).longValue(); type = 1; }
    else if (o instanceof Number) { val = ((Number) o).doubleValue(); type = 2; }
    else if (o instanceof Boolean) { val = (Boolean) o ? -1L : 0L; type = 11; }
    else if (o instanceof java.sql.Date) { val = ((java.sql.Date) o).toLocalDate().atStartOfDay(); type = 6; }
    else if (o instanceof java.sql.Time) { val = ((java.sql.Time) o).toLocalTime().atDate(LocalDate.of(1899, 12, 30)); type = 7; }
    else if (o instanceof java.sql.Timestamp) { val = ((java.sql.Timestamp) o).toLocalDateTime(); type = 8; }
    else if (o instanceof java.util.Date) { val = LocalDateTime.ofInstant(((java.util.Date) o).toInstant(), ZoneId.systemDefault()); type = 8; }
    else if (o instanceof LocalDate) { val = ((LocalDate) o).atStartOfDay(); type = 6; }
    else if (o instanceof LocalDateTime) { val = o; type = 8; }
    else if (o != null) { val = o.toString(); type = 5; }
  }

  public void set(IDVariant v) { val = v == null ? null : v.val; type = v == null ? 0 : v.type; }

  private static boolean isText(int t) { return t == 5 || t == 9 || t == 12; }

  private void convert(int t) {
    if (val != null) {
      if (t == 1) val = longValue();
      else if (t >= 2 && t <= 4) val = doubleValue();
      else if (t == 11) val = booleanValue() ? -1L : 0L;
      else if (isText(t)) val = stringValue();
      else if (t >= 6 && t <= 8) val = toDate();
    }
    if (t != 0) type = t;
  }

  public boolean isNull() { return val == null; }

  boolean isNumber() { return val instanceof Long || val instanceof Double; }
  boolean isDate() { return val instanceof LocalDateTime; }

  /** The value as a BigDecimal, or null when it is none (null, a date, a text that is no number). */
  BigDecimal decimal() {
    if (val instanceof Long) return BigDecimal.valueOf((Long) val);
    if (val instanceof Double) return Double.isFinite((Double) val) ? BigDecimal.valueOf((Double) val) : null;
    if (val instanceof String) {
      try { return new BigDecimal(((String) val).trim()); } catch (NumberFormatException e) { return null; }
    }
    return null;
  }

  public String stringValue() {
    if (val == null) return "";
    if (val instanceof Double) {
      double d = (Double) val;
      if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
      return Double.isFinite(d) ? BigDecimal.valueOf(d).stripTrailingZeros().toPlainString() : val.toString();
    }
    if (val instanceof LocalDateTime)
      return ((LocalDateTime) val).format(DateTimeFormatter.ofPattern(type == 6 ? "yyyy-MM-dd" : type == 7 ? "HH:mm:ss" : "yyyy-MM-dd HH:mm:ss"));
    return val.toString();
  }

  @Override public String toString() { return stringValue(); }

  public long longValue() {
    if (val instanceof Long) return (Long) val;
    if (val instanceof Double) return Math.round((Double) val);
    BigDecimal d = decimal();
    return d == null ? 0 : Math.round(d.doubleValue());
  }

  public int intValue() { return (int) longValue(); }

  public double doubleValue() {
    if (val instanceof Double) return (Double) val;
    BigDecimal d = decimal();
    return d == null ? 0 : d.doubleValue();
  }

  public boolean booleanValue() {
    if (val instanceof String && ((String) val).trim().equalsIgnoreCase("true")) return true;
    BigDecimal d = decimal();
    return d != null && d.signum() != 0;
  }

  public java.util.Date dateValue() {
    LocalDateTime d = toDate();
    return d == null ? null : java.util.Date.from(d.atZone(ZoneId.systemDefault()).toInstant());
  }

  LocalDateTime toDate() {
    if (val instanceof LocalDateTime) return (LocalDateTime) val;
    return val instanceof String ? parseDate((String) val) : null;
  }

  private static final Pattern YMD = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,9}))?)?)?.*");
  private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})(?:[ T]+(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,9}))?)?)?.*");

  /** Reads yyyy-mm-dd[ hh:nn[:ss[.f]]] (also with / or . and a 'T'), or dd/mm/yyyy[ hh:nn[:ss]]; null otherwise. */
  static LocalDateTime parseDate(String s) {
    String t = s.trim();
    Matcher m = YMD.matcher(t);
    boolean ymd = m.matches();
    if (!ymd) { m = DMY.matcher(t); if (!m.matches()) return null; }
    try {
      int y = Integer.parseInt(m.group(ymd ? 1 : 3)), d = Integer.parseInt(m.group(ymd ? 3 : 1));
      LocalDateTime r = LocalDate.of(y, Integer.parseInt(m.group(2)), d).atStartOfDay();
      if (m.group(4) != null) r = r.withHour(Integer.parseInt(m.group(4))).withMinute(Integer.parseInt(m.group(5)));
      if (m.group(6) != null) r = r.withSecond(Integer.parseInt(m.group(6)));
      if (m.group(7) != null) r = r.withNano(Integer.parseInt((m.group(7) + "00000000").substring(0, 9)));
      return r;
    } catch (java.time.DateTimeException e) {
      return null;
    }
  }

  public int compareTo(IDVariant o, boolean caseSensitive) {
    Object b = o == null ? null : o.val;
    if (val == null || b == null) return val == null ? (b == null ? 0 : -1) : 1;
    if (isNumber() || o.isNumber()) {
      BigDecimal x = decimal(), y = o.decimal();
      if (x != null && y != null) return Integer.signum(x.compareTo(y));
    }
    if (isDate() || o.isDate()) {
      LocalDateTime x = toDate(), y = o.toDate();
      if (x != null && y != null) return Integer.signum(x.compareTo(y));
    }
    String s = stringValue(), t = o.stringValue();
    return Integer.signum(caseSensitive ? s.compareTo(t) : s.compareToIgnoreCase(t));
  }

  public boolean equals(IDVariant o, boolean caseSensitive) { return compareTo(o, caseSensitive) == 0; }

  @Override public boolean equals(Object o) { return o instanceof IDVariant && equals((IDVariant) o, true); }

  @Override public int hashCode() { return val == null ? 0 : stringValue().hashCode(); }
}
