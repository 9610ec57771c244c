/*
 * First page of the app feedback flow. It asks whether the user would recommend the app, offering
 * yes and no choices and a Continue button. The answer lives in the feedback object owned by the
 * hosting TellShellFeedbackActivity. The checks are drawn from that object on creation and
 * rewritten on each tap, so the screen always matches what is stored. Continue then opens
 * FeedbackStep2Fragment.
 */
package app.feedback2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.cynovia.common.T;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;

/**
 * First page of the app feedback: whether the user would recommend the app. Yes is preselected,
 * as in the feedback's default; Continue stores the choice and opens the questions page.
 */
public class FeedbackStep1Fragment extends BaseFragment implements View.OnClickListener {

    MGTextView recommendTextView;
    CheckedTextView yesView;
    CheckedTextView noView;
    MGTextView continueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_app_feedback_step1, container, false);
        recommendTextView = (MGTextView) view.findViewById(R.id.feedback_recommend_text_view);
        yesView = (CheckedTextView) view.findViewById(R.id.feedback_recommend_yes);
        noView = (CheckedTextView) view.findViewById(R.id.feedback_recommend_no);
        continueButton = (MGTextView) view.findViewById(R.id.feedback_continue_button);

        recommendTextView.setText(T.tellShellApplicationFeedback.textRecommendToOthers);
        yesView.setText(T.tellShellApplicationFeedback.checkYes);
        noView.setText(T.tellShellApplicationFeedback.checkNo);
        continueButton.setText(T.tellShellApplicationFeedback.buttonContinue);

        // Restores the checks from the stored answer, so returning to this page shows the earlier
        // choice; exactly one of the two views is checked.
        boolean recommend = getFeedback().isRecommendApp();
        yesView.setChecked(recommend);
        noView.setChecked(!recommend);

        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        return view;
    }

    /**
     * Titles are set on each resume rather than once, so this page's number is shown again
     * whenever the page becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((TellShellFeedbackActivity) getActivity()).setScreenTitles(
                T.tellShellApplicationFeedback.titleApplicationFeedback,
                T.tellShellApplicationFeedback.textPageNumber1);
    }

    /**
     * Yes and No share one branch: the tapped id decides the value, which is stored and then
     * mirrored in both checks. Continue does not read the checks, since the feedback already holds
     * the choice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.feedback_recommend_yes || id == R.id.feedback_recommend_no) {
            boolean recommend = id == R.id.feedback_recommend_yes;
            getFeedback().setRecommendApp(recommend);
            yesView.setChecked(recommend);
            noView.setChecked(!recommend);
        } else if (id == R.id.feedback_continue_button) {
            ((TellShellFeedbackActivity) getActivity()).showFragment(new FeedbackStep2Fragment());
        }
    }

    /**
     * The host must be a TellShellFeedbackActivity, or the cast fails; the later pages read and
     * write the same feedback object through it.
     */
    private TellShellAppFeedback getFeedback() {
        return ((TellShellFeedbackActivity) getActivity()).getFeedback();
    }
}
