/*
 * Two Robolectric tests drive the user-type screen to its end. The first puts an anonymous user in
 * AppConfig and shows that Continue with no type chosen raises a dialog. It then picks the
 * configured type whose id is 2 and checks that the garage vehicle list opens and that the choice
 * is stored on that user. The second signs in first, picks the first configured type, expects the
 * screen to finish with RESULT_OK, and then clears the signed-in account.
 */
package com.cynovia.common.ui.usertype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;

import config.AppConfig;
import garage.GarageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserTypeActivityTest {

    @Test
    public void chosenTypeIsSyncedAndTheGarageOpens() {
        GarageState.selectMarket("en-GB");
        // The device's anonymous Robbins user, as the welcome flow keeps it.
        RobbinsAnonymousUser user = new RobbinsAnonymousUser();
        user.setId("anon-garage-1");
        // The screen's choice is read back from AppConfig.anonymousUser at the end, so the user
        // must be in place before the activity is built; as a new object it starts with no types.
        AppConfig.anonymousUser = user;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTypeActivity.class);
        intent.putExtra("shell_drive", false);
        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class, intent).setup().get();

        // Continuing without a choice asks for one.
        activity.findViewById(R.id.userprofiling_continue_btn).performClick();
        GarageState.idle(300);
        // idle(300) gives the dialog time to appear; getLatestDialog stays null if none was shown.
        assertNotNull(ShadowDialog.getLatestDialog());

        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.userprofiling_listview)).getAdapter().getItemCount());

        // Choosing a type and continuing stores and syncs it, then opens the garage.
        MotoristType chosen = null;
        // If several types had id 2, the last one would win; if none has it, chosen stays null and
        // the click below throws.
        for (MotoristType type : AppConfig.getConfig().getUserTypeList()) {
            if (type.getId() == 2) {
                chosen = type;
            }
        }
        account.Screens.clickText(activity, chosen.getLocalizedName());
        activity.findViewById(R.id.userprofiling_continue_btn).performClick();
        GarageState.idleUntil(activity::isFinishing);
        assertEquals(LubricantsMelveToVehicleListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh user ends with exactly one type, the id 2 chosen above.
        assertEquals(1, AppConfig.anonymousUser.getUserMotoristTypes().size());
        assertEquals(Integer.valueOf(2), AppConfig.anonymousUser.getUserMotoristTypes().get(0).getMotoristTypeId());
    }

    @Test
    public void signedInUserCompletesTheSetupWithTheirAccount() throws Exception {
        account.Screens.selectMarket("en-GB");
        account.Screens.signIn("anna.driver@example.com", "Motorist1!");
        // As GarageState.selectMarket does: frames only as the clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTypeActivity.class);
        intent.putExtra("shell_drive", false);
        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class, intent).setup().get();
        GarageState.idle(300);
        account.Screens.clickText(activity, AppConfig.getConfig().getUserTypeList().get(0).getLocalizedName());
        activity.findViewById(R.id.userprofiling_continue_btn).performClick();
        GarageState.idleUntil(activity::isFinishing);
        // The signed-in account is set up with the chosen type and handed back.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // SsoBusiness is reached as a singleton, so the account is cleared here to keep a later
        // test from starting signed in.
        SsoBusiness.getInstance().setAccount(null);
    }
}
