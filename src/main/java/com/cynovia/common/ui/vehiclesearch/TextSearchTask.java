/*
 * Runs a debounced vehicle text search for one query and sends the outcome back into the
 * activity's views. Each instance compares the current uptime with the activity's last input time
 * and does nothing if input arrived within 700 ms. Otherwise it passes the query to the
 * repository's static search along with a callback. Start and finish swap the loader and search
 * icons. A result or a failure shows a list, which is empty on failure, or reloads the full
 * vehicle list if the input was cleared in the meantime.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import error.ServiceError;
import vehicle.data.VehicleRepository;

final class TextSearchTask
implements Runnable {
    /**
     * The activity whose input field and icons the callback reads and updates when the search
     * reports back.
     */
    final VehicleSearchTextSearchActivity activity;
    final String query;

    TextSearchTask(VehicleSearchTextSearchActivity vehicleSearchTextSearchActivity, String string) {
        this.activity = vehicleSearchTextSearchActivity;
        this.query = string;
    }

    @Override
    public final void run() {
        // Only search once the input has been idle for 700 ms, on the clock the handler posts by
        if (android.os.SystemClock.uptimeMillis() - VehicleSearchTextSearchActivity.getLastInputTime(this.activity) < 700L) return;
        VehicleRepository vehicleRepository = VehicleRepository.getInstance();
        RefreshCallback refreshCallback = new RefreshCallback(){

            @Override
            public final void onFinish() {
                VehicleSearchTextSearchActivity vehicleSearchTextSearchActivity = TextSearchTask.this.activity;
                vehicleSearchTextSearchActivity.loaderIcon.setVisibility(View.GONE);
                vehicleSearchTextSearchActivity.searchIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onRefresh(Object object) {
                List list = (List)object;
                // The field is read when the result arrives, not when the task was posted. If the
                // user cleared it while the search ran, the results are dropped and the full list
                // is reloaded instead.
                if (TextSearchTask.this.activity.searchInput.getText().length() > 0) {
                    VehicleSearchTextSearchActivity.showSearchResults(TextSearchTask.this.activity, list);
                    return;
                }
                VehicleSearchTextSearchActivity.reloadVehicles(TextSearchTask.this.activity);
            }

            @Override
            public final void onStart() {
                VehicleSearchTextSearchActivity vehicleSearchTextSearchActivity = TextSearchTask.this.activity;
                vehicleSearchTextSearchActivity.loaderIcon.setVisibility(View.VISIBLE);
                vehicleSearchTextSearchActivity.searchIcon.setVisibility(View.GONE);
            }

            @Override
            public final void onFailure(ServiceError serviceError) {
                if (TextSearchTask.this.activity.searchInput.getText().length() > 0) {
                    // A failed search with text still entered shows an empty result list.
                    VehicleSearchTextSearchActivity.showSearchResults(TextSearchTask.this.activity, new ArrayList());
                    return;
                }
                VehicleSearchTextSearchActivity.reloadVehicles(TextSearchTask.this.activity);
            }
        };
        // Throws NullPointerException here if getInstance returned null; the search below is
        // static and does not use the instance.
        vehicleRepository.getClass();
        VehicleRepository.searchVehicles(this.query, refreshCallback);
    }

}
