/*
 * Fallback for EuroCardUpdateCallback when the refresh fails: takes the user from withUser,
 * applies the parent's euro card flag (null clears it) and uploads with the parent's outer
 * callback.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import callback.SimpleCallback;

final class Retry extends SimpleCallback<RobbinsAnonymousUser> {
    final EuroCardUpdateCallback parent;

    Retry(final EuroCardUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(final RobbinsAnonymousUser result) {
        result.setEuroCardId(this.parent.hasEuroCard == null ? null : (this.parent.hasEuroCard ? "true" : "false"));
        RobbinsUserManager.updateRemoteUser(result, this.parent.outerCallback);
    }
}
