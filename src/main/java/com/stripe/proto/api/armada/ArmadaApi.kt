package com.stripe.proto.api.armada

import com.stripe.jvmcore.crpcclient.CrpcClient

/**
 * The client of the Armada service, calling it through the given cRPC client.
 */
class ArmadaApi(val crpcClient: CrpcClient)
