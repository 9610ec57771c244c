/*
 * Adds a fixed gap after each item of a RecyclerView except the last. The constructors differ only
 * in how they get the gap in pixels. A FragmentActivity argument picks the more specific overload
 * and gets 8dp, not the side_margin dimension that other Context values use.
 */
package com.telnono.motoristphoenix.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

public class RecyclerSeparationItemDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public RecyclerSeparationItemDecoration(Context context) {
        this(context.getResources().getDimensionPixelSize(R.dimen.side_margin));
    }

    /**
     * Gives 8dp converted to pixels, so a gap set here scales with screen density.
     */
    public RecyclerSeparationItemDecoration(FragmentActivity context) {
        this.margin = DimensionUtils.dpToPx(context, 8.0F);
    }

    /**
     * The value is used as raw pixels, with no density conversion.
     */
    public RecyclerSeparationItemDecoration(int margion) {
        this.margin = margion;
    }

    // Adds the margin after every item except the last one, to the right for horizontal lists and below otherwise.
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // Skips only the view at the adapter's last position. In a one-item list no offset is
        // added at all.
        if (rv.getChildAdapterPosition(view) != rv.getAdapter().getItemCount() - 1)
            if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                 outRect.right = margin;
            } else {
                 outRect.bottom = margin;
            }
        }
}
