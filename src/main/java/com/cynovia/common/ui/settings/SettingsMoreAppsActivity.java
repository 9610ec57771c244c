/*
 * Lists the other apps from the local config that have a Google Play entry in a vertical
 * RecyclerView, with this activity as the adapter's host. The screen slides out when it closes.
 */
package com.cynovia.common.ui.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.common.model.global.config.ShellApp;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import config.AppConfig;

import app.ui.adapters.MoreAppsAdapter;

public class SettingsMoreAppsActivity extends BaseActionBarActivity implements MoreAppsAdapter.AppsHost {
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_more_apps;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        LocalConfig config = AppConfig.getConfig();
        RecyclerView view = (RecyclerView) findViewById(R.id.moreapps_recyclerview);
        // The layout manager gives a single vertical list; a RecyclerView shows no items without
        // one.
        view.setLayoutManager(new LinearLayoutManager(this));
        this.titleView.setText(T.settings.linkMoreApps);
        ArrayList<ShellApp> apps = new ArrayList<>();
        // Only apps with a Google Play entry are listed
        for (ShellApp app : config.getOtherShellApps()) {
            // An empty Google Play value has length zero and is skipped.
            if (app.getGooglePlay().length() > 0) {
                apps.add(app);
            }
        }
        MoreAppsAdapter adapter = new MoreAppsAdapter(this, apps);
        // Registers this activity, which implements MoreAppsAdapter.AppsHost, with the adapter.
        adapter.setFaqAdapter(this);
        view.setAdapter(adapter);
    }

    @Override
    public final void finish() {
        super.finish();
        // Called right after super.finish so the slide animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left);
    }
}
