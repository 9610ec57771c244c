/*
 * Shows the gift catalogue in the shared loyalty web view with a close icon in place of the back
 * icon, and ends the screen as soon as the page reports a status.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.os.Bundle;

import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.BaseSolWebViewActivity;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

public class GiftCatalogueWebViewActivity extends BaseSolWebViewActivity {

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        backButton.setImageResource(R.drawable.close_tapbar);
    }

    @Override
    protected final void onStatusReceived(Status status, String reason) {
        switch (status) {
            case STATUS_OK:
                finish();
                break;
            case STATUS_ERROR:
            case STATUS_TIMED_OUT:
                // Error and timeout both return the error status's code, so the caller sees them
                // as one case; for OK this method finishes without setting a result.
                setResult(Status.STATUS_ERROR.getErrorCode());
                finish();
                break;
        }
    }

    @Override
    protected final String getScreenTitle() {
        return T.solGiftCatalogue.screenTitle;
    }

    @Override
    protected final String getSubtitle() {
        return T.solGiftCatalogue.screenSubtitle;
    }

}
