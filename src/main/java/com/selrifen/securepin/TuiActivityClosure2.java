/*
 * Runnable that keeps the TuiActivity it was built with for its native run method, after loading
 * the library and calling Loader.l.
 */
package com.selrifen.securepin;

import securepin_.Loader;

class 
	TuiActivityClosure2
  	implements Runnable
{
  TuiActivity activity;

  static
  {
    System.loadLibrary("securepin_");
    Loader.l(1303366524);
  }

  TuiActivityClosure2(TuiActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public native void run();
}
