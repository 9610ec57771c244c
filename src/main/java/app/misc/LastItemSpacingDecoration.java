/*
 * Gives the adapter's last item a top offset so that it sits at the bottom of the RecyclerView
 * when the items above it don't fill the height.
 */
package app.misc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int last = parent.getAdapter().getItemCount();
        boolean condition = parent.getChildAdapterPosition(view) == last - 1;
        if (condition) {
            // Size of item not known yet => set rect to some huge value and relayout asynchronously
            if (view.getHeight() == 0 && state.didStructureChange()) {
                outRect.set(0, 5000, 0, 0);
                // notifyDataSetChanged in the posted task forces another layout pass in which the
                // item's height is known.
                view.post(new RecyclerRelayoutTask(parent));
                return;
            }

            // -- Snap last item to bottom --
            int parentHeight = parent.getHeight();
            int spanCount = Math.min(parent.getChildCount(), last);
            int allItemsHeight = 0;

            // Sums the attached children except the last index. For example, with a parent of 1000
            // px and three 200 px children, the offset is 1000 - (200 + 400) = 400; if the total
            // exceeds the parent, the offset clamps to 0.
            for (int i = 0; i < spanCount - 1; i++) {
                allItemsHeight += parent.getChildAt(i).getHeight();
            }

            int lastIProbablyHeight = view.getHeight();
            int offset = parentHeight - (lastIProbablyHeight + allItemsHeight);
            int finalOffset = offset < 0 ? 0 : offset;
            outRect.set(0, finalOffset, 0, 0);
        }
    }
}
