/*
 * RecyclerView adapter for the native offers list. It keeps its own copy of the offers, binds each
 * row's title, image, expiry text and burndown, and sends row clicks to the OffersPresenter.
 * Countdowns run through an OfferCountdownManager built on the given CountdownScheduler. A timer
 * is scheduled when a row is bound or reattached and cancelled when it is detached, and all timers
 * are cancelled when the list is replaced. Stable ids come from each offer id's hash.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferBurndownView;
import com.telnono.motoristphoenix.ui.loyalty.oneloyalty.OfferCountdownManager;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import app.util.time.DateUtils;
import util.StringUtils;
import app.misc.CountdownScheduler;

public final class ObveNexAdapter extends RecyclerView.Adapter {

    /**
     * Holds the views of one row_myoffer row; bind fills them from a single MyOffer.
     */
    protected static final class OfferViewHolder extends RecyclerView.ViewHolder {
        private MGTextView titleView;
        private MGTextView expiryView;
        private OfferBurndownView burndownView;
        private PhoenixImageView imageView;
        private View expiredView;

        public OfferViewHolder(final View view) {
            super(view);
            this.titleView = view.findViewById(R.id.shop_offer_title);
            this.expiryView = view.findViewById(R.id.shop_offer_expiry_date);
            this.burndownView = view.findViewById(R.id.shop_offer_burndown);
            this.imageView = view.findViewById(R.id.shop_offer_image);
            this.expiredView = view.findViewById(R.id.shop_offer_expired);
        }

        public void bind(final MyOffer offer) {
            titleView.setText(offer.getTitle());
            imageView.setShowLoadingAnimation(false);
            imageView.setImageUrl(offer.getImageUrl());
            if (!offer.isExpired()) {
                long activatedExpiryTime = offer.getActivatedTimeToExpire() - System.currentTimeMillis(); //If this is a positive number the offer is still activated
                // Example: an activated expiry of 10:05:00 with the time now 10:00:00 gives 300000
                // ms, so the row shows the redeem text and a five-minute burndown. At or past that
                // time the value is zero or negative, so the valid-until date shows instead.
                if (offer.isActivated() && activatedExpiryTime > 0) {
                    expiryView.setText(T.myOffersList.redeemYourOffer);
                    burndownView.setVisibility(View.VISIBLE);
                    burndownView.setTimeLeft(activatedExpiryTime);
                } else {
                    expiryView.setText(StringUtils.format(T.myOffersList.validUntil, DateUtils.formatDate(offer.getEndDate())));
                    burndownView.setVisibility(View.GONE);
                }
                expiredView.setVisibility(View.GONE);
            } else {
                // The expired branch hides the burndown view, so a recycled row does not keep a
                // countdown from its earlier offer.
                expiryView.setText(T.myOffersList.expiredOffer);
                burndownView.setVisibility(View.GONE);
                expiredView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Static accessor that lets BurndownCallback reach the private burndown view.
         */
        static OfferBurndownView getBurndownView(final OfferViewHolder holder) {
            return holder.burndownView;
        }
    }

    public interface OfferActionListener {
    }

    /**
     * Raw list of MyOffer items that readers cast. RemoveOfferRunnable changes it through
     * getOffers.
     */
    private ArrayList offers = new ArrayList();
    private OfferActionListener listener;
    private OfferCountdownManager burndownHelper;

    public ObveNexAdapter(final OffersPresenter delegate, final CountdownScheduler scheduler) {
        this.listener = delegate;
        this.burndownHelper = new OfferCountdownManager(scheduler);
        // Stable ids require getItemId to return the same value for the same offer across updates.
        setHasStableIds(true);
    }

    static MyOffer getOffer(final ObveNexAdapter adapter, int position) {
        return (MyOffer) adapter.offers.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        OfferViewHolder holder = (OfferViewHolder) viewHolder;
        MyOffer offer = (MyOffer) offers.get(holder.getAdapterPosition());
        // Schedules this row's countdown; bind then fills the static fields and the burndown's
        // starting time.
        burndownHelper.scheduleForView(offer, holder.burndownView, new BurndownCallback(holder));

        holder.bind((MyOffer) offers.get(holder.getAdapterPosition()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myoffer, parent, false);
        OfferViewHolder holder = new OfferViewHolder(view);
        view.setOnClickListener(new OfferClickListener(this, holder));
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        OfferViewHolder offerHolder = (OfferViewHolder) holder;
        // Skips holders no longer tied to a position, because offers.get would fail on NO_POSITION
        // (-1).
        if (offerHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        MyOffer offer = (MyOffer) offers.get(offerHolder.getAdapterPosition());
        burndownHelper.scheduleForView(offer, offerHolder.burndownView, new BurndownCallback(offerHolder));
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        OfferViewHolder offerHolder = (OfferViewHolder) holder;
        // Cancels by view, so an off-screen row stops ticking until it is reattached and scheduled
        // again.
        burndownHelper.cancelForView(offerHolder.burndownView);
    }


    public void setOffers(final List<? extends MyOffer> offers) {
        // Copies the elements instead of keeping the caller's list. Timers are cancelled before
        // the notify because they belong to the old rows.
        this.offers.clear();
        this.offers.addAll(offers);
        burndownHelper.cancelAllTimers();
        notifyDataSetChanged();
    }

    static OfferActionListener getListener(final ObveNexAdapter adapter) {
        return adapter.listener;
    }

    static ArrayList getOffers(final ObveNexAdapter adapter) {
        return adapter.offers;
    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public long getItemId(final int position) {
        // Example: an offer with id "abc" always gets "abc".hashCode(), so its id survives
        // reordering or a reload.
        return ((MyOffer) offers.get(position)).getId().hashCode();
    }
}
