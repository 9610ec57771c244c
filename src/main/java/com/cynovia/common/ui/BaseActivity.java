/*
 * Base screen that forwards lifecycle events to registered callbacks and subscriptions, handles
 * deep links and defers navigation while no screen is in front. Static state is shared by every
 * screen: resumedActivity tracks the screen in front, while pendingIntent and
 * pendingFinishActivities hold a start and the finishes that arrive when no screen is resumed.
 * startActivity drops a repeat of the same intent within two seconds, sends it at once while
 * isStateRunning reports the screen running, or stores it when no screen is resumed. The next
 * onResume of any subclass then launches the stored intent and replays the deferred finishes
 * instead of doing its normal resume. The lifecycle overrides are final, so subclasses hook in
 * through onCreateInternal, resumeActivity, pause, stop, destroy and handleDeepLink.
 */
package com.cynovia.common.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.adobe.mobile.Config;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.cynovia.common.Environment;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.ActivitySubscription;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.TranslationLoader;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.activity.MGActivity;
import com.cynovia.sitibv.motorist.R;

import app.activity.FlaggedActivityCallbacks;
import analytics2.AnalyticsTracker;
import config.AppConfig;
import config.EnvironmentHolder;
import lifecycle.LifecycleHelper;
import ui.support.ActivityLifecycleCallbacks;
import loyalty.lion2.LionLoyaltyBusiness;
import app.ui.util.NetworkMonitor;
import com.cynovia.common.util.permission.PermissionListener;
import permission.PermissionCallback;
import permission.PermissionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseActivity extends MGActivity implements NetworkMonitor.ConnectivityListener, LifecycleHelper.LifecycleListener {

    /**
     * Screen currently between a normal onResume and its onPause; the pending-intent branch of
     * onResume never sets it. It is null while no screen is resumed, which is when startActivity
     * stores intents instead of sending them.
     */
    private static BaseActivity resumedActivity;
    /**
     * Intent stored by startActivity while no screen was resumed; the next onResume starts it and
     * sets it back to null.
     */
    private static Intent pendingIntent;
    /**
     * Set when finish() is called while an intent is pending. It tells onResume to replay the
     * deferred finishes after the pending intent has been started.
     */
    private static boolean pendingFinish;
    /**
     * The screens whose finish() calls were deferred while an intent was pending.
     */
    private static final ArrayList<BaseActivity> pendingFinishActivities = new ArrayList<>();

    /**
     * Facebook SDK helper created near the start of onCreate on both the welcome and normal paths.
     * Create, resume, pause, destroy and activity results are forwarded to it.
     */
    public UiLifecycleHelper uiLifecycleHelper;
    /**
     * Created on the first permission request and reused after that, so onRequestPermissionsResult
     * has nothing to forward before then.
     */
    private PermissionHelper permissionRequester;
    /**
     * This field and lastStartIntent record the last intent startActivity actually sent, for the
     * two-second repeat check.
     */
    private long lastStartTime;
    private Intent lastStartIntent;

    /**
     * When true, onRestart sends the foreground screen event before the framework restart.
     */
    public boolean sendForegroundOnRestart = false;

    /**
     * Paused at the end of onPause and resumed near the end of a normal onResume; this screen is
     * its LifecycleListener.
     */
    private LifecycleHelper pauseResumeHelper = new LifecycleHelper(this);

    /**
     * When true, isAllowed returns false whatever the loyalty state.
     */
    public boolean suppressChecks = false;

    /**
     * When false, onBackPressed swallows the press: the keyboard stays open and the screen is not
     * closed.
     */
    public boolean backPressEnabled = true;

    /**
     * Set by the mobile payment screens each time they resume.
     */
    public boolean isPaymentsActivity = false;

    /**
     * Set while the PayPal flow of the mobile payment screens is in progress; the other payment
     * screens clear it.
     */
    public static boolean isPayPalActivity = false;

    /**
     * Callbacks added through addListener. The lifecycle overrides walk this list in insertion
     * order.
     */
    private ArrayList<ActivityLifecycleCallbacks> listeners = new ArrayList<>();

    /**
     * Subscriptions added through addSubscription. They are told of resume and pause, and all of
     * them are disposed and the list cleared in onDestroy.
     */
    private final ArrayList<ActivitySubscription> subscriptions = new ArrayList<>();

    public final DeepLinking parseDeepLink() {

        // Stays empty when the URI has no path, so the detail types then get an empty argument.
        String lastPathSegment = "";

        String deeplinkType;
        if (getIntent().getData().getAuthority() != null) {
            deeplinkType = getIntent().getData().getAuthority();
        } else {
            deeplinkType = "";
        }

        if (getIntent().getData().getLastPathSegment() != null) {
            lastPathSegment = getIntent().getData().getLastPathSegment();
        }
        DeepLinking deepLinkingData;
        if ("SoldaNia".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.DriveChallenge, "");
        } else if ("NewsDetails".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.NewsDetails, lastPathSegment);
        } else if ("ProductsDetails".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.ProductsDetails, lastPathSegment);
        } else if ("RalveTor".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.RalveTor, "");
        } else if ("MyOffers".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.ShopOfferDetails, lastPathSegment);
        } else if ("TellShell".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.TellShell, "");
        } else if ("Smiles".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.Smiles, "");
        } else if ("MobilePayments".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.MobilePayments, "");
        } else if ("Badges".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.Badges, "");
        } else if ("360Videos".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.Videos360Details, lastPathSegment);
        } else if ("HTML5BoxA".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.HTML5BoxA, "");
        } else if ("HTML5BoxB".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.HTML5BoxB, "");
        } else if ("HTML5BoxC".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.HTML5BoxC, "");
        } else if ("HTML5BoxD".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.HTML5BoxD, "");
        } else if ("SSO".equalsIgnoreCase(deeplinkType)) {
            // SSO takes the whole query string, percent-decoded as UTF-8, instead of a path
            // segment; for example, ?a%3Db gives the argument a=b. With no query, decode throws a
            // NullPointerException, which getDeepLinking catches and reports before returning
            // null.
            try {
                String deeplinkArgument = URLDecoder.decode(getIntent().getData().getEncodedQuery(), "UTF-8");
                deepLinkingData = new DeepLinking(DeepLinkType.SSO, deeplinkArgument);
            } catch (UnsupportedEncodingException e) {
                deepLinkingData = new DeepLinking(DeepLinkType.SSO, "");
            }

	    } else if ("PullUpBar".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.PullUpBar, "");
		} else if ("GoPlusCard".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.GoPlusCard, "");
        } else if ("GoPlusLanding".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.GoPlusLanding, "");
        } else if ("GoPlusAllMB".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.GoPlusAllMB, "");
        } else if ("GoPlusReward".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.GoPlusReward, lastPathSegment);
        } else if ("GoPlusTrx".equalsIgnoreCase(deeplinkType)) {
            deepLinkingData = new DeepLinking(DeepLinkType.GoPlusTrx, "");
        } else {
            deepLinkingData = new DeepLinking(DeepLinkType.CvpDashboardCard, "");

        }

        return deepLinkingData;
    }


    /**
     * Utility method that gets the last known network state and displays an error if there's no
     * connectivity.
     *
     * @return False if no connectivity.
     */
    public final boolean checkConnectivity() {
        if (!NetworkMonitor.isConnected()) {
            DialogUtils.showNoInternetAlert(this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * As checkConnectivity, and the shown no-internet alert tells the callback when its button is
     * clicked (positive) or it is closed (dismiss).
     *
     * @return False if no connectivity.
     */
    public final boolean checkNetworkAvailability(final com.cynovia.common.ui.common.DialogCallback callback) {
        if (NetworkMonitor.isConnected()) {
            return true;
        }
        DialogUtils.showNoInternetAlert(this, callback);
        return false;
    }

    /**
     * Method that allows requesting dynamic permissions
     *
     * @param permission The permission to grant
     * @param code       A code to identify this requester
     * @param callback   A callback to be called when permissions have been granted or not
     */
    public final void requestPermission(String permission, int code, final PermissionCallback callback) {
        if (permissionRequester == null) {
            permissionRequester = new PermissionHelper(this);
        }

        permissionRequester.request(permission, code, callback);
    }

    /**
     * Asks for a permission on behalf of a payments or connected-car screen, whose listener takes
     * the permission first and the code second.
     */
    public final void checkPermissionGranted(String permission, int code, final PermissionListener listener) {
        requestPermission(permission, code, new PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode, String grantedPermission) {
                listener.onPermissionGranted(grantedPermission, requestCode);
            }

            @Override
            public void onPermissionDenied(int requestCode, String deniedPermission) {
                listener.onPermissionDenied(deniedPermission, requestCode);
            }

            @Override
            public String getPermissionRationale(int requestCode, String askedPermission) {
                return listener.getPermissionRationale(askedPermission, requestCode);
            }

            @Override
            public String getPermissionNeverAskAgainMessage(int requestCode, String askedPermission) {
                return listener.getPermissionNeverAskAgainMessage(askedPermission, requestCode);
            }
        });
    }

    /**
     * Runs only when no welcome redirect is needed. Overrides should call it first, because the
     * framework onCreate runs here on this path and Android throws if an activity's onCreate never
     * reaches it.
     */
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance();
    }

    /**
     * Prefers a DeepLinking already attached under the "DeepLinking" extra; otherwise it parses
     * the data URI when the scheme is shell-motorist. It returns null when neither is present, and
     * any exception is reported to analytics and also yields null. onResume calls it on every
     * normal resume, so a link the intent still carries is handled again on the next resume.
     */
    public DeepLinking getDeepLinking() {
        DeepLinking deepLinkingData = null;
        try {
            if (getIntent().getParcelableExtra("DeepLinking") != null) {
                deepLinkingData = getIntent().getParcelableExtra("DeepLinking");
            } else if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getScheme().equalsIgnoreCase("shell-motorist")) {
                deepLinkingData = parseDeepLink();
            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ExceptionName", "getDeepLinking");
            AnalyticsTracker.getInstance().addEventParams("Exception", params);
        }
        return deepLinkingData;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
        Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
            c.onDestroy();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finish() {
        // While an intent is pending, the finish is only recorded, each screen at most once, and
        // onResume replays it after starting that intent. Otherwise the screen finishes at once.
        if (pendingIntent != null) {
            pendingFinish = true;
            if (!pendingFinishActivities.contains(this)) {
                pendingFinishActivities.add(this);
            }
        } else {
            super.finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Intent getIntent() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getClass().toString();
            new RuntimeException();
        }

        return super.getIntent();
    }

    /**
     * Hides the soft keyboard
     */
    public void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
        Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
            c.onSizeChanged(this, requestCode, resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Results with this request code are also passed to the active Facebook session, in
        // addition to the UI helper below.
        if (requestCode == 4300) {
            Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
        }
        // Every result reaches the Facebook UI helper, which reports dialog outcomes to
        // FacebookDialogCallback.
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback());

        // A child result of 888 for request 777 is passed up: every screen except HomeActivity
        // sets 888 and finishes. As a result, a stack of screens started with 777 closes one by
        // one down to home.
        if (777 == requestCode && 888 == resultCode && !(this instanceof HomeActivity)) {
            this.setResult(888);
            this.finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // With back enabled, the keyboard is hidden first, using a new unattached view when
        // nothing has focus, and then the default back handling runs.
        if (backPressEnabled) {
            View view = this.getCurrentFocus();
            hideKeyboard(view == null ? new View(this) : view);
            super.onBackPressed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onCreate(android.os.Bundle savedInstanceState) {
        // Window and Facebook setup run before the welcome check, so they happen even for a screen
        // that is about to redirect.
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The flag changes above let the window draw the status bar background itself, so this
        // black color is shown instead of a translucent bar.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        uiLifecycleHelper = new UiLifecycleHelper(this, null);
        uiLifecycleHelper.onCreate(savedInstanceState);

        // Until translations are loaded and the welcome is completed, the screen only runs the
        // framework onCreate, opens the welcome screen in a new task and finishes. On that path
        // onCreateInternal, the network listener and the callbacks are all skipped.
        if (needsWelcome()) {
            super.onCreate(savedInstanceState);
            Intent welcomeIntent = new Intent(this, MotoristWelcomeActivity.class);
            welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(welcomeIntent);
            finish();
        } else {
            // Hardware acceleration is requested for the window on every device except a Nexus 5
            // running Android 5.0.
            if (Build.VERSION.RELEASE.startsWith("5.0") && Build.MODEL.equalsIgnoreCase("Nexus 5")) {
                // do nothing
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
            // Registered here and removed in onDestroy, so only screens that passed the welcome
            // check get connectivity changes.
            NetworkMonitor.addListener(this);
            onCreateInternal(savedInstanceState);
            ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
            Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

            while (iterator.hasNext()) {
                ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
                c.onStop();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onDestroy() {
        // Subclass destroy runs first, then every subscription is disposed and dropped, then the
        // framework and Facebook teardown run. uiLifecycleHelper is always set by this point
        // because onCreate creates it on both paths.
        NetworkMonitor.removeListener(this);
        destroy();
        for (ActivitySubscription subscription : subscriptions) {
            subscription.dispose();
        }
        subscriptions.clear();
        super.onDestroy();
        uiLifecycleHelper.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in the QA environment group, volume up and volume down turn translation debug on
        // and off and consume the key. In other groups, and for other keys, the default handling
        // applies.
        if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.QA) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                TranslationLoader.enableDebug(true);
                Toast.makeText(MotoristApplication.getInstance(), "Show Labels activated", Toast.LENGTH_LONG).show();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                TranslationLoader.enableDebug(false);
                Toast.makeText(MotoristApplication.getInstance(), "Show Labels disabled", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so that the following onResume reads the new deep link
        // through getIntent.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPause() {
        // Pauses Adobe lifecycle data collection, the counterpart of collectLifecycleData in
        // onResume.
        Config.pauseCollectingLifecycleData();

        // Clears the shared resumed screen only if it is still this one, so a screen that has
        // already taken its place is kept.
        if (resumedActivity == this) {
            resumedActivity = null;
        }

        uiLifecycleHelper.onPause();
        ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
        Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
            c.onPause(this);
        }
        // Iterates over a copy so that a subscription may remove itself or others during the call;
        // disposed subscriptions are skipped.
        for (ActivitySubscription subscription : new ArrayList<>(subscriptions)) {
            if (!subscription.isDisposed()) {
                subscription.onPause(this);
            }
        }
        // Subclass pause runs before the framework pause, and the lifecycle helper is paused last.
        pause();
        super.onPause();
        pauseResumeHelper.pause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                                 final int[] grantResults) {
        // Results that arrive before any request was made through requestPermission are ignored.
        if (permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onRestart() {
        if (sendForegroundOnRestart) {
            GAScreen.Foreground.send();
        }
        super.onRestart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onResume() {
        // Adobe collection and the Facebook helper resume on both branches below.
        Config.collectLifecycleData(this);

        uiLifecycleHelper.onResume();

        // Check first if we have to redirect to another activity
        if (BaseActivity.pendingIntent != null) {
            // On this branch the screen only runs the framework resume, starts the pending intent
            // and replays the deferred finishes. resumedActivity stays unset, and screen tracking,
            // deep links, resumeActivity, subscriptions and callbacks are all skipped.
            IntentUtils.describeIntent(pendingIntent);
            // there is some pending intent. Allow this activity to start, but then launch the pending intent.
            super.onResume();
            startActivity(BaseActivity.pendingIntent);
            // Cleared before the deferred finishes below, because finish only reaches the
            // framework when no intent is pending; otherwise each finish would be deferred again.
            BaseActivity.pendingIntent = null;

            if (pendingFinish) {
                for (BaseActivity activity : pendingFinishActivities) {
                    activity.finish();
                }
                pendingFinishActivities.clear();
                pendingFinish = false;
            }
        } else {
            // This screen becomes the shared resumed screen before its deep link is handled, so a
            // startActivity call from handleDeepLink is never stored as pending.
            resumedActivity = this;
            sendScreenTracking();
            DeepLinking deepLinkingData = getDeepLinking();
            if (deepLinkingData != null) {
                // Reports the intent's data URI as the AdWords referrer before the subclass
                // handles the link.
                com.google.ads.conversiontracking.AdWordsConversionReporter.registerReferrer(getApplicationContext(), getIntent().getData());
                handleDeepLink(deepLinkingData);
            }
            // resumeActivity performs the framework resume. An override that does not call super
            // leaves the activity unresumed, and Android throws for that.
            resumeActivity();
            for (ActivitySubscription subscription : new ArrayList<>(subscriptions)) {
                if (!subscription.isDisposed()) {
                    subscription.onResume(this);
                }
            }
            ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
            Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

            while (iterator.hasNext()) {
                ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
                c.onStart(this);
            }
            // The lifecycle helper resumes only on the normal branch, after subscriptions and
            // callbacks.
            pauseResumeHelper.resume();
            // Make sure all the listeners get the current network state
            NetworkMonitor.notifyCurrentState(this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onStart() {
        ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
        Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
            c.onCreate(this);
        }
        super.onStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onStop() {
        ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
        Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
            c.onResume(this);
        }
        stop();
        super.onStop();
    }

    /**
     * Called from {@link #onStop()} before the framework stop; does nothing by default.
     */
    protected void stop() {
    }

    /**
     * Called from {@link #onDestroy()} before the framework teardown; does nothing by default.
     * Public because android-all's Context declares a public destroy().
     */
    public void destroy() {
    }

    /**
     * Called from {@link #onPause()} before the framework pause; does nothing by default.
     */
    protected void pause() {
    }

    /**
     * Writes a debug line tagged with this screen's class name.
     */
    public void log(String message) {
        android.util.Log.d(getClass().getSimpleName(), message);
    }

    /**
     * Performs the default resume from {@link #onResume()}; subclasses may override it.
     */
    protected void resumeActivity() {
        // Calls the framework onResume directly, going around this class's final onResume, which
        // is what invoked it.
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Each callback learns whether this window gained or lost focus before the framework
        // handles the change.
        ArrayList<ActivityLifecycleCallbacks> callbacks = listeners;
        Iterator<ActivityLifecycleCallbacks> iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            ActivityLifecycleCallbacks c = (ActivityLifecycleCallbacks) iterator.next();
            c.onVisibilityChanged(this, hasFocus);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConnected() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDisconnected() {
    }

    /**
     * If there is no connectivity, shows the no-internet header on the given view.
     */
    public void showNoInternetHeaderIfNoNetwork(View view) {
        if (!NetworkMonitor.isConnected()) {
            NoInternetViews.showNoInternetClickable(view);
        }
    }

    /**
     * @return True unless checks are suppressed or the Lion loyalty program is eligible or visible.
     */
    @Override
    public boolean isAllowed() {
        return !suppressChecks && (!LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount() && !LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void startActivity(Intent intent) {
        // Avoid performing double/etc. taps in the small UI lag caused by activity creation!
        if ((System.currentTimeMillis() - lastStartTime) < (2 * 1000) && IntentUtils.describeIntent(intent).equals(IntentUtils.describeIntent(lastStartIntent))) {
            // Reached when an intent with the same description was sent less than 2000 ms ago; for
            // example, a second tap 500 ms after the first returns here without starting anything.
            IntentUtils.describeIntent(intent);

            return;
        }

        // There are three outcomes. A running screen sends the intent and records it for the
        // repeat check. A screen that is not running while another screen is resumed starts
        // nothing. When no screen is resumed, the intent becomes the shared pending intent,
        // replacing any earlier one.
        boolean isStateRunning = isStateRunning();

        if (isStateRunning) {
            IntentUtils.describeIntent(intent);

            // Set up information for the previous call:
            lastStartTime = System.currentTimeMillis();
            lastStartIntent = intent;

            // Send it:
            try {
                // An ActivityNotFoundException is swallowed, so an intent with no matching
                // activity starts nothing but still counts for the repeat check.
                super.startActivity(intent);
            } catch (ActivityNotFoundException e) {

            }
        } else if (!hasResumedActivity()) {
            IntentUtils.describeIntent(intent);

            // Set the pending intent, which should be launched immediately after the activity returns to the foreground.
            pendingIntent = intent;
        }
    }

    /**
     * The screen set on the last normal resume and not yet paused, or null.
     */
    public static BaseActivity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * True between a stored startActivity call and the onResume that launches it.
     */
    public static boolean hasPendingIntent() {
        return pendingIntent != null;
    }

    public static boolean hasResumedActivity() {
        return resumedActivity != null;
    }

    /**
     * Attaches a subscription that follows this screen's resume and pause until it is removed or
     * the screen is destroyed.
     */
    public void addSubscription(ActivitySubscription subscription) {
        // Null subscriptions and ones already added are ignored, so each subscription is notified
        // once per event.
        if (subscription != null && !subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }
    }

    /**
     * A subscription removed here is no longer notified and is not disposed by onDestroy.
     */
    public void removeSubscription(ActivitySubscription subscription) {
        subscriptions.remove(subscription);
    }

    /**
     * Callbacks are never removed and stay registered for the life of this screen.
     */
    public final void addListener(FlaggedActivityCallbacks listener) {
        listeners.add(listener);
    }

    /**
     * A subclass that returns false skips the welcome redirect in onCreate.
     */
    protected boolean needsWelcome() {
        return !TranslationLoader.isInitialized() || !AppConfig.isWelcomeCompleted();
    }

    /**
     * Called from a normal onResume with the non-null link from getDeepLinking; it does nothing by
     * default.
     */
    protected void handleDeepLink(DeepLinking deepLinking) {
    }

    public void clearDeepLink() {
        // Removes only the extra, so a link parsed from the data URI is still found on the next
        // resume.
        getIntent().removeExtra("DeepLinking");
    }

    protected void sendScreenTracking() {
        // Sends the screen event for the concrete subclass on each normal resume; overrides can
        // change or drop it.
        GAScreen.sendScreenClass(getClass());
    }

}
