/*
 * Callback stub whose h1 accepts only transaction code 2. It reads an int result code followed by
 * an optional Bundle from the parcel. For result code 1 it copies the bundle into a new Intent and
 * acknowledges the call. For any other code it takes a PendingIntent from the bundle and builds a
 * ConnectionResult from the code and that intent.
 */
package com.google.android.gms.internal.identity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.AndroidException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public abstract class zzf extends zzb implements zzg {
    @Override
    protected final boolean h1(int code, Parcel data, Parcel reply) throws RemoteException {
        AndroidException error;
        PendingIntent pendingIntent = null;
        if (code != 2) {
            // Returning false lets Binder report any other code as unknown.
            return false;
        }
        int resultCode = data.readInt();
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        int ignored = zzc.a;
        // A zero int marks a null bundle; otherwise the Bundle's data follows and is read with its
        // CREATOR, so a sender writes 1 and then the bundle.
        Bundle bundle = data.readInt() == 0 ? null : creator.createFromParcel(data);
        if (resultCode == 1) {
            new Intent().putExtras(bundle);
        } else {
            // The pending intent is read only when a bundle was sent, and it stays null otherwise.
            if (bundle != null) {
                pendingIntent = (PendingIntent) bundle.getParcelable("com.google.android.gms.identity.intents.EXTRA_PENDING_INTENT");
            }
            if (new ConnectionResult(resultCode, pendingIntent).t0()) {
                try {
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    Preconditions.j(null);
                    throw null;
                } catch (IntentSender.SendIntentException e) {
                    error = e;
                }
            } else {
                try {
                    if (false) {
                        throw (PendingIntent.CanceledException) null;
                    }
                    Preconditions.j(null);
                    throw null;
                } catch (PendingIntent.CanceledException e) {
                    error = e;
                }
            }
        }
        // The reply carries only the no-exception header, and returning true tells Binder the code
        // was handled.
        reply.writeNoException();
        return true;
    }
}
