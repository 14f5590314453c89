package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.ConnectionTokenProviderForHandoffMode
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException

/**
 * ConnectionTokenProvider for handoff mode, where no connection token needs to be fetched by
 * the integration.
 */
@ConnectionTokenProviderForHandoffMode
internal class HandoffConnectionTokenProvider : ConnectionTokenProvider {

    private val message: String =
        "Potential misconfiguration detected. Please check your integration."

    /**
     * This should never be invoked in handoff mode. If this is being invoked, the integration
     * has some configuration issue, so it always fails.
     */
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) =
        callback.onFailure(ConnectionTokenException(message, NotImplementedError(message)))
}
