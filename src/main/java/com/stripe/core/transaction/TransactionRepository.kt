package com.stripe.core.transaction

import com.stripe.core.version.POSVersion
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.model.common.VersionInfoPb.ClientType

/**
 * Checks the client type and version and returns whether or not transactions with
 * extended parameters are supported. Each SDK type has its own minimum required version.
 */

internal fun VersionInfoPb.allowExtendedTransactions(): Boolean {
    val minimumRequiredVersions = mapOf<ClientType, POSVersion>(
        ClientType.JS_SDK to POSVersion(major = 1, minor = 1, patch = 0, preRelease = null),
        ClientType.IOS_SDK to POSVersion(major = 2, minor = 1, patch = 0, preRelease = null),
        ClientType.ANDROID_SDK to POSVersion(major = 2, minor = 4, patch = 0, preRelease = null),
        ClientType.JAVA_SDK to POSVersion(
            major = 1,
            minor = 0,
            patch = 0,
            preRelease = POSVersion.SubPatch(
                "b",
                1
            )
        ),
        ClientType.DOTNET_SDK to POSVersion(major = 0, minor = 0, patch = 1, preRelease = null)
    )

    val minVersion = minimumRequiredVersions[client_type]
    val version = client_version?.let { POSVersion.toPOSVersion(it) }

    return if (minVersion != null && version != null) {
        (version >= minVersion)
    } else {
        // We need valid value, either both the pieces of information are not sent,
        // or they're not complete information, then we will return false.
        false
    }
}
