// Stand-in for the framework's synchronization service (WebEntryPoint.SyncObject): written from the callers in VelleNex.
// The sync server is another program and none runs here.
package com.progamma.svc;

import com.progamma.IDBObject;

import java.io.Serializable;

public class SyncObj implements Serializable {
  // The DB object holding the sync tables (none: QualibusDB then keeps ZZ_SYNC alone).
  public IDBObject DB;
  public boolean TablesAlreadyChecked;
  public String ServerURL = "";

  // The session flags mark syncs done in this session; no sync ever runs here, so no flag is ever set.
  public void ResetSessionFlags() { }

  public void ResetSessionFlag(int Flag) { }

  // No sync server is reachable from this installation: the call fails, so the caller stamps no sync time.
  public boolean SyncToServer(boolean Full) {
    throw new UnsupportedOperationException("No sync server in this installation (ServerURL \"" + ServerURL + "\")");
  }
}
