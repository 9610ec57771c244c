/*
 * Experience shares carry no text: subject and all bodies are empty, and only the link is set, to
 * the configured Google Play URL.
 */
package share.content;

import com.cynovia.common.model.cylero.MsExperience;

import config.AppConfig;

public final class MsExperienceShareContent extends ShareContent<MsExperience> {
    @Override
    public final String getHtmlBody(MsExperience msExperience) {
        return "";
    }

    @Override
    public final String getTextBody(MsExperience msExperience) {
        return "";
    }

    @Override
    public final String getSubject(MsExperience msExperience) {
        return "";
    }

    @Override
    public final String getTwitterBody(MsExperience msExperience) {
        return "";
    }

    @Override
    public final String getLink(MsExperience msExperience) {
        return AppConfig.getConfig().getGooglePlayUrl();
    }
}
