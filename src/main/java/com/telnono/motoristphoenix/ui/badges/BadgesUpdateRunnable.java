/*
 * Runnable carrying a badge map for BadgesActivity: when run it shows the map, then refreshes the
 * status bar from the activity's by-family badges, reaching the activity through the callback.
 */
package com.telnono.motoristphoenix.ui.badges;

import java.util.Map;

final class  BadgesUpdateRunnable implements Runnable {

    final BadgesActivity.Callback wrapper;
    final Map badges;

    @Override
    public final void run()  {
        BadgesActivity.showBadgesMap(this.wrapper.activity, badges);
        BadgesActivity.updateStatusBar(this.wrapper.activity, BadgesActivity.getBadgesByFamily(this.wrapper.activity));
    }

    BadgesUpdateRunnable(BadgesActivity.Callback wrapper, Map map) {
        super();
        this.wrapper = wrapper;
        this.badges = map;
    }
}
