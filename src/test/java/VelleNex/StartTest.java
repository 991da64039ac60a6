package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest extends TestBase {
  @Test
  void entryPointBuildsItsPartsAndOpensTheDatabase() throws Exception {
    var rs = W.CustomQualibusObject.DBO().OpenRS("select count(*) as N from QSU_TEMPLATES");
    rs.MoveNext();
    assertEquals(0, rs.Get("N").intValue());
  }

  @Test
  void transactionsCommitAndRollBackAndAFailedOpenRecordsItsError() throws Exception {
    QualibusDB q = W.QualibusDBObject;
    q.DBO().Execute("insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('A')");
    q.BeginTrans();
    q.DBO().Execute("insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('B')");
    q.RollbackTrans();
    q.BeginTrans();
    q.DBO().Execute("insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('C')");
    q.CommitTrans();
    var rs = q.DBO().OpenRS("select count(*) as N from TAB_PARAMETRI_1 where DESCR_DITTA_1 in ('A','B','C')");
    rs.MoveNext();
    assertEquals(2, rs.Get("N").intValue());

    q.CloseConnection();
    assertNotEquals(0, q.OpenConnection("sa", "", "driver=org.h2.Driver\nurl=jdbc:h2:./target/no/such;IFEXISTS=TRUE"));
    assertEquals(-1, q.ErrorNumber());
    assertFalse(q.ErrorMessage().isEmpty());
    assertFalse(q.OffendingCommand().isEmpty());
  }
}
