/*
 * Hosts the loyalty overview screen: it sets up a white top bar whose help button opens
 * LionFAQActivity and looks up the container of the overview fragment so it can be hidden or shown
 * on request. The deep link stored in the launching intent's "DeepLinkingArg" extra goes to
 * LionDeepLinkHandler once on creation and again on every resume, so clearDeepLink removing that
 * extra makes later resumes pass null.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.overview;

import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import lion.LionDeepLinkHandler;

public class LionOverviewActivity extends BaseActionBarActivity implements View.OnClickListener {
    private View overviewFragmentView;
    private LionDeepLinkHandler presenter;

    @Override
    public void clearDeepLink() {
        super.clearDeepLink();
        // Removing the extra matters because resumeActivity reads it again; after this call the
        // handler receives null on resume.
        getIntent().removeExtra("DeepLinkingArg");
    }

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // The handler must exist before handleDeepLink below and before resumeActivity, which both
        // use it.
        presenter = new LionDeepLinkHandler(this);

        topBar.setBackgroundResource(R.color.white);
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setClickable(true);
        secondaryButton.setOnClickListener(this);

        setScreenTitles(T.loyaltyLionOverview.screenTitle, null);

        // Looked up once here; the show and hide methods rely on this reference being set.
        overviewFragmentView = findViewById(R.id.lion_overview_fragment);

        final DeepLinking deepLink = getIntent().getParcelableExtra("DeepLinkingArg");
        presenter.handleDeepLink(deepLink);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The extra is re-read on each resume rather than cached, so a deep link cleared in the
        // meantime comes through as null.
        final DeepLinking deepLink = getIntent().getParcelableExtra("DeepLinkingArg");
        presenter.updateLoadingState(deepLink);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lion_overview;
    }

    public final void hideOverviewFragment() {
        overviewFragmentView.setVisibility(View.GONE);
    }

    public final void showOverviewFragment() {
        overviewFragmentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the help button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.secondaryButton) {
            GAEvent.GoPlusLandingGoPlusInfoIcon.send();
            LionFAQActivity.start(this);
        }
    }
}
