package com.stripe.core.transactionlog

/** Keeps the log of past transactions. */
interface TransactionLogRepository
