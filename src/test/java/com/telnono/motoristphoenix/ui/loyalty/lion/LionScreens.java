package com.telnono.motoristphoenix.ui.loyalty.lion;

import android.app.Activity;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import android.content.Intent;

import account.Screens;

/**
 * What the Go+ (Lion) loyalty tests share: the United Kingdom's Lion member signed in, Go+ joined
 * on the consent page, and a Lion screen opened and idled until it shows a text.
 */
final class LionScreens {

    static final String MEMBER = "leo.lion@example.com";

    private LionScreens() {
    }

    /** Signs the Lion member in (United Kingdom) and agrees to Go+ on its consent page. */
    static void signInAndJoinGoPlus() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.signIn(MEMBER, "Motorist1!");
        SsoHtmlWidgetActivity consent = Screens.openWidget(SsoHtmlWidgetFlow.GO_PLUS_CONSENT);
        String done = Screens.postForm("/sso/widget/goplus", "authCode", Screens.query(Screens.loadedUrl(consent), "authCode"), "consent", "yes");
        Screens.follow(consent, Screens.continueLink(done));
        if (!Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount().getGoPlus() != null
                && SsoBusiness.getInstance().getAccount().getGoPlus().isActivated(), 15)) {
            throw new AssertionError("Go+ not joined");
        }
    }

    /** Taps the text on the screen and opens the screen it starts, idled until it shows the text. */
    static Activity tapAndOpen(Activity from, String tap, String text) throws InterruptedException {
        while (Shadows.shadowOf(from).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        Screens.clickText(from, tap);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started by '" + tap + "'");
        }
        Activity activity = (Activity) Robolectric.buildActivity(toClass(next), next).setup().get();
        Screens.idleUntil(() -> Screens.texts(activity).contains(text), 15);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> toClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen and idles until it shows the text (or 15 seconds pass). */
    static <A extends Activity> A open(Class<A> screen, String text) throws InterruptedException {
        A activity = Robolectric.buildActivity(screen).setup().get();
        Screens.idleUntil(() -> Screens.texts(activity).contains(text), 15);
        return activity;
    }
}
