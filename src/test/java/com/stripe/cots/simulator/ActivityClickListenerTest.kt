/*
 * Checks that `ActivityClickListener` passes a click straight to the simulated contactless payment
 * activity it wraps.
 */
package com.stripe.cots.simulator

import android.view.View
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityClickListenerTest {
    @Test
    fun listenerHandsTheClickToTheSimulatedPaymentActivity() {
        var clicked: View? = null
        // `buildActivity(...).get()` creates the instance without driving it through its
        // lifecycle, which is enough to test click forwarding.
        val activity = Robolectric.buildActivity(Clicked::class.java).get()
        activity.onClicked = { clicked = it }
        val view = View(RuntimeEnvironment.getApplication())
        ActivityClickListener(activity).onClick(view)
        assertSame(view, clicked)
    }

    /**
     * Test subclass that replaces `onClick` with a swappable callback, so the test can see which
     * view arrived.
     */
    class Clicked : SimulatedContactlessPaymentActivity() {
        var onClicked: (View) -> Unit = {}

        override fun onClick(view: View) = onClicked(view)
    }
}
