/*
 * Issues a DELETE against the devices URL followed by whatever RobbinsWebServiceV3.getGuidIfNeeded
 * returns for the param's guid.
 */
package com.cynovia.common.service.robbins.devices;

import com.cynovia.common.model.robbins.RobbinsDevice;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.mgcommon.webservice.HttpMethod;

import app.annotations.Method;

@Method(HttpMethod.DELETE)
public class DeleteDeviceWebService extends RobbinsDevicesWebService<RobbinsGuidBaseParam, RobbinsDevice> {

    public DeleteDeviceWebService() {
        super();
    }

    @Override
    public String url(RobbinsGuidBaseParam params) {
        // A null params object is tolerated here, because null is passed on as the guid instead of
        // being dereferenced.
        return super.url(params) + RobbinsWebServiceV3.getGuidIfNeeded((params != null) ? params.getGuid() : null);
    }

}
