/*
 * RecyclerView adapter for a roll of fuel names and prices. setItems picks which fuels to show and
 * repeats the list several times over. onBindViewHolder writes each fuel's name and a price line
 * into a FuelPriceViewHolder.
 */
package stationfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ralvetor.filter.FuelFilter;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class PrileZaAdapter extends RecyclerView.Adapter {
    private ArrayList items = new ArrayList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FuelPriceViewHolder myHolder = (FuelPriceViewHolder) holder;
        FuelFilter filter = (FuelFilter) this.items.get(position);
        myHolder.nameView.setText(filter.getName());
        TextView textView = myHolder.priceView;
        FuelFilter fuelFilter = (FuelFilter) this.items.get(position);
        String priceText = fuelFilter.getPriceText() != null ? fuelFilter.getPriceText() : "";
        String priceUnit = fuelFilter.getPriceUnit() != null ? fuelFilter.getPriceUnit() : "";
        // A formatted price equal to the text "null" shows as "-". Otherwise the line is price
        // text, space, price, slash and unit, with missing parts as empty strings: "From", "1.59"
        // and "L" give "From 1.59/L", and missing price text gives " 1.59/L".
        if (fuelFilter.formattedPrice().equals("null")) {
            priceText = "-";
        } else {
            priceText = new StringBuilder(priceText).append(" ").append(fuelFilter.formattedPrice()).append("/").append(priceUnit).toString();
        }
        textView.setText(priceText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FuelPriceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_station_locator_fuel_prices_roll, viewGroup, false));
    }

    public final void duplicateItems() {
        // addAll copies its argument before appending, so adding the list to itself doubles it;
        // two calls make four copies, for example 3 items become 12.
        this.items.addAll(this.items);
        this.items.addAll(this.items);
        notifyDataSetChanged();
    }

    public final void setItems(List<FuelFilter> list) {
        // Sorts the caller's list in place.
        Collections.sort(list, new FuelFilter.FuelComparator());
        this.items.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) == null || !list.get(i).isSelected())) {
                this.items.add(list.get(i));
            }
        }
        // If no fuel is selected, every non-null fuel is shown instead.
        if (this.items.size() == 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    this.items.add(list.get(i));
                }
            }
        }
        // Doubling here plus the quadrupling in duplicateItems leaves eight copies: 2 selected
        // fuels give 16 rows.
        this.items.addAll(this.items);
        notifyDataSetChanged();
        duplicateItems();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class FuelPriceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;

        public FuelPriceViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.fuel_name);
            this.priceView = (TextView) view.findViewById(R.id.fuel_price);
        }
    }
}
