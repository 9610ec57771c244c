package com.cynovia.common.model.global.config;

import a6.b_2;

/**
 * Values are boxed Longs, so an absent key gives null rather than zero; callers must check before
 * unboxing.
 */
public class CrmGeolocation {
    @b_2("automatic_checkin_radius")
    private Long automaticCheckinRadius;

    @b_2("dwelling_time")
    private Long dwellingTime;

    @b_2("radius")
    private Long radius;

    public Long getAutomaticCheckinRadius() {
        return automaticCheckinRadius;
    }

    public Long getDwellingTime() {
        return dwellingTime;
    }

    public Long getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return "CrmGeolocation{" +
                "dwellingTime=" + dwellingTime +
                ", radius=" + radius +
                ", automaticCheckinRadius=" + automaticCheckinRadius +
                '}';
    }
}
