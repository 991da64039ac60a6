// Stand-in for the framework's ACommand (a command set or a command of a menu/toolbar): written from the callers in VelleNex (MyCmdHandler).
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;

public class ACommand implements Serializable {
  public String iGuid, Caption, ToolTip, Code, ToolName, ClassName;
  public int IdxForm, ToolCont, Index, Level;
  public boolean IsCmdSet, IsMenu, IsToolbar, ShowNames, RequireConfirmation, UseHilight;
  public ACommand Parent;
  public final ArrayList<ACommand> Commands = new ArrayList<>();
  // Status: the initial one (InitStatus) and the current one, which ResetRoles sets back to the initial.
  public boolean Visible, Enabled;
  boolean initVisible, initEnabled;

  public void InitStatus(boolean Visible, boolean Enabled, boolean Hidden) {
    initVisible = this.Visible = Visible;
    initEnabled = this.Enabled = Enabled;
  }

  public void SetNumCommands(int n) { Commands.ensureCapacity(n); }

  public void AddCommand(ACommand c) { Commands.add(c); }

  public void set_ClassName(String value) { ClassName = value; }

  void ResetStatus() {
    Visible = initVisible;
    Enabled = initEnabled;
  }
}
