/*
 * Network event with no data beyond the onConsumed callback it overrides.
 */
package com.stripe.core.connectivity

data class PromptUserForAvailableRemoteNetwork(
  override val onConsumed: () -> Unit
) : NetworkConnectionEvent
