/*
 * Second step of a consents update: it takes the consents service result and passes it to the
 * listener of the ConsentsUpdateChain that created it. The background step returns the result
 * unchanged. The UI step casts it to SsoConsents before delivery, and failures go to the same
 * listener.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoConsents;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import app.ui.util.ListenerTracker;
import error.ServiceError;

import java.sql.SQLException;

final class ConsentsFetchCallback extends SsoBaseRequest
{
    @Override
    public final void onSuccessUi(final Object object) {
        SsoConsents consents = (SsoConsents) object;
        ListenerTracker.deliverData(parent.listener, consents);
    }

    @Override
    public final void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(parent.listener, error);
    }

    @Override
    public final Object onSuccessBackground(Object object, Boolean fromCache) throws SQLException {
        return object;
    }

    ConsentsFetchCallback(ConsentsUpdateChain chain) {
        parent = chain;
    }

    final ConsentsUpdateChain parent;
}
