/*
 * Client-side proxy helper: h1 starts a request parcel headed by the interface descriptor, and H2
 * sends it as transaction code 2.
 */
package com.google.android.gms.internal.gcm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzd implements IInterface {
    private final IBinder a;
    private final String b;

    protected zzd(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    protected final void H2(Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(2, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // The caller's parcel is recycled as well, so it must not be used after H2 returns or
            // throws.
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    protected final Parcel h1() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }
}
