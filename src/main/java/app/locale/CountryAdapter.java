/*
 * RecyclerView adapter for the country list of the locale picker: each MarketGroup is one row
 * showing its country name and a check mark. The selected code is fixed at construction, so the
 * check does not move when a row is tapped. A tap only passes the group's market list to
 * CountryClickListener, and the caller decides what to show next.
 */
package app.locale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import market.MarketGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries (market groups); a tap hands the country's markets to the listener. The
 * row of the selected country code shows a check.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    public interface CountryClickListener {
        /**
         * Receives the group's markets as a raw ArrayList, so the element type is not checked
         * here.
         */
        void onCountrySelected(ArrayList markets);
    }

    private final LayoutInflater inflater;
    private final CountryClickListener listener;
    private final String selectedCountryCode;
    /**
     * Starts empty so that getItemCount returns 0 before setItems is called.
     */
    private List<MarketGroup> items = new ArrayList<>();

    public CountryAdapter(Context context, CountryClickListener listener, String selectedCountryCode) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectedCountryCode = selectedCountryCode;
    }

    public void setItems(List<MarketGroup> items) {
        // A null list is swapped for an empty one, so counting and binding never meet null. The
        // given list is kept, not copied, so later changes to it show only after another notify.
        this.items = items != null ? items : new ArrayList<MarketGroup>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_locale_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MarketGroup group = items.get(position);
        holder.name.setText(group.getCountryName());
        // The check shows only when the group's code is non-null and equals the selected code;
        // with a null selected code, no row is checked.
        holder.check.setVisibility(group.getCountryCode() != null && group.getCountryCode().equals(selectedCountryCode) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind and captures that bind's group, so a
                // recycled row always reports the country it currently shows.
                listener.onCountrySelected(group.getMarkets());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.locale_item_name);
            check = (ImageView) itemView.findViewById(R.id.locale_item_check);
        }
    }
}
