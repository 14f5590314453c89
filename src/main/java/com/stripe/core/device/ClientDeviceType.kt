/*
 * Works out which kind of device this code runs on. BuildValues reads the model and fingerprint
 * from Build, and ClientDeviceTypeParser matches them in a fixed order to a ClientDeviceType.
 */
package com.stripe.core.device

import android.os.Build
import javax.inject.Inject

/**
 * The kind of reader this code runs on.
 */
sealed class ClientDeviceType {
    data class S700(val model: String) : ClientDeviceType()
    data class WisePosE(val model: String) : ClientDeviceType()
    data class Emulator(val model: String) : ClientDeviceType()
    object Etna : ClientDeviceType()
    object Unknown : ClientDeviceType()
}

/**
 * The values of android.os.Build that tell devices apart.
 */
class BuildValues @Inject constructor() {
    /**
     * orEmpty turns a missing value into "", which matches none of the model checks.
     */
    val model: String = Build.MODEL.orEmpty()
    val fingerprint: String = Build.FINGERPRINT.orEmpty()
}

class ClientDeviceTypeParser(private val buildValues: BuildValues) {
    fun parse(): ClientDeviceType {
        val model = buildValues.model
        // The first match wins, so a model containing both "S700" and "WisePOS" is S700. The
        // emulator checks run only after the named models, so a model such as "sdk_gphone" becomes
        // Emulator.
        return when {
            model.contains("S700", ignoreCase = true) -> ClientDeviceType.S700(model)
            model.contains("WisePOS", ignoreCase = true) -> ClientDeviceType.WisePosE(model)
            model.contains("Etna", ignoreCase = true) -> ClientDeviceType.Etna
            buildValues.fingerprint.startsWith("generic") || model.contains("sdk", ignoreCase = true) ->
                ClientDeviceType.Emulator(model)
            else -> ClientDeviceType.Unknown
        }
    }
}
