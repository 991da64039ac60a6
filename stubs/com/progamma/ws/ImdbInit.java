// Stand-in for the framework's web-service ImdbInit (one of the kinds MyImdbInit.AppendTo accepts): written from the callers in VelleNex.
package com.progamma.ws;

import com.progamma.IMDBObj;

public class ImdbInit {
  public IMDBObj IMDB;
}
