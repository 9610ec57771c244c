/*
 * Builds station share texts from the station's name and address plus fixed texts. The email
 * bodies end with the app share URL, and the link is the Facebook share URL.
 */
package share.content;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;

import config.AppConfig;
import util.StringUtils;

public final class StationShareContent extends ShareContent<Station> {
    @Override
    public final String getHtmlBody(Station station) {
        // The fixed mail text is the heading, followed by name, address and app share URL.
        return StringUtils.format("<html><h4>%s</h4>%s<br><br/>%s<br><br/>%s</html>", new Object[]{T.social.ralveTorShareMail, station.getName(), station.getAddress(), ShareContent.getAppShareUrl()});
    }

    @Override
    public final String getTextBody(Station station) {
        return StringUtils.format("%s\n%s\n\n%s\n\n%s", new Object[]{station.getName(), station.getAddress(), T.social.ralveTorShareMail, ShareContent.getAppShareUrl()});
    }

    @Override
    public final String getSubject(Station station) {
        return T.social.mailSubject;
    }

    @Override
    public final String getTwitterBody(Station station) {
        String empty = "";
        String shareText = T.social.ralveTorShareTwitter;
        // With no Twitter share settings, the Twitter body is empty.
        if (AppConfig.getConfig().getTwitterShare() == null) {
            return empty;
        }
        String homeUrl = AppConfig.getConfig().getTwitterShare().getHomeUrl();
        // Shorten the share text so that it fits together with the home URL in 140 characters
        if (shareText.length() + homeUrl.length() > 140) {
            // A 120-character text with a 30-character home URL totals 150, so the text is cut to
            // 110 characters plus an ellipsis; the name and address are not counted.
            shareText = shareText.substring(0, 140 - homeUrl.length()) + "…";
        }
        return StringUtils.format("%s %s: %s %s", new Object[]{shareText, station.getName(), station.getAddress(), homeUrl});
    }

    @Override
    public final String getLink(Station station) {
        return ShareContent.getFacebookShareUrl();
    }
}
