// Stand-in for NESToolbox's TEFactory (temporal expression from its stored JSON): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;

public class TEFactory {
   public static TemporalExpression createFromJson(IDVariant Json, Object MainFrm, Object IMDB) throws Exception {
      Object o = IDL.JSON_Parse(Json.stringValue());
      String type = o instanceof IDMap ? ((IDMap) o).get_Value(new IDVariant("type")).stringValue() : "";
      if (type.equals("RecurrenceTE")) return RecurrenceTE.fromMap((IDMap) o);
      throw new Exception("Unknown temporal expression: " + Json.stringValue());
   }
}
