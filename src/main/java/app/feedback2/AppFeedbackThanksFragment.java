/*
 * Shows the last page of the in-app feedback flow: a thank-you message, a terms link, a continue
 * button and, in some cases, a checkbox for opting out of the screenshot. The screenshotEnabled
 * flag is set up in onCreateView, toggled by checkbox taps and read when continue is pressed. On
 * continue, the activity's feedback questions are wrapped as survey questions and sent with the
 * anonymous user id through a RobbinsCaptureSync. A share chooser then opens with an email that
 * holds the feedback text, the activity's feedback info, the OS version and, unless opted out, the
 * screenshot file.
 */
package app.feedback2;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.model.tellshell.TellShellQuestion;
import com.cynovia.common.service.tellshell.RobbinsSurveyParam;
import com.cynovia.common.service.tellshell.RobbinsSurveyQuestion;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.tellshell.appfeedback.AppFeedbackActivity;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import app.support.ScreenshotSupport;
import app.survey.RobbinsSurveyService;
import app.robbins.sync.RobbinsCaptureSync;
import app.robbins.sync.RobbinsUserManager;
import util.StringUtils;
import app.ui.fragment.BaseFragment;

public class AppFeedbackThanksFragment extends BaseFragment implements OnClickListener {

	MGTextView thanksTextView;
	MGTextView explanationTextView;
	MGTextView termsTextView;
	MGTextView continueButton;
	ImageView checkboxImage;
	MGTextView optOutTextView;
	/**
	 * Starts true, is forced to false when the checkbox is hidden, and is flipped by each checkbox
	 * tap; it decides whether continue attaches the screenshot.
	 */
	boolean screenshotEnabled = true;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.fragment_shell_app_feedback_step4, container, false);
		
		thanksTextView = (MGTextView) view
				.findViewById(R.id.feedback_thanks_text_view);
		explanationTextView = (MGTextView) view
				.findViewById(R.id.feedback_explanation_text_view);
		termsTextView = (MGTextView) view
				.findViewById(R.id.terms_conditions_text);
		continueButton = (MGTextView) view
				.findViewById(R.id.feedback_continue_button);
		// The checkbox is offered only when all three hold: the flow was started by a shake, the
		// ShakeFeedback feature is on, and the config allows screenshots. The hosting activity
		// must be an AppFeedbackActivity or the cast throws. checkboxImage and optOutTextView are
		// assigned only here, and their click listeners are also attached only here, so the toggle
		// branch of onClick can run only when they are set.
		if (((AppFeedbackActivity)getActivity()).isFromShake() && AppConfig.isFeatureEnabled(FeatureEnum.ShakeFeedback) && AppConfig.getConfig().getShakeFeedback().getScreenshot()) {
			checkboxImage = (ImageView) view
					.findViewById(R.id.checkbox_imageview);
			optOutTextView = (MGTextView) view
					.findViewById(R.id.checkbox_name);
			optOutTextView.setText(T.shakeFeedback.optOutScreenshot);
			checkboxImage.setOnClickListener(this);
			optOutTextView.setOnClickListener(this);
		}
		else {
			LinearLayout checkbox = (LinearLayout) view
					.findViewById(R.id.screenshot_container);
			checkbox.setVisibility(View.GONE);
			// With the checkbox hidden there is no way to turn this back on, so continue never
			// attaches a screenshot.
			screenshotEnabled = false;
		}


		termsTextView.setOnClickListener(this);
		continueButton.setOnClickListener(this);		

		

		thanksTextView.setText(T.tellShellApplicationFeedback.titleThankYou);
		explanationTextView
				.setText(T.tellShellApplicationFeedback.textThankYou);
		// OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags and adds the
		// underline to the terms link.
		termsTextView
				.setPaintFlags(termsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		termsTextView
				.setText(T.tellShellApplicationFeedback.linkTerms);
		continueButton
				.setText(T.tellShellApplicationFeedback.buttonContinue);

		return view;
	}


	@Override
	public final void onResume() {
		// The activity's title and page label are set again on every resume. The host must be a
		// TellShellFeedbackActivity.
		super.onResume();
		((TellShellFeedbackActivity)getActivity()).setScreenTitles(
				T.tellShellApplicationFeedback.titleApplicationFeedback,
				T.tellShellApplicationFeedback.textPageNumber4);

	}

	/**
	 * OnClickListener for fragment.
	 */
	@Override
	public final void onClick(View v) {
		// The handler picks its action by view id: continue sends and shares, terms opens the
		// legal text, and either checkbox view toggles the screenshot.
		if (v.getId() == R.id.feedback_continue_button) {
			
			TellShellAppFeedback feedback = ((TellShellFeedbackActivity)getActivity()).getFeedback();
			
			List<TellShellQuestion> qquestions = feedback.getQuestions();
			 String anonId = RobbinsUserManager.getAnonymousId();
			 ArrayList<RobbinsSurveyQuestion> questions = new ArrayList<RobbinsSurveyQuestion>();
			 // Each TellShellQuestion is wrapped in order. An empty question list still produces a
			 // survey with no questions.
			 for (TellShellQuestion tellShellQuestion : qquestions) {
				 questions.add(new RobbinsSurveyQuestion(tellShellQuestion));
			}	
			
			RobbinsSurveyParam param = new RobbinsSurveyParam(questions,anonId);
			RobbinsCaptureSync syncManager = new RobbinsCaptureSync(new RobbinsSurveyService(),param,RobbinsSurveyParam.class);
			// The survey upload is started before the share chooser is shown. Its outcome does not
			// affect the email below.
			syncManager.execute(null);


			ShareItem shareItem = new ShareItem();

			shareItem.setSubject(T.tellShellApplicationFeedback.emailSubject);
			// The email body is the feedback's toString, then the activity's feedback info, then
			// the OS version, joined with no separator.
			shareItem.setHtmlbody(feedback.toString() + ((TellShellFeedbackActivity)getActivity()).getFeedbackInfo()+ ScreenshotSupport.getOsVersion());
			// The attachment is the static screenshot file held by ScreenshotSupport. It is added
			// only while the user has not opted out.
			if (screenshotEnabled)
				shareItem.setFileAttachement(ScreenshotSupport.screenshotFile);

			// The recipient is the configured application feedback address. When
			// StringUtils.isEmpty reports that address as empty, the fixed default address is used
			// instead.
			shareItem.setmEmailAddress(new String[]{(!StringUtils.isEmpty(AppConfig.getConfig().getApplicationFeedbackEmail())) ? AppConfig.getConfig().getApplicationFeedbackEmail() : "feedback@mail.example"});

			// The chooser is built from a message/rfc822 share intent, so it targets email apps.
			// The FeedbackShareHandler receives the same feedback object.
			ShareSelectorFragment.show((TellShellFeedbackActivity) getActivity(),
					new FeedbackShareHandler(feedback), T.generalAlerts.shareTitle,
					IntentUtils.createShareIntent("message/rfc822"),
					shareItem);
		} else if (v.getId() == R.id.terms_conditions_text) {
			// The title and text of the terms come from the global config content.
			LegalTermsActivity
                    .open(getActivity(),
							AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(),
							AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());
		}

		else if (v.getId() == R.id.checkbox_imageview || v.getId() == R.id.checkbox_name) {

			// The icons invert the flag: while the screenshot is enabled the inactive icon is
			// shown, and after opting out the active icon is shown, so a checked box means opted
			// out.
			screenshotEnabled = !screenshotEnabled;
			if (screenshotEnabled)
				checkboxImage
						.setImageResource(R.drawable.check_warning_inactive_icon);
			else
				checkboxImage
						.setImageResource(R.drawable.check_warning_active_icon);
		}
	}

}
