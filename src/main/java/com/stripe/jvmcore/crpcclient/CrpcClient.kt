package com.stripe.jvmcore.crpcclient

import com.stripe.jvmcore.logwriter.LogWriter
import okhttp3.OkHttpClient

/**
 * A client of cRPC services over HTTP: the service at the base URL is reached through the HTTP client,
 * each request with the context of its session, through the custom interceptors, logging to the log writer.
 */
class CrpcClient private constructor(
    val httpClient: OkHttpClient,
    val baseUrlProvider: BaseUrlProvider,
    val requestContextProvider: CrpcRequestContextProvider,
    val logWriter: LogWriter,
    val customInterceptors: List<CustomCrpcInterceptor>,
) {
    /** Gives the URL of the service when a request is made. */
    fun interface BaseUrlProvider {
        fun getBaseUrl(): String
    }

    interface CrpcRequestContextProvider {
        val sessionToken: String?
    }

    class Builder(
        private val httpClient: OkHttpClient,
        private val baseUrlProvider: BaseUrlProvider,
        private val requestContextProvider: CrpcRequestContextProvider,
        private val logWriter: LogWriter,
    ) {
        private val customInterceptors = mutableListOf<CustomCrpcInterceptor>()

        fun addCustomCrpcInterceptor(interceptor: CustomCrpcInterceptor): Builder = apply {
            customInterceptors += interceptor
        }

        fun build(): CrpcClient =
            CrpcClient(httpClient, baseUrlProvider, requestContextProvider, logWriter, customInterceptors.toList())
    }
}
