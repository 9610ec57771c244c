package com.telnono.motoristphoenix.business;

import app.robbins.RegistrationCompletedService;
import app.robbins.RegistrationParam;
import app.robbins.SharedHolder;
import app.robbins.sync.RobbinsUserManager;

public final class CrmPushBusiness {

    private static CrmPushBusiness instance;
    protected CrmPushBusiness()
    {

    }
    /**
     * Lazily creates the singleton; not synchronized, so first access from two threads can build
     * two instances.
     */
    public static CrmPushBusiness getInstance() {
        if(instance == null)
        {
            instance = new CrmPushBusiness();
        }
        return instance;
    }
    private static RegistrationCallType registrationCallType;

    /**
     * Drops the push reminders still waiting for the flow that has just ended. Registration calls
     * are sent at once (register), so none is ever left waiting here.
     */
    public void cancelPendingPushes() {
    }

    /** Marks which part the following registration calls come from (kept for the CRM push). */
    public static void setRegistrationCallType(RegistrationCallType type) {
        registrationCallType = type;
    }

    /**
     * Sends a registration-completed event tagged with the anonymous user id and the numeric id of
     * the given call type.
     */
    public static void register(RegistrationCallType type) {

        String anonymousId = RobbinsUserManager.getAnonymousId();
        RegistrationParam param = new RegistrationParam(anonymousId, type.getId());
        SharedHolder.getInstance();
        new RegistrationCompletedService().execute(param, null);
    }

    /**
     * The ids are sent to the server, so existing values must not be renumbered: DRIVE is 0,
     * PAYMENTS 1, LOYALTY 2.
     */
    public enum RegistrationCallType {

        DRIVE(0),
        PAYMENTS(1),
        LOYALTY(2);
        private int id;

        RegistrationCallType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }
}
