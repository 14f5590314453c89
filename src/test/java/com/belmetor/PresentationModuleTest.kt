/*
 * Tests PresentationModule under Robolectric with a Promise that records its calls, checking how
 * the module reports whether a second display is available and that nothing is shown when there is
 * only one display.
 */
package com.belmetor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PresentationModuleTest {
  private val calls = mutableListOf<String>()
  /**
   * A dynamic proxy implements Promise: each call is logged as the method name plus its first
   * argument, for example "resolve true", and returns null.
   */
  private val promise =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
      calls.add("${method.name} ${args?.firstOrNull()}")
      null
    } as Promise

  private fun module(context: ReactApplicationContext = ReactApplicationContext(RuntimeEnvironment.getApplication())) =
    PresentationModule(context)

  @Test
  fun isSecondaryDisplayAvailableResolvesWhetherASecondDisplayIsAttached() {
    module().isSecondaryDisplayAvailable(promise)
    // Robolectric starts with only the default display, so adding one should flip the answer from
    // false to true.
    ShadowDisplayManager.addDisplay("w480dp-h320dp")
    module().isSecondaryDisplayAvailable(promise)
    assertEquals(listOf("resolve false", "resolve true"), calls)
  }

  @Test
  fun isSecondaryDisplayAvailableRejectsWithErrorWhenTheDisplayServiceFails() {
    val failing =
      object : ReactApplicationContext(RuntimeEnvironment.getApplication()) {
        // getSystemService throws here, so the module has to catch the failure and reject with the
        // code ERROR instead of letting it escape.
        override fun getSystemService(name: String): Any = throw IllegalStateException("no display service")
      }
    module(failing).isSecondaryDisplayAvailable(promise)
    assertEquals(listOf("reject ERROR"), calls)
  }

  @Test
  fun showOnSecondScreenWithOneDisplayShowsNothing() {
    module().showOnSecondScreen()
    // The main looper is drained so that any posted show work runs before the dialog check.
    ShadowLooper.idleMainLooper()
    assertNull(ShadowDialog.getLatestDialog())
  }
}
