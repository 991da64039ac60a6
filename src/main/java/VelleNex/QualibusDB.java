/*
 * Wraps one IDConnection for the QualibusDB database and manages its settings, last-error state,
 * opening, closing, transactions and a schema adjustment that runs once per class. Most getters
 * and setters check DB.Parent, and when another wrapper owns the connection they forward the call
 * to it, so wrappers sharing a connection share settings and errors. DBO() is the usual way in: it
 * attaches the main form's pool and opens the connection on demand through OpenConnection.
 * OpenConnection fills in defaults, expands "$DB", opens the connection and, on the first open
 * across all instances, runs AdjustSchema. The static iSchemaAlreadyAdjusted records schema
 * progress as 0 (not started), 1 (running) or 2 (done).
 */
package VelleNex;

import com.progamma.IDBObject;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.naming.InitialContext;

public final class QualibusDB implements Serializable, IDBObject {
/**
 * Copies references to the main form and to its two component database objects.
 */
public void WebInit(MyWebEntryPoint  frm) {
    MainFrm = frm;
    CheckloginDBObject = frm.CheckloginDBObject;
    CustomQualibusObject = frm.CustomQualibusObject;
}

 /**
  * Each getter below follows this pattern: if the connection belongs to another wrapper, that
  * wrapper's value is returned, otherwise the local field.
  */
 public String DefaultUserId() {
    if (DB.Parent != this) {
    return DB.Parent.DefaultUserId();
    }
    return vDefaultUserId;
}
 
 public String DefaultPassword() {
    if (DB.Parent != this) {
    return DB.Parent.DefaultPassword();
    }
    return vDefaultPassword;
}

 public String DefaultConnStr() {
    if (DB.Parent != this) {
    return DB.Parent.DefaultConnStr();
    }
    return vDefaultConnStr;
}

 public int DBaseType() {
    if (DB.Parent != this) {
    return DB.Parent.DBaseType();
    }
    return DBType;
}

 /**
  * The flag is static, so every instance sees the same value whichever wrapper answers.
  */
 public byte SchemaAlreadyAdjusted() {
    if (DB.Parent != this) {
    return DB.Parent.SchemaAlreadyAdjusted();
    }
    return iSchemaAlreadyAdjusted;
}

 public String OffendingCommand() {
    if (DB.Parent != this) {
    return DB.Parent.OffendingCommand();
    }
    return vOffendingCommand;
}

 public String ErrorMessage() {
    if (DB.Parent != this) {
    return DB.Parent.ErrorMessage();
    }
    return vErrorMessage;
}

 public int ErrorNumber() {
    if (DB.Parent != this) {
    return DB.Parent.ErrorNumber();
    }
    return vErrorNumber;
}

 public IDConnection GetDB() {
    return DB;
}
 public Object GetMainFrm() {
    return MainFrm;
}

 /**
  * Only the wrapper that owns the connection adjusts the schema, and AdjustSchema's boolean result
  * is discarded here.
  */
 public void DBAdjustSchema(boolean flForceNew) {
    if (DB.Parent != this) {
    DB.Parent.DBAdjustSchema(flForceNew);
    } else {
    AdjustSchema(flForceNew);
    }
}

