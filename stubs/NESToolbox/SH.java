// Stand-in for NESToolbox's SH (string helpers): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

public class SH {
   // a + Sep + b; an empty (null or "") part is left out together with its separator.
   public static IDVariant Concat(IDVariant a, IDVariant b, IDVariant Sep, Object MainFrm, Object IMDB) {
      String x = a == null ? "" : a.stringValue(), y = b == null ? "" : b.stringValue();
      return new IDVariant(x.isEmpty() ? y : y.isEmpty() ? x : x + Sep.stringValue() + y);
   }

   // The text right of the Occurrence-th delimiter counted from the right ("SurveyID:abc", ":", 1 gives "abc");
   // the whole text when there are fewer delimiters.
   public static IDVariant rightUpToDelimiter(IDVariant Text, IDVariant Delimiter, IDVariant Occurrence, Object MainFrm, Object IMDB) {
      String s = Text.stringValue(), d = Delimiter.stringValue();
      int p = s.length();
      for (int n = 0; n < Occurrence.intValue(); n++) {
         p = p < d.length() ? -1 : s.lastIndexOf(d, p - d.length());
         if (p < 0) return new IDVariant(s);
      }
      return new IDVariant(s.substring(p + d.length()));
   }

   // The name without the characters a file name cannot hold (\ / : * ? " < > | and control characters).
   public static IDVariant RemoveBadFileNameChars(IDVariant FileName, Object MainFrm, Object IMDB) {
      return new IDVariant(FileName.stringValue().replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", ""));
   }
}
