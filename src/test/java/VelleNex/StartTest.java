package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest extends TestBase {
  @Test
  void entryPointBuildsItsPartsAndOpensTheDatabase() throws Exception {
    assertNotNull(W.IMDB);
    assertNotNull(W.CmdObj);
    assertSame(W.QSURVDOCHELP, W.DocHelper);
    var rs = W.CustomQualibusObject.DBO().OpenRS("select count(*) as N from QSU_TEMPLATES");
    rs.MoveNext();
    assertEquals(0, rs.Get("N").intValue());
  }
}
