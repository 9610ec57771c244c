/*
 * Reads layout properties from a RecyclerView whose layout manager must be a LinearLayoutManager.
 * Both methods throw IllegalStateException for any other manager.
 */
package sticky;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutHelper implements ViewLayoutInfo {
    @Override
    public final int getFirstCompletelyVisiblePosition(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Returns the manager's orientation value, not an adapter position.
            return linearLayoutManager.getOrientation();
        }

        throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
    }

    @Override
    public final boolean hasFullyVisibleItems(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Returns the manager's reverse-layout flag.
            return linearLayoutManager.getReverseLayout();
        }

        throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
    }
}
