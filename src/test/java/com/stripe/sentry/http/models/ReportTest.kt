/*
 * Checks that Report serializes with kotlinx.serialization under Sentry's event field names, such
 * as lineno and filename for a stack frame, and that BuildConfigData is written as a bare release
 * string. The JSON is then decoded and re-encoded to check nothing is lost.
 */
package com.stripe.sentry.http.models

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportTest {
    @Test
    fun reportSerializesWithSentryFieldNames() {
        val frame = Report.StackTraceFrame(lineNumber = 7, fileName = "A.kt", function = "run")
        val report = Report(
            release = BuildConfigData("1.2.3"),
            exception = Report.ExceptionValuesSchema(
                listOf(Report.ExceptionSchema("IllegalStateException", "boom", Report.StackTraceSchema(listOf(frame)), Report.MechanismSchema(false)))
            ),
            tags = mapOf("k" to "v"),
            contexts = Contexts(),
        )
        val json = Json.encodeToString(report)
        assertEquals(
            """{"release":"1.2.3","exception":{"values":[{"type":"IllegalStateException","value":"boom",""" +
                """"stacktrace":{"frames":[{"lineno":7,"filename":"A.kt","function":"run"}]},"mechanism":{"handled":false}}]},""" +
                """"tags":{"k":"v"},"contexts":{}}""",
            json
        )
        // Comparing JSON strings instead of objects checks the decode path without relying on the
        // models' equals.
        assertEquals(json, Json.encodeToString(Json.decodeFromString<Report>(json)))
    }
}
