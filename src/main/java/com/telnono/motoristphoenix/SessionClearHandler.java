/*
 * Queued SQL action that restores saved session state in a fixed order: the SSO account, then the
 * loyalty session, then the tokens. run passes any SQLException on to its caller.
 */
package com.telnono.motoristphoenix;

import app.loyalty4.LoyaltyAccount;
import app.session.TokenManager;
import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.cynovia.common.business.SqlActionQueue;

import java.sql.SQLException;

final class SessionClearHandler implements SqlActionQueue.SqlAction {

    @Override
    public final void run() throws SQLException {
        SsoAccountStore.loadAccount();
        LoyaltyAccount.restoreSession();
        TokenManager.restoreSession();
    }
}
