/*
 * Shows the last screen of the loyalty migration. The presenter reads the signed-in account's
 * email and passes it to showCompletion, which fills in the texts and wires the OK button back to
 * the presenter so the screen closes with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.loyalty.migration;

import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

public class CompletionMigrationActivity extends BaseActivity {
    private CompletionPresenter presenter;
    private MGTextView titleText;
    private MGTextView bodyText;
    private PhoenixTextViewLoading okButton;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_migration_completion);

        titleText = (MGTextView) findViewById(R.id.text_top);
        bodyText = (MGTextView) findViewById(R.id.text_bottom);
        okButton = (PhoenixTextViewLoading) findViewById(R.id.completionButton);

        // The presenter must be created after the three views are bound, because showUserEmail
        // calls showCompletion right away and that method writes into titleText, bodyText and
        // okButton.
        presenter = new CompletionPresenter(this);
        presenter.showUserEmail();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    public void showCompletion(String email){
        titleText.setText(T.ssoLoyalty.completionTitle);
        // StringUtils.format puts the email into the localized completionText template.
        bodyText.setText(StringUtils.format(T.ssoLoyalty.completionText, email));
        okButton.setText(T.ssoLoyalty.okButton);
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                presenter.finishWithResult();
            }
        });
    }
}
