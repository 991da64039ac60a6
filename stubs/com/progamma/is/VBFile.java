// Stand-in for the type of the framework's WebEntryPoint.VBFile (Visual Basic style file functions): written from the callers in VelleNex (CustomThemeManager).
package com.progamma.is;

import com.progamma.IDVariant;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Arrays;

// Dir(pattern, attributes) gives the first file name matching a path with wildcards (backslashes or slashes), Dir() the
// next one, "" when there are no more. Attributes 0 (normal files) is the only kind asked for: folders are left out.
public class VBFile implements Serializable {
  private final ArrayDeque<String> next = new ArrayDeque<>();

  public IDVariant Dir(IDVariant Pattern, IDVariant Attributes) {
    next.clear();
    File f = new File(Pattern.stringValue().replace('\\', '/'));
    File dir = f.getParentFile() != null ? f.getParentFile() : new File(".");
    PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + f.getName());
    File[] l = dir.listFiles();
    if (l != null) {
      Arrays.sort(l);
      for (File x : l) if (x.isFile() && m.matches(Paths.get(x.getName()))) next.add(x.getName());
    }
    return Dir();
  }

  public IDVariant Dir() { return new IDVariant(next.isEmpty() ? "" : next.poll()); }
}
