// Stand-in for the framework's Glb (global helpers, base of MyGlb): written from the callers in VelleNex.
package com.progamma.is;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Glb {
  // Forms already taken by a host application; the application's FRM_* constants are shifted by it (0: no host).
  public static int FilledTo = 0;

  // The family of a database type: here every type is a family of its own (QualibusDB asks for 65536, SQLite).
  public static int ClassDB(int DBType) { return DBType; }

  public static boolean ClassWithPackage(Class c) { return c.getPackage() != null && c.getPackage().getName().length() > 0; }

  // A colour: red in bits 0-7, green 8-15, blue 16-23 and the opacity in percent (0-100) from bit 24.
  public static int RGB(int R, int G, int B, int Alpha) { return (R & 255) | (G & 255) << 8 | (B & 255) << 16 | (Alpha & 127) << 24; }

  // Copies the file Source to Dest (the caller, SurveyEdition, passes the copy's path first), replacing Dest.
  public static void CopyFile(String Dest, String Source) throws IOException {
    Files.copy(Paths.get(Source), Paths.get(Dest), StandardCopyOption.REPLACE_EXISTING);
  }
}
