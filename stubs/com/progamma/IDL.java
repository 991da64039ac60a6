// Stand-in for the framework's IDL (value functions: arithmetic, text, dates, SQL quoting, JSON, HTTP): written from the callers in VelleNex.
package com.progamma;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
 * - Add concatenates when either side holds text (null counts as ""), otherwise it adds numbers like Sub and Mul:
 *   a null operand counts as 0 and only null with null gives null; integers stay integers, anything with a float
 *   is computed in decimal (so 0.57 * 100 is 57) and gives a float. Div always gives a float; dividing by 0 gives null.
 * - Text positions are 1-based (Find gives 0 when not found, SubStr(s, start, len)).
 * - FormatMessage puts the n-th argument's text for |n (one digit 1..9; "|10007" is |1 then "0007"); a |n without an
 *   argument, or with a null one, becomes "". Other text stays as it is.
 * - Format(date, pattern): tokens read ignoring case: yyyy, yy, mm (month), dd, hh (0-23), nn (minutes), ss.
 * - CSql(value, type, conn): type 0 renders by the value's own type, 1-4 as a number, 5/9/12 as text, 6-8 as a date.
 *   NULL for null; numbers plain; booleans -1/0; text in '...' with doubled quotes; dates 'yyyy-MM-dd HH:mm:ss'
 *   (type 6: 'yyyy-MM-dd'), which H2 in MSSQLServer mode reads. A text that is no number stays quoted under 1-4.
 * - JSON: JSON_Parse gives an IDMap for an object, an IDArray for an array (from index 0) and an IDVariant for a
 *   plain value; inside them numbers are integer or float IDVariants, true/false are -1/0, null is a null IDVariant.
 *   JSON_Stringify writes IDMap/IDArray trees back: IDVariant numbers as numbers, booleans (type 11) as true/false,
 *   dates as "yyyy-MM-ddTHH:mm:ss" ("yyyy-MM-dd" for type 6), null as null, any other object as its text.
 * - HttpRequest(mainFrm, url, options): options ID_TYPE (method, default GET), ID_BODY, ID_BODYTYPE (Content-Type);
 *   gives the reply's body whatever its status, and throws when the request cannot be made.
 */
public class IDL {

  // ---- arithmetic ----
  private static boolean integral(IDVariant v) { return v == null || v.isNull() || v.val instanceof Long; }
  private static BigDecimal dec(IDVariant v) {
    BigDecimal d = v == null ? null : v.decimal();
    return d == null ? BigDecimal.ZERO : d;
  }
  private static boolean bothNull(IDVariant a, IDVariant b) { return (a == null || a.isNull()) && (b == null || b.isNull()); }
  private static IDVariant num(BigDecimal r, IDVariant a, IDVariant b) {
    return integral(a) && integral(b) ? new IDVariant(r.longValue()) : new IDVariant(r.doubleValue());
  }

  public static IDVariant Add(IDVariant a, IDVariant b) {
    if (bothNull(a, b)) return new IDVariant();
    if ((a != null && a.val instanceof String) || (b != null && b.val instanceof String))
      return new IDVariant((a == null ? "" : a.stringValue()) + (b == null ? "" : b.stringValue()));
    return num(dec(a).add(dec(b)), a, b);
  }

  public static IDVariant Sub(IDVariant a, IDVariant b) { return bothNull(a, b) ? new IDVariant() : num(dec(a).subtract(dec(b)), a, b); }
  public static IDVariant Mul(IDVariant a, IDVariant b) { return bothNull(a, b) ? new IDVariant() : num(dec(a).multiply(dec(b)), a, b); }

  public static IDVariant Div(IDVariant a, IDVariant b) {
    if (bothNull(a, b) || dec(b).signum() == 0) return new IDVariant();
    return new IDVariant(dec(a).divide(dec(b), MathContext.DECIMAL64).doubleValue());
  }

  public static IDVariant Round(IDVariant v, IDVariant digits) {
    if (v == null || v.isNull()) return new IDVariant();
    BigDecimal r = dec(v).setScale(digits.intValue(), RoundingMode.HALF_UP);
    return v.val instanceof Long ? new IDVariant(r.longValue()) : new IDVariant(r.doubleValue());
  }

  // ---- conversions and null ----
  public static boolean IsNull(IDVariant v) { return v == null || v.isNull(); }
  public static IDVariant NullValue(IDVariant v, IDVariant ifNull) { return IsNull(v) ? ifNull : v; }
  public static IDVariant ToString(IDVariant v) { return new IDVariant(v == null ? "" : v.stringValue()); }
  // Null stays null (APIResponse tests the text of ToInteger(missing field) for blank).
  public static IDVariant ToInteger(IDVariant v) { return v == null || v.isNull() ? new IDVariant() : new IDVariant(v.longValue()); }
  public static IDVariant ToFloat(IDVariant v) { return new IDVariant(v == null ? 0.0 : v.doubleValue()); }

