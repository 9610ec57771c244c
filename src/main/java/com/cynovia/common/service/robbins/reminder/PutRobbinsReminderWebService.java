/*
 * Updates a reminder with a PUT to the Reminders endpoint. The body holds the reminder's JSON, and
 * the headers give authorization, reminder id and vehicle id. The response is parsed as a
 * RobbinsReminder.
 */
package com.cynovia.common.service.robbins.reminder;

import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;
import com.cynovia.common.service.robbins.param.RobbinsReminderAuthParam;
import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.Map;

import app.annotations.BodyContentType;
import app.annotations.Method;

import app.json.GsonProvider;

@BodyContentType(HttpBodyContentType.APPLICATION_JSON)
@Method(HttpMethod.PUT)
public class PutRobbinsReminderWebService extends RobbinsWebServiceV3<RobbinsReminderAuthParam, RobbinsReminder> {
    @Override
    public String body(RobbinsReminderAuthParam params) {
        // Serializes just the reminder; the authorization value stays out of the body.
        return GsonProvider.getGson().toJson(params.getReminder());
    }

    @Override
    public Map<String, String> headers(RobbinsReminderAuthParam param) {
        Map<String, String> headers = super.headers(param);
        headers.put("Authorization", param.getAuthorization());
        // The reminder id travels in a header rather than the URL, because the path stays the bare
        // Reminders segment.
        headers.put("ReminderId", param.getReminder().getId());
        headers.put("VehicleId", param.getReminder().getVehicleId());
        return headers;
    }

    @Override
    public String url(RobbinsReminderAuthParam param) {
        return super.url(param) + "Reminders";
    }


}
