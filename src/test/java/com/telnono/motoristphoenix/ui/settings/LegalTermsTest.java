/*
 * Checks that tapping the terms label in the settings starts LegalTermsActivity, and that this
 * screen shows the terms title and loads the market's terms text into its web view. The market is
 * chosen first, so both screens follow en-GB. Robolectric records a started activity rather than
 * launching it, so the intent captured from the settings is used to build the terms activity by
 * hand. findWebView then walks the terms window's view tree to reach the web view whose loaded
 * data is read.
 */
package com.telnono.motoristphoenix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 2 (help, legal terms): the settings' terms link opens the market's terms and conditions. */
@RunWith(RobolectricTestRunner.class)
public class LegalTermsTest {

    @Test
    public void opensTheMarketsTerms() throws Exception {
        Screens.selectMarket("en-GB");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        Screens.idle(1);
        settings.findViewById(R.id.settings_terms_label).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LegalTermsActivity.class.getName(), next.getComponent().getClassName());

        LegalTermsActivity terms = Robolectric.buildActivity(LegalTermsActivity.class, next).setup().get();
        Screens.idle(0.5);
        assertTrue(Screens.texts(terms), Screens.texts(terms).contains("Terms and conditions"));
        WebView web = findWebView(terms.getWindow().getDecorView());
        // Robolectric's web view shadow records loadData and loadDataWithBaseURL calls separately,
        // so whichever of the two the screen used supplies the HTML checked below.
        String shown = shadowOf(web).getLastLoadData() != null ? shadowOf(web).getLastLoadData().data
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("These terms apply to your use of the Motorist app."));
    }

    /**
     * Depth-first search that returns the first WebView met in pre-order, or null when the tree
     * holds none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
