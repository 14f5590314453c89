/*
 * Event that carries a NetworkConnectionError to show the user, plus an autoAdvanceOnBoot flag.
 */
package com.stripe.core.connectivity

data class NetworkConnectionUserVisibleError(
  val error: NetworkConnectionError,
  val autoAdvanceOnBoot: Boolean,
  override val onConsumed: () -> Unit
) : NetworkConnectionEvent
