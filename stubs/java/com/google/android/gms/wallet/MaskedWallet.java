// Stand-in for the Wallet API's MaskedWallet: the transaction ids and the masked payment cards the
// wallet returns for a purchase.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWallet implements Parcelable {

    private final String googleTransactionId;
    private final String merchantTransactionId;
    private final InstrumentInfo[] instrumentInfos;

    /**
     * Public here so a masked wallet can be built by hand. The Wallet API's MaskedWallet has no
     * public constructor and reaches the app only in a wallet result Intent.
     */
    public MaskedWallet(String googleTransactionId, String merchantTransactionId, InstrumentInfo[] instrumentInfos) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.instrumentInfos = instrumentInfos != null ? instrumentInfos : new InstrumentInfo[0];
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public InstrumentInfo[] getInstrumentInfos() {
        return instrumentInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(googleTransactionId);
        dest.writeString(merchantTransactionId);
        dest.writeTypedArray(instrumentInfos, flags);
    }

    public static final Creator<MaskedWallet> CREATOR = new Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel in) {
            return new MaskedWallet(in.readString(), in.readString(), in.createTypedArray(InstrumentInfo.CREATOR));
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };
}
