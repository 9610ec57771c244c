/*
 * Shows a help screen for cash for points, with a white top bar, a screen title, a question, and
 * an HTML answer whose links can be tapped.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public class CashForPointsHelpActivity extends BaseActionBarActivity {
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_cash_for_points_help;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        TextView question = (TextView)findViewById(R.id.cash_for_points_question);
        TextView answer = (TextView)findViewById(R.id.cash_for_points_answer);

        topBar.setBackgroundResource(R.color.white);
        setScreenTitles(T.loyaltyCashForPointsHelp.screenTitle, null);

        question.setText(T.loyaltyCashForPointsHelp.question);
        // Html.fromHtml turns the answer markup into styled spans, including link spans.
        answer.setText(Html.fromHtml(T.loyaltyCashForPointsHelp.answer));
        // Without LinkMovementMethod the links would still be drawn but taps on them would do
        // nothing.
        answer.setMovementMethod(new LinkMovementMethod());
    }
}
