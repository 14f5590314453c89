/*
 * Starts the app under Robolectric and checks its startup wiring: the package list that the
 * ReactNativeHost returns, the native module the third package creates, MainActivity's component
 * name, and the point where the activity launch stops. Each stage is printed, so the run log shows
 * how far startup got.
 */
package com.belmetor

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import java.nio.file.Files
import me.pushy.sdk.react.PushyPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start (see README): MainApplication, its packages, then MainActivity's launch. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun startListsThePackagesAndLaunchesMainActivityForBelmetor() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    println("Start: ${app.javaClass.name} created")
    // getPackages is protected on ReactNativeHost, so the test calls it through reflection.
    val getPackages = ReactNativeHost::class.java.getDeclaredMethod("getPackages")
    getPackages.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    val packages = getPackages.invoke(app.reactNativeHost) as List<ReactPackage>
    println("Start: packages ${packages.map { it.javaClass.name }}")
    // These checks depend on order: index 0 is MainReactPackage, index 1 is PushyPackage, and
    // index 2 is the app's own package, whose only module is PresentationModule.
    assertTrue(packages[0] is MainReactPackage)
    assertTrue(packages[1] is PushyPackage)
    val modules = packages[2].createNativeModules(ReactApplicationContext(app))
    assertEquals(listOf("PresentationModule"), modules.map { it.name })

    // The delegate is read from ReactActivity's private mDelegate field. Its component name must
    // be "belmetor", the same name that SecondScreenPresentation starts on the second display.
    val field = ReactActivity::class.java.getDeclaredField("mDelegate")
    field.isAccessible = true
    val delegate = field.get(MainActivity()) as ReactActivityDelegate
    println("Start: MainActivity's delegate is for the component ${delegate.mainComponentName}")
    assertEquals("belmetor", delegate.mainComponentName)
    // Robolectric gives the app no native library folder: an empty one stands in for it, so the
    // launch goes on up to React Native's native runtime, which this machine cannot run.
    app.applicationInfo.nativeLibraryDir = Files.createTempDirectory("lib").toString()
    // stop holds the UnsatisfiedLinkError thrown by the launch, or null if setup finished.
    val stop = try {
      Robolectric.buildActivity(MainActivity::class.java).setup()
      null
    } catch (e: UnsatisfiedLinkError) {
      e
    }
    println(
        stop?.let { "Start: MainActivity stopped where React Native loads Hermes, its native JavaScript runtime " +
            "(not on this machine): ${it.message!!.lineSequence().first()}" } ?: "Start: MainActivity launched")
    // stop!! makes the test fail if the launch succeeds; otherwise the error message must name
    // libhermes.so as the library that could not be found.
    assertTrue(stop!!.message!!.startsWith("couldn't find DSO to load: libhermes.so"))
  }
}
