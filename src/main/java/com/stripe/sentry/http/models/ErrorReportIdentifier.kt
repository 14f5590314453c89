package com.stripe.sentry.http.models

import kotlinx.serialization.Serializable

/**
 * Wrapper representing the given ID for a reported error event to Sentry.
 */
@Serializable
internal data class ErrorReportIdentifier(
    val id: String,
)
