/*
 * Immutable pair of a flag kind and its state; both are fixed at construction and exposed only
 * through getters.
 */
package com.cynovia.common.model.robbins;

public class RobbinsFlagStateWrapper {

    private RobbinsFlagEnum id;

    private RobbinsFlagState state;

    public RobbinsFlagStateWrapper(RobbinsFlagEnum id, RobbinsFlagState state) {
        this.id = id;
        this.state = state;
    }

    public RobbinsFlagEnum getId() {
        return id;
    }

    public RobbinsFlagState getState() {
        return state;
    }
}
