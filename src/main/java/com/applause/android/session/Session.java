/*
 * Tracks one recording session. It starts with a local key and stores incoming models through the
 * database executor. It triggers a packet upload once a minute has passed or enough weight has
 * built up. Going online, a local session gets a server key by logging in with the stored
 * credentials, falling back to the anonymous account, and the key is written to the current
 * session record. Whether logging is allowed comes from the cached bootstrap.
 */
package com.applause.android.session;

import android.text.TextUtils;

import com.applause.android.auth.AuthStorage;
import com.applause.android.db.DbInterface;
import com.applause.android.executors.DatabaseExecutor;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.model.BaseModel;
import com.applause.android.model.ConditionModel;
import com.applause.android.protocol.ApiInterface;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.protocol.model.Bootstrap;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.protocol.model.Permission;
import com.applause.android.session.packet.PacketUploader;
import com.applause.android.util.Strings;

import javax.inject.Inject;

import org.json.JSONObject;

public class Session {
  public static final String TAG = Session.class.getSimpleName();
  public static final String SESSION_LOCAL_PREFIX = "$local$";

  @Inject ApiResponseCache apiResponseCache;
  @Inject PacketUploader packetUploader;
  @Inject DbInterface dao;
  @Inject AuthStorage authStorage;
  @Inject DatabaseExecutor dbExecutor;

  /**
   * Holds a key with the local prefix until a login replaces it; isLocal tests for that prefix.
   */
  String sessionKey;
  String user;
  /**
   * Time of the last upload trigger in milliseconds; it starts at construction, so the first
   * time-based upload comes a minute after the session is created.
   */
  long lastPostTime = System.currentTimeMillis();
  /**
   * Sum of the item weights stored since the last upload trigger.
   */
  long storedItemsWeight = 0;

  /**
   * Default constructor. Initializes Dagger annotated fields.
   */
  Session() {
    DaggerInjector.get().inject(this);
    sessionKey = generateLocalSessionKey();
    user = "";
  }

  public static Session create(String traceId) {
    Session session = new Session();
    // The session row is created under the local key, so items have a session to belong to before
    // any login.
    session.dao.startNewSession(session.sessionKey, traceId);
    return session;
  }

  /**
   * Get an id for previously offline recorded session
   */
  public boolean getIdForLocalSession() {
    // Any ApiException from either login gives false, as does a first status other than OK or
    // BAD_CREDENTIALS.
    try {
      LoginRequest loginRequest = DaggerInjector.get().getLoginRequest();
      loginRequest.setInitialCondition(dao.getCurrentSession().getInitialCondition());

      final LoginResponse loginResponse;
      loginResponse =
          DaggerInjector.get().getApiInterface().login(loginRequest, authStorage.getUsername(),
              authStorage.getPassword());
      if (loginResponse.status == LoginResponse.Status.OK) {
        updateSessionInfo(loginResponse, authStorage.getUsername());
        return true;
      }

      // On bad credentials retries as the anonymous account, and the session records that
      // account.
      if (loginResponse.status == LoginResponse.Status.BAD_CREDENTIALS) {
        final LoginResponse loginResponseAnonymous;
        loginResponseAnonymous =
            DaggerInjector.get().getApiInterface().login(loginRequest, "anonymous@accounts.example", "");
        if (loginResponseAnonymous.status == LoginResponse.Status.OK) {
          updateSessionInfo(loginResponseAnonymous, "anonymous@accounts.example");
          return true;
        }
      }
    } catch (ApiInterface.ApiException ignored) {
    }

    return false;
  }

  public synchronized boolean put(final BaseModel message) {
    // True only means the message was queued for the database executor, not that it was stored;
    // the permission check runs before the null check.
    if (!getBootstrap().permission.canLog()) {
      return false;
    }

    if (message == null) {
      return false;
    }

    dbExecutor.execute(new Runnable() {
      @Override
      public void run() {
        triggerUploadIfNeeded(message);
      }
    });
    return true;
  }

  public void putCondition(JSONObject conditionObject, BootstrapConfiguration.Filter filter) {
    // A condition is stored only when the bootstrap's condition filter list contains the given
    // filter.
    if (getBootstrap().getConfiguration().getConditionFilter().contains(filter)) {
      ConditionModel conditionModel = new ConditionModel();
      conditionModel.setData(conditionObject);
      put(conditionModel);
    }
  }

  public void setSessionKey(String sessionKey) {
    // Null or empty keys are logged and rejected, so the current key is kept.
    if (TextUtils.isEmpty(sessionKey)) {
      LibLog.e(TAG, "Cannot set session key to empty one");
      return;
    }
    this.sessionKey = sessionKey;
  }

  public boolean switchToOnlineMode() {
    LibLog.v(TAG, "Switching to ONLINE mode ");
    if (isLocal()) {
      // The result of this login is not used directly; the isLocal check below shows whether the
      // key was replaced.
      getIdForLocalSession();
    }
    final Permission actualBootstrapPermission = DaggerInjector.get().getBootstrapPermission();
    final boolean isSessionHasBeenUpgraded = !isLocal();
    // Packets are flushed only when the session now has a server key and the current bootstrap
    // permission allows logging.
    if (isSessionHasBeenUpgraded && actualBootstrapPermission.canLog()) {
      flushPackets();
      return true;
    }
    return true;
  }

  void triggerUploadIfNeeded(BaseModel message) {
    dao.put(message);

    long currentPostTime = System.currentTimeMillis();

    // Example: with items of weight 10, the fifth item brings the sum to 50 and triggers an upload
    // even inside the 60 000 ms window.
    boolean delayPassed = (currentPostTime - lastPostTime) >= 60 * 1000;
    storedItemsWeight += message.getWeight();
    boolean storedItemsLimitReached = (storedItemsWeight >= 50);

    if (delayPassed || storedItemsLimitReached) {
      LibLog.v(TAG, "Packet ready to upload");
      // Both counters restart here, so the next trigger needs another full minute or another 50 of
      // weight.
      lastPostTime = currentPostTime;
      dao.startNewPacket();
      packetUploader.trigger();
      storedItemsWeight = 0;
    }
  }

  /**
   * Also used for the anonymous fallback, where userEmail is the anonymous account rather than the
   * stored username.
   */
  public void updateSessionInfo(LoginResponse loginResponse, final String userEmail) {
    this.sessionKey = loginResponse.sessionKey;
    this.user = userEmail;
    dao.updateCurrentSessionKey(sessionKey);
  }

  public static String generateLocalSessionKey() {
    return SESSION_LOCAL_PREFIX + Strings.randomString();
  }

  public void flushPackets() {
    packetUploader.trigger();
  }

  public Bootstrap getBootstrap() {
    return apiResponseCache.getBootstrap();
  }

  public String getInitialCondition() {
    return dao.getCurrentSession().getInitialCondition();
  }

  public String getUser() {
    return user;
  }

  /**
   * Compares without regard to case; a null email counts as a different user because
   * equalsIgnoreCase returns false for null.
   */
  public boolean hasDifferentUser(String email) {
    return !user.equalsIgnoreCase(email);
  }

  public boolean hasEmptyUser() {
    return TextUtils.isEmpty(user);
  }

  public boolean isLocal() {
    return sessionKey.startsWith(SESSION_LOCAL_PREFIX);
  }

}
