/*
 * Exposes AndroidLogModule's PlatformLogWriter binding through Dagger's Factory interface. The
 * factory has no dependencies or state, so create always returns one shared instance. Each get
 * asks the module again for a writer.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.jvmcore.logwriter.PlatformLogWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidLogModule_ProvidePlatformLogWriterFactory implements Factory<PlatformLogWriter> {
  @Override
  public PlatformLogWriter get() {
    return providePlatformLogWriter();
  }

  public static AndroidLogModule_ProvidePlatformLogWriterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformLogWriter providePlatformLogWriter() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null writer is ever returned.
    return Preconditions.checkNotNullFromProvides(AndroidLogModule.INSTANCE.providePlatformLogWriter());
  }

  // The JVM initializes this holder once, on first use by create, so the shared factory is built
  // lazily.
  private static final class InstanceHolder {
    private static final AndroidLogModule_ProvidePlatformLogWriterFactory INSTANCE = new AndroidLogModule_ProvidePlatformLogWriterFactory();
  }
}
