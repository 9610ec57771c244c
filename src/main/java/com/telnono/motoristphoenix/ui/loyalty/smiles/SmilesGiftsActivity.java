/*
 * Lists the user's gifts, gated on the personalised-offers flag. On resume and on reconnect it
 * either shows a placeholder list and fetches the flag through RobbinsTermsManager when the flag
 * is not yet known, or hands the cached flag straight to AcceptedCheckCallback. Callbacks in this
 * package write results back through the static setters and switch the screen with showGifts,
 * showDisabledOffersView or hideDisabledOffersAndShowUnavailable. Tapping a row opens the detail
 * screen with a shared-element transition.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import app.smiles.GiftList;
import app.robbins.sync.RobbinsTermsManager;

/**
 * Displays the available gifts.
 */
public class SmilesGiftsActivity extends BaseActionBarActivity implements SmilesGiftsAdapter.GiftClickListener {

    public static final int NO_FLAG = 0;
    /**
     * Null means the flag has not been fetched yet; any non-null value, true or false, skips the
     * fetch.
     */
    private Boolean personalisedOffers = null;
    /**
     * Stays null until a callback stores it; the detail launch and showGifts treat null as having
     * no gifts.
     */
    private GiftList offerState;
    private RecyclerView giftList;
    private View disabledOffersView;
    private SmilesGiftsAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_smiles_gifts;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Find views
        this.giftList = (RecyclerView) findViewById(R.id.smiles_list);
        this.disabledOffersView = findViewById(R.id.smiles_disabled_personalized_offers);
        TextView disabledTitle = (TextView) findViewById(R.id.smiles_disabled_personalized_offers_title);
        TextView disabledSubtitle = (TextView) findViewById(R.id.smiles_disabled_personalized_offers_subtitle);

        // Create the adapter, register click listener and set it in the list
        this.adapter = new SmilesGiftsAdapter(this);
        this.adapter.setClickListener(this);
        // Stable ids come from the adapter's getItemId, which uses each gift's product id.
        this.adapter.setHasStableIds(true);
        this.giftList.setAdapter(adapter);
        this.giftList.setLayoutManager(new LinearLayoutManager(this));

        // Set copy
        disabledTitle.setText(T.smilesGifts.acceptPersonalizedOffersTitle);
        disabledSubtitle.setText(T.smilesGifts.acceptPersonalizedOffersSubtitle);
        // A null subtitle leaves the screen with only a title.
        setScreenTitles(T.smilesGifts.screenTitle, null);

        // Check for network
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
        AcceptedCheckCallback callback = new AcceptedCheckCallback(this);
        // While the fetch runs the placeholder list is shown; the same AcceptedCheckCallback fills
        // both callback slots of FlagStateCallback.
        if (personalisedOffers == null) {
            showUnavailableState();
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS,
                    new FlagStateCallback(this,
                            callback,
                            callback));
        } else {
            // A known flag is applied without another fetch.
            callback.onResult(personalisedOffers);
        }
    }

    /**
     * Shows the list with the unavailable text; passing null states makes the adapter show one
     * empty gift row.
     */
    private void showUnavailableState() {
        this.disabledOffersView.setVisibility(View.GONE);
        this.giftList.setVisibility(View.VISIBLE);
        this.adapter.showOffers(T.smilesGifts.descriptionUnavailable, null);
    }

    /**
     * Repeats the onConnected check, so returning to the screen reapplies the flag or fetches it.
     */
    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        AcceptedCheckCallback callback = new AcceptedCheckCallback(this);
        if (personalisedOffers == null) {
            showUnavailableState();
            RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS,
                    new FlagStateCallback(this,
                            callback,
                            callback));
        } else {
            callback.onResult(personalisedOffers);
        }
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    public final void openGiftDetail(SmilesGift gift, SmilesGiftsAdapter.GiftViewHolder holder) {
        // The analytics label joins offer number and product id: offer 12 and product 345 give
        // "12-345".
        GAEvent.SmilesSmilesOpenOfferSmilesOffer.send(gift.getOfferNr() + "-" + gift.getProductId());
        // With no offer state yet, the detail screen is told that no gift is activated.
        boolean offerHasActivatedGift = this.offerState != null && this.offerState.hasClaimedGift();
        Intent intent = new Intent(this, SmilesGiftDetailActivity.class);
        intent.putExtra("GiftArg", gift);
        intent.putExtra("OfferHasActivatedGiftArg", offerHasActivatedGift);
        // The row and its title become shared elements under the names "profile" and "title",
        // which views in the detail screen must carry for the transition to match them.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                new Pair<View, String>(holder.itemView, "profile"),
                new Pair<View, String>(holder.title, "title")
        );
        startActivity(intent, options.toBundle());
    }

    static GiftList getOfferState(SmilesGiftsActivity activity) {
        return activity.offerState;
    }

    static Boolean getPersonalisedOffers(SmilesGiftsActivity activity) {
        return activity.personalisedOffers;
    }

    static void setOfferState(SmilesGiftsActivity activity, GiftList offerState) {
        activity.offerState = offerState;
    }

    static void setPersonalisedOffers(SmilesGiftsActivity activity, Boolean personalisedOffers) {
        activity.personalisedOffers = personalisedOffers;
    }

    /**
     * Hides the list and shows the prompt to accept personalised offers.
     */
    static void showDisabledOffersView(SmilesGiftsActivity activity) {
        activity.disabledOffersView.setVisibility(View.VISIBLE);
        activity.giftList.setVisibility(View.GONE);
    }

    static void hideDisabledOffersAndShowUnavailable(SmilesGiftsActivity activity) {
        activity.disabledOffersView.setVisibility(View.GONE);
        activity.showUnavailableState();
    }

    /**
     * Subtitle priority is redeemed over claimed over available, so an offer holding both a
     * redeemed and a claimed gift shows the redeemed text. Without gifts it falls back to the
     * unavailable state; either way the list ends visible and the disabled view hidden.
     */
    static void showGifts(SmilesGiftsActivity activity) {
        String subtitle;
        if (activity.offerState != null && activity.offerState.hasGifts()) {
            if (activity.offerState.hasRedeemedGift()) {
                subtitle = T.smilesGifts.descriptionRedeemed;
            } else if (activity.offerState.hasClaimedGift()) {
                subtitle = T.smilesGifts.descriptionClaimed;
            } else {
                subtitle = T.smilesGifts.descriptionAvailable;
            }
            activity.adapter.showOffers(subtitle, activity.offerState);
        } else {
            activity.showUnavailableState();
        }
        activity.disabledOffersView.setVisibility(View.GONE);
        activity.giftList.setVisibility(View.VISIBLE);
    }

}
