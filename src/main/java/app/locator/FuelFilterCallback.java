/*
 * Receives a Boolean for a one-time message. onData unboxes it and calls getClass on the held
 * state, so a null argument or null state throws NullPointerException, and nothing is stored.
 */
package app.locator;

import callback.DataCallback;

/**
 * Callback for the fuel-filter one-time message.
 */
final class FuelFilterCallback extends DataCallback<Boolean> {

    final RalveTorState state;

    FuelFilterCallback(RalveTorState state) {
        this.state = state;
    }

    @Override
    public final void onData(Boolean data) {
        data.booleanValue();
        state.getClass();
    }
}
