// Stand-in for NESToolbox's EmailTools (e-mail address check): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

import java.util.regex.Pattern;

public class EmailTools {
   // local@domain: the local part is dot-separated atoms of the characters RFC 5322 allows, the domain two or more
   // dot-separated labels of letters, digits and inner hyphens (1-63 characters), the whole at most 254 characters.
   private static final Pattern EMAIL = Pattern.compile(
      "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*@"
      + "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)+");

   public static boolean CheckEmailIsValid(IDVariant Address, Object MainFrm, Object IMDB) {
      String a = Address == null ? "" : Address.stringValue();
      return a.length() <= 254 && a.indexOf('@') <= 64 && EMAIL.matcher(a).matches();
   }
}
