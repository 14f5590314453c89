package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.jvmcore.crpcclient.CrpcResponse
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * An internally used exception for differentiating between valid and invalid API keys during
 * reader activation.
 */
internal class ActivateReaderInvalidApiKeyException(
    val codeAsMessage: String
) : Exception(codeAsMessage) {

    internal companion object {
        private const val ERROR_MESSAGE_PREFIX = "Invalid API Key provided:"

        /**
         * Construct a terminal exception and adds an invalid api key exception cause if needed.
         * Invalid api key exceptions are used to differentiate between valid and invalid api keys.
         */
        fun TerminalException.addInvalidApiKeyExceptionCauseIfNeeded(
            error: CrpcResponse.ApplicationError<*>
        ): TerminalException {
            // Only messages starting with the exact prefix match; any other error returns the
            // receiver unchanged.
            if (!error.message.startsWith(ERROR_MESSAGE_PREFIX)) return this
            // The copy keeps code and message; any existing cause is replaced by one holding the
            // error code's name.
            return TerminalException(
                errorCode,
                errorMessage,
                ActivateReaderInvalidApiKeyException(error.code.name)
            )
        }
    }
}
