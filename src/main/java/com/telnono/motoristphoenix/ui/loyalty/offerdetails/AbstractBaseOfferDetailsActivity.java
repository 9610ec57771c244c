package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnono.motoristphoenix.ui.customviews.arcprogressview.ArcProgressView;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Date;

import offers.PullToActivateTouchListener;
import ui.support.ActivityCallbacksAdapter;

/**
 * This abstract class implements the basic behaviour of the ui of all offer detail views.
 */
public abstract class AbstractBaseOfferDetailsActivity extends BaseShareActionBarActivity implements PullToActivateTouchListener.ActivationListener {

    protected MGTextView titleText;
    protected MGTextView dateText;
    protected MGTextView contentText;
    protected MGTextView subContentText;
    protected MGTextView participatingStationsButton;
    protected PhoenixImageView offerImage;
    protected View gradientView;
    protected ImageView expiredAwardedIcon;
    protected MGTextView expiredAwardedText;
    protected View progressContainer;

    private ViewGroup imageContainer;
    private ArcProgressView progressView;
    private View expiredAwardedView;

    /**
     * Sets a flag indicating when is actually showing a dialog
     */
    private boolean dialogShowing = false;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        titleText = findViewById(R.id.offers_details_title);
        dateText = findViewById(R.id.offers_details_date);
        contentText = findViewById(R.id.offers_details_content);
        participatingStationsButton = findViewById(R.id.participating_stations_button);
        offerImage = findViewById(R.id.offer_image);
        imageContainer = findViewById(R.id.offer_details_image_container);
        progressView = findViewById(R.id.offer_progress_view);
        expiredAwardedView = findViewById(R.id.offer_expired_awarded_view);
        gradientView = findViewById(R.id.gradient);
        progressContainer = findViewById(R.id.offer_progress_container);
        expiredAwardedIcon = findViewById(R.id.offer_expired_awarded_iv);
        expiredAwardedText = findViewById(R.id.offer_expired_awarded_tv);

        titleView.setText(T.myOffersOfferDetails.titleOfferDetails);
        contentText.setVisibility(View.GONE);

    }

    /**
     * The view state is refreshed on every resume, before binding, so a state change made
     * elsewhere shows up when the user returns.
     */
    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        updateViewState();
        bindOfferDetails();

    }


    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }
    
    @Override
    public void onActivated() {
       
    }
    
    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    /**
     * Updates the ui taking into account if the offer is expired, activated or is a non active offer.
     */
    protected final void updateViewState() {
        // Expired or redeemed takes priority over active, so an accepted offer that has since
        // expired shows the expired look.
        if (isExpired() || (isRedeemed())) {
            expiredAwardedView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);
        } else if (isActive()) {
            imageContainer.setVisibility(View.VISIBLE);
            expiredAwardedView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            progressView.setEmptyStyleResource(R.style.TextWhite47);
            // isActive() is always true inside this branch.
            progressView.configureImagePanel(isActive(), getStartDate(), getEndDate(), getPanelTitle());
        } else {
            expiredAwardedView.setVisibility(View.GONE);
            // A new touch listener is attached on every update while the offer is inactive.
            new PullToActivateTouchListener(imageContainer).setListener(this);
        }
    }

    /**
     * Shows a dialog indicating that the currentOffer has not be activated successfully
     */
    protected final void showActivationFailedDialog() {
        // Returns early while a dialog is up; the flag clears only when that dialog's onHide runs.
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        final GenericDialogParam param = new GenericDialogParam();
        param.setDialogText(T.myOffersOfferDetails.textOfferActivationFailed);
        param.setDialogPositiveButtonText(T.myOffersOfferDetails.alertButtonOk);
        DialogUtils.showDefaultDialog(this, param, new ActivityCallbacksAdapter() {
            @Override
            public void onHide() {
                dialogShowing = false;
            }
        });
    }

    /**
     * Retrieves the layout identifier for this activity
     *
     * @return The layout identifier
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_offers_details;
    }

    /**
     * Retrieves the start date of the active currentOffer (if is actually active)
     *
     * @return date for offer to start
     */
    protected abstract Date getStartDate();

    /**
     * Retrieves the end date of the active currentOffer
     *
     * @return date for offer to end
     */
    protected abstract Date getEndDate();

    /**
     * Retrieves the title that must be displayed on the pull to activate panel
     *
     * @return A string containing the title
     */
    protected abstract String getPanelTitle();

    /**
     * Retrieves true if the offer is currently active or false if not. This is used to manage the behaviour of
     * activations
     *
     * @return True if is active, false otherwise
     */
    protected abstract boolean isActive();

    /**
     * Retrieves true if the offer is redeemed or false if not. This is used to manage the behaviour of
     * activations
     *
     * @return True if it is redeemed, false otherwise
     */
    protected abstract boolean isRedeemed();

    /**
     * Retrieves true if the currentOffer is expired
     *
     * @return true if the currentOffer is expired, false otherwise.
     */
    protected abstract boolean isExpired();

    /**
     * Binds the appropiate offer details to the controls in the view
     */
    protected abstract void bindOfferDetails();
}
