/*
 * Handles a tap on a route row by running a RouteImportTask for that row's file name on the
 * adapter's listener, which must be a SoldaniaLoadRoutesActivity or the cast throws.
 */
package com.telnono.motoristphoenix.ui.soldania.loadroutes;

import android.view.View;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

final class RouteItemClickListener implements View.OnClickListener {

    final RoutesAdapter adapter;
    final RoutesAdapter.RouteViewHolder holder;

    @Override
    public final void onClick(View view) {
        RoutesAdapter.RouteSelectListener listener = RoutesAdapter.getListener(adapter);
        // The position is read from the holder at click time, so a recycled row imports the name
        // it currently shows.
        String route = (String) RoutesAdapter.getItems(adapter).get(holder.getAdapterPosition());
        SoldaniaLoadRoutesActivity activity = (SoldaniaLoadRoutesActivity) listener;
        AsyncTaskInstrumentation.execute(new RouteImportTask(activity, route), new Void[0]);
    }

    RouteItemClickListener(final RoutesAdapter adapter, final RoutesAdapter.RouteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
