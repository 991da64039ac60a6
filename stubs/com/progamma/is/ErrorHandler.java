// Stand-in for the type of the framework's WebEntryPoint.ErrObj (the error handler of the generated code): written from the callers in VelleNex.
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// ProcError logs the error with its stack and keeps its message for the next page (TakeMessages).
public class ErrorHandler implements Serializable {
  private final ArrayList<String> messages = new ArrayList<>();

  public void ProcError(String ClassName, String Method, Exception e) {
    System.err.println("[" + ClassName + "." + Method + "] " + e);
    e.printStackTrace();
    synchronized (messages) { messages.add(ClassName + "." + Method + ": " + (e.getMessage() != null ? e.getMessage() : e.toString())); }
  }

  public List<String> TakeMessages() {
    synchronized (messages) {
      List<String> l = new ArrayList<>(messages);
      messages.clear();
      return l;
    }
  }
}
