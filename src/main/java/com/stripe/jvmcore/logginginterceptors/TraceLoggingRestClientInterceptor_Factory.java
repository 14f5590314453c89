/*
 * Builds TraceLoggingRestClientInterceptor objects from three stored providers: a MetricLogger, a
 * TraceLogger and a LogWriter. Each get() asks every provider for a value and hands them to
 * newInstance, which calls the constructor in the same argument order. Nothing is cached here, so
 * repeated get() calls return distinct interceptors.
 */
package com.stripe.jvmcore.logginginterceptors;

import com.stripe.jvmcore.loggingmodels.MetricLogger;
import com.stripe.jvmcore.loggingmodels.TraceLogger;
import com.stripe.jvmcore.logwriter.LogWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TraceLoggingRestClientInterceptor_Factory implements Factory<TraceLoggingRestClientInterceptor> {
  private final Provider<MetricLogger> metricLoggerProvider;

  private final Provider<TraceLogger> traceLoggerProvider;

  private final Provider<LogWriter> logWriterProvider;

  public TraceLoggingRestClientInterceptor_Factory(Provider<MetricLogger> metricLoggerProvider,
      Provider<TraceLogger> traceLoggerProvider, Provider<LogWriter> logWriterProvider) {
    this.metricLoggerProvider = metricLoggerProvider;
    this.traceLoggerProvider = traceLoggerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public TraceLoggingRestClientInterceptor get() {
    // Arguments evaluate left to right, so the metric logger is requested first; if any provider
    // throws, no interceptor is built.
    return newInstance(metricLoggerProvider.get(), traceLoggerProvider.get(), logWriterProvider.get());
  }

  public static TraceLoggingRestClientInterceptor_Factory create(
      Provider<MetricLogger> metricLoggerProvider, Provider<TraceLogger> traceLoggerProvider,
      Provider<LogWriter> logWriterProvider) {
    return new TraceLoggingRestClientInterceptor_Factory(metricLoggerProvider, traceLoggerProvider, logWriterProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static TraceLoggingRestClientInterceptor newInstance(MetricLogger metricLogger,
      TraceLogger traceLogger, LogWriter logWriter) {
    return new TraceLoggingRestClientInterceptor(metricLogger, traceLogger, logWriter);
  }
}
