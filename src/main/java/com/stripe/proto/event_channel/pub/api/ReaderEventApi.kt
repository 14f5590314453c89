package com.stripe.proto.event_channel.pub.api

import com.stripe.jvmcore.crpcclient.CrpcClient

/**
 * The client of the ReaderEvent service, calling it through the given cRPC client.
 */
class ReaderEventApi(val crpcClient: CrpcClient)
