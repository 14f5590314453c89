/*
 * Supplies the Set of AccessibilityListenerWrapper declared by AccessibilityListenerModule, with
 * no dependencies. get() and the static provider method both call the module singleton and reject
 * a null result. The binding is unscoped, so every get() asks the module again.
 */
package com.stripe.core.accessibility.dagger;

import com.stripe.core.accessibility.api.AccessibilityListenerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory implements Factory<Set<AccessibilityListenerWrapper>> {
  @Override
  public Set<AccessibilityListenerWrapper> get() {
    return providesAccessibilityListenerSet$accessibility_release();
  }

  public static AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory create(
      ) {
    // The factory has no state, so create() hands back one shared instance instead of allocating a
    // new one per call.
    return InstanceHolder.INSTANCE;
  }

  public static Set<AccessibilityListenerWrapper> providesAccessibilityListenerSet$accessibility_release(
      ) {
    return Preconditions.checkNotNullFromProvides(AccessibilityListenerModule.INSTANCE.providesAccessibilityListenerSet$accessibility_release());
  }

  /**
   * Holder-class idiom: INSTANCE is built on the first access to InstanceHolder, and JVM class
   * initialization makes that lazy and runs it once even under concurrent access.
   */
  private static final class InstanceHolder {
    private static final AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory INSTANCE = new AccessibilityListenerModule_ProvidesAccessibilityListenerSet$accessibility_releaseFactory();
  }
}
