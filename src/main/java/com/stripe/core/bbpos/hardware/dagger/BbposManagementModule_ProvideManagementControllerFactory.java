/*
 * Builds a BbposReaderManagementController from four collaborators: a device controller wrapper,
 * the reader connection and info controllers, and the client device type. Each get() resolves all
 * four providers in argument order and passes them to the BbposManagementModule singleton, whose
 * result must be non-null. No instance is kept between calls, so every get() returns whatever the
 * module builds from freshly resolved inputs.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderConnectionController;
import com.stripe.core.bbpos.hardware.BbposReaderInfoController;
import com.stripe.core.bbpos.hardware.BbposReaderManagementController;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.device.ClientDeviceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BbposManagementModule_ProvideManagementControllerFactory implements Factory<BbposReaderManagementController> {
  /**
   * Providers are stored unresolved, so constructing the factory never builds the collaborators;
   * that waits until get().
   */
  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  private final Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider;

  private final Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider;

  private final Provider<ClientDeviceType> clientDeviceTypeProvider;

  public BbposManagementModule_ProvideManagementControllerFactory(
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider,
      Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider,
      Provider<ClientDeviceType> clientDeviceTypeProvider) {
    this.deviceControllerProvider = deviceControllerProvider;
    this.bbposReaderConnectionControllerProvider = bbposReaderConnectionControllerProvider;
    this.bbposReaderInfoControllerProvider = bbposReaderInfoControllerProvider;
    this.clientDeviceTypeProvider = clientDeviceTypeProvider;
  }

  @Override
  public BbposReaderManagementController get() {
    // Providers are resolved left to right, so if one throws, the ones after it are never asked.
    return provideManagementController(deviceControllerProvider.get(), bbposReaderConnectionControllerProvider.get(), bbposReaderInfoControllerProvider.get(), clientDeviceTypeProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting wiring code build the factory without calling
   * new.
   */
  public static BbposManagementModule_ProvideManagementControllerFactory create(
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BbposReaderConnectionController> bbposReaderConnectionControllerProvider,
      Provider<BbposReaderInfoController> bbposReaderInfoControllerProvider,
      Provider<ClientDeviceType> clientDeviceTypeProvider) {
    return new BbposManagementModule_ProvideManagementControllerFactory(deviceControllerProvider, bbposReaderConnectionControllerProvider, bbposReaderInfoControllerProvider, clientDeviceTypeProvider);
  }

  /**
   * Usable directly when the collaborators are already at hand; a null from the module makes
   * checkNotNullFromProvides throw NullPointerException instead of returning null.
   */
  public static BbposReaderManagementController provideManagementController(
      DeviceControllerWrapper deviceController,
      BbposReaderConnectionController bbposReaderConnectionController,
      BbposReaderInfoController bbposReaderInfoController, ClientDeviceType clientDeviceType) {
    return Preconditions.checkNotNullFromProvides(BbposManagementModule.INSTANCE.provideManagementController(deviceController, bbposReaderConnectionController, bbposReaderInfoController, clientDeviceType));
  }
}
