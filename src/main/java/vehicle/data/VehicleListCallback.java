/*
 * Delivers the vehicle list from a registration search, treating an empty answer as a failure.
 */
package vehicle.data;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.service.vehicle.model.VehicleWrapper;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import request.UiRequestListener;

import java.util.List;

final class VehicleListCallback extends UiRequestListener<VehicleWrapper> {

    final RefreshListener listener;

    /**
     * searchVehiclesByType passes the same callback as both arguments.
     */
    VehicleListCallback(RefreshCallback refreshListener, RefreshCallback listener) {
        super(refreshListener);
        this.listener = listener;
    }

    @Override
    public void onSuccessUi(VehicleWrapper vehicleWrapper) {
        List<Vehicle> vehicles = vehicleWrapper.getData();
        // A null or empty list gives deliverFailure with a null error, so listeners must handle a
        // failure that carries no error.
        if (vehicles == null || vehicleWrapper.getData().isEmpty()) {
            ListenerTracker.deliverFailure(listener, null);
        } else {
            ListenerTracker.deliverData(listener, vehicleWrapper.getData());
        }
    }
}
