/*
 * Receives a Boolean for a one-time message. onData only unboxes it and calls getClass on the
 * state, so either being null throws NullPointerException, and no value is kept.
 */
package app.locator;

import callback.DataCallback;

/**
 * Callback for the icon-popup one-time message.
 */
final class IconPopupCallback extends DataCallback<Boolean> {

    final RalveTorState state;

    IconPopupCallback(RalveTorState state) {
        this.state = state;
    }

    @Override
    public final void onData(Boolean data) {
        data.booleanValue();
        state.getClass();
    }
}
