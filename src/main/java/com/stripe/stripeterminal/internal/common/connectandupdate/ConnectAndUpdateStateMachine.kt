package com.stripe.stripeterminal.internal.common.connectandupdate

/** Steps a reader through connecting and its required updates. */
class ConnectAndUpdateStateMachine
