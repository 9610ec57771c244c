package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Drive set-up of a new account (United Kingdom): Drive's access screen activates Drive and My
 * garage, and both are still on after the start's account refresh from the sign-in. My garage's
 * access screen alone does the same and opens the garage. An account with no last name is offered
 * its first name alone as the short display name.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoDriveSetUpTest {

    @Test
    public void driveAndMyGarageStayOnAfterTheStartsRefresh() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.register("Nora", "New", "nora.new@example.com", "Motorist1!");

        Screens.setUpDrive();

        refreshAsTheStartDoes();
    }

    @Test
    public void myGarageSetUpOnItsOwnStaysOnAfterTheStartsRefresh() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.register("Gary", "Garage", "gary.garage@example.com", "Motorist1!");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsoServiceAccessActivity.class);
        intent.putExtra("serviceTypeArg", SsoBusiness.ServiceType.MyGarage);
        SsoServiceAccessActivity access = Robolectric.buildActivity(SsoServiceAccessActivity.class, intent).setup().get();
        access.findViewById(R.id.button).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(access).peekNextStartedActivity() != null, 15));
        // the empty garage greets the account by the first name it was made with
        Activity garage = Robolectric.buildActivity(LubricantsMelveToVehicleListActivity.class, shadowOf(access).getNextStartedActivity()).setup().get();
        TextView welcome = garage.findViewById(R.id.welcome_text_view);
        assertTrue(Screens.idleUntil(welcome::isShown, 15));
        assertEquals("Welcome Gary", welcome.getText().toString());

        refreshAsTheStartDoes();
    }

    @Test
    public void displayNameOfAnAccountWithNoLastNameIsTheFirstName() throws Exception {
        Screens.selectMarket("en-GB");
        Screens.register("Nora", "", "nora.single@example.com", "Motorist1!");

        Activity names = Robolectric.buildActivity(SsoDriveDisplayNameActivity.class).setup().get();
        assertEquals("Nora", ((TextView) names.findViewById(R.id.short_name)).getText().toString());
    }

    private static void refreshAsTheStartDoes() throws InterruptedException {
        // a restart refreshes the account from the sign-in (MotoristWelcomeActivity)
        SsoAccount before = SsoBusiness.getInstance().getAccount();
        SsoFlows.requestPublicToken(null, before.getAccessToken());
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() != before, 15));
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso());
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.MyGarage).isActivatedInSso());
    }
}
