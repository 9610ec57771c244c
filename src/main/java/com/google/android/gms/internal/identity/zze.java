/*
 * GmsClient subclass for the address service: it gives the base class the service descriptor and
 * bind action strings, turns the connected IBinder into a zzh-based IInterface through w, and
 * returns a fixed integer from p.
 */
package com.google.android.gms.internal.identity;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zze extends GmsClient {
    public zze(Activity activity, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Passes the activity and the constant 12 to the base constructor along with the caller's
        // settings and listeners.
        super(activity, looper, 12, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final void l() {
        // Adds no behaviour beyond the base l().
        super.l();
    }

    @Override
    protected final IInterface w(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.identity.intents.internal.IAddressService");
        // A local implementation that is already a zzh is reused; any other binder, including a
        // remote one, is wrapped in a new zzh.
        return queryLocalInterface instanceof zzh ? (zzh) queryLocalInterface : new zzh(binder);
    }

    @Override
    protected final String F() {
        // Must match the descriptor queried in w, or a local implementation would never be found.
        return "com.google.android.gms.identity.intents.internal.IAddressService";
    }

    @Override
    protected final String G() {
        return "com.google.android.gms.identity.service.BIND";
    }

    @Override
    public final int p() {
        return 12451000;
    }
}
