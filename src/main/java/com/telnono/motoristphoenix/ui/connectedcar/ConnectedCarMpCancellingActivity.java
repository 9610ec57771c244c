/*
 * Runs the fuelling cancellation on the car's screen by overriding the hooks of
 * MpCancellingActivity: its own layout and spinner, and outcomes sent to
 * ConnectedCarMessageActivity. start packs pump, site, transaction and fuelling start time into
 * extras, and onCreateInternal adds a CancellationSubscriber. The answered flag ties
 * onCancelConfirmed, clearTransactionId and onCancelError together, so clearTransactionId triggers
 * a confirmation only while no outcome is marked. While resumed it listens to the car connection,
 * which gates back navigation, and a disconnection shows a no-internet popup.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bosch.myspin.serversdk.MySpinException;
import com.bosch.myspin.serversdk.MySpinServerSDK;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpCancellingActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class ConnectedCarMpCancellingActivity extends MpCancellingActivity
        implements MySpinServerSDK.ConnectionStateListener, ConnectedCarGenericPopupFragment.PopupActionListener {

    /**
     * False until the first connection-state event arrives, so back works until the car reports a
     * connection.
     */
    protected boolean connected = false;

    /**
     * The fuelling start time travels under the key "cancellation_timer_id".
     */
    public static void start(Activity activity, String pumpId,String siteId,String transactionId, long startFuellingTime) {
        Intent i = new Intent(activity, ConnectedCarMpCancellingActivity.class);
        i.putExtra("transaction_id", transactionId);
        i.putExtra("pump_id", pumpId);
        i.putExtra("cancellation_timer_id",startFuellingTime);
        i.putExtra("site_id",siteId);
        activity.startActivity(i);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // CancellationSubscriber is told of the result through the static onFuellingCancelled call
        // in onCancelConfirmed.
        addSubscription(new CancellationSubscriber(this));
    }

    @Override
    protected final int getLayoutId() {
        // The same layout as the authorising screen, so the same view ids are looked up below.
        return R.layout.activity_connectedcar_station_check;
    }

    //region Views
    private TextView titleText, subtitleText, bottomText;
    private ImageView circleImage, pumpImage;
    private Object errorLayout;
    private MGTextView errorTitle, errorContent;
    private RotateAnimation spinAnimation;
    //endregion

    @Override
    protected final void setupWaitingView() {
        titleText = (TextView) findViewById(R.id.poc_loading_title);
        subtitleText = (TextView) findViewById(R.id.poc_loading_subtitle);
        bottomText = (TextView) findViewById(R.id.poc_loading_bottom);
        circleImage = (ImageView) findViewById(R.id.poc_loading_circle);
        pumpImage = (ImageView) findViewById(R.id.poc_loading_image);
        errorLayout = findViewById(R.id.error_layout);
        errorTitle = (MGTextView) findViewById(R.id.error_title);
        errorContent = (MGTextView) findViewById(R.id.error_content);

        titleText.setText(T.connectedCar.cancellingScreenTitle);
        bottomText.setText(T.paymentsCheckInStationAndPumpSelection.loadingText);
        pumpImage.setImageResource(R.drawable.icon_pump_red);
        String subtitle = T.connectedCar.authorisingSubtitle;
        // pumpId must be non-null here, because String.replace rejects a null replacement.
        subtitle = subtitle.replace("%s", pumpId);
        subtitleText.setText(subtitle);

        // The same spinner as the authorising screen: one linear turn per 1000 ms, repeated
        // without end.
        spinAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(RotateAnimation.INFINITE);
        spinAnimation.setDuration(1000);

        circleImage.startAnimation(spinAnimation);
        circleImage.setAnimation(spinAnimation);
    }

    @Override
    protected final void onCancelConfirmed() {
        // The outcome is marked answered and the timeout cancelled before leaving, so this
        // cancellation is not confirmed again.
        if (!answered) {
            answered = true;
            cancelTimeout();
        }
        // Everything from here on runs on every call, even when answered was already set.
        CancellationSubscriber.onFuellingCancelled();
        ConnectedCarMessageActivity.start(this,
                ConnectedCarMessageActivity.ConnectedCarErrorType.FUELLING_CANCELLATION_CONFIRMED);

        // RESULT_FIRST_USER + 1 is 2, which keeps it apart from RESULT_OK (-1) and RESULT_CANCELED
        // (0).
        setResult(Activity.RESULT_FIRST_USER + 1);
        finish();
    }

    @Override
    protected final void onCancelError(int walletError) {
        // Marked before clearTransactionId, so that call sees true and does not confirm. Only the
        // failure screen is shown.
        answered = true;
        clearTransactionId();
        ConnectedCarMessageActivity.startWithParameter(this,
                ConnectedCarMessageActivity.ConnectedCarErrorType.FUELLING_CANCELLATION_FAILED,
                MpFillUpErrorMapper.getWalletError(this, walletError));
        finish();

        // finish() does not end the method, so this event is still sent after the screen is asked
        // to close.
        GAEvent.FuelDispensedScreen.send();
    }

    @Override
    protected final void onTimeout() {
        // A timeout with no answer is shown as a completed cancellation, not a failed one.
        ConnectedCarMessageActivity.start(this,
                ConnectedCarMessageActivity.ConnectedCarErrorType.FUELLING_CANCELLATION_COMPLETED);
        finish();
    }

    /** Set once an outcome is shown, so the outcomes' own calls below do not confirm again. */
    private boolean answered;

    /**
     * The car's screen has no waiting view to finish (the parent's reads it, null here): the
     * wallet's accepted cancel, which calls this, confirms as the view's end would.
     */
    @Override
    protected final void clearTransactionId() {
        // Trace: the wallet accepts the cancel while answered is false, so it is set true and the
        // timeout cancelled. onCancelConfirmed then skips its own check and shows the
        // confirmation.
        if (!answered) {
            answered = true;
            cancelTimeout();
            onCancelConfirmed();
        }
    }

    @Override
    protected final void showWaiting() {
        // Restarts the spinner, which was built once in setupWaitingView.
        circleImage.startAnimation(spinAnimation);
    }

    /**
     * Delegates straight to onCancelConfirmed, with the same result and screen change.
     */
    protected final void onCancelAccepted() {
        onCancelConfirmed();
    }

    private boolean networkPopupShown;
    private RelativeLayout parentContainer;
    private FrameLayout popupContainer;

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Reset on each resume, so a disconnection after coming back can show the popup again.
        networkPopupShown = false;
        try {
            // Paired with the unregister in pause. If registering throws, the trace is printed and
            // no state changes arrive during this resume.
            MySpinServerSDK.sharedInstance().registerConnectionStateListener(this);
        } catch (MySpinException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void pause() {
        super.pause();
        try {
            MySpinServerSDK.sharedInstance().unregisterConnectionStateListener(this);
        } catch (MySpinException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onConnectionStateChanged(boolean isConnected) {
        // Kept for onBackPressed: back navigation works only while the car is not connected.
        connected = isConnected;
        if(!isConnected) {
            GAEvent.CCPlugOut.setScreen(GAScreen.CCCancellingFuelling);
            GAEvent.CCPlugOut.send(ConnectedCarUtils.getVehicleMake());
        }
        else GAEvent.CCPlugIn.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    public void onBackPressed() {
        if(!connected) super.onBackPressed();
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {
        // Shows at most one popup per resume until resumeActivity clears the flag.
        if (!networkPopupShown) {
            networkPopupShown = true;
            ConnectedCarGenericPopupFragment.ConnectedCarPopupType popupType = ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET;
            parentContainer = (RelativeLayout) findViewById(R.id.parent_container);

            // Without a parent_container in the layout no popup appears, but the analytics below
            // are still sent.
            if (parentContainer != null) {
                // The container is created once and reused. Its error_fragment_container id is
                // what the fragment add and the later lookup both use.
                if (popupContainer == null) {
                    popupContainer = new FrameLayout(this);
                    popupContainer.setId(R.id.error_fragment_container);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    parentContainer.addView(popupContainer, params);
                }

                popupContainer.setVisibility(View.VISIBLE);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.error_fragment_container, ConnectedCarGenericPopupFragment.newInstance(popupType));
                transaction.commit();
            }

            GAEvent.CCNoInternet.setScreen(GAScreen.CCCancellingFuelling);
            GAEvent.CCNoInternet.send(ConnectedCarUtils.getVehicleMake());
        }
    }

    @Override
    public final void onDismiss(String typeOfPopUp) {
        // Dismiss and retry both just remove the popup and hide its container.
        getTimeoutRunnable();
    }

    @Override
    public final void onRetry(String typeOfPopUp) {
        getTimeoutRunnable();
    }

    /**
     * Needs popupContainer set, which only onDisconnected does. The popup whose buttons lead here
     * was added there.
     */
    private void getTimeoutRunnable() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.error_fragment_container);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        popupContainer.setVisibility(View.GONE);
    }
}
