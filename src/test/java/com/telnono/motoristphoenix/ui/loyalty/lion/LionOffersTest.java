package com.telnono.motoristphoenix.ui.loyalty.lion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.Screens;
import app.loyalty.LionService;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import repository.LionRepository;
import result.DataResult;

/**
 * The Go+ offers on the card: its switch (the one click:check_button_view takes) activates the offer (the backend's reactivate action,
 * after which the member's offers hold it activated); switched again it asks to deactivate it, which this offer
 * does not allow, and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class LionOffersTest {

    @Test
    public void activatesAnOfferAndShowsWhenItCannotBeDeactivated() throws Exception {
        LionScreens.signInAndJoinGoPlus();
        LionOverviewActivity overview = LionScreens.open(LionOverviewActivity.class, "Last visit");
        Activity card = LionScreens.tapAndOpen(overview, "Scan your card", "Free car wash");
        card.findViewById(R.id.check_button_view).performClick();
        boolean active = false;
        for (int i = 0; i < 10 && !active; i++) {
            Screens.idle(0.5);
            active = storedActive(9103L);
        }
        assertTrue(active);

        Screens.idle(1);
        card.findViewById(R.id.check_button_view).performClick();
        assertTrue(Screens.texts(card), Screens.idleUntil(() -> Screens.texts(card).contains("This offer cannot be deactivated."), 10));
    }

    /** Whether the backend holds the offer activated, read through the app's own repository (as the screens load it). */
    @SuppressWarnings("unchecked")
    private static boolean storedActive(long id) throws InterruptedException {
        AtomicBoolean active = new AtomicBoolean();
        Thread load = new Thread(() -> {
            DataResult<List<LionOffer>> offers = new LionRepository(new LionService(), new LionLocalDataSource()).loadOffers(DataPolicy.NETWORK_ONLY);
            for (LionOffer offer : offers.getData()) {
                active.compareAndSet(false, offer.getId() == id && offer.isActivated());
            }
        });
        load.start();
        load.join();
        return active.get();
    }
}
