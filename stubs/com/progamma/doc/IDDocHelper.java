// Stand-in for the framework's IDDocHelper (application-wide document events): written from the callers in VelleNex.
package com.progamma.doc;

import com.progamma.IDVariant;

public class IDDocHelper extends IDObject {
   public void OnInit(IDDocument Doc) {
   }

   public void OnDuplicate(IDDocument Doc, IDDocument SourceDocument) {
   }

   public void OnGetNamedPropertyValue(IDDocument Doc, IDVariant PropertyName, IDVariant PropertyValue) {
   }
}
