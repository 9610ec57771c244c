package com.telnono.motoristphoenix.ui.whatsnew;

import android.os.Bundle;

import com.cynovia.common.model.whatsnew.WhatsNew;

import app.whatsnew.WhatsNewSession;

/**
 * Activity shown when user upgrades the app to a new version
 */
public class WhatsNewUpgradeUserActivity extends WhatsNewActivity
{
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        // Upgrade variant; the session must be loaded before super builds the pager from it.
        session = new WhatsNewSession(this, WhatsNew.WhatsNewType.WHATS_NEW_TYPE);
        session.updateView();
        super.onCreateInternal(savedInstanceState);
    }

}
