// Stand-in for NESToolbox's EmailMessage: written from the callers in VelleNex. No mail server here: Send writes the
// message into the folder named by the setting NESToolbox.mailFolder (system property or web.xml context-param,
// default target/mail).
package NESToolbox;

import com.progamma.is.WebEntryPoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EmailMessage {
   private static final AtomicLong COUNT = new AtomicLong();
   private final String subject, to;
   private final ArrayList<EmailContent> contents = new ArrayList<>();

   EmailMessage(String subject, String to) { this.subject = subject; this.to = to; }

   public void addContent(EmailContent Content) { contents.add(Content); }

   // Writes the message as <yyyyMMdd-HHmmss-SSS>-<n>.eml (headers To, Subject, Date; an HTML body of the contents in
   // the order they were added). A message without a recipient cannot be sent and throws.
   public void Send() throws IOException {
      if (to.trim().isEmpty()) throw new IOException("E-mail \"" + subject + "\" has no recipient");
      ZonedDateTime now = ZonedDateTime.now();
      StringBuilder m = new StringBuilder()
         .append("To: ").append(to).append("\r\n")
         .append("Subject: ").append(subject.replaceAll("[\r\n]+", " ")).append("\r\n")
         .append("Date: ").append(now.format(DateTimeFormatter.RFC_1123_DATE_TIME)).append("\r\n")
         .append("MIME-Version: 1.0\r\nContent-Type: text/html; charset=UTF-8\r\n\r\n<html><body>\r\n");
      for (EmailContent c : contents) m.append(c.toHtml()).append("\r\n");
      m.append("</body></html>\r\n");
      Path dir = Paths.get(WebEntryPoint.Setting("NESToolbox.mailFolder", "target/mail"));
      Files.createDirectories(dir);
      String name = now.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-SSS")) + "-" + COUNT.incrementAndGet() + ".eml";
      Files.write(dir.resolve(name), m.toString().getBytes(StandardCharsets.UTF_8));
   }
}
