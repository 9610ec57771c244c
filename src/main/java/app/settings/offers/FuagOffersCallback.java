/*
 * Callback passed when setting the FUAG_OFFERS flag; it ignores both success and failure, so
 * nothing reacts to the server's answer.
 */
package app.settings.offers;

import com.cynovia.common.model.robbins.RobbinsFlag;

import callback.SimpleCallback;
import error.ServiceError;

final class FuagOffersCallback extends SimpleCallback<RobbinsFlag> {
    FuagOffersCallback() {
        super(0);
    }

    @Override
    public void onFailure(final ServiceError err) {
        // Ignore.
    }

    @Override
    public void onResult(final RobbinsFlag result) {
    }
}
