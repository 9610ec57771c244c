/*
 * Queued SQL action that starts two Robbins requests and stores their results in AppConfig: the
 * account through one callback and the authorization through the other.
 */
package com.telnono.motoristphoenix;

import config.AppConfig;
import app.robbins.sync.RobbinsAccountSync;
import app.robbins.sync.RobbinsSyncManager;
import callback.SimpleCallback;
import com.cynovia.common.business.SqlActionQueue;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.model.robbins.RobbinsAuthorization;

final class RobbinsSetupHandler implements SqlActionQueue.SqlAction {

    @Override
    public final void run() {
        RobbinsAccountSync.ensureAuthorization(new RobbinsAccountCallback());
        // This request starts right after the account request without waiting for it, and nothing
        // in this method orders the two callbacks.
        RobbinsSyncManager.getInstance().getAuthorization(new RobbinsAuthorizationCallback());
    }

    static final class RobbinsAccountCallback extends SimpleCallback {

        @Override
        public final void onResult(Object result) {
            RobbinsAccount account = (RobbinsAccount) result;
            // The account is stored even when it is null, unlike the authorization below.
            AppConfig.setAccount(account);
        }
    }

    static final class RobbinsAuthorizationCallback extends SimpleCallback {

        @Override
        public final void onResult(Object result) {
            RobbinsAuthorization authorization = (RobbinsAuthorization) result;
            // A null authorization leaves whatever AppConfig already holds in place.
            if(authorization != null) {
                AppConfig.setAuthorization(authorization);
            }
        }
    }
}
