package com.cynovia.common.ui.personaldetails;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import callback.RefreshCallback;

final class PersonalDetailsSaveCallback extends RefreshCallback {
    final PersonalDetailsActivity.SaveCallback owner;

    @Override
    public final void onRefresh(Object object) {
        RobbinsAnonymousUser robbinsAnonymousUser = (RobbinsAnonymousUser) object;
        // The loading animation is stopped before finishing so the button does not keep spinning.
        owner.activity.continueButton.stopLoadingAnimation();
        PersonalDetailsActivity personalDetailsActivity = owner.activity;
        personalDetailsActivity.onDetailsReady();
        // Result -1 is RESULT_OK, telling the caller the details were saved.
        personalDetailsActivity.setResult(-1);
        personalDetailsActivity.finish();
    }

    PersonalDetailsSaveCallback(PersonalDetailsActivity.SaveCallback owner) {
        this.owner = owner;
    }
}
