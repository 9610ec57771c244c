/*
 * Ignores both the result and the failure of a profile update call, for places that must pass a
 * callback but need no outcome.
 */
package app.sso.ui;

import callback.SimpleCallback;
import com.telnono.motoristphoenix.service.sso.SsoPutProfileService;
import error.ServiceError;

final class NoOpResultCallback extends SimpleCallback<SsoPutProfileService.SsoProfileNoContent> {
    @Override
    public final void onResult(SsoPutProfileService.SsoProfileNoContent result) {
    }

    @Override
    public final void onFailure(ServiceError error) {
    }
}
