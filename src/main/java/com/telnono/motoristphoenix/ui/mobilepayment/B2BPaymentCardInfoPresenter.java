package com.telnono.motoristphoenix.ui.mobilepayment;

import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import util.StringUtils;

/**
 * For B2BPaymentCardInfoActivity: shows the purchase category of the session's B2B card, or hides
 * the row when the card has none.
 */
public class B2BPaymentCardInfoPresenter {

    private final B2BPaymentCardInfoActivity view;

    public B2BPaymentCardInfoPresenter(B2BPaymentCardInfoActivity view) {
        this.view = view;
    }

    public void loadDetails() {
        MppB2BPaymentCard card = MobilePaymentSession.getInstance().getB2BDetails();
        String category = card == null ? null : card.getPurchaseCategory();
        if (StringUtils.isEmpty(category)) {
            view.hidePurchaseCategory();
        } else {
            view.showPurchaseCategory(category);
        }
    }
}
