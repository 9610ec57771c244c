/*
 * Applies a message count to the presenter's menu entries keyed "messages_title" and then asks the
 * fragment to redraw the whole menu.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import callback.DataCallback;

import java.util.List;

final class MessagesTitleCallback extends DataCallback {
    final OneLoyaltyOverviewPresenter owner;

    MessagesTitleCallback(OneLoyaltyOverviewPresenter oneLoyaltyOverviewPresenter) {
        this.owner = oneLoyaltyOverviewPresenter;
    }

    @Override
    public final void onData(Object result) {
        // The result must be a non-null Integer, since it is unboxed for setCount.
        Integer messageCount = (Integer) result;
        for (LoyaltyMenuEntry loyaltyMenuEntry : (List<LoyaltyMenuEntry>) OneLoyaltyOverviewPresenter.getMenuItems(this.owner)) {
            // Every entry with this key is updated, not just the first.
            if (loyaltyMenuEntry.getKey().equals("messages_title")) {
                loyaltyMenuEntry.setCount(messageCount);
            }
        }
        OneLoyaltyOverviewPresenter.getFragment(this.owner).updateOptions(OneLoyaltyOverviewPresenter.getMenuItems(this.owner));
    }
}
