package sticky;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout direction of a RecyclerView, for placing sticky headers: its orientation
 * (LinearLayoutManager.HORIZONTAL or VERTICAL) and whether the layout is reversed.
 */
public interface ViewLayoutInfo {

    /** The orientation of the list's layout manager. */
    int getFirstCompletelyVisiblePosition(RecyclerView parent);

    /** The orientation of the list's layout manager (LinearLayoutManager.HORIZONTAL or VERTICAL). */
    default int getOrientation(RecyclerView parent) {
        return getFirstCompletelyVisiblePosition(parent);
    }

    /** Whether the list is laid out in reverse. */
    boolean hasFullyVisibleItems(RecyclerView parent);
}
