/*
 * Binds station results into rows showing name, formatted address, distance and an icon that marks
 * favourites. When the feature is on, a bind also rebuilds the row's fuel list with one loading
 * row per fuel, tags the list with the station, and starts a price fetch. The fetch's
 * FuelPriceUpdateCallback fills the rows only if the holder still shows that station. Taps go
 * through ResultClickListener, which casts the listener to SearchResultsFragment.
 */
package app.stations.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.ralvetor.views.QuickInfoBarIconsView;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.AppConfig;
import app.ralvetor.filter.FuelFilter;
import station.AddressFormatter;
import app.station.StationFetcher;

/**
 * Lists result stations sorted by distance. When the PrileZa feature is on, each row shows its
 * fuels, and their prices are fetched on every bind.
 */
public final class StationResultAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private ResultListener listener;
    private boolean showAllFuels;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<Station> stations;

    public interface ResultListener {
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final MGTextView addressView;
        public final MGTextView distanceView;
        public final ViewGroup fuelListView;
        public final ImageView imageView;
        public final MGTextView nameView;
        public final QuickInfoBarIconsView quickInfoBarView;
        final StationResultAdapter adapter;

        public ResultViewHolder(View itemView) {
            super(itemView);
            this.adapter = StationResultAdapter.this;
            this.nameView = (MGTextView) itemView.findViewById(R.id.name_station_result);
            this.addressView = (MGTextView) itemView.findViewById(R.id.address_station_result);
            this.distanceView = (MGTextView) itemView.findViewById(R.id.distant_station_result);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_result);
            this.quickInfoBarView = (QuickInfoBarIconsView) itemView.findViewById(R.id.quick_info_bar_icons_view);
            this.fuelListView = (ViewGroup) itemView.findViewById(R.id.fuel_list_result);
        }
    }

    /**
     * Sorting happens in place on the caller's list, so the caller sees the new order too. A null
     * list is stored as is.
     */
    public StationResultAdapter(ArrayList<Station> stations, FragmentActivity activity, boolean showAllFuels, ResultListener listener) {
        if (stations != null) {
            Collections.sort(stations, new Station.DistanceComparator());
        }
        this.stations = stations;
        this.inflater = activity.getLayoutInflater();
        this.showAllFuels = showAllFuels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.row_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ResultViewHolder holder = (ResultViewHolder) h;
        Station station = this.stations.get(position);
        holder.nameView.setText(station.getName());
        String address = AddressFormatter.format(station.getLoc(), station.getAddress());
        holder.addressView.setText(address);
        holder.distanceView.setText(station.getDistance());
        // Favourite stations get the selected favourite icon; all others get the pinpoint icon.
        int icon = station.isFavorite() ? R.drawable.icon_fav_selected : R.drawable.pinpoint_icon;
        holder.imageView.setImageResource(icon);
        // The quick info bar is hidden on every bind.
        holder.quickInfoBarView.setVisibility(View.GONE);
        boolean prileZaEnabled = AppConfig.isFeatureEnabled(FeatureEnum.PrileZa);
        ViewGroup fuelList = holder.fuelListView;
        if (prileZaEnabled) {
            List fuels = station.getFuels();
            // Sorts the station's own fuel list in place on every bind. getFuels must not return
            // null while the feature is on.
            Collections.sort(fuels, new FuelFilter.FuelComparator());
            // A recycled holder still has the rows of its previous station, so they are cleared
            // before new ones are added.
            fuelList.removeAllViews();
            // FuelPriceUpdateCallback fills in only the rows of the station the holder shows now.
            fuelList.setTag(station);
            for (FuelFilter fuel : (List<FuelFilter>) fuels) {
                // Null entries are skipped. For example, with Diesel selected, Super not selected
                // and showAllFuels false, the result is a single Diesel row.
                if (fuel != null) {
                    StationResultAdapter adapter = holder.adapter;
                    // Unless all fuels are shown, only the selected ones get a row
                    if (!adapter.showAllFuels && !fuel.isSelected()) {
                        continue;
                    }
                    View row = adapter.inflater.inflate(R.layout.row_fuel_result, fuelList, false);
                    TextView nameText = (MGTextView) row.findViewById(R.id.fuel_name);
                    View priceText = (MGTextView) row.findViewById(R.id.fuel_price);
                    View loaderView = row.findViewById(R.id.fuel_loader_view);
                    nameText.setText(fuel.getName());
                    // Each row starts as a loader with its price hidden; the callback later shows
                    // the price and hides the loader.
                    priceText.setVisibility(View.GONE);
                    loaderView.setVisibility(View.VISIBLE);
                    // The callback matches this fuel id tag against each price's fuel id.
                    row.setTag(fuel.getId());
                    fuelList.addView(row);
                }
            }
        } else {
            // With the feature off, the whole fuel list is hidden and no fetch starts.
            fuelList.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new ResultClickListener(station, holder));
        if (AppConfig.isFeatureEnabled(FeatureEnum.PrileZa)) {
            // A fetch starts on every bind, so scrolling back to a row requests its prices again.
            // Answers that arrive after the holder has been rebound are dropped by the tag check
            // in the callback.
            StationFetcher.fetchPrileZa(station, new FuelPriceUpdateCallback(this, holder, station));
        }
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        List<Station> list = this.stations;
        return list != null ? list.size() : 0;
    }

    public void setStations(List<Station> stations) {
        // Like the constructor, sorts the given list in place before keeping it. Null is allowed
        // and shows no rows.
        if (stations != null) {
            Collections.sort(stations, new Station.DistanceComparator());
        }
        this.stations = stations;
        notifyDataSetChanged();
    }

    static ResultListener getListener(StationResultAdapter adapter) {
        return adapter.listener;
    }
}
