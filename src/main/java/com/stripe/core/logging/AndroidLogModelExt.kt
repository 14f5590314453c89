/*
 * Converts an Android intent to its log model, using empty strings for a null action or component.
 */
package com.stripe.core.logging

import com.stripe.proto.model.observability.schema.android.Intent
import android.content.Intent as AndroidIntent

fun AndroidIntent.toLogModel(): Intent {
    return Intent(
        action = this.action ?: "",
        component = this.component?.toShortString() ?: ""
    )
}
