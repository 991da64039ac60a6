// Stand-in for NESToolbox's e-mail message factory (the type of the application's EMAIMESSFACT): written from the callers in VelleNex.
package NESToolbox;

import com.progamma.IDVariant;

public class EmailMessageFactory {
   public EmailMessage createEmailMessage(IDVariant Subject, IDVariant To) {
      return new EmailMessage(Subject.stringValue(), To.stringValue());
   }
}
