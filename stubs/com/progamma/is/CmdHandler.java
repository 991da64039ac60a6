// Stand-in for the framework's CmdHandler (the application's command sets and commands, base of MyCmdHandler): written from the callers in VelleNex.
package com.progamma.is;

import java.io.Serializable;

/*
 * CmdSets and CmdLin are indexed by the MyGlb CMDS_* and CMD_* constants (slot 0 unused); their sizes come from
 * MAX_COMMAND_SETS and MAX_COMMANDS of the MyGlb class in the entry point's package.
 * FilledTo[0]/[1]: highest command set/command slot reached by the handlers merged into a host (AppendTo).
 */
public class CmdHandler implements Serializable {
  public static int[] FilledTo = new int[2];
  public ACommand[] CmdSets, CmdLin;
  protected WebEntryPoint MainFrm;

  public CmdHandler(WebEntryPoint MainFrm) {
    this.MainFrm = MainFrm;
    CmdSets = new ACommand[Max(MainFrm, "MAX_COMMAND_SETS") + 1];
    CmdLin = new ACommand[Max(MainFrm, "MAX_COMMANDS") + 1];
  }

  // Sets every command back to its initial status: the role of the user (WebEntryPoint.UserRole) restricts nothing here.
  public void ResetRoles(WebEntryPoint MainFrm) {
    for (ACommand c : CmdSets) if (c != null) c.ResetStatus();
    for (ACommand c : CmdLin) if (c != null) c.ResetStatus();
  }

  private static int Max(WebEntryPoint w, String Field) {
    String tn = Glb.ClassWithPackage(w.getClass()) ? w.getClass().getPackage().getName() + "." : "";
    try {
      return Class.forName(tn + "MyGlb").getField(Field).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
}
