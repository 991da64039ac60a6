// Stand-in for the framework's DOMDObj (document metadata: table, properties, collections, named queries): written from the callers in VelleNex.
package com.progamma.doc;

import java.util.ArrayList;
import java.util.HashMap;

public class DOMDObj implements Cloneable {
   public String ObjTag, ObjGUID, UIName, DBCode, DBSchema, SequenceCode, FormName = "", WebApiMethods;
   public int Services, BaseProps, BaseOtherProps, BaseColls, DBType, DocIDIdx;
   public boolean FastResync;
   public DOMDObj BaseMD;
   private DOMDProp[] props = new DOMDProp[0];
   private DOMDColl[] colls = new DOMDColl[0];
   // Base-class property index -> key column of this (subtype) table.
   final HashMap<Integer, String> FieldConversions = new HashMap<>();
   // Named queries: {GUID, Tag, SQL, Name, Type}; type 1 key check, 3 parent check, 4 delete restriction.
   final ArrayList<Object[]> Queries = new ArrayList<>();

   public void AddQuery(String guid, String tag, String sql, String name, int type) {
      Queries.add(new Object[] { guid, tag, sql, name, type });
   }

   public void AddFieldConversion(int propIdx, String dbCode) { FieldConversions.put(propIdx, dbCode); }

   // A copy whose property definitions change apart from this one's; collections and queries are shared.
   public DOMDObj Clone() {
      try {
         DOMDObj c = (DOMDObj) super.clone();
         c.props = props.clone();
         for (int i = 0; i < props.length; i++) if (props[i] != null) c.props[i] = (DOMDProp) props[i].clone();
         return c;
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }

   public void SetNumProp(int n) { props = new DOMDProp[n]; }
   public void SetProp(int i, DOMDProp p) { props[i - 1] = p; }
   // By the document's property index: the base class's properties come first (BaseProps of them).
   public int GetNumProp() { return BaseProps + props.length; }
   public DOMDProp GetProp(int i) { return i <= BaseProps ? (BaseMD != null ? BaseMD.GetProp(i) : null) : OwnProp(i - BaseProps); }
   // This class's own properties, by position.
   int NumOwnProp() { return props.length; }
   DOMDProp OwnProp(int i) { return i >= 1 && i <= props.length ? props[i - 1] : null; }

   // Nothing reads the metadata of the object properties.
   public void SetNumOtherProp(int n) { }
   public void SetOtherProp(int i, DOMDProp p) { }

   public void SetNumColl(int n) { colls = new DOMDColl[n]; }
   public int GetNumColl() { return colls.length; }
   public void SetColl(int i, DOMDColl c) { colls[i - 1] = c; }
   public DOMDColl GetColl(int i) { return i >= 1 && i <= colls.length ? colls[i - 1] : null; }

   // Table name; a real schema (not the generated "..") is put in front.
   String Table() {
      boolean schema = DBSchema != null && DBSchema.length() > 0 && !DBSchema.startsWith(".") && DBCode.indexOf('.') < 0;
      return schema ? DBSchema + "." + DBCode : DBCode;
   }
}
