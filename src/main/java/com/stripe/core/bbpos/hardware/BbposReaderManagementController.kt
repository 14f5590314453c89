/*
 * Implements reader management for BBPOS readers. Kotlin class delegation forwards every
 * connection and info call to the two injected controllers. This class adds only data signing and
 * the choice of encryption methods by client device type.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.device.ClientDeviceType.Emulator
import com.stripe.core.device.ClientDeviceType.Etna
import com.stripe.core.device.ClientDeviceType.S700
import com.stripe.core.device.ClientDeviceType.Unknown
import com.stripe.core.device.ClientDeviceType.WisePosE
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.ReaderInfoController
import com.stripe.core.hardware.ReaderManagementController

/**
 * Connects and disconnects to a BBPoS reader.
 */
class BbposReaderManagementController(
    private val deviceController: DeviceControllerWrapper,
    private val bbposReaderConnectionController: BbposReaderConnectionController,
    private val bbposReaderInfoController: BbposReaderInfoController,
    private val clientDeviceType: ClientDeviceType
) : ReaderManagementController, ReaderConnectionController by bbposReaderConnectionController,
    ReaderInfoController by bbposReaderInfoController {

    companion object {
        const val TAG = "BbposReaderManagementController"
    }

    /**
     * Passes the data and method to encryptDataWithSettings along with the wrapped device
     * controller. Nothing is returned from here.
     */
    override suspend fun signData(data: ByteArray, encryptionMethod: EncryptionMethod) {
        encryptDataWithSettings(deviceController, data, encryptionMethod)
    }

    /**
     * With no else branch, this when must cover every ClientDeviceType, so adding a type makes
     * this line fail to compile until the type is placed. S700 and Etna get only MAC_ANSI_X9_19.
     * Unknown, Emulator and WisePosE get MAC_ANSI_X9_19 followed by AES_CMAC, in that order.
     */
    override fun getEncryptionMethodsToTry(): List<EncryptionMethod> = when (clientDeviceType) {
        is S700, Etna -> listOf(EncryptionMethod.MAC_ANSI_X9_19)
        Unknown, is Emulator, is WisePosE ->
            listOf(EncryptionMethod.MAC_ANSI_X9_19, EncryptionMethod.AES_CMAC)
    }
}
