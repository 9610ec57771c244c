/*
 * Shows a fuel reward offer as a simple alert, with the retailer as the title and the banner text
 * followed by the reward amount as the message.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.model.frnv2.FuelRewardOffer;

/**
 * Tells the user about a fuel reward offer their loyalty card earned: the retailer and the reward.
 */
public class LoyaltyRewardDialogFragment extends DialogFragment {

    private static final String OFFER_KEY = "offer";

    /**
     * Use this instead of the constructor, because onCreateDialog reads the offer only from the
     * arguments, which the fragment keeps when it is recreated.
     */
    public static LoyaltyRewardDialogFragment newInstance(FuelRewardOffer offer) {
        LoyaltyRewardDialogFragment fragment = new LoyaltyRewardDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(OFFER_KEY, offer);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An offer missing from the arguments fails here.
        FuelRewardOffer offer = (FuelRewardOffer) getArguments().getSerializable(OFFER_KEY);
        // A null listener on the OK button just dismisses the dialog. The message joins the banner
        // text and amount with one space.
        return new AlertDialog.Builder(getActivity())
                .setTitle(offer.getRetailerName())
                .setMessage(T.paymentsMainMenu.rewardBannerText + " " + offer.getRewardAmount())
                .setPositiveButton(T.generalAlerts.buttonOk, null)
                .create();
    }
}
