/*
 * Routes a share to a handler chosen by the target app's package in the ResolveInfo, then records
 * a share action for the rate-me logic. The checks run in a fixed order: Facebook, Twitter, the
 * email test, WhatsApp, then the caller-supplied HTML package set, with plain sharing otherwise.
 */
package app.share;

import android.app.Activity;
import android.content.pm.ResolveInfo;

import com.cynovia.common.business.rateme.RateMeActionEnum;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.common.share.FacebookShare;
import com.cynovia.common.ui.common.share.HtmlShare;
import com.cynovia.common.ui.common.share.PlainShare;
import com.cynovia.common.ui.common.share.PlainTextShare;
import com.cynovia.common.ui.common.share.TwitterShare;
import com.cynovia.common.ui.common.share.WhatsAppShare;

import java.util.HashSet;
import java.util.Set;

import app.rateme.RateMeManager;
import share.content.ShareContent;

public final class FragmentShareHandler {
    private Activity activity;
    private Set<String> htmlSharePackages;

    /**
     * The set is stored by reference, so later changes to it by the caller change which targets
     * get HtmlShare.
     */
    public FragmentShareHandler(Activity activity, HashSet<String> htmlSharePackages) {
        this.activity = activity;
        this.htmlSharePackages = htmlSharePackages;
    }

    /**
     * The first match wins. The named packages are compared case-insensitively, but the HTML set
     * lookup is exact. For example, an email app listed in htmlSharePackages still gets
     * PlainTextShare, because the email test comes first.
     */
    private ShareItemHandler selectShareHandler(ResolveInfo resolveInfo) {
        if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.facebook.katana")) {
            return new FacebookShare(this.activity);
        } else if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.twitter.android")) {
            return new TwitterShare(this.activity);
        } else if (ShareContent.isEmailTarget(resolveInfo)) {
            return new PlainTextShare(this.activity);
        } else if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.whatsapp")) {
            return new WhatsAppShare(this.activity);
        } else if (this.htmlSharePackages.contains(resolveInfo.activityInfo.packageName)) {
            return new HtmlShare(this.activity);
        } else {
            return new PlainShare(this.activity);
        }
    }

    public final void share(ResolveInfo resolveInfo, ShareItem shareItem) {
        selectShareHandler(resolveInfo).share(resolveInfo, shareItem);
        // Recorded after the handler returns, whatever the share outcome, unless share throws.
        RateMeManager.recordAction(RateMeActionEnum.ShareContent);
    }
}
