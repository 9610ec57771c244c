/*
 * Fills in the fuel price rows of a station result once a price fetch answers. For each row in the
 * holder's fuel list, it finds the first price whose fuel id equals the row's tag, writes the
 * formatted price, and then ends the row's loading state. The row and list tags it reads are set
 * by StationResultAdapter when the holder is bound.
 */
package app.stations.ui;

import android.view.View;

import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.FuelPrice;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Iterator;

import callback.RefreshCallback;
import config.AppConfig;

final class FuelPriceUpdateCallback extends RefreshCallback {
    final StationResultAdapter.ResultViewHolder holder;
    final Station station;

    @Override
    public final void onRefresh(Object response) {
        // A holder bound to another station since the fetch started keeps that station's rows.
        if (holder.fuelListView.getTag() != station) {
            return;
        }
        FuelWrapper wrapper = (FuelWrapper) response;
        int i = 0;
        while (true) {
            StationResultAdapter.ResultViewHolder resultViewHolder = this.holder;
            if (i < resultViewHolder.fuelListView.getChildCount()) {
                View view = resultViewHolder.fuelListView.getChildAt(i);
                MGTextView nameTextView = (MGTextView) view.findViewById(R.id.fuel_name);
                MGTextView priceTextView = (MGTextView) view.findViewById(R.id.fuel_price);
                View loaderView = view.findViewById(R.id.fuel_loader_view);
                // With no data, no prices are written, but the loop still hides every loader.
                if (wrapper.getData() != null) {
                    Iterator<FuelPrice> it = wrapper.getData().getFuels().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        FuelPrice fuelPrice = it.next();
                        // getFuelId must not be null, since equals is called on it; the row tag
                        // holds the fuel id.
                        if (fuelPrice.getFuelId().equals(resultViewHolder.fuelListView.getChildAt(i).getTag())) {
                            String currencyCode = wrapper.getData().getCurrency();
                            String units = wrapper.getData().getVolumeUnit();
                            // The price text is the currency, a space, the price with its point
                            // replaced by the configured decimal separator, a slash and the unit.
                            // For example, currency EUR, price 1.579, separator comma and unit L
                            // give EUR 1,579/L.
                            String fuelPriceText = currencyCode + " " + String.valueOf(fuelPrice.getPrice()).replace(".", AppConfig.getConfig().getDecimalSeparator()) + "/" + units;
                            // A null price would have produced the text null, so it is replaced by
                            // a dash.
                            if (fuelPrice.getPrice() == null) {
                                fuelPriceText = "-";
                            }
                            priceTextView.setText(String.valueOf(fuelPriceText));
                            // Only the first price matching this row's fuel is shown
                            break;
                        }
                    }
                }
                // Every row leaves the loading state, whether or not a price matched.
                priceTextView.setVisibility(View.VISIBLE);
                loaderView.setVisibility(View.GONE);
                i++;
            } else {
                // Once every row has changed, the list is redrawn and measured again, because the
                // rows switched from loaders to price text.
                resultViewHolder.fuelListView.invalidate();
                resultViewHolder.fuelListView.requestLayout();
                return;
            }
        }
    }

    FuelPriceUpdateCallback(StationResultAdapter adapter, StationResultAdapter.ResultViewHolder holder, Station station) {
        this.holder = holder;
        this.station = station;
    }
}
