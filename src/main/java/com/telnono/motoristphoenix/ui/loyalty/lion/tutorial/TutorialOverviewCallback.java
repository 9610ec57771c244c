/*
 * Opens the overview screen from the tutorial activity once LionLoyaltyBusiness.completeTutorial
 * delivers a result, reaching the activity through an ActivityHolder.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.tutorial;

import android.content.Intent;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;
import com.cynovia.common.ui.BaseActivity;

final class TutorialOverviewCallback extends SimpleCallback<Boolean> {

    @Override
    public final void onResult(Boolean data) {
        // The Boolean result is ignored, so the overview opens for any delivered value, including
        // false.
        BaseActivity activity = ActivityHolder.getActivity(holder);
        activity.startActivity(new Intent(activity, LionOverviewActivity.class));
    }

    final ActivityHolder holder;

    TutorialOverviewCallback(ActivityHolder holder ) {
        super();
        this.holder = holder;
    }
}