  // ---- text ----
  private static String s(IDVariant v) { return v == null ? "" : v.stringValue(); }

  public static IDVariant Length(IDVariant v) { return new IDVariant((long) s(v).length()); }
  public static IDVariant Find(IDVariant v, IDVariant what) { return new IDVariant((long) s(v).indexOf(s(what)) + 1); }
  public static IDVariant Lower(IDVariant v) { return new IDVariant(s(v).toLowerCase()); }

  public static IDVariant Left(IDVariant v, IDVariant n) {
    String t = s(v);
    return new IDVariant(t.substring(0, Math.max(0, Math.min(t.length(), n.intValue()))));
  }

  public static IDVariant SubStr(IDVariant v, IDVariant start, IDVariant len) {
    String t = s(v);
    int b = Math.max(0, Math.min(t.length(), start.intValue() - 1));
    return new IDVariant(t.substring(b, Math.max(b, Math.min(t.length(), b + len.intValue()))));
  }

  public static IDVariant Trim(IDVariant v, boolean left, boolean right) {
    String t = s(v);
    if (left) t = t.replaceAll("^\\s+", "");
    if (right) t = t.replaceAll("\\s+$", "");
    return new IDVariant(t);
  }

  public static IDVariant Replace(IDVariant v, IDVariant what, IDVariant with) {
    String w = s(what);
    return new IDVariant(w.isEmpty() ? s(v) : s(v).replace(w, s(with)));
  }

  /** Pads v with fill (its first character) to len characters, on the left when left is true; longer text stays. */
  public static IDVariant FillLR(IDVariant v, IDVariant len, IDVariant fill, boolean left) {
    StringBuilder b = new StringBuilder(s(v));
    String f = s(fill).isEmpty() ? " " : s(fill).substring(0, 1);
    while (b.length() < len.intValue()) { if (left) b.insert(0, f); else b.append(f); }
    return new IDVariant(b.toString());
  }

