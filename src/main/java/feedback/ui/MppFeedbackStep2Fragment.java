/*
 * Second page of the payments feedback flow, showing thank-you texts, an underlined terms link and
 * a continue button. Continue builds an email from the comment that page one stored on the
 * activity's feedback object, plus the activity's feedback info and the OS version. The email goes
 * to the configured payments feedback address or a fixed fallback, through a share chooser for
 * email apps with EmailShareListener attached. The terms link opens the legal terms screen with
 * title and text from the global config.
 */
package feedback.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.ui.tellshell.mppfeedback.MppFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;
import config.AppConfig;
import app.support.ScreenshotSupport;

public class MppFeedbackStep2Fragment extends BaseFragment implements View.OnClickListener {

    MGTextView thanksText;

    MGTextView explanationText;

    MGTextView termsLink;

    MGTextView continueButton;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_continue_button) {

            TellShellAppFeedback feedback = ((MppFeedbackActivity) getActivity()).getFeedback();
            ShareItem shareItem = new ShareItem();
            shareItem.setSubject(T.tellShellMppFeedback.emailTitle);
            // The three parts are joined with no separator, so any spacing between them has to
            // come from the parts themselves.
            shareItem.setHtmlbody(feedback.getComment() + ((MppFeedbackActivity) getActivity()).getFeedbackInfo() + ScreenshotSupport.getOsVersion());
            // The configured address is used only when it is non-null and non-empty; otherwise the
            // fixed fallback becomes the single recipient.
            shareItem.setmEmailAddress(new String[]{AppConfig.getConfig().getPaymentsFeedbackEmail() != null && AppConfig.getConfig().getPaymentsFeedbackEmail().length() > 0 ? AppConfig.getConfig().getPaymentsFeedbackEmail() : "feedback-support@mail.example"});
            // The message/rfc822 MIME type narrows the chooser to apps that handle email;
            // EmailShareListener sends the closing analytics event once an app is picked.
            ShareSelectorFragment.show((MppFeedbackActivity) getActivity(), new EmailShareListener(), T.generalAlerts.shareTitle, IntentUtils.createShareIntent("message/rfc822"), shareItem);
        } else if (v.getId() == R.id.terms_conditions_text) {
            LegalTermsActivity.open(getActivity(), AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(), AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_mpp_feedback_step2, container, false);
        thanksText = (MGTextView) view.findViewById(R.id.feedback_thanks_text_view);
        explanationText = (MGTextView) view.findViewById(R.id.feedback_explanation_text_view);
        termsLink = (MGTextView) view.findViewById(R.id.terms_conditions_text);
        continueButton = (MGTextView) view.findViewById(R.id.feedback_continue_button);
        termsLink.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        thanksText.setText(T.tellShellMppFeedback.titleThankYou);
        explanationText.setText(T.tellShellMppFeedback.textThankYou);
        // OR-ing the flag adds the underline while keeping the paint flags the view already has.
        termsLink.setPaintFlags(termsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsLink.setText(T.tellShellMppFeedback.linkTerms);
        continueButton.setText(T.tellShellMppFeedback.buttonContinue);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MppFeedbackActivity) getActivity()).setScreenTitles(T.tellShellMppFeedback.titleMppFeedback, T.tellShellMppFeedback.textPageNumber2);
    }

}
