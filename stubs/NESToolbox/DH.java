// Stand-in for NESToolbox's DH (date helpers): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDL;
import com.progamma.IDVariant;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

public class DH {
   // The date as dd/mm/yyyy, the form stringToDate reads back (the callers ask for mode 0); "" for no date.
   public static IDVariant dateToString(IDVariant Date, IDVariant Mode, Object MainFrm, Object IMDB) {
      return IDL.Format(Date, new IDVariant("dd/mm/yyyy"), MainFrm);
   }

   // Reads a date in Format (dd, mm, yyyy; one-digit days and months are accepted); an empty text gives no date, a
   // text that is no date of that form throws.
   public static IDVariant stringToDate(IDVariant Text, IDVariant Format, Object MainFrm, Object IMDB) {
      String t = Text == null ? "" : Text.stringValue().trim();
      if (t.isEmpty()) return new IDVariant(0, 6);
      String p = Format.stringValue().toLowerCase().replace("yyyy", "uuuu").replace("dd", "d").replace("mm", "M");
      return new IDVariant(LocalDate.parse(t, DateTimeFormatter.ofPattern(p).withResolverStyle(ResolverStyle.STRICT)));
   }
}
