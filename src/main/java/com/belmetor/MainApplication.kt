/*
 * Builds the React Native setup for the app: the generated package list plus the Pushy package and
 * an inline package exposing PresentationModule, with "index" as the JavaScript entry module,
 * developer support off, the new architecture off and Hermes on. reactHost derives a default host
 * from that same reactNativeHost. onCreate loads the native libraries through SoLoader and logs a
 * warning instead of crashing when that fails.
 */
package com.belmetor

import android.app.Application
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.uimanager.ViewManager
import com.facebook.soloader.SoLoader
import me.pushy.sdk.react.PushyPackage

class MainApplication : Application(), ReactApplication {

  /**
   * PresentationModule casts the application context to ReactApplication and reads this host's
   * reactInstanceManager to build its second-screen presentation.
   */
  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> =
            PackageList(this)
                .packages
                .toMutableList()
                .apply {
                  add(PushyPackage())
                  // This inline package registers PresentationModule as a native module and adds
                  // no view managers. JavaScript finds the module under the name returned by its
                  // getName.
                  add(object : ReactPackage {
                      override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
                          return listOf(PresentationModule(reactContext))
                      }

                      override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
                          return emptyList()
                      }
                  })
                }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean {
          return false
        }

        override val isNewArchEnabled: Boolean = false

        override val isHermesEnabled: Boolean = true
      }

  /**
   * This is a getter, so each read calls getDefaultReactHost again with the same reactNativeHost.
   */
  override val reactHost: ReactHost
    get() = getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // Only a RuntimeException is caught. Any other throwable from SoLoader.init still propagates
    // out of onCreate.
    try {
      SoLoader.init(this, false)
    } catch (e: RuntimeException) {
      // A host without the app's native library folder (such as Robolectric) stops React Native here.
      Log.w("MainApplication", "React Native's native libraries cannot load here: $e")
    }
  }
}
