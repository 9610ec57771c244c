/*
 * Click handler for the two action rows of MainFilterAdapter: it sends an analytics event naming
 * which row was tapped, then asks the listener to refresh the map.
 */
package stationfilter;

import android.view.View;

import com.telnono.motoristphoenix.ui.ralvetor.views.MainFiltersView;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class OpenFilterClickListener implements View.OnClickListener {
    final MainFilterAdapter adapter;
    /**
     * Holds the row's view type from onCreateViewHolder: 0 for the first row, 2 for the last.
     */
    final int position;

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            if (this.position == 0) {
                GAEvent.RalveTorFilterOpenFilter.send("Filter");
            } else {
                GAEvent.RalveTorFilterOpenFilter.send("More");
            }
            ((MainFiltersView) this.adapter.listener).refreshMap();
        }
    }

    OpenFilterClickListener(MainFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
