// Stand-in for QappCore's QappWeb (an application known to the host, table dbo.QAPP_WEB): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;

public class QappWeb extends QappDocument {
   public static int QAPPWEB_ID = 1;
   public static int QAPPWEB_NAME = 2;
   public static int MAX_VARS = 2;
   private static DOMDObj MDOQappWeb = null;

   public IDVariant getID() { return GetPropDirect(QAPPWEB_ID); }
   public IDVariant getNAME() { return GetPropDirect(QAPPWEB_NAME); }
   public void setNAME(IDVariant NewValue) { ChangePropDirect(QAPPWEB_NAME, NewValue, false); }

   public QappWeb(Object w, Object imdb) {
      if (w != null) SetMainFrm(w, imdb);
   }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_QappWeb() {
      if (MDOQappWeb != null) return MDOQappWeb;
      DOMDObj MD = NewMD("QappWeb", 2);
      MD.DBCode = "QAPP_WEB";
      MD.DBSchema = "dbo";
      AddProp(MD, QAPPWEB_ID, "ID", 1, 9, "ID").PK = true;
      AddProp(MD, QAPPWEB_NAME, "NAME", 5, 100, "NAME");
      MD.DocIDIdx = QAPPWEB_ID;
      return MDOQappWeb = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_QappWeb();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   // The stored application of that name; the first call for a name stores it.
   public static QappWeb getQappWeb(IDVariant Name, Object mainfrm, Object imdb) throws Exception {
      QappWeb w = new QappWeb(mainfrm, imdb);
      w.setNAME(new IDVariant(Name));
      try {
         w.LoadFromDB();
      } catch (Exception e) {
         w = new QappWeb(mainfrm, imdb);
         w.Init();
         w.setNAME(new IDVariant(Name));
         if (!w.SaveToDB()) throw new Exception(w.GetErrorText());
      }
      return w;
   }
}
