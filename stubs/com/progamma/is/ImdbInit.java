// Stand-in for the framework's ImdbInit (builds an application's in-memory database, base of MyImdbInit): written from the callers in VelleNex.
package com.progamma.is;

import com.progamma.IMDBObj;

import java.io.Serializable;

public class ImdbInit implements Serializable {
  public IMDBObj IMDB = new IMDBObj();
  protected WebEntryPoint MainFrm;

  public ImdbInit(WebEntryPoint MainFrm) { this.MainFrm = MainFrm; }
}
