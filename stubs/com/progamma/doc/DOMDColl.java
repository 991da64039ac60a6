// Stand-in for the framework's DOMDColl (metadata of a child collection: children class and key columns): written from the callers in VelleNex.
package com.progamma.doc;

import java.util.ArrayList;

public class DOMDColl {
   public int Index;
   public String Name, ChildrenName;
   public boolean Visible, Transient;
   // Property names (ObjTag or Name) of the parent's key and of the child's matching foreign key, pairwise.
   public ArrayList<String> PKColl = new ArrayList<>();
   public ArrayList<String> FKColl = new ArrayList<>();
}
