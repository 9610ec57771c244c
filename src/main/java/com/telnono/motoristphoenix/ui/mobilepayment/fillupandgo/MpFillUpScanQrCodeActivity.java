/*
 * Scans a QR code through the camera preview, splits the text into a station id and a pump id, and
 * after a 200 ms delay looks the station up in MppBusiness's station list to open either the
 * transaction confirmation screen or an unknown-station error screen. Rejected codes and camera
 * errors each open a dialog, guarded by dialogShown so only one is up at a time, that leads to
 * retry or manual code entry; manual entry can also be opened from a banner. All delayed work runs
 * on one Handler: resumeActivity restarts the preview and reposts a pending scan result, while
 * pause stops the preview and cancels every pending callback. A result for request code 201
 * restarts scanning through onPreviewError.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.QrScannerView;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpTransactionConfirmActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The mobile payment scan qr code screen.
 */
public class MpFillUpScanQrCodeActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, QrScannerView.ScanListener {

    /**
     * Preview camera view.
     */
    private QrScannerView cameraPreview;
    /**
     * Not working button ref.
     */
    private MGTextView qrNotWorkingTitle;
    /**
     * Not working button ref.
     */
    private MGTextView qrNotWorkingSubtitle;
    /**
     * Qr not working container.
     */
    private LinearLayout qrNotWorkingContainer;
    /**
     * Camera loading text reference.
     */
    private MGTextView cameraLoadingText;
    /**
     * Bottom panel of the view.
     */
    private ViewGroup bottomPanel;
    /**
     * Progress Bar Container.
     */
    private View progressContainer;
    /**
     * Progress Bar.
     */
    private View progressBar;
    /**
     * Fill up station.
     */
    private String stationId;
    /**
     * Fill up pump.
     */
    private String pumpId;

    /**
     * Flag to know if we showed a dialog or not to avoid double dialogs.
     */
    boolean dialogShown = false;

    /**
     * Main-thread handler created in onCreateInternal; it carries the delayed preview start and
     * the delayed scan result, and pause removes all of its callbacks at once.
     */
    private Handler handler;

    /**
     * Pending navigation after a good scan; it stays non-null until it actually runs, so if pause
     * cancels it, resumeActivity posts it again.
     */
    private Runnable scanResultRunnable;

