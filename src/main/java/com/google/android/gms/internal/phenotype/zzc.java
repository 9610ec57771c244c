/*
 * Binder-holding proxy that implements zzb on top of zza's asBinder.
 */
package com.google.android.gms.internal.phenotype;

import android.os.IBinder;

public final class zzc extends zza implements zzb {
    zzc(IBinder binder) {
        super(binder);
    }
}
