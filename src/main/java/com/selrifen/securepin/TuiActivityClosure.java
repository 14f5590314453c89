/*
 * Runnable holding a TuiActivity whose run body is native; its static initializer loads the
 * library and registers with Loader first.
 */
package com.selrifen.securepin;

import securepin_.Loader;

class 
	TuiActivityClosure
  	implements Runnable
{
  TuiActivity self;

  static
  {
    System.loadLibrary("securepin_");
    Loader.l(634205750);
  }

  TuiActivityClosure(TuiActivity activity)
  {
    super();
    self = activity;
  }

  @Override
  public native void run();
}
