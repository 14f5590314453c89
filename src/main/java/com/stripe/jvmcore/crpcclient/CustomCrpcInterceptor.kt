package com.stripe.jvmcore.crpcclient

/**
 * Sees the calls a CrpcClient makes (for example to report their traces).
 */
interface CustomCrpcInterceptor
