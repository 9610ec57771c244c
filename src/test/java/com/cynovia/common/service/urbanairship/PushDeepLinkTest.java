/*
 * Delivers a push whose extras name a news deep link and follows it across three hand-offs, each
 * read back from the intent Robolectric recorded. The hand-offs run from the notification to the
 * welcome screen, from home to the news list, and from the list to the article. The DeepLinking
 * parcelable travels under DeepLinking.BUNDLE_KEY through the first two, and each next screen is
 * built from the recorded intent.
 */
package com.cynovia.common.service.urbanairship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.MarketState;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsActivity;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsDetailsActivity;
import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Push and deep links: an opened push that names a news article starts the app with that deep
 * link, home, started with it as the welcome flow does, opens the news screen on it, and that
 * screen, once its news are loaded, opens the article's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDeepLinkTest {

    @Test
    public void openedPushOpensTheScreenItsLinkNames() {
        MarketState.select("en-GB", "GB", "en");
        PushManager pushManager = UAirship.shared().getPushManager();
        pushManager.setUserNotificationsEnabled(true);
        Bundle push = new Bundle();
        // The deepLinkType value "NewsDetails" comes back below as DeepLinkType.NewsDetails, and
        // deepLinkParam as the parameter n-101.
        push.putString("com.urbanairship.push.ALERT", "Three new stations on the M6");
        push.putString("deepLinkType", "NewsDetails");
        push.putString("deepLinkParam", "n-101");
        NotificationInfo info = pushManager.deliverPush(new PushMessage(push));
        // A null here would mean the push was not turned into a notification.
        assertNotNull(info);

        pushManager.openNotification(info);
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The app is entered through the welcome screen even when the push carries a deep link.
        assertEquals(MotoristWelcomeActivity.class.getName(), launch.getComponent().getClassName());
        DeepLinking deepLinking = launch.getParcelableExtra(DeepLinking.BUNDLE_KEY);
        assertEquals(DeepLinkType.NewsDetails, deepLinking.getType());

        // Home is given only the deep-link extra, as the welcome flow passes it on.
        Intent home = new Intent().putExtra(DeepLinking.BUNDLE_KEY, deepLinking);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent news = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MotoristNewsAndPromotionsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n-101", ((DeepLinking) news.getParcelableExtra(DeepLinking.BUNDLE_KEY)).getParameter());
        controller.pause().stop().destroy();

        MotoristNewsAndPromotionsActivity list = Robolectric.buildActivity(MotoristNewsAndPromotionsActivity.class, news).setup().get();
        // The list starts the details only once its news have loaded, so the test waits, with a
        // limit of 15, until some start is recorded; peek leaves the intent for the next line to
        // take.
        MarketState.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null, 15);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(MotoristNewsAndPromotionsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the whole MotoristNews object under
        // selected_news_or_product, carrying the deep link's id.
        assertEquals("n-101", ((MotoristNews) details.getSerializableExtra("selected_news_or_product")).getId());
    }
}
