/*
 * Chooses a divider for each list row: rows whose adapter view type is 1 get the yellow divider
 * loaded once in the constructor, and all other rows get the divider from
 * RecyclerDividerItemDecoration.
 */
package com.cynovia.common.ui.tellshell.appfeedback;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.sitibv.motorist.R;

public class FeedbackDividerDecoration extends RecyclerDividerItemDecoration {

    private Drawable yellowDivider;

    public FeedbackDividerDecoration(Context context) {
        super(context, RecyclerDividerItemDecoration.Orientation.HORIZONTAL);
        yellowDivider =  ContextCompat.getDrawable(context, R.drawable.divider_list_yellow);
    }

    @Override
    protected Drawable getItemDrawable(int position, RecyclerView parent) {
        // The parent must already have an adapter, since the view type is read from it for each
        // position; for example type 1 gives the yellow divider and type 0 the default one.
        int swipeType = parent.getAdapter().getItemViewType(position);
        final Drawable returnDrawable;
        if(swipeType == 1) {
            returnDrawable = yellowDivider;
        } else {
            returnDrawable = super.getItemDrawable(position, parent);
        }
        return returnDrawable;
    }
}
