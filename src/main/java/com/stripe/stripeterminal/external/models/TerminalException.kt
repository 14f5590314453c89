package com.stripe.stripeterminal.external.models

/**
 * An error of an SDK operation, with the code that tells its kind.
 */
class TerminalException(
    val errorCode: TerminalErrorCode,
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause) {
    val errorMessage: String = message

    enum class TerminalErrorCode {
        CANCELED,
        MISSING_PREREQUISITE,
        UNSUPPORTED_OPERATION,
        STRIPE_API_CONNECTION_ERROR,
        READER_COMMUNICATION_ERROR,
        UNEXPECTED_SDK_ERROR,
    }
}
