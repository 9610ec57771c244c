package app.feedback2;

import android.content.pm.ResolveInfo;

import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.ui.common.share.NoOpShareDismissListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Sends the app survey's average score when an app is chosen to mail the feedback. Dismissal keeps
 * the parent's no-op behaviour.
 */
final class FeedbackShareHandler extends NoOpShareDismissListener {
    private final TellShellAppFeedback feedback;

    FeedbackShareHandler(TellShellAppFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onItemSelected(ResolveInfo resolveInfo) {
        GAEvent.TellShellAppSurveyTellShellClickContinueAverageScore.send(String.valueOf(feedback.getAverageScore()));
    }
}
