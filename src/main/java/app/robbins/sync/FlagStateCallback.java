/*
 * Resolves one terms flag for fetchFlag. Once withUser supplies the user, the flag matching the
 * enum's current version is turned into a state and delivered to the refresh listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.cynovia.mgcommon.core.listener.Listener;

final class FlagStateCallback extends SimpleCallback<RobbinsAnonymousUser> {
    final RobbinsFlagEnum flagEnum;
    final RefreshListener listener;

    FlagStateCallback(final Listener listener, final RobbinsFlagEnum flagEnum, final RefreshListener refreshListener) {
        super(listener);
        this.flagEnum = flagEnum;
        this.listener = refreshListener;
    }

    @Override
    public void onResult(final RobbinsAnonymousUser result) {
        // No matching flag gives NOT_SET; otherwise the flag's accepted value picks ACCEPTED or
        // NOT_ACCEPTED.
        final RobbinsFlagState flagState = RobbinsTermsManager.getState(RobbinsTermsManager.findFlag(this.flagEnum, result.getFlags()));
        ListenerTracker.deliverData(this.listener, flagState);
    }

    @Override
    public String toString() {
        return "getFlag:" + this.flagEnum;
    }
}
