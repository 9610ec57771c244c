/*
 * RecyclerView adapter that lists place suggestions, one description per row. Each bind sets a
 * fresh SearchClickListener holding that row's place, and the listener reaches the adapter's
 * listener through the static getListener accessor. The items list belongs to the caller, is kept
 * by reference and is replaced wholesale through setItems.
 */
package app.stations.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import places.autocomplete.PlaceDescriptor;

public final class SearchAdapter extends RecyclerView.Adapter {
    private List<PlaceDescriptor> items;
    private LayoutInflater inflater;
    private SearchListener listener;

    /**
     * Declares no methods; SearchClickListener casts the stored listener to the fragment it calls.
     */
    public interface SearchListener {
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final MGTextView descriptionView;
        final SearchAdapter adapter;

        public SearchViewHolder(View itemView) {
            super(itemView);
            this.adapter = SearchAdapter.this;
            this.descriptionView = (MGTextView) itemView.findViewById(R.id.description_station_search);
        }
    }

    public SearchAdapter(ArrayList<PlaceDescriptor> items, FragmentActivity activity, SearchListener listener) {
        this.items = items;
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.row_search, parent, false);
        // The icon is hidden once when each row is created, so binds leave it alone and no row in
        // this adapter shows it.
        view.findViewById(R.id.recent_search_icon).setVisibility(View.GONE);
        return new SearchViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SearchViewHolder holder = (SearchViewHolder) h;
        final PlaceDescriptor item = this.items.get(position);
        holder.descriptionView.setText(item.getText());
        // Replacing the listener on each bind keeps a recycled row from reporting its earlier
        // place.
        holder.itemView.setOnClickListener(new SearchClickListener(holder, item));
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setItems(List<PlaceDescriptor> items) {
        // Must not be null, because getItemCount reads its size directly. All rows are rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    static SearchListener getListener(SearchAdapter adapter) {
        return adapter.listener;
    }
}
