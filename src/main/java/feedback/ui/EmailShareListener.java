package feedback.ui;

import android.content.pm.ResolveInfo;

import com.cynovia.common.ui.common.share.NoOpShareDismissListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Sends the closing analytics event of the payments survey when the share chooser is dismissed.
 */
final class EmailShareListener extends NoOpShareDismissListener {

    @Override
    public void onDismissed(ResolveInfo targetApp) {
        GAEvent.PaymentsSurveyEndTellShellSendmPaymentsSurvey.send();
    }
}
