/*
 * Builds TraceLoggingCrpcServerInterceptor by calling its constructor with a MetricLogger and a
 * TraceLogger. get() resolves both providers and hands them to newInstance, which runs the
 * constructor directly. The Singleton scope metadata marks one interceptor per graph, while this
 * class itself constructs a new one on each get().
 */
package com.stripe.core.logginginterceptors;

import com.stripe.jvmcore.loggingmodels.MetricLogger;
import com.stripe.jvmcore.loggingmodels.TraceLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TraceLoggingCrpcServerInterceptor_Factory implements Factory<TraceLoggingCrpcServerInterceptor> {
  private final Provider<MetricLogger> metricLoggerProvider;

  private final Provider<TraceLogger> traceLoggerProvider;

  public TraceLoggingCrpcServerInterceptor_Factory(Provider<MetricLogger> metricLoggerProvider,
      Provider<TraceLogger> traceLoggerProvider) {
    this.metricLoggerProvider = metricLoggerProvider;
    this.traceLoggerProvider = traceLoggerProvider;
  }

  @Override
  public TraceLoggingCrpcServerInterceptor get() {
    // Both loggers are fetched at call time, metric logger first, matching the constructor's
    // parameter order.
    return newInstance(metricLoggerProvider.get(), traceLoggerProvider.get());
  }

  public static TraceLoggingCrpcServerInterceptor_Factory create(
      Provider<MetricLogger> metricLoggerProvider, Provider<TraceLogger> traceLoggerProvider) {
    return new TraceLoggingCrpcServerInterceptor_Factory(metricLoggerProvider, traceLoggerProvider);
  }

  // Lets code outside the graph build an interceptor from ready instances, bypassing the
  // providers.
  public static TraceLoggingCrpcServerInterceptor newInstance(MetricLogger metricLogger,
      TraceLogger traceLogger) {
    return new TraceLoggingCrpcServerInterceptor(metricLogger, traceLogger);
  }
}
