/*
 * Runs an enablement flow for a consumer, then stores and reports its result. start validates the
 * MerchantRequest, saves the language, checks the OS level and starts root detection. Each
 * callback then moves to the next step: onRootCheckResult asks for location permission,
 * onLocationPermission fetches a location, and onLocationReceived opens either a provisioning
 * activity in an installed app or a web page in a browser. handleProvisionResult and
 * saveCredential read the listener and request set by start and write per-consumer keys in
 * PreferenceStore, which getEnablementStatus later reads.
 */
package com.chase.payments.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import com.chase.payments.security.RootDetector;
import com.chase.payments.sdk.domain.AppAuthenticationType;
import com.chase.payments.sdk.service.DebugLog;
import com.chase.payments.sdk.service.UrlService;
import com.chase.payments.sdk.util.ChasePayUtility;
import com.chase.payments.sdk.util.DeviceInfo;
import com.chase.payments.sdk.util.PreferenceStore;
import com.cynovia.sitibv.motorist.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * app sdk for enabling on Chase Pay App.
 */
public class ChasePayEnablement implements RootDetector.RootDetectionListener,
    EnablementLauncher.EnablementCallback, ChasePayUtility.LocationTrackingListener {

  private final String locationTag = "LOC";

  /**
   * Provisioning callback listener.
   */
  public interface EnablementListener {
    /**
     * Callibacked on successful enablement.
     * @param sessionId session id
     * @param deviceId device id
     */
    void onEnablementSuccess(String sessionId, String deviceId);

    /**
     * Callibacked on error.
     */
    void onEnablementError();
  }

  /**
   * Check enablement status.
   */
  public enum EnablementStatus {
    /**
     * Consumer is enabled supports show button and button grey enabled .
     */
    CUSTOMER_ENABLED,
    /**
     * Another consumer is enabled does not support show button and button grey disabled.
     */
    ANOTHER_CUSTOMER_ENABLED,
    /**
     * No consumer enabled supports show button and button colored.
     */
    NO_CUSTOMER_ENABLED
  }

  /**
   * Set by start; every callback and result handler reports through it, so none of them can report
   * anything before start has run.
   */
  private Context context;
  private EnablementListener listener;
  private PreferenceStore preferenceStore;
  private MerchantRequest merchantRequest;
  /**
   * Stays null until onLocationReceived runs; both launch paths send coordinates only when it is
   * non-null.
   */
  private Location lastLocation = null;
  private ChasePayUtility geoUtility = null;

  /**
   *
   * @param context context
   */
  public ChasePayEnablement(final Activity context) {
    this.context = context;
    preferenceStore = PreferenceStore.getInstance(this.context);
  }

  /**
   *
   * @param urlVal url val
   * @return map key val
   */
  private static HashMap<String, String> parseQueryParams(final String urlVal) {
    String message = "Url is: " + urlVal;
    DebugLog.log();
    HashMap<String, String> parsedParams = null;
    try {
      if (null != urlVal) {
        String[] urlParts = urlVal.split("\\?");
        if (urlParts.length > 1) {
          parsedParams = new HashMap<>();
          String query = urlParts[1];
          for (String param : query.split("&")) {
            String[] pair = param.split("=");
            String key = URLDecoder.decode(pair[0], "UTF-8");
            String value = "";
            if (pair.length > 1) {
              value = URLDecoder.decode(pair[1], "UTF-8");
            }
            parsedParams.put(key, value);
          }
        }
      }
    } catch (UnsupportedEncodingException ex) {
      // The UTF-8 charset is always available on Java platforms, so this branch cannot be reached
      // in practice.
      throw new AssertionError(ex);
    }
    return parsedParams;
  }

  /**
   * Start of enablement process.
   * @param request merchant input
   * @param enablementListener callback
   */

  public final void start(final MerchantRequest request,
                          final EnablementListener enablementListener) {
    // Both fields are stored before validation, so the error callback and the later callbacks can
    // reach them.
    this.listener = enablementListener;
    this.merchantRequest = request;

    AppAuthenticationType authType = request.getAuthType();

    // All five strings must be non-null and non-empty and the auth type must be set; otherwise the
    // listener gets onEnablementError and the flow stops.
    boolean isRequestValid = ChasePayUtility.isStringNotNullOrEmpty(request.getConsumerId())
        && ChasePayUtility.isStringNotNullOrEmpty(request.getMerchantName())
        && ChasePayUtility.isStringNotNullOrEmpty(request.getMerchantId())
        && ChasePayUtility.isStringNotNullOrEmpty(request.getSessionId())
        && ChasePayUtility.isStringNotNullOrEmpty(request.getMerchantUri())
        && authType != null;

    Boolean.toString(isRequestValid);
    DebugLog.debug();
    if (!isRequestValid) {
      Boolean.toString(isRequestValid);
      DebugLog.debug();
      context.getString(R.string.chasesdk_invalid_request_error);
      listener.onEnablementError();
      return;
    }

    ChasePayUtility.saveLanguagePreference(context, request.getLanguage());

    // API levels below 18 end the flow with an error before the root check runs.
    if (Build.VERSION.SDK_INT < 18) {
      context.getString(R.string.chasesdk_android_version_unsupported);
      listener.onEnablementError();
      return;
    }
    // The result arrives through onRootCheckResult; an exception thrown while the check starts is
    // reported as an error.
    try {
      new RootDetector(this).checkRoot(context);
    } catch (Exception e) {
      String exceptionMsg = "Exception while detecting root: " + e.getMessage();
      DebugLog.log();
      listener.onEnablementError();
    }
  }

  /**
   * checks if root is enabled.
   * @param rootCheckPassed security
   * @param isNetworkError true when the check failed for network reasons
   */
  @Override
  public final void onRootCheckResult(final boolean rootCheckPassed, boolean isNetworkError) {
    // A passed check moves on to location permission, passing the merchant id; the answer comes
    // back through onLocationPermission.
    if (rootCheckPassed) {
      EnablementLauncher.requestLocationPermission(context, this, merchantRequest.getMerchantId());
    } else {
      // A rooted device and a network failure both end in onEnablementError; the branch only picks
      // which message resource is read.
      if (!isNetworkError) {
        context.getString(R.string.chasesdk_device_rooted_error);
      } else {
        context.getString(R.string.chasesdk_generic_network_connection_message);
      }
      listener.onEnablementError();
    }
  }

  /**
   * Checks location permission.
   * @param isGranted granted
   */
  @Override
  public final void onLocationPermission(boolean isGranted) {
    if (isGranted) {
      // The utility is given this instance as its listener, so the location comes back through
      // onLocationReceived.
      geoUtility = new ChasePayUtility(context, this);
      geoUtility.retrieveGeoLocation(context);
    } else {
      listener.onEnablementError();
    }
  }

  /**
   * Reveive lat and lng.
   * @param location lat and lng values
   */
  @Override
  public final void onLocationReceived(Location location) {
    // location may be null; both launch paths below check for that before adding coordinates.
    this.lastLocation = location;
    PackageInfo pInfo = null;
    // getPackageInfo throws NameNotFoundException when the provisioning app is not installed,
    // which leaves pInfo null and selects the web path.
    try {
      pInfo = context.getPackageManager().getPackageInfo("com.chasepay.sig.android",
          PackageManager.GET_ACTIVITIES);
    } catch (PackageManager.NameNotFoundException ex) {
      pInfo = null;
    }
    // A successful startActivity returns at once. An ActivityNotFoundException is caught and falls
    // through to the web path, so one of the two launches is always tried.
    try {
      if (null != pInfo) {
        Intent localProvIntent = new Intent("com.chase.payments.PROVISION");
        localProvIntent.setPackage("com.chasepay.sig.android");
        localProvIntent.putExtra("merchantName", merchantRequest.getMerchantName());
        localProvIntent.putExtra("merchantId", merchantRequest.getMerchantId());
        localProvIntent.putExtra("merchantSessionId", merchantRequest.getSessionId());
        localProvIntent.putExtra("merchantConsumerId", merchantRequest.getConsumerId());
        localProvIntent.putExtra("merchantURI", merchantRequest.getMerchantUri());
        localProvIntent.putExtra("merchantPackageName",
            ChasePayUtility.getPackageName(context.getApplicationContext()));
        localProvIntent.putExtra("preferredLanguage", merchantRequest.getLanguage());
        if (merchantRequest.getAuthType() != null) {
          // The in-app path sends the auth type's getAuthType() value as a string, while the web
          // path below sends the enum name().
          localProvIntent.putExtra("merchantAuthType",
              String.valueOf(merchantRequest.getAuthType().getAuthType()));
          String debugMsg = "merchantAuthType"
              + String.valueOf(merchantRequest.getAuthType().getAuthType());
          DebugLog.log();
        } else {
          DebugLog.log();
        }

        if (this.lastLocation != null) {
          localProvIntent.putExtra("latitude", this.lastLocation.getLatitude());
          localProvIntent.putExtra("longitude", this.lastLocation.getLongitude());
          localProvIntent.putExtra("loc_timestamp", this.lastLocation.getTime());
        } else {
          DebugLog.log();
        }
        localProvIntent.addFlags(0x10000000);
        localProvIntent.addFlags(0x08000000);
        context.startActivity(localProvIntent);
        return;
      }
    } catch (ActivityNotFoundException ex) {
    }
    HashMap<String, String> urlParams = new HashMap<>();
    urlParams.put("chasePayMerchantId", merchantRequest.getMerchantId());
    urlParams.put("merchantName", merchantRequest.getMerchantName());
    urlParams.put("merchantSessionId", merchantRequest.getSessionId());
    urlParams.put("merchantConsumerId", merchantRequest.getConsumerId());
    urlParams.put("merchantURI", merchantRequest.getMerchantUri());
    // The current time in milliseconds is sent as a parameter, so each call builds a different
    // URL.
    urlParams.put("random", String.valueOf((new Date()).getTime()));
    urlParams.put("chanId", "MPD");
    urlParams.put("appStoreBundleId",
        ChasePayUtility.getPackageName(context.getApplicationContext()));
    urlParams.put("language", merchantRequest.getLanguage());
    urlParams.put("deviceUnlockMechanism", DeviceInfo.getUnlockMechanism(context));

    if (merchantRequest.getAuthType() != null) {
      urlParams.put("merchantAuthType", merchantRequest.getAuthType().name());
      String debugMsg = "Web: merchantAuthType" + merchantRequest.getAuthType().name();
      DebugLog.log();
    } else {
      DebugLog.log();
    }
    if (this.lastLocation != null) {
      String lat = lastLocation.getLatitude() + "";
      String lon = lastLocation.getLongitude() + "";
      String tm = lastLocation.getTime() + "";
      urlParams.put("lastLat", lat.trim());
      urlParams.put("lastLon", lon.trim());
      urlParams.put("lastLocTime", tm.trim());
    }

    // UrlService is initialised before buildUrl, which builds the page address from the two keys
    // and the parameter map.
    UrlService.init(context, null);
    String url = UrlService.buildUrl("chase_pay_prov_page", "web_enablement", urlParams);
    // ACTION_VIEW gives the URL to whichever app on the device handles it, usually a browser.
    Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    context.startActivity(webIntent);
  }

  /**
   * Retrieve and save credential.
   * @param credential input
   * @param deviceId device id
   * @return boolea status
   */
  public final boolean saveCredential(final String credential, final String deviceId) {
    boolean success = false;
    // Without a prior start there is no consumer id, so the call reports an error (when a listener
    // exists) and returns false.
    if (merchantRequest == null) {
      if (listener != null) {
        context.getString(R.string.chasesdk_invalid_request_error);
        listener.onEnablementError();
      }
      return success;
    }

    String tag2Remove;
    // isAnotherCustomerEnabled is true when the recorded username has a stored credential. Its
    // credential, both device id keys and the username are then removed before the new consumer is
    // written, so at most one provisioned user stays recorded.
    if (isAnotherCustomerEnabled()
        && getProvisionedUsername() != null) {
      tag2Remove = "chaseCustomerMerchantAppCredential" +  getProvisionedUsername();
      preferenceStore.remove(tag2Remove);
      preferenceStore.remove("deviceId");
      preferenceStore.remove("deviceId" + getProvisionedUsername());
      preferenceStore.remove("provisionedUsername");
    }

    String userName = merchantRequest.getConsumerId();
    // The username is written with putString and read back with getString, while credentials use
    // save and load.
    preferenceStore.putString("provisionedUsername", userName);
    preferenceStore.save("deviceId", deviceId);
    // The credential key is the prefix plus the consumer id; consumer "c1" gives
    // "chaseCustomerMerchantAppCredentialc1". Only this write decides the return value.
    if (preferenceStore.save("chaseCustomerMerchantAppCredential" + userName, credential)) {
      success = true;
    } else {
      if (listener != null) {
        context.getString(R.string.chasesdk_generic_network_connection_message);
        listener.onEnablementError();
      }
      success = false;
    }
    return success;
  }

  /**
   * processing result.
   * @param provResultIntent result
   */
  public final void handleProvisionResult(final Intent provResultIntent) {
    // Without a listener (start not called) the result is ignored.
    if (listener != null) {
      if (provResultIntent == null || provResultIntent.getData() == null) {
        context.getString(R.string.chasesdk_generic_network_connection_message);
        listener.onEnablementError();
        return;
      }
      String successParam = provResultIntent.getData()
          .getQueryParameter("chasePayCredentialAvailable");

      // Only a value equal to "true", ignoring case, counts as success; a missing parameter counts
      // as failure.
      Boolean success = successParam != null && successParam.equalsIgnoreCase("true");
      int result = success ? Activity.RESULT_OK : Activity.RESULT_CANCELED;

      Intent data = new Intent();
      // The whole query is parsed into a map and carried in the Intent as a Serializable extra,
      // then read back in the success branch.
      data.putExtra("chasePayProvResults",
          parseQueryParams(provResultIntent.getData().toString()));

      switch (result) {
        case Activity.RESULT_OK:
          String sessionId = "";
          Map<String, String> paramMap =
              (HashMap<String, String>) data.getSerializableExtra("chasePayProvResults");
          // The map is null only when the URI string has no '?'. In that case the session id stays
          // "" and no uuid is saved.
          if (paramMap != null) {
            sessionId = (String) paramMap.get("digitalSessionId");
            String uuid = (String) paramMap.get("uuid");
            // A success flag without both digitalSessionId and uuid is reported as an error, and
            // nothing is saved.
            if (sessionId == null || uuid == null) {
              context.getString(R.string.chasesdk_generic_network_connection_message);
              listener.onEnablementError();
              return;
            }
            preferenceStore.save("uuid", uuid);
          }

          // The device id was written by saveCredential. When it is missing, an empty string is
          // passed so the listener never gets null.
          String deviceId = preferenceStore.load("deviceId");
          String deviceIdNotNullCheck = deviceId == null ? "" : deviceId;
          listener.onEnablementSuccess(sessionId, deviceIdNotNullCheck);
          break;

        // Every result other than success, including a missing flag, ends in onEnablementError.
        case Activity.RESULT_CANCELED:
        default:
          if (listener != null) {
            context.getString(R.string.chasesdk_generic_network_connection_message);
            listener.onEnablementError();
          }
      }
    }
  }

  /**
   * check if enabled.
   * @param customerId customer id
   * @return boolean status
   */
  @Deprecated
  private boolean hasCustomerEnabled(String customerId) {
    // False when no credential is stored or it is empty. A null customerId is joined into the key
    // as "null" by string concatenation.
    return getCredential(customerId) != null && !getCredential(customerId).isEmpty();
  }

  /**
   * Get enablement status.
   * @param customerId customer id
   * @return status
   */
  public final EnablementStatus getEnablementStatus(String customerId) {
    // A null customerId throws NullPointerException here. Trimming lets " c1 " match a credential
    // stored for "c1".
    customerId = customerId.trim();
    // The caller's own credential is checked first, so CUSTOMER_ENABLED wins. Reaching the next
    // check means the recorded user, if one has a credential, differs from customerId.
    if (hasCustomerEnabled(customerId)) {
      return EnablementStatus.CUSTOMER_ENABLED;
    } else if (isAnotherCustomerEnabled()) {
      return EnablementStatus.ANOTHER_CUSTOMER_ENABLED;
    } else {
      return EnablementStatus.NO_CUSTOMER_ENABLED;
    }
  }

  /**
   * get credential.
   * @param customerId cust id
   * @return sharedpref
   */
  private String getCredential(String customerId) {
    // Uses the same key scheme as saveCredential, so a lookup finds only credentials saved there.
    return preferenceStore.load("chaseCustomerMerchantAppCredential" + customerId);
  }

  /**
   *get username.
   * @return sharedpref
   */
  private String getProvisionedUsername() {
    return preferenceStore.getString("provisionedUsername");
  }

  /**
   * check if enabled.
   * @return boolean status
   */
  private boolean isAnotherCustomerEnabled() {
    // Despite its name, this checks only whether the recorded username has a credential; it may be
    // the same consumer the caller asks about.
    return hasCustomerEnabled(getProvisionedUsername());
  }
}
