package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

import app.json.GsonProvider;
import app.json.JsonFieldFlag;
import app.json.JsonFieldMarker;

/**
 * Defines the sso profile model.
 */
@DatabaseTable
@Instrumented
public class SsoProfile implements Serializable
{
    /**
     * Constant values for a missing UDID or GUID. This class never uses them itself.
     */
    public static final String NO_UDID_PROVIDED = "no-udid-provided";
    public static final String NO_GUID_PROVIDED = "no-guid-provided";

    @DatabaseField(generatedId = true)
    @JsonFieldMarker
    @JsonFieldFlag
    private int generatedId;

    @SerializedName("firstName")
    @DatabaseField
    private String firstName;

    @SerializedName("lastName")
    @DatabaseField
    private String lastName;

    @SerializedName("emailAddress")
    @DatabaseField
    private String emailAddress;

    @SerializedName("image")
    @DatabaseField
    private String image;

    @SerializedName("language")
    @DatabaseField
    private String language;

    @SerializedName("capacity")
    @DatabaseField
    private String capacity;

    @SerializedName("avatarUrl")
    @DatabaseField
    @JsonFieldMarker
    private String avatarUrl;

    @SerializedName("phoneNumber")
    @DatabaseField
    private String phoneNumber;

    @SerializedName("metric")
    @DatabaseField
    private String metric;

    @SerializedName("birthdate")
    @DatabaseField
    private String birthday;

    @SerializedName("gender")
    @DatabaseField
    private String gender;

    @SerializedName("udid")
    @DatabaseField
    private String udid;

    /**
     * guid and generalUserId hold the same id. Each setter writes both fields so they stay equal.
     */
    @SerializedName("guid")
    @DatabaseField
    @JsonFieldFlag
    private String guid;

    @SerializedName("generalUserId")
    @DatabaseField
    private String generalUserId;

    /**
     * The address is a separate table row, inserted with the profile on save and loaded with it on
     * query.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("primaryAddress")
    private SsoAddress primaryAddress;

    /**
     * A null last name is dropped, and trim removes the extra space, so "Ann" plus null gives
     * "Ann". A null first name is dropped the same way, so null plus "Smith" gives "Smith".
     */
    public String getFullName()
    {
        String firstName = this.firstName == null ? "" : this.firstName;
        String lastName = this.lastName == null ? "" : this.lastName;
        return (firstName + " " + lastName).trim();
    }

    /**
     * Never returns null. A missing address is replaced by an empty SsoAddress that is stored on
     * this profile, so later calls return the same instance.
     */
    public SsoAddress getPrimaryAddress()
    {
        if (primaryAddress == null)
        {
            primaryAddress = new SsoAddress();
        }
        return primaryAddress;
    }

    /**
     * Also sets guid, because both fields must hold the same id.
     */
    public void setGeneralUserId(String userId)
    {
        this.generalUserId = userId;
        this.guid = userId;
    }

    /**
     * Also sets generalUserId, because both fields must hold the same id.
     */
    public void setGuid(String guid)
    {
        this.guid = guid;
        this.generalUserId = guid;
    }

    /**
     * Copy object.
     *
     * @param toCopy The object to copy.
     */
    public SsoProfile(final SsoProfile toCopy)
    {
        // generatedId is not copied, so the copy is an unsaved object with id 0.
        this.firstName = toCopy.firstName;
        this.lastName = toCopy.lastName;
        this.emailAddress = toCopy.emailAddress;
        this.image = toCopy.image;
        this.language = toCopy.language;
        this.capacity = toCopy.capacity;
        this.avatarUrl = toCopy.avatarUrl;
        this.phoneNumber = toCopy.phoneNumber;
        this.metric = toCopy.metric;
        this.birthday = toCopy.birthday;
        this.gender = toCopy.gender;
        this.udid = toCopy.udid;
        this.guid = toCopy.guid;
        this.generalUserId = toCopy.generalUserId;
        // The address is deep-copied so that editing the copy cannot change the original's
        // address. A null address stays null.
        if (toCopy.primaryAddress != null)
        {
            this.primaryAddress = new SsoAddress(toCopy.primaryAddress);
        }
        this.birthday = toCopy.birthday;
    }

    /**
     * Parses a profile from its json representation.
     *
     * @param json The json to parse.
     * @return SSO profile.
     */
    public static SsoProfile fromJson(String json)
    {
        // Uses the shared Gson instance, so parsing follows whatever field naming it is configured
        // with.
        return GsonProvider.getGson().fromJson(json, SsoProfile.class);
    }

