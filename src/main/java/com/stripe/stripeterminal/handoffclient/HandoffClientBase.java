/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.stripe.stripeterminal.handoffclient;

public abstract class HandoffClientBase {
}
