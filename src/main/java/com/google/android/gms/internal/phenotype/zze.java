/*
 * GmsClient subclass for the phenotype service: it passes 51 to the base constructor, names the
 * service descriptor and start action, returns a fixed integer from p, and converts a connected
 * IBinder through w.
 */
package com.google.android.gms.internal.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zze extends GmsClient {
    public zze(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected final String F() {
        // Must stay equal to the descriptor queried in w, or a local implementation would never
        // match.
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String G() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int p() {
        return 11925000;
    }

    @Override
    protected final IInterface w(IBinder binder) {
        if (binder == null) {
            // A null binder yields null rather than a proxy.
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // A local object that already implements zzb is used directly; any other binder, including
        // a remote one, is wrapped in a new zzc.
        return queryLocalInterface instanceof zzb ? (zzb) queryLocalInterface : new zzc(binder);
    }
}
