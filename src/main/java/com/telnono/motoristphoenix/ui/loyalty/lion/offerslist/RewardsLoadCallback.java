/*
 * Handles a rewards load for LionOffersListPresenter like the offers callback does, except that it
 * switches to the empty state when there is nothing to show.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import callback.DataCallback;

import java.util.List;

import error.ServiceError;

final class RewardsLoadCallback extends DataCallback
{

    final LionOffersListPresenter presenter;

    @Override
    public final void onFailure(ServiceError serviceerror)
    {
        // With no stored rewards, a failure shows the empty state and ends the loader. After an
        // earlier success, the screen is left as it was.
        if(LionOffersListPresenter.getOffers(presenter) == null)
        {
            LionOffersListPresenter.getActivity(presenter).showEmptyState();
            LionOffersListPresenter.getActivity(presenter).showOffers();
        }
    }

    @Override
    public final void onData(Object result)
    {
        List list = (List)result;
        LionOffersListPresenter.setOffers(presenter, list);
        // A null or empty result skips setOffers, because setOffers would hide the empty state
        // again.
        if(list == null || list.isEmpty())
            LionOffersListPresenter.getActivity(presenter).showEmptyState();
        else
            LionOffersListPresenter.getActivity(presenter).setOffers(list);
        LionOffersListPresenter.getActivity(presenter).showOffers();
    }

    RewardsLoadCallback(LionOffersListPresenter lionofferslistpresenter)
    {
        presenter = lionofferslistpresenter;
    }
}
