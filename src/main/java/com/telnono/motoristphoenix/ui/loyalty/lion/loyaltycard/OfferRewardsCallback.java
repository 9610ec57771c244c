/*
 * Receives the rewards-and-offers load started by LionCardPresenter.register and writes the result
 * back into the presenter through its static accessors. The data and refresh paths store the
 * rewards, derive the activatable offers from them and, when that list is non-empty, store it and
 * show it in the fragment. Only the refresh and failure paths fall back to the card state.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;

import callback.BaseCallback;
import error.ServiceError;

final class OfferRewardsCallback extends BaseCallback
{
    final LionCardPresenter presenter;

    @Override
    public final void onData(Object object)
    {
        LionCardPresenter.setRewards(this.presenter, (LionRewardsAndOffers) object);
        // A null or empty result changes nothing visible here, so a loader shown by register stays
        // up.
        if(LionCardPresenter.getRewards(this.presenter) != null && !LionCardPresenter.getRewards(this.presenter).getActivatableOffers(LionCardPresenter.getRewards(this.presenter)).isEmpty()) {
            LionCardPresenter.setOffers(this.presenter, LionCardPresenter.getRewards(this.presenter).getActivatableOffers(LionCardPresenter.getRewards(this.presenter)));
            LionCardPresenter.getFragment(this.presenter).showOffers(LionCardPresenter.getOffers(this.presenter));
        }
    }

    @Override
    public final void onRefresh(Object object)
    {
        LionCardPresenter.setRewards(this.presenter, (LionRewardsAndOffers) object);
        // Unlike onData, this path does not check for null rewards. An empty result falls
        // back to the card state.
        if(!LionCardPresenter.getRewards(this.presenter).getActivatableOffers(LionCardPresenter.getRewards(this.presenter)).isEmpty()) {
            LionCardPresenter.setOffers(this.presenter, LionCardPresenter.getRewards(this.presenter).getActivatableOffers(LionCardPresenter.getRewards(this.presenter)));
            LionCardPresenter.getFragment(this.presenter).showOffers(LionCardPresenter.getOffers(this.presenter));
        } else {
            LionCardPresenter.showCardState(this.presenter);
        }
    }

    @Override
    public final void onFailure(ServiceError serviceError)
    {
        // A failure falls back to the card state only when no offers were ever stored; otherwise
        // the last shown list stays on screen.
        if(LionCardPresenter.getOffers(this.presenter) == null) {
            LionCardPresenter.showCardState(this.presenter);
        }
    }

    OfferRewardsCallback(LionCardPresenter presenter) {
        this.presenter = presenter;
    }
}
