/*
 * Deletes a reminder with a DELETE request to the Reminders endpoint. The reminder is identified
 * only through its ReminderId and VehicleId headers, with Authorization carried alongside them.
 */
package com.cynovia.common.service.robbins.reminder;

import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsReminderAuthParam;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.BodyContentType;
import app.annotations.Method;

@BodyContentType(HttpBodyContentType.APPLICATION_JSON)
@Method(HttpMethod.DELETE)
public class DeleteRobbinsReminderWebService extends RobbinsWebServiceV3<RobbinsReminderAuthParam, Void> {


    @Override
    public Map<String, String> headers(RobbinsReminderAuthParam param) {
        Map<String, String> headers = super.headers(param);
        headers.put("Authorization", param.getAuthorization());
        // Requires getReminder to be non-null; a param without a reminder fails here with a
        // NullPointerException.
        headers.put("ReminderId", param.getReminder().getId());
        headers.put("VehicleId", param.getReminder().getVehicleId());
        return headers;
    }

    @Override
    public String url(RobbinsReminderAuthParam param) {
        // POST and PUT use the same Reminders path, so only the HTTP method tells the three
        // operations apart.
        return super.url(param) + "Reminders";
    }


}
