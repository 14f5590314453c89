package com.stripe.jvmcore.hardware.emv

/** A non-fatal error the reader reports during a transaction. */
interface IntermediateTransactionError

/** The EMV transaction type (tagged as "EmvTransactionType"). */
class TransactionType
