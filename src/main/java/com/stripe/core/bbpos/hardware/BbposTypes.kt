package com.stripe.core.bbpos.hardware

import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.hardware.ReaderConnectionController
import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod
import com.stripe.core.hardware.ReaderInfoController

/** Makes reader information from what a BBPOS reader reports. */
class BbposReaderInfoFactory

/** Connects a BBPOS reader. */
class BbposReaderConnectionController : ReaderConnectionController

/** Tells about the connected BBPOS reader. */
class BbposReaderInfoController : ReaderInfoController

/** Checks whether the card was removed. */
class CardRemovalChecker

/** Asks the reader to sign [data] with [encryptionMethod]; the answer comes to onReturnEncryptDataResult. */
fun encryptDataWithSettings(deviceController: DeviceControllerWrapper, data: ByteArray, encryptionMethod: EncryptionMethod) =
    deviceController.encryptDataWithSettings(
        mapOf("data" to data.joinToString("") { "%02X".format(it) }, "encryptionMethod" to encryptionMethod.name)
    )
