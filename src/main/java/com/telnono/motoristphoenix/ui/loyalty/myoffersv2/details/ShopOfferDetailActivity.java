/*
 * Detail screen for a shop offer that carries a barcode. onCreateInternal reads the ShopOfferV2
 * from the intent, creates a ShopOfferDetailListener presenter and fills the views kept by
 * createHeaderView and createContentView. It shows the formatted barcode number and checks whether
 * some installed app can open the participating-stations link. It then shows either the activated
 * state, with countdown and barcode image, or the ready-to-activate state. Activation goes through
 * a confirmation dialog whose positive button calls the presenter, and static accessors expose the
 * presenter and barcode container to other classes in the package.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferCountdownTimerView;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseAnimatedActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;
import barcode.BarcodeBitmapGenerator;
import app.util.time.DateUtils;
import util.StringUtils;

/**
 * Offer detail activity.
 *
 */
public class ShopOfferDetailActivity extends BaseAnimatedActionBarActivity implements View.OnClickListener {
    /**
     * Passed as the flags to queryIntentActivities, meaning no extra match flags, so any activity
     * that can handle the intent counts.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created from the intent's offer before the base setup. onClick, the activation dialog, the
     * countdown and the static getPresenter accessor all use it.
     */
    private ShopOfferDetailListener presenter;

    private TextView titleView3;
    private TextView subtitleView;
    private View timerContainer;
    private TextView barcodeSmallNumber;
    private PhoenixImageView headerImage;
    private ImageView barcodeImage;
    private TextView barcodeNumber;
    private View barcodeImageContainer;
    private TextView descriptionView;
    private TextView termsButton;
    private TextView expiredText;
    private View expiredContainer;
    private TextView countdownExpiresText;
    private OfferCountdownTimerView countdownTimer;
    private TextView activateButton;
    private TextView barcodeDescription;

    /**
     * Executed during creating of the activity, creates layout etc.
     *
     * @param savedInstanceState
     */
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        // A missing "OfferParam" extra, or one that is not a ShopOfferV2, makes the setup below
        // fail.
        final ShopOfferV2 offer = (ShopOfferV2) getIntent().getSerializableExtra("OfferParam");
        presenter = new ShopOfferDetailListener(this, offer);
        // The view fields used below are filled by createHeaderView and createContentView, so they
        // are read only after this call.
        super.onCreateInternal(savedInstanceState);

        activateButton = findViewById(R.id.shop_offer_detail_activate);
        titleView3.setText(offer.getTitle());

        headerImage.setShowLoadingAnimation(false);
        headerImage.setImageUrl(offer.getImageUrl());

        // The same spaced barcode text goes to both the large and the small number views.
        final String barcode = BarcodeBitmapGenerator.formatWithSpaces(offer.getBarcodeNumber());
        barcodeNumber.setText(barcode);
        barcodeSmallNumber.setText(barcode);

        barcodeDescription.setText(T.shopOfferDetail.barcodeDescriptionCode);

