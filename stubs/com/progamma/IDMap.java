// Stand-in for the framework's IDMap (keyed values and objects, kept in insertion order): written from the callers in VelleNex.
package com.progamma;

import java.util.LinkedHashMap;

/* Keys are IDVariants matched by their text (stringValue(), case-sensitive; null is its own key). get_Value of a
   missing key, or of a key that holds an object that is no IDVariant, gives a null IDVariant. */
public class IDMap {
  final LinkedHashMap<String, Object[]> entries = new LinkedHashMap<>();

  private static String key(IDVariant k) { return k == null || k.isNull() ? null : k.stringValue(); }

  public void set_Object(IDVariant k, Object o) { entries.put(key(k), new Object[] { new IDVariant(k), o }); }
  public void set_Value(IDVariant k, IDVariant v) { set_Object(k, v); }
  public void set_Boolean(IDVariant k, boolean b) { set_Object(k, new IDVariant(b)); }

  public Object get_Object(IDVariant k) {
    Object[] e = entries.get(key(k));
    return e == null ? null : e[1];
  }

  public IDVariant get_Value(IDVariant k) {
    Object o = get_Object(k);
    return o instanceof IDVariant ? (IDVariant) o : new IDVariant();
  }

  public boolean ContainsKey(IDVariant k) { return entries.containsKey(key(k)); }
  public int Size() { return entries.size(); }

  /** The keys, from index 0, in insertion order. */
  public IDArray GetKeys() {
    IDArray a = new IDArray();
    for (Object[] e : entries.values()) a.items.add(e[0]);
    return a;
  }
}
