/*
 * Receives the refreshed user for updateEuroCard, writes the euro card flag into it as a string
 * and uploads it, passing the upload result to the outer callback.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import callback.RefreshCallback;
import error.ServiceError;

final class EuroCardUpdateCallback extends RefreshCallback<RobbinsAnonymousUser> {
    final Boolean hasEuroCard;
    final RefreshCallback outerCallback;

    EuroCardUpdateCallback(final Boolean hasEuroCard, final RefreshCallback outerCallback) {
        this.hasEuroCard = hasEuroCard;
        this.outerCallback = outerCallback;
    }

    @Override
    public void onFailure(final ServiceError serviceError) {
        super.onFailure(serviceError);
        // After the base failure handling, Retry repeats the same write on the cached or stored
        // user so the upload still happens.
        RobbinsUserManager.withUser(new Retry(this));
    }

    @Override
    public void onRefresh(final RobbinsAnonymousUser robbinsAnonymousUser) {
        robbinsAnonymousUser.setEuroCardId(this.hasEuroCard == null ? null : ((boolean) this.hasEuroCard ? "true" : "false"));
        RobbinsUserManager.updateRemoteUser(robbinsAnonymousUser, this.outerCallback);
    }
}
