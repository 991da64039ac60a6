// Stand-in for QappCore's Privati (a citizen of the host's registry, table CIT_ANAGRAFICA): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

public class Privati extends QappDocument {
   public static int PRIVATI_IDCITTADINI = 1;
   public static int MAX_VARS = 1;
   private static DOMDObj MDOPrivati = null;

   public void setIDCITTADINI(IDVariant NewValue) { ChangePropDirect(PRIVATI_IDCITTADINI, NewValue, false); }

   public Privati(Object w, Object imdb) {
      if (w != null) SetMainFrm(w, imdb);
   }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_Privati() {
      if (MDOPrivati != null) return MDOPrivati;
      DOMDObj MD = NewMD("Privati", 1);
      MD.DBCode = "CIT_ANAGRAFICA";
      AddProp(MD, PRIVATI_IDCITTADINI, "IDCITTADINI", 1, 9, "ID_CITTADINO").PK = true;
      MD.DocIDIdx = PRIVATI_IDCITTADINI;
      return MDOPrivati = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_Privati();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }
}
