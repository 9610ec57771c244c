/*
 * Creates a reminder by POSTing its JSON to the Reminders endpoint, with Authorization and
 * VehicleId headers added to the base headers. The response is parsed as a RobbinsReminder.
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
@Method(HttpMethod.POST)
public class PostRobbinsReminderWebService extends RobbinsWebServiceV3<RobbinsReminderAuthParam, RobbinsReminder> {
    @Override
    public String body(RobbinsReminderAuthParam params) {
        // Only the reminder is serialized, not the whole auth param, so the authorization value
        // appears only as a header.
        return GsonProvider.getGson().toJson(params.getReminder());
    }

    @Override
    public Map<String, String> headers(RobbinsReminderAuthParam param) {
        Map<String, String> headers = super.headers(param);
        headers.put("Authorization", param.getAuthorization());
        // Unlike the PUT and DELETE services, no ReminderId header is sent.
        headers.put("VehicleId", param.getReminder().getVehicleId());
        return headers;
    }

    @Override
    public String url(RobbinsReminderAuthParam param) {
        return super.url(param) + "Reminders";
    }


}
