package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.app.Activity;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

/**
 * Keeps the payments account's loyalty card in step with the app's signed-in loyalty card: when
 * they differ, the view is asked to update the wallet user with the app's card.
 */
public class LoyaltyAccountPresenter {

    /** The screen that sends the wallet user to the wallet. */
    public interface LoyaltyAccountView {

        void updateWalletUser(MppWalletUser walletUser, boolean isLoyaltyReceived);

        void onLoadComplete();
    }

    private final Activity activity;
    private final LoyaltyAccountView view;

    public LoyaltyAccountPresenter(Activity activity, LoyaltyAccountView view) {
        this.activity = activity;
        this.view = view;
    }

    public void start() {
        refresh();
    }

    public void refresh() {
        MppWalletUser user = MobilePaymentSession.getInstance().getWalletUser();
        String cardId = MotoristConfig.solUser == null ? null : MotoristConfig.solUser.getAvailableCardId();
        if (!activity.isFinishing() && user != null && cardId != null && !cardId.equals(user.getLoyaltyId())) {
            user.setLoyaltyId(cardId);
            view.updateWalletUser(user, true);
        }
        view.onLoadComplete();
    }
}
