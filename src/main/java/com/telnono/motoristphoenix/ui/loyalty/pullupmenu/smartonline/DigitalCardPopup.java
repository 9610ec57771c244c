/*
 * Shows an enlarged copy of the loyalty card as an overlay on the activity's content frame, and
 * animates it between the position and size of the inline card in the scroll view and the centre
 * of the frame. The constructor inflates and attaches the overlay, measures its fully expanded
 * sizes once after the first layout, and then hides it. bindCard fills in colours, texts and the
 * barcode. toggle starts animateToggle, which drives one ValueAnimator between 0 and 1 and sets
 * every size, margin, alpha and position from that value. The expanded and animator fields are
 * shared by toggle, its listeners, onClick and isIdle; while animator is non-null a run is in
 * progress and toggle does nothing.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import barcode.BarcodeBitmapGenerator;
import config.AppConfig;
import geometry.GeometryUtils;
import app.misc.LoyaltyCards;
import app.misc.ScreenBrightness;
import util.StringUtils;

import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.LoyaltyCardConfig;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class DigitalCardPopup implements View.OnClickListener {

    private final PhoenixImageView androidPayButton;

    private final MGTextView barcodeErrorView;

    private final CardView cardView;

    // views that fade in
    private final TextView cardNameView;

    private final TextView cardNumberView;

    private ScrollView scrollView;

    /**
     * Non-null only while a toggle animation is running; the end listeners in toggle set it back
     * to null.
     */
    private ValueAnimator animator;

    private OnCardActionListener listener;

    /**
     * True from the start of the expand animation until the end of the collapse animation, so it
     * stays true for the whole collapse.
     */
    private boolean expanded = false;

    private Activity activity;

    private CardView mainCard;

    private View backgroundView;

    private View popupView;

    private FrameLayout contentFrame;

    private ScreenBrightness screenBrightnessHelper;

    private View barcodeContainer;

    private ImageView barcodeImage;

    /**
     * The top Y that centres the card vertically in the content frame; the expand animation moves
     * the card to this Y.
     */
    private int centerOffset;

    private TextView pointsLabelView;

    private TextView pointsValueView;

    private TextView hintView;

    private ViewGroup androidPayContainer;

    private MGTextView androidPayTextView;

    /**
     * Expanded sizes measured once after layout; the animation scales or interpolates each view
     * toward these values at value 1.
     */
    private int cardHeight;

    private int nameHeight;

    private int nameBottomMargin;

    private int numberHeight;

    private int numberTopMargin;

    private int payHeight;

    private int payTopMargin;

    private int barcodeContainerHeight;

    private int barcodeLeftMargin;

    public DigitalCardPopup(final Activity activity, final ScrollView scrollView, final CardView cardView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.cardView = cardView;

        //setting up the popup view
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        // Inflated with the content frame as parent so it gets the right layout params, but not
        // attached here; it is added to the frame after the listeners are set.
        popupView = LayoutInflater.from(activity).inflate(R.layout.layout_loyalty_signedin_digital_card_popup, contentFrame, false);
        mainCard = (CardView) popupView.findViewById(DigitalCardIds.MAIN_CARD);
        cardNameView = (TextView) popupView.findViewById(DigitalCardIds.NAME);
        backgroundView = popupView.findViewById(DigitalCardIds.BACKGROUND);
        pointsLabelView = (TextView) popupView.findViewById(DigitalCardIds.POINTS_TEXT);
        pointsValueView = (TextView) popupView.findViewById(DigitalCardIds.POINTS_VALUE);
        hintView = (TextView) popupView.findViewById(DigitalCardIds.HINT);
        barcodeImage = (ImageView) popupView.findViewById(DigitalCardIds.BARCODE_IMAGE);
        barcodeContainer = popupView.findViewById(DigitalCardIds.BARCODE_CONTAINER);
        cardNumberView = (TextView) popupView.findViewById(DigitalCardIds.NUMBER);
        androidPayTextView = (MGTextView) popupView.findViewById(DigitalCardIds.ANDROID_PAY_TEXT);
        androidPayButton = (PhoenixImageView) popupView.findViewById(DigitalCardIds.ANDROID_PAY_BUTTON);
        androidPayContainer = (ViewGroup) popupView.findViewById(DigitalCardIds.ANDROID_PAY_CONTAINER);
        barcodeErrorView = (MGTextView) popupView.findViewById(DigitalCardIds.BARCODE_ERROR_MESSAGE);

        //setup listener for background view click
        backgroundView.setOnClickListener(this);

        //we're intercepting all touch events on the main card so that they won't be "picked up" by the background view and cause the pop-up to disappear/close...
        mainCard.setOnTouchListener(new ConsumeTouchListener());

        //add popup view to the content root
        contentFrame.addView(popupView);

        // Measures after the overlay's first layout, while it is still visible, so the heights are
        // real; toggle depends on these values, so it has to run after this.
        ViewUtils.runAfterLayout(contentFrame, new Runnable() {
            @Override
            public void run() {
                cardHeight = mainCard.getHeight();
                // For example, a frame of 1800 px and a card of 600 px give 900 - 300 = 600.
                centerOffset = contentFrame.getHeight() / 2 - cardHeight / 2;
                payHeight = androidPayContainer.getHeight();
                payTopMargin = ((ViewGroup.MarginLayoutParams) androidPayContainer.getLayoutParams()).topMargin;
                nameHeight = cardNameView.getHeight();
                nameBottomMargin = ((ViewGroup.MarginLayoutParams) cardNameView.getLayoutParams()).bottomMargin;
                numberHeight = cardNumberView.getHeight();
                numberTopMargin = ((ViewGroup.MarginLayoutParams) cardNumberView.getLayoutParams()).topMargin;
                barcodeContainerHeight = barcodeContainer.getHeight();
                barcodeLeftMargin = ((ViewGroup.MarginLayoutParams) barcodeImage.getLayoutParams()).leftMargin;
                // Hidden only after measuring, because a GONE view is not laid out and would
                // report zero sizes.
                popupView.setVisibility(View.GONE);
            }
        });

        //instantiate screen brightness helper
        screenBrightnessHelper = new ScreenBrightness(activity);
    }

    /**
     * The start values are read from the inline card at call time, so the animation follows the
     * current scroll position, for example top 400 + collapsedHeight 150 - scrollY 100 = startY
     * 450.
     */
    private void animateToggle(final AnimatorListenerAdapter listener) {
        Resources resources = activity.getResources();
        int toolbar = resources.getDimensionPixelSize(R.dimen.collapsedHeight);
        final float startY = cardView.getTop() + toolbar - scrollView.getScrollY();
        final float startHeight = cardView.getHeight();
        final int startBarcodeHeight = cardView.findViewById(R.id.loyalty_signedin_barcode_image_container).getHeight();
        final int startBarcodeMargin = ((ViewGroup.MarginLayoutParams) cardView.findViewById(R.id.loyalty_signedin_barcode_image).getLayoutParams()).getMarginStart();
        // Stops any running animation before a new one replaces it, so two update listeners never
        // set the same views.
        if (animator != null) {
            animator.cancel();
        }

        // Collapsing runs 1 to 0, so the same update formulas serve both directions.
        if (expanded) {
            animator = ValueAnimator.ofFloat(1, 0);
        } else {
            animator = ValueAnimator.ofFloat(0, 1);
        }

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // At value 0 each view matches the inline card and at 1 the measured expanded
                // state; the card's Y moves linearly, e.g. startY 450, centerOffset 600, value 0.5
                // gives 525.
                final float value = (float) animation.getAnimatedValue();

                backgroundView.setAlpha(value);

                // background and main card alpha animations
                mainCard.setAlpha(value);
                // The inline card fades twice as fast, reaching 0 at value 0.5, e.g. value 0.25
                // gives alpha 0.5.
                cardView.setAlpha(1 - 2 * value);

                // position animation
                mainCard.setY(((float)centerOffset - startY) * value + startY);

                // size animation
                final ViewGroup.LayoutParams layoutParams = mainCard.getLayoutParams();
                layoutParams.height = (int) GeometryUtils.interpolate(cardHeight, startHeight, value, startHeight);
                mainCard.setLayoutParams(layoutParams);

                // barcode size animation
                final ViewGroup.LayoutParams barcodeLayoutParams = barcodeContainer.getLayoutParams();
                // Linear from the inline barcode container height to the measured one, e.g. 200
                // and 400 at value 0.5 give 300.
                barcodeLayoutParams.height = (int) (startBarcodeHeight + value * (barcodeContainerHeight - startBarcodeHeight));
                barcodeContainer.setLayoutParams(barcodeLayoutParams);

                // barcode margin animation
                final ViewGroup.MarginLayoutParams barcodeMarginParams = (ViewGroup.MarginLayoutParams) barcodeImage.getLayoutParams();
                // Both side margins go from the inline image's start margin to the overlay's
                // measured left margin, so the barcode stays centred.
                barcodeMarginParams.leftMargin = (int) (startBarcodeMargin + value * (barcodeLeftMargin - startBarcodeMargin));
                barcodeMarginParams.rightMargin = (int) (startBarcodeMargin + value * (barcodeLeftMargin - startBarcodeMargin));
                barcodeImage.setLayoutParams(barcodeMarginParams);

                // name animations
                float delayedValue = (float) ((value - 0.5) * 2.0);

                // delayedValue = (value - 0.5) * 2 stays at or below 0 for the first half and
                // reaches 1 at the end (0.75 gives 0.5). Name, number and pay row grow in height
                // over the whole run but only fade in over the second half.
                final ViewGroup.MarginLayoutParams nameLayoutParams = (ViewGroup.MarginLayoutParams) cardNameView.getLayoutParams();
                nameLayoutParams.height = (int) (value * nameHeight);
                nameLayoutParams.bottomMargin = (int) (value * nameBottomMargin);
                cardNameView.setLayoutParams(nameLayoutParams);
                cardNameView.setAlpha(delayedValue);

                // number animations
                final ViewGroup.MarginLayoutParams numberLayoutParams = (ViewGroup.MarginLayoutParams) cardNumberView.getLayoutParams();
                numberLayoutParams.height = (int) (value * numberHeight);
                numberLayoutParams.topMargin = (int) (value * numberTopMargin);
                cardNumberView.setLayoutParams(numberLayoutParams);
                cardNumberView.setAlpha(delayedValue);

                // pay animations
                if (AppConfig.getConfig().getDigitalLoyaltyCard().isAndroidPayEnabled()) {
                    // Only animated when the pay row is enabled; otherwise bindCard has set it to
                    // GONE.
                    final ViewGroup.MarginLayoutParams payLayoutParams = (ViewGroup.MarginLayoutParams) androidPayContainer.getLayoutParams();
                    payLayoutParams.height = (int) (value * payHeight);
                    payLayoutParams.topMargin = (int) (value * payTopMargin);
                    androidPayContainer.setLayoutParams(payLayoutParams);
                    androidPayContainer.setAlpha(delayedValue);
                }
            }
        });
        // The caller's listener sets the start and end state: visibility, brightness, the
        // background click and the expanded and animator fields.
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Colours come from the card config as hex strings without a leading '#'; Color.parseColor
     * throws IllegalArgumentException if the result is not a valid colour.
     */
    public void bindCard(final LoyaltyCardConfig solLoyaltyCard, final SolUser currentSolUser, String barcode) {
        int textColourId = Color.parseColor("#" + solLoyaltyCard.getTextColour());
        int highlightedTextColourId = Color.parseColor("#" + solLoyaltyCard.getHighlightedTextColour());
        int bgColourId = Color.parseColor("#" + solLoyaltyCard.getCardColour());

        pointsValueView.setTextColor(highlightedTextColourId);
        mainCard.setCardBackgroundColor(bgColourId);
        cardNameView.setTextColor(textColourId);
        pointsLabelView.setTextColor(textColourId);
        hintView.setTextColor(textColourId);
        cardNumberView.setTextColor(textColourId);

        pointsLabelView.setText(T.solSignedIn.labelPointBalance + ":");
        // Shows "-" when no balance is available.
        pointsValueView.setText(currentSolUser.getPointBalanceMinusPending() != null ? String.valueOf(currentSolUser.getPointBalanceMinusPending()) : "-");
        hintView.setText(T.solSignedIn.textDigitalCard);
        cardNameView.setText(solLoyaltyCard.getCardName());

        if(AppConfig.getConfig().getDigitalLoyaltyCard().isAndroidPayEnabled()) {
            androidPayButton.setOnClickListener(this);
            androidPayButton.setImageUrl(AppConfig.getConfig().getDigitalLoyaltyCard().getAndroidPayButtonImage(), R.drawable.google_pay, R.drawable.google_pay);
            androidPayTextView.setTextColor(textColourId);
            androidPayTextView.setText(T.solSignedIn.textAddAndroidPay);
        } else {
            androidPayContainer.setVisibility(View.GONE);
        }

        // With no barcode string, shows an error text in place of the barcode image and uses the
        // user's card id as the number.
        if (!StringUtils.isEmpty(barcode)) {
            cardNumberView.setText(BarcodeBitmapGenerator.formatWithSpaces(barcode));
            LoyaltyCards.getInstance().renderBarcode(barcodeImage, barcode, solLoyaltyCard.getBarcodeFormat());
        } else {
            barcodeErrorView.setText(T.loyaltyOverview.cardBarcodeError);
            cardNumberView.setText(currentSolUser.getCardId());
            barcodeErrorView.setVisibility(View.VISIBLE);
            barcodeImage.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the card is collapsed and no animation is running, including a collapse still
     * in progress.
     */
    public boolean isIdle() {
        return !expanded && animator == null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setListener(final OnCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls made while an animation runs are dropped, not queued.
     */
    public void toggle() {
        if (animator != null) {
            return;
        }

        if (expanded) {
            animateToggle(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    super.onAnimationStart(animation);
                    screenBrightnessHelper.restoreBrightness();
                    // The background click is removed for the collapse so further taps cannot
                    // start another toggle; the expand end listener sets it again.
                    backgroundView.setOnClickListener(null);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    // hide the popup once the animation is finished
                    animator = null;
                    // The state is reset only at the end, so isExpanded and onClick still see the
                    // popup as open during the collapse.
                    expanded = false;
                    popupView.setVisibility(View.GONE);
                    cardNameView.setVisibility(View.GONE);
                    cardNumberView.setVisibility(View.GONE);
                    if(AppConfig.getConfig().getDigitalLoyaltyCard().isAndroidPayEnabled()) {
                        androidPayContainer.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            animateToggle(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    animator = null;
                    backgroundView.setOnClickListener(DigitalCardPopup.this);
                }

                // Sets expanded and shows the views at the start, so the first update frame draws
                // into a visible overlay.
                @Override
                public void onAnimationStart(final Animator animation) {
                    // show the popup before the animation runs
                    expanded = true;
                    //set max brightness on screen
                    screenBrightnessHelper.setMaxBrightness();
                    popupView.setVisibility(View.VISIBLE);
                    cardNameView.setVisibility(View.VISIBLE);
                    cardNumberView.setVisibility(View.VISIBLE);
                    if(AppConfig.getConfig().getDigitalLoyaltyCard().isAndroidPayEnabled()) {
                        androidPayContainer.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams payParams = (ViewGroup.MarginLayoutParams) androidPayContainer.getLayoutParams();
                        // Starts the pay row at zero height, the same as the value-0 state the
                        // update listener produces.
                        payParams.height = 0;
                        androidPayContainer.setLayoutParams(payParams);
                    }
                }
            });
        }
    }

    /**
     * A background click collapses the popup only when it is expanded; a click while collapsed
     * does nothing.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case DigitalCardIds.BACKGROUND:
                if (expanded) {
                    toggle();
                }
                break;
            case DigitalCardIds.ANDROID_PAY_BUTTON:
                break;
            default:
                break;
        }
    }

    /**
     * Layout ids of the popup views, used both for findViewById and as the case labels in onClick.
     */
    private static final class DigitalCardIds {

        public static final int MAIN_CARD = R.id.loyalty_signedin_digital_card_main_card;

        public static final int NAME = R.id.loyalty_signedin_digital_card_name;

        public static final int NUMBER = R.id.loyalty_signedin_digital_card_number;

        public static final int BARCODE_ERROR_MESSAGE = R.id.loyalty_signedin_barcode_error;

        public static final int BACKGROUND = R.id.background_view;

        public static final int POINTS_TEXT = R.id.loyalty_signedin_digital_card_points_text;

        public static final int BARCODE_CONTAINER = R.id.loyalty_signedin_barcode_image_container;

        public static final int POINTS_VALUE = R.id.loyalty_signedin_digital_card_points_value;

        public static final int HINT = R.id.loyalty_signedin_digital_card_hint;

        public static final int ANDROID_PAY_TEXT = R.id.loyalty_signedin_digital_card_android_pay_text;

        public static final int ANDROID_PAY_BUTTON = R.id.loyalty_signedin_digital_card_android_pay_button;

        public static final int ANDROID_PAY_CONTAINER = R.id.loyalty_signedin_digital_card_android_pay;

        public static final int BARCODE_IMAGE = R.id.loyalty_signedin_barcode_image;
    }

    public interface OnCardActionListener {
    }
}
