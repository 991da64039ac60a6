// Stand-in for the type of the framework's WebEntryPoint.DTTObj (the debug trace): written from the callers in VelleNex.
package com.progamma.is;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

// Writes the trace to the java.util.logging logger "DTT": level 1 messages as WARNING, 2 as INFO, the rest as FINE.
public class DTTObject implements Serializable {
  private static final Logger LOG = Logger.getLogger("DTT");
  public int MaxLoopCycles;

  private static Level Lvl(int l) { return l == 1 ? Level.WARNING : l == 2 ? Level.INFO : Level.FINE; }

  public void Add(String Message, int Code, int Level) { LOG.log(Lvl(Level), "[" + Code + "] " + Message); }

  public void AddMsg(int Level, String Image, int Code, String Source, String Message) { LOG.log(Lvl(Level), "[" + Code + "] " + Source + ": " + Message); }

  public void AddParameter(String Image, String Style, String Name, Object Value) {
    if (LOG.isLoggable(Level.FINE)) LOG.fine("  " + Name + " = " + (Value instanceof Object[] ? java.util.Arrays.toString((Object[]) Value) : Value));
  }

  public void AddQuery(String Source, String Description, String Caller, int Code, String SQL) { LOG.fine("[" + Code + "] " + Source + ": " + Description + ": " + SQL); }

  public void EndQuery(String Source) { LOG.finer("end of query " + Source); }
}
