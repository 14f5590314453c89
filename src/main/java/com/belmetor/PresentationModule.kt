/*
 * Lets JavaScript check for a second display and show or dismiss a SecondScreenPresentation on it,
 * and ties that presentation to the host activity lifecycle. The single presentation field is read
 * and written only inside UiThreadUtil.runOnUiThread blocks. While the field is non-null, no
 * second presentation is created. Showing always uses displays[1], the second entry DisplayManager
 * reports, and passes in the app's ReactInstanceManager. Resuming the host shows the presentation
 * again when a second display exists, and pausing or destroying the host dismisses it.
 */
package com.belmetor

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import presentation.SecondScreenPresentation

class PresentationModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext),
  LifecycleEventListener {

  /**
   * The field is null while nothing is shown. It is assigned right after construction and before
   * show(), and dismiss() sets it back to null.
   */
  private var presentation: SecondScreenPresentation? = null

  init {
    // This registration is what makes onHostResume, onHostPause and onHostDestroy run. Without it,
    // the presentation would not follow the activity.
    reactContext.addLifecycleEventListener(this)
  }

  override fun getName(): String = "PresentationModule"

  @ReactMethod
  fun isSecondaryDisplayAvailable(promise: Promise) {
    try {
      val displayManager =
        reactContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
      val displays = displayManager.displays
      // Any count above one counts as available. For example, a phone plus an external screen
      // gives 2 and resolves true, while the built-in screen alone resolves false.
      val isAvailable = displays.size > 1
      promise.resolve(isAvailable)
    } catch (e: Exception) {
      // Failures such as a failed cast reject the promise with code "ERROR" instead of throwing
      // across the bridge.
      promise.reject("ERROR", "Failed to check secondary display: ${e.localizedMessage}")
    }
  }

  // Dismissal always runs on the UI thread
  @ReactMethod
  fun dismiss() {
    UiThreadUtil.runOnUiThread {
      presentation?.dismiss()
      presentation = null
    }
  }

  @ReactMethod
  fun showOnSecondScreen() {
    val displayManager = reactContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val displays = displayManager.displays

    if (displays.size > 1) {
      val presentationDisplay = displays[1]

      // Because the null check and the assignment run together on the UI thread, two quick calls
      // are queued. The second one finds the field set and does nothing.
      UiThreadUtil.runOnUiThread {
        if (presentation == null) {
          // This cast assumes the Application implements ReactApplication, as MainApplication
          // does.
          val app = reactContext.applicationContext as ReactApplication
          val reactNativeHost = app.reactNativeHost
          val reactInstanceManager = reactNativeHost.reactInstanceManager

          val newPresentation = SecondScreenPresentation(reactContext, presentationDisplay, reactInstanceManager)
          presentation = newPresentation
          newPresentation.show()
        }
      }
    } else {
      // No promise is passed in, so JavaScript gets no result when there is no second display.
      // Only this debug log records it.
      Log.d("PresentationModule", "No secondary display found.")
    }
  }

  /**
   * These are the same steps as showOnSecondScreen, so returning to the foreground reopens the
   * presentation that onHostPause dismissed.
   */
  override fun onHostResume() {
    val displayManager = reactContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val displays = displayManager.displays

    if (displays.size > 1) {
      val presentationDisplay = displays[1]
      UiThreadUtil.runOnUiThread {
        if (presentation == null) {
          val app = reactContext.applicationContext as ReactApplication
          val reactNativeHost = app.reactNativeHost
          val reactInstanceManager = reactNativeHost.reactInstanceManager

          val newPresentation = SecondScreenPresentation(reactContext, presentationDisplay, reactInstanceManager)
          presentation = newPresentation
          newPresentation.show()
        }
      }
    } else {
      Log.d("PresentationModule", "No secondary display available on resume.")
    }
  }

  override fun onHostPause() {
    dismiss()
  }
  override fun onHostDestroy() {
    dismiss()
  }
}
