/*
 * Placeholder adapter that shows six animated loading rows while carousel data loads. Its items
 * are six plain objects, which equals the visible limit, so no see-all row appears. Each holder
 * starts its image and gradient animations both when it is bound and when it is attached to the
 * window. It borrows the data adapter's sizer so placeholders match the real row widths.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.customviews.LoadingGradientView;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

final class LoadingAdapter extends CarouselAdapter {

    /**
     * Shared by all instances; the constructor copies it, so each adapter gets its own list of the
     * same six objects.
     */
    private static ArrayList<Object> placeholders = new ArrayList<>();

    static {
        placeholders.add(new Object());
        placeholders.add(new Object());
        placeholders.add(new Object());
        placeholders.add(new Object());
        placeholders.add(new Object());
        placeholders.add(new Object());
    }

    /**
     * Constructor
     *
     * @param adapter data adapter.
     */
    public LoadingAdapter(CarouselAdapter adapter) {
        super(placeholders, adapter.sizer);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast holds because createViewHolder only creates LoadingViewHolder.
        LoadingAdapter.LoadingViewHolder viewHolder = (LoadingAdapter.LoadingViewHolder) holder;
        viewHolder.startLoading();
    }

    @Override
    protected CarouselViewHolder createViewHolder(RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_loading, parent, false);
        return new LoadingViewHolder(itemView, parent);
    }


    static final class LoadingViewHolder extends CarouselAdapter.CarouselViewHolder<Object> {
        private PhoenixImageView image;
        private LoadingGradientView gradient;

        public LoadingViewHolder(View itemView, RecyclerView parent) {
            super(itemView);
            image = (PhoenixImageView) itemView.findViewById(R.id.layout_carousel_loading_image);
            // Uses the same 16:9 height as real item images so the placeholder matches them.
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getImageHeight(parent)));
            gradient = (LoadingGradientView) itemView.findViewById(R.id.layout_carousel_loading_gradient);
        }

        public void startLoading() {
            image.startLoadingAnimation();
            gradient.startAnimation();
        }

        @Override
        protected void bind(Object item) {
            // The placeholder object is ignored; binding only restarts the animations.
            startLoading();
        }
    }
}
