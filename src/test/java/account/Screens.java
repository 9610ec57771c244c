package account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.util.TranslationLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import callback.RefreshCallback;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoDriveDisplayNameActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import config.AppConfig;
import error.ServiceError;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests of the sign-in, account, feedback, help and settings screens share: the market
 * selection the start path makes (markets and the market's config from the backend, through the
 * app's own calls, stored as MarketSwitchCallback stores them), idling, reading a screen, and
 * posting a form as the sign-in web page does.
 */
public final class Screens {

    private Screens() {
    }

    /** Selects the market with the given ISO code (e.g. "en-GB") as the country screen does. */
    public static Market selectMarket(String isoCode) throws InterruptedException {
        AtomicReference<Market> market = new AtomicReference<>();
        MarketBusiness.refreshMarkets(new RefreshCallback<List<Market>>() {
            @Override
            public void onRefresh(List<Market> markets) {
                for (Market m : markets) {
                    if (isoCode.equalsIgnoreCase(m.getIsoCode())) {
                        market.set(m);
                    }
                }
            }
        });
        if (!idleUntil(() -> market.get() != null, 10)) {
            throw new AssertionError("no market " + isoCode);
        }
        AtomicReference<GlobalConfig> config = new AtomicReference<>();
        ConfigBusiness.loadConfig(market.get(), false, new RefreshCallback() {
            @Override
            public void onRefresh(Object result) {
                config.set((GlobalConfig) result);
            }

            @Override
            public void onFailure(ServiceError error) {
                throw new AssertionError("the market's config did not load: " + error);
            }
        });
        idleUntil(() -> config.get() != null, 30);
        AppConfig.currentMarket = market.get();
        Locale.setDefault(market.get().getLocale());
        AppConfig.setGlobalConfig(config.get());
        if (!TranslationLoader.isInitialized()) {
            TranslationLoader.applyTranslations(config.get().getTranslations());
        }
        MarketBusiness.setCurrentMarket(market.get());
        idle(0.5);
        return market.get();
    }

    public static void idle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Idles the main looper until the condition holds or the seconds pass; returns whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The visible texts of the activity's window (and of the dialog showing over it), one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    public static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The value of a query parameter of a URL. */
    public static String query(String url, String name) {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Posts a form to the backend as the web page's form does; returns the answer's body. */
    public static String postForm(String path, String... namesAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    /** The address the page's continue link leads to (the sso:// address a finished page sends the browser to). */
    public static String continueLink(String html) {
        int at = html.indexOf("id='continue' href='");
        if (at < 0) {
            return null;
        }
        int start = at + "id='continue' href='".length();
        return html.substring(start, html.indexOf('\'', start));
    }

    /** Opens the sign-in screen on the given flow and waits until its web view is given a page. */
    public static SsoHtmlWidgetActivity openWidget(SsoHtmlWidgetFlow flow) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoHtmlWidgetActivity.class);
        intent.putExtra("flow_key", flow);
        SsoHtmlWidgetActivity activity = Robolectric.buildActivity(SsoHtmlWidgetActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        if (!idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 15)) {
            throw new AssertionError("no page loaded: " + texts(activity));
        }
        return activity;
    }

    /** The page the screen's web view was last given. */
    public static String loadedUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** The screen's web view (the loyalty web pages name theirs "webview"). */
    public static WebView webView(Activity activity) {
        return activity.findViewById(R.id.web_view) != null ? activity.findViewById(R.id.web_view) : activity.findViewById(R.id.webview);
    }

    /** Hands an address to the screen's web view as a page sending the browser there would. */
    public static boolean follow(Activity activity, String url) {
        WebView webView = webView(activity);
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    /** Signs in on the sign-in page with the given account, as a user typing it there would. */
    public static void signIn(String email, String password) throws Exception {
        sendSignInPage("/sso/widget/login", "email", email, "password", password);
    }

    /** Creates an account on the sign-in page, as a user registering there would, and is signed in with it. */
    public static void register(String firstName, String lastName, String email, String password) throws Exception {
        sendSignInPage("/sso/widget/register", "firstName", firstName, "lastName", lastName, "email", email, "password", password);
    }

    /** Sends the sign-in page's form with the fields, follows its way back into the app and waits until signed in. */
    private static void sendSignInPage(String form, String... fields) throws Exception {
        SsoHtmlWidgetActivity activity = openWidget(SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        List<String> namesAndValues = new ArrayList<>(List.of("authCode", query(loadedUrl(activity), "authCode")));
        namesAndValues.addAll(List.of(fields));
        follow(activity, continueLink(postForm(form, namesAndValues.toArray(new String[0]))));
        if (!idleUntil(() -> SsoBusiness.getInstance().getAccount() != null
                && SsoBusiness.getInstance().getAccount().getAccessToken() != null, 15)) {
            throw new AssertionError("not signed in");
        }
        // signed in once the page closes: the sign-in's service activations (Drive's account save
        // on the sign-in server) have then ended, as a user goes on only after it
        idleUntil(activity::isFinishing, 15);
    }

    /**
     * Answers the system's permission dialog "Allow" as Android does: the permissions are granted
     * and the result goes to the activity's request. Returns the permissions asked for.
     */
    public static String[] allowPermissions(Activity activity, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        return names;
    }

    /**
     * Sets up Drive for the signed-in account as its access screen does: the display name and
     * driver type screens hand the account back (a copy, through a parcel, as Android hands a
     * result over), then Drive is activated and opened. Returns the access screen.
     */
    public static SsoServiceAccessActivity setUpDrive() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", SsoBusiness.ServiceType.Drive);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        access.findViewById(R.id.button).performClick();
        if (!idleUntil(() -> shadowOf(access).peekNextStartedActivity() != null, 15)) {
            throw new AssertionError("Drive's access screen opened nothing");
        }
        Intent names = shadowOf(access).getNextStartedActivity();
        if (!SsoDriveDisplayNameActivity.class.getName().equals(names.getComponent().getClassName())) {
            throw new AssertionError("not the display name screen: " + names);
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeSerializable(SsoBusiness.getInstance().getAccount());
        parcel.setDataPosition(0);
        shadowOf(access).receiveResult(names, Activity.RESULT_OK, new Intent().putExtra("sso_account", parcel.readSerializable()));
        if (!idleUntil(() -> shadowOf(access).peekNextStartedActivity() != null, 15)) {
            throw new AssertionError("Drive did not open after its set-up");
        }
        return access;
    }

    /** The page at the address, as the web view would be given it. */
    public static String getPage(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    /**
     * Clicks the visible text (or its nearest clickable parent), as a user tapping it would; a
     * dialog showing over the activity is looked at first.
     */
    public static void clickText(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = find(activity.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no visible text '" + text + "' in: " + texts(activity));
        }
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing clickable at '" + text + "'");
    }

    /** A finger put down on the middle of the view and lifted, sent through its window as a device's touch is. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /**
     * The camera previewing into the screen's first surface view shows a frame holding TEXT as a QR
     * code: the surface is made and changed as a device's window does (Robolectric's holder has
     * none), then the camera hands the frame (its luminance plane) to its preview callback.
     */
    public static void showQrCode(View view, String text) throws Exception {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showQrCode(((ViewGroup) view).getChildAt(i), text);
            }
        }
        if (!(view instanceof android.view.SurfaceView)) {
            return;
        }
        android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
        android.view.SurfaceHolder holder = (android.view.SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(Screens.class.getClassLoader(),
                new Class<?>[]{android.view.SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("getSurface") ? surface
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        for (android.view.SurfaceHolder.Callback callback : shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBX_8888, view.getWidth(), view.getHeight());
        }
        for (java.lang.reflect.Field field : view.getClass().getDeclaredFields()) {
            if (field.getType() == android.hardware.Camera.class) {
                field.setAccessible(true);
                android.hardware.Camera camera = (android.hardware.Camera) field.get(view);
                android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height);
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++) {
                        frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
                    }
                }
                shadowOf(camera).invokePreviewCallback(frame);
            }
        }
    }

    /** The first shown view with this text under the view, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
