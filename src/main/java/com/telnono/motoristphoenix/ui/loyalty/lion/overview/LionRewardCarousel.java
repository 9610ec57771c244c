/*
 * Supplies the reward carousel, built the same way as the offer carousel but with reward rows one
 * item wide. The presenter passed to the constructor is kept as a RewardActionHandler and handed
 * to every LionFuelOfferCarouselHolder this adapter creates, so actions from any row reach that
 * one presenter.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.overview;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import binders.RewardActionHandler;

import java.util.ArrayList;

import lion.LionFuelOfferCarouselHolder;
import lion.LionOverviewPresenter;
import recycler.CarouselSpacing;

public final class LionRewardCarousel extends CarouselAdapter<LionOffer, LionFuelOfferCarouselHolder> {
    private RewardActionHandler actionHandler;

    public LionRewardCarousel(LionOverviewPresenter lionOverviewPresenter, ArrayList lionOffers, RewardCarouselSpacing carouselSpacing) {
        super(lionOffers, carouselSpacing);
        // The presenter is stored only through its RewardActionHandler type, which is all the
        // holders need.
        actionHandler = lionOverviewPresenter;
    }

    @Override
    protected final LionFuelOfferCarouselHolder createViewHolder(RecyclerView recyclerView) {
        int layoutId = R.layout.row_lion_reward;
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        return new LionFuelOfferCarouselHolder(inflater.inflate(layoutId, recyclerView, false), actionHandler);
    }

    public final static class RewardCarouselSpacing implements CarouselSpacing {
        private int spacing = DimensionUtils.dpToPx(MotoristApplication.getInstance(), 9.0F);

        @Override
        public final int getSpacing() {
            return this.spacing;
        }

        @Override
        public final int getItemWidth(RecyclerView recyclerView, int position) {
            // One item per page: two gaps and both side paddings come off the full width, e.g.
            // 1080 - 54 - 54 = 972 px with 27 px spacing and 27 px padding.
            return recyclerView.getMeasuredWidth() - (spacing * 2) - (recyclerView.getPaddingStart() * 2);
        }

        /**
         * Nothing to reset, since the only state is the fixed spacing set at construction.
         */
        @Override
        public final void reset() {
        }
    }
}
