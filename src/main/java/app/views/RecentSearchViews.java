/*
 * Holds the recent-searches list, the empty-state views and a no-result text, all found by id
 * under the given view. Unlike the other screen holders shown, it attaches no click listeners, so
 * views are only located here.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * This class holds the views of the recent searches screen.
 *
 * <ul>
 * <li>
 * {@link #recentList}
 * </li>
 * </ul>
 */
public final class RecentSearchViews {

    public RecyclerView recentList;
    public LinearLayout emptyLayoutContainer;
    public ImageView emptyImageView;
    public MGTextView emptyTitle;
    public MGTextView emptyText;
    public MGTextView noResultSearch;

    public RecentSearchViews(View view) {
        recentList = view.findViewById(R.id.recent_list);
        // These ids match the ones EmptyStateViews reads, so the same empty-state layout markup
        // serves both holders.
        emptyLayoutContainer = view.findViewById(R.id.empty_layout_container);
        emptyImageView = view.findViewById(R.id.empty_image_view);
        emptyTitle = view.findViewById(R.id.empty_title);
        emptyText = view.findViewById(R.id.empty_text);
        noResultSearch = view.findViewById(R.id.no_result_search);
    }
}
