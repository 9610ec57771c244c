/*
 * Possible states of a consent flag: accepted, declined, or not yet set.
 */
package com.cynovia.common.model.robbins;

public enum RobbinsFlagState {
    ACCEPTED,
    NOT_ACCEPTED,
    NOT_SET
}
