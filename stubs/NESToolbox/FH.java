// Stand-in for NESToolbox's FH (a file: create, add lines, zip a folder into it): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FH {
   private final Path path;

   FH(Path path) { this.path = path.toAbsolutePath(); }

   // Creates (or empties) the file, its folders too, with Content as its text (UTF-8).
   public static FH Create(IDVariant Path, IDVariant Content, Object MainFrm, Object IMDB) throws IOException {
      FH f = new FH(Paths.get(Path.stringValue()));
      Files.createDirectories(f.path.getParent());
      Files.write(f.path, Content.stringValue().getBytes(StandardCharsets.UTF_8));
      return f;
   }

   // Appends the text and a line end (CRLF, as CSV wants).
   public void addLine(IDVariant Line) throws IOException {
      Files.write(path, (Line.stringValue() + "\r\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
   }

   public IDVariant getFILENAME() { return new IDVariant(path.getFileName().toString()); }
   public IDVariant getPATH() { return new IDVariant(path.toString()); }

   // Replaces the file with a zip of the folder's files (paths relative to the folder; [Content_Types].xml first, as
   // Office packages have it).
   public void ZipFolder(IDVariant Folder) throws IOException {
      Path dir = Paths.get(Folder.stringValue()).toAbsolutePath();
      List<Path> files;
      try (Stream<Path> s = Files.walk(dir)) {
         files = s.filter(Files::isRegularFile).sorted((a, b) -> Boolean.compare(!a.endsWith("[Content_Types].xml"), !b.endsWith("[Content_Types].xml")))
                  .collect(Collectors.toList());
      }
      try (OutputStream o = Files.newOutputStream(path); ZipOutputStream z = new ZipOutputStream(o)) {
         for (Path f : files) {
            z.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace('\\', '/')));
            Files.copy(f, z);
            z.closeEntry();
         }
      }
   }
}
