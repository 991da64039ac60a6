// Stand-in for the framework's service-side ImdbInit (one of the kinds MyImdbInit.AppendTo accepts): written from the callers in VelleNex.
package com.progamma.svc;

import com.progamma.IMDBObj;

public class ImdbInit {
  public IMDBObj IMDB;
}
