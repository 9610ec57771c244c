package com.telnono.motoristphoenix.ui.loyalty.registration.smartonline;

import ui.support.ActivityCallbacksAdapter;

/**
 * Class that handles callback when the user taps on an ssl error hint
 *
 *
 */
final class SslTrustCallback extends ActivityCallbacksAdapter
{

    /**
     * The base activity provider
     */
    final BaseSolWebViewActivity activity;

    /**
     * Constructs the callback
     * @param activity the activity to take the call to load page
     */
    SslTrustCallback (final BaseSolWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onShow ()
    {

    }

    @Override
    public void onHide ()
    {
        // Runs when the QA trust dialog is hidden. Later SSL errors then proceed without asking,
        // and the original link is reloaded.
        activity.sslAccepted = true;
        activity.loadPage(activity.linkHref);
    }
}
