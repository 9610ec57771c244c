/*
 * Settings screen that hosts a SettingsFragment under a title. Outside the production environment
 * group, the subtitle shows version info and opens a debug info screen when tapped. If single
 * sign-on is enabled at resume, the screen hands off to the SSO screen and closes itself. Each
 * call to finish, including the SSO hand-off and the result path, first pushes settings through
 * AnonSettingsSync when its pending flag is set.
 */
package com.telnono.motoristphoenix.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.robbins.sync.AnonSettingsSync;
import app.settings.offers.SettingsFragment;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.debug.MotoristInfoActivity;
import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.common.Environment;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.VersionInfo;
import com.cynovia.sitibv.motorist.R;

import config.EnvironmentHolder;

/**
 * The activity that containts the settings for the app.
 */
public class SettingsActivity extends BaseActionBarActivity {

    public static final int DEFAULT_CODE = 0;


    @Override
    protected final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Any group other than PROD gets the version subtitle and its tap target; PROD gets a
        // title with no subtitle.
        if (!EnvironmentHolder.environment.getGroup().equals(Environment.EnvironmentGroup.PROD)) {
            setScreenTitles(T.settings.getTitleGeneralSettings(), VersionInfo.getVersionInfo());
            subTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    startActivity(new Intent(SettingsActivity.this, MotoristInfoActivity.class));
                }
            });
        } else {
            setScreenTitles(T.settings.getTitleGeneralSettings(), null);
        }
        backButton.setImageResource(R.drawable.close_tapbar);

        SettingsFragment settingsFragment = new SettingsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts a new SettingsFragment into the fragment container each time
        // onCreateInternal runs, discarding whatever fragment was there.
        transaction.replace(R.id.fragment, settingsFragment, null);
        transaction.commit();

    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        if (SsoBusiness.getInstance().isSsoEnabled()) {
            SolsaLinActivity.launch(this);
            // finish follows so this screen leaves the back stack; the transition override applies
            // to the launch just made.
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_right);
            finish();
        }
    }

    @Override
    public final void finish() {
        if (AnonSettingsSync.syncPending) {
            // The push happens before super.finish, so pending settings are sent however the
            // screen closes.
            AnonSettingsSync.pushSettings(null);
        }
        super.finish();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is forwarded: this screen reports OK to its own
        // caller and closes. Any other code or result leaves it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
