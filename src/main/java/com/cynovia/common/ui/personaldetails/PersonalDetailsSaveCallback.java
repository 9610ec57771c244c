package com.cynovia.common.ui.personaldetails;

import android.app.Activity;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import callback.RefreshCallback;

/**
 * Handles the save refresh: stops the continue button's loading animation, runs the activity's
 * details-ready step, returns RESULT_OK and closes the activity.
 */
final class PersonalDetailsSaveCallback extends RefreshCallback {
    final PersonalDetailsActivity.SaveCallback owner;

    @Override
    public final void onRefresh(Object object) {
        RobbinsAnonymousUser robbinsAnonymousUser = (RobbinsAnonymousUser) object;
        owner.activity.continueButton.stopLoadingAnimation();
        PersonalDetailsActivity personalDetailsActivity = owner.activity;
        personalDetailsActivity.onDetailsReady();
        // Tells the caller the details were saved.
        personalDetailsActivity.setResult(Activity.RESULT_OK);
        // Finishing comes after setResult so that result is the one passed back to the caller.
        personalDetailsActivity.finish();
    }

    PersonalDetailsSaveCallback(PersonalDetailsActivity.SaveCallback owner) {
        this.owner = owner;
    }
}
