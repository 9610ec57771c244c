package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import callback.SimpleCallback;

/**
 * Fallback for EuroCardUpdateCallback. It applies the same Boolean-to-string rule to the local
 * user, so null clears the id.
 */
final class Retry extends SimpleCallback<RobbinsAnonymousUser> {
    final EuroCardUpdateCallback this$0;

    Retry(final EuroCardUpdateCallback this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResult(final RobbinsAnonymousUser result) {
        result.setEuroCardId(this.this$0.aBoolean == null ? null : (String) (this.this$0.aBoolean ? "true" : "false"));
        RobbinsUserManager.updateRemoteUser(result, this.this$0.val$outerCallback);
    }
}
