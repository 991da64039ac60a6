// Stand-in for the framework's IDPanel (a panel of a form: its fields' value lists and flags): written from the callers in VelleNex (CustomThemeManager).
package com.progamma.is;

import com.progamma.IDVariant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class IDPanel implements Serializable {
  // An item of a field's value list.
  public static class ValueListItem implements Serializable {
    public IDVariant Value;
    public String Name, Image, Style;
    public boolean Enabled;
  }

  public final HashMap<Integer, ArrayList<ValueListItem>> ValueLists = new HashMap<>();
  // Flags by kind (2: field flags) and field index.
  private final HashMap<String, Integer> flags = new HashMap<>();

  public void ClearValueList(int Field) { ValueLists.remove(Field); }

  public void SetValueListItem(int Field, IDVariant Value, String Name, String Image, String Style, int Enabled) {
    ValueListItem i = new ValueListItem();
    i.Value = Value;
    i.Name = Name;
    i.Image = Image;
    i.Style = Style;
    i.Enabled = Enabled != 0;
    ValueLists.computeIfAbsent(Field, k -> new ArrayList<>()).add(i);
  }

  // Sets the bits of Mask to those of Value.
  public void SetFlags(int Kind, int Field, int Value, int Mask) {
    flags.merge(Kind + ":" + Field, Value & Mask, (old, v) -> (old & ~Mask) | v);
  }

  public int GetFlags(int Kind, int Field) { return flags.getOrDefault(Kind + ":" + Field, 0); }
}
