/*
 * System UI visibility listener bound to a TuiActivity; each visibility change goes to a native
 * handler, with the library loaded and Loader.l called in the static initializer.
 */
package com.selrifen.securepin;

import android.view.View;

import securepin_.Loader;

class 
	TuiActivityClosure3
  	implements View.OnSystemUiVisibilityChangeListener
{
  TuiActivity activity;

  static
  {
    System.loadLibrary("securepin_");
    Loader.l(-897804254);
  }

  TuiActivityClosure3(TuiActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public native void onSystemUiVisibilityChange(int visibility);
}