    /**
     * Gets avatar url.
     *
     * @return The given value.
     */
    public String getAvatarUrl()
    {
        return this.avatarUrl;
    }

    /**
     * Get the birthday.
     *
     * @return The given value.
     */
    public String getBirthday()
    {
        return this.birthday;
    }

    /**
     * Gets the capacity.
     *
     * @return The given value.
     */
    public String getCapacity()
    {
        return this.capacity;
    }

    /**
     * Gets the email address.
     *
     * @return The given value.
     */
    public String getEmail()
    {
        return this.emailAddress;
    }

    /**
     * Gets the first name.
     *
     * @return The given value.
     */
    public String getFirstName()
    {
        return this.firstName;
    }

    /**
     * Gets the gender.
     *
     * @return The given value.
     */
    public String getGender()
    {
        return this.gender;
    }

    /**
     * Gets the user general id.
     *
     * @return The given value.
     */
    public String getGeneralUserId()
    {
        // Returns "" instead of null, so callers can use the value without a null check. getGuid
        // has no such fallback.
        return this.generalUserId == null ? "" : this.generalUserId;
    }

    /**
     * Gets the user guid.
     *
     * @return The given value.
     */
    public String getGuid()
    {
        return this.guid;
    }

    /**
     * Gets the image for the current sso profile.
     *
     * @return The given value.
     */
    public String getImage()
    {
        return this.image;
    }

    /**
     * Gets the language.
     *
     * @return The given value.
     */
    public String getLanguage()
    {
        return this.language;
    }

    /**
     * Gets the last name.
     *
     * @return The given value.
     */
    public String getLastName()
    {
        return this.lastName;
    }

    /**
     * Gets the metric.
     *
     * @return The given value.
     */
    public String getMetric()
    {
        return this.metric;
    }

    /**
     * Gets the phone number.
     *
     * @return The given value.
     */
    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    /**
     * Gets the user udid.
     *
     * @return The given value.
     */
    public String getUdid()
    {
        // Returns "" instead of null. The NO_UDID_PROVIDED constant is not used as a fallback
        // here.
        return this.udid == null ? "" : this.udid;
    }

    public SsoProfile()
    {
        // Empty constructor needed
    }

    /**
     * Sets the avatar url.
     *
     * @param avatarUrl The value to be set.
     */
    public void setAvatarUrl(final String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Sets the birthday.
     *
     * @param birthday The value to be set.
     */
    public void setBirthday(final String birthday)
    {
        this.birthday = birthday;
    }

    /**
     * Sets the capacity.
     *
     * @param capacity The value to be set.
     */
    public void setCapacity(final String capacity)
    {
        this.capacity = capacity;
    }

    /**
     * Sets the email address.
     *
     * @param email The value to be set.
     */
    public void setEmail(final String email)
    {
        this.emailAddress = email;
    }

    /**
     * Sets the first name.
     *
     * @param firstName The value to be set.
     */
    public void setFirstName(final String firstName)
    {
        this.firstName = firstName;
    }

    /**
     * Sets the gender.
     *
     * @param gender The value to be set.
     */
    public void setGender(final String gender)
    {
        this.gender = gender;
    }

    /**
     * Sets the last name.
     *
     * @param lastName The value to be set.
     */
    public void setLastName(final String lastName)
    {
        this.lastName = lastName;
    }

    /**
     * Updates the image for the profile
     *
     * @param image The image to be set.
     */
    public void setImage(final String image)
    {
        this.image = image;
    }

    /**
     * Sets the language.
     *
     * @param language The value to be set.
     */
    public void setLanguage(final String language)
    {
        this.language = language;
    }

    /**
     * Sets the metric.
     *
     * @param metric The value to be set.
     */
    public void setMetric(final String metric)
    {
        this.metric = metric;
    }

    /**
     * Sets the phone number.
     *
     * @param phoneNumber The value to be set.
     */
    public void setPhoneNumber(final String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Sets the primary address.
     *
     * @param primaryAddress The value to be set.
     */
    public void setPrimaryAddress(final SsoAddress primaryAddress)
    {
        this.primaryAddress = primaryAddress;
    }

    /**
     * Sets the user UDID.
     *
     * @param udid The value to be set.
     */
    public void setUdid(final String udid)
    {
        this.udid = udid;
    }
}
