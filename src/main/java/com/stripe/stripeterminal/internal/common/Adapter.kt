package com.stripe.stripeterminal.internal.common

/** Base of the reader adapters (Bluetooth, USB, …); the offline config helper is given one. */
abstract class Adapter
