/*
 * Share-dismiss listener that does nothing on dismissal and sends the
 * ClubSurveyEndTellShellSendClubSurvey analytics event once the user picks a share target.
 */
package feedback;

import android.content.pm.ResolveInfo;

import com.cynovia.common.ui.common.share.NoOpShareDismissListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class FeedbackShareListener extends NoOpShareDismissListener {

    @Override
    public final void onItemSelected(final ResolveInfo resolveInfo) {
        GAEvent.ClubSurveyEndTellShellSendClubSurvey.send();
    }
}
