/*
 * Click handler for one search row. It keeps the holder and the place from bind time, and on a tap
 * it hands the place to the adapter's listener cast to SearchFragment, so any other listener type
 * throws ClassCastException.
 */
package app.stations.ui;

import android.view.View;

import com.cynovia.common.ui.shellmap.fragment.SearchFragment;

import places.autocomplete.PlaceDescriptor;

final class SearchClickListener implements View.OnClickListener {
    final SearchAdapter.SearchViewHolder holder;
    final PlaceDescriptor item;

    SearchClickListener(SearchAdapter.SearchViewHolder holder, PlaceDescriptor item) {
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ((SearchFragment) SearchAdapter.getListener(this.holder.adapter)).onSearchResultClick(this.item);
    }
}
