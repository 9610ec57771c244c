/*
 * Moves a DradaTixManager migration forward after each merge step by advancing its shared index
 * and starting the next service.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;

import java.util.List;

final class MergeStepListener implements SsoBusiness.SsoCallback
{
    final DradaTixManager.MigrationCallback callback;
    final DradaTixManager manager;

    @Override
    public final void onError(String error) {
        // An error ends the whole migration, and later services are not merged.
        callback.onError(error);
    }

    @Override
    public final void onSuccess(SsoAccount user) {
        DradaTixManager.setIndex(manager, DradaTixManager.getIndex(manager) + 1);
        List<ISsoService> services = DradaTixManager.getServices(manager);
        int index = DradaTixManager.getIndex(manager);
        // With two services, the index becomes 1 after the first merge and the second service is
        // merged. It then becomes 2, and the callback receives the combined account.
        if (services.size() > index && services.get(index) != null) {
            ISsoService service = services.get(index);
            manager.mergeServiceData(user, service, callback);
        } else {
            callback.onSuccess(user);
        }
    }

    MergeStepListener(DradaTixManager manager, DradaTixManager.MigrationCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
