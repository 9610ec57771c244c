/*
 * Shows an access code for a mobile payment, at a pump when a pump ID is given and indoors
 * otherwise, and lets AccessCodePresenter drive the screen through the AccessCodeView callbacks. A
 * non-null pump ID selects the fueling layout. There the dismiss area is measured after layout and
 * collapsed to zero height, so collapseLayouts can later grow it while shrinking the code area. A
 * null pump ID selects the indoor texts and hides the marketing block. Back stays blocked from
 * creation until the presenter reports an error, and the presenter is started on create, resumed
 * on resume and reconnect, and paused on pause and dismiss.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedInActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpErrorParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusIndoorTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.utils.PaymentAmountTracker;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpAccessCodeActivity extends MpBaseLogedInActivity implements View.OnClickListener, AccessCodeView {

    /**
     * Shortcut taking only a transaction ID: station, pump ID and access code are null, which
     * selects the indoor layout and reports "No" to analytics.
     */
    public static void start(Context context, String paytransId) {
        start(context, null, null, paytransId, null);
    }

    public static void start(Context context, Station selectedStation, String pumpId, String paytransId, String accessCode) {
        Intent intent = new Intent(context, MpAccessCodeActivity.class);
        intent.putExtra("SELECTED_STATION", selectedStation);
        intent.putExtra("PUMP_ID", pumpId);
        intent.putExtra("paytransId", paytransId);
        intent.putExtra("accessCode", accessCode);
        context.startActivity(intent);
    }

    private Station station;
    private String pumpId;
    private String payTransId;
    private String accessCode;

    private AccessCodePresenter presenter;

    private MGTextView titleView;
    private MGTextView subtitleView;
    private MGTextView accessCodeTitleView;

    private View marketingLayout;

    private RelativeLayout accessCodeLayout;
    LinearLayout dismissButtonLayout;
    private View dismissButton;
    /**
     * Full height of the dismiss area, measured only in the fueling path and otherwise left at the
     * default 0; collapseLayouts animates the area up to this value.
     */
    int dismissLayoutHeight; //height in px

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_mp_access_code);

        // Stays false until onError, so onBackPressed ignores back while the code is shown.
        backPressEnabled = false;

        Bundle extras = getIntent().getExtras();
        // Without extras all four values stay null, which is handled as the indoor case.
        if (extras != null) {
            station = extras.getParcelable("SELECTED_STATION");
            pumpId = extras.getString("PUMP_ID");
            payTransId = extras.getString("paytransId");
            accessCode = extras.getString("accessCode");
        }

        // The analytics value is "Yes" when an access code was passed and "No" otherwise.
        GAEvent.PSOutStartFuelingCodeScEnterPSOutStartFuelingCodeSc.send(accessCode == null ? "No" : "Yes");

        accessCodeLayout = (RelativeLayout)findViewById(R.id.access_code_layout);
        dismissButtonLayout = (LinearLayout)findViewById(R.id.dismiss_button_layout);
        titleView = (MGTextView)findViewById(R.id.screen_title);
        subtitleView = (MGTextView)findViewById(R.id.screen_sub_title);
        MGTextView accessCodeView = (MGTextView)findViewById(R.id.access_code_pump_code);
        accessCodeTitleView = (MGTextView)findViewById(R.id.access_code_title);
        MGTextView accessCodeSubtitleView = (MGTextView)findViewById(R.id.access_code_subtitle);
        MGTextView accessCodeFooterTitleView = (MGTextView)findViewById(R.id.access_code_footer_title);
        MGTextView accessCodeFooterTextView = (MGTextView)findViewById(R.id.access_code_footer_text);
        accessCodeView.setText(accessCode);
        accessCodeSubtitleView.setText(T.paymentsAccessCode.subtext);
        accessCodeFooterTitleView.setText(T.paymentsAccessCode.marketingMessageTitle);
        accessCodeFooterTextView.setText(T.paymentsAccessCode.marketingMessageText);
        marketingLayout = findViewById(R.id.access_code_marketing_layout);

        dismissButton = findViewById(R.id.dismiss_button);
        dismissButton.setOnClickListener(this);
        MGTextView dismissButtonTitle = (MGTextView)findViewById(R.id.dismiss_button_title);
        MGTextView dismissButtonSubtitle = (MGTextView)findViewById(R.id.dismiss_button_subtitle);

        dismissButtonTitle.setText(T.paymentsAccessCode.dismissButtonTitle);
        dismissButtonSubtitle.setText(T.paymentsAccessCode.dismissButtonSubtitle);

        if (pumpId != null) {

            subtitleView.setText(StringUtils.format(T.paymentsAccessCode.screenSubtitle, pumpId));

            //If it is Fueling, measure the dismiss layout and collapse it
            ViewUtils.runAfterLayout(dismissButton, new Runnable() {
                @Override
                public void run() {
                    //retrieve height after measure
                    dismissLayoutHeight = dismissButtonLayout.getHeight();
                    //set height as 0
                    ViewGroup.LayoutParams params = dismissButtonLayout.getLayoutParams();
                    // The height is read only after layout, when it has been measured. For
                    // example, 180 px is kept in dismissLayoutHeight and the area drops to 0,
                    // ready to be animated back from 0 to 180.
                    params.height = 0;
                    dismissButtonLayout.setLayoutParams(params);
                }
            });
        } else {
            subtitleView.setText(T.paymentsAccessCode.indoorScreenSubtitle);
            marketingLayout.setVisibility(View.GONE);
        }

        // Created after the views are bound, since the view callbacks it may invoke use these
        // fields.
        presenter = new AccessCodePresenter(this, accessCode, payTransId);
        presenter.start();
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        presenter.resume();
    }

    @Override
    protected void pause() {
        super.pause();
        presenter.pause();
    }

    /**
     * Runs both height animations together over 250 ms with accelerate-decelerate easing. The code
     * area goes from its current height to 0 while the dismiss area goes from 0 to
     * dismissLayoutHeight, and each frame writes the animated value into the layout params.
     */
    @Override
    public final void collapseLayouts() {
        //Animations to resize first layout and show bottom layout
        int prevHeight = accessCodeLayout.getHeight();
        ValueAnimator accessCodeLayoutAnimator = ValueAnimator.ofInt(prevHeight, 0);
        accessCodeLayoutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        accessCodeLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams params = accessCodeLayout.getLayoutParams();
                params.height = (int) valueAnimator.getAnimatedValue();
                accessCodeLayout.setLayoutParams(params);
            }
        });
        ValueAnimator bottomViewAnimator = ValueAnimator.ofInt(0, dismissLayoutHeight);
        bottomViewAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bottomViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams params = dismissButtonLayout.getLayoutParams();
                params.height = (int) valueAnimator.getAnimatedValue();
                dismissButtonLayout.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(accessCodeLayoutAnimator).with(bottomViewAnimator);
        set.setDuration(250);
        set.start();
    }

    /**
     * Fueling keeps the pump subtitle set in onCreateInternal, while indoor rewrites both title
     * and subtitle; the code title uses the fueling text in either case.
     */
    @Override
    public final void updateTitles() {
        if (pumpId != null) {
            titleView.setText(T.paymentsAccessCode.screenTitleFueling);
        } else {
            titleView.setText(T.paymentsAccessCode.indoorScreenTitle);
            subtitleView.setText(T.paymentsAccessCode.indoorScreenSubtitle);
        }

        accessCodeTitleView.setText(T.paymentsAccessCode.textFueling);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // Resumes the presenter again once connectivity returns; a disconnect only shows the
        // banner and does not pause it.
        presenter.resume();
        ConnectivityViews.hideOfflineBanner(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showOfflineBanner(findViewById(android.R.id.content));
    }

    /**
     * Dismiss sends analytics, drops pending CRM pushes and pauses the presenter before opening
     * the main screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dismiss_button:
                GAEvent.PSStartFuelingScClickBackToOverview.send();
                CrmPushBusiness.getInstance().cancelPendingPushes();
                presenter.pause();
                MpMainActivity.start(this, null, false, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only results for request code 1122 are handled, and only when they are RESULT_OK
            // with data; anything else is ignored.
            case 1122:
                if(resultCode == RESULT_OK && data != null){
                    // A missing extra reads as -1, which does not match the primary button id and
                    // so falls to the main-screen branch.
                    int code = data.getIntExtra("ERROR_PARAMETER", -1);
                    // The primary error button restarts confirmation on a cleared task: the
                    // fueling confirmation for the same station and pump, or the indoor one when
                    // there is no pump.
                    if(code == R.id.mp_error_primary_button ){
                        if (pumpId != null) {
                            MpSampusTransactionConfirmActivity.launch(this, station, pumpId, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        } else {
                            MpSampusIndoorTransactionConfirmActivity.startNewTaskClearTop(this);
                        }
                    }
                    else{
                        startActivity(new Intent(MpAccessCodeActivity.this, MpMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                }
                break;
            default:
                //Ignored
        }
    }

    @Override
    public void onBackPressed() {
        //Back navigation is blocked on this screen until an error enables it
        if(backPressEnabled) {
            super.onBackPressed();

        }
    }

    @Override
    public final void onError(MpErrorParameter error) {
        // Unblocks back before the error screen opens, so after returning here the user can leave.
        backPressEnabled = true;
        MpErrorActivity.start(MpAccessCodeActivity.this, error);
    }

    @Override
    public final void onTransactionComplete(String transactionId) {
        // Records the session's total amount before opening the details; the last argument marks
        // an indoor transaction when there is no pump ID.
        PaymentAmountTracker.track(this, MobilePaymentSession.getInstance().getTransactionDetails().getTotalAmount());
        CrmPushBusiness.getInstance().cancelPendingPushes();
        //Go to transaction details
        MpSampusTransactionDetailsActivity.start(MpAccessCodeActivity.this, transactionId, true, pumpId == null);
    }

    @Override
    public final void setAccessCodeRequired(boolean required) {
        // When required, the code stays visible with access-code titles; when not, the code area
        // is hidden and the presenter continues without it.
        if (required) {
            titleView.setText(T.paymentsAccessCode.screenTitleAccessCode);
            accessCodeTitleView.setText(T.paymentsAccessCode.textAccessCode);
        } else {
            accessCodeLayout.setVisibility(View.GONE);
            presenter.onAccessCodeNotRequired();
        }
    }
}
