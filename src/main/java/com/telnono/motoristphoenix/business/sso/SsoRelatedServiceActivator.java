package com.telnono.motoristphoenix.business.sso;

/**
 * Tells whether a lookup of the old (FAAS) Robbins account or general user for the Drive and
 * MyGarage services is under way.
 */
public final class SsoRelatedServiceActivator {

    private static boolean loading;

    private SsoRelatedServiceActivator() {
    }

    public static void setLoading(boolean isLoading) {
        loading = isLoading;
    }
}
