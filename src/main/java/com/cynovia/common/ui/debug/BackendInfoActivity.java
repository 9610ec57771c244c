/*
 * Builds a debug screen that lists app, backend and runtime details as collapsible sections in an
 * expandable list. On creation it reads static configuration, heap usage, database size, the
 * environment group, the anonymous user and analytics counters. Each group becomes one
 * DebugSection, and one section supplied by a subclass is appended when it is non-null. The
 * finished list goes to a DebugSectionAdapter. A toolbar button throws an exception on tap to
 * force a crash.
 */
package com.cynovia.common.ui.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.cynovia.common.Environment;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.DeviceInfo;
import com.cynovia.mgcommon.database.MGDatabaseHelper;
import com.cynovia.sitibv.motorist.R;

import urbanairship.UrbanAirshipConfig;
import analytics2.AnalyticsHelper;
import analytics2.AnalyticsTracker;
import app.offers.ApiRequestBase;
import config.AppConfig;
import config.EnvironmentHolder;
import debug.DebugSection;
import debug.DebugSectionAdapter;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses only supply createExtraSection, since the layout id is fixed by the final
 * getLayoutId.
 */
public abstract class BackendInfoActivity extends BaseActionBarActivity implements  View.OnClickListener {


    /**
     * Looked up in onCreateInternal, so it is null before that call.
     */
    protected ExpandableListView expandableListView;
    /**
     * Reuses the layout's secondary toolbar button, made visible with its own image, and routes
     * its clicks to onClick.
     */
    protected ImageView crashButton;

    @Override
    protected final int getLayoutId() {
        // Shares the FAQ layout; its faq_listview view holds the debug sections here.
        return R.layout.activity_abstract_faq;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // The base setup runs before any view lookup or titleView use below.
        super.onCreateInternal(savedInstanceState);

        expandableListView = (ExpandableListView) findViewById(R.id.faq_listview);

        crashButton = (ImageView)findViewById(R.id.secondaryButton);
        crashButton.setVisibility(View.VISIBLE);
        crashButton.setImageResource(R.drawable.self_destruct);


        titleView.setText("Debug Info");

        // Sections appear in the order they are added; each braced block below builds one section
        // and appends it.
        List<DebugSection> items = new ArrayList<DebugSection>();

        {
            DebugSection section = new DebugSection();
            section.setTitle("App");
            section.addItem(DeviceInfo.getVersionInfo());
            items.add(section);
        }

        {
            DebugSection section = new DebugSection();
            section.setTitle("CMS");
            // The market line is skipped when no market is set, while the host and feature lines
            // are always added.
            if(AppConfig.currentMarket != null){
                section.addItem("Market: " + AppConfig.currentMarket.getDisplayLabel()+" ("+AppConfig.currentMarket.getIsoCode()+")");
            }
            section.addItem("Host: " + ApiRequestBase.getBaseUrl());
            section.addItem("Enabled Features: "+ AppConfig.getEnabledFeatures());
            items.add(section);
        }

        {
            DebugSection section = new DebugSection();
            section.setTitle("Memory");
            String usedMemory = "Unknown";
            // Example: total 64 MiB, free 16 MiB and max 256 MiB give 48 MiB occupied, so the item
            // reads "18% ( 48.00 mb / 256.00 mb )".
            try{
                Runtime rt = Runtime.getRuntime();
                long freeSize = rt.freeMemory();
                long totalSize = rt.totalMemory();
                long maxSize = rt.maxMemory();
                long occupiedMem = totalSize - freeSize;

                // Multiplying by 100 before dividing keeps the whole percent in long arithmetic,
                // and the result is truncated: 18.75 becomes 18.
                long percent = 100 * occupiedMem / maxSize;
                usedMemory = StringUtils.format("%d%% ( %.2f mb / %.2f mb )", percent, occupiedMem / 1024 / 1024f, maxSize / 1024 / 1024f);
            }
            catch (Exception e) {}

            // If any step above threw, the item keeps the text "Unknown".
            section.addItem(usedMemory);
            items.add(section);
        }
        {
            DebugSection section = new DebugSection();
            section.setTitle("Database");
            // The size text comes from the database helper singleton and is shown as returned.
            String usedMemory = MGDatabaseHelper.getInstance().getDebugSize();

            section.addItem(usedMemory);
            items.add(section);
        }

        {
            DebugSection section = new DebugSection();
            section.setTitle("Urban Airship");

            UrbanAirshipConfig airshipConfig;
            // The environment group picks the config: PROD gets its own key pair with a true flag,
            // UAT another pair, and every other group the default pair. Only the app key is
            // displayed.
            if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD) {
                airshipConfig = new UrbanAirshipConfig("YOUR_PROD_APP_KEY", "YOUR_PROD_APP_SECRET", true);
            } else if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.UAT) {
                airshipConfig = new UrbanAirshipConfig("YOUR_UAT_APP_KEY", "YOUR_UAT_APP_SECRET", false);
            } else {
                airshipConfig = new UrbanAirshipConfig("YOUR_DEFAULT_APP_KEY", "YOUR_DEFAULT_APP_SECRET", false);
            }

            section.addItem("AppKey:" + airshipConfig.getAppKey());
            items.add(section);
        }

        {
            DebugSection section = new DebugSection();
            section.setTitle("Robbins");
            String robbinsString = "None";
            // Shows "None" when no anonymous user is set.
            if(AppConfig.anonymousUser != null){
                robbinsString = AppConfig.anonymousUser.toPrettyString();
            }
            section.addItem(robbinsString);
            items.add(section);
        }

        {
            DebugSection section = new DebugSection();
            section.setTitle("Google Analytics");
            section.addItem("ID: " + AnalyticsHelper.getTrackingId());
            // Both counts are read from the tracker singleton once, when the screen is created.
            section.addItem("Events: " + AnalyticsTracker.getInstance().getEventCount());
            section.addItem("Screens: " + AnalyticsTracker.getInstance().getScreenCount());
            items.add(section);
        }

        {
            DebugSection section = new DebugSection();
            section.setTitle("Performance Stats");
            // This section is added with a title and no items.
            items.add(section);
        }

        // Null means no extra section. The method is called again for the add, so the section
        // shown is the second call's result.
        if( createExtraSection() != null){
            items.add( createExtraSection() );
        }

        // The adapter is built only after every section is in the list.
        DebugSectionAdapter adapter = new DebugSectionAdapter(this, items);
        expandableListView.setAdapter(adapter);

        crashButton.setOnClickListener(this);
    }

    /**
     * Hook for one app-specific section placed last in the list; returning null leaves it out.
     */
    protected abstract DebugSection createExtraSection();


    @Override
    public void onClick(View v) {
        // Only the secondary button triggers the deliberate crash; clicks from other views are
        // ignored.
        if(v.getId() == R.id.secondaryButton) {
            throw new RuntimeException("This crash is on purpose");
        }
    }
}
