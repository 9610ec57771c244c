/*
 * Address service proxy built on zza that only holds the remote binder.
 */
package com.google.android.gms.internal.identity;

import android.os.IBinder;

public final class zzh extends zza {
    zzh(IBinder binder) {
        super(binder);
    }
}
