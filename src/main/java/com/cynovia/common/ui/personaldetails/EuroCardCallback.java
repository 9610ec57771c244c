/*
 * Receives the anonymous user record and copies its card flag into PersonalDetailsActivity. The
 * raw value is stored first; then null clears both options, "true" goes through selectYesEurocard
 * and "false" through selectNoEurocard, and any other string changes no selection.
 */
package com.cynovia.common.ui.personaldetails;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import callback.SimpleCallback;

final class EuroCardCallback extends SimpleCallback {
    final PersonalDetailsActivity activity;

    @Override
    public final void onResult(Object result) {
        RobbinsAnonymousUser user=(RobbinsAnonymousUser)result;
        PersonalDetailsActivity.setEurocardId(activity, user.getEuroCardId());
        if (user.getEuroCardId() == null) {
            activity.clearEurocardSelection();
        } else if (user.getEuroCardId().equals("true")) {
            activity.selectYesEurocard();
        } else if (user.getEuroCardId().equals("false")) {
            activity.selectNoEurocard();
        }
    }

    EuroCardCallback(PersonalDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
