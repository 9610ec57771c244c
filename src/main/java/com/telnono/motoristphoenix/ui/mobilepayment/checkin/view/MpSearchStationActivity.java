/*
 * Looks for nearby stations through StationSearchPresenter and shows each stage of that search: a
 * spinning loader while searching, then a found state, a no-station state or a GPS dialog.
 * onCreateInternal builds the presenter and the view holder, fills in the searching texts, starts
 * the spinner and calls searchStations. A new search can be started three ways: the try-again
 * button, the second button of the no-station dialog, and the return from the system location
 * settings (request 65473). Each of these restarts the spinner and calls searchStations again. The
 * system back key is ignored, so the user leaves through the back button or a dialog button.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.viewholder.SearchStationViews;
import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.sitibv.motorist.R;

public class MpSearchStationActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    /**
     * Created in onCreateInternal, so it is null until then; resumeActivity and every click
     * handler rely on it.
     */
    StationSearchPresenter presenter;
    protected SearchStationViews binding;
    /**
     * Holds the loader rotation that is currently running. stopLoading sets it to null, while the
     * inline branch of showNoStationsState only cancels it.
     */
    protected RotateAnimation spinAnimation;

    /**
     * Decides which title and subtitle pair showNoStationsState uses, and in the Sampus layout
     * whether the report-missing button stays visible.
     */
    protected enum NoStationsReason {
        NoLocation,
        ServerError,
        NoStationsFound,
        OnlyStationsWithoutPaymentsFound
    }

    {
        // This instance initializer runs during construction, before onCreate, so the subscription
        // is registered before any lifecycle callback.
        addSubscription(new ActivitySubscription(this));
    }

    public static void open(Activity activity) {

        Intent intent = new Intent(activity, MpSearchStationActivity.class);
        // Request code 201 sends this screen's result to the opening activity's onActivityResult.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The presenter and the views must exist before showSearchingState, startLoading and
        // searchStations below can use them.
        presenter = new StationSearchPresenter(this);
        binding = new SearchStationViews(this);

        /** set on click listener for back, try again and report missing station buttons **/
		binding.backButton.setOnClickListener(this);
		binding.tryAgainButton.setOnClickListener(this);
		binding.reportMissingStationButton.setOnClickListener(this);

        // Passing false also fills in the button and loading texts, not only the two titles.
        showSearchingState(false);
        /**Starts the loading animation**/
        startLoading();
        presenter.searchStations();
        // Google Analytics and Adobe Analytics tracking
        GAEvent.EnterLocationSearch.send();
        AdobeAnalyticsHelper.ContextDataMap data = AdobeAnalyticsHelper.createContextDataMap();
        data.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        AdobeAnalyticsState.PaymentsLocatingStation.send(data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_station_check;
    }

    /**
     * When justTitles is true, only the title and subtitle change; the button and loading labels
     * keep whatever text they had.
     */
    public final void showSearchingState(boolean justTitles) {

        /**
         * set the searching translations to the labels and, unless only the titles are requested, the buttons
         */

        binding.title.setText(T.paymentsCheckInStationAndPumpSelection.titleSearching);
        binding.subtitle.setText(T.paymentsCheckInStationAndPumpSelection.subtitleSearching);
        if (!justTitles) {

            binding.backButton.setText(T.paymentsCheckInStationAndPumpSelection.buttonBack);
            binding.tryAgainButton.setText(T.paymentsCheckInStationAndPumpSelection.buttonTryAgain);
            binding.loadingText.setText(T.paymentsCheckInStationAndPumpSelection.loadingText);
            binding.reportMissingStationButton.setText(T.paymentsCheckInStationAndPumpSelection.buttonReportMissingStation);

        }
    }

    @Override
    protected void resumeActivity() {
        // The presenter is resumed and the base-class flag set before super.resumeActivity runs.
        presenter.onResume();
        super.isPaymentsActivity = true;
        ConnectivityChecker.registerActivity(this);


        super.resumeActivity();

    }

    /**
     * To stop the spin animation
     */
    protected final void stopLoading() {
        // The loader is hidden and its drawable swapped for a transparent one, so making it
        // visible again shows nothing until startLoading sets the loader image back.
        binding.loadingText.setVisibility(View.INVISIBLE);
        binding.loaderImage.clearAnimation();
        binding.loaderImage.setVisibility(View.GONE);
        binding.loaderImage.setImageResource(R.drawable.transparent_background);
        // The null check lets stopLoading be called several times in a row, for example by the
        // retry dialog and then by showNoStationsState.
        if (spinAnimation != null) {
            spinAnimation.cancel();
            spinAnimation = null;
        }
    }

    /**
     * To start the spin animation. Displaying the rotation of an image.
     */
    protected final void startLoading() {
        // Builds one full turn around the image's centre (pivot 0.5 of its own width and height),
        // at constant speed, 1000 ms per turn, repeating forever. Each call replaces the field
        // with a new animation.
        spinAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(interpolator);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(1000);
        binding.loaderImage.startAnimation(spinAnimation);

        // Visibility and drawable are set here because stopLoading and the no-station state leave
        // the loader hidden and transparent.
        binding.loaderImage.setVisibility(View.VISIBLE);
        binding.loaderImage.setImageResource(R.drawable.poc_loader);
    }

    public final void animateSuccessIcon(int titleRes, AnimatorListenerAdapter listener) {
        binding.statusIcon.setImageResource(R.drawable.poc_icon_check);
        // Alpha is set to 0 first so the check icon does not flash at full size before the
        // animator's first frame.
        binding.statusIcon.setAlpha(0f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(binding.statusIcon, "scaleX", 0f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(binding.statusIcon, "scaleY", 0f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.statusIcon, "alpha", 0f, 1f);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown.setDuration(200);
        // Fade-in and growth from scale 0 to 1 on both axes run together over 200 ms. The
        // listener's end callback is where the caller continues afterwards.
        scaleDown.play(alpha).with(scaleDownX).with(scaleDownY);
        scaleDown.addListener(listener);
        scaleDown.start();
    }


    /**
     * Sends the multiple-stations Adobe state with cvp set to Payments; it is static because it
     * touches no view state.
     */
    public static void trackMultipleStationsFound() {
        AdobeAnalyticsHelper.ContextDataMap data = AdobeAnalyticsHelper.createContextDataMap();
        data.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        AdobeAnalyticsState.PaymentsMultipleStationsFound.send(data);
    }

    public static void trackSingleStationFound() {
        AdobeAnalyticsHelper.ContextDataMap data = AdobeAnalyticsHelper.createContextDataMap();
        data.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        AdobeAnalyticsState.PaymentsSingleStationFound.send(data);
    }

    /**
     * Has two presentations. When the mobile-payments config uses QR check-in, a dialog with back
     * and try-again buttons appears and the status views are left alone. Otherwise the no-station
     * state is drawn inline with the back and try-again buttons. NoStationsFound keeps the default
     * texts set at the start of each branch.
     */
    protected final void showNoStationsState(NoStationsReason reason) {

        GAEvent.AuthorizationNoStationFound.send();

        if (AppConfig.getConfig().getMobilePayments().isQrCheckInMethod()) {

            String title = T.paymentsCheckInStationAndPumpSelection.titleNoStationFoundPopup;
            String subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleNoStationFoundPopup;
            if (reason == NoStationsReason.NoLocation) {
                title = T.paymentsCheckInStationAndPumpSelection.titleLocationNotFound;
                subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleLocationNotFound;
            } else if (reason == NoStationsReason.ServerError) {
                title = T.paymentsCheckInStationAndPumpSelection.titleUnknownError;
                subtitle = T.paymentsCheckInStationAndPumpSelection.unknownError;
            } else if (reason == NoStationsReason.OnlyStationsWithoutPaymentsFound) {
                title = T.paymentsCheckInStationAndPumpSelection.titleNoPaymentStationFoundPopup;
                subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleNoPaymentStationFoundPopup;
            }

            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(title).setMessage(subtitle)
                    .setButtons(T.paymentsCheckInStationAndPumpSelection.buttonBack, T.paymentsCheckInStationAndPumpSelection.buttonTryAgain)
                    .setListener(new CustomFragmentClickListener() {
                        @Override
                        public void onFirstButton() {
                            finish();
                        }

                        @Override
                        public void onSecondButton() {
                            binding.statusIcon.setImageResource(R.drawable.poc_icon_search);
                            binding.loadingText.setVisibility(View.VISIBLE);
                            startLoading();
                            presenter.searchStations();
                        }
                    });

            // The dialog is only shown when this activity is the resumed one and is not finishing.
            // Otherwise nothing is shown for this outcome.
            if (getResumedActivity() != null && !isFinishing() && getResumedActivity() == this) {
                builder.show();
            }

        } else {

            binding.loaderImage.setVisibility(View.INVISIBLE);
            binding.loaderImage.setImageResource(R.drawable.transparent_background);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.tryAgainButton.setVisibility(View.VISIBLE);
            binding.loadingText.setVisibility(View.INVISIBLE);

            // Only cancelled here; the field keeps the reference until the next startLoading or
            // stopLoading.
            if (spinAnimation != null) {
                spinAnimation.cancel();
            }
            // The Sampus market hides the original title, subtitle and icon and fills in the
            // embedded no-station container instead.
            if (AppConfig.isSampusMarket()) {

                // hide the original views
                binding.title.setVisibility(View.GONE);
                binding.subtitle.setVisibility(View.GONE);
                binding.statusIcon.setVisibility(View.GONE);

                // show the embedded views
                binding.noStationContainer.setVisibility(View.VISIBLE);
                binding.reportMissingStationButton.setVisibility(View.VISIBLE);

                String title = T.paymentsCheckInStationAndPumpSelection.titleNoStationFound;
                String subtitle = "";

                if (reason == NoStationsReason.NoLocation) {
                    title = T.paymentsCheckInStationAndPumpSelection.titleLocationNotFound;
                    subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleLocationNotFound;
                } else if (reason == NoStationsReason.ServerError) {
                    // A server error hides the report-missing button and uses the main-menu error
                    // texts.
                    binding.reportMissingStationButton.setVisibility(View.GONE);
                    title = T.paymentsMainMenu.titleAlertUnknownError;
                    subtitle = T.paymentsMainMenu.paymentsUnknownError;
                } else if (reason == NoStationsReason.OnlyStationsWithoutPaymentsFound) {
                    title = T.paymentsCheckInStationAndPumpSelection.titleNoPaymentStationFoundPopup;
                    subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleNoPaymentStationFoundPopup;
                } else if (reason == NoStationsReason.NoStationsFound) {
                    title = T.paymentsCheckInStationAndPumpSelection.titleNoStationFound;
                    subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleNoStationFoundPopup;
                }

                // set the embedded translations
                binding.noStationTitle.setText(title);
                binding.noStationSubtitle.setText(subtitle);

            } else {

                // Example: NoStationsFound outside Sampus keeps the titleNoStationFound title,
                // takes subtitleNoStationFoundPopup as the subtitle and shows the x icon.
                // ServerError leaves the subtitle empty.
                String title = T.paymentsCheckInStationAndPumpSelection.titleNoStationFound;
                String subtitle = "";

                if (reason == NoStationsReason.NoLocation) {
                    title = T.paymentsCheckInStationAndPumpSelection.titleLocationNotFound;
                    subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleLocationNotFound;
                } else if (reason == NoStationsReason.ServerError) {
                    title = T.paymentsCheckInStationAndPumpSelection.titleUnknownError;
                } else if (reason == NoStationsReason.OnlyStationsWithoutPaymentsFound) {
                    title = T.paymentsCheckInStationAndPumpSelection.titleNoPaymentStationFoundPopup;
                    subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleNoPaymentStationFoundPopup;
                } else if (reason == NoStationsReason.NoStationsFound) {
                    subtitle = T.paymentsCheckInStationAndPumpSelection.subtitleNoStationFoundPopup;
                }

                // set the translations on the original views
                binding.title.setText(title);
                binding.subtitle.setText(subtitle);
                binding.statusIcon.setImageResource(R.drawable.x_icon);
                binding.backButton.setVisibility(View.VISIBLE);
                binding.tryAgainButton.setVisibility(View.VISIBLE);
                // stopLoading also clears spinAnimation and hides the loading text, which the
                // cancel above does not do.
                stopLoading();
            }

        }
    }


    /**
     * Shows popup that asks user to enable gps, in case is disabled
     */
    public final void showGpsDisabledDialog() {
        GAEvent.GpsDisabledDialogShown.send();
        // The spinner is stopped before the dialog, so the screen is left static while the user
        // decides.
        stopLoading();
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(T.paymentsCheckInStationAndPumpSelection.titleGpsDisabled)
                .setMessage(T.paymentsCheckInStationAndPumpSelection.textGpsDisabled)
                .setButtons(T.paymentsCheckInStationAndPumpSelection.buttonGpsDisabledCancel, T.paymentsCheckInStationAndPumpSelection.buttonGpsDisabledTurnOn)
                .setListener(new CustomFragmentClickListener() {
                    @Override
                    public void onFirstButton() {
                        GAEvent.GpsDisabledDialogClickCancel.send();
                        // Cancelling the GPS prompt closes the search screen instead of searching
                        // without location.
                        finish();
                    }

                    @Override
                    public void onSecondButton() {
                        GAEvent.GpsDisabledDialogClickTurnOn.send();
                        // Called just before leaving for the system settings screen.
                        ActivitySubscription.beforeExternalActivity();
                        // Request code 65473 is checked in onActivityResult, which restarts the
                        // search after the user returns, whatever the result code.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 65473);
                    }
                });

        // Same foreground guard as the no-station dialog; if it fails, no dialog is shown and the
        // spinner stays stopped.
        if (getResumedActivity() != null && !isFinishing() && getResumedActivity() == this) {
            builder.show();
        }


    }

    protected final void showStationsFound(int stationsCount) {

        /**
         * Add a hint message to the user.
         */

        if (stationsCount > 1) {

            binding.title.setText(StringUtils.format(T.paymentsCheckInStationAndPumpSelection.titleMultipleStationsFound, stationsCount));
            binding.subtitle.setText(T.paymentsCheckInStationAndPumpSelection.subtitleMultipleStationsFound);
        } else {

            binding.title.setText(T.paymentsCheckInStationAndPumpSelection.titleOneStationFound);
            binding.subtitle.setText(T.paymentsCheckInStationAndPumpSelection.subtitleOneStationFound);
        }
    }

    /**
     * The system back key is swallowed, so the back button (which opens MpMainActivity) and the
     * dialog buttons are the only ways out.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void onClick(View v) {

        /**
         * on click for back, try again and report missing station buttons
         */
        if (v.getId() == binding.backButton.getId()) {
            MpMainActivity.start(this, null, false, true);
        } else if (v.getId() == binding.tryAgainButton.getId()) {
            // When offline, no search is made; the retry dialog leads to the no-station state once
            // it is closed.
            if (!ConnectivityChecker.isConnected()) {
                showRetryDialog();
            } else {
                if (!AppConfig.isSampusMarket()) {
                    GAEvent.PSNoStationRetrieveClickTryAgain.send();
                }
                // Undoes what showNoStationsState changed: it shows the original title, subtitle
                // and icon again, hides the action buttons and the embedded container, and shows
                // the loader. In the Sampus market the loading text is GONE instead of visible.
                binding.title.setVisibility(View.VISIBLE);
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.VISIBLE);

                binding.statusIcon.setImageResource(R.drawable.poc_icon_search);
                binding.loaderImage.setVisibility(View.VISIBLE);
                binding.loaderImage.setImageResource(R.drawable.poc_loader);
                binding.reportMissingStationButton.setVisibility(View.INVISIBLE);
                binding.backButton.setVisibility(View.INVISIBLE);
                binding.tryAgainButton.setVisibility(View.INVISIBLE);
                binding.loadingText.setVisibility(AppConfig.isSampusMarket() ? View.GONE : View.VISIBLE);
                binding.noStationContainer.setVisibility(View.GONE);
                startLoading();
                presenter.searchStations();
            }
        } else if (v.getId() == binding.reportMissingStationButton.getId()) {
            presenter.reportMissingStation();
        }
    }

    @Override
    public void onConnected() {
        // The header that is shown or hidden is the parent of the no_internet_header view, not
        // that view itself.
        ConnectivityViews.hideHeader((View) findViewById(R.id.no_internet_header).getParent());
    }

    @Override
    public void onDisconnected() {
        ConnectivityViews.showHeader((View) findViewById(R.id.no_internet_header).getParent());
    }

    /**
     * Shows the no connection alert; afterwards the no stations state is shown.
     */
    public final void showRetryDialog() {
        DialogHelper.showNoInternetDialog(this, new DialogCallback() {

            @Override
            public final void onClose() {

                // Closing the no-internet dialog stops the spinner first, then shows the
                // no-station state with the NoStationsFound texts.
                stopLoading();
                showNoStationsState(NoStationsReason.NoStationsFound);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the location-settings return is handled here; every other request code goes to the
        // base class.
        if (requestCode == 65473) {
            startLoading();
            this.presenter.searchStations();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
