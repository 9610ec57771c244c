/*
 * Handles a vehicle-by-id response: it passes the wrapper through the background step, delivers
 * its data on success and forwards failures to the same refresh listener.
 */
package vehicle.data;

import com.cynovia.common.service.vehicle.model.VehicleIdWrapper;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import error.ServiceError;
import request.AsyncRequestListener;

import java.sql.SQLException;

final class VehicleIdCallback extends AsyncRequestListener<VehicleIdWrapper> {

    final RefreshListener refreshListener;

    @Override
    public void onSuccessUi(VehicleIdWrapper result) {
        // A null result delivers nothing, so the listener gets neither data nor a failure.
        if(result != null) {
            ListenerTracker.deliverData(refreshListener, result.getData());
        }
    }

    /**
     * fetchVehicle passes one callback as both arguments, so it serves as the base listener and
     * also receives data and failures.
     */
    VehicleIdCallback(RefreshCallback listener, RefreshCallback refreshListener) {
        super(listener);
        this.refreshListener = refreshListener;
    }

    @Override
    public VehicleIdWrapper onSuccessBackground(VehicleIdWrapper vehicle, Boolean hasMoreData) throws SQLException {
        return vehicle;
    }

    @Override
    public void onFailure(ServiceError error) {
        // Sends the service error to the listener through ListenerTracker instead of leaving it to
        // the base class.
        ListenerTracker.deliverFailure(refreshListener, error);
    }

}
