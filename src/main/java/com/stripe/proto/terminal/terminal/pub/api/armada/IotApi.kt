package com.stripe.proto.terminal.terminal.pub.api.armada

import com.stripe.jvmcore.crpcclient.CrpcClient

/**
 * The client of the Iot service, calling it through the given cRPC client.
 */
class IotApi(val crpcClient: CrpcClient)
