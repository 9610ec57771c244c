/*
 * Reports the result of adding a vehicle found by registration number, handing a non-null vehicle
 * to the activity's onVehicleRegistered. The add button animates between onStart and onFinish,
 * each of which first runs the base class handling.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.widget.Toast;

import callback.RefreshCallback;
import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import error.ServiceError;

/**
 * Adds the found vehicle to melveTo. A null result and a failure both show the same generic error
 * toast.
 */
final class RegistrationVehicleCallback extends RefreshCallback {
    final VehicleSearchRegistrationNumberPresenter host;

    @Override
    public void onRefresh(Object data) {
        Vehicle vehicle = (Vehicle) data;
        if (vehicle != null) {
            VehicleSearchRegistrationNumberPresenter.getActivity(host).onVehicleRegistered(vehicle);
        } else {
            VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
            Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(ServiceError error) {
        VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
        Toast.makeText(activity, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
        activity.addToMelveToButton.stopLoadingAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is fetched through the presenter on each call rather than stored, so the
        // callback holds only the presenter.
        VehicleSearchRegistrationNumberActivity activity = VehicleSearchRegistrationNumberPresenter.getActivity(host);
        activity.addToMelveToButton.startLoadingAnimation();
    }

    RegistrationVehicleCallback(VehicleSearchRegistrationNumberPresenter host) {
        super();
        this.host = host;
    }
}
