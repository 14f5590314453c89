package com.stripe.proto.terminal.clientlogger.pub.api

/**
 * The client side of the client-logger service, through which DeviceRoleLogUploader uploads.
 */
interface ClientLoggerApi
