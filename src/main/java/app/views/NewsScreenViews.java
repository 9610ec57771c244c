/*
 * Collects the news screen's empty layout, its inner views wrapped in EmptyStateViews, and the
 * news RecyclerView from an inflated root. The empty layout is looked up once for the field and
 * again for EmptyStateViews, and both lookups return the same view.
 */
package app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class NewsScreenViews {

    /*
     * News Empty views
     */
    public final View newsEmptyLayout;
    public final EmptyStateViews newsEmptyViews;

    public final RecyclerView newsRecyclerView;

    public NewsScreenViews(View view) {
        newsEmptyLayout = view.findViewById(R.id.news_empty_layout);
        // Passing the empty layout as the root limits EmptyStateViews' lookups to that layout.
        // Matching ids elsewhere on the screen are therefore not picked up.
        newsEmptyViews = new EmptyStateViews(view.findViewById(R.id.news_empty_layout));

        newsRecyclerView = view.findViewById(R.id.news_recycler_view);


        // The layout must contain this container, because each lookup below calls findViewById on
        // it and a null container would throw a NullPointerException.
        final View noInternetContainer = view.findViewById(R.id.layout_no_internet_container);
        MGTextView noInternetHeader = noInternetContainer.findViewById(R.id.no_internet_header);
        LinearLayout noInternetWarning = noInternetContainer.findViewById(R.id.no_internet_warning);
        ImageView noInternetImageView = noInternetContainer.findViewById(R.id.no_internet_image_view);
        MGTextView noInternetTitle = noInternetContainer.findViewById(R.id.no_internet_title);
        View noInternetSeparator = noInternetContainer.findViewById(R.id.no_internet_separator);
        MGTextView noInternetText = noInternetContainer.findViewById(R.id.no_internet_text);
    }
}
