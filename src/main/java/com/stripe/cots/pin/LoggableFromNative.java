package com.stripe.cots.pin;

/** A type whose instances the native library logs through; the Java side shows no members. */
public abstract class LoggableFromNative {
}
