/*
 * Passes title and address as the extras web_view_title and web_view_url, then reads the loaded
 * address from Robolectric's WebView shadow and the title from the screen's texts.
 */
package com.cynovia.common.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 4 (web container): the web screen opens the address and title it is given. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewTest {

    @Test
    public void opensTheGivenPageUnderItsTitle() throws Exception {
        Screens.selectMarket("en-GB");
        // The address is built from motorist.backend.url, so the test needs that property set.
        String url = System.getProperty("motorist.backend.url") + "/health";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class);
        intent.putExtra("web_view_title", "Service status");
        intent.putExtra("web_view_url", url);
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        Screens.idle(0.5);
        WebView webView = activity.findViewById(R.id.web_view);
        // getLastLoadedUrl reports the address the screen passed to loadUrl.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(Screens.texts(activity), Screens.texts(activity).contains("Service status"));
    }
}
