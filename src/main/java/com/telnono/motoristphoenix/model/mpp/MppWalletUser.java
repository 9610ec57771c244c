/*
 * Holds a wallet user's sign-up and profile data: the email is lower-cased on entry, and a null
 * password or PIN is stored as an empty string. Gender is kept as a string and converted to and
 * from the nested enum. The birth date is kept as three zero-padded parts, either split from an
 * eight-character string in one constructor or checked one part at a time by the boolean setters.
 * Only the full sign-up constructor fills the preference list, with one COUNTRY entry and one
 * POSTCODE entry. Tokens, ids and contact fields are filled only through setters after
 * construction.
 */
package com.telnono.motoristphoenix.model.mpp;

import java.util.Arrays;
import java.util.Locale;

public class MppWalletUser {
    private String email;
    private String firstName;
    private String lastName;
    private String password;
    private String PIN;
    private String loyaltyId;

    private String inboxOptOutYn;
    private String birthYear;
    private String birthMonth;
    private String birthDay;

    private String gender;

    private String phoneNumber;
    private String contactEmail;

    private String accountNumber;

    private long loyaltyExpirationDate;
    private String loyaltyAccessToken;
    private String loyaltyRefreshToken;

    private String userId;
    private String countryCode;

    // email receipt
    private String eReceiptYn;

    public String getAccountNumber() {
        return accountNumber;
    }

    // custom preference list
    private MppUserPref[] userPrefList;

    public String geteReceiptYn() {
        return eReceiptYn;
    }

    public void seteReceiptYn(String eReceiptYn) {
        this.eReceiptYn = eReceiptYn;
    }

    /**
     * Leaves gender, birth date and the preference list null; the inbox flag becomes "Y" when
     * isSubscribeInbox is true, otherwise "N".
     */
    public MppWalletUser(String email, String firstName, String lastName, String password, String PIN,
                         String loyaltyId, boolean isSubscribeInbox) {
        // Locale.ROOT keeps lower-casing independent of the device language, so the same address
        // always yields the same stored email.
        this.email = email == null ? "" : email.toLowerCase(Locale.ROOT);
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password == null ? "" : password;
        this.PIN = PIN == null ? "" : PIN;
        this.loyaltyId = loyaltyId;
        this.inboxOptOutYn = isSubscribeInbox ? "Y" : "N";
    }

    /**
     * Login-style constructor: PIN, inbox flag and every profile field stay null, which is why
     * getPin and getPassword guard against null themselves.
     */
    public MppWalletUser(String email, String password) {
        this.email = email == null ? "" : email.toLowerCase(Locale.ROOT);
        this.password = password == null ? "" : password;
    }

