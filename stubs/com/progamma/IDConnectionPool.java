// Stand-in for the framework's IDConnectionPool (JDBC connections shared by the sessions): written from the callers in VelleNex and IDConnection.
package com.progamma;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

// Idle connections are kept per URL and user; a thread closes those idle longer than IdleMillis. StopThread closes them all.
public class IDConnectionPool {
  static final long IdleMillis = 60000;
  private final Map<String, ArrayDeque<Object[]>> idle = new HashMap<>();
  private final Thread cleaner;
  private volatile boolean stopped;

  public IDConnectionPool() {
    cleaner = new Thread(() -> {
      while (!stopped) {
        try { Thread.sleep(IdleMillis / 4); } catch (InterruptedException e) { return; }
        CloseIdle(System.currentTimeMillis() - IdleMillis);
      }
    }, "IDConnectionPool");
    cleaner.setDaemon(true);
    cleaner.start();
  }

  public Connection Get(String Url, Properties Props) throws SQLException {
    String key = Url + "\u0000" + Props.getProperty("user", "");
    synchronized (this) {
      ArrayDeque<Object[]> q = idle.get(key);
      while (q != null && !q.isEmpty()) {
        Connection c = (Connection) q.pop()[0];
        if (c.isValid(2)) return c;
        Quiet(c);
      }
    }
    return DriverManager.getConnection(Url, Props);
  }

  // Gives a connection back: an open transaction is rolled back first.
  public void Release(String Url, String User, Connection c) {
    try {
      if (!c.getAutoCommit()) { c.rollback(); c.setAutoCommit(true); }
    } catch (SQLException e) { Quiet(c); return; }
    if (stopped) { Quiet(c); return; }
    synchronized (this) {
      idle.computeIfAbsent(Url + "\u0000" + (User == null ? "" : User), k -> new ArrayDeque<>()).push(new Object[] { c, System.currentTimeMillis() });
    }
  }

  public void StopThread() {
    stopped = true;
    cleaner.interrupt();
    CloseIdle(Long.MAX_VALUE);
  }

  private synchronized void CloseIdle(long Before) {
    for (ArrayDeque<Object[]> q : idle.values())
      for (Iterator<Object[]> it = q.iterator(); it.hasNext();) {
        Object[] e = it.next();
        if ((Long) e[1] < Before) { Quiet((Connection) e[0]); it.remove(); }
      }
  }

  private static void Quiet(Connection c) {
    try { c.close(); } catch (SQLException e) { }
  }
}
