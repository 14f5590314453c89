/*
 * Checks that AppInfoParser reports the package's versionName. It also checks that metadata
 * lookups give false and null when the keys are absent, and the stored values once a metadata
 * Bundle is set.
 */
package com.stripe.stripeterminal.internal.common.appinfo

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoParserTest {
    private val context = RuntimeEnvironment.getApplication()
    private val parser = AppInfoParser(context)

    @Test
    fun readsVersionAndMetadataWithDefaultsWhenAbsent() {
        // This is the package info Robolectric serves to the parser's package manager, so edits
        // here after the parser was built are what it reads. The version is set before the first
        // read.
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        info.versionName = "2.5"
        assertEquals("2.5", parser.appVersion)
        assertFalse(parser.getMetadataBoolean(AppInfoParser.IS_REACT_NATIVE_SDK_KEY))
        assertNull(parser.getMetadataString(AppInfoParser.REACT_NATIVE_SDK_VERSION_KEY))

        // The metadata Bundle is replaced after the first lookups at 190 and 191. The asserts
        // below pass only if the parser reads metadata at each call rather than keeping the first
        // result.
        info.applicationInfo!!.metaData = Bundle().apply {
            putBoolean(AppInfoParser.IS_REACT_NATIVE_SDK_KEY, true)
            putString(AppInfoParser.REACT_NATIVE_SDK_VERSION_KEY, "0.0.1")
        }
        assertTrue(parser.getMetadataBoolean(AppInfoParser.IS_REACT_NATIVE_SDK_KEY))
        assertEquals("0.0.1", parser.getMetadataString(AppInfoParser.REACT_NATIVE_SDK_VERSION_KEY))
    }
}
