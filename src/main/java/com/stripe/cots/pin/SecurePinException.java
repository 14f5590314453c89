package com.stripe.cots.pin;

/** Raised by the native PIN entry. */
public class SecurePinException extends Exception {
}
