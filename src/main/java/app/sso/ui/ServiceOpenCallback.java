package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import app.sso.SsoServiceHolder;
import callback.DataCallback;
import error.ServiceError;

/**
 * Opens the service (if possible).
 */
final class ServiceOpenCallback extends DataCallback
{
    /**
     * The owner service flow.
     */
    private final SsoConnectFlow owner;

    /**
     * Create a new service open.
     *
     * @param owner The owner of the service open.
     */
    ServiceOpenCallback(SsoConnectFlow owner)
    {
        this.owner = owner;
    }

    @Override
    public void onData(Object data)
    {
        // Partitioning is done again for each result, and its outcome decides between closing and
        // opening.
        SsoServiceHolder holder = SsoBusiness.getInstance().partitionForMigration();
        // a single service without fallbacks: just close
        if(holder.getServices().size() == 1 && holder.getFallbackServices().isEmpty())
        {
            owner.activity.finish();
        }
        else
        {
            owner.service.openService(owner.activity);
        }
    }

    @Override
    public void onFailure(ServiceError serviceError)
    {
        // Any failure goes through the shared logout-or-dismiss path of the flow.
        SsoConnectFlow.logoutOrDismiss(owner);
    }
}
