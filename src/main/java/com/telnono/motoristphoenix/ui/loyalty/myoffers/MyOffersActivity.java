/*
 * Hosts the offers list screen and picks one feature manager from app configuration: combined
 * loyalty and shop offers, loyalty only, or shop offers only. On create it may trigger a global
 * offer refresh, registers with PushTagManager and may show the rate-me dialog. On each resume it
 * shows the offline banner if disconnected, reloads offers through the manager and, when launched
 * with a SelectedOffer extra, opens the matching details screen once. Connectivity callbacks
 * toggle the offline banner.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.features.MyOffersAllFeatureManager;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.features.MyOffersFeatureManager;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.features.MyOffersListFeature;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.features.MyOffersLoyaltyFeatureManager;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyAdvancedOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyShopOfferDetailsActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import urbanairship.PushTagManager;

import app.ui.util.NetworkMonitor;

import app.rateme.RateMeManager;

import app.alsatix.ObveNexFlow;

public class MyOffersActivity extends BaseActionBarActivity {
    public static final int DEFAULT_CODE = 0;

    protected MGTextView noConnectionHeader;
    protected View actionBar;

    /**
     * Assigned in onCreateInternal to one of three implementations; each call site checks it for
     * null first.
     */
    private MyOffersFeatureManager featureManager;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        noConnectionHeader = findViewById(R.id.offers_no_connection_header);
        actionBar = findViewById(R.id.action_bar);
        titleView.setText(T.myOffersList.titleMyOffers);
        noConnectionHeader.setText(T.myOffersList.flashNoConnection);

        //Loyalty and offers
        if (AppConfig.getConfig().isSolLoyaltyOffersEnabled()
                && (AppConfig.isFeatureEnabled(FeatureEnum.ObveNex) || AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2))) {
            // Only the combined configuration switches the action bar to a white background.
            actionBar.setBackgroundResource(R.color.white);
            featureManager = new MyOffersAllFeatureManager(this);
            //Loyalty
        } else if (AppConfig.getConfig().isSolLoyaltyOffersEnabled()) {
            featureManager = new MyOffersLoyaltyFeatureManager(this);
            //Offers
        } else if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNex) || AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
            featureManager = new MyOffersListFeature(this);
        } else {
            // Reached when loyalty offers are disabled and neither ObveNex feature flag is on, so
            // the screen cannot open without a feature manager.
            throw new RuntimeException("Should not happen");
        }

        // If the activity contains the selected offer, it is only for the first time of activity
        Bundle extras = getIntent().getExtras();
        // The refresh is skipped when the intent carries a SelectedOffer or DeepLinking extra. A
        // missing extras bundle counts as a plain launch and triggers the refresh.
        if (extras == null || (extras.get("SelectedOffer") == null && extras.get("DeepLinking") == null)) {
            ObveNexFlow.refreshOffers();
        }

        // Tag manager
        PushTagManager.tags.add(this);

        RateMeManager.showRateMeDialog(this);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // This only shows the banner; onConnected is what hides it again.
        if (!NetworkMonitor.isConnected()) {
            noConnectionHeader.setVisibility(View.VISIBLE);
        }

        // Reload offers on resume
        if (featureManager != null) {
            // Runs on every resume, so offers reload each time this screen comes back to the
            // foreground.
            featureManager.showLoader(true);
            featureManager.loadOffers();
        }

        // Open the chosen offer
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("SelectedOffer")) {
            Object selectedOffer = extras.get("SelectedOffer");
            // The two instanceof checks are independent. An object of neither type opens nothing,
            // but the extra is still removed below.
            if (selectedOffer instanceof ShopOffer) {
                ShopOffer chosen = (ShopOffer) selectedOffer;
                Intent intent = new Intent(this, MyShopOfferDetailsActivity.class);
                intent.putExtra("selected_offer", chosen);
                startActivity(intent);
                GAEvent.DashboardMyOffersClickCardImageShopOffer.send(chosen.getUid());
            }
            if (selectedOffer instanceof LoyaltyOffer) {
                LoyaltyOffer chosen = (LoyaltyOffer) selectedOffer;
                // The AdvancedOffers feature flag decides which loyalty details screen opens.
                if (AppConfig.isFeatureEnabled(FeatureEnum.AdvancedOffers)) {
                    MyAdvancedOfferDetailsActivity.launch(this, chosen);
                } else {
                    MyNormalOfferDetailsActivity.launch(this, chosen);
                }
                GAEvent.DashboardMyOffersClickCardImageLoyaltyOffer.send(chosen.getPromotionId());
            }

            // Removing the extra makes the details screen open only once. Otherwise each later
            // resume, such as returning from that details screen, would open it again.
            getIntent().removeExtra("SelectedOffer");
        }
    }

    @Override
    public void onConnected() {
        noConnectionHeader.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected() {
        noConnectionHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to the feature manager, which checks sign-in before it loads offers.
     */
    public void refreshOffers() {
        if (featureManager != null) {
            featureManager.checkSignInAndLoad();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_offers;
    }
}
