// Stand-in for QappCore's RigaListaDistribuzione (a row of a distribution list: an employee or a contact, table dbo.QAPP_RIGHE_LISTA_DISTRIBUZIONE): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

public class RigaListaDistribuzione extends QappDocument {
   public static int RIGALISTA_IDRIGA = 1;
   public static int RIGALISTA_IDLISTADISTR = 2;
   public static int RIGALISTA_IDDIPENDENTE = 3;
   public static int RIGALISTA_IDCONTATTO = 4;
   public static int MAX_VARS = 4;
   private static DOMDObj MDORigaListaDistribuzione = null;

   public void setIDLISTADISTR(IDVariant NewValue) { ChangePropDirect(RIGALISTA_IDLISTADISTR, NewValue, false); }
   // 0 or less: not an employee row.
   public IDVariant getIDDIPENDENTE() { return GetPropDirect(RIGALISTA_IDDIPENDENTE); }
   public IDVariant getIDCONTATTO() { return GetPropDirect(RIGALISTA_IDCONTATTO); }

   public RigaListaDistribuzione() {
   }

   public RigaListaDistribuzione(Object w, Object imdb) {
      if (w != null) SetMainFrm(w, imdb);
   }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_RigaListaDistribuzione() {
      if (MDORigaListaDistribuzione != null) return MDORigaListaDistribuzione;
      DOMDObj MD = NewMD("RigaListaDistribuzione", 4);
      MD.DBCode = "QAPP_RIGHE_LISTA_DISTRIBUZIONE";
      MD.DBSchema = "dbo";
      AddProp(MD, RIGALISTA_IDRIGA, "IDRIGA", 1, 9, "ID_RIGA").PK = true;
      AddProp(MD, RIGALISTA_IDLISTADISTR, "IDLISTADISTR", 1, 9, "ID_LISTA_DISTR");
      AddProp(MD, RIGALISTA_IDDIPENDENTE, "IDDIPENDENTE", 1, 9, "ID_DIPENDENTE");
      AddProp(MD, RIGALISTA_IDCONTATTO, "IDCONTATTO", 1, 9, "ID_CONTATTO");
      MD.DocIDIdx = RIGALISTA_IDRIGA;
      return MDORigaListaDistribuzione = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_RigaListaDistribuzione();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }
}
