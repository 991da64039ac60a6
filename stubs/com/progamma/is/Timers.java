// Stand-in for the type of the framework's WebEntryPoint.TimerObj (the application's timers): written from the callers in VelleNex.
package com.progamma.is;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;

// Which timers (MyGlb.TIM_* indexes) are on, and their intervals in milliseconds; the page asks for the ticks
// (WebEntryPoint.HandleRequest, parameter TIMER).
public class Timers implements Serializable {
  private final BitSet enabled = new BitSet();
  private final HashMap<Integer, Integer> intervals = new HashMap<>();

  public void set_Enabled(int Idx, boolean value) { enabled.set(Idx, value); }

  public boolean Enabled(int Idx) { return enabled.get(Idx); }

  public void set_Interval(int Idx, int Millis) { intervals.put(Idx, Millis); }

  public int Interval(int Idx) { return intervals.getOrDefault(Idx, 0); }

  // The timers that are on and have an interval.
  public int[] Running() { return enabled.stream().filter(i -> Interval(i) > 0).toArray(); }
}
