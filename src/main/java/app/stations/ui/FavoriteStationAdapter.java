/*
 * RecyclerView adapter that shows saved stations, one row each with name and address. Each bind
 * attaches a fresh FavoriteClickListener holding that row's station, and the listener reaches the
 * adapter's listener through the static getListener accessor. The list starts empty and is
 * replaced wholesale through setStations.
 */
package app.stations.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteStationAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Set once in the constructor. FavoriteListener declares no methods, so the click listener
     * casts it to the concrete fragment in order to call it.
     */
    private FavoriteListener listener;
    private List<Station> stations = new ArrayList();

    public interface FavoriteListener {
    }

    public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public final MGTextView addressView;
        public final MGTextView nameView;
        /**
         * Lets the click listener reach the adapter's listener from the holder alone.
         */
        final FavoriteStationAdapter adapter;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.adapter = FavoriteStationAdapter.this;
            this.nameView = (MGTextView) itemView.findViewById(R.id.name_station_favourite);
            this.addressView = (MGTextView) itemView.findViewById(R.id.address_station_favourite);
        }
    }

    public FavoriteStationAdapter(FragmentActivity activity, FavoriteListener listener) {
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets layout params from the
        // parent while RecyclerView adds the view itself.
        View view = this.inflater.inflate(R.layout.row_favorite, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) h;
        final Station station = this.stations.get(position);
        holder.nameView.setText(station.getName());
        holder.addressView.setText(station.getAddress());
        // A new listener on each bind replaces the old one, so a recycled row never reports the
        // station it showed before.
        holder.itemView.setOnClickListener(new FavoriteClickListener(holder, station));
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    public void setStations(List<Station> stations) {
        // Keeps the caller's list, not a copy. It must not be null, because getItemCount reads its
        // size directly. Every row is rebound.
        this.stations = stations;
        notifyDataSetChanged();
    }

    static FavoriteListener getListener(FavoriteStationAdapter adapter) {
        return adapter.listener;
    }
}
