/*
 * Keeps SDK state in the private SharedPreferences file sdk.preferences: login name and password,
 * launch count with the last recorded version, a splash message as JSON, a generated device id,
 * and tutorial and cellular-upload flags. Getters read synchronously and fall back to defaults.
 * Launch-count and credential writes are queued on the injected executor, while the rest edit
 * directly. Every write ends in apply, so a read right after a queued put may still see the old
 * value.
 */
package com.applause.android.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.applause.android.common.AppInfo;
import com.applause.android.protocol.model.SplashMessage;
import com.applause.android.util.Strings;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PreferencesStore {
    private static final String TAG = PreferencesStore.class.getSimpleName();
    private static final String PREF_FILE_NAME = "sdk.preferences";

    static final String USERNAME = "username";
    static final String PASSWORD = "password";
    static final String LAUNCH_COUNT= "launchCount";
    static final String PREV_VERSION = "prevVersion";
    static final String APPLAUSE_SPLASH = "ApplauseSplash";
    static final String DEVICE_ID = "deviceID";
    static final String HAS_SEEN_TUTORIAL = "HAS_SEEN_TUTORIAL";
    static final String UPLOAD_CELLULAR = "cellularUpload";

    final AppInfo appInfo;
    final Context context;
    final SharedPreferences sharedPreferences;
    final ExecutorService executorService;

    public PreferencesStore(Context context, AppInfo anAppInfo, ExecutorService anAsyncExecutor) {
        this.context = context;
        appInfo = anAppInfo;
        executorService = anAsyncExecutor;
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, 0);
    }

    public int getCurrentVersion() {
        return appInfo.getVersion().getNumber();
    }

    public int getLaunchCount() {
        return sharedPreferences.getInt(LAUNCH_COUNT, 0);
    }

    public String getPassword() {
        return sharedPreferences.getString(PASSWORD, "");
    }

    public int getPreviousVersion() {
        int currentVersion = getCurrentVersion();
        // Defaults to the current version, so before anything is stored the previous and current
        // versions compare equal.
        return sharedPreferences.getInt(PREV_VERSION, currentVersion);
    }

    public boolean getSeenTutorial() {
        return sharedPreferences.getBoolean(HAS_SEEN_TUTORIAL, false);
    }

    public SplashMessage getSplashMessage() {
        String splashJson = sharedPreferences.getString(APPLAUSE_SPLASH, null);
        // A missing, empty or unparsable value yields a default SplashMessage instead of an error.
        if (TextUtils.isEmpty(splashJson)) {
            return new SplashMessage();
        }
        else {
            try {
                JSONObject json =  new JSONObject(splashJson);
                return SplashMessage.fromJson(json);
            }
            catch (JSONException e) {
                return new SplashMessage();
            }
        }
    }

    public String getUsername() {
        return sharedPreferences.getString(USERNAME, "");
    }

    public boolean uploadViaCellular() {
        // Cellular upload is allowed until it is turned off.
        return sharedPreferences.getBoolean(UPLOAD_CELLULAR, true);
    }

    public void setUploadViaCellular(boolean value) {
        // Written on the caller's thread; apply updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UPLOAD_CELLULAR, value);
        editor.apply();
    }

    public String getDeviceId() {
        String deviceId = sharedPreferences.getString(DEVICE_ID, null);
        // Computed once and then stored: an MD5 hex of the ANDROID_ID, or a random string when the
        // platform returns none. Later calls return the stored value.
        if (deviceId == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId =  androidId != null ? Strings.md5Hex(androidId) : Strings.randomString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(DEVICE_ID, deviceId);
            editor.apply();
        }
        return deviceId;
    }

    // =================================  Put Preferences ===============================

    public void putLaunchCountAndVersion(final int launchCount, final int currentVersion) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                putLaunchCountAndVersionImpl(launchCount, currentVersion);
            }
        });
    }

    /**
     * Count and version go in one edit so they are applied together.
     */
    void putLaunchCountAndVersionImpl(int launchCount, int currentVersion) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(LAUNCH_COUNT, launchCount);
        editor.putInt(PREV_VERSION, currentVersion);
        editor.apply();
    }

    public void putSeenTutorial(boolean hasSeen) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(HAS_SEEN_TUTORIAL, hasSeen);
        editor.apply();
    }

    public void putSplashMessage(SplashMessage message) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONObject json = message.toJson();
        // Stores the message JSON as a string, which getSplashMessage parses back.
        editor.putString(APPLAUSE_SPLASH, !(json instanceof JSONObject) ? json.toString() : JSONObjectInstrumentation.toString(json));
        editor.apply();
    }

    public void putUsernameAndPassword(final CharSequence username, final CharSequence password) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                putUsernameAndPasswordImpl(username, password);
            }
        });
    }

    public void cleanUsernameAndPassword() {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                cleanUsernameAndPasswordImpl();
            }
        });
    }

    void cleanUsernameAndPasswordImpl() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(USERNAME);
        editor.remove(PASSWORD);
        editor.apply();
    }

    /**
     * A null or empty password leaves any stored password as it is, so only the username changes;
     * a null username makes toString throw.
     */
    public void putUsernameAndPasswordImpl(CharSequence username, CharSequence password) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USERNAME, username.toString());

        if (!TextUtils.isEmpty(password)) {
            editor.putString(PASSWORD, password.toString());
        }

        editor.apply();
    }
}
