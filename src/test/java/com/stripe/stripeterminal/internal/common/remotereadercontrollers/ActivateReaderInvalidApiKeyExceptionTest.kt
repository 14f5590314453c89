/*
 * Checks addInvalidApiKeyExceptionCauseIfNeeded. An application error whose message reports an
 * invalid API key yields an exception with the same code and message, and an
 * ActivateReaderInvalidApiKeyException cause named after the error code. Any other message returns
 * the original exception object.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.jvmcore.crpcclient.CrpcResponse
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ActivateReaderInvalidApiKeyException.Companion.addInvalidApiKeyExceptionCauseIfNeeded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ActivateReaderInvalidApiKeyExceptionTest {
    private val error = TerminalException(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, "activation failed")

    @Test
    fun invalidApiKeyGetsTheCause() {
        // Both tests use this same error code and differ only in the message text, so the message
        // alone decides whether a cause is added.
        val code = ApplicationEC.values().first()
        val result = error.addInvalidApiKeyExceptionCauseIfNeeded(
            CrpcResponse.ApplicationError<Any>(code, "Invalid API Key provided: sk_***", false)
        )
        assertEquals(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, result.errorCode)
        assertEquals("activation failed", result.errorMessage)
        // The cause carries the enum constant's name, not the error's message text.
        assertEquals(code.name, (result.cause as ActivateReaderInvalidApiKeyException).codeAsMessage)
    }

    @Test
    fun otherErrorsPassUnchanged() {
        val other = CrpcResponse.ApplicationError<Any>(ApplicationEC.values().first(), "Reader busy", false)
        // assertSame requires the very same exception instance back, not a copy with equal fields.
        assertSame(error, error.addInvalidApiKeyExceptionCauseIfNeeded(other))
    }
}
