/*
 * Fills the four injected fields of a PacketUploader from providers given at construction. The
 * constructor and the create factory only store the providers, and no value is read until
 * injectMembers runs. Each injection calls get on every provider again, so an uploader receives
 * whatever each provider yields at that moment.
 */
package com.applause.android.session.packet;

import com.applause.android.db.DbInterface;
import com.applause.android.executors.NetworkExecutor;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.ui.util.PreferencesStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one provider per injected field: the network executor, the database interface, the API
 * interface and the preference store.
 */
public final class PacketUploader$$MembersInjector implements MembersInjector<PacketUploader> {
  private final Provider<NetworkExecutor> executorServiceProvider;
  private final Provider<DbInterface> daoProvider;
  private final Provider<ApiInterface> apiInterfaceProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public PacketUploader$$MembersInjector(
      Provider<NetworkExecutor> executorServiceProvider,
      Provider<DbInterface> daoProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.daoProvider = daoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(PacketUploader instance) {
    // Rejects a null target with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Assigns package-visible fields directly, so this class has to stay in PacketUploader's
    // package.
    instance.executorService = executorServiceProvider.get();
    instance.dao = daoProvider.get();
    instance.apiInterface = apiInterfaceProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  public static MembersInjector<PacketUploader> create(
      Provider<NetworkExecutor> executorServiceProvider,
      Provider<DbInterface> daoProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new PacketUploader$$MembersInjector(
        executorServiceProvider,
        daoProvider,
        apiInterfaceProvider,
        preferencesStoreProvider);
  }
}
