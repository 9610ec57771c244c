/*
 * Holds requests that must wait for a token refresh, then replays or fails them as a batch.
 * enqueue adds a request and, when no refresh is running, starts one with a TokenRefreshChain that
 * holds the live pending list, so requests added during the refresh are included. executePending
 * and failPending end the refresh: under the lock they copy the list, reset the flushing flag and
 * clear the list, then handle each copied request outside the lock.
 */
package com.telnono.motoristphoenix.business.sso;

import app.network.request.HttpRequest;
import com.telnono.motoristphoenix.service.sso.SsoBaseRequest;
import com.telnono.motoristphoenix.service.sso.SsoBaseService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

public final class SsoRequestQueue
{
    private static final Object lock = new Object();
    private static ArrayList pendingRequests = new ArrayList();
    private static boolean flushing = false;

    static void failPending(SsoBaseRequest request, List list, String reason, ServiceError error) {
        synchronized (lock) {
            // The copy is needed because the shared list is cleared next, and the list passed in
            // is that same list.
            list = new ArrayList(list);
            SsoRequestQueue.flushing = false;
            pendingRequests.clear();
        }
        int x = 0;
        while (x < list.size()) {
            final HttpRequest<?> req = (HttpRequest<?>) list.get(x);
            request.callOnFailureAndFinish(req, reason, error);
            x = x + 1;
        }
    }

    static void executePending(List list) {
        synchronized (lock) {
            list = new ArrayList(list);
            SsoRequestQueue.flushing = false;
            pendingRequests.clear();
        }
        int i = 0;
        while (i < list.size()) {
            HttpRequest<?> pend = (HttpRequest<?>) list.get(i);
            ((SsoBaseService) pend.getService()).prepareRequest(pend.getService().paramObject);
            pend.getService().execute(pend.getService().paramObject, pend.getService().listener);
            i = i + 1;
        }
    }

    public static <T> void enqueue(SsoBaseRequest callback, HttpRequest<T> pendingRequest, String errorType) {
        // Added under the lock, so the add is synchronised with flushing and clearing.
        synchronized (lock) {
            pendingRequests.add(pendingRequest);
            if (!flushing) {
                flushing = true;
                SsoServiceSingleton.getInstance();
                final SsoPostPublicTokenService refreshTokenWs = new SsoPostPublicTokenService();
                refreshTokenWs.execute(null, new TokenRefreshChain(callback, errorType, pendingRequests));
            }
        }
    }
}
