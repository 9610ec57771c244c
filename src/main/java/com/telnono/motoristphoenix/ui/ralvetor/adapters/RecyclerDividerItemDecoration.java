/*
 * Draws a divider drawable over each visible RecyclerView child: along the child's bottom edge for
 * HORIZONTAL, or its right edge for VERTICAL. The first startOffset and the last endOffset adapter
 * positions get no divider. The setters change those offsets and an inset margin, which take
 * effect on the next draw. Subclasses can override getItemDrawable to vary the drawable by
 * position.
 */
package com.telnono.motoristphoenix.ui.ralvetor.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

public class RecyclerDividerItemDecoration extends RecyclerView.ItemDecoration {

    protected int startOffset = 0;
    /**
     * Number of trailing positions without a divider; the default of 1 leaves the last item bare.
     */
    protected int endOffset = 1;
    protected int margin = 0;
    /**
     * Names which edge gets the line, not the list direction: HORIZONTAL means a horizontal line
     * at the child's bottom.
     */
    protected Orientation orientation;
    protected Drawable divider;
    protected Context context;

    public RecyclerDividerItemDecoration(Context context) {
        this(context, Orientation.HORIZONTAL);
    }

    public RecyclerDividerItemDecoration(Context context, Orientation orientation) {
        this.context = context;
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider_lighter_grey);
    }

    protected Drawable getItemDrawable(int position, RecyclerView parent) {
        return divider;
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter there is no item count to check positions against, so nothing is
        // drawn.
        if (adapter == null) return;
        final int itemCount = adapter.getItemCount();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Children are walked in layout order, so each one's adapter position is looked up
            // rather than taken from i.
            int itemPosition = parent.getChildAdapterPosition(child);

            // With 5 items and the defaults (startOffset 0, endOffset 1), positions 0 to 3 draw
            // and 4 is skipped; after setShowFirstDivider(false) and setLargeEndOffset, only 1 and
            // 2 draw. A child reporting -1 is skipped too.
            if (itemPosition < startOffset || itemPosition > itemCount - 1 - endOffset) continue;
            Drawable divider = getItemDrawable(itemPosition, parent);

            if (orientation == Orientation.HORIZONTAL) {
                // Translation is added so the divider follows children during item animations;
                // margin insets both ends, e.g. a 300px child with margin 16 gets a 268px line.
                int left = (int) (child.getLeft() + child.getTranslationX() + margin);
                int top = (int) (child.getTop() + child.getTranslationY());
                int right = left + child.getWidth() - (margin * 2);
                int bottom = top + child.getHeight();

                // The line fills the bottom intrinsic-height strip inside the child's own bounds,
                // not a gap between children.
                int dividerTop = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, dividerTop, right, bottom);
            } else {
                int left = (int) (child.getLeft() + child.getTranslationX());
                int top = (int) (child.getTop() + child.getTranslationY() + margin);
                int right = left + child.getWidth();
                int bottom = top + child.getHeight() - ((margin * 2));
                int dividerLeft = right - divider.getIntrinsicWidth();
                divider.setBounds(dividerLeft, top, right, bottom);
            }
            // The divider takes the child's alpha, so a fading item fades its line; an alpha of
            // 0.5 gives 127.
            int alpha = (int) (child.getAlpha() * 255);
            divider.setAlpha(alpha);
            divider.draw(c);
        }
    }

    public final void setShowFirstDivider(boolean show) {
        this.startOffset = show ? 0 : 1;
    }

    public final void setLargeEndOffset() {
        this.endOffset = 2;
    }

    public final void clearEndOffset() {
        this.endOffset = 0;
    }

    public final void applySideMargin() {
        // Resolved from resources at call time, and used by both orientations.
        this.margin = (int) context.getResources().getDimension(R.dimen.side_margin);
    }

}
