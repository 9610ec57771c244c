/*
 * Base for building ShareItem objects from app content. Subclasses supply subject, bodies and link
 * per item type, and buildShareItem assembles them. Static helpers build fixed shares, map a
 * chosen share target to a name, and read share URLs from AppConfig, returning an empty string
 * when a config block is missing.
 */
package share.content;

import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import config.AppConfig;
import app.robbins.ShareDoneService;
import app.robbins.UserActivityParam;
import app.robbins.sync.RobbinsUserManager;
import util.StringUtils;

public abstract class ShareContent<R> {
    /**
     * Badge share: the subject and image are set, all bodies are empty and the link is the
     * Facebook share URL.
     */
    public static ShareItem createDefaultShare(Bitmap bitmap) {
        ShareItem shareItem = new ShareItem();
        shareItem.setSubject(T.badgesDetailScreen.shareSubject);
        shareItem.setTextbody("");
        shareItem.setHtmlbody("");
        shareItem.setTwitterBody("");
        shareItem.setLink(getFacebookShareUrl());
        shareItem.setImageAttachment(bitmap);
        shareItem.setTwitterImageAttachment(bitmap);
        shareItem.setFacebookImageAttachment(bitmap);
        return shareItem;
    }

    public static ShareItem createDrivePritaVel(Bitmap bitmap) {
        ShareItem shareItem = new ShareItem();
        shareItem.setTextbody(StringUtils.format("%s\n%s", new Object[]{T.social.drivePritaVelMail, getWebsiteUrl()}));
        // The app URL line is added only when that URL is non-empty.
        shareItem.setHtmlbody(StringUtils.format("<html>%s%s<br/>%s<br/>%s</html>", new Object[]{T.social.drivePritaVelMail, getAppShareUrl().isEmpty() ? "" : StringUtils.format("<br/>%s", new Object[]{getAppShareUrl()}), getWebsiteUrl(), T.social.appShareMotorist}));
        String twitterText = T.social.drivePritaVelTwitter;
        // Text over 80 characters is cut to 79 plus an ellipsis before the Twitter URL is
        // appended.
        if (twitterText.length() > 80) {
            twitterText = twitterText.substring(0, 79) + "…";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(twitterText);
        stringBuilder.append(" ");
        stringBuilder.append(getTwitterShareUrl());
        shareItem.setTwitterBody(stringBuilder.toString());
        shareItem.setLink(getFacebookShareUrl());
        shareItem.setImageAttachment(bitmap);
        shareItem.setTwitterImageAttachment(bitmap);
        shareItem.setFacebookImageAttachment(bitmap);
        return shareItem;
    }

    public static ShareItem createAppShare() {
        ShareItem shareItem = new ShareItem();
        shareItem.setSubject(T.social.mailSubject);
        shareItem.setTextbody(StringUtils.format("%s\n%s", new Object[]{T.social.appShareMail, getAppShareUrl()}));
        shareItem.setHtmlbody(StringUtils.format("%s %s", new Object[]{T.social.appShareMail, StringUtils.format("%s<br><br/>%s", new Object[]{getAppShareUrl(), getWebsiteUrl()})}));
        String twitterText = T.social.appShareTwitter;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(twitterText);
        stringBuilder.append(" ");
        stringBuilder.append(getTwitterShareUrl());
        // When text, space and URL exceed 140 characters, a text longer than 79 characters is
        // cut to 79 characters plus an ellipsis.
        if (stringBuilder.toString().length() > 140 && twitterText.length() > 79) {
            twitterText = twitterText.substring(0, 79) + "…";
        }
        // The body is rebuilt from the possibly shortened text: a 130-character text with a
        // 25-character URL gives 156, so the text becomes 80 characters and the body 106.
        stringBuilder = new StringBuilder();
        stringBuilder.append(twitterText);
        stringBuilder.append(" ");
        stringBuilder.append(getTwitterShareUrl());
        shareItem.setTwitterBody(stringBuilder.toString());
        shareItem.setLink(getAppShareUrl());
        return shareItem;
    }

    /**
     * Package names are matched ignoring case; anything unmatched comes back as "unknown:"
     * followed by its package name.
     */
    public static String getShareTargetName(ResolveInfo resolveInfo) {
        if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.facebook.katana")) {
            return "facebook";
        }
        if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.twitter.android")) {
            return "twitter";
        }
        if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.whatsapp")) {
            return "whatsapp";
        }
        if (isEmailTarget(resolveInfo)) {
            return "email";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("unknown:");
        stringBuilder.append(resolveInfo.activityInfo.packageName);
        return stringBuilder.toString();
    }

    public static boolean isEmailTarget(ResolveInfo resolveInfo) {
        return resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.google.android.email") || resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.google.android.gm");
    }

    public static void collectBadges() {
        CrmPushBusiness.getInstance();
        RobbinsAnonymousUser anonymousUser = AppConfig.anonymousUser;
        // The share-done call runs only for an anonymous user with badge collection enabled, and
        // is keyed by the anonymous id.
        if (anonymousUser != null && anonymousUser.areCollectBadgesEnabled().booleanValue()) {
            UserActivityParam param = new UserActivityParam(RobbinsUserManager.getAnonymousId());
            new ShareDoneService().execute(param, null);
        }
    }

    protected static String getWebsiteUrl() {
        String shellWebsite = AppConfig.getConfig().getShellWebsite();
        // A null or empty website setting gives an empty string.
        if (StringUtils.isEmpty(shellWebsite)) {
            shellWebsite = "";
        }
        return shellWebsite;
    }

    public abstract String getHtmlBody(R r);

    public abstract String getLink(R r);

    public abstract String getSubject(R r);

    public abstract String getTextBody(R r);

    public abstract String getTwitterBody(R r);

    protected static String getAppShareUrl() {
        // Each URL getter returns an empty string when its config block is absent.
        return AppConfig.getConfig().getAppShare() != null ? AppConfig.getConfig().getAppShare().getUrl() : "";
    }

    protected static String getFacebookShareUrl() {
        return AppConfig.getConfig().getFacebookShare() != null ? AppConfig.getConfig().getFacebookShare().getUrl() : "";
    }

    protected static String getTwitterShareUrl() {
        return AppConfig.getConfig().getTwitterShare() != null ? AppConfig.getConfig().getTwitterShare().getUrl() : "";
    }

    public final ShareItem buildShareItem(R r, Bitmap image, Bitmap twitterImage, Bitmap facebookImage) {
        ShareItem shareItem = new ShareItem();
        // The text body is computed once and reused as the WhatsApp body.
        String textBody = getTextBody(r);
        shareItem.setSubject(getSubject(r));
        shareItem.setTextbody(textBody);
        shareItem.setHtmlbody(getHtmlBody(r));
        shareItem.setTwitterBody(getTwitterBody(r));
        shareItem.setWhatsAppBody(textBody);
        shareItem.setLink(getLink(r));
        // Attachments are set only when the main image is non-null; the Twitter and Facebook
        // images are then copied as given, even when null.
        if (image != null) {
            shareItem.setImageAttachment(image);
            shareItem.setTwitterImageAttachment(twitterImage);
            shareItem.setFacebookImageAttachment(facebookImage);
        }
        return shareItem;
    }
}
