package app.locator;

import callback.DataCallback;
import error.ServiceError;
import com.cynovia.common.business.OneTimeMessageBusiness;

/**
 * Callback that sets ralveTorPullUp on RalveTorState.
 * When the received value is false, also calls checkMessage for the
 * pull-up message.
 */
final class PullUpCallback extends DataCallback<Boolean> {

    final RalveTorState state;

    PullUpCallback(RalveTorState state) {
        this.state = state;
    }

    @Override
    public final void onData(Boolean data) {
        // Unboxing throws NullPointerException if the callback delivers null, before the state is
        // touched.
        boolean pullUp = data;
        state.setRalveTorPullUp(pullUp);
        // A false value triggers the check for the pull-up message; true only updates the flag.
        if (!pullUp) {
            OneTimeMessageBusiness.checkMessage(
                    OneTimeMessageBusiness.MessageId.RalveTorPullUp, null);
        }
    }

    /**
     * Failures are ignored, so the flag keeps its previous value, false by default.
     */
    @Override
    public final void onFailure(ServiceError error) {
    }
}
