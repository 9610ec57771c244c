/*
 * Displays a static terms screen: it sets the screen title and body text from fields of T on a
 * white top bar, in the layout given by getLayoutId, and keeps no state of its own.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.details;

import android.os.Bundle;
import android.widget.TextView;

import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public class LionTermsAndConditionsActivity extends BaseActionBarActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        setScreenTitles(com.cynovia.common.T.loyaltyLionTermsConditions.screenTitle, null);
        topBar.setBackgroundResource(R.color.white);

        TextView tv = findViewById(R.id.lion_terms_conditions_text);
        // The body text is set once at creation and never changed afterwards.
        tv.setText(com.cynovia.common.T.loyaltyLionTermsConditions.termsConditionsText);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_terms_conditions;
    }

}
