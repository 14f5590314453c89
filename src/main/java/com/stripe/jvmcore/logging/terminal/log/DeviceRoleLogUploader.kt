package com.stripe.jvmcore.logging.terminal.log

import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Uploads the logs of this device, in its role, through the client-logger service.
 */
@Singleton
class DeviceRoleLogUploader @Inject constructor(
    val deviceUuid: String,
    val role: String,
    val clientLoggerApi: ClientLoggerApi,
)
