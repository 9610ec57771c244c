/*
 * Builds the request header and parameter maps the payment client sends, filling them with device,
 * app-install, locale, screen-lock and optional location details, then dropping empty entries
 * before returning them. It also runs a one-shot location lookup: retrieveGeoLocation checks Play
 * services, location mode and permission, then either asks for permission through
 * LocationPermissionActivity or connects the shared GoogleApiClient, which leads to
 * requestLocationUpdates. A timer bounds the lookup, failure paths end it through cancelTimer, and
 * reportLocation hands the result to the LocationTrackingListener at most once per lookup. Small
 * static helpers keep language and permission-prompt preferences in SharedPreferences.
 */
package com.chase.payments.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.chase.payments.sdk.BuildConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.safetynet.SafetyNet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common.QueueConstants;
import fingerprint.FingerprintStatus;
import repack.com.chase.payments.analytics.BehavioralAnalyticsTracker;

/**
 * One instance acts as permission listener, Play services connection callbacks and location
 * listener, so every lookup event lands on the same instance fields below.
 */
public class ChasePayUtility implements
        LocationPermissionActivity.LocPermissionListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    private final String LOC_TAG = "LOC";
    /**
     * Last answer from the permission screen; read by the delayed runnable in
     * locPermissionGranted.
     */
    private boolean permissionGranted;
    LocationTrackingListener locTrackingListener;
    private Context activityContext;
    /**
     * Static, so one client is shared by all instances; the connection callbacks given to its
     * builder are those of the instance that built it first.
     */
    public static GoogleApiClient apiClient;
    /**
     * Location found for the current lookup; null means none and is what the listener receives on
     * the failure paths.
     */
    private Location currentLocation = null;
    /**
     * Built lazily once in requestLocationUpdates and reused by later lookups.
     */
    private LocationRequest locationRequest = null;
    /**
     * Bounds the lookup; null when nothing is timing. reportLocation resets it so a later lookup
     * can start a new one.
     */
    private CountDownTimer timer = null;
    /**
     * Set once the listener has been told the result; reset to false only at the start of
     * retrieveGeoLocation, so each lookup reports at most once.
     */
    private boolean locationStatusSent = false;

    public ChasePayUtility(Context mContext, LocationTrackingListener ltl) {
        this.permissionGranted = false;
        this.activityContext = mContext;
        this.locTrackingListener = ltl;
    }

    /**
     * Returns the given header map, or a new one if null, with auth headers added and then
     * filtered by removeEmptyValues, so a non-null caller map is modified in place and returned.
     */
    public HashMap<String, String> getAuthParameters(Context mContext,
                                                     HashMap<String, String> HTTPHeaderMap,
                                                     HashMap<String, String> requestParameterMap, String requestUrl, String channelId) {
        if (HTTPHeaderMap == null) {
            HTTPHeaderMap = new HashMap<String, String>();
        }
        String locLat = null;
        String locLong = null;
        String epochTime = null;

        // Location values come only from the request map; when it is null the geo fields are left
        // out of auth_mobile_mis below.
        if (requestParameterMap != null) {
            locLat = requestParameterMap.get("locLat");
            locLong = requestParameterMap.get("locLong");
            epochTime = requestParameterMap.get("locTime");
        }

        String deviceId = PreferenceStore.getInstance(mContext).getString("deviceId");
        String uuid = PreferenceStore.getInstance(mContext).getString("uuid");
        // The uuid is spliced into the plugin version of the device-signature JSON by plain text
        // replacement of the placeholder.
        if (uuid != null) {
            HTTPHeaderMap.put("auth_deviceSignature", "{ \"navigator\": {},\"plugins\": [{ \"name\": \"MOBID\", \"version\": \"%s\" } ], \"screen\": {},  \"extra\": {}}".replace("%s",uuid));
        } else {
            HTTPHeaderMap.put("auth_deviceSignature", "{ \"navigator\": {},\"plugins\": [{ \"name\": \"MOBID\", \"version\": \"%s\" } ], \"screen\": {},  \"extra\": {}}");
        }
        HTTPHeaderMap.put("auth_siteId", channelId);
        HTTPHeaderMap.put("RBGLogon", "LOB");
        HTTPHeaderMap.put("Referer", "https://www.paysite.example");
        HTTPHeaderMap.put("type", "json");
        // A null deviceId here is dropped later by removeEmptyValues rather than sent.
        HTTPHeaderMap.put("auth_deviceId", deviceId);

        // app version
        PackageInfo pInfo = null;
        String versionName = "";
        // If the package lookup fails the version name stays empty, which then appears as an empty
        // DEVAPPVER field.
        try {
            pInfo = mContext.getPackageManager().getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            int exceptionCode = QueueConstants.DEFAULT_INDEX;
            versionName = "";
        }
        // device information sent as auth_mobile_mis
        String auth_mobile_mis = "DEVMAKE=%s&DEVID=%s&DEVOS=%s&DEVMODELVER=%s&DEVOSVER=%s&DEVMODEL=%s&DEVAPPINSTALL=%s&DEVAPPVER=%s&DEVLOCALE=%s&LANGUAGE=%s&DEVICE_SCRN_UNLOCK_MECH=%s";
        deviceId = PreferenceStore.getInstance(mContext).getString("deviceId");
        // Re-read and defaulted to empty so String.format writes DEVID= with nothing rather than
        // the text null.
        deviceId = deviceId != null ? deviceId : "";

        PreferenceStore preferenceStore = PreferenceStore.getInstance(mContext.getApplicationContext());
        long installEpochTime;
        // Install time is taken from the preference store first and looked up from PackageManager
        // only when absent, then cached as an epoch-millisecond string; if that lookup fails the
        // current time is cached instead, so later calls keep reusing it.
        String appInstallDateString = preferenceStore.getValue("app_install_date");
        if (appInstallDateString == null) {
            try {
                installEpochTime = mContext.getApplicationContext().getPackageManager().getPackageInfo(
                        mContext.getApplicationContext().getPackageName(), 0).firstInstallTime;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                Date date = new Date();
                installEpochTime = date.getTime();
            }
            appInstallDateString = String.valueOf(installEpochTime);
            PreferenceStore.getInstance(mContext.getApplicationContext()).putString("app_install_date", appInstallDateString);
        } else {
            installEpochTime = Long.valueOf(appInstallDateString);
        }
        Date date = new Date(installEpochTime);
        // Formats the install time as eight digits, year then month then day; the fixed locale
        // keeps the output independent of the device locale.
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String DEVAPPINSTALL = formatter.format(date);

        // The eleven placeholders are filled in order; DEVLOCALE and LANGUAGE both receive the
        // three-letter ISO language of the default locale, for example eng for English.
        auth_mobile_mis = String.format(auth_mobile_mis, Build.BRAND, deviceId, "Android", Build.PRODUCT,
                Build.VERSION.RELEASE, Build.MODEL, DEVAPPINSTALL, versionName,
                Locale.getDefault().getISO3Language(), Locale.getDefault().getISO3Language(), getDeviceScreenLockPref(mContext));
        // Geo fields are appended only when both latitude and longitude are present; the timestamp
        // rides along without a check of its own.
        if (locLat != null && locLong != null) {
            auth_mobile_mis = auth_mobile_mis + "&GEOLON=" + locLong + "&GEOLAT=" + locLat;
            auth_mobile_mis = auth_mobile_mis + "&GEOTS=" + epochTime;
            int exceptionCode = QueueConstants.DEFAULT_INDEX;
        }
        HTTPHeaderMap.put("auth_mobile_mis", auth_mobile_mis);
        HTTPHeaderMap.put("auth_deviceName", getDeviceModel());
        return removeEmptyValues(HTTPHeaderMap);
    }

    /**
     * Picks one of four labels in priority order: enrolled fingerprints with permission to use
     * them, then the first active device admin's password quality being BIOMETRIC_WEAK, then a
     * secure keyguard, then the lockscreen.password_type setting. Any exception in the biometric
     * checks counts as no biometrics.
     */
    private String getDeviceScreenLockPref(Context mContext) {
        String DEVICE_SCRN_UNLOCK_MECH = "";
        boolean biometricFpStatus = false;
        boolean passwordTypeUnspecified = false;

        // checking fingerprint hardware and enrollment
        try {
            if (mContext.checkCallingOrSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                FingerprintStatus fpStatus = FingerprintStatus.getInstance(mContext);
                if (fpStatus.isHardwareDetected() && fpStatus.hasEnrolledFingerprints())
                    biometricFpStatus = true;
            }
        } catch (Exception e) {
            biometricFpStatus = false;
        }
        if (!biometricFpStatus) {
            try {
                DevicePolicyManager dpm = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName dpmAdmin = null;
                List<ComponentName> admins = dpm.getActiveAdmins();
                if (admins != null && admins.size() > 0) {
                    dpmAdmin = admins.get(0);
                }
                if (dpmAdmin != null) {
                    if (DevicePolicyManager.PASSWORD_QUALITY_BIOMETRIC_WEAK == dpm.getPasswordQuality(dpmAdmin))
                        biometricFpStatus = true;
                }
            } catch (Exception e) {
                biometricFpStatus = false;
            }
        }

        if (biometricFpStatus) {
            DEVICE_SCRN_UNLOCK_MECH = "SecuredWithBiometrics";
        } else if (((KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
            DEVICE_SCRN_UNLOCK_MECH = "Secured";
        } else {
            try {
                // When the setting is missing the nonzero default comes back, so only an explicit
                // 0 yields Unknown and a device without the setting reports UnSecured; a failed
                // read also leaves the flag false.
                long pType = android.provider.Settings.Secure.getLong(mContext.getContentResolver(),
                        "lockscreen.password_type", 65536L);
                if (pType == 0)
                    passwordTypeUnspecified = true;
            } catch (Exception e) {
            }
            if (passwordTypeUnspecified) {
                DEVICE_SCRN_UNLOCK_MECH = "Unknown";
            } else {
                DEVICE_SCRN_UNLOCK_MECH = "UnSecured";
            }
        }
        return DEVICE_SCRN_UNLOCK_MECH;
    }

    /**
     * Strips entries whose value is null, empty, or the text null in any case such as NULL;
     * removal goes through the iterator so the map can change while being walked. Returns the same
     * map, or null for null input.
     */
    private static HashMap removeEmptyValues(HashMap<String, String> map) {
        if (map == null) {
            return null;
        }

        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            if (thisEntry.getValue() == null || (((String) thisEntry.getValue()).equalsIgnoreCase("null")) || (((String) thisEntry.getValue()).isEmpty())) {
                entries.remove();
            }
        }
        return map;
    }

    /**
     * Adds device and channel fields to the caller's map in place and returns it filtered by
     * removeEmptyValues; requestMap must not be null because put is called on it directly.
     */
    public HashMap<String, String> getStandardParameters(HashMap<String, String> requestMap, String requestUrl, String channelId) {

        // The gateway URL is read from the properties file under the key environment.<env>.gwo; a
        // request whose URL starts with it is reported to the analytics tracker before the map is
        // filled.
        String env = PreferenceStore.getInstance(null).getValue("CURRENT_ENVIRONMENT");
        String propertySelectionString = String
                .format("environment.%s.%s", env,
                        "gwo");
        PropertiesLoader configLoader = new PropertiesLoader("chase_pay_env_config.properties");

        String gwoURL = configLoader.getProperties().getProperty(propertySelectionString) + "";
        int exceptionCode = QueueConstants.DEFAULT_INDEX;
        if (requestUrl != null && requestUrl.startsWith(gwoURL)) {
            BehavioralAnalyticsTracker.getInstance().onGwoRequest();
        }

        requestMap.put("deviceOS", android.os.Build.VERSION.RELEASE);
        requestMap.put("deviceVersion", android.os.Build.MODEL);
        requestMap.put("deviceName", getDeviceModel());
        requestMap.put("type", "json");
        requestMap.put("channelId", channelId);
        requestMap.put("version", "1.8-31-gbb82722");

        return removeEmptyValues(requestMap);
    }

    /**
     * A build-time APP_ID takes precedence over the context's package name whenever it is set.
     */
    public static String getPackageName(Context context) {
        if (BuildConfig.APP_ID == null)
            return context.getPackageName();
        else
            return BuildConfig.APP_ID;
    }

    /**
     * Treats whitespace-only input as empty: "  " trims to "" and returns true, while " a "
     * returns false.
     */
    public static boolean isStringNullOrEmpty(String string) {
        boolean retValue = false;
        if ((string == null) || (string.length() == 0)) {
            retValue = true;
        } else {
            string = string.trim();
            if ((string == null) || (string.length() == 0))
                retValue = true;
        }
        return retValue;
    }

    public static boolean isStringNotNullOrEmpty(String string) {
        return !isStringNullOrEmpty(string);
    }

    /**
     * Prefixes the manufacturer unless the model already starts with it, ignoring case, so a model
     * naming its maker is not doubled; the result is capped in length and stripped of characters
     * outside the printable ASCII class. If either build value is null the result is empty.
     */
    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if(manufacturer == null || model == null)
            model = "";
        else {
            if (!model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                model = manufacturer + " " + model;
            }
            if(model.length()>64)
                model = model.substring(0, 63);
        }
        try {
            model = model.replaceAll("\\P{Print}", "");
        } catch (Exception e) {
            int exceptionCode = QueueConstants.DEFAULT_INDEX;
        }

        return model;
    }

    /**
     * Called through reportLocation, at most once per lookup.
     */
    public interface LocationTrackingListener {
        /** The lookup is over: the location found, null when none. */
        void onLocationReceived(Location location);
    }

    /**
     * Returns null when no language has been saved yet.
     */
    public static String loadLanguagePreference(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("application.preferences", Context.MODE_PRIVATE);
        return preferences.getString("languagePref", null);
    }

    public static void saveLanguagePreference(Context context, String language) {
        SharedPreferences preferences = context.getSharedPreferences("application.preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("languagePref", language);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }

    /**
     * Only es, in any case, selects Spanish; null or any other value selects English. Sets the JVM
     * default locale as well as the resources configuration, so both Locale.getDefault and
     * resource lookups change.
     */
    public static void setPreferredLanguage(Context context, String language) {
        String languageCode = "en";
        if (language != null && language.equalsIgnoreCase("es")) {
            languageCode = "es";
        }

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }


    /**
     * Stores the answer and acts on it 100 ms later on the calling thread's looper: a grant
     * resumes the lookup through the connected client or a new connection, a denial ends the
     * lookup with a null location.
     */
    @Override
    public void locPermissionGranted(boolean permissionStatus) {
        this.permissionGranted = permissionStatus;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (permissionGranted) {
                    if (apiClient != null && apiClient.isConnected()) {
                        requestLocationUpdates();
                    } else {
                        connectApiClient();
                    }
                } else {
                    currentLocation = null;
                    cancelTimer();
                }
            }
        }, 100);
    }

    /**
     * Tries the fused provider's last known location first and ends the lookup with it when fresh
     * and accurate enough; otherwise asks for live updates, which arrive in onLocationChanged.
     * Needs apiClient built; request failures end the lookup with null.
     */
    private void requestLocationUpdates() {
        // start the timer that ends the location lookup
        if (timer == null && !locationStatusSent) {
            timer = new FadeOutListener(this);
            timer.start();
        }
        try {
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        } catch (SecurityException securityException) {
            currentLocation = null;
        } catch (Exception e) {
            currentLocation = null;
        }
        if (currentLocation != null) {
            // cached location is valid if less than 3 hours old and
            // accurate to within 20 miles
            boolean reject = false;
            Date date = new Date();
            // 10800000 ms is 3 hours and 1609.344 metres make a mile, so a fix 3 or more hours
            // old, or one with an accuracy radius of 40000 m, about 24.9 miles, is rejected.
            if ((date.getTime() - currentLocation.getTime() >= 10800000L)
                    || ((currentLocation.getAccuracy() / 1609.344) > 20.0)
                    ) {
                currentLocation = null;
                reject = true;
            }
            if (reject) {
                currentLocation = null;
            } else {
                cancelTimer();
                return;
            }
        }

        currentLocation = null;
        // request location update if cached location is not found or not valid.
        if (locationRequest == null) {
            // Low-power priority with a 5 s interval and 2 s fastest interval; onLocationChanged
            // stops the updates after the first fix anyway.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(5000L);
            locationRequest.setFastestInterval(2000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        }
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
                    locationRequest, this);
        } catch (SecurityException securityException) {
            currentLocation = null;
            cancelTimer();
        } catch (Exception e) {
            currentLocation = null;
            cancelTimer();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        int hasLocPermission = ContextCompat.checkSelfPermission(activityContext,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocPermission == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        currentLocation = null;
        cancelTimer();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        currentLocation = null;
        cancelTimer();
    }

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    /**
     * Builds the shared client on first use with the location and SafetyNet APIs; when already
     * connected it requests location directly, otherwise connect() leads on to onConnected or
     * onConnectionFailed.
     */
    private void connectApiClient() {
        // start the timer that ends the location lookup
        if (timer == null && !locationStatusSent) {
            timer = new FadeOutListener(this);
            timer.start();
        }
        if (apiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activityContext, this, this);
            builder.addApi(LocationServices.API);
            builder.addApi(SafetyNet.API);
            apiClient = builder.build();
        }
        if (apiClient.isConnected()) {
            requestLocationUpdates();
        } else {
            apiClient.connect();
        }
    }

    /**
     * Entry point for a lookup; resets locationStatusSent so this lookup can report. Each refusal,
     * whether Play services unavailable, location mode off, permission not to be asked, launch
     * failure or any exception, clears the location and calls cancelTimer, so the listener still
     * hears null.
     */
    public void retrieveGeoLocation(Context mcontext) {
        try {
            locationStatusSent = false;
            int checkPlayServiceResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mcontext);
            boolean requiredLocationServicesEnabled = false;
            if (checkPlayServiceResult == ConnectionResult.SUCCESS) {
                try {
                    // A missing setting leaves the flag false, which is then handled as location
                    // turned off.
                    requiredLocationServicesEnabled = Settings.Secure.getInt(activityContext.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
                } catch (Settings.SettingNotFoundException ex) {
                    ex.printStackTrace();
                }
                if (requiredLocationServicesEnabled) {
                    // Check for permissions
                    int hasLocPermission = ContextCompat.checkSelfPermission(activityContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (hasLocPermission == PackageManager.PERMISSION_GRANTED) {
                        if (apiClient != null && apiClient.isConnected()) {
                            requestLocationUpdates();
                        } else {
                            connectApiClient();
                        }
                    } else {
                        // Permission is requested only while the stored flag allows it; the flag
                        // defaults to true.
                        boolean shouldAskPermission = ChasePayUtility.getLocReqPermissionStatus(activityContext);
                        if (shouldAskPermission) {
                            try {
                                Intent intent = new Intent(activityContext, LocationPermissionActivity.class);
                                // The permission activity reports back through this static field,
                                // so it has to be set before the activity starts; the answer
                                // arrives in locPermissionGranted.
                                LocationPermissionActivity.permissionListener = this;
                                if (activityContext instanceof Activity) {

                                    activityContext.startActivity(intent);

                                } else {
                                    // Starting an activity from a context that is not an Activity
                                    // requires FLAG_ACTIVITY_NEW_TASK.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activityContext.startActivity(intent);
                                }
                            } catch (Exception ex) {
                                ex.getMessage();

                                currentLocation = null;
                                int exceptionCode = QueueConstants.DEFAULT_INDEX;

                                cancelTimer();
                            }
                        } else {
                            currentLocation = null;
                            cancelTimer();
                        }
                    }
                } else {
                    currentLocation = null;
                    cancelTimer();
                }
            } else {
                currentLocation = null;
                cancelTimer();
            }
        } catch (Exception ex) {
            currentLocation = null;
            cancelTimer();
        }

    }

    /**
     * Ends the lookup (the timer ran out, a fix came, or the lookup stopped): the listener gets the location found,
     * null when none, once.
     */
    final void reportLocation() {
        // Clearing the timer lets the next lookup start a fresh one, and the flag check keeps a
        // second call within the same lookup from notifying again.
        timer = null;
        if (!locationStatusSent) {
            locationStatusSent = true;
            if (locTrackingListener != null) {
                locTrackingListener.onLocationReceived(currentLocation);
            }
        }
    }

    /**
     * Stops a pending timer and reports at once, delivering currentLocation as it stands: the
     * accepted cached fix when called from requestLocationUpdates, null on the failure paths.
     */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        reportLocation();
    }

    /**
     * Defaults to true, so the permission screen is offered until storeLocReqPermissionStatus
     * stores false.
     */
    public static boolean getLocReqPermissionStatus(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("application.preferences", Context.MODE_PRIVATE)
                .getBoolean("shouldAskLocPermission", true);
    }

    /**
     * commit writes synchronously, so the next getLocReqPermissionStatus call sees the new flag.
     */
    public static void storeLocReqPermissionStatus(boolean isShouldAskPermission, Context context) {
        context.getApplicationContext()
                .getSharedPreferences("application.preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("shouldAskLocPermission", isShouldAskPermission)
                .commit();
    }

}
