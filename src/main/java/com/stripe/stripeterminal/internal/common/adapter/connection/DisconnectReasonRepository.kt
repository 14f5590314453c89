package com.stripe.stripeterminal.internal.common.adapter.connection

/** Holds why the reader last disconnected. */
class DisconnectReasonRepository
