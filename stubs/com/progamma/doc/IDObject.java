// Stand-in for the framework's IDObject (base of plain in-memory classes bound to a frame): written from the callers in VelleNex.
package com.progamma.doc;

// The subclasses keep their frame themselves; nothing asks this base for it.
public class IDObject {
   public void SetMainFrm(Object mainfrm, Object imdb) { }
}
