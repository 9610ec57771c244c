/*
 * Passes experiences loaded through ExperienceCallback to the list activity for display. The
 * result code is ignored, and the list itself is handed over as received.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceListActivity;

import java.util.List;

import experiences.ExperienceCallback;

public final class ExperienceListCallback implements ExperienceCallback {
    private MsExperienceListActivity activity;

    public ExperienceListCallback(MsExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExperiencesLoaded(int code, List msExperiences) {
        activity.showExperiences(msExperiences);
    }
}
