/*
 * Builds the loyalty About screen as an expandable FAQ list fed by AppConfig.aboutFaq, with an
 * optional video header and footers that onCreateInternal adds. The base activity asks this class
 * for the layout, header, titles and questions, and each expanded question is sent to analytics
 * with its text. Every getter falls back to an empty title, subtitle or question list when
 * aboutFaq is absent, so the screen still opens with nothing to show. VideoHeader fills the header
 * from the same config and prefers an explicit thumbnail over one derived from the video.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import config.AppConfig;
import app.loyalty.signedin.SignedInCatalogAlternate;
import app.ui.adapters.FaqListAdapter;
import util.IntentUtils;
import util.StringUtils;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.AbstractFaqActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public class SmartOnlineAboutFaqActivity extends AbstractFaqActivity {

    private LinearLayout feedbackContainer;

    @Override
    protected final int getLayoutId() {
        return R.layout.sol_activity_about;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // The footer is inflated with no parent so it stays detached and can be handed to the list
        // as a footer view.
        feedbackContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.loyalty_feedback_button, null);
        MGTextView feedbackButton = (MGTextView) feedbackContainer.findViewById(R.id.loyalty_feedback_button);
        // With no feedback config the button is hidden; with one, the config's loyalty-feedback
        // flag alone decides visibility.
        if (AppConfig.getConfig().getTellShellConfig() == null){
            feedbackButton.setVisibility(View.GONE);
        }else{
            feedbackButton.setVisibility(ViewUtils.toVisibility(AppConfig.getConfig().getTellShellConfig().isLoyaltyFeedback()));
        }
        feedbackButton.setText(T.tellShellDashboard.buttonLoyaltyFeedback);
        feedbackButton.setOnClickListener(new AboutFaqFeedbackClickListener(this));

        // The catalog footer appears only when no loyalty user is signed in and the Catalog
        // feature is on; because it is added before the feedback footer, it sits above it.
        if (MotoristConfig.solUser == null && AppConfig.isFeatureEnabled(FeatureEnum.Catalog)) {
            View loyaltyRegistration = getLayoutInflater().inflate(R.layout.layout_loyalty_signedin_component, null);
            loyaltyRegistration.setId(999);
            new SignedInCatalogAlternate(this, loyaltyRegistration).showCatalog();
            faqListView.addFooterView(loyaltyRegistration);
        }

        faqListView.addFooterView(feedbackContainer);
    }

    @Override
    protected final View getHeaderView() {
        // A header is built only if aboutFaq exists and has a non-null thumbnail or video URL,
        // otherwise null means no header. An empty thumbnail with a null video URL still gets a
        // header, in which bind hides both the image and the play icon.
        if (AppConfig.aboutFaq != null) {
            if (AppConfig.aboutFaq.getThumbnail() != null || AppConfig.aboutFaq.getVideoUrl() != null) {
                View header = getLayoutInflater().inflate(R.layout.layout_faq_video_header, null);
                VideoHeader videoHeader = new VideoHeader(header);
                videoHeader.bind();
                return header;
            }
        }
        return null;
    }

    @Override
    protected final String getScreenTitle() {
        if (AppConfig.aboutFaq != null) {
            return AppConfig.aboutFaq.getTitle();
        } else {
            return "";
        }
    }

    @Override
    protected final String getSubtitle() {
        if (AppConfig.aboutFaq != null) {
            return AppConfig.aboutFaq.getSubtitle();
        } else {
            return "";
        }
    }

    @Override
    protected final List<AbstractFaqQuestion> getFaqQuestions() {
        if (AppConfig.aboutFaq != null) {
            return AppConfig.aboutFaq.getQuestions();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    protected final void onGroupExpanded(int groupPosition) {
        GAEvent.DCAboutLoyaltyClickAboutQuestion.send(faqAdapter.getGroup(groupPosition).getQuestion());
    }

    @Override
    protected final void setupAdapter() {
        // The adapter takes its questions from getFaqQuestions, so a missing aboutFaq gives an
        // empty list rather than null.
        FaqListAdapter fuelSavingsFaqAdapter = new FaqListAdapter(this, getFaqQuestions());
        faqListView.setAdapter(fuelSavingsFaqAdapter);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * bind reads AppConfig.aboutFaq with no null check, so it depends on getHeaderView having
     * checked it before building the holder.
     */
    public final class VideoHeader {
        private PhoenixImageView thumbnailImage;
        private ImageView playIcon;

        public VideoHeader(View view) {
            thumbnailImage = (PhoenixImageView) view.findViewById(R.id.faq_video_image);
            playIcon = (ImageView) view.findViewById(R.id.faq_play_icon_view);
        }

        public final void bind() {
            String thumbnail = AppConfig.aboutFaq.getThumbnail();
            // Example: an empty thumbnail with a video URL set builds the image URL from the
            // extracted video id; with both empty, the image is hidden.
            if (!StringUtils.isEmpty(thumbnail)) {
                thumbnailImage.setImageUrl(thumbnail);
            } else {
                String videoUrl = AppConfig.aboutFaq.getVideoUrl();
                if (!StringUtils.isEmpty(videoUrl)) {
                    String videoId = IntentUtils.extractVideoId(videoUrl);
                    thumbnailImage.setImageUrl(StringUtils.format("http://img.youtube.com/vi/%s/0.jpg", videoId));
                } else {
                    thumbnailImage.setVisibility(View.GONE);
                }
            }

            // The play icon follows the video URL alone, so a thumbnail-only header shows an image
            // with no play icon.
            playIcon.setVisibility(StringUtils.isEmpty(AppConfig.aboutFaq.getVideoUrl()) ? View.GONE : View.VISIBLE);
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The URL is read again at click time, so the video played is whatever
                    // aboutFaq holds at that moment.
                    String videoUrl = AppConfig.aboutFaq.getVideoUrl();
                    GAEvent.SOLAboutLoyaltyPlayMovie.send();
                    IntentUtils.playVideo(SmartOnlineAboutFaqActivity.this, IntentUtils.extractVideoId(videoUrl));
                }
            });
        }
    }

}
