/*
 * Terms and conditions screen for mobile payments, built on LegalTermsActivity. startTerms puts
 * the title and content into extras under the keys that the base class and loadContent read.
 * loadContent passes the content through HtmlFormatter, loads it into the inherited web view and
 * then hides the loading state.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.util.HtmlFormatter;

/**
 * Terms screen implementation for MP.
 */
public class MpTermsAndConditionsActivity extends LegalTermsActivity {

    public MpTermsAndConditionsActivity() {
        this.addSubscription(new ActivitySubscription(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public static void startTerms(Activity activity, String title, String content) {
        Intent intent = new Intent(activity, MpTermsAndConditionsActivity.class);
        intent.putExtra("terms_conditions_title_key", title);
        intent.putExtra("terms_conditions_content_key", content);
        activity.startActivityForResult(intent, 201);
    }

    /** The content as the page shows it; LegalTermsActivity loads the same extra on resume. */
    protected final void loadContent() {
        // With no content extra the string stays empty, so the formatter gets an empty string and
        // the page shows no terms text.
        String loadString = "";
        String content = (String) getIntent().getExtras().get("terms_conditions_content_key");
        if (content != null)
            loadString += content;

        // The asset base URL makes relative links in the HTML resolve against the app's bundled
        // assets.
        termsWebView.loadDataWithBaseURL("file:///android_asset/", HtmlFormatter.format(loadString), "text/html", "utf-8", null);
        hideLoading();
    }
}
