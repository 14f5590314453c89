package com.stripe.cots.activity;

import android.app.Fragment;
import android.view.View;

/**
 * The contactless payment screen. Billing hands it a view's clicks; nothing in the program shows
 * what a click does there, so the handler does nothing.
 */
public class ContactlessPaymentFragment extends Fragment {

    void onClick(View view) {
    }

    static void access$2200(ContactlessPaymentFragment fragment, View view) {
        fragment.onClick(view);
    }
}
