/*
 * Receives the anonymous user and brings its flag of the requested type to the requested accepted
 * value. If findFlag finds no flag in the user's list, createTerms makes one. If the found flag
 * differs in accepted value or type, updateTerms sends the change, and if it already matches it is
 * delivered to the listener unchanged. A failure to get the user goes straight to the listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.mgcommon.core.listener.TracingListener;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

import java.util.List;

final class UserFlagUpdateCallback extends SimpleCallback<RobbinsAnonymousUser> {
    final RobbinsFlagEnum flagType;
    final Boolean accepted;
    final RefreshListener listener;

    // Reuses the stored flag when it already matches, otherwise updates or creates it.
    @Override
    public final void onResult(RobbinsAnonymousUser robbinsAnonymousUser) {
        RobbinsFlag robbinsFlag;
        RobbinsAnonymousUser robbinsAnonymousUser2 = robbinsAnonymousUser;
        List flags = robbinsAnonymousUser2.getFlags();
        RobbinsFlagEnum robbinsFlagEnum = this.flagType;
        RobbinsFlag foundFlag = RobbinsTermsManager.findFlag(robbinsFlagEnum, flags);
        RefreshListener refreshListener = this.listener;
        Boolean accepted = this.accepted;
        if (foundFlag != null) {
            RobbinsFlag robbinsFlag2 = foundFlag;
            // Both the accepted value and the type must match for the request to be skipped; a
            // stored flag accepted FALSE with a request for TRUE goes to updateTerms. The stored
            // flag's getAccepted must be non-null here.
            if (!(robbinsFlag2.getAccepted().equals(accepted) && robbinsFlag2.getType().equals(robbinsFlagEnum.getValue()))) {
                RobbinsTermsManager.updateTerms(foundFlag, accepted, refreshListener);
                return;
            }
            robbinsFlag = robbinsFlag2;
            ListenerTracker.deliverData(refreshListener, robbinsFlag);
            return;
        }
        RobbinsTermsManager.createTerms(robbinsFlagEnum, accepted, refreshListener);
    }

    UserFlagUpdateCallback(RobbinsFlagEnum robbinsFlagEnum, RefreshListener refreshListener, TracingListener tracingListener, Boolean accepted) {
        super(tracingListener);
        this.flagType = robbinsFlagEnum;
        this.accepted = accepted;
        this.listener = refreshListener;
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        ListenerTracker.deliverFailure(this.listener, serviceError);
    }
}
