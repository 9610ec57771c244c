package app.stations.ui;

import android.view.View;

import com.cynovia.common.model.ralvetor.Station;

import rightpanel.SearchResultsFragment;

/**
 * Holds the station from bind time. A tap forwards it to the adapter's listener, which must be a
 * SearchResultsFragment.
 */
final class ResultClickListener implements View.OnClickListener {
    final StationResultAdapter.ResultViewHolder holder;
    final Station station;

    ResultClickListener(Station station, StationResultAdapter.ResultViewHolder holder) {
        this.holder = holder;
        this.station = station;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ((SearchResultsFragment) StationResultAdapter.getListener(this.holder.adapter)).onResultClicked(this.station);
    }
}
