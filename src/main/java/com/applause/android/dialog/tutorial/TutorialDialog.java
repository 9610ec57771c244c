/*
 * Shows the reporting tutorial with one OK button and records in preferences that it was seen,
 * whether it is confirmed or cancelled. showIfNeeded shows it only when the bootstrap
 * configuration asks for it and it has not been seen yet.
 */
package com.applause.android.dialog.tutorial;

import android.content.Context;
import android.view.View;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.config.Configuration;
import com.applause.android.dialog.AlertDialog;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.ui.util.PreferencesStore;

import javax.inject.Inject;

/**
 * Tells a tester how to report (shake, or the notification), once after the first login when the
 * server asks for it.
 */
public class TutorialDialog extends AlertDialog implements View.OnClickListener {

    @Inject Configuration configuration;
    @Inject PreferencesStore preferencesStore;
    @Inject BootstrapConfiguration bootstrapConfiguration;
    @Inject ApiResponseCache apiResponseCache;

    public TutorialDialog(Context context) {
        super(context);
        DaggerInjector.get().inject(this);
        setTitleText(R.string.applause_tutorial_title);
        setBodyText(R.string.applause_tutorial_body);
        // This dialog is the button's click handler.
        setPositiveButton(R.string.applause_tutorial_ok, this);
    }

    public void showIfNeeded() {
        if (apiResponseCache.getBootstrap().configuration.getShowTutorial() && !preferencesStore.getSeenTutorial()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded before dismissing, so a later showIfNeeded does nothing.
        preferencesStore.putSeenTutorial(true);
        dismiss();
    }

    @Override
    public void onCancelled() {
        // Cancelling also counts as seen, so showIfNeeded does not offer the tutorial again.
        preferencesStore.putSeenTutorial(true);
    }
}
