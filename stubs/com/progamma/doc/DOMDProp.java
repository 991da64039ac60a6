// Stand-in for the framework's DOMDProp (metadata of one document property): written from the callers in VelleNex.
package com.progamma.doc;

public class DOMDProp implements Cloneable {
   public int Index;
   public String ObjTag, Name, UIName, Description, GUID, Concept, Domain, Group, DataTypeName, ChildrenName, DBCode;
   public int DataType, MaxLength, vScale;
   public boolean Visible, PK, FK, HasDefault, DescribeRow, Private, Transient;
   public boolean Nullable = true;
   public DOMDLinkedDoc LinkedDoc;

   @Override
   protected Object clone() throws CloneNotSupportedException { return super.clone(); }
}
