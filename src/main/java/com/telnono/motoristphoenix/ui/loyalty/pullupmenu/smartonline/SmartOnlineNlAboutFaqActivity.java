/*
 * Builds another form of the loyalty About screen: an expandable FAQ list from AppConfig.aboutFaq
 * with a video header, a catalog footer and a feedback footer. It differs from the plain About
 * screen in the catalog layout and the feedback click listener, and it fills the header inside
 * getHeaderView through NlVideoHeader's fields rather than a bind method. Titles and questions
 * fall back to empty values when aboutFaq is absent, and each expanded question is sent to
 * analytics with its text.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import config.AppConfig;
import app.loyalty.signedin.SignedInCatalogAlternate;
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

public class SmartOnlineNlAboutFaqActivity extends AbstractFaqActivity {

    private LinearLayout feedbackContainer;
    private MGTextView feedbackButton;

    @Override
    protected final int getLayoutId() {
        return R.layout.sol_activity_about;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        feedbackContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.loyalty_feedback_button, null);
        feedbackButton = (MGTextView) feedbackContainer.findViewById(R.id.loyalty_feedback_button);
        // With no feedback config the button is hidden; with one, the config's loyalty-feedback
        // flag alone decides visibility.
        if (AppConfig.getConfig().getTellShellConfig() == null) {
            feedbackButton.setVisibility(View.GONE);
        } else {
            feedbackButton.setVisibility(ViewUtils.toVisibility(AppConfig.getConfig().getTellShellConfig().isLoyaltyFeedback()));
        }
        feedbackButton.setText(T.tellShellDashboard.buttonLoyaltyFeedback);
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));

        // The catalog footer uses the _nl layout and appears only with no signed-in user and the
        // Catalog feature on; it is added first, so it sits above the feedback footer.
        if (MotoristConfig.solUser == null && AppConfig.isFeatureEnabled(FeatureEnum.Catalog)) {
            View loyaltyRegistration = getLayoutInflater().inflate(R.layout.layout_loyalty_signedin_component_nl, null);
            loyaltyRegistration.setId(999);
            new SignedInCatalogAlternate(this, loyaltyRegistration).showCatalog();
            faqListView.addFooterView(loyaltyRegistration);
        }

        faqListView.addFooterView(feedbackContainer);
    }

    @Override
    protected final View getHeaderView() {
        if (AppConfig.aboutFaq != null) {
            // Returns null, and so no header, unless aboutFaq exists with a non-null thumbnail or
            // video URL.
            if (AppConfig.aboutFaq.getThumbnail() != null || AppConfig.aboutFaq.getVideoUrl() != null) {
                View header = getLayoutInflater().inflate(R.layout.layout_faq_video_header, null);
                NlVideoHeader videoHeader = new NlVideoHeader(header);
                String thumbnail = AppConfig.aboutFaq.getThumbnail();
                // An explicit non-empty thumbnail wins; otherwise a non-null video URL gives a
                // thumbnail URL built from its extracted id.
                if (!StringUtils.isEmpty(thumbnail)) {
                    videoHeader.thumbnailImage.setImageUrl(thumbnail);
                } else {
                    String videoUrl = AppConfig.aboutFaq.getVideoUrl();
                    if (videoUrl != null) {
                        String videoId = IntentUtils.extractVideoId(videoUrl);
                        videoHeader.thumbnailImage.setImageUrl(StringUtils.format("http://img.youtube.com/vi/%s/0.jpg", videoId));
                    }
                }

                // The play icon shows only for a non-empty video URL, and its click listener
                // receives the whole holder.
                boolean hasVideoUrl = !StringUtils.isEmpty(AppConfig.aboutFaq.getVideoUrl());
                videoHeader.playIcon.setVisibility(ViewUtils.toVisibility(hasVideoUrl));
                videoHeader.playIcon.setOnClickListener(new VideoClickListener(videoHeader));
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
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getHeaderView fills the image and play icon directly through these fields. outer keeps the
     * enclosing activity for any code that is given only the holder.
     */
    public final class NlVideoHeader {
        protected PhoenixImageView thumbnailImage;
        protected View playIcon;
        final SmartOnlineNlAboutFaqActivity outer = SmartOnlineNlAboutFaqActivity.this;

        public NlVideoHeader(View view) {
            thumbnailImage = (PhoenixImageView) view.findViewById(R.id.faq_video_image);
            playIcon = view.findViewById(R.id.faq_play_icon_view);
        }
    }

}
