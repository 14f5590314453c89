package com.stripe.core.readerconnection

/** Connects to and disconnects from readers. */
class ConnectionManager
