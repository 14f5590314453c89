/*
 * Tests the management listener and controller that the BbposManagementModule factories provide.
 * The listener is built with a SignedDataListener that records what it receives and a
 * SerialPortStateMachineLogger subclass that records reboot reports, so device-side callbacks can
 * be checked as values. The controller tests cover which encryption methods each ClientDeviceType
 * gets, and what request signData leaves on DeviceControllerWrapper.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.api.DeviceResetReason
import com.stripe.core.bbpos.hardware.dagger.BbposManagementModule_ProvideManagementControllerFactory
import com.stripe.core.bbpos.hardware.dagger.BbposManagementModule_ProvideManagementListenerFactory
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.spos.serialportobservability.SerialPortStateMachineLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BbposManagementTest {
    /**
     * Entries are nullable because a failed or incomplete encrypt result is handed on as null.
     */
    private val signed = mutableListOf<SignedDataListener.SignedData?>()
    private val reboots = mutableListOf<Pair<Boolean, String>>()
    /**
     * Overrides only the reboot hook, capturing the success flag and the reason text.
     */
    private val serialPortLogger = object : SerialPortStateMachineLogger(LoggerFactory()) {
        override fun onFirmwareAttemptedToReboot(isSuccess: Boolean, reason: String) {
            reboots += isSuccess to reason
        }
    }
    private val listener = BbposManagementModule_ProvideManagementListenerFactory.provideManagementListener(
        object : ReaderStatusListener {}, object : ConfigurationListener {},
        object : SignedDataListener { override fun handleSignedData(signedData: SignedDataListener.SignedData?) { signed += signedData } },
        BbposReaderInfoFactory(), BbposBluetoothDiscoveryFilter(), { false }, serialPortLogger, LoggerFactory(),
    )

    @Test
    fun encryptResultBecomesSignedDataOrNull() {
        // Success with both ksn and mac gives SignedData. The ksn is unchanged, the mac comes out
        // in a different text form from the hex passed in, and the method is
        // EncryptionMethod.UNKNOWN.
        listener.onReturnEncryptDataResult(true, mapOf("ksn" to "FFFF01", "mac" to "0102FF"))
        assertEquals(SignedDataListener.SignedData("FFFF01", "AQL/", EncryptionMethod.UNKNOWN), signed.single())
        // A missing mac, and a false success flag even with both keys present, each give one null.
        // That leaves two nulls after the first entry.
        listener.onReturnEncryptDataResult(true, mapOf("ksn" to "FFFF01"))
        listener.onReturnEncryptDataResult(false, mapOf("ksn" to "FFFF01", "mac" to "0102FF"))
        assertEquals(listOf(null, null), signed.drop(1))
    }

    @Test
    fun deviceResetGoesToTheSerialPortLogger() {
        // The reset reason reaches the logger as its enum name, UNKNOWN, with the success flag
        // unchanged.
        listener.onDeviceReset(true, DeviceResetReason.UNKNOWN)
        assertEquals(listOf(true to "UNKNOWN"), reboots)
    }

    @Test
    fun encryptionMethodsDependOnTheDeviceTypeAndSigningReachesTheReader() {
        val device = DeviceControllerWrapper()
        // Each call builds a new controller that shares the same DeviceControllerWrapper, so the
        // last assertion sees what the most recent controller sent.
        fun controller(type: ClientDeviceType) = BbposManagementModule_ProvideManagementControllerFactory
            .provideManagementController(device, BbposReaderConnectionController(), BbposReaderInfoController(), type)
        // S700 and Etna get only MAC_ANSI_X9_19. Unknown and WisePosE get MAC_ANSI_X9_19 then
        // AES_CMAC, in that order.
        assertEquals(listOf(EncryptionMethod.MAC_ANSI_X9_19), controller(ClientDeviceType.S700("S700")).getEncryptionMethodsToTry())
        assertEquals(listOf(EncryptionMethod.MAC_ANSI_X9_19), controller(ClientDeviceType.Etna).getEncryptionMethodsToTry())
        val both = listOf(EncryptionMethod.MAC_ANSI_X9_19, EncryptionMethod.AES_CMAC)
        assertEquals(both, controller(ClientDeviceType.Unknown).getEncryptionMethodsToTry())
        assertEquals(both, controller(ClientDeviceType.WisePosE("WisePOS E")).getEncryptionMethodsToTry())
        // runBlocking is needed because signData suspends. Bytes 0x01 and 0x2b reach the device as
        // the uppercase hex string 012B, alongside the method's enum name.
        runBlocking { controller(ClientDeviceType.Etna).signData(byteArrayOf(1, 0x2b), EncryptionMethod.AES_CMAC) }
        assertEquals(mapOf("data" to "012B", "encryptionMethod" to "AES_CMAC"), device.lastEncryptRequest)
    }
}
