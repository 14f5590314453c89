package com.stripe.cots.pin;

/** Raised by the native PIN entry's key box. */
public class ZKeyBoxException extends Exception {
}
