/*
 * Contract reporting whether a testing override of the local IP may apply.
 */
package com.stripe.core.device

interface LocalIpOverrideCapabilityProvider {
    val isLocalIpOverrideEnabled: Boolean
}
