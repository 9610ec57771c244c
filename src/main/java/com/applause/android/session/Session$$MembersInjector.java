/*
 * Holds five providers and, on each injectMembers call, writes one value from each into the
 * matching package-private field of a Session. The fields are assigned directly, so this class
 * must stay in Session's package. Session reads dao, packetUploader, dbExecutor, authStorage and
 * apiResponseCache with no null checks, so a Session must be injected before those methods run;
 * otherwise the fields keep their default null.
 */
package com.applause.android.session;

import com.applause.android.auth.AuthStorage;
import com.applause.android.db.DbInterface;
import com.applause.android.executors.DatabaseExecutor;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.session.packet.PacketUploader;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns each injected field of a Session from its provider.
 */
public final class Session$$MembersInjector implements MembersInjector<Session> {
  /**
   * Providers are kept exactly as passed, with no null check, so a null provider only fails later
   * when injectMembers calls get() on it.
   */
  private final Provider<ApiResponseCache> apiResponseCacheProvider;
  private final Provider<PacketUploader> packetUploaderProvider;
  /**
   * Feeds Session.dao, which Session uses to start a session, store messages, open packets and
   * update the session key.
   */
  private final Provider<DbInterface> daoProvider;
  private final Provider<AuthStorage> authStorageProvider;
  private final Provider<DatabaseExecutor> dbExecutorProvider;

  public Session$$MembersInjector(
      Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<PacketUploader> packetUploaderProvider,
      Provider<DbInterface> daoProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<DatabaseExecutor> dbExecutorProvider) {
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.packetUploaderProvider = packetUploaderProvider;
    this.daoProvider = daoProvider;
    this.authStorageProvider = authStorageProvider;
    this.dbExecutorProvider = dbExecutorProvider;
  }

  @Override
  public void injectMembers(Session instance) {
    // A null target fails fast instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each get() is called once per injection, so every field takes the provider's current
    // instance.
    instance.apiResponseCache = apiResponseCacheProvider.get();
    instance.packetUploader = packetUploaderProvider.get();
    instance.dao = daoProvider.get();
    instance.authStorage = authStorageProvider.get();
    // Session.put hands every accepted message to dbExecutor, so this field must be set before the
    // first put.
    instance.dbExecutor = dbExecutorProvider.get();
  }

  /**
   * Factory that simply wraps the five providers.
   */
  public static MembersInjector<Session> create(
      Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<PacketUploader> packetUploaderProvider,
      Provider<DbInterface> daoProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<DatabaseExecutor> dbExecutorProvider) {
    // Builds a new injector on every call; nothing is cached between calls.
    return new Session$$MembersInjector(
        apiResponseCacheProvider,
        packetUploaderProvider,
        daoProvider,
        authStorageProvider,
        dbExecutorProvider);
  }
}
