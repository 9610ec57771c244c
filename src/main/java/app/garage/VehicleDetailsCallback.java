/*
 * Receives the Boolean result of the reminders-help message lookup for a LubeCard. When the value
 * is false or the lookup fails, it queues HelpOverlayRunnable to run after the card's details
 * container is laid out.
 */
package app.garage;

import callback.DataCallback;
import com.cynovia.common.util.ViewUtils;
import error.ServiceError;

final class VehicleDetailsCallback extends DataCallback {
    final LubeCard owner;

    VehicleDetailsCallback(LubeCard owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onData(Object data) {
        // data must be a non-null Boolean; true leaves the overlay hidden.
        if (!(Boolean) data) {
            ViewUtils.runAfterLayout(owner.detailsContainer, new HelpOverlayRunnable(owner));
        }
    }

    @Override
    public void onFailure(ServiceError error) {
        ViewUtils.runAfterLayout(owner.detailsContainer, new HelpOverlayRunnable(owner));
    }
}
