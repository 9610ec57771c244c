/*
 * Merges the data of older service accounts into one new SSO account, one service at a time.
 * startMigration sorts the services, builds an empty account and merges the first service. Each
 * MergeStepListener then advances the shared index and merges the next service into the account it
 * was given, until the list ends. The list and index live on the singleton, so a new start resets
 * the state of any migration under way.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.MotoristConfig;
import loyalty.lion2.LoginState;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoConsents;
import com.telnono.motoristphoenix.model.sso.SsoLoyalty;
import com.telnono.motoristphoenix.model.sso.SsoProfile;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DradaTixManager
{
    public static DradaTixManager getInstance() {
        if (instance == null) {
            instance = new DradaTixManager();
        }
        return instance;
    }

    /**
     * Available only when a legacy user is set and the Loyalty service is both enabled and marked
     * for migration.
     */
    public static boolean isMigrationAvailable() {
        if (MotoristConfig.solUser != null && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo() &&
                SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isMigrationEnabledInDynamo()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLoggedInMigrationNeeded() {
        return LoginState.isLoggedIn() && !SsoBusiness.getInstance().account.getLoyalty().isActivated() && isMigrationAvailable();
    }

    public static boolean isGuestMigrationNeeded() {
        return !LoginState.isLoggedIn() && isMigrationAvailable();
    }

    public final void startMigration(MigrationCallback<SsoAccount, String> callback) {
        // Merge with priority
        services = SsoBusiness.getInstance().partitionForMigration().getFirst();
        // Sorted in place in ascending order, so priorities 3, 1, 2 are merged in the order 1, 2,
        // 3.
        Collections.sort(services, new MergePriorityComparator());
        SsoAccount account = new SsoAccount();
        account.setProfile(new SsoProfile());
        // the loyalty merge writes the loyalty and consents sections
        account.setLoyalty(new SsoLoyalty());
        account.setConsents(new SsoConsents());
        // Reset so a repeated start begins again at the first service.
        index = 0;
        // With no services the callback receives an error.
        if (services != null && services.size() > 0 && services.get(index) != null) {
            ISsoService service = services.get(index);
            mergeServiceData(account, service, callback);
        } else {
            callback.onError("No services to migrate");
        }
    }

    void mergeServiceData(SsoAccount account, ISsoService service, MigrationCallback callback) {
        // Each service is marked for migration and activated on the account before its old data is
        // merged in.
        service.setMigrationOption(account, "MIGRATE");
        service.setActivated(account, true);
        service.mergeOldAccountDataInSsoAccount(account, true, new MergeStepListener(this, callback));
    }

    static List<ISsoService> getServices(DradaTixManager manager) {
        return manager.services;
    }

    static int getIndex(DradaTixManager manager) {
        return manager.index;
    }

    static void setIndex(DradaTixManager manager, int index) {
        manager.index = index;
    }

    private static DradaTixManager instance;
    private List<ISsoService> services = new ArrayList<>();
    private int index = 0;

    public interface MigrationCallback<T, E>
    {
        void onSuccess(T result);

        void onError(E error);
    }
}
