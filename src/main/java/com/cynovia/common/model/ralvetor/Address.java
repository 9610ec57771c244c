/*
 * Holds a station's address in three forms at once: Gson fills the six strings from the short JSON
 * keys, ORMLite stores them as columns of a row with a database-generated id, and Parcelable
 * carries them between components. The parcel constructor and writeToParcel must handle the six
 * strings in the same order. The id is not parcelled, so a copy read from a parcel has a null id.
 */
package com.cynovia.common.model.ralvetor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The postal address of a station ("loc" in the station JSON), stored as the station's foreign
 * row and parcelled with it.
 */
@DatabaseTable
public class Address implements Parcelable {

    /**
     * Parcelable unmarshalling goes through this CREATOR, which hands the parcel to the protected
     * constructor.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @DatabaseField(generatedId = true)
    private Integer id;
    @SerializedName("street")
    @DatabaseField
    private String street;
    @SerializedName("pc")
    @DatabaseField
    private String pc;
    @SerializedName("city")
    @DatabaseField
    private String city;
    @SerializedName("region")
    @DatabaseField
    private String region;
    @SerializedName("country")
    @DatabaseField
    private String country;
    @SerializedName("ccode")
    @DatabaseField
    private String ccode;

    /**
     * No-argument constructor used when ORMLite builds a row object and Gson fills the fields by
     * reflection.
     */
    public Address() {
    }

    /**
     * Reads street, pc, city, region, country, ccode in the order writeToParcel writes them;
     * changing either order alone shifts values into the wrong fields.
     */
    protected Address(Parcel in) {
        street = in.readString();
        pc = in.readString();
        city = in.readString();
        region = in.readString();
        country = in.readString();
        ccode = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(street);
        dest.writeString(pc);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(country);
        dest.writeString(ccode);
    }

    /**
     * Zero because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getStreet() {
        return street;
    }

    public String getPc() {
        return pc;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getCcode() {
        return ccode;
    }
}
