/*
 * Pairs an authorization value, resolved by RobbinsBaseAuthorizationParam, with the
 * RobbinsReminder that a request carries.
 */
package com.cynovia.common.service.robbins.param;

import com.cynovia.common.model.robbins.RobbinsReminder;

public class RobbinsReminderAuthParam extends RobbinsBaseAuthorizationParam {

    protected RobbinsReminder reminder;

    public RobbinsReminderAuthParam(String anAuthorization, RobbinsReminder reminder) {
        super(anAuthorization);
        this.reminder = reminder;
    }

    public RobbinsReminder getReminder() {
        return reminder;
    }
}
