/*
 * Extends the shared BBPOS controller listener and changes three device callbacks. It does nothing
 * when encryption keys are reported missing, and it turns an encrypt-data result into signed data
 * for the SignedDataListener. On a reset, it runs the base handling first and then reports the
 * attempt to the serial port logger. Each encrypt-data result produces exactly one
 * handleSignedData call, with null whenever signing failed or a field is absent.
 */
package com.stripe.core.bbpos.hardware

import android.util.Base64

import com.stripe.core.bbpos.hardware.api.DeviceResetReason
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.bytearray.Extensions
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.management.SignedDataListener.SignedData
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.spos.serialportobservability.SerialPortStateMachineLogger

import javax.inject.Provider

/**
 * Listener that is triggered when the Bbpos SDK has a response related to managing the
 * device.
 */
class BbposManagementListener(
    private val signedDataListener: SignedDataListener,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val serialPortLogger: SerialPortStateMachineLogger,
    readerStatusListener: ReaderStatusListener,
    configurationListener: ConfigurationListener,
    bbposReaderInfoFactory: BbposReaderInfoFactory,
    discoveryFilter: BbposBluetoothDiscoveryFilter,
    debugLogsShouldBeSentToSplunk: Provider<Boolean>
) : BbposControllerListener(
    readerStatusListener,
    configurationListener,
    bbposReaderInfoFactory,
    discoveryFilter,
    debugLogsShouldBeSentToSplunk,
    logger
) {

    override fun onDeviceMissingEncryptionKeys() {
        // Missing encryption keys are ignored here.
    }

    /**
     * A result counts as valid only if isSuccess is true and both the "ksn" and "mac" keys are
     * present. The mac hex string is decoded to bytes and then Base64-encoded with NO_WRAP, so no
     * line breaks are added. For example, "0A0B" becomes the bytes 0x0A 0x0B, which encode to
     * "Cgs=".
     */
    override fun onReturnEncryptDataResult(isSuccess: Boolean, data: Map<String, String>) {
        logger.d("onReturnEncryptDataResult $isSuccess")
        if (isSuccess) {
            val ksn = data["ksn"]
            val encryptedData = data["mac"]
            if (encryptedData != null && ksn != null) {
                logger.d("Valid Signature Response data: $data")
                val signatureBase64 = Base64.encodeToString(
                    Extensions.hexStringToByteArray(encryptedData),
                    Base64.NO_WRAP
                )
                // The result map carries no encryption method, so the signed data is tagged
                // UNKNOWN.
                signedDataListener.handleSignedData(
                    SignedData(
                        ksn,
                        signatureBase64,
                        EncryptionMethod.UNKNOWN
                    )
                )
            } else {
                logger.d("Invalid Signature Response $data")
                // Both failure branches pass null, so the listener sees missing fields the same
                // way as a failed signing.
                signedDataListener.handleSignedData(null)
            }
        } else {
            logger.d("Signing Failed $data")
            signedDataListener.handleSignedData(null)
        }
    }

    override fun onDeviceReset(isSuccess: Boolean, reason: DeviceResetReason) {
        // The base listener handles the reset before the serial port logger is told. The logger
        // gets the reason as its enum constant name.
        super.onDeviceReset(isSuccess, reason)
        serialPortLogger.onFirmwareAttemptedToReboot(isSuccess, reason.name)
    }
}
