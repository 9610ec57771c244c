/*
 * Forwards a user's flip of an offer row's switch to the card presenter, mapping the row to its
 * offer through the adapter.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

final class ActivationSwitchListener implements CompoundButton.OnCheckedChangeListener
{

    final LionCardAdapter adapter;
    final LionCardAdapter.OfferViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        int position = holder.getAdapterPosition();
        // Binding calls setChecked with the offer's own isActivated value, and that call also
        // fires this listener; comparing against the same value drops those echoes. NO_POSITION
        // covers a holder that no longer belongs to an adapter row.
        if(position != RecyclerView.NO_POSITION && isChecked != LionCardAdapter.getOffer(adapter, position).isActivated())
            ((LionCardPresenter)LionCardAdapter.getListener(adapter)).toggleOfferActivation(LionCardAdapter.getOffer(adapter, holder.getAdapterPosition()));
    }

    ActivationSwitchListener(LionCardAdapter lioncardadapter, LionCardAdapter.OfferViewHolder offerviewholder)
    {
        adapter = lioncardadapter;
        holder = offerviewholder;
    }
}
