/*
 * Click handler for one filter row: it holds the screen, the row's filter and that row's name and
 * checkbox views, and on a click passes them to StationFilterFragment.onFilterSelected, which
 * toggles the filter and restyles only that row.
 */
package app.ralvetor.ui;

import android.view.View;
import android.widget.ImageView;

import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.mgcommon.ui.customview.MGTextView;

final class FilterRowClickListener implements View.OnClickListener {
    final ImageView iconView;
    final StationFilterFragment fragment;
    final Filter filter;
    final MGTextView nameView;

    FilterRowClickListener(StationFilterFragment stationFilterFragment, Filter filter, MGTextView mGTextView, ImageView imageView) {
        this.fragment = stationFilterFragment;
        this.filter = filter;
        this.nameView = mGTextView;
        this.iconView = imageView;
    }

    @Override
    public final void onClick(View view) {
        StationFilterFragment.onFilterSelected(this.fragment, this.filter, this.nameView, this.iconView);
    }
}
