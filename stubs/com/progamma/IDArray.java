// Stand-in for the framework's IDArray (list of values and objects): written from the callers in VelleNex.
package com.progamma;

import java.util.ArrayList;

/* Indexes start at 0. Setting index n grows the array to n+1 slots (new slots are null), so Size() is the highest
   index set plus one. Reading outside the array gives null (get_Object) or a null IDVariant (get_Value). */
public class IDArray {
  final ArrayList<Object> items = new ArrayList<>();

  public int Size() { return items.size(); }

  public void set_Object(IDVariant i, Object o) {
    int n = i.intValue();
    while (items.size() <= n) items.add(null);
    items.set(n, o);
  }

  public void set_Value(IDVariant i, IDVariant v) { set_Object(i, v); }

  public void add_Object(Object o) { items.add(o); }
  public void add_Value(IDVariant v) { items.add(v); }
  public void Clear() { items.clear(); }

  /** Index of the first IDVariant equal to v (compared as IDVariant.equals(v, caseSensitive)), -1 when none. */
  public IDVariant FindValue(IDVariant v, boolean caseSensitive) {
    for (int n = 0; n < items.size(); n++)
      if (items.get(n) instanceof IDVariant && ((IDVariant) items.get(n)).equals(v, caseSensitive)) return new IDVariant((long) n);
    return new IDVariant(-1L);
  }

  public Object get_Object(IDVariant i) {
    int n = i.intValue();
    return n >= 0 && n < items.size() ? items.get(n) : null;
  }

  public IDVariant get_Value(IDVariant i) {
    Object o = get_Object(i);
    return o instanceof IDVariant ? (IDVariant) o : new IDVariant();
  }
}
