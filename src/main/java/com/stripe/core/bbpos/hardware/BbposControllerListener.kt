/*
 * Holds the collaborators that subclasses reach through protected properties, and answers three
 * device callbacks by logging alone. The shown handlers use only the logger; the other properties
 * are left to subclasses.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.api.DeviceResetReason
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter
import com.stripe.core.hardware.status.ReaderStatusListener
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import javax.inject.Provider

/** Base of the listeners that receive a BBPOS reader's callbacks. */
open class BbposControllerListener(
    protected val readerStatusListener: ReaderStatusListener,
    protected val configurationListener: ConfigurationListener,
    protected val bbposReaderInfoFactory: BbposReaderInfoFactory,
    protected val discoveryFilter: BbposBluetoothDiscoveryFilter,
    protected val debugLogsShouldBeSentToSplunk: Provider<Boolean>,
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : DeviceListenerWrapper {
    /**
     * Logs a warning and takes no further action on the reader.
     */
    override fun onDeviceMissingEncryptionKeys() = logger.w("device missing encryption keys")

    /**
     * Only the success flag is logged; the data map is not written out.
     */
    override fun onReturnEncryptDataResult(isSuccess: Boolean, data: Map<String, String>) =
        logger.d("onReturnEncryptDataResult $isSuccess")

    /**
     * Logged at info level with the outcome and the reason's enum constant name as separate
     * fields.
     */
    override fun onDeviceReset(isSuccess: Boolean, reason: DeviceResetReason) =
        logger.i("device reset", "success" to isSuccess, "reason" to reason.name)
}
