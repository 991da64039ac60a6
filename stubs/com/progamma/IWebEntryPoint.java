// Stand-in for the framework's IWebEntryPoint (what the class factories ask of an application): written from the callers in VelleNex.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.DTTObject;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint {
  IWebEntryPoint GetApplication();
  IDDocument CreateDocument(String ClassName);
  WebEntryPoint GetCompFromNameSpace(String NameSpace);
  DTTObject getDTTObj();
}
