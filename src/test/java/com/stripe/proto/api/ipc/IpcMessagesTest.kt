/*
 * Checks that IPC messages written with encode() decode through their ADAPTER into equal values,
 * including a repeated string field and a field named value_.
 */
package com.stripe.proto.api.ipc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IpcMessagesTest {
    @Test
    fun messagesWrittenByTheirAdapterReadBackEqual() {
        val speak = SpeakInstructionalMessageRequest(
            message = "Insert card",
            processingMode = SpeakInstructionalMessageRequest.ProcessingMode.values().last()
        )
        assertEquals(speak, SpeakInstructionalMessageRequest.ADAPTER.decode(speak.encode()))

        val languages = GetInstalledLanguagesResponse(list = listOf("en-US", "fr-CA"))
        assertEquals(languages, GetInstalledLanguagesResponse.ADAPTER.decode(languages.encode()))

        val string = GetStringResponse(success = true, value_ = "talkback")
        val read = GetStringResponse.ADAPTER.decode(string.encode())
        assertEquals(string, read)
        // The decoded message prints the field under its Kotlin name value_.
        assertTrue(read.toString().contains("value_=talkback"))
    }
}
