/*
 * Adapts DaggerModule.provideApiInterface to Dagger's Factory contract. Each get() pulls a Context
 * and a NetworkInterface from the two providers given at construction and hands both to the module
 * method. Both providers are consulted at each call, not when the factory is built.
 */
package com.applause.android.inject;

import android.content.Context;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.NetworkInterface;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Asks DaggerModule.provideApiInterface for a ApiInterface on every get().
 */
public final class DaggerModule$$ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final DaggerModule module;
  /**
   * Supplies the first argument to the module method and is queried again on every get().
   */
  private final Provider<Context> provideContextProvider;
  private final Provider<NetworkInterface> provideNetworkInterfaceProvider;

  public DaggerModule$$ProvideApiInterfaceFactory(DaggerModule module, Provider<Context> provideContextProvider, Provider<NetworkInterface> provideNetworkInterfaceProvider) {
    this.module = module;
    this.provideContextProvider = provideContextProvider;
    this.provideNetworkInterfaceProvider = provideNetworkInterfaceProvider;
  }

  @Override
  public ApiInterface get() {
    // Java evaluates arguments left to right, so the Context provider runs before the
    // NetworkInterface provider. A null provider throws NullPointerException here rather than in
    // the constructor.
    return module.provideApiInterface(provideContextProvider.get(), provideNetworkInterfaceProvider.get());
  }

  public static Factory<ApiInterface> create(DaggerModule module, Provider<Context> provideContextProvider, Provider<NetworkInterface> provideNetworkInterfaceProvider) {
    return new DaggerModule$$ProvideApiInterfaceFactory(module, provideContextProvider, provideNetworkInterfaceProvider);
  }
}
