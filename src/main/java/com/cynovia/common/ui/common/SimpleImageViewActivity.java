/*
 * Displays one remote image with a title and an optional subtitle, all read from intent extras.
 * Its parent shows a no-internet warning while offline.
 */
package com.cynovia.common.ui.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

public class SimpleImageViewActivity extends BaseNoOfflineActionBarActivity
{
    private String noInternetMessage;
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        String title = getIntent().getStringExtra("image_view_title");
        String subtitle = getIntent().getStringExtra("image_view_subtitle");
        final String url = getIntent().getStringExtra("image_view_url");
        noInternetMessage = getIntent().getStringExtra("image_view_no_internet");

        setScreenTitles(title, subtitle);

        PhoenixImageView imageView = (PhoenixImageView) findViewById(R.id.image_view);
        // The loading drawable is the placeholder passed along with the URL.
        imageView.setImageUrl(R.drawable.dashboard_card_loading_beta, url);
    }

    @Override
    protected final String getNoInternetMessage()
    {
        // TextUtils.isEmpty covers both a missing extra and an empty string; either one falls back
        // to the shared default message.
        if (!TextUtils.isEmpty(noInternetMessage))
        {
            return noInternetMessage;
        }
        return T.generalAlerts.alertNoInternet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_image_view;
    }
}
