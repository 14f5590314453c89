/*
 * Supplies AccessibilityModeCheck from an AccessibilityModeCheckModule object held by the factory,
 * rather than from a static module singleton as the listener factories do. The Reusable scope
 * metadata lets a component reuse a returned instance without a strict single-instance guarantee.
 */
package com.stripe.core.accessibility.dagger;

import com.stripe.core.accessibility.AccessibilityModeCheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory implements Factory<AccessibilityModeCheck> {
  /**
   * The module object whose providesAccessibilityHelper() runs on every get(); the factory keeps
   * the same module for its whole lifetime.
   */
  private final AccessibilityModeCheckModule module;

  public AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory(
      AccessibilityModeCheckModule module) {
    this.module = module;
  }

  @Override
  public AccessibilityModeCheck get() {
    return providesAccessibilityHelper(module);
  }

  public static AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory create(
      AccessibilityModeCheckModule module) {
    return new AccessibilityModeCheckModule_ProvidesAccessibilityHelperFactory(module);
  }

  public static AccessibilityModeCheck providesAccessibilityHelper(
      AccessibilityModeCheckModule instance) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAccessibilityHelper());
  }
}
