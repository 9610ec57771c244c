package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.Screens;
import run.Start;

/**
 * An offer's details (Netherlands, advanced offers, from the start): the description shows on the screen, and pulled
 * down the offer is activated at the backend, whose offers then hold it accepted for the member's card only,
 * and shows activated in its details and in the offers list at once; its participating
 * stations open the locator with the stations of that offer, another offer's with others.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToActivateTest {

    @Test
    public void pullDownActivatesTheOffer() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:52.3791,4.9003;text:Select country to continue;text:Netherlands;text:Nederlands;text:Next;text:Doorgaan;text:Doorgaan;text:Loyaliteit;text:Inloggen;"
                + "type:auth_username=member@example.com;type:password=Secret123;click:auth_signin_button;wait:2;click:legal_continue_button;"
                + "text:Alle aanbiedingen;text:10 extra Air Miles on V-Power");
        assertEquals(MyAdvancedOfferDetailsActivity.class, run.top().getClass());
        int[] at = new int[2];
        View description = run.top().findViewById(R.id.offers_details_sub_content);
        description.getLocationInWindow(at);
        assertTrue(at[1] + description.getHeight() <= description.getRootView().getHeight());

        run.steps("drag:offer_details_image_container=500");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Aanbieding geactiveerd"));
        // activated for this member's card only
        for (String card : new String[] {"7002", "7003"}) {
            HttpURLConnection query = (HttpURLConnection) new URL(System.getProperty("motorist.backend.url") + "/gateway/v2/offers/query").openConnection();
            query.setRequestMethod("POST");
            query.setDoOutput(true);
            query.getOutputStream().write(("{\"offer_query\":{\"card_id\":\"" + card + "\"}}").getBytes(StandardCharsets.UTF_8));
            Matcher offer = Pattern.compile("\"promotion_id\":\"100\".*?\"accepted_status\":(\\d)").matcher(new String(query.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(offer.find());
            assertEquals(card.equals("7002") ? "1" : "0", offer.group(1));
        }
        // the offers list shows it activated at once
        run.steps("back");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Aanbieding geactiveerd"));

        // Participating stations: the locator lists the stations of this offer; another offer gives others
        run.steps("text:10 extra Air Miles on V-Power;click:participating_stations_button;text:Diesel;text:Klaar;wait:2;click:secondaryButton");
        String stations = Screens.texts(run.top());
        assertTrue(stations, stations.contains("Motorist Amsterdam Centrum") && !stations.contains("Motorist Utrecht Centraal"));
        run.steps("back;back;back;text:Coffee for 50 Air Miles;click:participating_stations_button;click:secondaryButton");
        stations = Screens.texts(run.top());
        assertTrue(stations, stations.contains("Motorist Utrecht Centraal") && !stations.contains("Motorist Amsterdam Centrum"));
    }
}
