/*
 * Sets the about screen's title and fills its body text with the app version.
 */
package com.cynovia.common.ui.settings;

import android.os.Bundle;

import com.telnono.motoristphoenix.BuildConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

public class SettingsAboutActivity extends BaseActionBarActivity {
    protected MGTextView contentView;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        this.contentView = (MGTextView) findViewById(R.id.about_content_view);
        this.titleView.setText(T.settingsAbout.titleAbout);
        // The version argument is the version name followed by "(Build code)". For example, name
        // 2.1 with code 40 yields "2.1 (Build 40)", which is inserted into the text template.
        this.contentView.setText(StringUtils.format(T.settingsAbout.textAbout, BuildConfig.VERSION_NAME + " (Build " + BuildConfig.VERSION_CODE + ")"));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_about;
    }
}
