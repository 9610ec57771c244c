package app.sso;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of partitioning the SSO services (ISsoService) for migration: the services ready to
 * migrate, and the fallback services that should migrate but are not ready yet. The lists are
 * untyped, as SsoBusiness keeps its services.
 */
public final class SsoServiceHolder {

    private List services = new ArrayList();
    private List fallbackServices = new ArrayList();

    public List getServices() {
        return services;
    }

    public void setServices(List services) {
        this.services = services;
    }

    public List getFallbackServices() {
        return fallbackServices;
    }

    public void setFallbackServices(List fallbackServices) {
        this.fallbackServices = fallbackServices;
    }

    /**
     * The ready services, which migrate first.
     */
    public List getFirst() {
        return services;
    }
}
