// Stand-in for the framework's MDOInit (document initialisation, new document IDs, standard validation): written from the callers in VelleNex.
package com.progamma.doc;

import com.progamma.IDL;
import com.progamma.IDVariant;

public class MDOInit {
   // Called by every document when its value array is allocated (inherited by each package's MyMDOInit).
   public static void Initialize(IDDocument doc) {
      for (int i = 0; i < doc.aVars.length; i++)
         if (doc.aVars[i] == null) doc.aVars[i] = new IDVariant();
   }

   // A new document: after InitDefaults it gets its document ID, then OnInit runs; it is Inserted and unmodified.
   public static void Init(IDDocument doc) throws Exception {
      doc.NewKeys();
      doc.set_Inserted(true);
      doc.set_Deleted(false);
      doc.OnInit();
      doc.SetOriginal();
   }

   private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
   private static final java.security.SecureRandom RND = new java.security.SecureRandom();

   // 20 random characters (119 bits), a form com.progamma.GUID.DocID2GUID turns into a GUID and back.
   public static IDVariant GetNewDocID() {
      char[] c = new char[20];
      for (int i = 0; i < c.length; i++) c[i] = CHARS.charAt(RND.nextInt(CHARS.length()));
      return new IDVariant(new String(c));
   }

   // OnValidate first; unless it sets Skip, required properties and text lengths are checked.
   public static void InternalValidate(IDDocument doc, int Reason, IDVariant bError) {
      IDVariant err = new IDVariant(0L), skip = new IDVariant(0L);
      doc.OnValidate(new IDVariant((long) Reason), err, skip);
      if (!skip.booleanValue()) {
         for (DOMDProp p : doc.AllProps()) {
            IDVariant v = doc.GetPropDirect(p.Index);
            String cap = p.UIName != null ? p.UIName : p.Name;
            if (!p.Nullable && IDL.IsNull(v) && !doc.IsGeneratedKey(p))
               doc.SetPropError(p.Index, cap + ": a value is required");
            else if (p.DataType == 5 && p.MaxLength > 0 && !IDL.IsNull(v) && v.stringValue().length() > p.MaxLength)
               doc.SetPropError(p.Index, cap + ": longer than " + p.MaxLength + " characters");
         }
      }
      if (err.booleanValue() || doc.HasErrors()) bError.set(new IDVariant(-1L));
   }
}
