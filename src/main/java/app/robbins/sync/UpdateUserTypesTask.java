/*
 * Callback for the anonymous-user lookup that precedes a user-types update. Once the user is
 * available, it sends types to UpdateUserTypeWebService and leaves the response to
 * UserTypesUpdateListener, which receives this object, the listener and the user.
 */
package app.robbins.sync;

import error.ServiceError;
import callback.RefreshCallback;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.motoristtypes.UpdateUserTypeWebService;
import com.cynovia.common.service.robbins.motoristtypes.UpdateUserTypesParams;

import java.util.ArrayList;
import java.util.List;

final class UpdateUserTypesTask extends SimpleCallback {
    final List types;
    final RefreshCallback listener;
    final List localTypes;

    @Override
    public void onResult(Object result) {
        // The id sent is the stored anonymous id, not the id of the result user; that user only
        // goes to the listener for saving.
        new UpdateUserTypeWebService().execute(new UpdateUserTypesParams(RobbinsUserManager.getAnonymousId(), types)
                , new UserTypesUpdateListener(this, listener, (RobbinsAnonymousUser) result));
    }

    @Override
    public void onFailure(ServiceError error) {
        // If the user cannot be obtained, localTypes are handed on with no user and no listener.
        UserTypeSync.syncUserTypes(localTypes, null, null);
    }

    /**
     * types is what gets sent; localTypes is what UserTypesUpdateListener stores on success and
     * falls back to on failure.
     */
    UpdateUserTypesTask(ArrayList types, RefreshCallback listener, ArrayList localTypes) {
        this.types = types;
        this.listener = listener;
        this.localTypes = localTypes;
    }
}
