// Stand-in for the framework's DOMDLinkedDoc (the document a foreign-key property points to): written from the callers in VelleNex.
package com.progamma.doc;

public class DOMDLinkedDoc {
   String Name;
   // Pairs: property index in the linked document, property index in the referring document.
   final int[][] Links;

   public DOMDLinkedDoc(String name, int numLinks) {
      Name = name;
      Links = new int[numLinks][2];
   }

   public void SetName(String name) { Name = name; }

   public void SetLinkedProp(int i, int linkedIdx, int ownIdx) {
      Links[i][0] = linkedIdx;
      Links[i][1] = ownIdx;
   }
}
