/*
 * Backs a loyalty offers carousel whose rows each show an offer image, title, subtitle and an
 * optional countdown view. Binding a row first runs the base carousel binding and then schedules a
 * countdown through OfferCountdownManager with an OfferTimerListener for that row. Detaching a row
 * cancels its countdown and reattaching schedules it again, while replacing the item list cancels
 * every countdown first. Item ids come from each offer's promotion id, giving RecyclerView stable
 * ids.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.components.carousel.CarouselAdapter;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferBurndownView;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import app.misc.CountdownScheduler;
import ui.support.RoundedCornersTransformation;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class OneLoyaltyOffersAdapter extends CarouselAdapter {
    /**
     * Owns the countdowns for this adapter's burndown views and is built over the scheduler passed
     * to the constructor.
     */
    private OfferCountdownManager burndownHelper;

    public OneLoyaltyOffersAdapter(CountdownScheduler scheduler) {
        // Starts with an empty list; items arrive through setItems.
        super(new ArrayList());
        burndownHelper = new OfferCountdownManager(scheduler);
        // Stable ids make RecyclerView use getItemId, so every offer needs a promotion id that
        // parses as a long.
        setHasStableIds(true);
    }

    private void bindOffer(OfferViewHolder holder) {
        // Uses the holder's current adapter position, so it must only run while the holder has a
        // valid position; each call creates a fresh OfferTimerListener.
        LoyaltyOffer item = (LoyaltyOffer) items.get(holder.getAdapterPosition());
        burndownHelper.scheduleForView(item, OfferViewHolder.getBurndownView(holder), new OfferTimerListener(holder));
    }

    @Override
    protected final CarouselAdapter.CarouselViewHolder createViewHolder(RecyclerView recyclerView) {
        return new OfferViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_one_loyalty_offers_item, recyclerView, false), recyclerView);
    }

    /**
     * Called when a holder is attached; the timer is started again because onViewDetachedFromWindow cancels it on detach.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // A holder no longer tied to the data, for example after its item was removed, reports
        // NO_POSITION (-1), and items.get(-1) would throw.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        bindOffer((OfferViewHolder) viewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        // Cancels only this row's countdown, so offscreen rows stop updating;
        // onViewAttachedToWindow schedules it again.
        burndownHelper.cancelForView(OfferViewHolder.getBurndownView((OfferViewHolder) viewHolder));
    }

    @Override
    public final void setItems(List list) {
        // Timers are cancelled before the list is replaced, so none keep feeding views from the
        // previous items.
        burndownHelper.cancelAllTimers();
        super.setItems(list);
    }

    @Override
    public final long getItemId(int position) {
        // A promotion id such as "1234" becomes id 1234; a non-numeric id makes Long.parseLong
        // throw NumberFormatException.
        return Long.parseLong(((LoyaltyOffer) items.get(position)).getPromotionId());
    }

    @Override
    public final void onBindViewHolder(CarouselAdapter.CarouselViewHolder carouselViewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) carouselViewHolder;
        // Base binding runs first, then the countdown is scheduled for the same row.
        super.onBindViewHolder(offerViewHolder, position);
        bindOffer(offerViewHolder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        // Uses the same order as the carousel-typed overload: base binding, then the countdown.
        super.onBindViewHolder(offerViewHolder, position);
        bindOffer(offerViewHolder);
    }

    /**
     * Row view for one offer or for the carousel's see-all item, holding the views that bind fills
     * in.
     */
    static final class OfferViewHolder extends CarouselAdapter.CarouselViewHolder {
        private OfferBurndownView burndownView;
        private TextView seeAllView;
        private View seeAllViewContainer;
        private TextView subtitleView;
        private PhoenixImageView thumbView;
        private TextView titleView;

        public OfferViewHolder(View view, RecyclerView recyclerView) {
            super(view);
            this.subtitleView = (TextView) view.findViewById(R.id.row_one_loyalty_shelf_item_subtitle);
            this.titleView = (TextView) view.findViewById(R.id.row_one_loyalty_shelf_item_title);
            this.seeAllViewContainer = view.findViewById(R.id.row_one_loyalty_shelf_item_see_all_container);
            this.seeAllView = (TextView) view.findViewById(R.id.row_one_loyalty_shelf_item_see_all);
            this.thumbView = (PhoenixImageView) view.findViewById(R.id.row_one_loyalty_shelf_item_image);
            // The findViewById results are cast directly, so the layout must contain these ids
            // with matching view types.
            this.burndownView = (OfferBurndownView) view.findViewById(R.id.row_one_loyalty_shelf_item_burndown);
            // The height comes from the carousel so that every image has the same size.
            this.thumbView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CarouselAdapter.CarouselViewHolder.getImageHeight(recyclerView)));
        }

        @Override
        protected final void bind(Object item) {
            LoyaltyOffer loyaltyOffer = (LoyaltyOffer) item;
            PhoenixImageView.Params params = new PhoenixImageView.Params();
            params.centerCrop(true);
            // A 4 dp corner radius is converted to pixels for the current display density.
            int cornerRadius = DimensionUtils.dpToPx(this.itemView.getContext(), 4.0f);
            params.transformation(new RoundedCornersTransformation(cornerRadius));
            params.errorResId(R.drawable.carousel_image_error);
            this.thumbView.setImageUrl(loyaltyOffer.getImageUrl(), params);
            // See-all rows skip the offer text and show the see-all label instead.
            if (!isSeeAllItem()) {
                this.titleView.setText(loyaltyOffer.getTitle());
                this.titleView.setLines(2);
                this.seeAllViewContainer.setVisibility(View.GONE);
                // Milliseconds until the activated offer expires. An expiry 60000 ms ahead of now
                // gives 60000, so the subtitle is shown, while an expiry already past gives a
                // negative value.
                long timeLeft = loyaltyOffer.getActivatedTimeToExpire() - System.currentTimeMillis();
                if (loyaltyOffer.isActivated() && timeLeft > 0) {
                    this.subtitleView.setText(StringUtils.format(T.loyaltyOverview.loyaltyOfferSubtitle, loyaltyOffer.getPromotionId()));
                    // The burndown view is left as it is here, since OfferTimerListener shows it
                    // on each tick.
                    return;
                }
                this.subtitleView.setText("");
                // Inactive or expired offers get no subtitle and no countdown view.
                this.burndownView.setVisibility(View.GONE);
                return;
            }
            this.titleView.setText("");
            this.subtitleView.setText("");
            this.seeAllViewContainer.setVisibility(View.VISIBLE);
            this.seeAllView.setText(T.carousel.seeAll);
            this.burndownView.setVisibility(View.GONE);
        }

        /**
         * Static accessor used by the adapter and OfferTimerListener to reach the private burndown
         * view.
         */
        static OfferBurndownView getBurndownView(OfferViewHolder offerViewHolder) {
            return offerViewHolder.burndownView;
        }
    }

}
