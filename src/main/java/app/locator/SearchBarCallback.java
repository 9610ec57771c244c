package app.locator;

import callback.DataCallback;
import error.ServiceError;

/**
 * Callback that sets searchBarHidden on RalveTorState.
 * The boolean data is inverted before assignment.
 */
final class SearchBarCallback extends DataCallback<Boolean> {

    final RalveTorState state;

    SearchBarCallback(RalveTorState state) {
        this.state = state;
    }

    @Override
    public final void onData(Boolean data) {
        // Inverted: a true message value means the search bar is shown, so the hidden flag becomes
        // false. A null value throws on unboxing.
        state.setSearchBarHidden(!data.booleanValue());
    }

    /**
     * Failures leave searchBarHidden unchanged.
     */
    @Override
    public final void onFailure(ServiceError error) {
    }
}
