/*
 * Supplies a BluetoothLeScanner from a BluetoothAdapter: get() resolves the adapter provider again
 * on each call and hands the adapter to the BbposDiscoveryModule singleton.
 */
package com.stripe.core.bbpos.hardware.dagger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BbposDiscoveryModule_ProvideBluetoothLeScannerFactory implements Factory<BluetoothLeScanner> {
  /**
   * Kept unresolved, so building this factory does not fetch the adapter; that happens only inside
   * get().
   */
  private final Provider<BluetoothAdapter> adapterProvider;

  public BbposDiscoveryModule_ProvideBluetoothLeScannerFactory(
      Provider<BluetoothAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public BluetoothLeScanner get() {
    return provideBluetoothLeScanner(adapterProvider.get());
  }

  public static BbposDiscoveryModule_ProvideBluetoothLeScannerFactory create(
      Provider<BluetoothAdapter> adapterProvider) {
    return new BbposDiscoveryModule_ProvideBluetoothLeScannerFactory(adapterProvider);
  }

  /**
   * Unlike the other factories here, the result is not null-checked, so a null scanner from the
   * module reaches the caller unchanged.
   */
  public static BluetoothLeScanner provideBluetoothLeScanner(BluetoothAdapter adapter) {
    return BbposDiscoveryModule.INSTANCE.provideBluetoothLeScanner(adapter);
  }
}
