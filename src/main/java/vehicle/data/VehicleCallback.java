/*
 * Delivers the data of a single vehicle response to a refresh listener on the UI thread.
 */
package vehicle.data;

import com.cynovia.common.service.vehicle.model.VehicleWrapper;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import request.UiRequestListener;

final class VehicleCallback extends UiRequestListener<VehicleWrapper> {

    final RefreshListener listener;

    @Override
    public void onSuccessUi(VehicleWrapper vehicle) {
        // The wrapper is not null-checked here, unlike in VehicleIdCallback; only its data is
        // delivered.
        ListenerTracker.deliverData(listener, vehicle.getData());
    }

    /**
     * The base class gets the Listener and results go to listener; submitMakeSelection passes the
     * same object for both.
     */
    VehicleCallback(Listener refreshListener, RefreshListener listener) {
        super(refreshListener);
        this.listener = listener;
    }

}
