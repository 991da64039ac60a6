// Stand-in for NESToolbox's TemporalExpression (a rule of dates, stored as JSON): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDVariant;

public abstract class TemporalExpression {
   // JSON that TEFactory.createFromJson reads back into an equal expression.
   public abstract IDVariant toJson();

   // Human-readable text of the rule (Italian, as the application's texts).
   public abstract IDVariant getDescription();

   // The first Count dates of the rule after FromDate, from index 0; the framework's null date 1899/12/30 (what Plan
   // passes) means from today, the first dates on or after it; a date before the rule starts: from its first one; fewer
   // when the rule ends before.
   public abstract IDArray getNextDates(IDVariant Count, IDVariant FromDate);
}