 /**
  * Returns false at once unless Glb.ClassDB(DBType) is 65536. Otherwise the steps are: disable
  * foreign keys, begin a transaction, optionally drop objects, snapshot sqlite_master, let the
  * components adjust, drop leftovers, commit and re-enable foreign keys. On any exception it rolls
  * back, records the message with "AdjustSchema" as the offending command, and returns false.
  */
 public boolean AdjustSchema(boolean flForceNew) {
     if (Glb.ClassDB(DBType)!=65536 && Glb.ClassDB(DBType)!=65536) {
         return false ;
    } else {
         DB.MaxRows = 0 ;
         DB.ClearSubstitutions();
         try {
             MainFrm.DTTObj.AddMsg(3, "", 160, DBName + ".AdjustSchema", DBName + ": Adjust Schema");
             DBO().Execute("PRAGMA foreign_keys = 0");
             BeginTrans();
            // These lists start empty and pass through every component's AdjustObjects. Afterwards
            // a non-empty table list triggers the second drop pass below.
            LinkedList Tabelle = new LinkedList<String>();
            LinkedList Indici = new LinkedList<String>();
            LinkedList Viste = new LinkedList<String>();
            // When forced, the drop pass runs before any component adjusts, while the lists are
            // still empty.
            if (flForceNew) {
                DBO().DropUselessObjects(MainFrm, Tabelle, "table");
                DBO().DropUselessObjects(MainFrm, Indici, "index");
                DBO().DropUselessObjects(MainFrm, Viste, "view");

                // ZZ_SYNC is dropped only if the sync object uses this same connection. A failed
                // drop is ignored, and TablesAlreadyChecked is reset only when the drop succeeds.
                if (MainFrm.SyncObject.DB != null && MainFrm.SyncObject.DB.GetDB() == GetDB()) {
                    String sql = "DROP TABLE ZZ_SYNC";
                    MainFrm.DTTObj.AddQuery(DBName + ".AdjustSchema", "Dropping table ZZ_SYNC", DBName + ".AdjustSchema", 512, sql);
                    try {
                        DBO().Execute(sql);
                        MainFrm.SyncObject.TablesAlreadyChecked = false;
                    } catch (Exception _e) {

                    }
                    MainFrm.DTTObj.EndQuery(DBName + ".AdjustSchema");
                }

            };
            // The sqlite_master result set is kept on the connection while components adjust their
            // objects. Afterwards it is closed and cleared.
            DBO().sqlite_masterRS = DBO().OpenRS( "select name, type, sql from sqlite_master");
            // The finally block closes and clears the snapshot even if a component throws, so no
            // stale result set remains on the connection.
            try {
                AdjustObjects(Tabelle, Indici, Viste);
            } finally {
                DBO().sqlite_masterRS.Close();
                DBO().sqlite_masterRS = null ;
            }
            if (Tabelle.size()>0) {
                DBO().DropUselessObjects(MainFrm, Tabelle, "table");
                DBO().DropUselessObjects(MainFrm, Indici, "index");
                DBO().DropUselessObjects(MainFrm, Viste, "view");
            };
            CommitTrans();
            DBO().Execute("PRAGMA foreign_keys = 1");
            MainFrm.DTTObj.AddMsg(3, "", 160, DBName + ".AdjustSchema", DBName + ": Finished adjusting database schema");
            return true ;
        } catch (Exception ee) {
            // Failures while rolling back are swallowed, so the recorded error is the one that
            // stopped the adjustment.
            try {
                RollbackTrans();
                DBO().Execute("PRAGMA foreign_keys = 1");
            } catch(Exception _e) {
            }
            vErrorMessage = ee.getMessage();
            vOffendingCommand = "AdjustSchema";
            MainFrm.DTTObj.AddMsg(1, "", 160, DBName + ".AdjustSchema", "Error occurred while adjusting schema: " + vErrorMessage);
            MainFrm.DTTObj.AddParameter("", "", "Stack Trace", ee.getStackTrace());
            return false ;
        }
    }
} 

 /**
  * Each setter forwards to the owning wrapper and also stores the value locally, so both copies
  * match.
  */
 public void set_DefaultUserId(String value) {
    if (DB.Parent != this) {
    DB.Parent.set_DefaultUserId(value);
    } ;
    vDefaultUserId = value;
}

 public void set_DefaultPassword(String value) {
    if (DB.Parent != this) {
    DB.Parent.set_DefaultPassword(value);
    } ;
    vDefaultPassword = value;
}

 /**
  * A new connection string resets the shared schema flag to 0, so the next OpenConnection adjusts
  * the schema again. If the sync object uses this wrapper, its tables are also checked again.
  */
 public void set_DefaultConnStr(String value) {
    if (DB.Parent != this) {
    DB.Parent.set_DefaultConnStr(value);
    } ;
    vDefaultConnStr = value;
    set_SchemaAlreadyAdjusted((byte)0);
    if (MainFrm.SyncObject.DB == this) {
        MainFrm.SyncObject.TablesAlreadyChecked = false ;
    }

}

 public void set_DBaseType(int value) {
    if (DB.Parent != this) {
    DB.Parent.set_DBaseType(value);
    } ;
    DBType = value;
}

 public void set_SchemaAlreadyAdjusted(byte value) {
    if (DB.Parent != this) {
    DB.Parent.set_SchemaAlreadyAdjusted(value);
    } ;
    iSchemaAlreadyAdjusted = value;
}

 public void set_OffendingCommand(String value) {
    if (DB.Parent != this) {
    DB.Parent.set_OffendingCommand(value);
    } ;
    vOffendingCommand = value;
}

