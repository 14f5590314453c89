/*
 * Lets a component receive event notifications from the reader.
 */
package com.stripe.jvmcore.offlinemode.readerevent

import com.stripe.proto.api.sdk.ReaderEventNotification

interface ReaderEventContracts {
    interface Listener {
        fun onReaderEvent(readerEvent: ReaderEventNotification)
    }
}
