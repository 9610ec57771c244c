/*
 * Looks up the image, title, separator and text of an empty-state layout under a given root and
 * keeps them in final fields. The root can be the empty layout itself, as NewsScreenViews passes
 * it, or any ancestor, because findViewById searches the root and its subtree.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * <p>Contains the views of an empty state layout.</p>
 */

public final class EmptyStateViews {
    public final ImageView emptyImageView;
    public final MGTextView emptyTitle;
    public final View emptySeparator;
    public final MGTextView emptyText;

    /**
     * No listener is attached here, so a missing id only leaves that field null rather than
     * throwing.
     */
    public EmptyStateViews(View root) {
        ViewGroup emptyLayoutContainer = root.findViewById(R.id.empty_layout_container);
        emptyImageView = root.findViewById(R.id.empty_image_view);
        emptyTitle = root.findViewById(R.id.empty_title);
        emptySeparator = root.findViewById(R.id.empty_separator);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
