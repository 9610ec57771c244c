/*
 * Handles the result of a guest migration that the connect flow started. On success it stores the
 * returned account as the flow's pending account. It then either hands the payments service its
 * own migration process, or starts the flow's account migration, or opens the registration/login
 * widget when no guest migration is needed. On error it shows the generic error dialog and hides
 * the banner.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import solsalin.SsoNavigation;

final class MigrationCheckCallback implements DradaTixManager.MigrationCallback {
    final SsoConnectFlow connectFlow;

    MigrationCheckCallback(SsoConnectFlow connectFlow) {
        this.connectFlow = connectFlow;
    }

    @Override
    public void onSuccess(Object object) {
        SsoAccount account = (SsoAccount) object;
        // The account is stored before branching so that startPaymentsMigration, reached later
        // from onActivityResult, migrates this same account.
        SsoConnectFlow.setPendingAccount(connectFlow, account);
        // Check if the payments account has been eligible and created
        if (DradaTixManager.getInstance().isGuestMigrationNeeded()) {
            if (SsoConnectFlow.getPendingAccount(connectFlow).hasPaymentsData()) {
                ISsoService paymentsService = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments);
                // Payments takes over only when its migration is not yet allowed but it is ready
                // and enabled remotely. The return then skips startAccountMigration.
                if (!paymentsService.isMigrationAllowed() && paymentsService.isReadyForMigration()
                        && paymentsService.isMigrationEnabledInDynamo()) {
                    SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments)
                            .allowMigrationWithProcess(connectFlow.screen);
                    connectFlow.screen.hideBanner();
                    return;
                }
            }
            SsoConnectFlow.startAccountMigration(connectFlow, account);
        } else {
            SsoHtmlWidgetActivity.start(connectFlow.activity, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        }
    }

    @Override
    public void onError(Object object) {
        SsoNavigation.showUnknownErrorDialog(connectFlow.screen.getActivity(), true);
        connectFlow.screen.hideBanner();
    }
}
