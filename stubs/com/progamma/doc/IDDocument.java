// Stand-in for the framework's IDDocument (document base: properties, flags, events, load/save/validate from the DOMDObj metadata): written from the callers in VelleNex.
package com.progamma.doc;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* Lifecycle.
   - Init(): InitDefaults, then MDOInit.Init: new document ID (PK of type 12), Inserted, OnInit, modified flags cleared.
   - ChangePropDirect marks the property modified (WasModified) and the document Updated; SetOriginal clears both.
   - LoadFromDB([Level]): by key, or by example (the non-null column properties) when the key is empty; throws when no
     row is found. Then Loaded, collections of Level levels (non-transient, keyed), AfterLoad.
   - LoadCollectionDirect(Coll[, Level]): SQL from GetValueSource (default: the child's columns where the child's FK
     properties equal this document's PK properties, plus OnSQLQuery); LoadCollectionBE(Coll, b, Level, Where): the
     example document's non-null properties and Where. Children get AfterLoad; the collection's SortBy keys apply.
   - SaveToDB([Level[, b]]): Level levels of collections (-1 = all, 0 = this document only), in one transaction per
     connection; returns false on failure, with the messages in GetErrorText().
     Insert/update: ID, OnInserting (insert), DO_CREATIME/DO_LASTTIME stamps, InternalValidate(0) = OnValidate(0) +
     required/length checks (unless Skip; Reason 0 is the save, Reason 2 an explicit Validate(): Survey checks its
     mandatory answers only at 2, so its new surveys and drafts are saved, and Possibleanswer blocks at 0),
     BeforeSave(phase 0: Cancel aborts, Skip writes nothing), row written,
     collections saved (this document's key copied into the FK of inserted children), AfterSave.
     Delete: BeforeSave(phase 0), children of keyed collections deleted first, the metadata's type-4 queries restrict,
     rows deleted (subtype table first), AfterSave.
     After the commit the flags are cleared (Inserted/Updated/modified) and deleted documents leave their collection. */
public class IDDocument {
   protected IDVariant[] aVars;
   private boolean loaded, inserted, deleted, updated, selected;
   private final BitSet modified = new BitSet();
   private final HashMap<String, IDVariant> tags = new HashMap<>();
   IDCollection parentColl;
   private final ArrayList<String> docErrors = new ArrayList<>();
   private final TreeMap<Integer, String> propErrors = new TreeMap<>();
   private ArrayList<Object> vsParams = new ArrayList<>();

   // ---------- plumbing the generated classes override
   public void SetMainFrm(Object mainfrm, Object imdb) { BindColls(); }
   public Object GetMainFrm() { return null; }
   public Object GetIMDB() { return null; }
   public IDDocHelper GetDocHelper() { return null; }
   public DOMDObj GetMD() { return null; }
   public DOMDObj GetMD(String ClassName) { return null; }
   public IDDocument CreateDocument(String ClassName) { return null; }
   public void RefreshUI() { }
   public LinkedList GetModifiedList() { return null; }
   public HashMap GetSchemaCache() { return null; }

   public IDConnection GetDBObj(boolean Open) {
      Object f = GetMainFrm();
      return f instanceof com.progamma.is.WebEntryPoint ? ((com.progamma.is.WebEntryPoint) f).GetDBObj(Open) : null;
   }

   public void InitDefaults() { }
   public void Init() throws Exception { InitDefaults(); MDOInit.Init(this); }
   public void InternalValidate(int Reason, IDVariant bError) { MDOInit.InternalValidate(this, Reason, bError); }
   public String GetDBExpr(int PropIdx) { return ""; }
   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) { }
   public Object GetOtherPropByIndex(int Idx) { return null; }
   public void SetOtherPropByIndex(int Idx, Object NewValue) { }
   public IDCollection GetCollByIndex(int Idx) { return null; }

   // ---------- events
   public void OnInit() { }
   public void OnDuplicate(IDDocument SourceDocument) { }
   public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) { }
   public void OnSQLQuery(IDVariant SQL, IDVariant Part, IDVariant AddWhere) { }
   public void OnShow(IDVariant FormName) { }
   public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip) { }
   public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) { }
   public void AfterSave(IDVariant Cancel) { }
   public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) { }
   public void OnInserting() { }

   // ---------- properties
   public IDVariant GetPropDirect(int Idx) {
      if (aVars == null || Idx < 1 || Idx > aVars.length) return new IDVariant();
      if (aVars[Idx - 1] == null) aVars[Idx - 1] = new IDVariant();
      return aVars[Idx - 1];
   }

   public void ChangePropDirect(int Idx, IDVariant NewValue, boolean NoEvents) {
      if (aVars == null || Idx < 1 || Idx > aVars.length) return;
      IDVariant nv = new IDVariant(NewValue);
      IDVariant old = aVars[Idx - 1];
      if (IDL.IsNull(old) != nv.isNull() || !IDL.IsNull(old) && !old.stringValue().equals(nv.stringValue())) {
         modified.set(Idx);
         updated = true;
      }
      aVars[Idx - 1] = nv;
   }

   public IDVariant GetPropByIndex(int Idx) { return GetPropDirect(Idx); }
   public void SetPropByIndex(int Idx, IDVariant NewValue) { ChangePropDirect(Idx, NewValue, false); }
   public boolean WasModified(int Idx) { return modified.get(Idx); }
   public void SetOriginal() { modified.clear(); updated = false; }

   // By tag or name (ByName) and/or by concept (ByConcept, e.g. "DO_TEMPLATE"); 0 when there is none.
   public int GetPropertyIndex(String Name, boolean ByName, boolean ByConcept) {
      return GetPropertyIndex(Name, ByName, ByConcept, false, false);
   }

   public int GetPropertyIndex(String Name, boolean ByName, boolean ByConcept, boolean b3, boolean b4) {
      for (DOMDProp p : AllProps())
         if (ByName && (Name.equalsIgnoreCase(p.ObjTag) || Name.equalsIgnoreCase(p.Name))) return p.Index;
      for (DOMDProp p : AllProps())
         if (ByConcept && Name.equalsIgnoreCase(p.Concept)) return p.Index;
      return 0;
   }

   // The key as a string, as translations (TRANORISTRID) store it.
   public IDVariant DocID() { IDVariant k = GetPropDirect(DocIdx()); return k.isNull() ? k : new IDVariant(k.stringValue()); }

   // ---------- flags, tags, parent
   public boolean Loaded() { return loaded; }
   public boolean Inserted() { return inserted; }
   public void set_Inserted(boolean v) { inserted = v; }
   public boolean Deleted() { return deleted; }
   public void set_Deleted(boolean v) { deleted = v; }
   public boolean Updated() { return updated; }
   public void set_Updated(boolean v) { updated = v; }
   public boolean Modified() { return updated || !modified.isEmpty(); }
   public boolean Selected() { return selected; }
   public void set_Selected(boolean v) { selected = v; }

   public void SetTag(IDVariant Name, IDVariant Value) { tags.put(Name.stringValue(), new IDVariant(Value)); }
   public IDVariant GetTag(IDVariant Name) {
      IDVariant v = tags.get(Name.stringValue());
      return v != null ? v : new IDVariant();
   }

   public IDCollection ParentCollection() { return parentColl; }
   public IDDocument Parent() { return parentColl != null ? parentColl.Parent : null; }

   // ---------- errors (readable after a failed save)
   public void AddDocError(String Message) { docErrors.add(Message); }
   public void SetPropError(int Idx, String Message) { SetPropError(Idx, Message, 2); }
   public void SetPropError(int Idx, String Message, int Level) {
      if (Idx > 0) propErrors.put(Idx, Message);
      else docErrors.add(Message);
   }
   public boolean HasErrors() { return !docErrors.isEmpty() || !propErrors.isEmpty(); }
   public void ClearErrors() { docErrors.clear(); propErrors.clear(); }
   public String GetErrorText() {
      ArrayList<String> l = new ArrayList<>(docErrors);
      l.addAll(propErrors.values());
      return String.join("\n", l);
   }

   // An explicit validation (Reason 2); true when valid.
   public boolean Validate() {
      ClearErrors();
      IDVariant err = new IDVariant(0L);
      InternalValidate(2, err);
      return !err.booleanValue() && !HasErrors();
   }

   // ---------- metadata helpers
   List<DOMDObj> Chain() {
      ArrayList<DOMDObj> l = new ArrayList<>();
      for (DOMDObj m = GetMD(); m != null; m = m.BaseMD) l.add(m);
      return l;
   }

   // All value properties, base class first.
   List<DOMDProp> AllProps() {
      List<DOMDObj> ch = Chain();
      Collections.reverse(ch);
      ArrayList<DOMDProp> l = new ArrayList<>();
      for (DOMDObj m : ch)
         for (int i = 1; i <= m.NumOwnProp(); i++)
            if (m.OwnProp(i) != null && m.OwnProp(i).DataType != 13) l.add(m.OwnProp(i));
      return l;
   }

   DOMDProp PropByIndex(int Idx) {
      for (DOMDProp p : AllProps()) if (p.Index == Idx) return p;
      return null;
   }

   DOMDProp PropByName(String Name) {
      int i = GetPropertyIndex(Name, true, false);
      return i > 0 ? PropByIndex(i) : null;
   }

   int DocIdx() {
      for (DOMDObj m : Chain()) if (m.DocIDIdx > 0) return m.DocIDIdx;
      return 0;
   }

   String Tag() { return GetMD() != null ? GetMD().ObjTag : getClass().getSimpleName(); }

   private static boolean Has(String s) { return s != null && s.length() > 0; }

   DOMDProp[] KeyProps() {
      ArrayList<DOMDProp> l = new ArrayList<>();
      for (DOMDProp p : AllProps()) if (p.PK && Has(p.DBCode)) l.add(p);
      if (l.isEmpty() && PropByIndex(DocIdx()) != null) l.add(PropByIndex(DocIdx()));
      return l.toArray(new DOMDProp[0]);
   }

   // An empty numeric key is left to the database (identity column).
   boolean IsGeneratedKey(DOMDProp p) {
      return p.PK && p.DataType != 12 && p.DataType != 5 && IDL.IsNull(GetPropDirect(p.Index));
   }

   // Gives an empty document-ID key (type 12) a new ID.
   void NewKeys() {
      DOMDProp d = PropByIndex(DocIdx());
      for (DOMDProp p : AllProps())
         if ((p.PK || p == d) && p.DataType == 12 && IDL.IsNull(GetPropDirect(p.Index))) ChangePropDirect(p.Index, MDOInit.GetNewDocID(), false);
   }

   void BindColls() {
      for (DOMDObj m : Chain())
         for (int i = 1; i <= m.GetNumColl(); i++) {
            IDCollection c = m.GetColl(i) != null ? GetCollByIndex(m.BaseColls + i) : null;
            if (c == null) continue;
            c.Parent = this;
            c.MD = m.GetColl(i);
            for (IDDocument d : c.items) if (d.parentColl == null) d.parentColl = c;
         }
   }

   List<IDCollection> Colls() {
      BindColls();
      ArrayList<IDCollection> l = new ArrayList<>();
      for (DOMDObj m : Chain())
         for (int i = 1; i <= m.GetNumColl(); i++)
            if (m.GetColl(i) != null && GetCollByIndex(m.BaseColls + i) != null) l.add(GetCollByIndex(m.BaseColls + i));
      return l;
   }

   // One table per class of the chain that has a DBCode, base table first; subtype tables join on the base key.
   static final class Tbl {
      String name, alias;
      boolean root;
      String[] keyCols;
      final ArrayList<DOMDProp> cols = new ArrayList<>();
   }

   ArrayList<Tbl> Tables() {
      List<DOMDObj> ch = Chain();
      Collections.reverse(ch);
      DOMDProp[] keys = KeyProps();
      ArrayList<Tbl> r = new ArrayList<>();
      for (DOMDObj m : ch) {
         if (!Has(m.DBCode)) continue;
         Tbl t = new Tbl();
         t.name = m.Table();
         t.alias = "T" + r.size();
         t.root = r.isEmpty();
         for (int i = 1; i <= m.NumOwnProp(); i++) {
            DOMDProp p = m.OwnProp(i);
            if (p != null && Has(p.DBCode) && p.DataType != 13) t.cols.add(p);
         }
         t.keyCols = new String[keys.length];
         for (int j = 0; j < keys.length; j++)
            t.keyCols[j] = t.root ? keys[j].DBCode : m.FieldConversions.getOrDefault(keys[j].Index, keys[j].DBCode);
         r.add(t);
      }
      return r;
   }

   String SelectFrom(ArrayList<Tbl> ts, List<Integer> idx) {
      StringBuilder s = new StringBuilder("select "), f = new StringBuilder(" from ");
      for (Tbl t : ts) {
         for (DOMDProp p : t.cols) {
            s.append(idx.isEmpty() ? "" : ", ").append(t.alias).append('.').append(p.DBCode);
            idx.add(p.Index);
         }
         if (t.root) f.append(t.name).append(' ').append(t.alias);
         else {
            f.append(" inner join ").append(t.name).append(' ').append(t.alias).append(" on ");
            for (int j = 0; j < t.keyCols.length; j++)
               f.append(j > 0 ? " and " : "").append(t.alias).append('.').append(t.keyCols[j]).append(" = T0.").append(ts.get(0).keyCols[j]);
         }
      }
      return s.append(f).toString();
   }

   // The non-null column properties as conditions.
   String Example(ArrayList<Tbl> ts, List<Object> par) {
      StringBuilder w = new StringBuilder();
      for (Tbl t : ts)
         for (DOMDProp p : t.cols)
            if (!IDL.IsNull(GetPropDirect(p.Index))) {
               w.append(w.length() > 0 ? " and " : "").append(t.alias).append('.').append(p.DBCode).append(" = ?");
               par.add(ToJdbc(GetPropDirect(p.Index), p.DataType));
            }
      return w.toString();
   }

   String Column(ArrayList<Tbl> ts, DOMDProp p) {
      for (Tbl t : ts) if (t.cols.contains(p)) return t.alias + "." + p.DBCode;
      return null;
   }

   void Fill(Object[] row, List<?> idx) {
      for (int j = 0; j < idx.size() && j < row.length; j++) {
         int i = ((Number) idx.get(j)).intValue();
         DOMDProp p = PropByIndex(i);
         if (aVars != null && i >= 1 && i <= aVars.length) aVars[i - 1] = ToVar(row[j], p != null ? p.DataType : 0);
      }
      loaded = true;
      inserted = false;
      deleted = false;
      SetOriginal();
   }

   static IDVariant ToVar(Object o, int dt) {
      IDVariant v = new IDVariant(o);
      return o == null || dt == 0 || dt == 13 ? v : new IDVariant(v, dt);
   }

   static Object ToJdbc(IDVariant v, int dt) {
      if (IDL.IsNull(v)) return null;
      switch (dt) {
         case 1: case 11: return v.longValue();
         case 2: case 3: case 4: return v.doubleValue();
         case 6: case 8: return v.dateValue() != null ? new java.sql.Timestamp(v.dateValue().getTime()) : null;
         case 7: return v.dateValue() != null ? new java.sql.Time(v.dateValue().getTime()) : null;
         default: return v.stringValue();
      }
   }

   // ---------- database access
   Connection Conn() throws SQLException {
      IDConnection c = GetDBObj(true);
      if (c == null) throw new SQLException("No database connection for " + Tag());
      Connection cn = c.Jdbc();
      Tx t = TX.get();
      if (t != null && !t.conns.containsKey(cn)) {
         t.conns.put(cn, cn.getAutoCommit());
         cn.setAutoCommit(false);
      }
      return cn;
   }

   List<Object[]> Query(String sql, List<Object> par, int maxRows) throws SQLException {
      IDConnection c = GetDBObj(true);
      if (c != null && c.MaxRows > 0) { if (maxRows == 0) maxRows = c.MaxRows; c.MaxRows = 0; } // the limit set for the next query
      try (PreparedStatement ps = Conn().prepareStatement(sql)) {
         for (int i = 0; i < par.size(); i++) ps.setObject(i + 1, par.get(i));
         if (maxRows > 0) ps.setMaxRows(maxRows);
         ArrayList<Object[]> rows = new ArrayList<>();
         try (ResultSet rs = ps.executeQuery()) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
               Object[] row = new Object[n];
               for (int j = 0; j < n; j++) {
                  row[j] = rs.getObject(j + 1);
                  if (row[j] instanceof Clob) row[j] = rs.getString(j + 1);
               }
               rows.add(row);
            }
         }
         return rows;
      }
   }

   void Exec(String sql, List<Object> par, DOMDProp identity) throws SQLException {
      Connection cn = Conn();
      try (PreparedStatement ps = identity == null ? cn.prepareStatement(sql) : cn.prepareStatement(sql, new String[] { identity.DBCode })) {
         for (int i = 0; i < par.size(); i++) ps.setObject(i + 1, par.get(i));
         ps.executeUpdate();
         if (identity != null)
            try (ResultSet rs = ps.getGeneratedKeys()) {
               if (rs.next()) aVars[identity.Index - 1] = ToVar(rs.getObject(1), identity.DataType);
            }
      }
   }

   // ---------- loading
   public void LoadFromDB() throws Exception { LoadFromDB(0); }

   public void LoadFromDB(int Level) throws Exception {
      ArrayList<Tbl> ts = Tables();
      if (ts.isEmpty()) throw new Exception(Tag() + " has no table");
      ArrayList<Integer> idx = new ArrayList<>();
      ArrayList<Object> par = new ArrayList<>();
      String sql = SelectFrom(ts, idx);
      boolean keyed = ts.get(0).keyCols.length > 0;
      for (DOMDProp k : KeyProps()) keyed &= !IDL.IsNull(GetPropDirect(k.Index));
      String w;
      if (keyed) {
         StringBuilder b = new StringBuilder();
         DOMDProp[] keys = KeyProps();
         for (int j = 0; j < keys.length; j++) {
            b.append(j > 0 ? " and " : "").append("T0.").append(ts.get(0).keyCols[j]).append(" = ?");
            par.add(ToJdbc(GetPropDirect(keys[j].Index), keys[j].DataType));
         }
         w = b.toString();
      } else w = Example(ts, par);
      if (w.isEmpty()) throw new Exception(Tag() + ": neither key nor example values to load by");
      List<Object[]> rows = Query(sql + " where " + w, par, 1);
      if (rows.isEmpty()) throw new Exception(Tag() + " not found in " + ts.get(0).name);
      Fill(rows.get(0), idx);
      AfterLoadLevel(Level);
   }

   void AfterLoadLevel(int Level) throws Exception {
      BindColls();
      if (Level != 0)
         for (IDCollection c : Colls())
            if (c.MD != null && !c.MD.Transient && !c.MD.PKColl.isEmpty()) LoadCollectionDirect(c, Level - 1);
      AfterLoad(new IDVariant(0L), new IDArray());
   }

   public void LoadCollectionDirect(IDCollection Coll) throws Exception { LoadCollectionDirect(Coll, 0); }

   public void LoadCollectionDirect(IDCollection Coll, int Level) throws Exception {
      BindColls();
      if (Coll.Parent != this || Coll.MD == null) throw new Exception("Not a collection of " + Tag());
      IDDocument dummy = NewChild(Coll.MD.ChildrenName);
      IDVariant sql = new IDVariant("");
      LinkedList ca = new LinkedList();
      vsParams = new ArrayList<>();
      GetValueSource(sql, ca, Coll, dummy);
      ArrayList<Object> par = vsParams;
      vsParams = new ArrayList<>();
      if (sql.stringValue().isEmpty()) throw new Exception("No query for collection " + Coll.MD.Name + " of " + Tag());
      List<Object[]> rows = Query(sql.stringValue(), par, 0);
      Coll.Clear();
      for (Object[] r : rows) {
         IDDocument d = NewChild(Coll.MD.ChildrenName);
         d.Fill(r, ca);
         Coll.Add(d);
      }
      AfterCollLoad(Coll, Level);
   }

   private IDDocument NewChild(String name) throws Exception {
      IDDocument d = CreateDocument(name);
      if (d == null) throw new Exception("Cannot create document " + name);
      return d;
   }

   private static void AfterCollLoad(IDCollection Coll, int Level) throws Exception {
      Coll.EnableSort();
      Coll.set_Loaded(true);
      for (IDDocument d : new ArrayList<>(Coll.items)) d.AfterLoadLevel(Level);
   }

   // Default value source of a collection: the child's columns where its FK properties equal this document's keys.
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
      BindColls();
      ArrayList<Tbl> ts = DummyDoc.Tables();
      if (Coll.MD == null || ts.isEmpty()) return;
      ArrayList<Integer> idx = new ArrayList<>();
      StringBuilder sql = new StringBuilder(DummyDoc.SelectFrom(ts, idx)), w = new StringBuilder();
      for (int j = 0; j < Coll.MD.FKColl.size(); j++) {
         DOMDProp fk = DummyDoc.PropByName(Coll.MD.FKColl.get(j));
         DOMDProp pk = j < Coll.MD.PKColl.size() ? PropByName(Coll.MD.PKColl.get(j)) : null;
         String col = fk != null ? DummyDoc.Column(ts, fk) : null;
         w.append(w.length() > 0 ? " and " : "").append(col != null && pk != null ? col + " = ?" : "1 = 0");
         if (col != null && pk != null) vsParams.add(ToJdbc(GetPropDirect(pk.Index), fk.DataType));
      }
      IDVariant add = new IDVariant("");
      DummyDoc.OnSQLQuery(new IDVariant(sql.toString()), new IDVariant(2L), add);
      if (add.stringValue().length() > 0) w.append(w.length() > 0 ? " and " : "").append(add.stringValue());
      if (w.length() > 0) sql.append(" where ").append(w);
      SQLStmt.set(new IDVariant(sql.toString()));
      ColAssignment.addAll(idx);
   }

   public void LoadCollectionBE(IDCollection Coll) throws Exception { LoadCollectionBE(Coll, false, 0, null); }
   public void LoadCollectionBE(IDCollection Coll, boolean b) throws Exception { LoadCollectionBE(Coll, b, 0, null); }
   public void LoadCollectionBE(IDCollection Coll, boolean b, int Level) throws Exception { LoadCollectionBE(Coll, b, Level, null); }

   // By example: this document's non-null column properties, and Where (SQL on the column names).
   public void LoadCollectionBE(IDCollection Coll, boolean b, int Level, String Where) throws Exception {
      ArrayList<Tbl> ts = Tables();
      if (ts.isEmpty()) throw new Exception(Tag() + " has no table");
      ArrayList<Integer> idx = new ArrayList<>();
      ArrayList<Object> par = new ArrayList<>();
      String sql = SelectFrom(ts, idx), w = Example(ts, par);
      if (Has(Where)) w += (w.isEmpty() ? "" : " and ") + "(" + Where + ")";
      List<Object[]> rows = Query(w.isEmpty() ? sql : sql + " where " + w, par, 0);
      Coll.Clear();
      for (Object[] r : rows) {
         IDDocument d = getClass().getDeclaredConstructor().newInstance();
         d.SetMainFrm(GetMainFrm(), GetIMDB());
         d.Fill(r, idx);
         Coll.Add(d);
      }
      AfterCollLoad(Coll, Level);
   }

   // The document a foreign-key property of this one points to (through DOMDLinkedDoc), loaded; null when missing.
   public IDDocument GetLinkedDocument(boolean Refresh, String ClassName) {
      String cls = ClassName.substring(ClassName.lastIndexOf('.') + 1);
      for (DOMDProp p : AllProps()) {
         if (p.LinkedDoc == null || !cls.equals(p.LinkedDoc.Name)) continue;
         try {
            IDDocument d = CreateDocument(cls);
            for (int[] l : p.LinkedDoc.Links) d.ChangePropDirect(l[0], GetPropDirect(l[1]), false);
            d.LoadFromDB(0);
            return d;
         } catch (Exception e) {
            return null;
         }
      }
      return null;
   }

   // ---------- saving
   static final class SaveFailed extends Exception {
      SaveFailed(String m) { super(m); }
   }

   private static final class Tx {
      final IdentityHashMap<Connection, Boolean> conns = new IdentityHashMap<>();
      final IdentityHashMap<IDDocument, Boolean> written = new IdentityHashMap<>();
      final ArrayList<IDDocument> done = new ArrayList<>(), marked = new ArrayList<>();
   }

   private static final ThreadLocal<Tx> TX = new ThreadLocal<>();

   interface Work { void run() throws Exception; }

   // The outermost save owns the transaction: commit and flag clean-up on success, rollback otherwise.
   static boolean Run(IDDocument owner, Work w) {
      Tx t = TX.get();
      boolean top = t == null, ok = false;
      if (top) TX.set(t = new Tx());
      try {
         w.run();
         ok = true;
      } catch (Exception e) {
         if (!(e instanceof SaveFailed) && owner != null) owner.AddDocError(e.getMessage() != null ? e.getMessage() : e.toString());
      } finally {
         if (top) {
            TX.remove();
            for (Map.Entry<Connection, Boolean> c : t.conns.entrySet()) {
               try {
                  if (ok) c.getKey().commit(); else c.getKey().rollback();
               } catch (SQLException e) {
                  if (owner != null) owner.AddDocError(e.getMessage());
                  ok = false;
               } finally {
                  try { c.getKey().setAutoCommit(c.getValue()); } catch (SQLException e) { }
               }
            }
            if (!ok) for (IDDocument d : t.marked) d.deleted = false;
            else
               for (IDDocument d : t.done) {
                  if (d.deleted) {
                     if (d.parentColl != null) d.parentColl.Remove(d);
                     d.loaded = false;
                  } else {
                     d.loaded = true;
                     d.SetOriginal();
                  }
                  d.inserted = false;
               }
         }
      }
      return ok;
   }

   public boolean SaveToDB() { return SaveToDB(-1, false); }
   public boolean SaveToDB(int Level) { return SaveToDB(Level, false); }

   public boolean SaveToDB(int Level, boolean b) {
      return Run(this, () -> Save(Level));
   }

   void Save(int Level) throws Exception {
      Tx t = TX.get();
      BindColls();
      ClearErrors();
      IDVariant skip = new IDVariant(0L), cancel = new IDVariant(0L);
      if (deleted) {
         if (inserted && !t.written.containsKey(this) || t.written.get(this) == Boolean.FALSE) {
            t.done.add(this);
            return;
         }
         BeforeSave(skip, cancel, new IDVariant(0L));
         if (cancel.booleanValue()) throw Fail("The deletion of " + Tag() + " was cancelled");
         if (skip.booleanValue()) return;
         for (IDCollection c : Colls())
            for (IDDocument d : new ArrayList<>(c.items)) {
               if (c.MD != null && !c.MD.PKColl.isEmpty() && !d.deleted) {
                  d.deleted = true;
                  t.marked.add(d);
               }
               if (d.deleted) SaveChild(d, -1);
            }
         Restrict();
         ArrayList<Tbl> ts = Tables();
         DOMDProp[] keys = KeyProps();
         for (int i = ts.size() - 1; i >= 0; i--) {
            ArrayList<Object> par = new ArrayList<>();
            Exec("delete from " + ts.get(i).name + " where " + KeyWhere(ts.get(i), keys, par), par, null);
         }
         t.written.put(this, false);
         AfterSave(cancel);
         t.done.add(this);
         return;
      }
      boolean write = inserted || Modified();
      if (write) {
         boolean ins = inserted && !t.written.containsKey(this);
         if (ins) {
            NewKeys();
            OnInserting();
         }
         Stamp(ins);
         IDVariant err = new IDVariant(0L);
         InternalValidate(0, err);
         if (err.booleanValue() || HasErrors()) {
            if (!HasErrors()) AddDocError(Tag() + " is not valid");
            throw new SaveFailed(GetErrorText());
         }
         BeforeSave(skip, cancel, new IDVariant(0L));
         if (cancel.booleanValue()) throw Fail("The save of " + Tag() + " was cancelled");
         if (skip.booleanValue()) write = false;
         else if (ins) Insert();
         else Update();
         if (write) t.written.put(this, true);
      }
      if (Level != 0)
         for (IDCollection c : Colls())
            for (IDDocument d : new ArrayList<>(c.items)) {
               if (c.MD != null && d.inserted && !d.deleted) // new children get this document's key
                  for (int j = 0; j < c.MD.PKColl.size() && j < c.MD.FKColl.size(); j++) {
                     DOMDProp pk = PropByName(c.MD.PKColl.get(j)), fk = d.PropByName(c.MD.FKColl.get(j));
                     if (pk != null && fk != null) d.ChangePropDirect(fk.Index, GetPropDirect(pk.Index), false);
                  }
               SaveChild(d, Level - 1);
            }
      if (write) AfterSave(cancel);
      t.done.add(this);
   }

   private void SaveChild(IDDocument d, int Level) throws Exception {
      try {
         d.Save(Level);
      } catch (SaveFailed e) {
         AddDocError(d.GetErrorText());
         throw e;
      }
   }

   private SaveFailed Fail(String m) {
      AddDocError(m);
      return new SaveFailed(m);
   }

   private void Stamp(boolean ins) {
      for (DOMDProp p : AllProps())
         if (ins && "DO_CREATIME".equals(p.Concept) || "DO_LASTTIME".equals(p.Concept)) ChangePropDirect(p.Index, IDL.Now(), false);
   }

   private String KeyWhere(Tbl t, DOMDProp[] keys, List<Object> par) {
      if (keys.length == 0) throw new IllegalStateException(Tag() + " has no key");
      StringBuilder w = new StringBuilder();
      for (int j = 0; j < keys.length; j++) {
         w.append(j > 0 ? " and " : "").append(t.keyCols[j]).append(" = ?");
         par.add(ToJdbc(GetPropDirect(keys[j].Index), keys[j].DataType));
      }
      return w.toString();
   }

   private void Insert() throws SQLException {
      DOMDProp[] keys = KeyProps();
      for (Tbl t : Tables()) {
         ArrayList<String> cols = new ArrayList<>();
         ArrayList<Object> par = new ArrayList<>();
         DOMDProp identity = null;
         if (!t.root)
            for (int j = 0; j < keys.length; j++) {
               cols.add(t.keyCols[j]);
               par.add(ToJdbc(GetPropDirect(keys[j].Index), keys[j].DataType));
            }
         for (DOMDProp p : t.cols) {
            if (t.root && IsGeneratedKey(p)) identity = p;
            else {
               cols.add(p.DBCode);
               par.add(ToJdbc(GetPropDirect(p.Index), p.DataType));
            }
         }
         String sql = "insert into " + t.name + " (" + String.join(", ", cols) + ") values ("
               + String.join(", ", Collections.nCopies(cols.size(), "?")) + ")";
         Exec(sql, par, identity);
      }
   }

   private void Update() throws SQLException {
      DOMDProp[] keys = KeyProps();
      for (Tbl t : Tables()) {
         StringBuilder s = new StringBuilder();
         ArrayList<Object> par = new ArrayList<>();
         for (DOMDProp p : t.cols) {
            if (p.PK && t.root) continue;
            s.append(s.length() > 0 ? ", " : "").append(p.DBCode).append(" = ?");
            par.add(ToJdbc(GetPropDirect(p.Index), p.DataType));
         }
         if (s.length() > 0) Exec("update " + t.name + " set " + s + " where " + KeyWhere(t, keys, par), par, null);
      }
   }

   private static final Pattern PARAM = Pattern.compile("~~([^~]+)~~");

   // The metadata's type-4 queries ("select 1 from <child> where FK=~~Prop~~") must find no row.
   private void Restrict() throws Exception {
      for (DOMDObj m : Chain())
         for (Object[] q : m.Queries) {
            if ((Integer) q[4] != 4) continue;
            ArrayList<Object> par = new ArrayList<>();
            Matcher x = PARAM.matcher((String) q[2]);
            StringBuffer sql = new StringBuffer();
            while (x.find()) {
               DOMDProp p = PropByName(x.group(1));
               par.add(p != null ? ToJdbc(GetPropDirect(p.Index), p.DataType) : null);
               x.appendReplacement(sql, "?");
            }
            x.appendTail(sql);
            if (!Query(sql.toString(), par, 1).isEmpty())
               throw Fail("Cannot delete " + Tag() + ": it is still used by " + ((String) q[3]).replace("\u00a7", "").trim());
         }
   }
}
