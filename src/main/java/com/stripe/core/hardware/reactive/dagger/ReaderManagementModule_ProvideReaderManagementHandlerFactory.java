/*
 * Supplies a ReaderManagementHandler by reading five dependencies from their providers and passing
 * them to ReaderManagementModule's provides method. The dependencies are an app-wide coroutine
 * scope, a reactive listener, a controller and two logging helpers. get() resolves every provider
 * at call time, then hands off to the static provideReaderManagementHandler, which calls the
 * module singleton and rejects a null result. The Singleton scope metadata marks this binding as
 * one per graph, but this class keeps nothing itself and asks the module again on every get().
 */
package com.stripe.core.hardware.reactive.dagger;

import com.stripe.core.hardware.ReaderManagementController;
import com.stripe.core.hardware.reactive.management.ReactiveReaderManagementListener;
import com.stripe.core.hardware.reactive.management.ReaderManagementHandler;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.AppScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReaderManagementModule_ProvideReaderManagementHandlerFactory implements Factory<ReaderManagementHandler> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider;

  private final Provider<ReaderManagementController> readerManagementControllerProvider;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public ReaderManagementModule_ProvideReaderManagementHandlerFactory(
      Provider<CoroutineScope> appScopeProvider,
      Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      Provider<ReaderManagementController> readerManagementControllerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.appScopeProvider = appScopeProvider;
    this.reactiveReaderManagementListenerProvider = reactiveReaderManagementListenerProvider;
    this.readerManagementControllerProvider = readerManagementControllerProvider;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ReaderManagementHandler get() {
    // Each provider's get() runs once per call, left to right in parameter order. An unscoped
    // dependency may therefore be built anew each time this factory is asked.
    return provideReaderManagementHandler(appScopeProvider.get(), reactiveReaderManagementListenerProvider.get(), readerManagementControllerProvider.get(), healthLoggerBuilderProvider.get(), loggerFactoryProvider.get());
  }

  // Takes providers rather than instances, so the component can wire this factory before any
  // dependency exists. Nothing is resolved until get() runs.
  public static ReaderManagementModule_ProvideReaderManagementHandlerFactory create(
      Provider<CoroutineScope> appScopeProvider,
      Provider<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      Provider<ReaderManagementController> readerManagementControllerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new ReaderManagementModule_ProvideReaderManagementHandlerFactory(appScopeProvider, reactiveReaderManagementListenerProvider, readerManagementControllerProvider, healthLoggerBuilderProvider, loggerFactoryProvider);
  }

  // Shared by get() and by any caller that already holds the five instances, so both paths get the
  // same null check.
  public static ReaderManagementHandler provideReaderManagementHandler(CoroutineScope appScope,
      ReactiveReaderManagementListener reactiveReaderManagementListener,
      ReaderManagementController readerManagementController, HealthLoggerBuilder healthLoggerBuilder,
      LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the graph never hands out a null handler.
    return Preconditions.checkNotNullFromProvides(ReaderManagementModule.INSTANCE.provideReaderManagementHandler(appScope, reactiveReaderManagementListener, readerManagementController, healthLoggerBuilder, loggerFactory));
  }
}
