// Stand-in for QappCore's QappData (a data record of the host platform, table dbo.NGT_QAPPS_DATA): written from the callers in VelleNex.
package QappCore;

import com.progamma.GUID;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// 30 property slots (VelleNex.Configuration numbers its own from 31); the callers use the first 11.
public class QappData extends QappDocument {
   public static int QAPPDATA_IDQAPPDATA = 1;
   public static int QAPPDATA_GUID = 2;
   public static int QAPPDATA_STYLEID = 3;
   public static int QAPPDATA_MAINID = 4;
   public static int QAPPDATA_IDAPPLICAZIO = 5;
   public static int QAPPDATA_DATE = 6;
   public static int QAPPDATA_KORDID = 7;
   public static int QAPPDATA_ACTIVE = 8;
   public static int QAPPDATA_DESCRIPTION = 9;
   public static int QAPPDATA_DETAIL = 10;
   public static int QAPPDATA_PRIVATEDATA = 11;
   public static int MAX_VARS = 30;
   private static DOMDObj MDOQappData = null;

   public IDVariant getIDQAPPDATA() { return GetPropDirect(QAPPDATA_IDQAPPDATA); }
   public void setGUID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_GUID, NewValue, false); }
   public void setSTYLEID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_STYLEID, NewValue, false); }
   public void setMAINID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_MAINID, NewValue, false); }
   public void setIDAPPLICAZIO(IDVariant NewValue) { ChangePropDirect(QAPPDATA_IDAPPLICAZIO, NewValue, false); }
   public void setDATE(IDVariant NewValue) { ChangePropDirect(QAPPDATA_DATE, NewValue, false); }
   public void setKORDID(IDVariant NewValue) { ChangePropDirect(QAPPDATA_KORDID, NewValue, false); }
   public void setACTIVE(IDVariant NewValue) { ChangePropDirect(QAPPDATA_ACTIVE, NewValue, false); }
   public void setDESCRIPTION(IDVariant NewValue) { ChangePropDirect(QAPPDATA_DESCRIPTION, NewValue, false); }
   public IDVariant getDETAIL() { return GetPropDirect(QAPPDATA_DETAIL); }
   public void setDETAIL(IDVariant NewValue) { ChangePropDirect(QAPPDATA_DETAIL, NewValue, false); }
   public IDVariant getPRIVATEDATA() { return GetPropDirect(QAPPDATA_PRIVATEDATA); }
   public void setPRIVATEDATA(IDVariant NewValue) { ChangePropDirect(QAPPDATA_PRIVATEDATA, NewValue, false); }

   public QappData() {
   }

   public QappData(Object w, Object imdb) {
      if (w != null) SetMainFrm(w, imdb);
   }

   protected int NumVars() { return MAX_VARS; }

   public static synchronized DOMDObj GetDOMD_QappData() {
      if (MDOQappData != null) return MDOQappData;
      DOMDObj MD = NewMD("QappData", 11);
      MD.DBCode = "NGT_QAPPS_DATA";
      MD.DBSchema = "dbo";
      AddProp(MD, QAPPDATA_IDQAPPDATA, "IDQAPPDATA", 1, 9, "ID_QAPPDATA").PK = true;
      AddProp(MD, QAPPDATA_GUID, "GUID", 5, 50, "GUID");
      AddProp(MD, QAPPDATA_STYLEID, "STYLEID", 5, 50, "STYLE_ID");
      AddProp(MD, QAPPDATA_MAINID, "MAINID", 1, 9, "MAIN_ID");
      AddProp(MD, QAPPDATA_IDAPPLICAZIO, "IDAPPLICAZIO", 1, 9, "ID_APPLICAZIONE");
      AddProp(MD, QAPPDATA_DATE, "DATE", 8, 8, "DATA");
      AddProp(MD, QAPPDATA_KORDID, "KORDID", 1, 9, "KORD_ID");
      AddProp(MD, QAPPDATA_ACTIVE, "ACTIVE", 5, 1, "ACTIVE");
      AddProp(MD, QAPPDATA_DESCRIPTION, "DESCRIPTION", 5, 255, "DESCRIPTION");
      AddProp(MD, QAPPDATA_DETAIL, "DETAIL", 5, 1000, "DETAIL");
      AddProp(MD, QAPPDATA_PRIVATEDATA, "PRIVATEDATA", 5, 100000, "PRIVATE_DATA");
      MD.DocIDIdx = QAPPDATA_IDQAPPDATA;
      return MDOQappData = MD;
   }

   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_QappData();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   // A new record gets its own GUID: the commands find the record again by it.
   public void OnInit() {
      setGUID(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())));
   }
}