        descriptionView.setText(Html.fromHtml(offer.getDescription()));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        boolean hasTermsAndConditionsPage = false;
        String tcLink = offer.getTermsAndConditions();
        // The terms view is shown only if the link is non-empty and some installed activity can
        // view it. A link ending in ".pdf" is typed application/pdf, while one ending in ".PDF"
        // falls to text/html, because endsWith is case-sensitive.
        if (!StringUtils.isEmpty(tcLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = tcLink.endsWith(".pdf") ? "application/pdf" : "text/html";
            intent.setDataAndType(Uri.parse(tcLink), type);
            // An empty result list means no installed app can open the link, so the flag stays
            // false and the button is hidden.
            if (getPackageManager().queryIntentActivities(intent, DEFAULT_FLAG).size() > 0) {
                hasTermsAndConditionsPage = true;
            }
        }
        if (hasTermsAndConditionsPage) {
            termsButton.setText(T.shopOfferDetail.participatingStations);
            termsButton.setPaintFlags(termsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            termsButton.setOnClickListener(this);
        } else {
            // GONE takes the view out of the layout, and with no listener set it can never trigger
            // showTerms.
            termsButton.setVisibility(View.GONE);
        }

        // Expiry is checked only inside showActivatedOffer; the choice here depends on isActivated
        // alone.
        if (offer.isActivated()) {
            showActivatedOffer(offer);
        } else {
            subtitleView.setText(StringUtils.getText(T.shopOfferDetail.validUntil,
                    DateUtils.formatDate(offer.getEndDate())));
            timerContainer.setVisibility(View.GONE);
            activateButton.setOnClickListener(this);
            activateButton.setText(T.shopOfferDetail.activateReward);
        }

        final String title = offer.getTitle();
        setScreenTitles(title, null);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Paired with pause, which stops the countdown; each return to the screen resumes it.
        countdownTimer.resume();
    }

    @Override
    protected final void pause() {
        countdownTimer.stop();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.shop_offer_detail_activate) {
            // Activation is confirmed first: the presenter is asked to show the dialog rather than
            // activating directly.
            presenter.showActivationDialog();
        } else if (id == R.id.shop_offer_detail_terms_and_conditions) {
            presenter.showTerms();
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
        barcodeNumber = (TextView) content.findViewById(R.id.shop_offer_barcode_number);
        barcodeImageContainer = content.findViewById(R.id.shop_offer_barcode_image_container);
        barcodeImage = (ImageView) content.findViewById(R.id.shop_offer_barcode_image);
        barcodeSmallNumber = (TextView) content.findViewById(R.id.shop_offer_barcode_small_number);
        barcodeDescription = (TextView) content.findViewById(R.id.shop_offer_barcode_description);
        descriptionView = (TextView) content.findViewById(R.id.shop_offer_detail_description);
        termsButton = (TextView) content.findViewById(R.id.shop_offer_detail_terms_and_conditions);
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
        titleView3 = (TextView) header.findViewById(R.id.shop_offer_detail_title);
        subtitleView = (TextView) header.findViewById(R.id.shop_offer_detail_subtitle);
        return header;
    }

    /**
     * Repeats the non-empty and handler check from onCreateInternal, then opens a viewer with the
     * matching MIME type. When no installed activity matches, nothing is started, so startActivity
     * never gets an intent that no app accepts.
     */
    public final void openTermsLink(String tcLink) {
        boolean hasTermsAndConditionsPage = false;
        if (!StringUtils.isEmpty(tcLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = tcLink.endsWith(".pdf") ? "application/pdf" : "text/html";
            intent.setDataAndType(Uri.parse(tcLink), type);
            if (getPackageManager().queryIntentActivities(intent, DEFAULT_FLAG).size() > 0) {
                hasTermsAndConditionsPage = true;
            }
        }
        if (hasTermsAndConditionsPage) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            String mimeType = tcLink.endsWith(".pdf") ? "application/pdf" : "text/html";
            myIntent.setDataAndType(Uri.parse(tcLink), mimeType);
            startActivity(myIntent);
        }
    }

    /**
     * For an activated offer that is still valid, shows the redeem prompt, the timer and
     * countdown, and the barcode image. For an expired one, shows the expired panel instead. The
     * activate button is hidden in both cases.
     */
    public final void showActivatedOffer(ShopOfferV2 myOffer) {
        if (!myOffer.isExpired()) {
            subtitleView.setText(StringUtils.getText(T.shopOfferDetail.redeemYourOffer));
            countdownExpiresText.setText(T.shopOfferDetail.offerExpiresIn);
            timerContainer.setVisibility(View.VISIBLE);
            countdownTimer.start(myOffer.getActivatedTimeToExpire(), presenter);

            final ImageView barcodeImageView = barcodeImage;
            final TextView barcodeDescriptionView = barcodeDescription;
            final ShopOfferV2 offer = myOffer;
            // A null barcode format hides the whole image container. Otherwise a
            // BarcodeImageLoader holding the activity, image view, offer and description view is
            // handed to ViewUtils.runAfterLayout with the image view.
            if (offer.getBarcodeFormat() == null) {
                barcodeImageContainer.setVisibility(View.GONE);
            } else {
                ViewUtils.runAfterLayout(barcodeImageView, new BarcodeImageLoader(this, barcodeImageView, offer,
                        barcodeDescriptionView));
            }

        } else {
            showExpiredOffer();
        }
        // Runs in both branches, because showExpiredOffer does not hide the activate button
        // itself.
        activateButton.setVisibility(View.GONE);
    }

    /**
     * Asks the user to confirm the activation; confirming activates the offer.
     */
    public final void showActivationDialog() {
        // No listener is set for the cancel button here; only the positive button, labelled with
        // the activate text, calls activateShopOffer.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(T.shopOfferDetail.activationDialogTitle);
        builder.setMessage(T.shopOfferDetail.activationDialogText);
        builder.setButtons(T.generalAlerts.buttonCancel, T.shopOfferDetail.activateReward);
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.activateShopOffer();
            }
        });
        builder.show();
    }

    /**
     * Tells the user the offer has expired and can no longer be activated.
     */
    public final void showExpiredDialog() {
        // A single OK button with no listener, so dismissing the dialog changes nothing on the
        // screen.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(T.shopOfferDetail.offerExpired);
        builder.setMessage(T.shopOfferDetail.offerExpiredDialogText);
        builder.setPositiveButton(T.generalAlerts.alertButtonOk);
        builder.show();
    }

    /**
     * Leaves the activate button and barcode views as they are; showActivatedOffer hides the
     * activate button after calling this.
     */
    public final void showExpiredOffer() {
        subtitleView.setText(StringUtils.getText(T.shopOfferDetail.offerExpired));
        expiredText.setText(T.shopOfferDetail.offerExpiredLong);
        timerContainer.setVisibility(View.GONE);
        expiredContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors give other classes in this package the private barcode container and
     * presenter; ActivationDialogListener uses getPresenter to reach activateShopOffer.
     */
    static View getBarcodeImageContainer(ShopOfferDetailActivity activity) {
        return activity.barcodeImageContainer;
    }

    static ShopOfferDetailListener getPresenter(ShopOfferDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_shop_offer_detail;
    }
}
