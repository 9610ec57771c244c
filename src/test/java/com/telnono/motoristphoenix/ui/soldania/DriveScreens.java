package com.telnono.motoristphoenix.ui.soldania;

import account.Screens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.common.util.TranslationLoader;
import com.telnono.motoristphoenix.ui.home.MarketState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import config.AppConfig;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the drive tests share: the state the start path leaves (market chosen, its config and texts
 * loaded from the stand-in backend, through the app's own calls), idling, reading and clicking
 * what a screen shows, and asking the stand-in backend what it holds.
 */
public final class DriveScreens {

    private DriveScreens() {
    }

    /** Chooses the British market as the country screen does and applies its texts. */
    public static void selectMarket() {
        MarketState.select("en-GB", "GB", "en");
        TranslationLoader.applyTranslations(AppConfig.getGlobalConfig().getTranslations());
    }

    public static boolean idleUntil(BooleanSupplier condition, double seconds) {
        return MarketState.idleUntil(condition, seconds);
    }

    public static void idle(double seconds) {
        MarketState.idleUntil(() -> false, seconds);
    }

    /** Clicks the visible view showing the text, in the showing dialog first. */
    public static void clickText(Activity activity, String text) {
        idle(0.3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = null;
        if (dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), text);
        }
        if (found == null) {
            found = find(activity.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + Screens.texts(activity));
        }
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Whether the guest's journey list at the stand-in backend holds the text. */
    public static boolean backendHas(String text) {
        try {
            return backend("GET", "/apishell/v2/robbins/Journey/GetJourneys", null).contains(text);
        } catch (IOException e) {
            return false;
        }
    }

    /** Asks the stand-in backend, as a guest (no Authorization), for a path of the journey service. */
    public static String backend(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
