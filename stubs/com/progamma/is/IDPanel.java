// Stand-in for the framework's IDPanel (a panel of a form): written from the callers in VelleNex (CustomThemeManager).
package com.progamma.is;

import com.progamma.IDVariant;

// The only caller gives no panel (findAvailableThemes(null, ..)), so nothing it would set is kept.
public class IDPanel {
  public void ClearValueList(int Field) { }

  public void SetValueListItem(int Field, IDVariant Value, String Name, String Image, String Style, int Enabled) { }

  public void SetFlags(int Kind, int Field, int Value, int Mask) { }
}
