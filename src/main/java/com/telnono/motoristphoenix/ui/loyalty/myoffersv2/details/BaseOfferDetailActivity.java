/*
 * Abstract detail screen for a single offer, built on the animated action-bar base. It reads a
 * MyOffer from the intent extra "OfferParam", lets the subclass supply the presenter and wire the
 * activate button, and inflates the shared header and content layouts. Activate taps go to the
 * presenter unless the subclass reports the action as disabled. Views that subclasses need later
 * are kept in protected fields.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferCountdownTimerView;
import com.cynovia.common.ui.common.BaseAnimatedActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

/**
 * Base offer detail activity.
 *
 */
public abstract class BaseOfferDetailActivity extends BaseAnimatedActionBarActivity implements View.OnClickListener {

    /**
     * Set in onCreateInternal from createPresenter; onClick calls it directly, so createPresenter
     * must not return null.
     */
    private ShopOfferDetailListener presenter;
    /**
     * These protected view references are filled in createContentView and stay null until it runs.
     */
    protected View timerContainer;
    protected View barcodeImageContainer;
    protected ImageView barcodeImage;
    protected View expiredContainer;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        // The launching intent must carry a MyOffer under "OfferParam"; if the extra is missing,
        // the getTitle call below fails.
        final MyOffer myOffer = (MyOffer) getIntent().getSerializableExtra("OfferParam");
        presenter = createPresenter();
        // The presenter is assigned before the base setup runs; the subclass hook and the title
        // follow after it.
        super.onCreateInternal(savedInstanceState);
        TextView activateButton = findViewById(R.id.shop_offer_detail_activate);
        bindActivateButton();
        final String title = myOffer.getTitle();
        setScreenTitles(title, null);
    }

    /**
     * Called once per creation, before super.onCreateInternal; its result is the presenter that
     * onClick uses.
     */
    protected abstract ShopOfferDetailListener createPresenter();

    protected abstract void bindActivateButton();

    /**
     * Checked on every click before the view id is looked at; returning true makes every tap
     * routed here do nothing.
     */
    protected abstract boolean isActionDisabled();

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (isActionDisabled()) {
            return;
        }
        // Only the activate button is handled; clicks from any other view id are ignored.
        if (id == R.id.shop_offer_detail_activate) {
            presenter.showActivationDialog();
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
        // Inflated with attachToRoot false, so rootLayout only supplies layout parameters and the
        // returned view is attached by the caller.
        View content = inflater.inflate(R.layout.layout_shop_offer_detail_content, rootLayout, false);
        timerContainer = content.findViewById(R.id.shop_offer_burndown_timer_container);
        TextView barcodeNumber = (TextView) content.findViewById(R.id.shop_offer_barcode_number);
        barcodeImageContainer = content.findViewById(R.id.shop_offer_barcode_image_container);
        barcodeImage = (ImageView) content.findViewById(R.id.shop_offer_barcode_image);
        TextView barcodeSmallNumber = (TextView) content.findViewById(R.id.shop_offer_barcode_small_number);
        TextView barcodeDescription = (TextView) content.findViewById(R.id.shop_offer_barcode_description);
        TextView descriptionView = (TextView) content.findViewById(R.id.shop_offer_detail_description);
        TextView termsButton = (TextView) content.findViewById(R.id.shop_offer_detail_terms_and_conditions);
        TextView expiredText = (TextView) content.findViewById(R.id.offer_expired_text);
        expiredContainer = content.findViewById(R.id.offer_expired_container);
        TextView countdownExpiresText = (TextView) content.findViewById(R.id.countdown_offer_expires);
        OfferCountdownTimerView countdownTimer = (OfferCountdownTimerView) content.findViewById(R.id.burndown_timer_view);
        return content;
    }

    @Override
    protected final View createHeaderView(LayoutInflater inflater, ViewGroup rootLayout) {
        View header = inflater.inflate(R.layout.layout_shop_offer_detail_header, rootLayout, false);
        PhoenixImageView headerImage = (PhoenixImageView) header.findViewById(R.id.shop_offer_detail_image);
        TextView titleView = (TextView) header.findViewById(R.id.shop_offer_detail_title);
        TextView subtitleView = (TextView) header.findViewById(R.id.shop_offer_detail_subtitle);
        return header;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_shop_offer_detail;
    }
}
