package com.selrifen.securepin;

import android.content.Context;
import android.view.View;

/** The view the secure-PIN screen draws in; its drawing is done by the native library. */
public class TuiView extends View {

	public TuiView(Context context) {
		super(context);
	}
}
