package com.cynovia.common.util;

import android.app.Activity;
import android.text.method.LinkMovementMethod;

import com.cynovia.common.model.global.config.Content;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import config.AppConfig;

public final class LegalTermsHelper {

    /**
     * Replaces each span of the text view by a clickable one that will open the proper legal terms activity and track the event.
     * @param activity the activity that starts the LegalTermsActivity
     * @param textView the text view with the legal links
     * @param screen the screen that is open from
     */
    public static void linkifyTerms(Activity activity, MGTextView textView, GAScreen screen) {
        ClickableLinkUtils.makeSpansClickable(textView, new LegalLinkHandler(activity, screen));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens a new {@link LegalTermsActivity} with the legal content of the config.
     * @param activity the activity that starts the LegalTermsActivity
     * @param link the link that contains the type of legal content we want to show
     * @param title for the terms and conditions, a text shown instead of the configured one, or null
     * @param screen the screen that is open from
     */
    public static void openLegalTerms(Activity activity, String link, String title, GAScreen screen) {

        // Without a loaded config nothing opens at all.
        if(AppConfig.getConfig() == null || AppConfig.getGlobalConfig().getContent() == null){
            return;
        }

        com.cynovia.common.model.global.config.Content content = AppConfig.getGlobalConfig().getContent();
        String content_text = "";
        String content_title = "";

        // Terms & Conditions section
        if ("http://terms_conditions".equalsIgnoreCase(link) && content.getTermsAndConditions() != null) {
            content_title = content.getTermsAndConditions().getTitle();
            content_text = content.getTermsAndConditions().getText();
            if(screen == GAScreen.Welcome) {
                GAEvent.WelcomeWelcomeOpenTC.send();
            }

            // When a title is given it replaces the terms text, while the configured title is
            // kept.
            if (title != null) {
                content_title = content.getTermsAndConditions().getTitle();
                content_text = title;
            }
        }
        // Privacy and Legal section
        else if ("http://privacy_policy".equalsIgnoreCase(link) && content.getPrivacyPolicy() != null) {
            content_title = content.getPrivacyPolicy().getTitle();
            content_text = content.getPrivacyPolicy().getText();
            if(screen == GAScreen.Welcome) {
                GAEvent.WelcomeWelcomeOpenPP.send();
            }
        }
        // General Terms of Offer
        else if("http://general_offers".equalsIgnoreCase(link) && content.getGeneralOffersTerms() != null){
            content_title = content.getGeneralOffersTerms().getTitle();
            content_text = content.getGeneralOffersTerms().getText();
            if(screen == GAScreen.Welcome) {
                GAEvent.WelcomeWelcomeOpenGO.send();
            }
        }
        // Personalised Terms of offer
        else if("http://personalised_offers".equalsIgnoreCase(link) && content.getPersonalisedOffersTerms() != null){
            content_title = content.getPersonalisedOffersTerms().getTitle();
            content_text = content.getPersonalisedOffersTerms().getText();
        }

        // We open the legal activity
        LegalTermsActivity.open(activity, content_title, content_text);
    }
}
