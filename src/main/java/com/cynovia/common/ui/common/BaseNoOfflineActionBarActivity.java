package com.cynovia.common.ui.common;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.util.NoInternetViews;

/**
 * Base activity with ActionBar that shows a no internet warning while there is no connection.
 */
public abstract class BaseNoOfflineActionBarActivity extends BaseActionBarActivity
{
    @Override
    protected void resumeActivity()
    {
        super.resumeActivity();
        // Reports the current state on every resume so the warning matches connectivity changes
        // made while paused.
        NetworkMonitor.notifyCurrentState(this);
    }

    @Override
    public void onConnected()
    {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected()
    {
        NoInternetViews.showNoInternetWarning(this, findViewById(android.R.id.content), getNoInternetMessage());
    }

    protected abstract String getNoInternetMessage();
}
