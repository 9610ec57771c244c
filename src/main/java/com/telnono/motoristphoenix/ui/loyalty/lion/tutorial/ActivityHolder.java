/*
 * Holds a LionTutorialActivity so that TutorialOverviewCallback can reach it through the
 * package-private static getter.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.tutorial;

public final class ActivityHolder {

    private LionTutorialActivity activity;

    public ActivityHolder(LionTutorialActivity activity) {
        this.activity = activity;
    }

    static LionTutorialActivity getActivity(ActivityHolder holder) {
        return holder.activity;
    }
}
