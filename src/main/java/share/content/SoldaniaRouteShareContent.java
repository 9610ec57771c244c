/*
 * Builds route share texts from the soldania settings in AppConfig, read fresh on each call. A
 * missing settings block or a missing journey text empties the matching body.
 */
package share.content;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.T;

import config.AppConfig;
import util.StringUtils;

/**
 * Route shares have an empty subject and no link. Their texts come from the soldania config
 * block, not from the route.
 */
public final class SoldaniaRouteShareContent extends ShareContent<SoldaniaRoute> {
    @Override
    public final String getHtmlBody(SoldaniaRoute soldaniaRoute) {
        String format;
        String appShareUrl = ShareContent.getAppShareUrl();
        String empty = "";
        if (appShareUrl.isEmpty()) {
            format = empty;
        } else {
            format = StringUtils.format("<br/>%s", ShareContent.getAppShareUrl());
        }
        // Without a soldania config or journey email text, the HTML body is empty, even though
        // the app URL line was already prepared.
        if (AppConfig.getConfig().getSoldania() == null || AppConfig.getConfig().getSoldania().getShareJourneyEmail() == null) {
            return empty;
        }
        return StringUtils.format("<html>%s%s<br/>%s<br/>%s</html>", AppConfig.getConfig().getSoldania().getShareJourneyEmail(), format, ShareContent.getWebsiteUrl(), T.social.appShareMotorist);
    }

    @Override
    public final String getTextBody(SoldaniaRoute soldaniaRoute) {
        String empty = "";
        // Without the journey email text the plain body is empty as well.
        if (AppConfig.getConfig().getSoldania() == null || AppConfig.getConfig().getSoldania().getShareJourneyEmail() == null) {
            return empty;
        }
        // The journey text is followed by the website on a new line.
        return StringUtils.format("%s\n%s", AppConfig.getConfig().getSoldania().getShareJourneyEmail(), ShareContent.getWebsiteUrl());
    }

    @Override
    public final String getSubject(SoldaniaRoute soldaniaRoute) {
        return "";
    }

    @Override
    public final String getTwitterBody(SoldaniaRoute soldaniaRoute) {
        String twitterBody = "";
        // Twitter text comes from its own setting; when that is absent the body stays empty.
        if (AppConfig.getConfig().getSoldania() != null && AppConfig.getConfig().getSoldania().getShareJourneyTwitter() != null) {
            String shareJourneyTwitter = AppConfig.getConfig().getSoldania().getShareJourneyTwitter();
            // Text over 80 characters is cut to 79 plus an ellipsis, and then the Twitter share
            // URL is appended.
            if (shareJourneyTwitter.length() > 80) {
                shareJourneyTwitter = shareJourneyTwitter.substring(0, 79) + "…";
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(shareJourneyTwitter);
            stringBuilder.append(" ");
            stringBuilder.append(ShareContent.getTwitterShareUrl());
            twitterBody = stringBuilder.toString();
        }
        return twitterBody;
    }

    @Override
    public final String getLink(SoldaniaRoute soldaniaRoute) {
        return null;
    }
}
