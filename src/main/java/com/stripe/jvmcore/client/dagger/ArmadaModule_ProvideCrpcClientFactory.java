/*
 * Builds a CrpcClient from five dependencies: an OkHttpClient, a base-URL provider, a
 * request-context provider, a custom interceptor and a log writer. get() resolves each dependency
 * from its own provider and passes them to ArmadaModule's shared INSTANCE. The module's result
 * must not be null.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.crpcclient.CrpcClient;
import com.stripe.jvmcore.crpcclient.CustomCrpcInterceptor;
import com.stripe.jvmcore.logwriter.LogWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.stripe.jvmcore.dagger.Armada", "com.stripe.jvmcore.dagger.ReportTraces"})
@DaggerGenerated
public final class ArmadaModule_ProvideCrpcClientFactory implements Factory<CrpcClient> {
  private final Provider<OkHttpClient> httpClientProvider;

  // The field is a Provider of a BaseUrlProvider, so get() unwraps only one level and the client
  // receives the inner provider object itself.
  private final Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider;

  private final Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider;

  // Named for trace logging, this interceptor is passed on as a plain CustomCrpcInterceptor.
  // ReportTraces is one of the two qualifiers this factory records.
  private final Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider;

  private final Provider<LogWriter> logWriterProvider;

  public ArmadaModule_ProvideCrpcClientFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider,
      Provider<LogWriter> logWriterProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.traceLoggingInterceptorProvider = traceLoggingInterceptorProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public CrpcClient get() {
    // Dependencies are fetched in parameter order every time get() runs, and no client is kept, so
    // this method does not apply the singleton scope.
    return provideCrpcClient(httpClientProvider.get(), serviceUrlProvider.get(), crpcRequestContextProvider.get(), traceLoggingInterceptorProvider.get(), logWriterProvider.get());
  }

  public static ArmadaModule_ProvideCrpcClientFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<CrpcClient.BaseUrlProvider> serviceUrlProvider,
      Provider<CrpcClient.CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<CustomCrpcInterceptor> traceLoggingInterceptorProvider,
      Provider<LogWriter> logWriterProvider) {
    return new ArmadaModule_ProvideCrpcClientFactory(httpClientProvider, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptorProvider, logWriterProvider);
  }

  // Lets callers pass ready dependencies directly instead of providers. The module method decides
  // how they are combined, and a null return raises NullPointerException.
  public static CrpcClient provideCrpcClient(OkHttpClient httpClient,
      CrpcClient.BaseUrlProvider serviceUrlProvider, CrpcClient.CrpcRequestContextProvider crpcRequestContextProvider,
      CustomCrpcInterceptor traceLoggingInterceptor, LogWriter logWriter) {
    return Preconditions.checkNotNullFromProvides(ArmadaModule.INSTANCE.provideCrpcClient(httpClient, serviceUrlProvider, crpcRequestContextProvider, traceLoggingInterceptor, logWriter));
  }
}
