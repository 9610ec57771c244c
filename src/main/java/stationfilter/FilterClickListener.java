/*
 * Click handler for filter rows in MainFilterAdapter: it reads the Filter stored as the clicked
 * view's tag and asks the adapter's listener to apply it.
 */
package stationfilter;

import android.view.View;

import com.telnono.motoristphoenix.ui.ralvetor.views.MainFiltersView;
import com.cynovia.common.model.global.ralvetor.Filter;

final class FilterClickListener implements View.OnClickListener {
    final MainFilterAdapter adapter;

    @Override
    public final void onClick(View view) {
        Filter locatorFilter = (Filter) view.getTag();
        // Nothing happens without a listener or a tagged Filter.
        if (this.adapter.listener != null && locatorFilter != null) {
            ((MainFiltersView) this.adapter.listener).applyFilter(locatorFilter);
        }
    }

    FilterClickListener(MainFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
