// Stand-in for the framework's synchronization service (WebEntryPoint.SyncObject): written from the callers in VelleNex.
// The sync server is another program.
package com.progamma.svc;

import com.progamma.IDBObject;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

public class SyncObj implements Serializable {
  // The DB object holding the sync tables (none: QualibusDB then keeps ZZ_SYNC alone).
  public IDBObject DB;
  public boolean TablesAlreadyChecked;
  public String ServerURL = "";

  // The session flags mark syncs done in this session; this stand-in keeps none.
  public void ResetSessionFlags() { }

  public void ResetSessionFlag(int Flag) { }

  // The sync protocol belongs to the server program: here the call only reaches the server at ServerURL (a plain
  // POST) and gives true when it answers; an unreachable server or an error status throws, so the caller stamps no
  // sync time.
  public boolean SyncToServer(boolean Full) throws IOException, InterruptedException {
    HttpResponse<Void> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(ServerURL)).timeout(Duration.ofSeconds(20))
        .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.discarding());
    if (r.statusCode() >= 400) throw new IOException("The sync server at " + ServerURL + " answered " + r.statusCode());
    return true;
  }
}
