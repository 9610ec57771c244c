/*
 * Keeps the Urban Airship channel tags and named-user ID in line with the environment, market and
 * sign-in state held in static config. updateTags builds a fresh tag set on each call and writes
 * it only when it differs from the channel's tags. updateAlias picks the named-user ID from the
 * SSO account, else from the card user, then clears it whenever frnUser is set.
 */
package urbanairship;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.Environment;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import config.AppConfig;
import config.EnvironmentHolder;
import loyalty.lion2.LoginState;
import util.StringUtils;

public final class PushTagManager {

    public static ArrayList tags = new ArrayList();

    public static void updateTags() {
        final Set set = new HashSet();
        // Any UAT-group environment, or PRODSTAGE_MPP_PREPROD, is tagged ENV_UAT; other PROD-group
        // environments get ENV_PROD and all the rest ENV_QA.
        if (!EnvironmentHolder.environment.getGroup().equals(Environment.EnvironmentGroup.UAT) && !EnvironmentHolder.environment.equals(Environment.PRODSTAGE_MPP_PREPROD)) {
            if (EnvironmentHolder.environment.getGroup().equals(Environment.EnvironmentGroup.PROD)) {
                set.add("ENV_PROD");
            }  else {
                set.add("ENV_QA");
            }
        } else {
            set.add("ENV_UAT");
        }

        if (AppConfig.currentMarket != null) {
            // Locale.US keeps upper-casing the same on any device locale; for country "de" and
            // language "de" this adds Country_DE, Language_DE and Market_DE-DE.
            set.add("Country_" + AppConfig.currentMarket.getCountryCode().toUpperCase(Locale.US));
            set.add("Language_" + AppConfig.currentMarket.getLanguageCode().toUpperCase(Locale.US));
            set.add("Market_" + AppConfig.currentMarket.getLanguageCode().toUpperCase(Locale.US) + "-" + AppConfig.currentMarket.getCountryCode().toUpperCase(Locale.US));
        }

        set.add("Motorist_7.1.2");
        set.add("Android");
        set.add("Phoenix");

        boolean isSingnedIn;
        isSingnedIn = MotoristConfig.solUser != null;
        // Counts as signed in if a card user is held or MotoristConfig reports a sign-in.
        if (isSingnedIn || MotoristConfig.isSignedIn()) {
            set.add("Motorist_Logged_In");
        }

        // Only push the tags to the channel when they changed
        if (!UAirship.shared().getChannel().getTags().equals(set)) {
            UAirship.shared().getChannel().setTags(set);
        }
    }



    public static void updateAlias() {
        // The SSO uid wins when logged in; otherwise the first non-empty card ID is used, falling
        // back to the display card ID.
        if (LoginState.isLoggedIn() && !StringUtils.isEmpty(SsoBusiness.getInstance().getAccount().getUid())) {
            setAlias(SsoBusiness.getInstance().getAccount().getUid());
        } else if (MotoristConfig.solUser != null) {
            if (!StringUtils.isEmpty(MotoristConfig.solUser.getCardIdLong())) {
                setAlias(MotoristConfig.solUser.getCardIdLong());
            } else if (!StringUtils.isEmpty(MotoristConfig.solUser.getDigitalCardId())) {
                setAlias(MotoristConfig.solUser.getDigitalCardId());
            } else if (!StringUtils.isEmpty(MotoristConfig.solUser.getCardId())) {
                setAlias(MotoristConfig.solUser.getCardId());
            } else {
                setAlias(MotoristConfig.solUser.getDisplayCardId());
            }
        }

        // Runs after the choice above, so a set frnUser clears any alias just assigned.
        if (MotoristConfig.frnUser != null) {
            setAlias((String) null);
        }

    }

    private static void setAlias(String alias) {
        UAirship.shared().getNamedUser().setId(alias);
    }

}
