/*
 * Connects the injection graph to DaggerModule for NetworkInterface values; the constructor and
 * create() build identical factories around one module.
 */
package com.applause.android.inject;

import com.applause.android.protocol.NetworkInterface;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideNetworkInterface for a NetworkInterface on every get().
 */
public final class DaggerModule$$ProvideNetworkInterfaceFactory implements Factory<NetworkInterface> {
  /**
   * Must be non-null: no check runs here, so a null module fails only when get() is first called.
   */
  private final DaggerModule module;

  public DaggerModule$$ProvideNetworkInterfaceFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public NetworkInterface get() {
    return module.provideNetworkInterface();
  }

  public static Factory<NetworkInterface> create(DaggerModule module) {
    return new DaggerModule$$ProvideNetworkInterfaceFactory(module);
  }
}
