// Stand-in for NESToolbox's RecurrenceTE (dates repeating every n days, weeks, months or years from a start date,
// up to an optional end date): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/* JSON: {"type":"RecurrenceTE","frequency":"m","interval":1,"startDate":"2024-03-05","endDate":null}.
   Frequency "d", "w", "m" (monthly) or "y". The k-th date is start + k*interval units, so a monthly rule from the 31st
   gives the last day of shorter months and the 31st again after them. */
public class RecurrenceTE extends TemporalExpression {
   private final String freq;
   private final int interval;
   private final LocalDate start, end;

   private RecurrenceTE(String freq, int interval, LocalDate start, LocalDate end) {
      if (unit(freq) == null) throw new IllegalArgumentException("Unknown recurrence frequency: " + freq);
      if (interval < 1) throw new IllegalArgumentException("Recurrence interval must be 1 or more: " + interval);
      if (start == null) throw new IllegalArgumentException("Recurrence without a start date");
      this.freq = freq;
      this.interval = interval;
      this.start = start;
      this.end = end;
   }

   public static RecurrenceTE create(IDVariant Freq, IDVariant Interval, IDVariant StartDate, IDVariant EndDate, Object MainFrm, Object IMDB) {
      return new RecurrenceTE(Freq.stringValue(), Interval.intValue(), date(StartDate), date(EndDate));
   }

   static RecurrenceTE fromMap(IDMap m) {
      return new RecurrenceTE(m.get_Value(new IDVariant("frequency")).stringValue(), m.get_Value(new IDVariant("interval")).intValue(),
                              date(m.get_Value(new IDVariant("startDate"))), date(m.get_Value(new IDVariant("endDate"))));
   }

   private static ChronoUnit unit(String f) {
      switch (f) {
         case "d": return ChronoUnit.DAYS;
         case "w": return ChronoUnit.WEEKS;
         case "m": return ChronoUnit.MONTHS;
         case "y": return ChronoUnit.YEARS;
         default: return null;
      }
   }

   private static LocalDate date(IDVariant v) {
      java.util.Date d = v == null ? null : v.dateValue();
      return d == null ? null : LocalDate.ofInstant(d.toInstant(), ZoneId.systemDefault());
   }

   private static IDVariant var(LocalDate d) { return d == null ? new IDVariant() : new IDVariant(d); }

   public IDVariant toJson() {
      IDMap m = new IDMap();
      m.set_Value(new IDVariant("type"), new IDVariant("RecurrenceTE"));
      m.set_Value(new IDVariant("frequency"), new IDVariant(freq));
      m.set_Value(new IDVariant("interval"), new IDVariant((long) interval));
      m.set_Value(new IDVariant("startDate"), var(start));
      m.set_Value(new IDVariant("endDate"), var(end));
      return new IDVariant(IDL.JSON_Stringify(m));
   }

   public IDVariant getDescription() {
      String[][] names = { { "d", "giorno", "giorni" }, { "w", "settimana", "settimane" }, { "m", "mese", "mesi" }, { "y", "anno", "anni" } };
      String one = "", many = "";
      for (String[] n : names) if (n[0].equals(freq)) { one = n[1]; many = n[2]; }
      DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
      String each = interval == 1 ? "Ogni " + one : "Ogni " + interval + " " + many;
      return new IDVariant(each + ", dal " + start.format(f) + (end == null ? ", senza data di fine" : ", fino al " + end.format(f)));
   }

   public IDArray getNextDates(IDVariant Count, IDVariant FromDate) {
      LocalDate from = date(FromDate);
      // The framework's null date (1899/12/30, also an empty value) means from today: the first dates on or after it.
      if (from == null || from.equals(LocalDate.of(1899, 12, 30))) from = date(IDL.Today()).minusDays(1);
      if (from.isBefore(start)) from = start.minusDays(1);
      ChronoUnit u = unit(freq);
      // First candidate: the last rule date before FromDate by the unit count, then forward.
      long k = Math.max(0, u.between(start, from) / interval - 1);
      IDArray r = new IDArray();
      while (r.Size() < Count.intValue()) {
         LocalDate d = start.plus(k++ * interval, u);
         if (end != null && d.isAfter(end)) break;
         if (d.isAfter(from)) r.add_Value(new IDVariant(d));
      }
      return r;
   }
}
