/*
 * Forwards each click on the view this listener is attached to into a static accessor of the
 * fragment given at construction, passing along the clicked view.
 */
package com.stripe.cots.activity;

import android.view.View;

final class Billing implements View.OnClickListener {
    private final ContactlessPaymentFragment fragment;

    public Billing(ContactlessPaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactlessPaymentFragment.access$2200(this.fragment, view);
    }
}
