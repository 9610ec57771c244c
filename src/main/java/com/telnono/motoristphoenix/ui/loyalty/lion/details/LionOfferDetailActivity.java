/*
 * Shows the detail screen for one loyalty offer, passed as the serializable extra "OfferArg" that
 * start puts in the intent. onCreateInternal builds a LionOfferDetailPresenter around the offer,
 * wires the help button, station view and terms link, registers with BusRegistry and asks for the
 * nearest station. The presenter later calls back into bindOffer, showStation and the loading and
 * activation methods. bindOffer picks one of three badge layouts, fills the reward info and sets
 * up the activation button. Clicks are routed by view id to presenter actions.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.details;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionQualifyingVisits;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionActivationButtonView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionClosestStationView;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionRewardView;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.mgcommon.ui.customview.MGCheckedTextView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import events.BusRegistry;
import formatters.OfferFormatter;
import app.loyalty.stations.LionOfferDetailPresenter;

public class LionOfferDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

    private LionActivationButtonView activationButton;
    private LionClosestStationView closestStationView;
    private LinearLayout loadingContainer;

    private LionOfferDetailPresenter presenter;

    private View noInternetHeader;

    /**
     * The "OfferArg" key must match the one read in onCreateInternal.
     */
    public static void start(FragmentActivity activity, LionOffer offer) {
        Intent i = new Intent(activity, LionOfferDetailActivity.class);
        i.putExtra("OfferArg", offer);
        activity.startActivity(i);
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, and that null is passed on
        // to the presenter unchanged.
        LionOffer offer = (LionOffer) getIntent().getSerializableExtra("OfferArg");
        presenter = new LionOfferDetailPresenter(this, offer);

        noInternetHeader = findViewById(R.id.no_internet_header);

        // The help icon in the top bar routes through onClick to openFaq.
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(this);
        closestStationView = findViewById(R.id.reward_closest_station);
        closestStationView.setListener(presenter);

        MGTextView tvInfoTermsBtn = findViewById(R.id.reward_info_terms_conditions);
        tvInfoTermsBtn.setOnClickListener(this);
        tvInfoTermsBtn.setPaintFlags(tvInfoTermsBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInfoTermsBtn.setText(com.cynovia.common.T.loyaltyLionFuelRewardsInfo.termsConditionsButton);

        BusRegistry.register(this);
        presenter.loadNearestStation();
    }

    /**
     * Forwards every resume to the presenter, in addition to the base class's own resume handling.
     */
    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        presenter.onResume();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_offer_detail;
    }

    /**
     * Dispatches on the id of the tapped view; only views that were given this activity as their
     * click listener reach here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reward_info_terms_conditions) {
            presenter.openTerms();
        } else if (v.getId() == R.id.activity_lion_offer_detail_activation_button) {
            presenter.onActivateClick();
        } else if (v.getId() == R.id.lion_offer_header) {
            presenter.scanCard();
        } else if (v.getId() == R.id.secondaryButton) {
            presenter.openFaq();
        }
    }

    /**
     * Must run before setLoading, onActivated or onDeactivated can change the loading state, since
     * loadingContainer and activationButton are looked up here. Views are fetched on each call, so
     * binding again refreshes the whole screen.
     */
    public final void bindOffer(LionOffer offer) {

        PhoenixImageView offerImage = findViewById(R.id.lion_offer_image);
        TextView title = findViewById(R.id.lion_offer_title);
        TextView subtitle = findViewById(R.id.lion_offer_subtitle);
        MGCheckedTextView promoLabel = findViewById(R.id.lion_offer_bonus);
        LionRewardView rewardView = findViewById(R.id.lion_reward_view);
        /* Fuel Reward badge */
        RelativeLayout fuelRewardBadge = findViewById(R.id.lion_fuel_reward_badge);
        TextView fuelRewardText = findViewById(R.id.lion_fuel_reward_text);
        ImageView fuelRewardOrConditionalRewardImage = findViewById(R.id.lion_conditional_reward_image);
        MGTextView fuelRewardOrConditionalRewardText = findViewById(R.id.lion_conditional_reward_badge_text);

        fuelRewardText.setText(com.cynovia.common.T.loyaltyLionConditionalReward.fuelReward);

        // The image URL is set only when the offer has a first media image; otherwise the image
        // view keeps whatever it already shows.
        if (offer.getFirstMediaImage() != null)
            offerImage.setImageUrl(offer.getFirstMediaImage().getUrl());
        title.setText(offer.getTitle());

        subtitle.setText(OfferFormatter.format(offer));

        // Bonus offers show their custom text in the promo label; other offers hide the label.
        if (offer.isBonusOffer()) {
            promoLabel.setText(offer.getCustomText());
        } else
            promoLabel.setVisibility(View.GONE);

        // Fuel reward: the badge is shown with its text when badgeText is present and its image
        // otherwise, and the visit tracker is hidden.
        if (offer.isFuelReward()) {
            fuelRewardBadge.setVisibility(View.VISIBLE);
            if (offer.getBadgeText() != null) {
                fuelRewardOrConditionalRewardText.setText(offer.getBadgeText());
                fuelRewardOrConditionalRewardText.setVisibility(View.VISIBLE);
                fuelRewardOrConditionalRewardImage.setVisibility(View.GONE);
            } else {
                fuelRewardOrConditionalRewardText.setVisibility(View.GONE);
                fuelRewardOrConditionalRewardImage.setVisibility(View.VISIBLE);
            }
            rewardView.setVisibility(View.GONE);
        } else if (offer.isConditionalReward()) {
            LionQualifyingVisits firstQualifyingVisits = offer.getFirstQualifyingVisits();
            // A conditional reward without qualifying visits leaves rewardView's visibility as the
            // layout set it.
            if (offer.isConditionalReward() && firstQualifyingVisits != null) {
                // Example: 2 of 5 visits binds the tracker at two segments with the text "2/5".
                rewardView.bindVisits(firstQualifyingVisits);
                rewardView.setVisibility(View.VISIBLE);
            }
            fuelRewardBadge.setVisibility(View.GONE);
        } else {
            rewardView.setVisibility(View.GONE);
            fuelRewardBadge.setVisibility(View.GONE);
        }

        /* Reward Info */
        TextView tvInfoTitle = findViewById(R.id.reward_info_title);
        MGTextView tvInfoText = findViewById(R.id.reward_info_text);

        // An achieved offer shows the completed title. One still in progress formats the
        // rewardInProgress pattern with current and target, for example 2 and 5. A non-conditional
        // offer hides the title, while a conditional offer that is not achieved and has no visits
        // keeps the layout's title.
        if (offer.isConditionalReward()) {
            if (offer.isAchieved()) {
                tvInfoTitle.setText(com.cynovia.common.T.loyaltyLionConditionalReward.rewardCompleted);
            } else {
                LionQualifyingVisits firstQualifyingVisits = offer.getFirstQualifyingVisits();
                if (firstQualifyingVisits != null) {
                    tvInfoTitle.setText(StringUtils.format(
                            com.cynovia.common.T.loyaltyLionConditionalReward.rewardInProgress,
                            firstQualifyingVisits.getCurrent(), firstQualifyingVisits.getTarget()));
                }
            }
        } else {
            tvInfoTitle.setVisibility(View.GONE);
        }

        // The description is rendered as HTML, and its links are made tappable.
        tvInfoText.setText(Html.fromHtml(offer.getDescription()));
        tvInfoText.setMovementMethod(LinkMovementMethod.getInstance());

        loadingContainer = findViewById(R.id.lion_loading_container);
        activationButton = findViewById(R.id.activity_lion_offer_detail_activation_button);
        activationButton.bindOffer(offer);
        activationButton.setOnClickListener(this);

        // When LionOfferActivationManager reports this offer as activated, the loading container
        // is shown in place of the button; otherwise the button is shown.
        if (LionOfferActivationManager.getInstance().isActivated(offer)) {
            showActivationLoading();
        } else {
            showContent();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the loading container's space, so the layout does not shift
     * when it toggles with the button.
     */
    private void showContent() {
        loadingContainer.setVisibility(View.INVISIBLE);
        activationButton.setVisibility(View.VISIBLE);
    }

    public final void showActivationLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        activationButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDisconnected() {
        presenter.hideFetchProgress();
    }

    @Override
    public final void onConnected() {
        presenter.showFetchError();
    }

    public final void hideNoInternetHeader() {
        NoInternetViews.hideNoInternet(noInternetHeader);
    }

    public final void showNoInternetHeader() {
        showNoInternetHeaderIfNoNetwork(noInternetHeader);
    }

    public final void resetClosestStation() {
        closestStationView.hideStationDetails();
    }

    public final void showStation(Station station) {
        closestStationView.showStation(station);
    }

    /**
     * showContent runs only once bindOffer has looked up the loading container; the button is then
     * marked checked.
     */
    public final void onActivated() {
        if (loadingContainer != null)
            showContent();
        activationButton.setChecked(true);
    }

    /**
     * Mirrors onActivated but leaves the activation button unchecked.
     */
    public final void onDeactivated() {
        if (loadingContainer != null)
            showContent();
        activationButton.setChecked(false);
    }

    /**
     * Does nothing before bindOffer has run. true shows the loading container and hides the
     * button; false shows the button again.
     */
    public final void setLoading(boolean loading) {
        if (loadingContainer != null) {
            if (loading) {
                loadingContainer.setVisibility(View.VISIBLE);
                activationButton.setVisibility(View.INVISIBLE);
            } else {
                showContent();
            }
        }
    }

}
