/*
 * Concrete carousel adapter that inflates one row per CarouselItem, showing an image, a title and
 * an optional subtitle. When the list is longer than the limit, the last visible row shows a "see
 * all" label instead. Each holder sizes its image to a 16:9 slice of the recycler's inner width
 * when it is created. bind loads either a drawable resource or a URL with centre crop and 4 dp
 * rounded corners.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import recycler.CarouselItem;
import recycler.ItemSpacing;
import ui.support.RoundedCornersTransformation;

public final class ItemAdapter<T extends CarouselItem> extends CarouselAdapter<T, ItemAdapter.ItemViewHolder<T>> {

    /**
     * Default constructor
     */
    public ItemAdapter() {
        // Starts empty with the default side-margin spacing; items arrive later through setItems.
        super(new ArrayList());
    }

    /**
     * Constructor
     */
    public ItemAdapter(ArrayList<T> items, ItemSpacing sizer) {
        super(items, sizer);
    }

    @Override
    protected ItemViewHolder<T> createViewHolder(RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_carousel_view_item, parent, false);
        return new ItemViewHolder<T>(itemView, parent);
    }

    public static final class ItemViewHolder<T extends CarouselItem> extends CarouselAdapter.CarouselViewHolder<T> {

        protected TextView subtitleText;
        protected TextView titleText;
        protected TextView seeAllText;
        protected PhoenixImageView image;
        /**
         * Line limits are read from the inflated layout so a reused holder can return to them
         * after bind has forced two lines.
         */
        private final int titleMinLines;
        private final int titleMaxLines;

        public ItemViewHolder(View itemView, RecyclerView parent) {
            super(itemView);
            subtitleText = (TextView) itemView.findViewById(R.id.row_one_loyalty_shelf_item_subtitle);
            titleText = (TextView) itemView.findViewById(R.id.row_one_loyalty_shelf_item_title);
            seeAllText = (TextView) itemView.findViewById(R.id.row_one_loyalty_shelf_item_see_all);
            image = (PhoenixImageView) itemView.findViewById(R.id.row_one_loyalty_shelf_item_image);
            titleMinLines = titleText.getMinLines();
            titleMaxLines = titleText.getMaxLines();
            // Image height is fixed once, from the parent's measured width at creation time, and
            // is not recomputed on bind.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getImageHeight(parent));
            image.setLayoutParams(params);
        }

        @Override
        protected void bind(T data) {
            // A positive resource id takes priority; an id of 0 or less falls back to loading the
            // item's URL.
            if (data.getImageRes() > 0) {
                image.setImageResource(data.getImageRes());
            } else {
                PhoenixImageView.Params params = new PhoenixImageView.Params();
                params.centerCrop(true);
                // 4 dp converted to pixels for the current display density.
                final int cornerRadius = DimensionUtils.dpToPx(itemView.getContext(), 4);
                params.transformation(new RoundedCornersTransformation(cornerRadius));
                image.setImageUrl(data.getImageUrl(), params);
            }

            // The see-all row still gets its image bound above; only its texts differ.
            if (!isSeeAllItem()) {
                titleText.setText(data.getTitle());
                if (data.getSubtitle() != null) {
                    titleText.setMinLines(titleMinLines);
                    titleText.setMaxLines(titleMaxLines);
                    subtitleText.setText(data.getSubtitle());
                    subtitleText.setVisibility(View.VISIBLE);
                } else {
                    // The title gets two lines only when the subtitle is absent. Holders are
                    // reused, so the subtitle branch restores the layout's line setting.
                    titleText.setLines(2);
                    subtitleText.setVisibility(View.GONE);
                }

                seeAllText.setVisibility(View.GONE);
            } else {
                // Texts are cleared so a reused holder does not show the previous item's title
                // beside the see-all label.
                titleText.setText("");
                subtitleText.setText("");
                seeAllText.setText(com.cynovia.common.T.carousel.seeAll);
                seeAllText.setVisibility(View.VISIBLE);
            }
        }
    }
}
