// Stand-in for the framework's IDObject (base of plain in-memory classes bound to a frame): written from the callers in VelleNex.
package com.progamma.doc;

public class IDObject {
   private Object MainFrm, IMDB;

   public void SetMainFrm(Object mainfrm, Object imdb) {
      MainFrm = mainfrm;
      IMDB = imdb;
   }

   public Object GetMainFrm() { return MainFrm; }
   public Object GetIMDB() { return IMDB; }
}
