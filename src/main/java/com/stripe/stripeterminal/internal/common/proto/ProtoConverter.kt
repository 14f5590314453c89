/*
 * Maps the offline records of payments and of setup intents into their matching protos, with one
 * overload for each, and both overloads treat the fields in the same way.
 */
package com.stripe.stripeterminal.internal.common.proto

import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.proto.api.sdk.OfflineDetails as ProtoOfflineDetails
import com.stripe.proto.api.sdk.SetupIntentOfflineDetails as ProtoSetupIntentOfflineDetails

/** Converts the SDK's offline records into the protos sent to the reader. */
object ProtoConverter {
    /**
     * A null id is sent as an empty string; storedAt is sent as its time value, and requiresUpload
     * is copied unchanged.
     */
    fun OfflineDetails.toProtoOfflineDetails(): ProtoOfflineDetails =
        ProtoOfflineDetails(id = id ?: "", stored_at = storedAt.time, requires_upload = requiresUpload)

    fun SetupIntentOfflineDetails.toProtoOfflineDetails(): ProtoSetupIntentOfflineDetails =
        ProtoSetupIntentOfflineDetails(id = id ?: "", stored_at = storedAt.time, requires_upload = requiresUpload)
}
