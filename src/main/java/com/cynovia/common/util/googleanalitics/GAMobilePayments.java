/*
 * Single-constant enum; MPP carries the fixed name "Mobile Payments", read through getName.
 */
package com.cynovia.common.util.googleanalitics;

public enum GAMobilePayments {
    MPP;

    private String name = "Mobile Payments";

    public String getName() {
        return name;
    }
}
