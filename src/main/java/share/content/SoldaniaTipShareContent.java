/*
 * Builds share texts for driving tips. The subject and plain text use the tip's localized name.
 * The HTML body adds the body text, an optional video link and the configured URLs. Twitter
 * combines the name with a configured suffix, and the link is the tip's video URL, or empty when
 * there is none.
 */
package share.content;

import android.text.TextUtils;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SoldaniaTip;

import config.AppConfig;
import util.StringUtils;

public final class SoldaniaTipShareContent extends ShareContent<SoldaniaTip> {
    @Override
    public final String getHtmlBody(SoldaniaTip soldaniaTip) {
        String format;
        String appShareUrl = ShareContent.getAppShareUrl();
        String videoLine = "";
        if (appShareUrl.isEmpty()) {
            format = videoLine;
        } else {
            format = StringUtils.format("<br/>%s", ShareContent.getAppShareUrl());
        }
        if (!StringUtils.isEmpty(soldaniaTip.getVideoUrl())) {
            videoLine = StringUtils.format("<br/><br/>%s", soldaniaTip.getVideoUrl());
        }
        // The double break before the app line is always present, even when no app URL is
        // configured.
        return StringUtils.format("<html>%s%s<br/><br/>%s<br/>%s<br/>%s</html>", soldaniaTip.getBodyText(), videoLine, format, ShareContent.getWebsiteUrl(), T.social.appShareMotorist);
    }

    @Override
    public final String getTextBody(SoldaniaTip soldaniaTip) {
        return StringUtils.format("%s\n%s", soldaniaTip.getLocalizedName(), ShareContent.getWebsiteUrl());
    }

    @Override
    public final String getSubject(SoldaniaTip soldaniaTip) {
        return soldaniaTip.getLocalizedName();
    }

    @Override
    public final String getTwitterBody(SoldaniaTip soldaniaTip) {
        String empty = "";
        // Without the driving-tip Twitter text in the soldania settings, no Twitter body is
        // produced.
        if (AppConfig.getConfig().getSoldania() == null || AppConfig.getConfig().getSoldania().getShareDrivingtipTwitter() == null) {
            return empty;
        }
        String format = StringUtils.format("%s. %s", soldaniaTip.getLocalizedName(), AppConfig.getConfig().getSoldania().getShareDrivingtipTwitter());
        // Only the name and suffix count toward the 80-character limit; the video URL and share
        // URL are appended after the cut.
        if (format.length() > 80) {
            format = format.substring(0, 79) + "…";
        }
        if (!TextUtils.isEmpty(soldaniaTip.getVideoUrl())) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(format);
            stringBuilder.append(" ");
            stringBuilder.append(soldaniaTip.getVideoUrl());
            format = stringBuilder.toString();
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(format);
        stringBuilder2.append(" ");
        stringBuilder2.append(ShareContent.getTwitterShareUrl());
        return stringBuilder2.toString();
    }

    @Override
    public final String getLink(SoldaniaTip soldaniaTip) {
        // No video gives an empty link rather than null.
        return !TextUtils.isEmpty(soldaniaTip.getVideoUrl()) ? soldaniaTip.getVideoUrl() : "";
    }
}
