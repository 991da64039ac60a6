// Stand-in for the framework's GUID helper (document id <-> GUID text): written from the callers in VelleNex.
package com.progamma;

import java.math.BigInteger;

/* A document id is 20 characters of 0-9, A-Z, a-z, '-', '_' (a shorter one is right-padded with '0'). It is read as a
   base-64 number of 120 bits, mixed by a multiplication modulo 2^120 (so that every character changes the leading
   hex digits, which callers cut as a random file name) and written as 30 hex digits plus "00", upper case, in the
   GUID form 8-4-4-4-12. GUID2DocID undoes it exactly; for any other GUID it makes a 20-character id from the GUID's
   first 30 hex digits. */
public class GUID {
  private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_";
  private static final BigInteger MOD = BigInteger.ONE.shiftLeft(120);
  private static final BigInteger MIX = new BigInteger("9E3779B97F4A7C15F39CC0605CEDC835", 16).mod(MOD).setBit(0);
  private static final BigInteger UNMIX = MIX.modInverse(MOD);

  public static String DocID2GUID(String docId) {
    String id = docId == null ? "" : docId.trim();
    if (id.length() > 20) throw new IllegalArgumentException("Document id longer than 20 characters: " + id);
    BigInteger n = BigInteger.ZERO;
    for (int i = 0; i < 20; i++) {
      int d = i < id.length() ? DIGITS.indexOf(id.charAt(i)) : 0;
      if (d < 0) throw new IllegalArgumentException("Not a document id: " + id);
      n = n.shiftLeft(6).or(BigInteger.valueOf(d));
    }
    String h = String.format("%030X00", n.multiply(MIX).mod(MOD));
    return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20) + "-" + h.substring(20);
  }

  public static String GUID2DocID(String guid) {
    String h = guid == null ? "" : guid.trim().replace("-", "").replace("{", "").replace("}", "");
    if (!h.matches("[0-9A-Fa-f]{32}")) throw new IllegalArgumentException("Not a GUID: " + guid);
    BigInteger n = new BigInteger(h.substring(0, 30), 16).multiply(UNMIX).mod(MOD);
    char[] c = new char[20];
    for (int i = 19; i >= 0; i--) { c[i] = DIGITS.charAt(n.intValue() & 63); n = n.shiftRight(6); }
    return new String(c);
  }
}
