package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;

/**
 * Shows the details of a normal loyalty offer.
 */
public class MyNormalOfferDetailsActivity extends BaseLoyaltyOfferDetailsActivity {

    /**
     * Launch the activity
     *
     * @param context The context of the application
     * @param offer   The Offer to use
     */
    public static void launch(Context context, LoyaltyOffer offer) {
        Intent intent = new Intent(context, MyNormalOfferDetailsActivity.class);
        intent.putExtra("selected_offer", offer);
        context.startActivity(intent);
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
    }
}
