/*
 * Finds the saved stations screen's title, list, back button, favourite bar and empty-state views.
 * It sends clicks on the back button, the favourite bar and the empty layout container to the
 * SavedStationsFragment passed in. The fragment must therefore be a View.OnClickListener, and that
 * one listener receives all three views.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import rightpanel.SavedStationsFragment;

/**
 * This class holds the views of the saved stations screen.
 *
 * <ul>
 * <li>
 * {@link #screenTitle}
 * </li>
 * <li>
 * {@link #savedStationsList}
 * </li>
 * <li>
 * {@link #backButton}
 * </li>
 * <li>
 * {@link #favouriteBar}.
 * </li>
 * </ul>
 */
public final class SavedStationsViews {

    public MGTextView screenTitle;
    public RecyclerView savedStationsList;
    public ImageView backButton;
    public RelativeLayout favouriteBar;
    public LinearLayout emptyLayoutContainer;
    public ImageView emptyImageView;
    public MGTextView emptyTitle;
    public MGTextView emptyText;

    public SavedStationsViews(View view, SavedStationsFragment clickListener) {
        screenTitle = view.findViewById(R.id.screen_title);
        savedStationsList = view.findViewById(R.id.savedStationsRecyclerView);
        backButton = view.findViewById(R.id.backButton);
        favouriteBar = view.findViewById(R.id.favourite_bar);
        emptyLayoutContainer = view.findViewById(R.id.empty_layout_container);
        emptyImageView = view.findViewById(R.id.empty_image_view);
        emptyTitle = view.findViewById(R.id.empty_title);
        emptyText = view.findViewById(R.id.empty_text);

        // The three views must exist in the layout. A missing id makes findViewById return null,
        // and the listener call would then throw.
        backButton.setOnClickListener(clickListener);
        favouriteBar.setOnClickListener(clickListener);
        // Unlike the search results holder, the empty container here is clickable too.
        emptyLayoutContainer.setOnClickListener(clickListener);
    }
}
