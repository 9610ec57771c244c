/*
 * Help center menu for mobile payments, linking to a help video, a message form, a phone call,
 * terms and conditions, and FAQ screens. onCreateInternal sets the titles and hands control to a
 * HelpCenterPresenter through loadHelpCenter. The presenter drives the screen through the
 * HelpCenterView methods, with showDefaultLayout or showPaymentsLayout binding the views and
 * making this activity their click listener. onClick then routes each tap, but only while
 * ConnectivityChecker reports a connection. Each FAQ entry ends in MpFaqActivity.startFaq with a
 * type number that selects which FAQ config that screen reads.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.UrlUtils;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Mp help activity.
 */
public class MpHelpCenterActivity extends MpSecurityCheckBaseActionBarActivity
        implements View.OnClickListener, HelpCenterView {

    /**
     * Created in onCreateInternal with this activity as its view; clicks on FAQ item 1 are passed
     * to it instead of opening a screen directly.
     */
    private HelpCenterPresenter helpCenterPresenter;
    private PhoenixImageView videoImage;
    private ImageView playIconView;


    private MGTextView feedbackItemTitle;
    private MGTextView feedbackItemText;

    private View callItemLayout;
    private MGTextView callItemTitle;
    private MGTextView callItemText;

    private MGTextView termsItemText;

    /**
     * These views are bound and given listeners only inside the two show methods, and the second
     * and third items are set up only by showPaymentsLayout.
     */
    private View faqItem1Layout;
    private MGTextView faqItem1Text;
    private View faqItem2Layout;
    private MGTextView faqItem2Text;
    private View faqItem3Layout;
    private MGTextView faqItem3Text;

    public static void startHelpCenter(BaseActivity activity) {
        Intent intent = new Intent(activity, MpHelpCenterActivity.class);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_help_center;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The presenter must exist before loadHelpCenter runs, since the layout callbacks and the
        // FAQ item 1 click go through it.
        helpCenterPresenter = new HelpCenterPresenter(this);
        setScreenTitles(T.paymentsHelpCenter.topTitle, T.paymentsHelpCenter.topSubtitle);
        helpCenterPresenter.loadHelpCenter();
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    /**
     * Default variant: video, message, call and terms entries plus a single FAQ entry with the
     * generic FAQ label. Nothing is hidden here, so FAQ items 2 and 3 keep the visibility the
     * layout file gives them.
     */
    @Override
    public final void showDefaultLayout() {
        playIconView = (ImageView) findViewById(R.id.mp_play_icon_view);
        videoImage = (PhoenixImageView) findViewById(R.id.mp_video_image);
        videoImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getHelpVideoImageUrl());
        // The listener goes on the play icon, not the video thumbnail, so only a tap on the icon
        // starts the video.
        findViewById(R.id.mp_play_icon_view).setOnClickListener(this);
        playIconView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.VISIBLE);

        feedbackItemText = (MGTextView) findViewById(R.id.mp_feedback_item_text);
        feedbackItemTitle = (MGTextView) findViewById(R.id.mp_feedback_item_title);
        feedbackItemTitle.setText(T.paymentsHelpCenter.buttonTitleMessage);
        feedbackItemText.setText(T.paymentsHelpCenter.buttonSubtitleMessage);
        findViewById(R.id.mp_feedback_item_layout).setOnClickListener(this);

        callItemText = (MGTextView) findViewById(R.id.mp_call_item_text);
        callItemTitle = (MGTextView) findViewById(R.id.mp_call_item_title);
        callItemTitle.setText(T.paymentsHelpCenter.buttonTitleCallUs);
        callItemText.setText(T.paymentsHelpCenter.buttonSubtitleCallUs);
        callItemLayout = findViewById(R.id.mpp_call_item_layout);
        callItemLayout.setOnClickListener(this);

        termsItemText = (MGTextView) findViewById(R.id.mp_tc_item);
        termsItemText.setText(T.paymentsHelpCenter.buttonSubtitleTermsConditions);
        findViewById(R.id.mpp_tc_item_layout).setOnClickListener(this);

        faqItem1Layout = findViewById(R.id.mpp_faq_item1_layout);
        faqItem1Layout.setOnClickListener(this);
        faqItem1Text = (MGTextView) findViewById(R.id.mp_faq_item1);
        faqItem1Text.setText(T.paymentsHelpCenter.buttonTitleFaq);
    }

    @Override
    public final void showPaymentsLayout() {
        playIconView = (ImageView) findViewById(R.id.mp_play_icon_view);
        videoImage = (PhoenixImageView) findViewById(R.id.mp_video_image);
        videoImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getHelpVideoImageUrl());
        findViewById(R.id.mp_play_icon_view).setOnClickListener(this);
        playIconView.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.VISIBLE);

        // The payments variant hides the call entry and shows three FAQ entries instead of one. It
        // does not set the terms entry text or listener.
        callItemLayout = findViewById(R.id.mpp_call_item_layout);
        callItemLayout.setVisibility(View.GONE);

        feedbackItemText = (MGTextView) findViewById(R.id.mp_feedback_item_text);
        feedbackItemTitle = (MGTextView) findViewById(R.id.mp_feedback_item_title);
        feedbackItemTitle.setText(T.paymentsHelpCenter.buttonTitleMessage);
        feedbackItemText.setText(T.paymentsHelpCenter.buttonSubtitleMessage);
        findViewById(R.id.mp_feedback_item_layout).setOnClickListener(this);

        faqItem1Layout = findViewById(R.id.mpp_faq_item1_layout);
        faqItem1Layout.setOnClickListener(this);
        faqItem1Text = (MGTextView) findViewById(R.id.mp_faq_item1);
        faqItem1Text.setText(T.paymentsHelpCenter.buttonFaqPayments);
        // The labels match the types used in onClick. Item 1 (payments) goes through the
        // presenter. Item 2 (rewards) opens type 3, which MpFaqActivity maps to rewardsFaq. Item 3
        // (general) opens type 2, which it maps to generalFaq.
        faqItem1Layout.setVisibility(View.VISIBLE);

        faqItem2Layout = findViewById(R.id.mpp_faq_item2_layout);
        faqItem2Layout.setOnClickListener(this);
        faqItem2Text = (MGTextView) findViewById(R.id.mp_faq_item2);
        faqItem2Text.setText(T.paymentsHelpCenter.buttonFaqRewards);
        faqItem2Layout.setVisibility(View.VISIBLE);

        faqItem3Layout = findViewById(R.id.mpp_faq_item3_layout);
        faqItem3Layout.setOnClickListener(this);
        faqItem3Text = (MGTextView) findViewById(R.id.mp_faq_item3);
        faqItem3Text.setText(T.paymentsHelpCenter.buttonFaqGeneral);
        faqItem3Layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public final void openPaymentsFaq() {
        // MpFaqActivity reads type 1 as the payments FAQ. The support callback below uses type 4
        // and sends no analytics event.
        GAEvent.HelpCenterHelpCenterClickFAQ.send();
        MpFaqActivity.startFaq(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 99 is handled, by initialising the subscription again. Every other
        // code is dropped here and not passed to the base class.
        switch (requestCode) {
            case 99:
                initSubscription();
                break;
            default:
                break;
        }
    }

    @Override
    public final void openSupportFaq() {
        MpFaqActivity.startFaq(this, 4);
    }

    @Override
    public void onClick(View v) {
        // Every tap depends on connectivity: when offline, no action runs and a no-connection
        // dialog is shown instead.
        if (ConnectivityChecker.isConnected()) {
            switch (v.getId()) {
                case R.id.mp_play_icon_view:
                    // With no video URL configured, a short toast is shown. Otherwise the
                    // subscription is released before the formatted URL is opened outside this
                    // screen.
                    if (MotoristConfig.getConfig().getMobilePayments().getHelpVideoUrl() != null) {
                        GAEvent.HelpCenterHelpCenterViewHelpVideo.send();
                        releaseSubscription();
                        IntentUtils.openUrl(this, UrlUtils.formatUrl(MotoristConfig.getConfig().getMobilePayments().getHelpVideoUrl()));
                    } else {
                        Toast.makeText(this, "Video URL miss", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.mp_feedback_item_layout:
                    GAEvent.HelpCenterHelpCenterClickSendMessage.send();
                    MpFeedbackMessageActivity.startFeedback(this);
                    break;
                case R.id.mpp_call_item_layout:
                    GAEvent.HelpCenterHelpCenterCallShell.send();
                    // ACTION_DIAL opens the dialer with the configured number filled in; it does
                    // not place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + MotoristConfig.getConfig().getMobilePayments().getContactPhone()));
                    startActivity(intent);
                    break;
                case R.id.mpp_faq_item1_layout:
                    // The presenter decides which FAQ opens, through its openPaymentsFaq and
                    // openSupportFaq callbacks, which start type 1 or type 4.
                    this.helpCenterPresenter.openFaq();
                    break;
                case R.id.mpp_faq_item2_layout:
                    MpFaqActivity.startFaq(this, 3);
                    break;
                case R.id.mpp_faq_item3_layout:
                    MpFaqActivity.startFaq(this, 2);
                    break;
                case R.id.mpp_tc_item_layout:
                    GAEvent.HelpCenterHelpCenterOpenTC.send();
                    // The title and text come from the global config content and travel as intent
                    // extras. MpTermsAndConditionsActivity renders the text as HTML.
                    MpTermsAndConditionsActivity.startTerms(this,
                            AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(),
                            AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());

                    break;
                default:
                    break;
            }
        } else {
            DialogHelper.showNoConnectionDialog(this);
        }
    }

}
