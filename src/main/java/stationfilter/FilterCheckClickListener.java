/*
 * Click handler for one checkable filter row: it toggles the filter's selected flag, refreshes
 * that row's icon and, when the adapter has a listener, passes the filter on.
 */
package stationfilter;

import android.view.View;

import app.ralvetor.filter.FuelFilter;
import app.ralvetor.ui.FuelFilterDialogFragment;

final class FilterCheckClickListener implements View.OnClickListener {
    final FilterCheckAdapter.FilterCheckViewHolder holder;
    final FuelFilter filter;

    @Override
    public final void onClick(View view) {
        this.filter.setSelected(!this.filter.isSelected());
        this.holder.updateSelection(this.filter);
        // The registered listener must be a FuelFilterDialogFragment, since it is cast to one
        // here.
        if (this.holder.adapter.listener != null) {
            ((FuelFilterDialogFragment) this.holder.adapter.listener).selectFuelFilter(this.filter);
        }
    }

    FilterCheckClickListener(FilterCheckAdapter.FilterCheckViewHolder holder, FuelFilter filter) {
        this.holder = holder;
        this.filter = filter;
    }
}
