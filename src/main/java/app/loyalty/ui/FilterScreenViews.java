/*
 * Finds the station filter screen's views by id under one inflated root. These are the title, back
 * button, filter bar, empty-state views, a result container with an activation switch and two
 * labels, a scroll view and a results container. Clicks on the back button and the filter bar go
 * to the StationFilterFragment passed in, which must therefore be a View.OnClickListener.
 */
package app.loyalty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import app.ralvetor.ui.StationFilterFragment;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class FilterScreenViews {
    public MGTextView screenTitle;
    public ImageView backButton;
    public RelativeLayout filterBar;
    public LinearLayout emptyLayoutContainer;
    public ImageView emptyImageView;
    public MGTextView emptyTitle;
    public MGTextView emptyText;
    public RelativeLayout filterResultGoContainer;
    public SwitchCompat activationSwitch;
    public MGTextView filterResultGoTitle;
    public MGTextView filterResultGoSubtitle;
    public ScrollView resultsScrollView;
    public LinearLayout resultsContainer;

    /**
     * The view must contain the back button and filter bar ids. findViewById returns null for an
     * absent id, and the listener calls below would then throw.
     */
    public FilterScreenViews(View view, StationFilterFragment fragment) {
        screenTitle = view.findViewById(R.id.screen_title);
        backButton = view.findViewById(R.id.backButton);
        filterBar = view.findViewById(R.id.filter_bar);
        emptyLayoutContainer = view.findViewById(R.id.empty_layout_container);
        emptyImageView = view.findViewById(R.id.empty_image_view);
        emptyTitle = view.findViewById(R.id.empty_title);
        emptyText = view.findViewById(R.id.empty_text);
        filterResultGoContainer = view.findViewById(R.id.filter_result_go_container);
        activationSwitch = view.findViewById(R.id.activity_lion_offer_detail_activation_button);
        filterResultGoTitle = view.findViewById(R.id.filter_result_go_title);
        filterResultGoSubtitle = view.findViewById(R.id.filter_result_go_subtitle);
        resultsScrollView = view.findViewById(R.id.filterResultsListView);
        resultsContainer = view.findViewById(R.id.filter_result_container);

        // Only these two views forward clicks to the fragment. Every other field gets no listener
        // here.
        backButton.setOnClickListener(fragment);
        filterBar.setOnClickListener(fragment);
    }
}
