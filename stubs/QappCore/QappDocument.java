// Stand-in plumbing shared by QappCore's document classes (frame, IMDB, database, metadata helpers): written from the callers in VelleNex.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public abstract class QappDocument extends IDDocument {
   private MyWebEntryPoint MainFrm;
   private IMDBObj IMDB;

   // Number of property slots of the QappCore class (the BASE_VARS its subclasses declare).
   protected abstract int NumVars();

   // VelleNex subclasses size aVars for their own properties too and pass the QappCore frame and IMDB here.
   public void SetMainFrm(Object mainfrm, Object imdb) {
      boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
      if (MainFrm == null || IMDBChanged) {
         if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
         IMDB = (IMDBObj)imdb;
         if (aVars == null) {
            aVars = new IDVariant[NumVars()];
            MyMDOInit.Initialize(this);
         }
         super.SetMainFrm(mainfrm, imdb);
      }
   }

   public Object GetMainFrm() { return MainFrm; }
   public Object GetIMDB() { return IMDB; }

   // The QappCore tables live in the host's database.
   public IDConnection GetDBObj(boolean Open) {
      return MainFrm != null ? MainFrm.GetDBObj(Open) : super.GetDBObj(Open);
   }

   static DOMDObj NewMD(String Tag, int NumProp) {
      DOMDObj MD = new DOMDObj();
      MD.ObjTag = Tag;
      MD.SetNumProp(NumProp);
      return MD;
   }

   static DOMDProp AddProp(DOMDObj MD, int Idx, String Tag, int DataType, int MaxLength, String DBCode) {
      DOMDProp MDP = new DOMDProp();
      MD.SetProp(Idx, MDP);
      MDP.Index = Idx;
      MDP.ObjTag = Tag;
      MDP.Name = Tag;
      MDP.DataType = DataType;
      MDP.MaxLength = MaxLength;
      MDP.DBCode = DBCode;
      return MDP;
   }
}
