/*
 * Shows the loyalty-offer details screen with an added participating-stations button. launch
 * passes the offer under "selected_offer" for the base class to read. After each base binding, the
 * button is wired and shown, and a click logs a GA event and opens RalveTorActivity for the
 * offer's promotion id. One specific pair of request and result codes returned to this activity
 * shows an alert dialog.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import share.content.LoyaltyOfferShareContent;

/**
 * This activity shows the advanced offer details
 */
public class MyAdvancedOfferDetailsActivity extends BaseLoyaltyOfferDetailsActivity implements View.OnClickListener {

    /**
     * Launch the activity
     *
     * @param context     The context of the application
     * @param offer       The Offer to use
     */
    public static void launch(Context context, LoyaltyOffer offer) {
        Intent intent = new Intent(context, MyAdvancedOfferDetailsActivity.class);
        intent.putExtra("selected_offer", offer);
        context.startActivity(intent);
    }

    @Override
    protected final ShareItem getShareItem() {
        if (offer != null) {
            return new LoyaltyOfferShareContent().buildShareItem(offer, shareImage, null, null);
        }
        return null;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1029 together with result code 7345 triggers the dialog; every other
        // result is ignored here.
        if (1029 == requestCode && 7345 == resultCode) {
            final GenericDialogParam dialogParam = new GenericDialogParam();
            dialogParam.setDialogText(T.ralveTor.mapNoWorking);
            dialogParam.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
            DialogUtils.showDefaultDialog(this, dialogParam, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the click listener, so the view id selects the action.
        if (v.getId() == R.id.participating_stations_button) {
            // send GA event with tracking
            GAEvent.MyOfferDetailsMyOffersViewParticipatingStationsLoyaltyOffer.send(offer.getPromotionId());
            RalveTorActivity.startForOffer(this, offer.getPromotionId());
        }
    }

    @Override
    protected final void bindOfferDetails() {
        // super runs first so the offer fields are bound before the button. Because the base
        // returns early on a null offer, the button is still set up in that case.
        super.bindOfferDetails();
        findViewById(R.id.participating_stations_button).setOnClickListener(this);
        participatingStationsButton.setText(T.myOffersOfferDetails.buttonParticipatingStation);
        participatingStationsButton.setVisibility(View.VISIBLE);

    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
    }
}
