/*
 * Closes the given SsoHtmlWidgetActivity when an SSO call ends, whether it succeeds or fails; the
 * account and the error message are ignored.
 */
package com.telnono.motoristphoenix.ui.sso.view;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;

final class SsoFlowFinishListener implements SsoBusiness.SsoCallback {

    private final SsoHtmlWidgetActivity activity;

    SsoFlowFinishListener(SsoHtmlWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SsoAccount account) {
        activity.finish();
    }

    @Override
    public void onError(String errorMessage) {
        activity.finish();
    }
}
