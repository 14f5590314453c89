package com.stripe.core.hardware.management

import com.stripe.core.hardware.ReaderEncryptionController.EncryptionMethod

/** Receives the reader's signature of data, or null when signing failed. */
interface SignedDataListener {
    fun handleSignedData(signedData: SignedData?)

    data class SignedData(val ksn: String, val signatureBase64: String, val encryptionMethod: EncryptionMethod)
}
