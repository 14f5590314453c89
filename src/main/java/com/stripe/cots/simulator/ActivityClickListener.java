/*
 * Forwards each click on a view it is attached to straight to the activity's own onClick handler.
 */
package com.stripe.cots.simulator;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    private final SimulatedContactlessPaymentActivity activity;

    public ActivityClickListener(SimulatedContactlessPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onClick(v);
    }
}
