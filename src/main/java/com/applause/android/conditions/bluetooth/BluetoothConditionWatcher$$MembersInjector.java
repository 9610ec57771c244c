/*
 * Sets BluetoothConditionWatcher's context from a provider, after the supertype injector has
 * handled BroadcastReceiver's own members. create builds an injector from the two inputs.
 */
package com.applause.android.conditions.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of BluetoothConditionWatcher, after those of its supertype.
 */
public final class BluetoothConditionWatcher$$MembersInjector implements MembersInjector<BluetoothConditionWatcher> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Context> contextProvider;

  public BluetoothConditionWatcher$$MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BluetoothConditionWatcher instance) {
    // A null target fails before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members go first. Then comes the watcher's own context, which hook and
    // unhook register through.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
  }

  public static MembersInjector<BluetoothConditionWatcher> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Context> contextProvider) {
    return new BluetoothConditionWatcher$$MembersInjector(supertypeInjector, contextProvider);
  }
}
