// Stand-in for the Wallet API's InstrumentInfo: a payment card's type and last digits.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstrumentInfo implements Parcelable {

    private final String instrumentType;
    private final String instrumentDetails;

    /**
     * Public here so the stub's wallets can hold card details. The Wallet API gives InstrumentInfo
     * no public constructor, so instances only come from the wallet service.
     */
    public InstrumentInfo(String instrumentType, String instrumentDetails) {
        this.instrumentType = instrumentType;
        this.instrumentDetails = instrumentDetails;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public String getInstrumentDetails() {
        return instrumentDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instrumentType);
        dest.writeString(instrumentDetails);
    }

    public static final Creator<InstrumentInfo> CREATOR = new Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel in) {
            return new InstrumentInfo(in.readString(), in.readString());
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
        }
    };
}
