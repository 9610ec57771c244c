/*
 * Runs the shared pager flow as a walkthrough: the session is built and updated before
 * super.onCreateInternal, which reads it to size the pager.
 */
package com.telnono.motoristphoenix.ui.whatsnew;

import android.os.Bundle;

import com.cynovia.common.model.whatsnew.WhatsNew;

import app.whatsnew.WhatsNewSession;

public class WhatsNewNewUserActivity extends WhatsNewActivity
{
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        session = new WhatsNewSession(this, WhatsNew.WhatsNewType.WALKTHROUGH);
        session.updateView();
        super.onCreateInternal(savedInstanceState);
    }
}
