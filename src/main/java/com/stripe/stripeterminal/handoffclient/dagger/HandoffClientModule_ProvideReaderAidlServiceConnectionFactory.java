/*
 * Supplies an AidlServiceConnection to Dagger by passing an AidlConnectionListener, taken from a
 * provider, to HandoffClientModule's provideReaderAidlServiceConnection. get() resolves the
 * listener on every call and goes through the static method. That method raises a
 * NullPointerException if the module returns null.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded here as metadata. The factory itself caches nothing, so without a caching
 * wrapper in the component every get() fetches a listener and calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideReaderAidlServiceConnectionFactory
    implements Factory<AidlServiceConnection> {
  private final HandoffClientModule module;

  private final Provider<AidlConnectionListener> readerConnectionListenerProvider;

  public HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(HandoffClientModule module,
      Provider<AidlConnectionListener> readerConnectionListenerProvider) {
    this.module = module;
    this.readerConnectionListenerProvider = readerConnectionListenerProvider;
  }

  @Override
  public AidlServiceConnection get() {
    // The listener is fetched at this point rather than at construction, so building the factory
    // never forces the listener or its own dependencies into existence.
    return provideReaderAidlServiceConnection(module, readerConnectionListenerProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlServiceConnectionFactory create(
      HandoffClientModule module,
      Provider<AidlConnectionListener> readerConnectionListenerProvider) {
    return new HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(module, readerConnectionListenerProvider);
  }

  public static AidlServiceConnection provideReaderAidlServiceConnection(HandoffClientModule instance,
      AidlConnectionListener readerConnectionListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderAidlServiceConnection(readerConnectionListener));
  }
}
