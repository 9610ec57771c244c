/*
 * Marks which entries of the activity's motorist type list the loaded anonymous user already has,
 * and records those matches. It then rebuilds the list's adapter so the screen shows the
 * selections.
 */
package com.cynovia.common.ui.personaldetails;

import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsUserType;

import callback.SimpleCallback;

import adapter.UserTypeAdapter;

final class MotoristTypeSelectionCallback extends SimpleCallback {
    final PersonalDetailsActivity activity;

    @Override
    public final void onResult(Object object) {
        boolean found;
        // The result is cast without a check, so the caller must deliver a RobbinsAnonymousUser.
        RobbinsAnonymousUser robbinsAnonymousUser = (RobbinsAnonymousUser) object;
        int i = 0;
        while (i < PersonalDetailsActivity.getUserTypeList(activity).size()) {
            found = false;
            for (RobbinsUserType robbinsUserType : robbinsAnonymousUser.getUserMotoristTypes()) {
                // Entries match by id, and the inner loop stops at the first match. Example: with
                // list A, B, C and a user holding only B, B is marked selected and added to both
                // lists, while A and C are marked unselected.
                if (robbinsUserType.getMotoristTypeId().equals(((MotoristType) PersonalDetailsActivity.getUserTypeList(activity).get(i)).getId())) {
                    ((MotoristType) PersonalDetailsActivity.getUserTypeList(activity).get(i)).setSelected(Boolean.valueOf(true));
                    activity.selectedMotoristTypes.add((MotoristType) PersonalDetailsActivity.getUserTypeList(activity).get(i));
                    // Each match goes into both lists, so the selected list starts out equal to
                    // the original one.
                    activity.originalMotoristTypes.add((MotoristType) PersonalDetailsActivity.getUserTypeList(activity).get(i));
                    found = true;
                    break;
                }
            }
            if (!found) {
                ((MotoristType) PersonalDetailsActivity.getUserTypeList(activity).get(i)).setSelected(Boolean.valueOf(false));
            }
            i++;
        }
        // Runs after the loop so the visibility reflects the final selection.
        activity.updateEurocardVisibility();
        PersonalDetailsActivity.setUserTypesController(activity, new UserTypeAdapter(PersonalDetailsActivity.getUserTypeList(activity), activity, false));
        activity.userTypesList.setAdapter(PersonalDetailsActivity.getUserTypesController(activity));
    }

    MotoristTypeSelectionCallback(PersonalDetailsActivity activity) {
        this.activity = activity;
    }
}
