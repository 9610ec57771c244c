/*
 * A loyalty card widget with a front face and a back face that it flips between. bindCardData
 * fills the front with the balance, the card number and an optional ageing line. It then tests
 * whether the digital card id can be encoded as a barcode, and fills the back with either the
 * barcode image or an error text. Tapping the front barcode icon or the back reverse icon animates
 * flipProgress between 0 and 1. onDraw turns that progress into which face is visible plus
 * rotation and scale, and onMeasure derives the height from the width.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import barcode.BarcodeBitmapGenerator;
import app.misc.LoyaltyCards;
import app.util.time.DateUtils;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.cynovia.common.T;
import com.cynovia.common.model.global.BarcodeFormat;
import com.cynovia.common.model.global.config.LoyaltyCardConfig;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import util.StringUtils;

public class DigitalCardView extends FrameLayout implements View.OnClickListener {
    public DigitalCardListener listener;

    /**
     * Ranges from 0 (front fully shown) to 1 (back fully shown). At 0.5 the card is edge-on and
     * the faces swap.
     */
    private float flipProgress = 0;
    private boolean showingFront = true; /** Whether the front card is showing */

    private RelativeLayout frontCard;
    private RelativeLayout backCard;
    private ImageView frontBarcodeIcon;
    private MGTextView frontNumber;
    private MGTextView backBarcodeNumber;
    private MGTextView backBarcodeError;
    private ImageView backBarcodeImage;
    private LinearLayout backBarcodeContainer;
    /**
     * Kept so that a new tap can cancel a flip that is still running.
     */
    private ValueAnimator flipAnimator;

    public DigitalCardView(Context context) {
        super(context);
        initView(context);
    }

    public DigitalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DigitalCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // A ViewGroup skips onDraw by default. Drawing must be enabled because the flip state is
        // applied in onDraw.
        setWillNotDraw(false);
        setClipToPadding(false);
        View.inflate(context, R.layout.layout_one_loyalty_card, this);

        frontCard = (RelativeLayout)findViewById(R.id.one_loyalty_card_front);
        backCard = (RelativeLayout)findViewById(R.id.one_loyalty_card_back);
        frontBarcodeIcon = (ImageView)frontCard.findViewById(R.id.card_front_barcode_icon);
        backBarcodeError = (MGTextView)backCard.findViewById(R.id.card_back_barcode_error_message);
        backBarcodeContainer = (LinearLayout)backCard.findViewById(R.id.card_back_barcode_container);
        ImageView backBarcodeReverseIcon = (ImageView)backCard.findViewById(R.id.card_back_reverse_image);

        frontBarcodeIcon.setOnClickListener(this);
        backBarcodeReverseIcon.setOnClickListener(this);
    }

    /**
     * Fills the back face and caches the barcode views that bindCardData then configures. It also
     * swaps the front card number for the barcode icon, so it reads frontNumber and must run after
     * bindFrontCard.
     */
    private void bindBackCard(SolUser user) {
        MGTextView title = (MGTextView)backCard.findViewById(R.id.card_back_title);
        MGTextView subtitle = (MGTextView)backCard.findViewById(R.id.card_back_subtitle);
        MGTextView balance = (MGTextView)backCard.findViewById(R.id.card_back_point_balance);
        backBarcodeNumber = (MGTextView)backCard.findViewById(R.id.card_back_barcode_number);
        backBarcodeImage = (ImageView)backCard.findViewById(R.id.card_back_barcode_image);
        String cardId = user.getDisplayCardId();

        title.setText(T.loyaltyOverview.cardBackTitle);
        subtitle.setText(T.loyaltyOverview.cardBackSubtitle);
        backBarcodeNumber.setText(cardId);
        // A null balance is shown as a dash, here and on the front face.
        if (user.getPointBalanceMinusPending() != null) {
            balance.setText(Integer.toString(user.getPointBalanceMinusPending()));
        } else {
            balance.setText("-");
        }

        frontBarcodeIcon.setVisibility(VISIBLE);
        frontNumber.setVisibility(GONE);
    }


    /**
     * Bind the front 'card-like' view.
     *
     * @param user The details of the user
     */
    public final void bindFrontCard(SolUser user) {
        MGTextView title = (MGTextView)frontCard.findViewById(R.id.card_front_title);
        MGTextView balance = (MGTextView)frontCard.findViewById(R.id.card_front_total_points);
        title.setText(T.loyaltyOverview.cardFrontTitle);
        if (user.getPointBalanceMinusPending() != null) {
            balance.setText(Integer.toString(user.getPointBalanceMinusPending()));
        } else {
            balance.setText("-");
        }

        frontNumber = (MGTextView)frontCard.findViewById(R.id.card_front_number);
        frontNumber.setText(user.getDisplayCardId());

        MGTextView cardFrontSubtitle = (MGTextView)frontCard.findViewById(R.id.card_front_subtitle);
        // Without valid ageing data the subtitle keeps whatever text it already had.
        if (user.isAgeingDataValid()) {
            String ageingSubtitle = StringUtils.format(T.loyaltyOverview.cardFrontSubtitle, user.getAgeingPoints(), DateUtils.formatDate(user.getAgeingDate()));
            cardFrontSubtitle.setText(ageingSubtitle);
        }
    }

    public final void bindCardData(SolUser user, LoyaltyCardConfig cardConfig) {
        bindFrontCard(user);

        String id = user.getDigitalCardId();
        LoyaltyCards loyaltyCards = LoyaltyCards.getInstance();
        BarcodeFormat format = cardConfig.getBarcodeFormat();
        // A 1x1 bitmap is generated purely as a probe. A null result means the id cannot be
        // encoded in the configured format, so the back shows an error instead of a barcode.
        boolean valid = BarcodeBitmapGenerator.createBitmap(1, 1, id, format.getZxingFormatFromCardFormat()) != null;

        if (valid) {
            // Both branches bind the back first, because that is where backBarcodeImage gets
            // assigned before it is used below.
            bindBackCard(user);

            LoyaltyCards.getInstance().renderBarcode(backBarcodeImage, user.getDigitalCardId(), cardConfig.getBarcodeFormat());
            backBarcodeError.setVisibility(GONE);
            backBarcodeImage.setVisibility(VISIBLE);
        } else {
            bindBackCard(user);

            backBarcodeError.setText(T.loyaltyOverview.cardBarcodeError);
            backBarcodeError.setVisibility(VISIBLE);
            backBarcodeImage.setVisibility(GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card_front_barcode_icon || id == R.id.card_back_reverse_image) {
            GAEvent.DriversClubLoyaltyFlipCard.send();
            // The target is the face not currently marked as showing. The animation starts from
            // the current flipProgress, so an interrupted flip continues without a jump.
            float endProgress = showingFront ? 1f : 0f;
            if (flipAnimator != null) {
                // Listeners are removed before cancel, because cancelling fires the end callbacks
                // and the old adapter would otherwise run.
                flipAnimator.removeAllListeners();
                flipAnimator.cancel();
            }
            flipAnimator = ValueAnimator.ofFloat(flipProgress, endProgress);
            // Always 500 ms at a constant rate, so a flip that starts part-way moves more slowly.
            flipAnimator.setDuration(500);
            flipAnimator.setInterpolator(new LinearInterpolator());
            flipAnimator.addUpdateListener(new DigitalCardFlipListener(this));
            flipAnimator.addListener(new DigitalCardAnimatorAdapter(this));
            flipAnimator.start();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // At 0.25 the front shows with rotationY 11.25, scaleY 0.95 and scaleX 0.5. At 0.5 scaleX
        // is 0, so the face swap is not visible. At 0.75 the back shows with rotationY -11.25,
        // scaleY 0.95 and scaleX 0.5. At 0 and 1 every transform is back at rest.
        if (flipProgress <= 0.5f) {
            frontCard.setVisibility(VISIBLE);
            backCard.setVisibility(GONE);
            setRotationY(45f * flipProgress);
            setScaleY(1 - 0.2f * flipProgress);
        } else {
            frontCard.setVisibility(GONE);
            backCard.setVisibility(VISIBLE);
            setRotationY(-45f * (1 - flipProgress));
            setScaleY(1 - Math.abs(0.2f * (1 - flipProgress)));
        }
        setScaleX(Math.abs(1 - 2 * flipProgress));

        super.onDraw(canvas);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = defaultWidth - getPaddingStart() - getPaddingEnd();
        // Height is the width inside the padding divided by a fixed constant, truncated. For
        // example, an inner width of 1000 px gives a height of 597 px.
        int height = (int)(width / 1.6734694f);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)backBarcodeContainer.getLayoutParams();
        // The back barcode block sits below the top padding by a fixed fraction of the height; a
        // height of 597 px gives a margin of padding plus 132 px.
        params.setMargins(0, getPaddingTop() + (int)(height / 4.5), 0, 0);
        backBarcodeContainer.setLayoutParams(params);
    }

    /**
     * Static accessors expose the private flip state to other classes in this package.
     */
    static boolean isShowingFront(DigitalCardView view) {
        return view.showingFront;
    }

    static float getFlipProgress(DigitalCardView view) {
        return view.flipProgress;
    }

    static void setShowingFront(DigitalCardView view, boolean showingFront) {
        view.showingFront = showingFront;
    }

    static void setFlipProgress(DigitalCardView view, float flipProgress) {
        view.flipProgress = flipProgress;
    }

    public interface DigitalCardListener {
        void primaryTap();

        void retryRequested();
    }
}
