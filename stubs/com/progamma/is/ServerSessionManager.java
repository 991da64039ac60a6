// Stand-in for the framework's ServerSessionManager (the live sessions' entry points): written from the callers in VelleNex (IDContextListener).
package com.progamma.is;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// Entry points join when stored in a session and leave when the session ends; Terminate ends all of them (shutdown).
public class ServerSessionManager {
  private final LinkedHashSet<WebEntryPoint> live = new LinkedHashSet<>();

  public synchronized void Add(WebEntryPoint w) { live.add(w); }

  public synchronized void Remove(WebEntryPoint w) { live.remove(w); }

  public void Terminate() {
    ArrayList<WebEntryPoint> l;
    synchronized (this) { l = new ArrayList<>(live); live.clear(); }
    for (WebEntryPoint w : l) w.EndSession();
  }
}
