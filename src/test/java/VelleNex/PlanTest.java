package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import NESToolbox.RecurrenceTE;
import QappCore.ListaDiDistribuzione;

import com.progamma.IDVariant;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PlanTest extends TestBase {
  static IDVariant d(LocalDate x) { return new IDVariant(x); }

  static LocalDate date(IDVariant v) { return LocalDate.parse(v.stringValue().substring(0, 10)); }

  @Test
  void monthlyPlanStartsAnEditionForItsListOnEachDueDate() throws Exception {
    Path mail = Path.of("target/test-mail/PlanTest");
    if (Files.isDirectory(mail)) for (File f : mail.toFile().listFiles()) f.delete();
    W.QualibusDBObject.DBO().Execute("insert into PER_ANAGRAFICA values (7, 'Rossi', 'Mario', 'mario@example.com'), (8, 'Neri', 'Ada', 'ada@example.com')");
    W.QualibusDBObject.DBO().Execute("insert into dbo.QAPP_LISTE_DISTRIBUZIONE (ID_LISTA_DISTR) values (3)");
    W.QualibusDBObject.DBO().Execute("insert into dbo.QAPP_RIGHE_LISTA_DISTRIBUZIONE (ID_LISTA_DISTR, ID_DIPENDENTE) values (3, 7), (3, 8)");
    Surveytemplate t = Fixtures.template(W);
    ListaDiDistribuzione list = new ListaDiDistribuzione(W.QappCoreObject.MainFrm, W.QappCoreObject.IMDB);
    list.setIDLISTADISTR(v(3));
    // The plan form: a new plan of the template for the list, the default recurrence, saved (the UI ends its transaction).
    Plan p = Plan.create(t, list, RecurrenceTE.create(v("y"), v(1), d(LocalDate.now()), new IDVariant(), null, null), W, W.IMDB);
    assertEquals(0, p.initializeTE());
    p.setTITLE(v("Edizione <MESE>/<ANNO>"));
    p.OnEndTrans();
    Fixtures.save(p);
    LocalDate today = LocalDate.now();
    assertEquals(today, date(p.getNEXTSUBMISSI()));
    assertFalse(p.isDue(d(today.minusDays(1))));
    assertTrue(p.isDue(d(today)));

    assertEquals(0, p.startNewEdition());
    var rs = W.CustomQualibusObject.DBO().OpenRS("select E.SURVEDITTITL, count(S.SURVEYID) as N from QSU_EDITIONS E join QSU_SURVEYS S on S.SURVEEDITIID = E.SURVEEDITIID group by E.SURVEDITTITL");
    rs.MoveNext();
    assertEquals("Edizione " + today.getMonthValue() + "/" + today.getYear(), rs.Get("SURVEDITTITL").stringValue());
    assertEquals(2, rs.Get("N").intValue());
    List<String> to = new ArrayList<>();
    for (File f : mail.toFile().listFiles()) to.add(Files.readAllLines(f.toPath()).get(0));
    assertTrue(to.contains("To: mario@example.com") && to.contains("To: ada@example.com") && to.size() == 2, to.toString());

    // Stored: sent today, so no longer due today, and due again on the rule's next date.
    Plan q = new Plan(W, W.IMDB);
    q.setID(p.getID());
    q.LoadFromDB();
    assertEquals(today, date(q.getLASTSUBMISSI()));
    assertFalse(q.isDue(d(today)));
    assertTrue(q.isDue(d(today.plusMonths(1))));
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }

  @Test
  void aPlanRecomputedOnItsNextDateIsDueAgainUnlessInactiveOrRemoved() throws Exception {
    LocalDate today = LocalDate.now();
    Plan p = new Plan(W, W.IMDB);
    p.Init();
    // Monthly from the same day four years back, so today is one of its dates; last sent on the one before.
    p.RECURRENCE = RecurrenceTE.create(v("m"), v(1), d(today.minusYears(4)), new IDVariant(), null, null);
    p.setLASTSUBMISSI(d(today.minusMonths(1)));
    assertEquals(0, p.updateRecurrence());
    assertEquals(today, date(p.getNEXTSUBMISSI()));
    assertTrue(p.isDue(d(today)));
    p.setACTIVE(v(0));
    assertFalse(p.isDue(d(today)));
    // Removed before its first transaction ends: no date is computed, so it is never due.
    Plan r = new Plan(W, W.IMDB);
    r.Init();
    r.initializeTE();
    assertEquals(0, r.removeRecurrence());
    r.OnEndTrans();
    assertFalse(r.isDue(d(today)));
    assertTrue(W.ErrObj.TakeMessages().isEmpty());
  }
}
