package com.stripe.stripeterminal.internal.common.api

/** Builds the SDK's API requests; handoff mode sends none of its own. */
class ApiRequestFactory
