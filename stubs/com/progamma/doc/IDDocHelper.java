// Stand-in for the framework's IDDocHelper (application-wide document events): written from the callers in VelleNex.
package com.progamma.doc;

public class IDDocHelper extends IDObject {
}
