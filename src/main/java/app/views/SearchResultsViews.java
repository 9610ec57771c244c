/*
 * Finds the search results screen's title, list, back button, result bar and empty-state views. It
 * routes clicks on the back button and the result bar to the SearchResultsFragment passed in. That
 * fragment must therefore be a View.OnClickListener.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import rightpanel.SearchResultsFragment;

/**
 * This class holds the views of the search results screen.
 *
 * <ul>
 * <li>
 * {@link #screenTitle}
 * </li>
 * <li>
 * {@link #searchResultsList}
 * </li>
 * <li>
 * {@link #backButton}
 * </li>
 * <li>
 * {@link #resultBar}.
 * </li>
 * </ul>
 */
public final class SearchResultsViews {

    public MGTextView screenTitle;
    public RecyclerView searchResultsList;
    public ImageView backButton;
    public RelativeLayout resultBar;
    public LinearLayout emptyLayoutContainer;
    public ImageView emptyImageView;
    public MGTextView emptyTitle;
    public MGTextView emptyText;

    public SearchResultsViews(View view, SearchResultsFragment clickListener) {
        screenTitle = view.findViewById(R.id.screen_title);
        searchResultsList = view.findViewById(R.id.searchResultsListView);
        backButton = view.findViewById(R.id.backButton);
        resultBar = view.findViewById(R.id.result_bar);
        emptyLayoutContainer = view.findViewById(R.id.empty_layout_container);
        emptyImageView = view.findViewById(R.id.empty_image_view);
        emptyTitle = view.findViewById(R.id.empty_title);
        emptyText = view.findViewById(R.id.empty_text);

        // Only the back button and the result bar get the listener. The empty container found
        // above does not, and a missing id for either of these two would throw here.
        backButton.setOnClickListener(clickListener);
        resultBar.setOnClickListener(clickListener);
    }
}
