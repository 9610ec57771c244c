/*
 * Native-list offers tab. It supplies an ObveNexPresenter, and its empty state hides the title and
 * shows the no-offers-available text; refresh does nothing here.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.view.View;

import com.cynovia.common.T;

public class ObveNexFragment extends OffersBaseFragment {

    @Override
    public OffersPresenter createPresenter() {
        return new ObveNexPresenter(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        noOffersTitle.setVisibility(View.GONE);
        noOffersText.setText(T.myOffersList.noOffersAvailable);
    }
}
