package com.stripe.core.readerupdate

/** Asks the update service which reader updates there are. */
class UpdateClient

/** Fetches and keeps reader updates. */
class UpdateManager

/** Puts an update on the reader. */
class UpdateInstaller
