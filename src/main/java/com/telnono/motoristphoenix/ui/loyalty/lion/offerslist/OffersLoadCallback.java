/*
 * Handles a daily offers load for LionOffersListPresenter. On success it stores the list in the
 * presenter, hands it to the activity and reveals the list.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import callback.DataCallback;

import java.util.List;

import error.ServiceError;

final class OffersLoadCallback extends DataCallback
{

    final LionOffersListPresenter presenter;

    @Override
    public final void onFailure(ServiceError serviceerror)
    {
        // A failure ends the loader only when no earlier load has stored offers, so a failed
        // reload keeps what is already shown.
        if(LionOffersListPresenter.getOffers(presenter) == null)
            LionOffersListPresenter.getActivity(presenter).showOffers();
    }

    @Override
    public final void onData(Object result)
    {
        List list = (List)result;
        LionOffersListPresenter.setOffers(presenter, list);
        LionOffersListPresenter.getActivity(presenter).setOffers(list);
        LionOffersListPresenter.getActivity(presenter).showOffers();
    }

    OffersLoadCallback(LionOffersListPresenter lionofferslistpresenter)
    {
        presenter = lionofferslistpresenter;
    }
}
