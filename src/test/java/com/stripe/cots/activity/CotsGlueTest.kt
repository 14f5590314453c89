/*
 * Checks the small adapter classes around the contactless payment screen under Robolectric.
 * `Billing` only forwards a click to its fragment. Several reflective adapters throw
 * `ClassNotFoundException` instead of running, and the secure PIN entry points fail to link
 * without their native code.
 */
package com.stripe.cots.activity

import android.view.View
import com.s.adapters.FunctionAdapter
import com.s.adapters.FunctionPredicate
import com.s.adapters.FunctionTester
import com.s.tasks.ReflectiveTask
import com.selrifen.securepin.TuiActivity
import com.stripe.cots.pin.Terminal
import com.stripe.cots.pin.ui.SecurePinWrapper
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CotsGlueTest {
    @Test
    fun billingHandsTheClickToTheFragment() {
        var clicked: View? = null
        // An anonymous subclass records which view reached `onClick`.
        val fragment = object : ContactlessPaymentFragment() {
            override fun onClick(view: View) {
                clicked = view
            }
        }
        val view = View(RuntimeEnvironment.getApplication())
        // `Billing` passes the same view object on, with no copy or wrapper.
        Billing(fragment).onClick(view)
        assertSame(view, clicked)
    }

    @Test
    fun reflectiveGlueReportsItsHiddenTargetsAsNotAvailable() {
        // Each lambda calls one adapter entry point. All of them are expected to fail in the same
        // way.
        val calls = listOf<() -> Unit>(
            { Connect(Any()).onAnimationUpdate(android.animation.ValueAnimator()) },
            { Terminal { true }.test(1) },
            { FunctionAdapter { it }.apply(1) },
            { FunctionPredicate { true }.test(1) },
            { FunctionTester { true }.test(1) },
            { ReflectiveTask.INSTANCE.run() },
        )
        for (call in calls) {
            val error = assertThrows(ClassNotFoundException::class.java) { call() }
            // Every adapter's message ends with "is not available".
            assertTrue(error.message!!.endsWith("is not available"))
        }
    }

    @Test
    fun securePinScreenNeedsItsNativeLibrary() {
        val context = RuntimeEnvironment.getApplication()
        // `LinkageError` covers `UnsatisfiedLinkError`, so any failure to link the native library
        // during construction meets the check.
        assertThrows(LinkageError::class.java) { SecurePinWrapper(context) }
        assertThrows(LinkageError::class.java) { TuiActivity.enable(context) }
    }
}
