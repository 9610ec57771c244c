/*
 * Supplies the offer carousel. Each row is inflated from the offer row layout into a
 * LionOfferCarouselHolder. The base CarouselAdapter gets a spacing object that sizes rows so two
 * fit across the list, and the caller builds that spacing object and joins it to the adapter
 * through the constructor.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.overview;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import lion.LionOfferCarouselHolder;
import recycler.CarouselSpacing;

public final class LionOfferCarousel extends CarouselAdapter<LionOffer, LionOfferCarouselHolder> {
    public LionOfferCarousel(ArrayList lionOffers, OfferCarouselSpacing carouselSpacing) {
        super(lionOffers, carouselSpacing);
    }

    @Override
    protected final LionOfferCarouselHolder createViewHolder(RecyclerView recyclerView) {
        int layoutId = R.layout.row_lion_offer;
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row layout's parameters resolve against it.
        return new LionOfferCarouselHolder(inflater.inflate(layoutId, recyclerView, false));
    }

    public final static class OfferCarouselSpacing implements CarouselSpacing {
        /**
         * The 9 dp gap is converted to pixels once, when the spacing object is built, so the
         * application instance must already exist by then.
         */
        private int spacing = DimensionUtils.dpToPx(MotoristApplication.getInstance(), 9.0F);

        @Override
        public final int getSpacing() {
            return this.spacing;
        }

        // Two items per page: three gaps plus the list's side padding are shared between them
        @Override
        public final int getItemWidth(RecyclerView recyclerView, int position) {
            // Example: width 1080 px, spacing 27 px and start padding 27 px give (1080 - 81 - 54)
            // / 2 = 472 px; integer division drops an odd leftover pixel.
            return (recyclerView.getMeasuredWidth() - (spacing * 3) - (recyclerView.getPaddingStart() * 2)) / 2;
        }

        @Override
        public final void reset() {
        }
    }
}
