/*
 * Shows the second, thank-you step of the loyalty feedback flow and sends the feedback by email.
 * The continue button builds a ShareItem from the comment stored by step 1, the activity's
 * feedback info and the OS version, then opens a share chooser with FeedbackShareListener. A
 * screenshot checkbox appears only when the flow came from a shake, the ShakeFeedback feature is
 * enabled and its config allows screenshots. Its state lives in screenshotAttached, which decides
 * whether ScreenshotSupport.screenshotFile is attached. The terms link opens LegalTermsActivity
 * with the global terms content.
 */
package feedback;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.support.ScreenshotSupport;

import app.ui.fragment.BaseFragment;

import config.AppConfig;

public class LoyaltyFeedbackStep2Fragment extends BaseFragment implements View.OnClickListener {

    MGTextView thanksText;
    MGTextView explanationText;
    MGTextView termsText;
    MGTextView continueButton;
    ImageView checkboxImage;
    MGTextView checkboxName;
    /**
     * This starts true, is set false when the screenshot option is hidden, and flips on each tap
     * of the checkbox image or label. It is read only when continue is clicked.
     */
    boolean screenshotAttached = true;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_loyalty_feedback_step2, container, false);
        thanksText = (MGTextView) view.findViewById(R.id.feedback_thanks_text_view);
        explanationText = (MGTextView) view.findViewById(R.id.feedback_explanation_text_view);
        termsText = (MGTextView) view.findViewById(R.id.terms_conditions_text);
        continueButton = (MGTextView) view.findViewById(R.id.feedback_continue_button);

        termsText.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        thanksText.setText(T.tellShellLoyaltyFeedback.titleThankYou);
        explanationText.setText(T.tellShellLoyaltyFeedback.textThankYou);
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsText.setText(T.tellShellLoyaltyFeedback.linkTerms);
        continueButton.setText(T.tellShellLoyaltyFeedback.buttonContinue);

        // If loyalty users sent feedback using shake feedback and the screenshot is enabled in backend,
        // we want to show the screenshot checkbox

        if (((LoyaltyFeedbackActivity) getActivity()).isFromShake() &&
                AppConfig.isFeatureEnabled(FeatureEnum.ShakeFeedback) && AppConfig.getConfig().getShakeFeedback().getScreenshot()) {
            // The checkbox views are looked up and wired only in this branch. The toggle branch of
            // onClick can therefore only run after checkboxImage has been assigned.
            checkboxImage = (ImageView) view.findViewById(R.id.checkbox_imageview);
            checkboxName = (MGTextView) view.findViewById(R.id.checkbox_name);
            checkboxName.setText(T.shakeFeedback.optOutScreenshot);

            checkboxImage.setOnClickListener(this);
            checkboxName.setOnClickListener(this);
        }else {
            view.findViewById(R.id.screenshot_container).setVisibility(View.GONE);
            // Cleared so that no screenshot is attached when the option is not offered.
            screenshotAttached = false;
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((LoyaltyFeedbackActivity) getActivity()).setScreenTitles(T.tellShellLoyaltyFeedback.titleLoyaltyFeedback,T.tellShellLoyaltyFeedback.textPageNumber2);
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.feedback_continue_button) {
            String body = "";
            TellShellAppFeedback feedback = ((LoyaltyFeedbackActivity) getActivity()).getFeedback();
            ShareItem shareItem = new ShareItem();
            shareItem.setSubject(T.tellShellLoyaltyFeedback.emailTitle);
            // The three parts are concatenated directly, with no separator added here. The comment
            // already contains the card-id lines appended by step 1.
            body = feedback.getComment() + ((LoyaltyFeedbackActivity) getActivity()).getFeedbackInfo() + ScreenshotSupport.getOsVersion();
            shareItem.setHtmlbody(body);

            String emailAddress = AppConfig.getConfig().getLoyaltyFeedbackEmail();
            // A null or empty configured address falls back to the fixed default address.
            if (emailAddress == null || emailAddress.length() <= 0) {
                emailAddress = "loyaltyfeedback@mail.example";
            }

            // Only attach screenshot if the box is checked
            if (screenshotAttached) {
                shareItem.setFileAttachement(ScreenshotSupport.screenshotFile);
            }
            shareItem.setmEmailAddress(new String[]{emailAddress});
            // message/rfc822 is the email MIME type, so the share intent asks for email-handling
            // apps. The listener records an analytics event when a target is chosen.
            ShareSelectorFragment.show(((LoyaltyFeedbackActivity) getActivity()), new FeedbackShareListener(), T.generalAlerts.shareTitle, IntentUtils.createShareIntent("message/rfc822"), shareItem);
        } else if (v.getId() == R.id.terms_conditions_text) {
            // The title and text are read from the global config at click time, so they reflect
            // the current config.
            LegalTermsActivity.open(getActivity(), AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(),
                    AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());
        } else if (v.getId() == R.id.checkbox_imageview || v.getId() == R.id.checkbox_name) {
            // Update the boolean with inverse of previous state
            screenshotAttached = !screenshotAttached;
            if (screenshotAttached) {
                // While attached the inactive icon is shown, and while not attached the active
                // one. This matches the opt-out wording set on the checkbox label.
                checkboxImage.setImageResource(R.drawable.check_warning_inactive_icon);
            } else {
                checkboxImage.setImageResource(R.drawable.check_warning_active_icon);
            }
        }
    }
}
