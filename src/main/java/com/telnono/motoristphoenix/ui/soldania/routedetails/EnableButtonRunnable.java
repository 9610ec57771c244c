/*
 * Runnable that re-enables the given activity's secondary button each time it runs, holding no
 * other state.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

class EnableButtonRunnable implements Runnable {

    private final SoldaniaRouteDetailsActivity activity;

    EnableButtonRunnable(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.secondaryButton.setEnabled(true);
    }
}
