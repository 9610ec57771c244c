/*
 * Shared share texts for offer types. Subclasses only supply a title and a description. The fixed
 * texts and the configured URLs fill the rest, so subject, plain body and link are the same for
 * every offer.
 */
package share.content;

import com.cynovia.common.T;

import util.StringUtils;

public abstract class OfferShareContent<O> extends ShareContent<O> {
    public abstract String getDescription(O o);

    public abstract String getTitle(O o);

    @Override
    public final String getHtmlBody(O o) {
        // The intro text sits before the html tag, followed by title, description, app share URL
        // and website.
        return StringUtils.format("%s<html><br/>%s<br><br/>%s<br><br/>%s</html>", new Object[]{T.social.offerShareMail, getTitle(o), getDescription(o), StringUtils.format("%s<br><br/>%s", new Object[]{ShareContent.getAppShareUrl(), ShareContent.getWebsiteUrl()})});
    }

    @Override
    public final String getTextBody(O o) {
        return StringUtils.format("%s\n%s", new Object[]{T.social.mailText, ShareContent.getAppShareUrl()});
    }

    @Override
    public final String getTwitterBody(O o) {
        String prefix = "";
        // With no Twitter intro text the prefix stays empty, and the body starts with a space
        // before the title.
        if (!StringUtils.isEmpty(T.social.offerShareTwitter)) {
            prefix = StringUtils.format("%s. ", new Object[]{T.social.offerShareTwitter});
        }
        if (prefix.length() > 80) {
            prefix = prefix.substring(0, 79) + "…";
        }
        // A prefix over 40 characters, for example 50, ends as 39 characters plus an ellipsis, 40
        // in total; the title and URL are not counted.
        if (prefix.length() > 40) {
            prefix = prefix.substring(0, 39) + "…";
        }
        return StringUtils.format("%s %s %s", new Object[]{prefix, getTitle(o), ShareContent.getTwitterShareUrl()});
    }

    @Override
    public final String getLink(O o) {
        return ShareContent.getFacebookShareUrl();
    }

    @Override
    public final String getSubject(O o) {
        return T.social.mailSubject;
    }
}
