// Stand-in for QappCore's ListaDiDistribuzione (a distribution list of the host, table dbo.QAPP_LISTE_DISTRIBUZIONE): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IOTConnector;

public class ListaDiDistribuzione extends QappDocument {
   public static int LISTADISTR_IDLISTADISTR = 1;
   public static int MAX_VARS = 1;
   private static DOMDObj MDOListaDiDistribuzione = null;

   public IDVariant getIDLISTADISTR() { return GetPropDirect(LISTADISTR_IDLISTADISTR); }
   public void setIDLISTADISTR(IDVariant NewValue) { ChangePropDirect(LISTADISTR_IDLISTADISTR, NewValue, false); }

   public ListaDiDistribuzione(Object w, Object imdb) {
      if (w != null) SetMainFrm(w, imdb);
   }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_ListaDiDistribuzione() {
      if (MDOListaDiDistribuzione != null) return MDOListaDiDistribuzione;
      DOMDObj MD = NewMD("ListaDiDistribuzione", 1);
      MD.DBCode = "QAPP_LISTE_DISTRIBUZIONE";
      MD.DBSchema = "dbo";
      AddProp(MD, LISTADISTR_IDLISTADISTR, "IDLISTADISTR", 1, 9, "ID_LISTA_DISTR").PK = true;
      MD.DocIDIdx = LISTADISTR_IDLISTADISTR;
      return MDOListaDiDistribuzione = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_ListaDiDistribuzione();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   // The rows of this list, read from the database.
   public IDCollection GetRigheLista() throws Exception {
      IDCollection c = new IDCollection();
      RigaListaDistribuzione r = new RigaListaDistribuzione(GetMainFrm(), GetIMDB());
      r.setIDLISTADISTR(getIDLISTADISTR());
      r.LoadCollectionBE(c);
      return c;
   }
}
