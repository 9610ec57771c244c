package com.telnono.motoristphoenix.ui.loyalty.dialog;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;

/**
 * The payments loyalty popup (T.ssoPaymentsLoyaltyPopup): asks the user to go to the loyalty
 * part; the first button is yes, the second no.
 */
public class LoyaltyDialogBuilder extends AlertDialogBuilder {

    public LoyaltyDialogBuilder(Activity activity) {
        super(activity);
        if (T.ssoPaymentsLoyaltyPopup != null) {
            setTitle(T.ssoPaymentsLoyaltyPopup.title);
            setMessage(T.ssoPaymentsLoyaltyPopup.text);
            setButtons(T.ssoPaymentsLoyaltyPopup.buttonYes, T.ssoPaymentsLoyaltyPopup.buttonNo);
        }
    }
}
