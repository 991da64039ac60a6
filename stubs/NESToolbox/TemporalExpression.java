// Stand-in for NESToolbox's TemporalExpression (a rule of dates, stored as JSON): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDVariant;

public abstract class TemporalExpression {
   // JSON that TEFactory.createFromJson reads back into an equal expression.
   public abstract IDVariant toJson();

   // Human-readable text of the rule (Italian, as the application's texts).
   public abstract IDVariant getDescription();

   // The first Count dates of the rule after FromDate (Plan passes its last submission), from index 0 (no date, or one
   // before the rule starts such as the 1899/12/30 null date: from the first one); fewer when the rule ends before.
   public abstract IDArray getNextDates(IDVariant Count, IDVariant FromDate);
}
