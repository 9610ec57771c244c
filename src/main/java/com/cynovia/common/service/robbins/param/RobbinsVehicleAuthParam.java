/*
 * Pairs an authorization value, resolved by RobbinsBaseAuthorizationParam, with the RobbinsVehicle
 * that a request carries.
 */
package com.cynovia.common.service.robbins.param;

import com.cynovia.common.model.robbins.RobbinsVehicle;

public class RobbinsVehicleAuthParam extends RobbinsBaseAuthorizationParam {
    protected RobbinsVehicle vehicle;

    public RobbinsVehicleAuthParam(String anAuthorization, RobbinsVehicle vehicle) {
        super(anAuthorization);
        this.vehicle = vehicle;
    }

    public RobbinsVehicle getVehicle() {
        return vehicle;
    }
}
