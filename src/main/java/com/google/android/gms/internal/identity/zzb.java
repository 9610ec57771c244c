/*
 * Service-side Binder base for the address callbacks interface: the final onTransact validates
 * each call and then delegates to h1, so subclasses change behaviour only through h1.
 */
package com.google.android.gms.internal.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    protected zzb() {
        attachInterface(this, "com.google.android.gms.identity.intents.internal.IAddressCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are handled by Binder itself
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // The caller must have written this interface's token first, or enforceInterface
            // throws SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder did not handle also reach h1.
        return h1(code, data, reply);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean h1(int code, Parcel data, Parcel reply) throws RemoteException {
        // Unless a subclass overrides it, any call reaching here throws NullPointerException.
        throw null;
    }
}
