package com.stripe.jvmcore.logging.terminal.log

import com.stripe.jvmcore.dagger.DeviceUuid
import com.stripe.jvmcore.dagger.LogRole
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Uploads the logs of this device, in its role, through the client-logger service.
 */
@Singleton
class DeviceRoleLogUploader @Inject constructor(
    @DeviceUuid val deviceUuid: String,
    @LogRole val role: String,
    val clientLoggerApi: ClientLoggerApi,
)
