package com.telnono.motoristphoenix.model.soldania;

public enum SoldaniaEventType
{
    hals, hahs, hbls, hbhs;

    /**
     * True when both types fall in the same acceleration/brake group, ignoring the speed band; for
     * example hals and hahs are similar, hals and hbls are not.
     */
    public static boolean areSimilarTypes(SoldaniaEventType type1, SoldaniaEventType type2)
    {
        return isAccelerationEvent(type1) == isAccelerationEvent(type2) && isBrakeEvent(type1) == isBrakeEvent(type2);
    }

    /**
     * Returns if this event type is an acceleration event
     *
     * @return Returns @{code true} if this event is an acceleration event and @{code false} otherwise
     */
    public static boolean isAccelerationEvent(SoldaniaEventType type)
    {
        return type == hals || type == hahs;
    }

    /**
     * Returns if this event type is a brake event
     *
     * @return Returns @{code true} if this event is a brake event and @{code false} otherwise
     */
    public static boolean isBrakeEvent(SoldaniaEventType type)
    {
        return type == hbls || type == hbhs;
    }

    /**
     * High and low speed split the same four values crosswise to acceleration and brake, so every
     * type is exactly one of each pair.
     */
    public static boolean isHighSpeedEvent(SoldaniaEventType type)
    {
        return type == hahs || type == hbhs;
    }

    public static boolean isLowSpeedEvent(SoldaniaEventType type)
    {
        return type == hals || type == hbls;
    }
}
