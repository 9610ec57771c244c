package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 3: the signed-in user's profile page, its details edited and saved, drive display names; deleting the profile ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SsoProfileTest {

    @Test
    public void showsTheProfileAndTheDriveDisplayNames() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.signIn("anna.driver@example.com", "Motorist1!");

        SsoHtmlWidgetActivity profile = Screens.openWidget(SsoHtmlWidgetFlow.PROFILE);
        String page = Screens.getPage(Screens.loadedUrl(profile));
        assertTrue(page, page.contains("Anna Driver") && page.contains("anna.driver@example.com"));

        // Saving without a first name gets the page's message; a saved name reaches the app's
        // account through the page's update_profile address.
        String accessCode = Screens.query(Screens.loadedUrl(profile), "accessCode");
        String refused = Screens.postForm("/sso/widget/profile", "accessCode", accessCode, "change", "details", "firstName", "", "lastName", "Driver");
        assertTrue(refused, refused.contains("Enter your first name."));
        String saved = Screens.postForm("/sso/widget/profile", "accessCode", accessCode, "change", "details", "firstName", "Annika", "lastName", "Driver");
        String update = saved.substring(saved.indexOf("location.href='") + "location.href='".length(), saved.indexOf("';</script>"));
        assertTrue(update, Screens.follow(profile, update));
        assertTrue(Screens.idleUntil(() -> "Annika".equals(SsoBusiness.getInstance().getAccount().getProfile().getFirstName()), 10));
        assertEquals("Annika", SsoBusiness.getInstance().getAccount().getProfile().getFirstName());

        SsoDriveDisplayNameActivity names = Robolectric.buildActivity(SsoDriveDisplayNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SsoDriveDisplayNameActivity.class)).setup().get();
        String shown = Screens.texts(names);
        assertTrue(shown, shown.contains("Annika Driver") && shown.contains("Annika D."));

        // The profile page's delete link: the session is cleared and the screen closes.
        assertTrue(Screens.follow(profile, "sso://delete_account"));
        assertTrue(Screens.idleUntil(profile::isFinishing, 10));
        assertNull(SsoBusiness.getInstance().getAccount());
    }
}
