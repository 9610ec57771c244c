package com.cynovia.common.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Base Activity that show as a secondary button a share button and the share selector
 */
public abstract class BaseShareActionBarActivity extends BaseActionBarActivity
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setImageResource(R.drawable.icon_share);

        secondaryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button is disabled for one second after a tap so repeated taps cannot open
                // several share selectors.
                secondaryButton.setEnabled(false);
                shareContent();
                secondaryButton.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        secondaryButton.setEnabled(true);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Shows the share fragment to select the app to share the content and when selected it fills it with the data returned from {@link #getShareItem()}
     */
    protected void shareContent()
    {
        ShareItem shareItem = getShareItem();
        // A null item makes the tap do nothing apart from the one-second disable.
        if (shareItem != null)
        {
            ShareSelectorFragment.show(this, null,
                    T.generalAlerts.shareTitle,
                    IntentUtils.createShareIntent("text/plain"),
                    shareItem);
        }
    }

    /**
     * Override this method to provide the content to share.
     *
     * @return The item to share, or null to share nothing
     */
    protected abstract ShareItem getShareItem();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
