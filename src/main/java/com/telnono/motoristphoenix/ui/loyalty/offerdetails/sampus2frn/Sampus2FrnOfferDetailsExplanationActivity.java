/*
 * Shows a screen explaining the offers fetched for the default retailer, with a footer row that
 * opens or installs a companion app. onCreateInternal sets up the list with an empty adapter, then
 * starts RetailerOffersLoader with a RetailerCallback whose presenter holds this activity. The
 * callback later calls showOffers or showUnavailableDialog, and hideLoaderView in every case. The
 * activity is also the adapter's listener, so footer clicks come back to goToFrApp.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails.sampus2frn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.frnv2.FrnV2Offer;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.frnv2.offerdetailsexplanation.FrnV2OffersRetailerParam;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.FrnOfferDetailsExplanation;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import rewards.FuelRewardsUnavailableDialog;

import app.session.RetailerOffersLoader;

import java.util.ArrayList;

/**
 * Displays a screen where you can see details of the FR offers
 */
public class Sampus2FrnOfferDetailsExplanationActivity extends BaseActionBarActivity implements ExplanationView, ExplanationAdapter.ExplanationAdapterListener {

    private RecyclerView explanationList;
    private ExplanationAdapter explanationAdapter;
    private View loaderView;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        final FrnOfferDetailsExplanation offerDetailsExplanationLabels = T.frnOfferDetailsExplanation;
        setScreenTitles(offerDetailsExplanationLabels.frnTitle, offerDetailsExplanationLabels.frnSubtitle);

        loaderView = findViewById(R.id.loader_view);

        explanationList = findViewById(R.id.offer_explanation_list);
        // A fixed size tells the RecyclerView that adapter changes do not alter its own
        // dimensions.
        explanationList.setHasFixedSize(true);

        explanationList.setLayoutManager(new LinearLayoutManager(this));

        //Setup the adapter
        explanationAdapter = new ExplanationAdapter(this, new ArrayList<FrnV2Offer>());

        // The adapter starts with an empty list, so only the footer row exists until offers
        // arrive.
        explanationList.setAdapter(explanationAdapter);

        //Presenter
        ExplanationPresenter presenter = new ExplanationPresenter(this);

        // The request uses the default retailer, with the offer type, page number and page size
        // cleared.
        FrnV2OffersRetailerParam frnV2OffersRetailerParam = new FrnV2OffersRetailerParam();
        frnV2OffersRetailerParam.setDefaultRetailerUdk();
        frnV2OffersRetailerParam.clearOfferType();
        frnV2OffersRetailerParam.clearPageNumber();
        frnV2OffersRetailerParam.clearPageSize();
        // The callback holds the presenter, which holds this activity; the results come back
        // through the public methods below.
        RetailerOffersLoader.fetch(frnV2OffersRetailerParam, new RetailerCallback(presenter));
    }

    public final void showOffers(ArrayList<FrnV2Offer> offers) {
        explanationAdapter.setOffers(offers);
        // Because the listener is registered here, footer clicks only work after offers have been
        // shown.
        explanationAdapter.setListener(this);

        //Add a dividers, use the utilities
        RecyclerDividerItemDecoration dividerItemDecoration = new RecyclerDividerItemDecoration(this);
        dividerItemDecoration.applySideMargin();
        // Each call adds a further divider decoration to the list.
        explanationList.addItemDecoration(dividerItemDecoration);
        // The list is made visible only once offers are delivered.
        explanationList.setVisibility(View.VISIBLE);
    }

    //Internet handling - START

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        // Both connectivity handlers act on the activity's root content view; the disconnected
        // handler uses the clickable variant.
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    //Internet handling - END

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_loyalty_frnv2_offer_details_explanation;
    }

    public final void hideLoaderView(boolean error) {
        // RetailerCallback calls this with false on both its success and failure paths.
        loaderView.setVisibility(View.GONE);
    }

    public void showUnavailableDialog() {
        // The first button closes this screen; the second button's handler is empty.
        AlertDialogBuilder dialog = new FuelRewardsUnavailableDialog(this);
        dialog.setClickListener(new CustomFragmentClickListener() {
            @Override
            public void onFirstButton() {
                finish();
            }

            @Override
            public void onSecondButton() {}
        });
        dialog.show();
        SolUser user = MotoristConfig.solUser;
    }

    //Listener methods - START

    public void goToFrApp() {
        String frAppGooglePlayUrl = AppConfig.getConfig().getSampus().getFrAppGooglePlayUrl();
        // The configured value serves as a package name, both for the launch lookup and for the
        // store link below.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(frAppGooglePlayUrl);
        // A null launch intent means no launchable app with that package is installed.
        if (launchIntent == null) {
            // The app is not installed, open its store page
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + frAppGooglePlayUrl));
            // NEW_TASK starts the target in its own task rather than on this activity's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        }
    }
}
