/*
 * Client-side IInterface that only stores the IBinder given at construction and returns it from
 * asBinder.
 */
package com.google.android.gms.internal.flags;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder a;

    protected zza(IBinder binder) {
        this.a = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }
}
