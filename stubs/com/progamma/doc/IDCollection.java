// Stand-in for the framework's IDCollection (ordered list of child documents of a parent document): written from the callers in VelleNex.
package com.progamma.doc;

import com.progamma.IDVariant;

import java.util.ArrayList;
import java.util.List;

public class IDCollection {
   final ArrayList<IDDocument> items = new ArrayList<>();
   IDDocument Parent;
   DOMDColl MD;
   private boolean loaded;
   private final ArrayList<Integer> sortKeys = new ArrayList<>();
   private int current = -1;

   // The children carry their own frame; the collection needs none.
   public void set_MainFrm(Object mainfrm) { }
   public void set_imdb(Object imdb) { }
   public boolean Loaded() { return loaded; }
   public void set_Loaded(boolean v) { loaded = v; }
   public int Count() { return items.size(); }

   // A snapshot: the loop may save, delete or add documents meanwhile.
   public List GetLoopCollection() { return new ArrayList<>(items); }

   // The document now belongs to this collection (Parent(), ParentCollection()).
   public void Add(IDDocument d) { Add(d, null, false, true); }

   // KeepParent: the document is only listed here and keeps the collection it belongs to. A new document
   // added to its collection gets OnInserting (Question and Possibleanswer take their sequence from the count).
   public void Add(IDDocument d, Object Key, boolean KeepParent, boolean b) {
      items.add(d);
      if (!KeepParent || d.parentColl == null) d.parentColl = this;
      if (d.Inserted() && d.parentColl == this && Parent != null) d.OnInserting();
   }

   void Remove(IDDocument d) {
      for (int i = 0; i < items.size(); i++) if (items.get(i) == d) { items.remove(i); return; }
   }

   public void Clear() {
      items.clear();
      loaded = false;
      current = -1;
   }

   // Drops the documents marked deleted, without touching the database.
   public void PurgeDeleted() { items.removeIf(IDDocument::Deleted); }

   // Each call adds a key (property index); EnableSort and every load sort by the keys in order.
   public void SortBy(int PropIdx) { sortKeys.add(PropIdx); }
   public void ClearSort() { sortKeys.clear(); }

   public void EnableSort() {
      if (sortKeys.isEmpty()) return;
      items.sort((a, b) -> {
         for (int k : sortKeys) {
            IDVariant x = a.GetPropDirect(k), y = b.GetPropDirect(k);
            int c = x.isNull() || y.isNull() ? Boolean.compare(!x.isNull(), !y.isNull()) : x.compareTo(y, false);
            if (c != 0) return c;
         }
         return 0;
      });
   }

   public void MoveFirst() { current = 0; }
   public IDDocument GetAt() { return current >= 0 && current < items.size() ? items.get(current) : null; }

   // Saves every document of the collection (inserted, modified, deleted) with their own collections.
   public boolean SaveToDB() {
      IDDocument owner = Parent != null ? Parent : items.isEmpty() ? null : items.get(0);
      return IDDocument.Run(owner, () -> {
         for (IDDocument d : new ArrayList<>(items))
            try {
               d.Save(-1);
            } catch (IDDocument.SaveFailed e) {
               if (owner != null && owner != d) owner.AddDocError(d.GetErrorText());
               throw e;
            }
      });
   }
}
