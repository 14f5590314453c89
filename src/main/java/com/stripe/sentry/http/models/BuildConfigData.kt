package com.stripe.sentry.http.models

import kotlinx.serialization.Serializable

/** The app's release name; it is written as the plain string that the report's "release" holds. */
@Serializable
@JvmInline
value class BuildConfigData(val release: String)

/** The report's "contexts" object; no context is filled yet, so it is written as {}. */
@Serializable
class Contexts
