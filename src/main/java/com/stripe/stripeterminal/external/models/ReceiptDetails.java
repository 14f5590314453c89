package com.stripe.stripeterminal.external.models;

/** A plain Java class, so Moshi reads and writes it without a generated adapter. */
public class ReceiptDetails {
}
