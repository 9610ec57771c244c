/*
 * Describes one market, which combines a country and a language. It is filled from JSON through
 * Gson, stored as an ORMLite table row, and passed between components as a Parcelable. Identity
 * rests only on isoCode: it is the table id, and equals and hashCode use nothing else. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order. getLocale,
 * the labels and toString are all built from the code and name fields.
 */
package com.cynovia.common.model.market;

import com.google.gson.annotations.SerializedName;

import util.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;
import java.util.Objects;

@DatabaseTable
public class Market implements Parcelable {
    /**
     * Lets Android rebuild a Market from a Parcel through the Parcel constructor.
     */
    public static final Creator<Market> CREATOR = new Creator<Market>() {

        @Override
        public Market createFromParcel(Parcel source) {
            return new Market(source);
        }

        @Override
        public Market[] newArray(int size) {
            return new Market[size];
        }
    };
    /**
     * Serves as the primary key, so two rows cannot share an ISO code.
     */
    @DatabaseField(id = true)
    @SerializedName("iso_code")
    private String isoCode;
    @DatabaseField
    @SerializedName("country_code")
    private String countryCode;
    @DatabaseField
    @SerializedName("country_name")
    private String countryName;
    @DatabaseField
    @SerializedName("localized_country_name")
    private String localizedCountryName;
    @DatabaseField
    @SerializedName("language_code")
    private String languageCode;
    @DatabaseField
    @SerializedName("language_name")
    private String languageName;
    @DatabaseField
    @SerializedName("localized_language_name")
    private String localizedLanguageName;
    /**
     * Not part of the JSON; it starts as false and marks the selected market.
     */
    @DatabaseField
    private Boolean current = Boolean.valueOf(false);

    public Market() {

    }

    /**
     * Reads the seven strings in exactly the order writeToParcel wrote them, so any field added to
     * one side must be added at the same position in the other.
     */
    public Market(Parcel in) {
        isoCode = in.readString();
        countryCode = in.readString();
        countryName = in.readString();
        localizedCountryName = in.readString();
        languageCode = in.readString();
        languageName = in.readString();
        localizedLanguageName = in.readString();
        // The flag travels as an int, where 1 restores true and any other value restores false.
        current = in.readInt() == 1;
    }

    /**
     * Uses the localized names with the "%s - %s" pattern, while getSortingLabel joins the plain
     * names, e.g. "Spain - Spanish".
     */
    public String getDisplayLabel() {
        return StringUtils.format("%s - %s", localizedCountryName, localizedLanguageName);
    }

    public String getSortingLabel() {
        return countryName + " - " + languageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isoCode);
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeString(localizedCountryName);
        dest.writeString(languageCode);
        dest.writeString(languageName);
        dest.writeString(localizedLanguageName);
        // current must not be null here, because unboxing a null Boolean throws
        // NullPointerException.
        dest.writeInt(current.booleanValue() ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // A null ISO code only matches another null ISO code.
        return (other instanceof Market) && Objects.equals(isoCode, ((Market) other).isoCode);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public Boolean getCurrent() {
        return current;
    }

    /**
     * Puts the language first, e.g. language "en" and country "GB" give "en-GB".
     */
    public String getISODisplayLabel() {
        return getLanguageCode() + "-" + getCountryCode();
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * Both codes must be non-null, since the Locale constructor throws NullPointerException on
     * null arguments.
     */
    public Locale getLocale() {
        return new Locale(languageCode, countryCode);
    }

    public String getLocalizedCountryName() {
        return localizedCountryName;
    }

    public String getLocalizedLanguageName() {
        return localizedLanguageName;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, so equal markets always share a hash, with
        // 0 for a null code.
        return isoCode != null ? isoCode.hashCode() : 0;
    }

    public Boolean isCurrent() {
        return current;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLocalizedCountryName(String localizedCountryName) {
        this.localizedCountryName = localizedCountryName;
    }

    public void setLocalizedLanguageName(String localizedLanguageName) {
        this.localizedLanguageName = localizedLanguageName;
    }

    @Override
    public String toString() {
        // Leaves out the localized names.
        return "Market [isoCode=" + isoCode + ", countryCode=" + countryCode + ", countryName=" + countryName + ", languageCode=" + languageCode + ", languageName=" + languageName + ", current=" + current
                + "]";
    }
}
