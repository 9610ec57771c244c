/*
 * Checks an entered registration plate against the vehicle being edited. onRefresh receives a list
 * of vehicles and accepts the plate only when one of them has an id equal to the edited vehicle's
 * model id. It then stores the plate and saves through MelveToEditVehicleActivity.saveVehicle. A
 * mismatch or a service failure shows the same invalid-plate error.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;

import java.util.Iterator;
import java.util.List;

import callback.RefreshCallback;
import error.ServiceError;

final class RegistrationPlateCallback extends RefreshCallback
{
    final MelveToEditVehicleActivity activity;
    final String              registrationPlate;

    @Override
    public final void onRefresh(Object data) {
        List<Vehicle> vehicles = (List<Vehicle>) data;
        boolean modelMatches = false;
        Iterator iterator = vehicles.iterator();
        while (iterator.hasNext()) {
            Vehicle vehicle = (Vehicle) iterator.next();
            // For example, with model id "B" and vehicle ids "A" and "B", the second matches and
            // the loop stops. With ids "A" and "C" nothing matches.
            if (vehicle.getId().equals(activity.vehicle.getModelId())) {
                modelMatches = true;
                break;
            }
        }

        // An empty list leaves modelMatches false and shows the invalid-plate error.
        if (modelMatches) {
            // The plate is written onto the vehicle only after the match, so a rejected plate
            // never reaches saveVehicle.
            activity.vehicle.setRegistrationPlate(registrationPlate);
            MelveToEditVehicleActivity.saveVehicle(activity, activity.vehicle);
        } else {
            MelveToEditVehicleActivity.showLoadError(activity,
                                                      T.melvetoEditVehicle.invalidRegistrationPlate);
        }
    }

    @Override
    public final void onFailure(ServiceError error) {
        // A failed lookup is reported with the invalid-plate text rather than a generic error.
        String invalidRegistrationPlate = T.melvetoEditVehicle.invalidRegistrationPlate;
        MelveToEditVehicleActivity.showLoadError(activity, invalidRegistrationPlate);
    }

    RegistrationPlateCallback(MelveToEditVehicleActivity activity, String registrationPlate) {
        super();
        this.activity = activity;
        this.registrationPlate = registrationPlate;
    }
}
