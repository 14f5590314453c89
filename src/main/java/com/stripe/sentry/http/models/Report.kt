/*
 * Defines a serializable report made of a release, a wrapped list of exceptions with stack frames
 * and a handled flag, string tags and contexts; kotlinx.serialization encodes property names as
 * written except where @SerialName renames them.
 */
package com.stripe.sentry.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Report(
    val release: BuildConfigData,
    val exception: ExceptionValuesSchema,
    val tags: Map<String, String>,
    val contexts: Contexts,
) {

    /**
     * Nests the exception list under a values key instead of encoding a bare list.
     */
    @Serializable
    data class ExceptionValuesSchema(
        val values: List<ExceptionSchema>,
    )

    @Serializable
    data class ExceptionSchema(
        val type: String,
        val value: String,
        val stacktrace: StackTraceSchema,
        val mechanism: MechanismSchema,
    )

    @Serializable
    data class StackTraceSchema(
        val frames: List<StackTraceFrame>,
    )

    /**
     * Encoded keys become lineno and filename, not the Kotlin property names.
     */
    @Serializable
    data class StackTraceFrame(
        @SerialName("lineno")
        val lineNumber: Int,
        @SerialName("filename")
        val fileName: String,
        val function: String,
    )

    @Serializable
    data class MechanismSchema(
        val handled: Boolean,
    )
}
