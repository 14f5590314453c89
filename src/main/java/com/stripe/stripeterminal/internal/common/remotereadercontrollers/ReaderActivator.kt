package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.Reader

/** Activates a connected reader again, for example when its session token is required anew. */
interface ReaderActivator {
    suspend fun activateReader(reader: Reader)
}