 public void set_ErrorMessage(String value) {
    if (DB.Parent != this) {
    DB.Parent.set_ErrorMessage(value);
    } ;
    vErrorMessage = value;
}

 public void set_ErrorNumber(int value) {
    if (DB.Parent != this) {
    DB.Parent.set_ErrorNumber(value);
    } ;
    vErrorNumber = value;
}

/**
 * Created per instance. The constructor makes this wrapper the connection's Parent, which turns
 * off forwarding unless Parent is reassigned.
 */
public IDConnection      DB = new IDConnection();
public QualibusDB(MyWebEntryPoint  frm) {
    this.MainFrm               = frm;
    DB.Parent                  = this;
    vDefaultUserId             = "sa";
    vDefaultPassword           = "PASSWORD_PLACEHOLDER";
    // The default connection string is read through ConnSetting using the class's qualified name
    // as key.
    vDefaultConnStr            = MyWebEntryPoint.ConnSetting("VelleNex.QualibusDB");
    DBType                      = 256 ;
    DB.DBType                  = DBType;
    DBName                  = "QualibusDB";
}

  public    int                vErrorNumber   = 0;
  public    String vErrorMessage;
  public    String vOffendingCommand;
  public    String vDefaultUserId;
  public    String vDefaultPassword;
  public    String vDefaultConnStr;

  public    String DBName;
  public    int DBType;
  public    int MaxRows;

    /**
     * Any failure comes back as a RuntimeException wrapping a SQLException whose text is the
     * message SetError recorded during OpenConnection.
     */
    public IDConnection DBO () {
        try {

        DB.Pool                       = MainFrm.Pool ;
        if (!DB.IsOpen()) {
          if (OpenConnection("",  "", "") != 0) {
            throw new SQLException(ErrorMessage()) ;
          }
        } ;
        return DB ;
      } catch (Exception _e)  {
        throw new RuntimeException(_e) ;
      }
    }

 /**
  * Returns 0 on success, or SetError's result (-1) on any exception, with the message available
  * from ErrorMessage().
  */
 public int OpenConnection(String UserID, String Password, String ConnStr) {
    if (DB.Parent != this) {
    return DB.Parent.OpenConnection(UserID, Password, ConnStr);
    } ;
   DB.Pool  = MainFrm.Pool ;
    try {
        ClearErrors();
        // An empty UserID replaces both user and password with the defaults, even if a password
        // was passed in.
        if (UserID.length()==0) {
            Password = DefaultPassword()  ;
            UserID = DefaultUserId()  ;
        };
        if (ConnStr.length()==0) {
            ConnStr = DefaultConnStr()  ;
        };
        // "$DB" in the connection string stands for the application's WEB-INF folder
        int dbPos = ConnStr.indexOf("$DB") ;
        // Example: "x$DB/q.db" with RealPath "C:\app" becomes "xC:\app/WEB-INF/q.db", and the
        // replace then gives "xC:/app/WEB-INF/q.db".
        if (dbPos>=0) {
            ConnStr = ConnStr.substring(0, dbPos) +  MainFrm.RealPath + "/WEB-INF" + ConnStr.substring(dbPos+3) ;
            ConnStr = ConnStr.replace('\\', '/') ;
        };
        MainFrm.DTTObj.AddMsg(3, "", 160, DBName + ".OpenConnection", DBName + ": Open Connection");
        MainFrm.DTTObj.AddParameter("", "", "Connection String", new IDVariant(ConnStr));
        MainFrm.DTTObj.AddParameter("", "", "User ID", new IDVariant(UserID));
        MainFrm.DTTObj.AddParameter("", "", "Password", new IDVariant("****"));
        DB.DBType = DBType;

        DB.Open(ConnStr, UserID, Password, new InitialContext());
        boolean flAdjust = false;
        // Locking on the class lets exactly one thread move the flag from 0 to 1 and run the
        // adjustment. Other threads skip it and wait in the loop below.
        synchronized (QualibusDB.class) {
            if (SchemaAlreadyAdjusted()==0) {
                set_SchemaAlreadyAdjusted( (byte)1);
                flAdjust = true;
            }
        }
        // The flag becomes 2 even when adjustment fails, because DBAdjustSchema does not throw for
        // errors AdjustSchema catches. This releases any waiting threads.
        if (flAdjust) {
            DBAdjustSchema (false);
        set_SchemaAlreadyAdjusted( (byte)2);
    } ;
    // wait until another thread has finished adjusting the schema
    while (SchemaAlreadyAdjusted()!=2) {
        Thread.sleep(50) ;
    } ;
      } catch (Exception _e) { return SetError("OPEN", _e); } ;
      return 0;
}