    /**
     * Full sign-up constructor: also splits the birthday and builds the two-entry preference list
     * from country and postCode.
     */
    public MppWalletUser(
            String email,
            String password,
            String pin,
            String firstName,
            String lastName,
            Gender gender,
            String birthday,
            boolean subscribeInbox,
            String country,
            String postCode) {
        this.email = email == null ? "" : email.toLowerCase(Locale.ROOT);
        this.password = password == null ? "" : password;
        this.PIN = pin == null ? "" : pin;
        this.firstName = firstName;
        this.lastName = lastName;
        // Gender.UNKNOWN's toString is null, so UNKNOWN and a null argument both store null here.
        this.gender = gender == null ? null : gender.toString();

        // Expects year, month and day with no separators, e.g. "19850714" gives "1985", "07" and
        // "14". Digits are not checked here, unlike the setters, and any other length leaves all
        // three parts null.
        if (birthday != null && birthday.length() == 8) {
            this.birthYear = birthday.substring(0, 4);
            this.birthMonth = birthday.substring(4, 6);
            this.birthDay = birthday.substring(6, 8);
        }

        this.inboxOptOutYn = subscribeInbox ? "Y" : "N";

        // set (country + postcodeId) for target preference list.
        MppUserPref countryCode = new MppUserPref();
        MppUserPref postCodeData = new MppUserPref();

        // Each preference holds exactly one value, and country or postCode is stored even when
        // null.
        MppUserPref.TgtAttrValue value = new MppUserPref.TgtAttrValue();
        value.setTgtAttrValue(country);

        MppUserPref.TgtAttrValue postValue = new MppUserPref.TgtAttrValue();
        postValue.setTgtAttrValue(postCode);

        countryCode.setTgtAttrId("COUNTRY");
        countryCode.setTgtAttrValueList(new MppUserPref.TgtAttrValue[] { value });

        postCodeData.setTgtAttrId("POSTCODE");
        postCodeData.setTgtAttrValueList(new MppUserPref.TgtAttrValue[] { postValue });

        this.userPrefList = new MppUserPref[] {
                countryCode,
                postCodeData };
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getCountyCode() {
        return countryCode;
    }

    public String getCustomerId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Maps the stored string back case-insensitively, so "male" gives MALE; null or any unmatched
     * text gives UNKNOWN.
     */
    public Gender getGender() {
        Gender g = Gender.UNKNOWN;
        if (gender != null) {
            if (Gender.MALE.toString()
                    .equalsIgnoreCase(gender)) {
                g = Gender.MALE;
            } else if (Gender.FEMALE.toString()
                    .equalsIgnoreCase(gender)) {
                g = Gender.FEMALE;
            }
        }
        return g;
    }

    /**
     * True only when the stored flag is "Y" in any case, i.e. when the subscribe argument was
     * true; a null flag, as left by the two-argument constructor, reads as false.
     */
    public boolean getInboxOptOutYn() {
        return (inboxOptOutYn != null) && ("Y".compareToIgnoreCase(inboxOptOutYn) == 0);
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoyaltyAccessToken() {
        return loyaltyAccessToken;
    }

    public String getLoyaltyId() {
        return loyaltyId;
    }

    public String getLoyaltyRefreshToken() {
        return loyaltyRefreshToken;
    }

    public long getLoyaltyTokenExpirationDate() {
        return loyaltyExpirationDate;
    }

    public String getPassword() {
        return (password == null) ? "" : password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPin() {
        return (PIN == null) ? "" : PIN;
    }

    public MppUserPref[] getUserPrefList() {
        return userPrefList;
    }

    /**
     * A null argument clears the field and counts as success; otherwise the text must parse as an
     * integer from 1 to 31, e.g. "7" is stored as "07". "32" or "abc" return false and leave the
     * old value in place.
     */
    public boolean setBirthDay(String birthDay) {
        if (birthDay == null) {
            this.birthDay = null;
            return true;
        }
        try {
            int day = Integer.parseInt(birthDay);
            // Only the range is checked, so "31" is accepted whatever the month.
            if (day > 0 && day < 32) {
                this.birthDay = String.format("%02d", day);
                return true;
            }
        } catch (Exception e) {
            // do nothing
        }
        return false;
    }

    /**
     * Same rules as setBirthDay with the range 1 to 12, e.g. "3" becomes "03" and "13" is
     * rejected.
     */
    public boolean setBirthMonth(String birthMonth) {
        if (birthMonth == null) {
            this.birthMonth = null;
            return true;
        }
        try {
            int month = Integer.parseInt(birthMonth);
            if (month > 0 && month < 13) {
                this.birthMonth = String.format("%02d", month);
                return true;
            }
        } catch (Exception e) {
            // do nothing
        }
        return false;
    }

    /**
     * Accepts 1800 to 3000 inclusive and pads to four digits; null clears the field and returns
     * true.
     */
    public boolean setBirthYear(String birthYear) {
        if (birthYear == null) {
            this.birthYear = null;
            return true;
        }
        try {
            int year = Integer.parseInt(birthYear);
            if (1800 <= year && year <= 3000) {
                this.birthYear = String.format("%04d", year);
                return true;
            }
        } catch (Exception e) {
            // do nothing
        }
        return false;
    }

    /**
     * Sets the same flag that getInboxOptOutYn reads.
     */
    public void setInboxOptOutYn(boolean isSubscribeInbox) {
        this.inboxOptOutYn = isSubscribeInbox ? "Y" : "N";
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public void setPin(String pin) {
        this.PIN = pin == null ? "" : pin;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomerId(String userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * UNKNOWN stores null, the same as passing null.
     */
    public void setGender(Gender gender) {
        this.gender = gender == null ? null : gender.toString();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoyaltyAccessToken(String loyaltyAccessToken) {
        this.loyaltyAccessToken = loyaltyAccessToken;
    }

    public void setLoyaltyId(String loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public void setLoyaltyRefreshToken(String loyaltyRefreshToken) {
        this.loyaltyRefreshToken = loyaltyRefreshToken;
    }

    public void setLoyaltyTokenExpirationDate(long loyaltyExpirationDate) {
        this.loyaltyExpirationDate = loyaltyExpirationDate;
    }

    /**
     * Replaces the list built by the full sign-up constructor; the array is stored as given.
     */
    public void setMppUserPrefList(MppUserPref[] mppUserPrefList) {
        this.userPrefList = mppUserPrefList;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * A null preference list prints as "null"; otherwise each entry is printed through
     * Arrays.toString.
     */
    @Override public String toString() {
        return "WalletUser [email=" + email + ", password=" + password + ", PIN=" + PIN + ", firstName=" + firstName
                + ", lastName=" + lastName + ", gender=" + gender + ", inboxOptOutYn=" + inboxOptOutYn + ", birthMonth="
                + birthMonth + ", birthDay=" + birthDay + ", birthYear=" + birthYear + ", phoneNumber=" + phoneNumber
                + ", contactEmail=" + contactEmail + ", accountNumber=" + accountNumber + ", loyaltyId=" + loyaltyId
                + ", loyaltyRefreshToken=" + loyaltyRefreshToken + ", loyaltyAccessToken=" + loyaltyAccessToken
                + ", loyaltyExpirationDate=" + loyaltyExpirationDate + ", customerId=" + userId
                + ", countryCode=" + countryCode
                + ", eReceiptYn=" + eReceiptYn
                + ", userPrefList=" + (userPrefList == null ? "null" : Arrays.toString(userPrefList))
                + "]";
    }

    public enum Gender {
        MALE, FEMALE, UNKNOWN; // UNKNOWN maps to a null gender string

        /**
         * Returns null for UNKNOWN, so writing any gender through toString can store a null gender
         * string.
         */
        @Override
        public String toString() {
            String result = null;
            if (this == MALE) {
                result = "MALE";
            } else if (this == FEMALE) {
                result = "FEMALE";
            }
            return result;
        }
    }
}
