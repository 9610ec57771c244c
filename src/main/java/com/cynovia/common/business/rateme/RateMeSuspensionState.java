/*
 * Six possible suspension states for the rate-me feature, with no behaviour attached.
 */
package com.cynovia.common.business.rateme;

public enum RateMeSuspensionState {

    NotSuspended,
    Suspended,
    ExpiredIncrease,
    ExpiredSameOrDecrease,
    NotExpiredIncreased,
    NotExpiredSameOrDecrease
}
