/*
 * Shows an SSO flow as web pages inside a WebView. On create it wipes cookies, turns on
 * JavaScript, DOM storage, geolocation and no-cache loading, attaches the page and chrome clients,
 * then reads the flow and optional string extras and asks the presenter to open the flow. State
 * that arrives from web events, namely the pending URL, the file chooser callback and the
 * geolocation callback with its origin, is written through static setters. It is later used by
 * onActivityResult, onBackPressed and the permission callbacks. Starting goes through start, which
 * shows a no-internet screen instead when offline.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.sitibv.motorist.R;

import app.image.picker.ImageStorage;

import app.sso.SsoConfig;
import app.sso.ui.SsoWidgetPresenter;

import app.ui.util.NetworkMonitor;

import solsalin.SsoNavigation;

import permission.PermissionCallback;

/**
 * Screen which presents SSO flows as HTML pages
 */

public class SsoHtmlWidgetActivity extends BaseActivity implements PermissionCallback {

    /**
     * When true, back on the login page is no longer swallowed and closes the screen or goes back
     * as usual.
     */
    private boolean forceBack = false;
    private ViewGroup loaderView;
    private WebView webView;
    private SsoWidgetPresenter flowHelper;

    /**
     * Waiting file chooser answer; each place that answers it sets it to null afterwards so it is
     * answered once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Used by back handling to tell whether the login page is showing and whether WebView history
     * should be used.
     */
    private String pendingUrl;

