package com.stripe.cots.simulator;

import android.app.Activity;
import android.view.View;

/**
 * The simulated contactless payment screen. ActivityClickListener hands it a view's clicks;
 * nothing in the program shows what a click does there, so the handler does nothing.
 */
public class SimulatedContactlessPaymentActivity extends Activity {

    void onClick(View view) {
    }
}
