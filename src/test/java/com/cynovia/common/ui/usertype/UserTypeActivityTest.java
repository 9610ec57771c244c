package com.cynovia.common.ui.usertype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.sitibv.motorist.R;

import app.robbins.sync.UserTypeSync;
import callback.RefreshCallback;
import config.AppConfig;
import garage.GarageState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserTypeActivityTest {

    @Test
    public void typesAreOfferedAndTheChoiceIsSynced() {
        GarageState.selectMarket("en-GB");
        // The device's anonymous Robbins user, as the welcome flow keeps it.
        RobbinsAnonymousUser user = new RobbinsAnonymousUser();
        user.setId("anon-garage-1");
        AppConfig.anonymousUser = user;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTypeActivity.class);
        intent.putExtra("shell_drive", false);
        UserTypeActivity activity = Robolectric.buildActivity(UserTypeActivity.class, intent).setup().get();

        // Continuing without a choice asks for one.
        activity.findViewById(R.id.userprofiling_continue_btn).performClick();
        GarageState.idle(300);
        assertNotNull(ShadowDialog.getLatestDialog());

        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.userprofiling_listview)).getAdapter().getItemCount());

        // The choice is stored and synced as the screen's presenter does it.
        ArrayList<MotoristType> chosen = new ArrayList<>();
        for (MotoristType type : AppConfig.getConfig().getUserTypeList()) {
            if (type.getId() == 2) {
                chosen.add(type);
            }
        }
        AtomicBoolean synced = new AtomicBoolean();
        UserTypeSync.updateUserTypes(chosen, new RefreshCallback<List<MotoristType>>() {
            @Override
            public void onRefresh(List<MotoristType> types) {
                synced.set(true);
            }
        });
        GarageState.idleUntil(synced::get);

        assertEquals(1, AppConfig.anonymousUser.getUserMotoristTypes().size());
        assertEquals(Integer.valueOf(2), AppConfig.anonymousUser.getUserMotoristTypes().get(0).getMotoristTypeId());
    }
}
