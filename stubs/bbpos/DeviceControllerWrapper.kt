// Stand-in: the BBPOS reader and its SDK are not here. This wrapper takes the requests the code
// sends to the reader and keeps the last one; no device answers them.
package com.stripe.core.bbpos.hardware.api

open class DeviceControllerWrapper {
    var lastEncryptRequest: Map<String, String>? = null
        private set

    open fun encryptDataWithSettings(settings: Map<String, String>) {
        lastEncryptRequest = settings
    }
}
