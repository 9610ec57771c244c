/*
 * Detail screen for a loyalty offer. start() packs the offer into the intent, and onCreateInternal
 * reads it back, builds a LoyaltyOfferDetailListener presenter and fills the views captured by
 * createHeaderView and createContentView. The offer is shown in one of three states: expired,
 * activated with a running countdown, or ready to activate. Taps on activate or on the
 * participating-stations link go to the presenter, and the countdown follows the screen's resume
 * and pause.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferCountdownTimerView;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseAnimatedActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import app.util.time.DateUtils;
import util.StringUtils;

/**
 * Offer detail activity.
 *
 */
public class LoyaltyOfferDetailActivity extends BaseAnimatedActionBarActivity implements View.OnClickListener {
    /**
     * Created from the intent's offer before the base setup. onClick uses it, and it is also
     * passed as the countdown's second argument.
     */
    private LoyaltyOfferDetailListener presenter;
    private TextView titleView2;
    private TextView subtitleView;
    private View timerContainer;
    private PhoenixImageView headerImage;
    private TextView descriptionView;
    private TextView termsButton;
    private TextView expiredText;
    private View expiredContainer;
    private TextView countdownExpiresText;
    private OfferCountdownTimerView countdownTimer;
    private TextView activateButton;

    /**
     * Launches the offer detail screen.
     *
     * @param activity The activity.
     * @param offer    The offer.
     */
    public static void start(FragmentActivity activity, LoyaltyOffer offer) {
        Intent intent = new Intent(activity, LoyaltyOfferDetailActivity.class);
        // The key must match the "OfferParam" that onCreateInternal reads back.
        intent.putExtra("OfferParam", offer);
        activity.startActivity(intent);
    }

    /**
     * Executed during creating of the activity, creates layout etc.
     *
     * @param savedInstanceState
     */
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        final LoyaltyOffer offer = (LoyaltyOffer) getIntent().getSerializableExtra("OfferParam");
        presenter = new LoyaltyOfferDetailListener(this, offer);
        // Header and content fields such as titleView2 are read only after this call, so the code
        // below depends on it coming first.
        super.onCreateInternal(savedInstanceState);

        // The activate button is looked up on the whole activity rather than in the inflated
        // content view.
        activateButton = findViewById(R.id.shop_offer_detail_activate);
        titleView2.setText(offer.getTitle());

        headerImage.setShowLoadingAnimation(false);
        headerImage.setImageUrl(offer.getImageUrl());

        // The description is rendered from HTML, and the movement method makes its links respond
        // to taps.
        descriptionView.setText(Html.fromHtml(offer.getDescription()));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        // Expired is checked before activated, so an offer that is both shows the expired state
        // and never starts a countdown.
        if (offer.isExpired()) {
            showExpiredState();
        } else if (offer.isActivated()) {
            showActivatedState(offer);
        } else {
            // Not yet activated: the subtitle shows the formatted end date and the timer is
            // hidden. Only in this branch is the activate button wired to onClick.
            subtitleView.setText(StringUtils.getText(T.shopOfferDetail.validUntil,
                    DateUtils.formatDate(offer.getEndDate())));
            timerContainer.setVisibility(View.GONE);
            activateButton.setOnClickListener(this);
            activateButton.setText(T.shopOfferDetail.activateReward);
        }


        // Without the AdvancedOffers feature, the terms view is never looked up or wired, so
        // termsButton stays null and taps on it never reach onClick.
        if (AppConfig.isFeatureEnabled(FeatureEnum.AdvancedOffers)) {
            termsButton = findViewById(R.id.shop_offer_detail_terms_and_conditions);
            termsButton.setOnClickListener(this);
            termsButton.setText(T.myOffersOfferDetails.buttonParticipatingStation);
            // OR-ing the flag keeps the existing paint flags and adds underline.
            termsButton.setPaintFlags(termsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            termsButton.setVisibility(View.VISIBLE);
        }

        final String title = offer.getTitle();
        setScreenTitles(title, null);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // The countdown showActivatedState started runs while the screen shows; pause stops it.
        countdownTimer.resume();
    }

    @Override
    protected final void pause() {
        countdownTimer.stop();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Activation goes straight to the presenter here, with no confirmation dialog in between.
        if (id == R.id.shop_offer_detail_activate) {
            presenter.activateOffer();
        } else if (id == R.id.shop_offer_detail_terms_and_conditions) {
            presenter.openRalveTor();
        }
    }

    /**
     * Creates the content view.
     *
     * @param inflater   The inflater.
     * @param rootLayout The root layout.
     */
    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup rootLayout) {
        View content = inflater.inflate(R.layout.layout_shop_offer_detail_content, rootLayout, false);
        timerContainer = content.findViewById(R.id.shop_offer_burndown_timer_container);
        // This screen shows no barcode, so the barcode container and its description are hidden as
        // soon as the content is inflated.
        View barcodeImageContainer = content.findViewById(R.id.offer_barcode_container);
        barcodeImageContainer.setVisibility(View.GONE);
        View barcodeDescription = content.findViewById(R.id.shop_offer_barcode_description);
        barcodeDescription.setVisibility(View.GONE);
        descriptionView = (TextView) content.findViewById(R.id.shop_offer_detail_description);
        expiredText = (TextView) content.findViewById(R.id.offer_expired_text);
        expiredContainer = content.findViewById(R.id.offer_expired_container);
        countdownExpiresText = (TextView) content.findViewById(R.id.countdown_offer_expires);
        countdownTimer = (OfferCountdownTimerView) content.findViewById(R.id.burndown_timer_view);
        return content;
    }

    @Override
    protected final View createHeaderView(LayoutInflater inflater, ViewGroup rootLayout) {
        View header = inflater.inflate(R.layout.layout_shop_offer_detail_header, rootLayout, false);
        headerImage = (PhoenixImageView) header.findViewById(R.id.shop_offer_detail_image);
        titleView2 = (TextView) header.findViewById(R.id.shop_offer_detail_title);
        subtitleView = (TextView) header.findViewById(R.id.shop_offer_detail_subtitle);
        return header;
    }

    /**
     * Switches the header to the redeem prompt, shows the timer and hides the activate button. It
     * then starts the countdown from the offer's activated time to expire, with the presenter as
     * the timer's second argument.
     */
    public final void showActivatedState(LoyaltyOffer myOffer) {
        subtitleView.setText(StringUtils.getText(T.shopOfferDetail.redeemYourOffer));
        countdownExpiresText.setText(T.shopOfferDetail.offerExpiresIn);
        timerContainer.setVisibility(View.VISIBLE);
        activateButton.setVisibility(View.GONE);
        countdownTimer.start(myOffer.getActivatedTimeToExpire(), presenter);
    }

    /**
     * Shows the expired panel and hides both the timer and the activate button; unlike the
     * activated state, no countdown is started.
     */
    public final void showExpiredState() {
        subtitleView.setText(StringUtils.getText(T.shopOfferDetail.offerExpired));
        expiredText.setText(T.shopOfferDetail.offerExpiredLong);
        timerContainer.setVisibility(View.GONE);
        activateButton.setVisibility(View.GONE);
        expiredContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_shop_offer_detail;
    }
}
