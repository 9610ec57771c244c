/*
 * Builds share texts for news items. The HTML body has the main text, an optional video link, the
 * app share URL, the website and a closing line. Twitter gets a trimmed plain-text summary, and
 * the link prefers the first href in the article.
 */
package share.content;

import android.text.Html;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.T;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.StringUtils;

public final class MotoristNewsShareContent extends ShareContent<MotoristNews> {
    @Override
    public final String getHtmlBody(MotoristNews motoristNews) {
        String format;
        String appShareUrl = ShareContent.getAppShareUrl();
        String videoLine = "";
        // With no app share URL the app line is left out, so no stray break is inserted.
        if (appShareUrl.isEmpty()) {
            format = videoLine;
        } else {
            format = StringUtils.format("<br/>%s", ShareContent.getAppShareUrl());
        }
        if (!StringUtils.isEmpty(motoristNews.getVideoUrl())) {
            videoLine = StringUtils.format("<br/><br/>%s", motoristNews.getVideoUrl());
        }
        return StringUtils.format("<html>%s%s%s<br/>%s<br/>%s</html>", motoristNews.getMainText(), videoLine, format, ShareContent.getWebsiteUrl(), T.social.appShareMotorist);
    }

    @Override
    public final String getTextBody(MotoristNews motoristNews) {
        return StringUtils.format("%s\n%s", motoristNews.getTitle(), ShareContent.getWebsiteUrl());
    }

    @Override
    public final String getSubject(MotoristNews motoristNews) {
        return motoristNews.getTitle();
    }

    @Override
    public final String getTwitterBody(MotoristNews motoristNews) {
        // Html.fromHtml strips tags; newlines become spaces and double quotes become single quotes
        // before the length check.
        String format = StringUtils.format("%s. %s", new Object[]{motoristNews.getTitle(), Html.fromHtml(motoristNews.getMainText()).toString().replaceAll("\n", " ").replaceAll("\"", "'")});
        // A 100-character summary is cut to 79 characters plus an ellipsis, 80 in total; the share
        // URL is added after the cut.
        if (format.length() > 80) {
            format = format.substring(0, 79) + "…";
        }
        return StringUtils.format("%s %s", new Object[]{format, ShareContent.getTwitterShareUrl()});
    }

    @Override
    public final String getLink(MotoristNews motoristNews) {
        Matcher matcher = Pattern.compile("href=\"([^\"]*)\"").matcher(motoristNews.getMainText());
        String link = null;
        if (matcher.find()) {
            link = matcher.group(1);
        }
        // No href, or an empty one, falls back to the Facebook share URL.
        if (StringUtils.isEmpty(link)) {
            return ShareContent.getFacebookShareUrl();
        }
        return link;
    }
}
