/*
 * Fills the settings panel once its children are inflated: the logged-in user, the app version, a
 * checkbox bound to the cellular upload preference, and a tutorial entry. The injected fields are
 * set in the constructor, which runs before onFinishInflate reads them.
 */
package com.applause.android.dialog.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.auth.AuthStorage;
import com.applause.android.common.AppInfo;
import com.applause.android.config.Configuration;
import com.applause.android.dialog.tutorial.TutorialDialog;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.ApiResponseCache;
import com.applause.android.ui.util.PreferencesStore;

import javax.inject.Inject;

/**
 * Session settings under the report choices: who is logged in, the app version, uploads over the
 * mobile network, and the tutorial.
 */
public class SettingsView extends LinearLayout {

    @Inject TutorialDialog tutorialDialog;
    @Inject Configuration configuration;
    @Inject PreferencesStore preferencesStore;
    @Inject AuthStorage authStorage;
    @Inject AppInfo appInfo;
    @Inject ApiResponseCache apiResponseCache;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerInjector.get().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        TextView user = (TextView) findViewById(R.id.applause_settings_user);
        String username = authStorage.getUsername();
        // A null username shows the not-logged-in text instead.
        user.setText(username == null ? getContext().getString(R.string.applause_settings_not_logged_in) : username);
        TextView version = (TextView) findViewById(R.id.applause_settings_version);
        // The version resource is formatted with the version name and number as its two arguments.
        version.setText(getContext().getString(R.string.applause_login_app_version,
                appInfo.getVersion().getName(), appInfo.getVersion().getNumber()));
        CheckBox cellular = (CheckBox) findViewById(R.id.applause_settings_cellular_upload);
        // The saved value is set before the listener is attached, so this initial setChecked does
        // not write the preference back.
        cellular.setChecked(preferencesStore.uploadViaCellular());
        cellular.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once.
                preferencesStore.setUploadViaCellular(isChecked);
            }
        });
        findViewById(R.id.applause_settings_tutorial).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the current dialog first, then shows the tutorial with show() rather than
                // showIfNeeded, so it appears even when it has already been seen.
                DaggerInjector.get().getNavigationCenter().dismissDialog(null);
                tutorialDialog.show();
            }
        });
    }
}
