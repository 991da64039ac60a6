// Stand-in for NESToolbox's XLSX (fills the placeholders of an .xlsx workbook): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/* The steps of the caller: LoadXmlcontent unzips the workbook into the folder <file>_ and reads its shared strings and
   sheets; replaceCellValues replaces, in the cell texts, every key of the map by its value; Compress writes the parts
   back into the folder; MYFILE.ZipFolder(<file>_) packs the folder into the workbook again. */
public class XLSX {
   private static final Pattern TEXT = Pattern.compile("(<t(?:\\s[^>]*)?>)([^<]*)(</t>)");
   public FH MYFILE;
   private final Map<Path, String> parts = new LinkedHashMap<>();

   private XLSX(FH file) { MYFILE = file; }

   public static XLSX create(IDVariant Path, Object MainFrm, Object IMDB) { return new XLSX(new FH(Paths.get(Path.stringValue()))); }

   private Path folder() { return Paths.get(MYFILE.getPATH().stringValue() + "_"); }

   public void LoadXmlcontent() throws IOException {
      Path dir = folder();
      try (ZipFile z = new ZipFile(MYFILE.getPATH().stringValue())) {
         for (ZipEntry e : Collections.list(z.entries())) {
            Path p = dir.resolve(e.getName()).normalize();
            if (!p.startsWith(dir)) throw new IOException("Bad entry in " + MYFILE.getPATH() + ": " + e.getName());
            if (e.isDirectory()) continue;
            Files.createDirectories(p.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
            String n = e.getName();
            if (n.equals("xl/sharedStrings.xml") || n.startsWith("xl/worksheets/") && n.endsWith(".xml"))
               parts.put(p, new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
         }
      }
   }

   // Each cell text (<t> element) has its keys replaced, longest key first at each position.
   public void replaceCellValues(IDMap Replacements) {
      HashMap<String, String> map = new HashMap<>();
      IDArray keys = Replacements.GetKeys();
      for (int i = 0; i < keys.Size(); i++) {
         IDVariant k = keys.get_Value(new IDVariant((long) i));
         if (!k.stringValue().isEmpty()) map.put(k.stringValue(), Replacements.get_Value(k).stringValue());
      }
      TreeSet<Integer> lengths = new TreeSet<>();
      for (String k : map.keySet()) lengths.add(k.length());
      for (Map.Entry<Path, String> part : parts.entrySet()) {
         Matcher m = TEXT.matcher(part.getValue());
         StringBuffer b = new StringBuffer();
         while (m.find())
            m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + WebEntryPoint.Esc(replace(unesc(m.group(2)), map, lengths)) + m.group(3)));
         m.appendTail(b);
         part.setValue(b.toString());
      }
   }

   private static String replace(String s, HashMap<String, String> map, TreeSet<Integer> lengths) {
      StringBuilder b = new StringBuilder();
      next:
      for (int i = 0; i < s.length(); ) {
         for (int l : lengths.descendingSet()) {
            String v = i + l <= s.length() ? map.get(s.substring(i, i + l)) : null;
            if (v != null) { b.append(v); i += l; continue next; }
         }
         b.append(s.charAt(i++));
      }
      return b.toString();
   }

   private static final Pattern ENTITY = Pattern.compile("&(?:#x([0-9a-fA-F]+)|#([0-9]+)|(lt|gt|quot|apos|amp));");

   private static String unesc(String s) {
      Matcher m = ENTITY.matcher(s);
      StringBuffer b = new StringBuffer();
      while (m.find()) {
         String r = m.group(1) != null ? new String(Character.toChars(Integer.parseInt(m.group(1), 16)))
                  : m.group(2) != null ? new String(Character.toChars(Integer.parseInt(m.group(2))))
                  : m.group(3).equals("lt") ? "<" : m.group(3).equals("gt") ? ">" : m.group(3).equals("quot") ? "\"" : m.group(3).equals("apos") ? "'" : "&";
         m.appendReplacement(b, Matcher.quoteReplacement(r));
      }
      return m.appendTail(b).toString();
   }

   public void Compress() throws IOException {
      for (Map.Entry<Path, String> part : parts.entrySet()) Files.write(part.getKey(), part.getValue().getBytes(StandardCharsets.UTF_8));
   }
}
