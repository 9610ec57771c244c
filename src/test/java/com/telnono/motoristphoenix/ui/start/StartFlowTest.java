package com.telnono.motoristphoenix.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.ui.start.CountryLanguageActivity;
import com.telnono.motoristphoenix.ui.whatsnew.WhatsNewNewUserActivity;

import app.robbins.sync.RobbinsTermsManager;
import config.AppConfig;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start job: the app's first start against the stand-in backend. The welcome loads the
 * markets, the user picks a country and a language, the welcome loads that market's config, and
 * continuing registers the device, records the terms as accepted, shows the safety message and
 * goes on to the walkthrough that leads to home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstStartPicksCountryAndLanguageAndAcceptsTheTerms() {
        ActivityController<MotoristWelcomeActivity> welcome = Robolectric.buildActivity(MotoristWelcomeActivity.class).setup();
        click(await(() -> find(welcome.get(), "Select country to continue")));

        Intent pickerIntent = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(CountryLanguageActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ActivityController<CountryLanguageActivity> picker = Robolectric.buildActivity(CountryLanguageActivity.class, pickerIntent).setup();
        welcome.pause().stop();
        click(await(() -> find(picker.get(), "Belgium")));
        click(await(() -> find(picker.get(), "Nederlands")));
        click(await(() -> find(picker.get(), "Next")));
        assertTrue(picker.get().isFinishing());

        // Android hands the picker's result back to the welcome, which applies it when it resumes.
        welcome.restart();
        shadowOf(welcome.get()).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        welcome.resume();
        click(await(() -> find(welcome.get(), "Doorgaan")));

        Dialog safety = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(find(safety.getWindow().getDecorView(), "Rijd veilig"));
        click(find(safety.getWindow().getDecorView(), "Doorgaan"));

        // A new user goes through the walkthrough, which opens home.
        Intent next = await(() -> shadowOf(welcome.get()).getNextStartedActivity());
        assertEquals(WhatsNewNewUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        assertEquals("nl-BE", AppConfig.currentMarket.getIsoCode());
        assertEquals("nl-BE", AppConfig.anonymousUser.getMarket());
        assertEquals(RobbinsFlagState.ACCEPTED, RobbinsTermsManager.getFlagState(RobbinsFlagEnum.TERMS_AND_CONDITIONS));
        assertEquals(RobbinsFlagState.ACCEPTED, RobbinsTermsManager.getFlagState(RobbinsFlagEnum.PRIVACY_POLICY));
    }

    /** Idles the main looper (background work posts back to it) until the supplier gives a value. */
    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown view with this text, or null. */
    private static View find(View view, String text) {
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

    /** Taps the view, or the row or button it sits in. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }
}