  static final private int ChunkSize = 32768 ;

  public void CloseConnection() {
    CloseConnection(false);
  } ;

  /**
   * An open transaction is rolled back with a warning before closing. SQLExceptions from the
   * rollback or the close are swallowed.
   */
  public void CloseConnection(boolean force) {
    if (DB.Parent != this) {
    DB.Parent.CloseConnection(force);
    return ;
    } ;

    if (DB.IsOpen()) {
      try {
        if (DB.TransCount > 0) { 
          MainFrm.DTTObj.AddMsg(2, "", 171, DBName + ".CloseConnection", DBName + ": closing while in transaction");
          RollbackTrans();
        }
        DB.Close(force);
      } catch (SQLException _e) { } ;
    }
  }

  public void ClearErrors() {
    if (DB.Parent != this) {
    DB.Parent.ClearErrors();
    } ;
    vErrorNumber = 0;
    vErrorMessage = "";
    vOffendingCommand = "";
  }

  /**
   * Sets vErrorNumber to -1 and returns it. It stores the exception message and the SQL text, then
   * logs both to the trace.
   */
  public int  SetError(String SQL, Exception e) {
    if (DB.Parent != this) {
    return DB.Parent.SetError(SQL, e);
    } ;
    vErrorNumber      = -1;
    vErrorMessage     = e.getMessage();
    vOffendingCommand = SQL ;
    if (vErrorNumber != -1) {
      switch (DBType) {
      case 2:        case 4:
        if (vErrorNumber < -20000) vErrorNumber = -vErrorNumber - 20000;
        break;
      case 8: case 16: case 128:
        if (vErrorNumber > 50000) vErrorNumber -= 50000;
        break;
      }
    }
    MainFrm.DTTObj.AddMsg(2, "", 161, DBName, DBName + ": " + e.getMessage());
    MainFrm.DTTObj.AddParameter("", "", "Offending Command", new IDVariant(vOffendingCommand));
    return vErrorNumber;
  }

  /**
   * A nested or unbalanced call is only logged as a warning here. The call still goes to the
   * connection through DBO(), which may open it first.
   */
  public void BeginTrans() throws SQLException {
    if (DB.TransCount != 0) {
      MainFrm.DTTObj.AddMsg(2, "", 162, DBName + ".BeginTrans", DBName + ": nested transaction detected (" + DB.TransCount + ")") ;
    };
    DBO().BeginTrans();
  }

  public void CommitTrans() throws SQLException {
    if (DB.TransCount < 1) {
      MainFrm.DTTObj.AddMsg(2, "", 163, DBName + ".CommitTrans", DBName + ": Commit without Begin Transaction") ;
    };
    DBO().CommitTrans();
  }

  public void RollbackTrans() throws SQLException {
    if (DB.TransCount < 1) {
        MainFrm.DTTObj.AddMsg(2, "", 164, DBName + ".RollbackTrans", DBName + ": Rollback without Begin Transaction");
    }
    DBO().RollbackTrans();
  }

     CheckloginDB CheckloginDBObject;
     CustomQualibus CustomQualibusObject;

  private MyWebEntryPoint MainFrm ;

  /**
   * Shared by all instances and volatile so the wait loop in OpenConnection sees updates from
   * other threads.
   */
  private static volatile byte iSchemaAlreadyAdjusted = (byte)0;

 /**
  * Visits each component of the main form and uses its database object named DBName only when that
  * object belongs to the component and shares this exact connection. It then passes the same three
  * lists along.
  */
 public void AdjustObjects(LinkedList Tabelle, LinkedList Indici, LinkedList Viste) throws SQLException {
     ListIterator pos = MainFrm.GetCompList().listIterator();
     while (pos.hasNext()) {
         WebEntryPoint cmp = (WebEntryPoint)pos.next();
         IDBObject dbc = cmp.GetDBObjByName( DBName);
         if (dbc != null && dbc.GetMainFrm() == cmp && dbc.GetDB() == DB) {
             dbc.AdjustObjects(Tabelle, Indici, Viste) ;
         }
     }
}
}
