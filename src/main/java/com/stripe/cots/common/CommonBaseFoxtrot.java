/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.stripe.cots.common;

public abstract class CommonBaseFoxtrot {}
