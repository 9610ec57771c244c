/*
 * Shows one gift passed in the launching intent and lets the user activate it or read its terms.
 * onCreateInternal reads the extras, binds views, fills text and image, and registers a scroll
 * listener for the header fade. updateSubtitle and updateActivationButton recompute the
 * state-dependent text and are exposed through static package methods, so listeners and the
 * activation callback in this package can reach them. Clicks route through onClick: activation
 * calls SmilesGiftManager when online, and the terms row runs an animator set that resizes the
 * text and rotates the arrow together.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.telnono.motoristphoenix.ui.loyalty.smiles.customviews.CustomCheckButtonView;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import config.AppConfig;
import app.smiles.SmilesGiftManager;
import app.ui.util.NetworkMonitor;
import util.StringUtils;

/**
 * Displays the gift detail.
 */
public class SmilesGiftDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

    private SmilesGift gift;
    /**
     * True when the caller reports that the offer already has a claimed gift; it makes an
     * unclaimed gift's subtitle show the cancel text instead of its end date.
     */
    private boolean offerHasActivatedGift;
    private View actionBar;
    private View alphaOverlay;
    private View backButton;
    private View noInternetContainer;
    private View noInternetHeader;
    private PhoenixImageView giftImage;
    private TextView subtitleView;
    private View activationContainer;
    private TextView activationTitle;
    private TextView activationSubtitle;
    private CustomCheckButtonView activationSwitch;
    private View termsContainer;
    private View termsArrow;
    private TextView termsTitle;
    private TextView termsContent;
    /**
     * The running expand or collapse set, kept so the next tap on the terms row can cancel it
     * before starting a new one.
     */
    private AnimatorSet termsAnimator;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_smiles_gift_detail;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Get parameters
        Bundle args = getIntent().getExtras();
        // Launching without extras fails at once, since every later step reads the gift.
        if (args == null) {
            throw new IllegalArgumentException("Missing gift parameter");
        }
        this.gift = (SmilesGift) args.getSerializable("GiftArg");
        // A missing boolean extra reads as false.
        this.offerHasActivatedGift = args.getBoolean("OfferHasActivatedGiftArg");

        // Find views
        ScrollView scrollView = (ScrollView) findViewById(R.id.smiles_gift_scroll);
        this.backButton = findViewById(R.id.smiles_gift_back);
        this.actionBar = findViewById(R.id.smiles_gift_action_bar);
        this.alphaOverlay = findViewById(R.id.smiles_gift_alpha);
        this.noInternetContainer = findViewById(R.id.layout_no_internet_container);
        this.noInternetHeader = findViewById(R.id.no_internet_header);
        this.giftImage = (PhoenixImageView) findViewById(R.id.smiles_gift_image);
        TextView titleView = (TextView) findViewById(R.id.smiles_gift_title);
        this.subtitleView = (TextView) findViewById(R.id.smiles_gift_subtitle);
        this.activationContainer = findViewById(R.id.smiles_gift_activation_container);
        this.activationTitle = (TextView) findViewById(R.id.smiles_gift_activation_title);
        this.activationSubtitle = (TextView) findViewById(R.id.smiles_gift_activation_subtitle);
        this.activationSwitch = (CustomCheckButtonView) findViewById(R.id.smiles_gift_activation_switch);
        TextView descriptionView = (TextView) findViewById(R.id.smiles_gift_description);
        this.termsContainer = findViewById(R.id.smiles_gift_terms_and_conditions_container);
        this.termsTitle = (TextView) findViewById(R.id.smiles_gift_terms_and_conditions_title);
        this.termsContent = (TextView) findViewById(R.id.smiles_gift_terms_and_conditions_content);
        this.termsArrow = findViewById(R.id.smiles_gift_terms_and_conditions_arrow);

        // Check for network
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));

        // Fade action bar
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new GiftDetailScrollListener(this, scrollView));
        // The action bar starts fully transparent; only the scroll listener raises its alpha.
        this.actionBar.setAlpha(0);

        // Fill data
        this.backButton.setOnClickListener(this);
        // Redeemed gifts show their redeemed title and short description; the description is HTML,
        // and the movement method makes its links tappable.
        titleView.setText(gift.isRedeemed() ? gift.getRedeemedTitle() : gift.getTitle());
        descriptionView.setText(Html.fromHtml(gift.isRedeemed() ? gift.getRedeemedShortDescription() : gift.getShortDescription()));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty gift gets the stock image and neither the activation row nor the terms.
        if (gift.isEmptyGift()) {
            this.giftImage.setImageResource(R.drawable.smiles_empty_image);
            updateSubtitle();
            this.activationContainer.setVisibility(View.GONE);
            this.termsContainer.setVisibility(View.GONE);
        } else {
            String imageUrl = gift.getImage();
            // A gift without an image URL shows the placeholder drawable instead of loading one.
            if (StringUtils.isEmpty(imageUrl)) {
                this.giftImage.setImageResource(R.drawable.placeholder_sl);
            } else {
                this.giftImage.setImageUrl(imageUrl);
            }
            updateSubtitle();
            updateActivationButton();
            String termsValue = gift.getGeneralConditionsValue();
            // Terms are hidden when there is no conditions text or the gift is redeemed; otherwise
            // the row becomes clickable and its HTML content is filled.
            if (StringUtils.isEmpty(termsValue) || gift.isRedeemed()) {
                this.termsContainer.setVisibility(View.GONE);
            } else {
                this.termsContainer.setOnClickListener(this);
                this.termsTitle.setText(T.smilesGiftDetail.termsAndConditions);
                this.termsContent.setMovementMethod(LinkMovementMethod.getInstance());
                this.termsContent.setText(Html.fromHtml(termsValue));
            }
        }

    }

    // Accessors for the gift activation callback in this package.
    static void invokeUpdateSubtitle(SmilesGiftDetailActivity activity) {
        activity.updateSubtitle();
    }

    /**
     * Static package entry point into the private update method; refreshActivationButton and
     * refreshSubtitle further down do the same work.
     */
    static void invokeUpdateActivationButton(SmilesGiftDetailActivity activity) {
        activity.updateActivationButton();
    }

    /**
     * Claimed or redeemed gifts show a checked switch, the activated title and a visible subtitle;
     * any other gift gets a tappable switch and the activate title with the subtitle hidden.
     * Button titles are HTML, so Jsoup reduces them to plain text.
     */
    private void updateActivationButton() {
        if (gift.isClaimed() || gift.isRedeemed()) {
            this.activationSwitch.showCheck();
            this.activationTitle.setText(org.jsoup.Jsoup.parse(this.gift.getActivatedButtonTitle()).text());
            this.activationSubtitle.setText(T.smilesGiftDetail.activatedSubtitle);
            this.activationSubtitle.setVisibility(View.VISIBLE);
        } else {
            this.activationSwitch.setOnClickListener(this);
            this.activationTitle.setText(org.jsoup.Jsoup.parse(this.gift.getActivateButtonTitle()).text());
            this.activationSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the subtitle by first match: empty gift gives the change-gift text, an unclaimed gift
     * in an offer with an activated gift gives the cancel text, a redeemed gift gives its redeemed
     * subtitle, and otherwise the end date. So an unclaimed, redeemed gift with
     * offerHasActivatedGift true still shows the cancel text.
     */
    private void updateSubtitle() {
        String subtitleText = "";
        if (gift.isEmptyGift()) {
            subtitleText = gift.getChangeGift();
        } else if (!gift.isClaimed() && offerHasActivatedGift) {
            subtitleText = gift.getCancelButton();
        } else if (gift.isRedeemed()) {
            subtitleText = gift.getRedeemedSubtitle();
        } else {
            Date validTo = gift.getValidTo();
            if (validTo != null) {
                // The date uses the app's configured pattern in the device locale; with no end
                // date the subtitle stays empty.
                subtitleText = StringUtils.format(
                        T.smilesGiftDetail.endDate,
                        new SimpleDateFormat(AppConfig.getConfig().getDateFormat(), Locale.getDefault()).format(validTo));
            }
        }
        this.subtitleView.setText(subtitleText);
        // The screen titles receive the same subtitle just shown, so both stay in step.
        setScreenTitles(gift.isRedeemed() ? gift.getRedeemedTitle() : gift.getTitle(), subtitleText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smiles_gift_activation_switch:

                // A disabled switch ignores taps entirely.
                if (this.activationSwitch.isEnabled()) {
                    if (NetworkMonitor.isConnected()) {
                        // Update UI
                        activationSwitch.setChecked(true);
                        // Activate gift
                        SmilesGiftManager.activateGift(gift, new ActivateGiftCallback(this));
                    } else {
                        // Offline, only an alert is shown and the switch stays unchanged.
                        DialogUtils.showNoInternetAlert(this);
                    }

                }

                break;
            case R.id.smiles_gift_back:
                onBackPressed();
                break;
            case R.id.smiles_gift_terms_and_conditions_container:

                // Cancel animation
                if (this.termsAnimator != null) {
                    this.termsAnimator.cancel();
                }
                this.termsAnimator = new AnimatorSet();
                this.termsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                // Check if expanded
                boolean isExpanded = this.termsContent.getVisibility() == View.VISIBLE;

                // Expand/Collapse
                ValueAnimator heightAnimator;
                if (isExpanded) {
                    // Collapsing animates from the current height to 0 and sets the content GONE
                    // only at the end, so the shrinking text stays drawn throughout.
                    heightAnimator = ValueAnimator.ofInt(this.termsContent.getHeight(), 0);
                    heightAnimator.addListener(new CollapseAnimatorListener(this));
                } else {
                    heightAnimator = expandingAnimation();
                }
                // Every height step, in either direction, goes to ContentHeightListener.
                heightAnimator.addUpdateListener(new ContentHeightListener(this));

                // Rotate arrow
                ValueAnimator rotationAnimator = isExpanded
                        ? ValueAnimator.ofFloat(this.termsArrow.getRotation(), 0)
                        : ValueAnimator.ofFloat(this.termsArrow.getRotation(), -180);
                // Rotation starts from the arrow's current angle and ends at 0 when collapsing or
                // -180 when expanding, so an interrupted turn carries on from where it stopped.
                rotationAnimator.addUpdateListener(new RotationListener(this));

                // Toggle expansion
                this.termsAnimator.playTogether(heightAnimator, rotationAnimator);

                // Run animation
                this.termsAnimator.start();

                break;
        }
    }

    /**
     * Static accessors give listener classes in this package access to the activity's private
     * views and gift.
     */
    static View getActionBar(SmilesGiftDetailActivity activity) {
        return activity.actionBar;
    }

    static CustomCheckButtonView getActivationSwitch(SmilesGiftDetailActivity activity) {
        return activity.activationSwitch;
    }

    static View getAlphaOverlay(SmilesGiftDetailActivity activity) {
        return activity.alphaOverlay;
    }

    static View getBackButton(SmilesGiftDetailActivity activity) {
        return activity.backButton;
    }

    static SmilesGift getGift(SmilesGiftDetailActivity activity) {
        return activity.gift;
    }

    static PhoenixImageView getGiftImage(SmilesGiftDetailActivity activity) {
        return activity.giftImage;
    }

    static View getNoInternetContainer(SmilesGiftDetailActivity activity) {
        return activity.noInternetContainer;
    }

    static View getNoInternetHeader(SmilesGiftDetailActivity activity) {
        return activity.noInternetHeader;
    }

    static View getTermsArrow(SmilesGiftDetailActivity activity) {
        return activity.termsArrow;
    }

    static TextView getTermsContent(SmilesGiftDetailActivity activity) {
        return activity.termsContent;
    }

    static void refreshActivationButton(SmilesGiftDetailActivity activity) {
        activity.updateActivationButton();
    }

    static void refreshSubtitle(SmilesGiftDetailActivity activity) {
        activity.updateSubtitle();
    }

    @Override
    public final void onConnected() {
        // Regaining a connection hides the no-internet header; losing it shows the clickable
        // variant.
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    @Override
    public final void onEnterAnimationComplete() {
        // Fades the subtitle to full opacity over 600 ms once the enter transition has finished.
        this.subtitleView.animate().setDuration(600).alpha(1).start();
    }

    /**
     * Generate the expanding animation.
     */
    private ValueAnimator expandingAnimation() {
        // Measure wrapped content
        View termsParent = (View) this.termsContent.getParent();
        // Content width is the parent's width minus its horizontal padding; a 1080 px parent with
        // 48 px padding on each side measures the text at 984 px.
        int termsWidth = termsParent.getWidth() - termsParent.getPaddingLeft() - termsParent.getPaddingRight();
        this.termsContent.measure(View.MeasureSpec.makeMeasureSpec(termsWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured before becoming visible so the animation has a target height; the width matches
        // the parent's content width and the height is unconstrained.
        final int wrapContentHeight = this.termsContent.getMeasuredHeight();

        // Make visible
        this.termsContent.setVisibility(View.VISIBLE);

        // Starts from whatever height the view reports now and ends at the measured wrap-content
        // height; ContentHeightResetListener is attached only to this expanding animator.
        ValueAnimator animator = ValueAnimator.ofInt(this.termsContent.getHeight(), wrapContentHeight);
        animator.addListener(new ContentHeightResetListener(this));
        return animator;
    }


}
