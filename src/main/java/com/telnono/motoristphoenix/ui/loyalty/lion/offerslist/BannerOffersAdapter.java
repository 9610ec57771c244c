/*
 * Supplies the daily offers grid: a collapsible banner header plus fixed-width offer cards, whose
 * binding is handed to OfferBinder. The header switches between its subtitle and a large subtitle
 * container animated with ViewAnimations. Its expanded flag is flipped only by
 * ShowLessAnimationCallback and ShowMoreAnimationCallback when an animation ends. Card taps go
 * through OfferRowClickListener, and terms taps go straight to the inherited listener.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewAnimations;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import binders.OfferBinder;

public final class BannerOffersAdapter extends OffersAdapter
{
    public static final class BannerOfferViewHolder extends OffersAdapter.OfferViewHolder
    {

        private OfferBinder offerBinder;

        @Override
        public final void bind(LionOffer lionoffer)
        {
            offerBinder.bind(lionoffer);
        }

        public BannerOfferViewHolder(View view)
        {
            super(view);
            offerBinder = new OfferBinder(view);
        }
    }

    protected final class BannerHeaderViewHolder extends OffersAdapter.HeaderViewHolder
        implements View.OnClickListener
    {

        /**
         * Becomes true when the expand animation ends. bindHeader reads it to pick the button
         * label, and onClick reads it to pick the animation direction.
         */
        private boolean expanded;

        @Override
        public final void bindHeader()
        {
            title.setText(T.loyaltyLionDailyOffers.headerTitle);
            subtitle.setText(T.loyaltyLionDailyOffers.headerTextSmall);
            largeSubtitle.setText(T.loyaltyLionDailyOffers.headerText);
            termsButton.setText(T.loyaltyLionDailyOffersInfo.termsConditionsButton);
            // The underline is added to the terms button's own existing flags.
            termsButton.setPaintFlags(termsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // bindHeader can run again after the header scrolls back, so the label is chosen from
            // the current state each time.
            if(expanded)
                showMoreButton.setText(T.loyaltyLionDailyOffers.showLessButton);
            else
                showMoreButton.setText(T.loyaltyLionDailyOffers.showMoreButton);
            TextView textview = showMoreButton;
            textview.setPaintFlags(textview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        @Override
        public final void onClick(View view)
        {
            if(view.getId() == R.id.lion_banner_show_more)
            {
                // The flag is not changed here; the callback flips it when the animation ends.
                // Both callbacks have empty onAnimationCancel bodies, so a cancelled animation
                // leaves the flag as it was.
                if(expanded)
                    ViewAnimations.collapse(largeSubtitleContainer, 350, new ShowMoreAnimationCallback(this));
                else
                    ViewAnimations.expand(largeSubtitleContainer, 350, null, 0F, new ShowLessAnimationCallback(this));
            } else if(view.getId() == R.id.lion_info_terms_conditions)
            {
                // listener is the presenter passed to the adapter; this holder can reach it
                // because it is an inner class of the adapter.
                listener.onTermsClicked();
            }
        }

        /**
         * Static accessors let the animation callbacks read and flip the private flag.
         */
        static boolean isExpanded(BannerHeaderViewHolder bannerheaderviewholder)
        {
            return bannerheaderviewholder.expanded;
        }

        static void setExpanded(BannerHeaderViewHolder bannerheaderviewholder, boolean expanded)
        {
            bannerheaderviewholder.expanded = expanded;
        }

        public BannerHeaderViewHolder(View view)
        {
            super(view);
            expanded = false;
            // The holder answers both its show-more and terms clicks itself, and onClick tells
            // them apart by view id.
            showMoreButton.setOnClickListener(this);
            termsButton.setOnClickListener(this);
        }
    }


    /**
     * Width in pixels given to each offer card, computed by the activity from the measured list
     * width.
     */
    private int itemWidth;

    public BannerOffersAdapter(LionOffersListPresenter lionofferslistpresenter, int width)
    {
        super(lionofferslistpresenter);
        itemWidth = width;
    }

    @Override
    protected final OffersAdapter.HeaderViewHolder createHeaderViewHolder(LayoutInflater layoutinflater, RecyclerView recyclerview)
    {
        return new BannerHeaderViewHolder(layoutinflater.inflate(R.layout.layout_lion_daily_offers_banner_header, recyclerview, false));
    }

    @Override
    protected final OffersAdapter.OfferViewHolder createOfferViewHolder(LayoutInflater layoutinflater, RecyclerView recyclerview)
    {
        View view = layoutinflater.inflate(R.layout.row_lion_offer, recyclerview, false);
        ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
        // Example: a 1080 px list with 36 px spacing gives (1080 - 108) / 2 = 486 px per card, the
        // value LionRewardsAndOffersActivity passes in.
        layoutparams.width = itemWidth;
        // The height follows the content while the width stays fixed.
        layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutparams);
        BannerOfferViewHolder banneroffervh = new BannerOfferViewHolder(view);
        view.setOnClickListener(new OfferRowClickListener(this, banneroffervh));
        return banneroffervh;
    }
}
