/*
 * Dagger wiring that gives the Armada service a single shared cRPC client and builds the API
 * objects that talk through it. The client is built from the shared OkHttpClient, the Armada URL
 * provider, the Armada request context provider, the log writer and a trace-reporting interceptor.
 * ArmadaApi, AuthenticationApi and IotApi are singletons, while ReaderEventApi is only @Reusable,
 * yet every one of them wraps the same singleton client.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.crpcclient.CrpcClient.BaseUrlProvider
import com.stripe.jvmcore.crpcclient.CrpcClient.CrpcRequestContextProvider
import com.stripe.jvmcore.crpcclient.CustomCrpcInterceptor
import com.stripe.jvmcore.dagger.Armada
import com.stripe.jvmcore.dagger.ReportTraces
import com.stripe.jvmcore.environment.EnvironmentProvider
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.proto.api.armada.ArmadaApi
import com.stripe.proto.event_channel.pub.api.ReaderEventApi
import com.stripe.proto.terminal.terminal.pub.api.armada.IotApi
import com.stripe.proto.terminalauth.pub.api.AuthenticationApi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object ArmadaModule {
    @Armada
    @Provides
    fun provideServiceUrlProvider(environmentProvider: EnvironmentProvider): BaseUrlProvider {
        // The lambda reads armadaApiUrl when it is called, not when this binding is created.
        return BaseUrlProvider { environmentProvider.environment.armadaApiUrl }
    }

    @Provides
    @Singleton
    @Armada
    fun provideCrpcClient(
        httpClient: OkHttpClient,
        @Armada serviceUrlProvider: BaseUrlProvider,
        @Armada crpcRequestContextProvider: CrpcRequestContextProvider,
        @ReportTraces traceLoggingInterceptor: CustomCrpcInterceptor,
        logWriter: LogWriter
    ): CrpcClient {
        // Registering the trace interceptor here applies it to every API built from this client.
        return CrpcClient.Builder(httpClient, serviceUrlProvider, crpcRequestContextProvider, logWriter)
            .addCustomCrpcInterceptor(traceLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideArmadaApi(@Armada crpcClient: CrpcClient): ArmadaApi {
        return ArmadaApi(crpcClient)
    }

    @Provides
    @Singleton
    fun provideAuthenticationApi(@Armada crpcClient: CrpcClient): AuthenticationApi {
        return AuthenticationApi(crpcClient)
    }

    @Provides
    @Reusable
    fun provideReaderEventApi(@Armada crpcClient: CrpcClient): ReaderEventApi {
        return ReaderEventApi(crpcClient)
    }

    @Provides
    @Singleton
    fun provideIotApi(@Armada crpcClient: CrpcClient): IotApi {
        return IotApi(crpcClient)
    }
}
