package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import binders.RewardActionHandler;
import binders.RewardBinder;

/**
 * Single-column rewards list. It reuses the banner header layout but hides everything except the
 * title.
 */
public final class RewardsAdapter extends OffersAdapter
{
    public static final class RewardViewHolder extends OffersAdapter.OfferViewHolder
    {

        private RewardBinder rewardBinder;

        @Override
        public final void bind(LionOffer lionoffer)
        {
            rewardBinder.bind(lionoffer);
        }

        public RewardViewHolder(View view, RewardActionHandler rewardactionhandler)
        {
            super(view);
            rewardBinder = new RewardBinder(view, rewardactionhandler);
        }
    }

    protected final class RewardsHeaderViewHolder extends OffersAdapter.HeaderViewHolder
    {

        @Override
        public final void bindHeader()
        {
            title.setText(T.loyaltyLionRewardsOverview.headerTitle);
            // GONE removes these views from layout, so the header shrinks to just its title.
            subtitle.setVisibility(View.GONE);
            largeSubtitle.setVisibility(View.GONE);
            termsButton.setVisibility(View.GONE);
            showMoreButton.setVisibility(View.GONE);
        }

        public RewardsHeaderViewHolder(View view)
        {
            super(view);
        }
    }


    private RewardActionHandler actionHandler;

    public RewardsAdapter(LionOffersListPresenter lionofferslistpresenter)
    {
        super(lionofferslistpresenter);
        // The presenter is also the action handler given to each reward row.
        actionHandler = lionofferslistpresenter;
    }

    @Override
    protected final OffersAdapter.HeaderViewHolder createHeaderViewHolder(LayoutInflater layoutinflater, RecyclerView recyclerview)
    {
        return new RewardsHeaderViewHolder(layoutinflater.inflate(R.layout.layout_lion_daily_offers_banner_header, recyclerview, false));
    }

    @Override
    protected final OffersAdapter.OfferViewHolder createOfferViewHolder(LayoutInflater layoutinflater, RecyclerView recyclerview)
    {
        View view = layoutinflater.inflate(R.layout.row_lion_reward, recyclerview, false);
        RewardViewHolder rewardviewholder = new RewardViewHolder(view, actionHandler);
        view.setOnClickListener(new OfferClickListener(this, rewardviewholder));
        return rewardviewholder;
    }
}
