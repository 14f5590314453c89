package com.stripe.core.transaction

/** Holds the reader's transaction settings. */
interface SettingsRepository

/** Holds the transaction in progress. */
interface TransactionRepository
