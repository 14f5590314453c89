package com.stripe.core.hardware

/** A connected card reader. */
class Reader

/** Connects and disconnects a reader. */
interface ReaderConnectionController

/** Tells about the connected reader. */
interface ReaderInfoController

/** Signs data with the reader's keys. */
interface ReaderEncryptionController {
    suspend fun signData(data: ByteArray, encryptionMethod: EncryptionMethod)
    fun getEncryptionMethodsToTry(): List<EncryptionMethod>

    enum class EncryptionMethod { UNKNOWN, MAC_ANSI_X9_19, AES_CMAC }
}

/** Manages a reader: connection, information and signing. */
interface ReaderManagementController : ReaderConnectionController, ReaderInfoController, ReaderEncryptionController
