/*
 * Carries the guid, which goes to RobbinsGuidBaseParam, and the motorist type ids to delete. The
 * list is kept as the same reference that was given.
 */
package com.cynovia.common.service.robbins.motoristtypes;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

import java.util.List;

public class DeleteUserTypeParams extends RobbinsGuidBaseParam {

    private List<Integer> userTypes;

    public DeleteUserTypeParams(String guid, List<Integer> userTypes) {
        super(guid);
        this.userTypes = userTypes;
    }

    public List<Integer> getUserTypes() {
        return userTypes;
    }
}
