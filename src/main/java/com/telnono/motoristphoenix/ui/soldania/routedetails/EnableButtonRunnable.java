package com.telnono.motoristphoenix.ui.soldania.routedetails;

/**
 * Turns the details content back on when posted after it was disabled.
 */
class EnableButtonRunnable implements Runnable {

    private final SoldaniaRouteDetailsActivity activity;

    EnableButtonRunnable(SoldaniaRouteDetailsActivity activity1) {
        activity = activity1;
    }

    public void run() {
        activity.secondaryButton.setEnabled(true);
    }
}
