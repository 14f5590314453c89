/*
 * Supplies the AccessibilityListenerRegistry binding: get() pulls the current set of
 * AccessibilityListenerWrapper objects from the injected provider and passes it to
 * AccessibilityListenerModule's provider method, whose result must be non-null. The scope metadata
 * marks the binding as a singleton, so a component is expected to cache the result; the factory
 * itself does no caching and calls the module again on every get().
 */
package com.stripe.core.accessibility.dagger;

import com.stripe.core.accessibility.AccessibilityListenerRegistry;
import com.stripe.core.accessibility.api.AccessibilityListenerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory implements Factory<AccessibilityListenerRegistry> {
  /**
   * Resolved only inside get(), so the registry receives whatever set the provider yields at that
   * moment, not one captured at construction.
   */
  private final Provider<Set<AccessibilityListenerWrapper>> listenersProvider;

  public AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory(
      Provider<Set<AccessibilityListenerWrapper>> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  @Override
  public AccessibilityListenerRegistry get() {
    return provideAccessibilityListenerRegistry$accessibility_release(listenersProvider.get());
  }

  public static AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory create(
      Provider<Set<AccessibilityListenerWrapper>> listenersProvider) {
    return new AccessibilityListenerModule_ProvideAccessibilityListenerRegistry$accessibility_releaseFactory(listenersProvider);
  }

  public static AccessibilityListenerRegistry provideAccessibilityListenerRegistry$accessibility_release(
      Set<AccessibilityListenerWrapper> listeners) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(AccessibilityListenerModule.INSTANCE.provideAccessibilityListenerRegistry$accessibility_release(listeners));
  }
}
