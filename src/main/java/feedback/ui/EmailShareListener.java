package feedback.ui;

import android.content.pm.ResolveInfo;

import com.cynovia.common.ui.common.share.NoOpShareDismissListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Sends the closing analytics event of the payments survey when an app is chosen in the share chooser.
 */
final class EmailShareListener extends NoOpShareDismissListener {

    @Override
    public void onItemSelected(ResolveInfo targetApp) {
        GAEvent.PaymentsSurveyEndTellShellSendmPaymentsSurvey.send();
    }
}
