/*
 * Reports the name of the app the user picked in the share chooser as an analytics event; all
 * other listener behaviour comes from the base class.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import android.content.pm.ResolveInfo;

import com.cynovia.common.ui.common.share.NoOpShareDismissListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

import share.content.ShareContent;

final class ShareTargetListener extends NoOpShareDismissListener {
    @Override
    public final void onItemSelected(ResolveInfo resolveInfo) {
        GAEvent.SoldaniaPerformanceJourneyDetailsShareJourney.send(ShareContent.getShareTargetName(resolveInfo));
    }
}
