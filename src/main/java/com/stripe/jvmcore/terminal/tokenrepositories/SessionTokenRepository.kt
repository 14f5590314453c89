package com.stripe.jvmcore.terminal.tokenrepositories

/** Holds the session token of the terminal's API calls. */
class SessionTokenRepository
