package com.cynovia.common.business.registration;

import com.telnono.motoristphoenix.business.CrmPushBusiness;

/**
 * State of a registration in progress that outlives its screens.
 */
public final class RegistrationBusiness {

    private RegistrationBusiness() {
    }

    /** Forgets which flow the last registration came from, before a new registration starts. */
    public static void reset() {
        CrmPushBusiness.setRegistrationCallType(null);
    }
}
