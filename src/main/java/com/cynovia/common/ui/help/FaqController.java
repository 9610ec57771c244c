/*
 * Handles user actions from the FAQ screens on behalf of a FaqActivity. A chosen category opens
 * its question list, and a chosen question opens a detail fragment. Links in answer text are
 * routed to the dialer, a mail chooser, single sign-on web flows or a browser. It also sets the
 * toolbar title from whichever fragment getCurrentFragment reports. Fragment tags, container and
 * animations match those in FaqActivity.
 */
package com.cynovia.common.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.URLSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.AbstractFaqQuestion;
import com.cynovia.common.model.global.config.Faq;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import faq.FaqAdapter;
import faq.QuestionAdapter;

import faq2.FaqCategoriesFragment;
import faq2.FaqDetailFragment;
import faq2.FaqQuestionsFragment;

import loyalty.lion2.LoginState;

import app.sso.SsoConfig;

public final class FaqController implements FaqAdapter.FaqListener, QuestionAdapter.QuestionListener {

    /**
     * The owning activity; it supplies the fragment manager, starts intents and is never
     * reassigned.
     */
    private FaqActivity activity;

    /**
     * Constructor.
     *
     * @param activity The activity for the controller.
     */
    public FaqController(FaqActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens every link contained in the given text view.
     *
     * @param item The text view holding the links.
     */
    public void handleLinkClick(MGTextView item) {
        // Every link is handled in turn, so text with several links starts several activities.
        for (URLSpan span : item.getUrls())
        {
            final String url = span.getURL();
            // for sso stuff check if sso is enabled and we're trying to navigate
            if ( AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)
                    && SsoBusiness.getInstance().isSsoEnabled() && url.contains("[sso-server-domain]") ) {
                final String newUrl = url.replace("https://[sso-server-domain]", SsoConfig.getInstance().getLoginUrl()).
                        replace(SsoConfig.getInstance().getLoginUrl(), "");
                // Logged-out users always get the registration/login flow whatever the link.
                // Logged-in users get the matched flow, or null when nothing matches.
                SsoHtmlWidgetFlow flow = LoginState.isLoggedIn()
                        ? SsoHtmlWidgetFlow.flowMatcher(newUrl)
                        : SsoHtmlWidgetFlow.REGISTRATION_LOGIN;
                if(flow != null) {
                    SsoHtmlWidgetActivity.start(activity, flow);
                }
                // Links handled as SSO never fall through to the browser, even when no flow
                // matched.
                continue;
            }
            // "tel:" opens the dialer with the number filled in rather than calling. "mailto:"
            // goes through a chooser titled "Email", and any other scheme goes to ACTION_VIEW.
            if (url.startsWith("tel:")) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } else if (url.startsWith("mailto:")) {
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)), "Email"));
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                activity.startActivity(browserIntent);
            }
        }
    }


    @Override
    public void onCategorySelected(Faq faq) {
        // The analytics event is sent before navigating.
        GAEvent.HelpOpenFaqCategory.send(faq.getTitle());
        activity.showQuestions(faq.getTitle(), faq.getQuestions());
    }

    @Override
    public void onQuestionSelected(AbstractFaqQuestion faqQuestion) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Same duplicate guard as showQuestions: an existing detail fragment blocks a second one.
        if (fm.findFragmentByTag("FAQ_DETAIL_QUESTION_FRAGMENT") == null) {
            FaqDetailFragment faqDetailFragment = new FaqDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("ARG_DETAIL_QUESTION", faqQuestion);
            faqDetailFragment.setArguments(args);
            // Uses the activity's controller field, which is this instance when FaqActivity
            // created it.
            faqDetailFragment.setListener(activity.faqController);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_out_left, R.anim.slide_in_left);
            fragmentTransaction.replace(R.id.fragment, faqDetailFragment, "FAQ_DETAIL_QUESTION_FRAGMENT");
            fragmentTransaction.addToBackStack("DetailQuestionFragment");
            fragmentTransaction.commit();
            // Executed immediately so later tag lookups find the detail fragment.
            fm.executePendingTransactions();
        }
    }

    /**
     * Set the title of the current fragment beeing shown.
     */
    public void updateTitle() {
        String title = "";
        Fragment currentFragment = activity.getCurrentFragment();
        if (currentFragment instanceof FaqCategoriesFragment) {
            // The detail fragment, or no fragment at all, leaves the title empty.
            title = T.settings.titleHelpCategories;
        } else if (currentFragment instanceof FaqQuestionsFragment) {
            title = ((FaqQuestionsFragment) currentFragment).getUpperCaseTitle();
        }
        activity.setToolbarTitle(title);
    }
}
