/*
 * Helpers that draw a request id from a random UUID's low bits and run binder work with the
 * caller's package name under this process's own identity.
 */
package com.stripe.core.aidlrpcserver

import android.content.Context
import android.os.Binder

import java.util.UUID
import kotlin.math.abs

class AidlRpcUtils {
    companion object {
        fun requestId(): Long {
            return abs(UUID.randomUUID().leastSignificantBits)
        }

        fun withIdentityPreserved(context: Context, block: (String?) -> Unit) {
            val packageManager = context.packageManager
            val uid = Binder.getCallingUid()
            val callingPackageName = packageManager.getNameForUid(uid)

            // The name is resolved before this line because, once the identity is cleared, the
            // calling uid reads as this process. The finally block restores the identity even if
            // block throws.
            val token = Binder.clearCallingIdentity()
            try {
                block(callingPackageName)
            } finally {
                Binder.restoreCallingIdentity(token)
            }
        }
    }
}
