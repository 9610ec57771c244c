/*
 * Shows one drive tip received as a serializable "drivetip" intent extra: its image, subtitle,
 * body text, and its localized name as the screen title. When the tip has a video URL, a play icon
 * is shown. A transparent cover view is resized after layout to the image's height, and when the
 * tip has a video it opens the video on tap if the device is online. Sharing renders the image
 * view into a bitmap and builds the share item from the tip, attaching the picture only for tips
 * without a video. Connectivity callbacks show or hide a clickable no-internet overlay over the
 * whole content view.
 */
package com.telnono.motoristphoenix.ui.soldania.tips;

import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.common.ui.common.share.NoOpShareDismissListener;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

import app.ui.util.NetworkMonitor;

import share.content.ShareContent;
import share.content.SoldaniaTipShareContent;

import utils.VideoIntents;

/**
 * Details activity for the drive tip module
 */
public class DriveTipDetailsActivity extends BaseShareActionBarActivity implements View.OnClickListener {

    /** The value a tip screen starts from (no step of the tip shown yet). */
    public static final int INITIAL_VALUE = 0;

    /**
     * Drive tip whose details are shown on this screen
     */
    private SoldaniaTip tip;

    private PhoenixImageView image;
    private View playIcon;
    private MGTextView title;
    private MGTextView content;
    /**
     * Transparent view laid over the image. It gets a click listener only for tips with a
     * non-empty video URL, so for other tips taps on it do nothing.
     */
    private View coverView;

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // getExtras() is dereferenced directly, so the activity must be started with extras. A
        // missing "drivetip" entry leaves tip null and every tip-dependent step below is skipped,
        // while an extra of another Serializable type fails the cast.
        Serializable ser = getIntent().getExtras().getSerializable("drivetip");
        if (ser != null) {
            tip = (SoldaniaTip) ser;
        }

        image = (PhoenixImageView) findViewById(R.id.news_details_image);
        playIcon = findViewById(R.id.news_details_play_icon_view);
        title = (MGTextView) findViewById(R.id.news_details_title);
        content = (MGTextView) findViewById(R.id.news_details_content);
        coverView = findViewById(R.id.transparent_cover_view);

        if(tip != null) {
            image.setImageUrl(tip.getImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
            if(!TextUtils.isEmpty(tip.getVideoUrl())) {
                playIcon.setVisibility(View.VISIBLE);
                coverView.setOnClickListener(this);
            } else {
                playIcon.setVisibility(View.GONE);
            }

            setScreenTitles(tip.getLocalizedName(), null);

            title.setText(tip.getSubtitle());
            content.setText(tip.getBodyText());
        }

        // The image height is only known once layout has run, so the cover's height is copied
        // afterwards; this runs even when tip is null.
        ViewUtils.runAfterLayout(image, new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                layoutParams.height = image.getHeight();
                coverView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        NetworkMonitor.notifyCurrentState(this);
    }

    @Override
    protected final ShareItem getShareItem() {
        if(tip != null) {
            // Captures whatever the image view currently draws, at its measured size, into a new
            // ARGB_8888 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(image.getMeasuredWidth(),
                    image.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            image.draw(canvas);
            // The image is only shared for tips without a video
            if(!TextUtils.isEmpty(tip.getVideoUrl())) {
                // With a video URL the same null is passed for every image argument below, so the
                // share item carries no picture.
                bitmap = null;
            }
            return new SoldaniaTipShareContent().buildShareItem(tip, bitmap, bitmap, bitmap);
        }
        return null;
    }

    @Override
    protected final void shareContent() {
        // getShareItem returns null when there is no tip, and then no share selector opens.
        final ShareItem share = getShareItem();
        if(share != null) {
            ShareSelectorFragment.show(DriveTipDetailsActivity.this, new NoOpShareDismissListener() {
                @Override
                public final void onItemSelected(ResolveInfo resolveInfo) {
                    // Runs only once the user picks a target, reporting the tip name and the
                    // chosen app's name to analytics.
                    GAEvent.SoldaniaPerformanceJourneyDetailsShareJourney.send(tip.getName(), ShareContent.getShareTargetName(resolveInfo));
                }
            }, T.generalAlerts.shareTitle, IntentUtils.createShareIntent("text/plain"), share);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.transparent_cover_view) {
            if(tip != null && tip.getVideoUrl() != null) {
                // Offline taps show a short no-internet toast instead; the analytics event is sent
                // only on the path that starts the video.
                if(NetworkMonitor.isConnected()) {
                    GAEvent.SoldaniaTipDetailsPlayVideo.send(tip.getName());
                    VideoIntents.startVideo(this, VideoIntents.createVideoIntent(tip.getVideoUrl()));
                } else {
                    Toast.makeText(this, T.generalAlerts.alertNoInternet, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_drive_tip_details;
    }
}
