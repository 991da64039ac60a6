/*
 * Before each test, points all three database settings and the mail folder at places named after
 * the test class, then builds a fresh entry point whose session ends after the test.
 */
package VelleNex;

import com.progamma.IDVariant;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Each test class gets its own in-memory H2 database (with both schema scripts) and mail folder. */
public abstract class TestBase {
  protected MyWebEntryPoint W;

  @BeforeEach
  void start() {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and the escaped
    // semicolon keeps both RUNSCRIPT commands inside the one INIT option.
    String url = "driver=org.h2.Driver\nurl=jdbc:h2:mem:" + getClass().getSimpleName() + ";DB_CLOSE_DELAY=-1;MODE=MSSQLServer;"
        + "INIT=RUNSCRIPT FROM 'classpath:outside-schema.sql'\\\\;RUNSCRIPT FROM 'classpath:qsurvey-schema.sql'";
    for (String n : new String[] {"VelleNex.QualibusDB", "VelleNex.CustomQualibus", "VelleNex.CheckloginDB"}) System.setProperty(n, url);
    System.setProperty("NESToolbox.mailFolder", "target/test-mail/" + getClass().getSimpleName());
    W = new MyWebEntryPoint();
  }

  @AfterEach
  void end() { W.EndSession(); }

  protected static IDVariant v(Object o) {
    // Long and Integer become numbers and anything else becomes its text, so v(-1) is numeric -1
    // and v(null) is the text "null".
    return o instanceof Long ? new IDVariant((Long) o) : o instanceof Integer ? new IDVariant((long) (Integer) o) : new IDVariant(String.valueOf(o));
  }
}
