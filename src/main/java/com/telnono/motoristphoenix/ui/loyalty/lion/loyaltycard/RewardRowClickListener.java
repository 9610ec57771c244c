/*
 * Handles a tap on a loyalty card row by casting the adapter's listener to LionCardPresenter and
 * calling openOfferDetail with the offer at the holder's current position, resolved through
 * getOffer.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.view.View;

final class RewardRowClickListener implements View.OnClickListener
{

    final LionCardAdapter adapter;
    final LionCardAdapter.OfferViewHolder holder;

    @Override
    public final void onClick(View view)
    {
        ((LionCardPresenter)LionCardAdapter.getListener(adapter)).openOfferDetail(LionCardAdapter.getOffer(adapter, holder.getAdapterPosition()));
    }

    RewardRowClickListener(LionCardAdapter lioncardadapter, LionCardAdapter.OfferViewHolder offerviewholder)
    {
        adapter = lioncardadapter;
        holder = offerviewholder;
    }
}
