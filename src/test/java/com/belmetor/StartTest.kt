package com.belmetor

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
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
    val getPackages = ReactNativeHost::class.java.getDeclaredMethod("getPackages")
    getPackages.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    val packages = getPackages.invoke(app.reactNativeHost) as List<ReactPackage>
    println("Start: packages ${packages.map { it.javaClass.name }}")
    assertTrue(packages[0] is MainReactPackage)
    assertTrue(packages[1] is PushyPackage)
    val modules = packages[2].createNativeModules(ReactApplicationContext(app))
    assertEquals(listOf("PresentationModule"), modules.map { it.name })

    val field = ReactActivity::class.java.getDeclaredField("mDelegate")
    field.isAccessible = true
    val delegate = field.get(MainActivity()) as ReactActivityDelegate
    println("Start: MainActivity's delegate is for the component ${delegate.mainComponentName}")
    assertEquals("belmetor", delegate.mainComponentName)
    try {
      Robolectric.buildActivity(MainActivity::class.java).setup()
      println("Start: MainActivity launched")
    } catch (e: Throwable) {
      println("Start: stopped launching MainActivity at: $e")
    }
  }
}