    /**
     * Kept with geoOrigin until the location permission result with request code 1 answers the
     * page's prompt.
     */
    private GeolocationPermissions.Callback geoCallback;
    private String geoOrigin;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_sso_html_widget);
        flowHelper = new SsoWidgetPresenter(this);
        webView = (WebView) findViewById(R.id.web_view);
        loaderView = (ViewGroup) findViewById(R.id.loader_view);

        // Cookies are wiped and flushed before any page loads, so a flow does not start with an
        // earlier session.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new SsoHtmlWebViewClient(this));
        webView.setWebChromeClient(new SsoHtmlChromeClient(this));

        // Needs extras carrying flow_key, which start always puts in.
        SsoHtmlWidgetFlow id = (SsoHtmlWidgetFlow) getIntent().getExtras().get("flow_key");

        // When start got null extras, no string_key is stored and the flow gets an empty array
        // instead of null.
        String[] extra =
                (getIntent().getExtras().get("string_key") != null) ? (String[]) getIntent().getExtras().get("string_key") : new String[]{};
        // After the wipe, cookies, third-party ones included for this WebView, are accepted again
        // for the new session.
        CookieManager.getInstance().setAcceptCookie(true);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        flowHelper.openFlow(id, extra);

    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        flowHelper.checkDriveActivation();
    }

    /**
     * A null URL closes the screen instead of loading.
     */
    public final void loadUrl(String url) {
        if (url == null) {
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    public static void start(Activity activity, SsoHtmlWidgetFlow flow) {
        // Default request code 2 with null extras, so the screen opens with no string_key.
        start(activity, flow, 2, null);
    }

    public static void start(Activity activity, SsoHtmlWidgetFlow flow, int code, String... extras) {
        Intent intent = new Intent(activity, SsoHtmlWidgetActivity.class);
        intent.putExtra("flow_key", flow);
        if (extras != null) {
            intent.putExtra("string_key", extras);
        }
        // When offline the flow is not started; the no-internet screen opens without expecting a
        // result.
        if (NetworkMonitor.isConnected()) {
            activity.startActivityForResult(intent, code);
        } else {
            activity.startActivity(new Intent(activity, SsoNoInternetActivity.class));
        }
    }

    public final void cancelFileChooser() {
        // An empty array tells the WebView the pick ended with no file; needs a waiting callback
        // or this throws.
        filePathCallback.onReceiveValue(new Uri[]{});
        filePathCallback = null;
    }

    /**
     * The loader shows until a later call hides it, and the profile flow is opened with no extras.
     */
    public final void showProfileFlow() {
        loaderView.setVisibility(View.VISIBLE);
        flowHelper.openFlow(SsoHtmlWidgetFlow.PROFILE, new String[]{});
    }

    public final void onFlowComplete() {
        loaderView.setVisibility(View.GONE);
        // Ending the flow here hides the loader and shows the unknown-error dialog.
        SsoNavigation.showUnknownErrorDialog(this, true);
    }

    public final void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }

    /**
     * The flow can't go on: the loader goes, back closes the screen even on the login page, and
     * the bar's home button (where there is a bar) shows the close icon.
     */
    public final void setCloseIcon() {
        loaderView.setVisibility(View.GONE);
        forceBack = true;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_tapbar);
        }
    }

    public final void setForceBack(boolean forceBack) {
        this.forceBack = forceBack;
    }

    /**
     * Static access lets other classes in this package read and set the private flow state.
     */
    static SsoWidgetPresenter getFlowHelper(SsoHtmlWidgetActivity activity) {
        return activity.flowHelper;
    }

    static void setPendingUrl(SsoHtmlWidgetActivity activity, String url) {
        activity.pendingUrl = url;
    }

    static void setFilePathCallback(SsoHtmlWidgetActivity activity, ValueCallback callback) {
        activity.filePathCallback = callback;
    }

    static void setGeoCallback(SsoHtmlWidgetActivity activity, GeolocationPermissions.Callback callback) {
        activity.geoCallback = callback;
    }

    static void setGeoOrigin(SsoHtmlWidgetActivity activity, String origin) {
        activity.geoOrigin = origin;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 passes on RESULT_OK with a waiting file callback. Code 1 also needs returned
        // data with a Uri and a waiting file callback.
        if (
                resultCode == Activity.RESULT_OK && (
                        (requestCode == 0 && filePathCallback != null) ||
                                (
                                        data != null &&
                                                data.getData() != null &&
                                                requestCode == 1 &&
                                                filePathCallback != null
                                )
                )
                ) {

            // Turns the returned data for request code 0 or 1 into a file path; for code 0 the
            // data may be null.
            String file = ImageStorage.resolveResult(this, data, requestCode);
            // A failed copy gives no file, as a cancelled pick does.
            filePathCallback.onReceiveValue(file == null ? new Uri[]{} : new Uri[]{Uri.parse(file)});
            filePathCallback = null;
        } else if (
                resultCode == Activity.RESULT_CANCELED &&
                        (requestCode == 0 || requestCode == 1) && filePathCallback != null
                ) {

            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (resultCode == 2) {
            finish();
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // no action for this result
        } else if (requestCode == 5432 && resultCode == Activity.RESULT_OK) {
            // Request 5432 closes the screen only when the user is signed in and payments are
            // active in SSO; otherwise it stays open.
            if (MotoristConfig.isSignedIn() &&
                    SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()
                    ) {
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With backPressEnabled false, back does nothing at all.
        if (backPressEnabled) {
            // Example: pendingUrl starts with the login URL, the loader is hidden and forceBack is
            // false, so back is swallowed; with the loader visible or after setCloseIcon it falls
            // through.
            if (pendingUrl != null && pendingUrl.startsWith(
                    SsoConfig.getInstance().getLoginUrl()) &&
                    loaderView.getVisibility() != View.VISIBLE && !forceBack
                    ) {
                // back is ignored on the login page
            } else if (pendingUrl != null && webView.canGoBack()) {
                // WebView history is used only once a pending URL is known; otherwise default back
                // handling runs.
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode, String permissionString) {
        // Request codes choose the action: location code 1 answers the page's prompt, code 4 opens
        // RalveTorActivity, and phone-state codes 3 and 5 move the flow on.
        if (permissionString.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                && requestCode == 1) {
            // Allows the pending origin without asking the WebView to retain the choice.
            geoCallback.invoke(geoOrigin, true, false);
        } else if (permissionString.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                && requestCode == 4) {
            RalveTorActivity.startNormal(this);
        } else if (permissionString.equals(Manifest.permission.READ_PHONE_STATE)) {
            if (requestCode == 3) {
                flowHelper.onPhoneStatePermissionGranted();
            } else if (requestCode == 5) {
                SsoServiceAccessActivity.startForResult(this, SsoBusiness.ServiceType.Payments, false);
            } else if (requestCode == 6) {
                flowHelper.getClass();
            }
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode, String permissionString) {
        if (permissionString.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                && requestCode == 1) {
            // A location denial with code 1 refuses the page's prompt; a phone-state denial with
            // code 3 clears account data and passes a finish listener; other denials do nothing.
            geoCallback.invoke(geoOrigin, false, false);
        } else if (permissionString.equals(Manifest.permission.READ_PHONE_STATE)) {
            if (requestCode == 3) {
                SsoBusiness.getInstance().clearAccountData(new SsoFlowFinishListener(this));
            }
        }
    }

    @Override
    public final String getPermissionExplanation(int requestCode, String permissionString) {
        if (permissionString.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                && requestCode == 1) {
            // Only location request code 1 gets its own explanation; all other requests get the
            // default text.
            return T.permissionsDetails.ralveTorLocation;
        }
        return T.permissionsDetails.defaultText;
    }

    @Override
    public final String getNeverAskAgainText(int requestCode, String permissionString) {
        return T.permissionsDetails.defaultTextNeverAskAgain;
    }
}
