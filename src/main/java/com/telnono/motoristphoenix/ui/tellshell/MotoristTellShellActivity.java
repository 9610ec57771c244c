/*
 * Builds the feedback dashboard: onCreateInternal binds the title, intro texts and four feedback
 * cards, fills their text from the T string tables, and shows or hides each card from the
 * TellShellConfig held by AppConfig. One OnClickListener, the activity itself, serves all four
 * cards; onClick picks the target by view id, opens the matching feedback activity and sends the
 * matching GAEvent. A runnable queued until after layout sizes the scroll image to the height of
 * the feedback image.
 */
package com.telnono.motoristphoenix.ui.tellshell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.tellshell.appfeedback.MotoristAppFeedbackActivity;
import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.telnono.motoristphoenix.ui.tellshell.mppfeedback.MppFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.TellShellConfig;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.tellshell.stationfeedback.StationFeedbackWebActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

/**
 * The activity is its own click listener, so every card tap ends in the single onClick below,
 * which tells the cards apart by id.
 */
public class MotoristTellShellActivity extends BaseActionBarActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    /**
     * Kept as a field rather than a local because the after-layout runnable reads it later.
     */
    private LinearLayout feedbackImage;

    private View scrollImage;

    @Override
    protected final int getLayoutId() {
        return R.layout.motorist_activity_tell_shell;
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        findViewById(R.id.tell_shell_layout);
        // The cast to MGTextView needs each of these ids to be an MGTextView in the layout; any
        // other view type throws ClassCastException here.
        TextView tellShellTitle = (MGTextView) findViewById(R.id.tell_shell_title);
        TextView tellShellText = (MGTextView) findViewById(R.id.tell_shell_text);
        TextView tellShellImageText = (MGTextView) findViewById(R.id.tell_shell_image_text);
        this.feedbackImage = (LinearLayout) findViewById(R.id.feedback_image);
        this.scrollImage = findViewById(R.id.view_scrollimage);

        // Match the scroll image height to the feedback image once it has been laid out
        ViewUtils.runAfterLayout(this.feedbackImage, new Runnable() {
            @Override
            public final void run() {
                // Runs only after the layout pass, because before it getHeight() returns 0 and the
                // scroll image would collapse; setLayoutParams is called so that the changed
                // height is applied and laid out again.
                ViewGroup.LayoutParams params = MotoristTellShellActivity.this.scrollImage.getLayoutParams();
                params.height = MotoristTellShellActivity.this.feedbackImage.getHeight();
                MotoristTellShellActivity.this.scrollImage.setLayoutParams(params);
            }
        });

        TextView stationFeedbackCardText = (MGTextView) findViewById(R.id.tell_shell_station_card);
        TextView applicationFeedbackCardText = (MGTextView) findViewById(R.id.tell_shell_app_card);
        TextView loyaltyFeedbackCardText = (MGTextView) findViewById(R.id.tell_shell_loyalty_card);
        TextView mppFeedbackCardText = (MGTextView) findViewById(R.id.tell_shell_mpp_card);

        // titleView is inherited from BaseActionBarActivity and is the action bar title, unlike
        // the tellShellTitle bound above.
        titleView.setText(T.tellShellDashboard.titleFeedback);
        tellShellTitle.setText(T.tellShellDashboard.subtitleFeedback);
        tellShellText.setText(T.tellShellDashboard.textFeedback);
        tellShellImageText.setText(T.dashboardCards.textCardTellShellImage);
        stationFeedbackCardText.setText(T.tellShellDashboard.buttonStationFeedback);
        applicationFeedbackCardText.setText(T.tellShellDashboard.buttonApplicationFeedback);
        loyaltyFeedbackCardText.setText(T.tellShellDashboard.buttonLoyaltyFeedback);
        mppFeedbackCardText.setText(T.tellShellDashboard.buttonMppFeedback);

        // The config is read once here, so a change to the feedback flags shows only when the
        // activity is created again.
        TellShellConfig teshellConfig = AppConfig.getConfig().getTellShellConfig();
        // Each card follows its own boolean flag through ViewUtils.toVisibility, so any mix of the
        // four cards can be shown, including none.
        stationFeedbackCardText.setVisibility(ViewUtils.toVisibility(teshellConfig.isStationFeedback()));
        applicationFeedbackCardText.setVisibility(ViewUtils.toVisibility(teshellConfig.isApplicationFeedback()));
        loyaltyFeedbackCardText.setVisibility(ViewUtils.toVisibility(teshellConfig.isLoyaltyFeedback()));
        mppFeedbackCardText.setVisibility(ViewUtils.toVisibility(teshellConfig.isMppFeedback()));

        // Listeners are attached to hidden cards as well; a card that is not visible receives no
        // taps, so its branch in onClick is not reached.
        stationFeedbackCardText.setOnClickListener(this);
        applicationFeedbackCardText.setOnClickListener(this);
        loyaltyFeedbackCardText.setOnClickListener(this);
        mppFeedbackCardText.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Only the four card ids are handled; a click from any other view falls through every
        // branch and does nothing.
        if (v.getId() == R.id.tell_shell_station_card) {
            this.startActivity(new Intent(this, StationFeedbackWebActivity.class));
            GAEvent.TellShellTellShellStartStationSurvey.send();
        } else if (v.getId() == R.id.tell_shell_app_card) {
            this.startActivity(new Intent(this, MotoristAppFeedbackActivity.class));
            GAEvent.TellShellTellShellStartAppSurvey.send();
        } else if (v.getId() == R.id.tell_shell_loyalty_card) {
            this.startActivity(new Intent(this, LoyaltyFeedbackActivity.class));
            GAEvent.TellShellTellShellStartClubSurvey.send();
        } else if (v.getId() == R.id.tell_shell_mpp_card) {
            GAEvent.TellShellTellShellClickPaymetsSurvey.send();
            this.startActivity(new Intent(this, MppFeedbackActivity.class));
        }
    }

}
