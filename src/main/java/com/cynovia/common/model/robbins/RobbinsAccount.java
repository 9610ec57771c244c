/*
 * Maps a Robbins account both to the backend's JSON (capitalised keys through @SerializedName) and
 * to a local ORMLite table (@DatabaseField). Gson skips the transient fields, id and localPicture,
 * so they never come from or go to the backend, although both are marked as table columns. The
 * settings are Boolean wrappers, so a key missing from the JSON stays null rather than false. The
 * profile constructor fills only the editable details; the account ids and the settings stay null
 * until JSON or a stored row supplies them.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The Robbins account of a signed-in user: personal details and the settings kept with them
 * (display of the profile, auto pause/resume, challenge reminders, direct marketing).
 */
@DatabaseTable
public class RobbinsAccount {

    /**
     * Local row key, numbered by the database; it is separate from the backend's account id in
     * accountId.
     */
    @DatabaseField(generatedId = true)
    private transient int id;

    /**
     * The backend's own id, read from "Id"; it has no setter, so only JSON parsing or a stored row
     * sets it.
     */
    @SerializedName("Id")
    @DatabaseField
    private String accountId;

    @SerializedName("GeneralUserId")
    @DatabaseField
    private String generalUserId;

    @SerializedName("FirstName")
    @DatabaseField
    private String firstName;

    @SerializedName("LastName")
    @DatabaseField
    private String lastName;

    @SerializedName("EmailAddress")
    @DatabaseField
    private String emailAddress;

    @SerializedName("PhoneNumber")
    @DatabaseField
    private String phoneNumber;

    @SerializedName("Gender")
    @DatabaseField
    private String gender;

    @SerializedName("DateOfBirth")
    @DatabaseField
    private Date dateOfBirth;

    @SerializedName("AvatarUrl")
    @DatabaseField
    private String avatarUrl;

    /**
     * A picture chosen on the phone that is not uploaded yet.
     */
    @DatabaseField
    private transient String localPicture;

    /**
     * Null when the backend sent no value, so callers that unbox this getter must check for null
     * first.
     */
    @SerializedName("DisplayProfile")
    @DatabaseField
    private Boolean displayProfile;

    @SerializedName("AutoPauseResume")
    @DatabaseField
    private Boolean autoPauseResume;

    @SerializedName("ChallengesRemindersEnabled")
    @DatabaseField
    private Boolean challengesRemindersEnabled;

    @SerializedName("DirectMarketingOptIn")
    @DatabaseField
    private Boolean directMarketingOptIn;

    /**
     * ORMLite needs a no-argument constructor to build objects from table rows.
     */
    public RobbinsAccount() {
    }

    /**
     * The profile as edited on the personal details screen; gender may be null when none is
     * chosen.
     */
    public RobbinsAccount(com.cynovia.common.model.common.Gender gender, String firstName, String lastName, Date dateOfBirth,
                          String emailAddress, String phoneNumber, String localPicture, String avatarUrl) {
        // Stores the enum's string value rather than the enum, which is why getGender returns a
        // String; a null gender stays null.
        this.gender = gender != null ? gender.getValue() : null;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        this.localPicture = localPicture;
        this.avatarUrl = avatarUrl;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getGeneralUserId() {
        return generalUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * There is no setter, so a new avatar URL arrives only through the constructor, the JSON or
     * the table.
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLocalPicture() {
        return localPicture;
    }

    public void setLocalPicture(String localPicture) {
        this.localPicture = localPicture;
    }

    public Boolean getDisplayProfile() {
        return displayProfile;
    }

    public void setDisplayProfile(Boolean displayProfile) {
        this.displayProfile = displayProfile;
    }

    public Boolean getAutoPauseResume() {
        return autoPauseResume;
    }

    public void setAutoPauseResume(Boolean autoPauseResume) {
        this.autoPauseResume = autoPauseResume;
    }

    /**
     * Challenge reminders are on unless they were switched off; a missing value counts as on.
     */
    public boolean areChallengesNotificationsEnabled() {
        // Worked cases: null gives true, TRUE gives true, FALSE gives false; passing null to the
        // setter therefore also reads as enabled.
        return challengesRemindersEnabled == null || challengesRemindersEnabled;
    }

    public void setChallengesNotificationsEnabled(Boolean enabled) {
        this.challengesRemindersEnabled = enabled;
    }

    /**
     * Read-only here; the value is set only from the JSON or a stored row.
     */
    public Boolean getDirectMarketingOptIn() {
        return directMarketingOptIn;
    }
}
