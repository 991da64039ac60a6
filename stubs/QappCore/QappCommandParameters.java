// Stand-in for QappCore's QappCommandParameters (where and for which data styles a command shows): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;

import java.util.ArrayList;

public class QappCommandParameters {
   private final ArrayList<String> STYLEIDS = new ArrayList<String>();

   public QappCommandParameters(Object mainfrm, Object imdb) {
   }

   // Nothing reads where the command shows (destination, browser), so it is not kept.
   public void setDESTINATION(IDVariant NewValue) { }
   public void setBROWSER(IDVariant NewValue) { }
   // Limits the command to the QappData records of this style.
   public void addStyleId(IDVariant StyleId) { STYLEIDS.add(StyleId.stringValue()); }
   public boolean hasStyleId(String StyleId) { return STYLEIDS.contains(StyleId); }
}
