/*
 * Reports the result of a RouteImportTask's import on the task's activity with a short toast,
 * hiding that activity's loading indicator on both success and failure.
 */
package com.telnono.motoristphoenix.ui.soldania.loadroutes;

import android.widget.Toast;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import callback.DataCallback;
import error.ServiceError;

final class LoadRouteCallback extends DataCallback {

    final RouteImportTask task;

    LoadRouteCallback(RouteImportTask routeImportTask) {
        this.task = routeImportTask;
    }

    @Override
    public final void onData(Object t) {
        // The cast runs first, so a payload that is not a SoldaniaRoute throws ClassCastException
        // before the toast and hideLoading.
        final com.telnono.motoristphoenix.model.soldania.SoldaniaRoute imp = (SoldaniaRoute) t;
        Toast.makeText(task.activity, "Route loaded", Toast.LENGTH_SHORT).show();
        task.activity.hideLoading();
    }

    @Override
    public final void onFailure(ServiceError error) {
        Toast.makeText(task.activity, "DB FAILURE importing route", Toast.LENGTH_SHORT).show();
        task.activity.hideLoading();
    }
}
