/*
 * Supplies DeviceRoleLogUploader instances from three stored providers. Each get() call pulls a
 * device UUID string, a role string and a ClientLoggerApi from them, then passes them to
 * newInstance, which calls the uploader's constructor. The factory keeps no built instance, so
 * every get() yields a new uploader; the singleton scope is only recorded in the metadata.
 */
package com.stripe.jvmcore.logging.terminal.log;

import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.stripe.jvmcore.dagger.DeviceUuid",
  "com.stripe.jvmcore.dagger.LogRole"
})
@DaggerGenerated
public final class DeviceRoleLogUploader_Factory implements Factory<DeviceRoleLogUploader> {
  // Both String providers share a type and are told apart only by position, device UUID first and
  // role second, so swapping them at a call site still compiles but silently mixes the two values.
  private final Provider<String> deviceUuidProvider;

  private final Provider<String> roleProvider;

  private final Provider<ClientLoggerApi> clientLoggerApiProvider;

  public DeviceRoleLogUploader_Factory(Provider<String> deviceUuidProvider,
      Provider<String> roleProvider, Provider<ClientLoggerApi> clientLoggerApiProvider) {
    this.deviceUuidProvider = deviceUuidProvider;
    this.roleProvider = roleProvider;
    this.clientLoggerApiProvider = clientLoggerApiProvider;
  }

  @Override
  public DeviceRoleLogUploader get() {
    return newInstance(deviceUuidProvider.get(), roleProvider.get(), clientLoggerApiProvider.get());
  }

  public static DeviceRoleLogUploader_Factory create(Provider<String> deviceUuidProvider,
      Provider<String> roleProvider, Provider<ClientLoggerApi> clientLoggerApiProvider) {
    return new DeviceRoleLogUploader_Factory(deviceUuidProvider, roleProvider, clientLoggerApiProvider);
  }

  public static DeviceRoleLogUploader newInstance(String deviceUuid, String role,
      ClientLoggerApi clientLoggerApi) {
    return new DeviceRoleLogUploader(deviceUuid, role, clientLoggerApi);
  }
}
