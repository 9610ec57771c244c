package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import callback.RefreshCallback;
import callback.SimpleCallback;
import error.ServiceError;

/**
 * Updates the collect badges setting of the user on the server.
 */
final class CollectBadgesStep extends RefreshCallback
{
    final boolean collectBadges;
    final RefreshCallback callback;

    /**
     * Saves current value to the server.
     *
     * @param value The returned {@link RobbinsAnonymousUser}.
     */
    @Override
    public void onRefresh(Object value)
    {
        RobbinsAnonymousUser user = (RobbinsAnonymousUser) value;
        user.setCollectBadgesEnabled(collectBadges);
        RobbinsUserManager.updateRemoteUser(user, callback);
    }

    /**
     * On failure, retry the update with the current user.
     *
     * @param error Server error.
     */
    @Override
    public void onFailure(ServiceError error)
    {
        // The base failure handling runs first, then the update is retried once with the current
        // user.
        super.onFailure(error);

        // Retry with the current user
        RobbinsUserManager.withUser(new SimpleCallback()
        {
            @Override
            public void onResult(Object value)
            {
                RobbinsAnonymousUser user = (RobbinsAnonymousUser) value;
                user.setCollectBadgesEnabled(collectBadges);
                RobbinsUserManager.updateRemoteUser(user, callback);
            }
        });
    }

    CollectBadgesStep(boolean collectBadges)
    {
        this.collectBadges = collectBadges;
        // No callback is set, so completion of the remote update is not reported to anyone.
        this.callback = null;
    }
}
