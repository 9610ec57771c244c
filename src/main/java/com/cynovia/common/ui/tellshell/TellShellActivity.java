/*
 * Shows the feedback dashboard screen. On creation it finds the title, text and two card views,
 * fills them with strings from T.tellShellDashboard and registers itself as the click listener on
 * both cards. A tap on the station card opens the station feedback web screen, and a tap on the
 * app card opens app feedback. Each tap is followed by its own analytics event.
 */
package com.cynovia.common.ui.tellshell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.tellshell.appfeedback.AppFeedbackActivity;
import com.cynovia.common.ui.tellshell.stationfeedback.StationFeedbackWebActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class TellShellActivity extends BaseActionBarActivity implements View.OnClickListener {

    View layout;
    MGTextView title;
    MGTextView text;
    MGTextView stationCard;
    MGTextView appCard;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        //Views
        layout = findViewById(R.id.tell_shell_layout);
        title = (MGTextView) findViewById(R.id.tell_shell_title);
        text = (MGTextView) findViewById(R.id.tell_shell_text);
        stationCard = (MGTextView) findViewById(R.id.tell_shell_station_card);
        appCard = (MGTextView) findViewById(R.id.tell_shell_app_card);

        // titleView is not declared in this class, so it comes from the base activity and gets the
        // feedback title, while the layout's own title view gets the subtitle.
        titleView.setText(T.tellShellDashboard.titleFeedback);
        title.setText(T.tellShellDashboard.subtitleFeedback);
        text.setText(T.tellShellDashboard.textFeedback);
        stationCard.setText(T.tellShellDashboard.buttonStationFeedback);
        appCard.setText(T.tellShellDashboard.buttonApplicationFeedback);
        // Both cards share this activity as listener, so onClick tells them apart by view id.
        stationCard.setOnClickListener(this);
        appCard.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tell_shell;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id start nothing and send no event.
        if (v.getId() == R.id.tell_shell_station_card) {
            startActivity(new Intent(TellShellActivity.this, StationFeedbackWebActivity.class));
            GAEvent.TellShellTellShellStartStationSurvey.send();
        } else if (v.getId() == R.id.tell_shell_app_card) {
            startActivity(new Intent(TellShellActivity.this, AppFeedbackActivity.class));
            GAEvent.TellShellTellShellStartAppSurvey.send();
        }
    }
}
