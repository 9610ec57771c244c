package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.view.View;

import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;
import util.VideoUtils;

/**
 * Plays the loyalty about video from the NL header, using the header's outer activity as the
 * context.
 */
final class VideoClickListener implements View.OnClickListener {

    final SmartOnlineNlAboutFaqActivity.NlVideoHeader owner;

    VideoClickListener(SmartOnlineNlAboutFaqActivity.NlVideoHeader nlVideoHeader) {
        this.owner = nlVideoHeader;
    }

    @Override
    public void onClick(View v) {
        SmartOnlineNlAboutFaqActivity activity = owner.outer;
        // The URL is read at click time, so a later change to AppConfig.aboutFaq is
        // picked up.
        String videoUrl = AppConfig.aboutFaq.getVideoUrl();
        GAEvent.SOLAboutLoyaltyPlayMovie.send();
        VideoUtils.play(activity, VideoUtils.createIntent(videoUrl));
    }
}
