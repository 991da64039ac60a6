// Stand-in for the framework's IOTConnector (metadata hook called on every GetMD): written from the callers in VelleNex.
package com.progamma.doc;

public class IOTConnector {
   // No connector is configured here: the metadata stays as the class built it.
   public static void InitMetadata(Object mainfrm, DOMDObj md) {
   }
}
