/*
 * Shares a ShareItem through Facebook along one of two paths chosen in share, and with no network
 * only shows a toast. An item without a Facebook image attachment is kept in pendingItem with
 * publishPending set, and a Facebook session with publish permission is reused or opened; once
 * onSessionStateChanged sees an opened state it shows a feed dialog for the item's link and clears
 * the flag. An item with an image attachment skips the session and goes to the chosen app as an
 * image SEND intent, started by IntentUriCallback once prepareImageUri yields a URI.
 */
package com.cynovia.common.ui.common.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;

import java.util.Objects;

import app.ui.util.NetworkMonitor;
import app.share.ShareItemHandler;

public final class FacebookShare implements ShareItemHandler {
    private Activity activity;
    private ShareItem pendingItem;
    /**
     * Null until share first sets it, so the state callback depends on share having run before it.
     */
    private Boolean publishPending;
    private Session.StatusCallback statusCallback = new Session.StatusCallback(){

        @Override
        public void call(Session session, SessionState sessionState, Exception exception) {
            FacebookShare.this.onSessionStateChanged(session, sessionState, exception);
        }
    };

    public FacebookShare(Activity activity) {
        this.activity = activity;
    }

    private void onSessionStateChanged(Session session, SessionState sessionState, Exception exception) {
        session.toString();
        if (exception != null) {
            exception.toString();
            return;
        }
        session.getPermissions().size();
        if (sessionState != null && sessionState.isOpened()) {
            // Only an opened session with a pending publish shows the dialog; every other
            // opened-state case ends here without action.
            if (this.publishPending.booleanValue()) {
                ShareItem shareItem = this.pendingItem;
                Objects.toString(shareItem);
                Bundle bundle = new Bundle();
                bundle.putString("link", shareItem.getLink());
                // The item's link serves both as the shared link and as the dialog's redirect URI.
                bundle.putString("redirect_uri", shareItem.getLink());
                new WebDialog.FeedDialogBuilder(this.activity, Session.getActiveSession(), bundle).setOnCompleteListener(new FacebookPublishListener(FacebookShare.this)).build().show();
                // Cleared so a later opened-state callback does not show the same dialog a second
                // time.
                this.publishPending = false;
                return;
            }
        } else {
            if (sessionState.isClosed()) return;
            sessionState.equals(SessionState.OPENING);
            return;
        }
    }

    @Override
    public final void share(final ResolveInfo resolveInfo, final ShareItem shareItem) {
        if (!NetworkMonitor.isConnected()) {
            Toast.makeText(this.activity, T.generalAlerts.alertNoInternet, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareItem.getFacebookImageAttachment() == null) {
            this.pendingItem = shareItem;
            this.publishPending = true;
            Session session = Session.getActiveSession();
            if (session == null) {
                session = new Session(this.activity.getApplicationContext());
                session.openForPublish(new Session.OpenRequest(this.activity).setRequestCode(4300).setCallback(this.statusCallback).setPermissions("publish_actions"));
            } else {
                Objects.toString(session.getState());
                // A session that is neither just created nor closed is reused, and its current
                // state goes straight to the handler, which shows the dialog only if that state is
                // opened.
                if (!session.getState().equals(SessionState.CREATED) && !session.isClosed()) {
                    this.onSessionStateChanged(session, session.getState(), null);
                } else {
                    // Otherwise a fresh session is made active before it opens, so
                    // Session.getActiveSession in the feed dialog returns this session.
                    session = new Session(this.activity);
                    Session.setActiveSession(session);
                    session.openForPublish(new Session.OpenRequest(this.activity).setRequestCode(4300).setCallback(this.statusCallback).setPermissions("publish_actions"));
                }
            }
            Session.setActiveSession(session);
            return;
        }
        // With an image attachment no session is used: the image goes straight to the chosen app's
        // activity.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.setType("image/*");
        BaseShareSelectorFragment.prepareImageUri(this.activity, shareItem.getFacebookImageAttachment(), new IntentUriCallback(this, intent));
    }

    static Activity getActivity(FacebookShare facebookShare) {
        return facebookShare.activity;
    }
}
