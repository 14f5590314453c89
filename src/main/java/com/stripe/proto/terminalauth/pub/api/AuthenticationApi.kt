package com.stripe.proto.terminalauth.pub.api

import com.stripe.jvmcore.crpcclient.CrpcClient

/**
 * The client of the Authentication service, calling it through the given cRPC client.
 */
class AuthenticationApi(val crpcClient: CrpcClient)
