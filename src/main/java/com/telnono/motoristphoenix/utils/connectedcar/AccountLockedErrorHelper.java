/*
 * Parcelable holder for two ints, a maximum retry count and a wallet error code, so both can be
 * written to a Parcel and rebuilt from it.
 */
package com.telnono.motoristphoenix.utils.connectedcar;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "FieldCanBeLocal", "WeakerAccess"})
public class AccountLockedErrorHelper implements Parcelable {

    private int maxRetryCounter;
    private int walletError;

    public AccountLockedErrorHelper(int maxRetryCounter, int walletError) {
        this.maxRetryCounter = maxRetryCounter;
        this.walletError = walletError;
    }

    public final int getMaxRetryCounter() {
        return maxRetryCounter;
    }

    public final int getWalletError() {
        return walletError;
    }

    // Reads the fields in the same order writeToParcel writes them, maxRetryCounter then
    // walletError; changing one side means changing the other.
    protected AccountLockedErrorHelper(Parcel in) {
        maxRetryCounter = in.readInt();
        walletError = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxRetryCounter);
        dest.writeInt(walletError);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    // Android uses this static CREATOR to rebuild instances and typed arrays from a Parcel.
    public static final Creator<AccountLockedErrorHelper> CREATOR = new Creator<AccountLockedErrorHelper>() {
        @Override
        public AccountLockedErrorHelper createFromParcel(Parcel in) {
            return new AccountLockedErrorHelper(in);
        }

        @Override
        public AccountLockedErrorHelper[] newArray(int size) {
            return new AccountLockedErrorHelper[size];
        }
    };
}
