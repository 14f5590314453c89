/*
 * Exposes AccessibilityModeCheckModule's provideAccessibilityModeCheckHelper as a factory. get()
 * asks the held module for an AccessibilityModeCheck and rejects a null result.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.accessibility.AccessibilityModeCheck;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope is only recorded here. get() calls the module on every call, so any reuse of
 * the result comes from whoever holds this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class AccessibilityModeCheckModule_ProvideAccessibilityModeCheckHelperFactory implements Factory<AccessibilityModeCheck> {
  private final AccessibilityModeCheckModule module;

  public AccessibilityModeCheckModule_ProvideAccessibilityModeCheckHelperFactory(
      AccessibilityModeCheckModule module) {
    this.module = module;
  }

  @Override
  public AccessibilityModeCheck get() {
    return provideAccessibilityModeCheckHelper(module);
  }

  public static AccessibilityModeCheckModule_ProvideAccessibilityModeCheckHelperFactory create(
      AccessibilityModeCheckModule module) {
    return new AccessibilityModeCheckModule_ProvideAccessibilityModeCheckHelperFactory(module);
  }

  public static AccessibilityModeCheck provideAccessibilityModeCheckHelper(
      AccessibilityModeCheckModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null AccessibilityModeCheck never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideAccessibilityModeCheckHelper());
  }
}
