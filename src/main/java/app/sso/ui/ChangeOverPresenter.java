/*
 * Drives a screen that points users to a separate app whose bundle id comes from AppConfig.
 * showChangeOverScreen reads the migration state, checks through the PackageManager whether that
 * app is installed, and picks the completion, default or invitation state, sending matching
 * analytics events. launchOrDownloadAmericaApp repeats the install check to either launch the app
 * or open its store listing. migrationState is assigned only in showChangeOverScreen, so that
 * method has to run before the launch method, whose events otherwise receive null.
 */
package app.sso.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.sso.util.MigrationStateEnum;
import com.telnono.motoristphoenix.ui.sso.view.SsoChangeOverActivity;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.help.FaqActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;

import app.util.time.DateUtils;

import loyalty.lion2.LoginState;

import config.AppConfig;

import java.util.Date;

public final class ChangeOverPresenter {

    private SsoChangeOverActivity activity;

    private MigrationStateEnum migrationState;

    public ChangeOverPresenter(final SsoChangeOverActivity activity) {
        this.activity = activity;
    }

    public final void showChangeOverScreen() {
        this.migrationState = AppConfig.getConfig().getIncentiveStatus();
        final SsoBusiness ssoBusiness = SsoBusiness.getInstance();
        final SsoChangeOverActivity activity = this.activity;
        ssoBusiness.getClass();
        boolean isAppInstalled;
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means the app is installed.
        try {
            activity.getPackageManager().getPackageInfo(AppConfig.getConfig().getAmericaAppBundleId(), 0);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        if (isAppInstalled) {
            GAScreen.AmsCompletionSc.send();
            SsoBusiness.getInstance().getClass();
            // In the installed case the deeplink event depends on SSO sign-in and on whether
            // Payments is activated in SSO; all three branches end in the completion state.
            if (!SsoBusiness.isSignedIn()) {
                GAEvent.UnknownAmsCompletionDeeplink.send(this.migrationState);
            } else if (SsoBusiness.getInstance()
                    .getService(SsoBusiness.ServiceType.Payments)
                    .isActivatedInSso()) {
                GAEvent.PSAmsCompletionDeeplink.send(this.migrationState);
            } else {
                GAEvent.KnownAmsCompletionDeeplink.send(this.migrationState);
            }
            this.activity.showCompletionState();
        } else {
            this.activity.showButtonLabels();
            SsoBusiness.getInstance().getClass();
            // The default state needs all three conditions: signed in, Payments activated in SSO,
            // and either Sampus2 or MobilePayment enabled. Any other combination falls to the
            // invitation state.
            if (SsoBusiness.isSignedIn()
                    && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()
                    && (AppConfig.isFeatureEnabled(FeatureEnum.Sampus2)
                    || AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment))) {
                GAScreen.AmsIncentiveSc.send();
                this.activity.showDefaultState();
                if (MigrationStateEnum.isPhaseOne(this.migrationState)
                        || MigrationStateEnum.isPhaseZero(this.migrationState)) {
                    final long releaseDate = AppConfig.getConfig().getAmericaReleaseTimestamp();
                    // A zero release timestamp skips the countdown; otherwise the day count from
                    // now to that timestamp comes from DateUtils.daysBetween.
                    if (releaseDate != 0) {
                        final int dayLeft = DateUtils.daysBetween(new Date(), new Date(releaseDate));
                        this.activity.showCountdown(dayLeft);
                    }
                }
            } else {
                // The invitation event reports login state as the literal "LoggedIn" or
                // "LoggedOut" from LoginState, while the instructions below are chosen by SSO
                // sign-in, a separate check.
                final String whoIs = LoginState.isLoggedIn() ? "LoggedIn" : "LoggedOut";
                GAEvent.AmsInvitationWhoIs.send(whoIs);
                GAScreen.AmsInvitationSc.send();
                this.activity.showInvitationState();
                SsoBusiness.getInstance().getClass();
                if (SsoBusiness.isSignedIn()) {
                    this.activity.showInvitationLoggedInInstructions();
                } else {
                    this.activity.showInvitationLoggedOutInstructions();
                }
            }
            // In phase two the screen cannot be dismissed; back is disabled as well
            // as the button hidden.
            if (MigrationStateEnum.isPhaseTwo(this.migrationState)) {
                this.activity.backPressEnabled = false;
                this.activity.hideCloseButton();
            }
        }
    }

    public final void launchOrDownloadAmericaApp() {
        final SsoBusiness ssoBusiness = SsoBusiness.getInstance();
        final SsoChangeOverActivity activity = this.activity;
        ssoBusiness.getClass();
        boolean isAppInstalled;
        try {
            activity.getPackageManager().getPackageInfo(AppConfig.getConfig().getAmericaAppBundleId(), 0);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        if (isAppInstalled) {
            GAEvent.AmsCompletionDeeplink.send(this.migrationState);
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(AppConfig.getConfig().getAmericaAppBundleId()));
        } else {
            // The download event is chosen from Sampus2 and LoginState alone, not from the SSO and
            // Payments checks used by showChangeOverScreen.
            if (AppConfig.isFeatureEnabled(FeatureEnum.Sampus2) && LoginState.isLoggedIn()) {
                GAEvent.AmsIncentiveDownload.send(this.migrationState);
            } else {
                GAEvent.AmsInvitationDownload.send(this.migrationState);
            }
            BaseActivity mainActivity = activity;
            // For a missing app, an ACTION_VIEW intent on the Play Store details URL for the same
            // bundle id opens its listing.
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppConfig.getConfig().getAmericaAppBundleId())));
        }
    }

    public final void openFaq() {
        final BaseActivity baseActivity = this.activity;
        baseActivity.getClass();
        final int i = FaqActivity.DEFAULT_INDEX;
        baseActivity.startActivity(new Intent(baseActivity, FaqActivity.class));
    }

    public final void closeActivity() {
        this.activity.finish();
    }
}