  public static IDVariant FormatMessage(IDVariant fmt, IDVariant... args) {
    String f = s(fmt);
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < f.length(); i++) {
      char c = f.charAt(i);
      if (c == '|' && i + 1 < f.length() && f.charAt(i + 1) >= '1' && f.charAt(i + 1) <= '9') {
        int n = f.charAt(++i) - '1';
        if (n < args.length) b.append(s(args[n]));
      } else b.append(c);
    }
    return new IDVariant(b.toString());
  }

  // ---- dates ----
  public static IDVariant Today() { return new IDVariant(LocalDate.now()); }
  public static IDVariant Now() { return new IDVariant(LocalDateTime.now().withNano(0)); }
  public static IDVariant Year(IDVariant d) { LocalDateTime t = d.toDate(); return t == null ? new IDVariant() : new IDVariant((long) t.getYear()); }
  public static IDVariant Month(IDVariant d) { LocalDateTime t = d.toDate(); return t == null ? new IDVariant() : new IDVariant((long) t.getMonthValue()); }

  public static IDVariant Format(IDVariant v, IDVariant pattern, Object mainFrm) {
    LocalDateTime d = v == null ? null : v.toDate();
    if (d == null) return new IDVariant(s(v));
    String p = s(pattern);
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < p.length();) {
      String t = p.substring(i).toLowerCase(Locale.ROOT);
      if (t.startsWith("yyyy")) { b.append(String.format("%04d", d.getYear())); i += 4; }
      else if (t.startsWith("yy")) { b.append(String.format("%02d", d.getYear() % 100)); i += 2; }
      else if (t.startsWith("mm")) { b.append(String.format("%02d", d.getMonthValue())); i += 2; }
      else if (t.startsWith("dd")) { b.append(String.format("%02d", d.getDayOfMonth())); i += 2; }
      else if (t.startsWith("hh")) { b.append(String.format("%02d", d.getHour())); i += 2; }
      else if (t.startsWith("nn")) { b.append(String.format("%02d", d.getMinute())); i += 2; }
      else if (t.startsWith("ss")) { b.append(String.format("%02d", d.getSecond())); i += 2; }
      else b.append(p.charAt(i++));
    }
    return new IDVariant(b.toString());
  }

  // ---- SQL ----
  public static String CSql(IDVariant v, int type, IDConnection conn) {
    if (v == null || v.isNull()) return "NULL";
    int t = type != 0 ? type : v.type;
    if ((t >= 1 && t <= 4) || t == 11 || (t == 0 && v.isNumber())) {
      BigDecimal d = v.decimal();
      if (d != null) return t == 1 || t == 11 ? Long.toString(v.longValue()) : d.stripTrailingZeros().toPlainString();
    }
    if ((t >= 6 && t <= 8) || (t == 0 && v.isDate())) {
      LocalDateTime d = v.toDate();
      if (d != null) return "'" + d.format(DateTimeFormatter.ofPattern(t == 6 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss")) + "'";
    }
    return "'" + v.stringValue().replace("'", "''") + "'";
  }

  // ---- JSON ----
  public static Object JSON_Parse(String text) { return fromJson(new JSONTokener(text).nextValue()); }

  private static Object fromJson(Object o) {
    if (o instanceof JSONObject) {
      IDMap m = new IDMap();
      JSONObject j = (JSONObject) o;
      for (String k : j.keySet()) m.set_Object(new IDVariant(k), fromJson(j.get(k)));
      return m;
    }
    if (o instanceof JSONArray) {
      IDArray a = new IDArray();
      for (Object e : (JSONArray) o) a.items.add(fromJson(e));
      return a;
    }
    if (o == null || o == JSONObject.NULL) return new IDVariant();
    if (o instanceof java.math.BigInteger || o instanceof BigDecimal) {
      BigDecimal d = new BigDecimal(o.toString());
      return d.scale() <= 0 && d.toBigInteger().bitLength() < 64 ? new IDVariant(d.longValueExact()) : new IDVariant(d.doubleValue());
    }
    return new IDVariant(o);
  }

  public static String JSON_Stringify(Object o) {
    StringBuilder b = new StringBuilder();
    toJson(o, b);
    return b.toString();
  }

  private static void toJson(Object o, StringBuilder b) {
    if (o instanceof IDMap) {
      b.append('{');
      boolean first = true;
      for (Object[] e : ((IDMap) o).entries.values()) {
        if (!first) b.append(',');
        first = false;
        b.append(JSONObject.quote(((IDVariant) e[0]).stringValue())).append(':');
        toJson(e[1], b);
      }
      b.append('}');
    } else if (o instanceof IDArray) {
      b.append('[');
      for (int i = 0; i < ((IDArray) o).items.size(); i++) {
        if (i > 0) b.append(',');
        toJson(((IDArray) o).items.get(i), b);
      }
      b.append(']');
    } else if (o == null || (o instanceof IDVariant && ((IDVariant) o).isNull())) b.append("null");
    else if (o instanceof IDVariant && ((IDVariant) o).type == 11) b.append(((IDVariant) o).booleanValue());
    else if (o instanceof IDVariant && ((IDVariant) o).isNumber() && Double.isFinite(((IDVariant) o).doubleValue())) b.append(((IDVariant) o).stringValue());
    else if (o instanceof IDVariant && ((IDVariant) o).isDate())
      b.append('"').append(((IDVariant) o).toDate().format(DateTimeFormatter.ofPattern(((IDVariant) o).type == 6 ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss"))).append('"');
    else b.append(JSONObject.quote(o.toString()));
  }

  // ---- HTTP ----
  public static IDVariant HttpRequest(Object mainFrm, IDVariant url, IDMap options) throws java.io.IOException, InterruptedException {
    IDMap opt = options == null ? new IDMap() : options;
    String method = opt.get_Value(new IDVariant("ID_TYPE")).stringValue().trim().toUpperCase(Locale.ROOT);
    String body = opt.get_Value(new IDVariant("ID_BODY")).stringValue();
    String bodyType = opt.get_Value(new IDVariant("ID_BODYTYPE")).stringValue();
    java.net.http.HttpRequest.Builder r = java.net.http.HttpRequest.newBuilder(java.net.URI.create(s(url).trim()))
        .timeout(java.time.Duration.ofSeconds(60));
    if (!bodyType.isEmpty()) r.header("Content-Type", bodyType);
    r.method(method.isEmpty() ? "GET" : method, body.isEmpty() ? java.net.http.HttpRequest.BodyPublishers.noBody()
        : java.net.http.HttpRequest.BodyPublishers.ofString(body, java.nio.charset.StandardCharsets.UTF_8));
    java.net.http.HttpClient c = java.net.http.HttpClient.newBuilder().connectTimeout(java.time.Duration.ofSeconds(20))
        .followRedirects(java.net.http.HttpClient.Redirect.NORMAL).build();
    return new IDVariant(c.send(r.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body());
  }
}
