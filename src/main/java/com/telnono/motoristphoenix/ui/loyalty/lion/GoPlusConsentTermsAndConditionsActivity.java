/*
 * Shows a terms-and-conditions screen: it sets a shared localized title and renders the HTML
 * string passed in the starting intent under the "textHtmlArgs" extra into the single text view of
 * its layout.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public class GoPlusConsentTermsAndConditionsActivity extends BaseActionBarActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.driveChallengeDetails.termsAndConditionsTitle, null);
        // The starter must put the markup under this exact key, because this is the only content
        // the screen receives.
        final String html = getIntent().getStringExtra("textHtmlArgs");
        TextView textView = (TextView) findViewById(R.id.activity_go_plus_consent_terms_conditions_text);
        // Html.fromHtml turns the markup into styled text, so tags show as formatting rather than
        // as literal text.
        textView.setText(Html.fromHtml(html));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_go_plus_consent_terms_conditions;
    }
}
