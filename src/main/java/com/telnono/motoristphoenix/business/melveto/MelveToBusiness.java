package com.telnono.motoristphoenix.business.melveto;

import android.content.Intent;

import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.usertype.UserTypeActivity;

/**
 * Entry points of the MelveTo (My Garage) service.
 */
public final class MelveToBusiness {

    private MelveToBusiness() {
    }

    /**
     * Starts the profile creation of a new My Garage account: the driver type picker, which then
     * leads to the vehicle list.
     */
    public static void openNewAccount(BaseActivity activity) {
        Intent intent = new Intent(activity, UserTypeActivity.class);
        intent.putExtra("shell_drive", false);
        activity.startActivity(intent);
    }
}