    /**
     * Start the activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MpFillUpScanQrCodeActivity.class);
        // The same request code 201 is what onActivityResult checks to restart scanning.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Created before any resume, because resumeActivity and startScanning post to it.
        handler = new Handler();

        log("onWebViewCreated");

        bottomPanel = (ViewGroup) findViewById(R.id.bottom_panel);

        setScreenTitles(T.paymentsQrScanCode.topTitle, T.paymentsQrScanCode.topSubtitle);

        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setOnClickListener(this);
        cameraPreview = (QrScannerView) findViewById(R.id.camera_preview);
        bottomPanel = (ViewGroup) findViewById(R.id.bottom_panel);
        qrNotWorkingContainer = (LinearLayout) findViewById(R.id.qr_not_working_container);
        qrNotWorkingTitle = (MGTextView) findViewById(R.id.qr_not_working_title);
        qrNotWorkingSubtitle = (MGTextView) findViewById(R.id.qr_not_working_subtitle);
        cameraLoadingText = (MGTextView) findViewById(R.id.camera_loading_text);
        cameraLoadingText.setText(T.paymentsQrScanCode.accessingCamera);
        cameraPreview.setListener(this);
        cameraPreview.setPattern(MppBusiness.getQrPattern());
        cameraPreview.getFrameView().setSuccessColor(ContextCompat.getColor(this, R.color.live_green));
        cameraPreview.getFrameView().setScanningColor(ContextCompat.getColor(this, R.color.red));
        // Scanning begins on the view here, while the preview itself is started from startScanning
        // on each resume.
        cameraPreview.startScanning();

        qrNotWorkingContainer.setOnClickListener(this);
        qrNotWorkingTitle.setText(T.paymentsQrScanCode.buttonTitleEnterCode);
        qrNotWorkingSubtitle.setText(T.paymentsQrScanCode.buttonSubtitleEnterCode);

        progressContainer = findViewById(R.id.progress_container);
        progressBar = findViewById(R.id.progress_bar);

        // The payment-started flag is reset every time this screen is created.
        MppBusiness.setPaymentStarted(false);
    }

    @Override
    protected
    @LayoutRes
    int getLayoutId() {
        return R.layout.activity_mobile_payment_qr_code_scan;
    }

    @Override
    protected void resumeActivity() {
        log("resume");
        super.resumeActivity();

        // Restarts the preview, then reposts a result whose runnable was cancelled by a pause
        // before it could run.
        startScanning();
        if (scanResultRunnable != null) {
            handler.postDelayed(scanResultRunnable, 200);
        }
    }

    private void startScanning() {
        // The loading text stays visible until onFrameProcessed hides it on the first processed
        // frame.
        cameraPreview.getFrameView().showScanning();
        cameraLoadingText.setVisibility(View.VISIBLE);
        // Starting the preview 100 ms later goes through the handler, so a pause within that
        // window cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraPreview.startPreview();
            }
        }, 100);
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showOfflineBanner(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideOfflineBanner(findViewById(android.R.id.content));
    }

    @Override
    protected void pause() {
        super.pause();
        log("pause");
        // Stopping the preview and clearing the handler together cancel both the delayed preview
        // start and any pending scan result.
        cameraPreview.stopPreview();

        // The null check keeps pause from failing if the handler has not been assigned yet.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy() {
        super.destroy();

        cameraPreview.release();
    }

    @Override
    public final void onFrameProcessed() {
        // Only the first processed frame changes anything; later frames find the text already
        // gone.
        if (cameraLoadingText.getVisibility() == View.VISIBLE) {
            cameraLoadingText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCodeScanned(String result) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", "scanSuccess");
        log("onMatchedPattern with result " + result);

        // The code holds the station id and the pump id separated by '#'
        String[] codeArrary = result.split("#");
        // For "S1#P2" the split gives ["S1","P2"] and the scan proceeds; "S1" (one part),
        // "S1#P2#X" (three parts) or "S1#" (trailing empty part dropped, one part) fall through to
        // the event at the end.
        if (codeArrary != null) {
            if (codeArrary.length == 2) {
                stationId = codeArrary[0];
                pumpId = codeArrary[1];
                // The preview is detached before the result is posted, so scanning resumes only
                // through onPreviewError or resume.
                cameraPreview.detach();
                params.put("stationId", codeArrary[0]);
                params.put("pumpId", codeArrary[1]);
                AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "startTransaction");
                scanResultRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the field first means a later resume does not post this
                        // runnable a second time.
                        scanResultRunnable = null;
                        GAEvent.ScanQRFillUpGoScanQR.send();
                        Station station = null;
                        // Linear search by MPP station id; the first match wins and the loop stops
                        // there.
                        for (int i = 0; i < MppBusiness.getStations().size(); i++) {
                            if (MppBusiness.getStations().get(i).getMppStationId().equals(stationId)) {
                                station = MppBusiness.getStations().get(i);
                                break;
                            }
                        }
                        if (station != null) {
                            MpTransactionConfirmActivity.start(MpFillUpScanQrCodeActivity.this, station,
                                    pumpId, MppBusiness.getSelectedPaymentValue(), "ScanQR", false);
                        } else {
                            // No station with that id gives the unknown-station error screen
                            // instead of the confirmation.
                            MpFillUpEmptyActivity.start(MpFillUpScanQrCodeActivity.this, MpFillUpErrorMapper.getUnknownStationError(MpFillUpScanQrCodeActivity.this));
                        }
                    }
                };
                // The 200 ms delay runs the lookup and navigation through the handler, so pause
                // can cancel it and resume can repost it.
                handler.postDelayed(scanResultRunnable, 200);
                return;
            }
        }
        // Reached only when the code did not split into exactly two parts; the event carries only
        // the status.
        AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "startTransaction");
    }

    @Override
    public final void onCodeRejected(String result) {
        log("onUnmatchedPattern with result " + result);
        Map<String, Object> params = new HashMap<>();
        params.put("stage", "startTransaction");
        params.put("status", "scanError");

        // The split here only adds ids to the error event when the rejected code still has two
        // parts.
        String[] codeArrary = result.split("#");
        if (codeArrary != null) {
            if (codeArrary.length == 2) {
                params.put("stationId", codeArrary[0]);
                params.put("pumpId", codeArrary[1]);
            }
        }

        AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "scanQR");

        GAEvent.ScanQRFillUpGoScanQRUnmatchedPattern.send();
        // Repeated rejections while a dialog is open are tracked but open no new dialog; either
        // button clears the flag.
        if (!dialogShown) {
            dialogShown = true;
            DialogHelper.showDialog(this, new GenericDialogParam(T.paymentsQrScanCode.alertTitleScanningError,
                            T.paymentsQrScanCode.alertMessageScanningError,
                            T.paymentsQrScanCode.alertButtonTryAgain,
                            T.paymentsQrScanCode.alertButtonManually, false),
                    new DialogCallback() {
                        @Override
                        public final void onPositiveButton() {
                            GAEvent.ScanQRFillUpGoScanQrTryAgain.send();
                            dialogShown = false;
                        }

                        @Override
                        public final void onNegativeButton() {
                            GAEvent.ScanQRFillUpGoScanQrGoManual.send("ScanQRError");
                            dialogShown = false;
                            // The negative button opens manual code entry, passing the selected
                            // payment value.
                            MpFillUpEnterCodeManuallyActivity.start(MpFillUpScanQrCodeActivity.this,
                                    MppBusiness.getSelectedPaymentValue());
                        }
                    });
        }
    }

    @Override
    public final void onPreviewError() {
        // Detaching and restarting the view's scanning, then running startScanning, puts back the
        // loading text and the delayed preview start.
        cameraPreview.detach();
        cameraPreview.startScanning();
        startScanning();
    }

    @Override
    public void onClick(View v) {
        // Both the help button and the not-working banner use this activity as their click
        // listener.
        switch (v.getId()) {
            case R.id.secondaryButton:
                GAEvent.ScanQRFillUpGoClickHelpCenter.send();
                MpHelpCenterActivity.startHelpCenter(this);
                break;
            case R.id.qr_not_working_container:
                openManualEntry();
                break;
            default:
                break;
        }
    }

    private void openManualEntry() {
        GAEvent.ScanQRFillUpGoScanQrGoManual.send("ScanQRBanner");
        MpFillUpEnterCodeManuallyActivity.start(MpFillUpScanQrCodeActivity.this, MppBusiness.getSelectedPaymentValue());
    }

    @Override
    public final void onCameraError() {
        cameraLoadingText.setVisibility(View.GONE);
        // The camera error dialog has only a positive button, which leads to manual entry and
        // clears the flag.
        if (!dialogShown) {
            dialogShown = true;
            DialogHelper.showDialog(this, new GenericDialogParam(null, T.paymentsQrScanCode.alertTitleSettings,
                    T.generalAlerts.buttonOk, null, false), new DialogCallback() {
                @Override
                public final void onPositiveButton() {
                    openManualEntry();
                    dialogShown = false;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Map<String, Object> params = new HashMap<>();
        params.put("stage", "startTransaction");
        params.put("status", "cancelledTransaction");
        // The cancellation event is sent before the default back handling closes the screen.
        AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "cancelTransaction");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            // Coming back from a screen started with code 201 resets the scanner as if the preview
            // had failed.
            onPreviewError();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A Google API connection failure only shows a short generic error toast.
        Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
    }
}
