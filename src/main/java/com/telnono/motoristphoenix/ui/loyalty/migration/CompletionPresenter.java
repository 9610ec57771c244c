/*
 * Reads the account email from the SsoBusiness singleton for the completion screen, and ends that
 * screen with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.loyalty.migration;

import android.app.Activity;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;

final class CompletionPresenter {
    private CompletionMigrationActivity activity = null;

    public CompletionPresenter(CompletionMigrationActivity activity){
        this.activity = activity;
    }

    public void showUserEmail(){
        // Chains through account and profile with no null checks, so the SSO account must already
        // be loaded.
        String email = SsoBusiness.getInstance().getAccount().getProfile().getEmail();
        activity.showCompletion(email);
    }

    public void finishWithResult(){
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }


}
