/*
 * Shows a challenge's terms and conditions as formatted text, with the terms title and no
 * subtitle.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public class ChallengeInformationTermsAndConditionsActivity extends BaseActionBarActivity {

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.driveChallengeDetails.termsAndConditionsTitle, null);
        final TextView termsAndConditionsText = (TextView) findViewById(R.id.challenges_terms_conditions_text);
        // Renders the HTML string that ChallengeInformationActivity puts under "textHtmlArgs"
        // through Html.fromHtml.
        termsAndConditionsText.setText(Html.fromHtml(getIntent().getStringExtra("textHtmlArgs")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_info_terms_conditions;
    }
}
