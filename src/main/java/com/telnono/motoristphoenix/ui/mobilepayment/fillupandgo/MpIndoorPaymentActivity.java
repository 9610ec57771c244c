/*
 * Shows a QR code for an indoor payment and then watches for the payment to move on. An
 * IndoorPaymentPresenter is created with this activity as its view. It loads the code and reports
 * back through setLoading, showQrCode, showError, showTransactionDetails and showAccessCode. The
 * qrShown and resumed flags decide when polling runs: showQrCode starts it once a bitmap is on
 * screen, resumeActivity and onConnected restart it only when a code is already shown, and pause
 * and onDisconnected stop it. The error screen's answer returns through onActivityResult and leads
 * to either the indoor confirm screen or the main payment screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusIndoorTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import com.telnono.motoristphoenix.utils.QrLoadingHelper;
import com.telnono.motoristphoenix.utils.qr.QrCodeGenerator;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpIndoorPaymentActivity extends BaseActionBarActivity implements IndoorPaymentView {

    private ImageView qrImage;
    private ImageView refreshImage;
    private View qrContainer;
    private View loadingView;
    private IndoorPaymentPresenter presenter;
    private QrLoadingHelper qrHelper;
    /**
     * Set true only after a QR bitmap has been created and shown. Until then, resuming or
     * reconnecting does not start polling.
     */
    private boolean qrShown;
    /**
     * True between resumeActivity and pause, so that onConnected does not start polling while the
     * screen is in the background.
     */
    private boolean resumed;

    /**
     * Launches the screen without extras, because the presenter fetches the QR code itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MpIndoorPaymentActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_indoor_payment;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        presenter = new IndoorPaymentPresenter(this);

        final MGTextView screenTitle = (MGTextView) findViewById(R.id.screen_title);
        screenTitle.setText(T.paymentsInitiatePayment.screenTitle);

        qrImage = (ImageView) findViewById(R.id.qr_iv);
        loadingView = findViewById(R.id.loading_view);
        qrContainer = findViewById(R.id.qr_container);
        refreshImage = (ImageView) findViewById(R.id.refresh_iv);

        final MGTextView paymentQrTv = (MGTextView) findViewById(R.id.payment_qr_tv);
        paymentQrTv.setText(T.paymentsInitiatePayment.qrMessage);

        final MGTextView qrNotSupportedTv = (MGTextView) findViewById(R.id.payment_qr_not_supported_tv);
        qrNotSupportedTv.setText(T.paymentsInitiatePayment.qrMessageIndoorNotSupported);

        // Starts false so that the first resume, which follows creation, does not poll before a
        // code exists.
        qrShown = false;

        // The presenter answers this request through the view methods below, with showQrCode on
        // success or showError on failure.
        presenter.loadQrCode();
        GAEvent.PSQRScEnterPSQRSc.send();

        // The helper is applied again each time a code is shown and on every resume while a code
        // is visible.
        qrHelper = new QrLoadingHelper(this);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        resumed = true;
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        // Polling resumes here only if a code is already visible. Before that, showQrCode is what
        // starts it.
        if (qrShown) {
            qrHelper.apply();
            presenter.startPolling();
        }
    }

    @Override
    protected void pause() {
        super.pause();
        resumed = false;
        presenter.stopPolling();
    }

    /**
     * When shown, the loading view appears and the refresh icon spins around its centre, one full
     * eased turn every 1000 ms, repeated indefinitely. When hidden, the view leaves the layout and
     * the spin is cleared.
     */
    @Override
    public final void setLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            RotateAnimation animation =
                    new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            refreshImage.startAnimation(animation);
        } else {
            loadingView.setVisibility(View.GONE);
            refreshImage.clearAnimation();
        }
    }

    @Override
    public final void showQrCode(final String qrCode) {
        qrHelper.apply();
        // the QR bitmap is sized to the view, so wait until it has been laid out
        ViewUtils.runAfterLayout(qrImage, new Runnable() {
            @Override
            public void run() {
                int w = qrImage.getWidth();
                int h = qrImage.getHeight();
                // The bitmap is square and uses the smaller side so it fits inside the view. For
                // example, a 600 by 800 px view gives a 600 px code.
                int size = w < h ? w : h;
                Bitmap bitmap = QrCodeGenerator.createQrBitmap(size, qrCode, 1);
                // If no bitmap is produced, nothing becomes visible and polling is not started.
                if (bitmap != null) {
                    // The container and the code both start at alpha 0 so neither flashes at full
                    // opacity. The container fades in over 200 ms, and only when that ends does
                    // the code scale up from zero and fade in over 300 ms, about half a second in
                    // all.
                    qrContainer.setAlpha(0.f);
                    qrContainer.setVisibility(View.VISIBLE);
                    qrImage.setImageBitmap(bitmap);
                    qrImage.setAlpha(0.f);
                    qrImage.setVisibility(View.VISIBLE);
                    final ObjectAnimator scaleX = ObjectAnimator.ofFloat(qrImage, "scaleX", 0f, 1f);
                    final ObjectAnimator scaleY = ObjectAnimator.ofFloat(qrImage, "scaleY", 0f, 1f);
                    final ObjectAnimator alpha = ObjectAnimator.ofFloat(qrImage, "alpha", 0f, 1f);
                    final AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    set.setDuration(300);
                    set.play(alpha).with(scaleX).with(scaleY);

                    ObjectAnimator containerAlpha = ObjectAnimator.ofFloat(qrContainer, "alpha", 0f, 1f);
                    containerAlpha.setDuration(200);
                    containerAlpha.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            set.start();
                        }
                    });
                    containerAlpha.start();
                    // Polling starts as soon as the animations are kicked off, not when they
                    // finish.
                    qrShown = true;
                    presenter.startPolling();
                }
            }
        });

    }

    @Override
    public final void showError(MpErrorParameter params) {
        // Sets the inherited back flag and then opens the error screen. The user's button choice
        // comes back through onActivityResult.
        backPressEnabled = true;
        MpErrorActivity.start(this, params);
    }

    /**
     * The back key does nothing here. Leaving the screen goes through onBackClicked, which logs
     * the exit event and finishes.
     */
    @Override
    public void onBackPressed() {
        // disable back
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
        presenter.stopPolling();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoConnection(findViewById(android.R.id.content));
        // Both flags are checked, so a reconnect while paused or before a code is shown does not
        // poll.
        if (qrShown && resumed) {
            presenter.startPolling();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1122 :
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The error screen returns the id of the button that was pressed. A missing
                    // extra reads as -1 and, like any id other than the primary button, leads to
                    // the main screen.
                    final int parameter = data.getIntExtra("ERROR_PARAMETER", -1);
                    if (parameter == R.id.mp_error_primary_button) {
                        MpSampusIndoorTransactionConfirmActivity.startNewTaskClearTop(this);
                    } else {
                        // Clears back to the main payment screen, in a new task if needed.
                        startActivity(new Intent(this, MpMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                break;
        }
    }

    @Override
    public void onBackClicked() {
        GAEvent.PSQRScExitPSQRSc.send();
        finish();
    }

    @Override
    public final void showTransactionDetails(String transactionId) {
        // Records the session's total amount and drops pending CRM pushes before opening the
        // transaction details.
        PaymentAmountTracker.track(this, MobilePaymentSession.getInstance().getTransactionDetails().getTotalAmount());
        CrmPushBusiness.getInstance().cancelPendingPushes();
        MpSampusTransactionDetailsActivity.start(this, transactionId, true, true);
    }


    @Override
    public final void showAccessCode(String transactionId) {
        // Sends the start-fuelling analytics event tagged with the selected payment method's
        // analytics name, then opens the access code screen for this transaction.
        GAEvent.PSStartFuelingScEnterPSStartFuelingSc.send(MobilePaymentSession.getInstance().getSelectedPaymentMethod().getAnalyticsName());
        MpAccessCodeActivity.start(this, transactionId);
    }
}
