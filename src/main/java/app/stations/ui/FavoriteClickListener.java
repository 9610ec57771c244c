package app.stations.ui;

import android.view.View;

import com.cynovia.common.model.ralvetor.Station;

import rightpanel.SavedStationsFragment;

/**
 * Holds the holder and station from bind time. A tap forwards the station to the adapter's
 * listener, which must be a SavedStationsFragment.
 */
final class FavoriteClickListener implements View.OnClickListener {
    final FavoriteStationAdapter.FavoriteViewHolder holder;
    final Station station;

    FavoriteClickListener(FavoriteStationAdapter.FavoriteViewHolder holder, Station station) {
        this.holder = holder;
        this.station = station;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ((SavedStationsFragment) FavoriteStationAdapter.getListener(this.holder.adapter)).onFavoriteClicked(this.station);
    }
}
