/*
 * Holds a payer's profile as strings: id, email, names, gender, birth date, account type and a
 * new-payer marker. Every field starts as an empty string, and the constructor replaces any null
 * argument with an empty string, so a newly built object never returns null. The setters skip that
 * check, so a null passed to a setter comes back from its getter.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppPaymentUser {
    private String payerId = "";
    private String emailAddress = "";
    private String givenName = "";
    private String familyName = "";
    private String middleName = "";
    private String gender = "";
    private String birthdate = "";
    private String accountType = "";
    /**
     * A string rather than a boolean; it holds whatever text the caller passes, or an empty string
     * when none is given.
     */
    private String isNewPayer = "";

    /**
     * Takes nine string arguments in a fixed order; genderCode fills gender and birthDate fills
     * birthdate. For example, passing null as middleName makes getMiddleName() return "".
     */
    public MppPaymentUser(String payerId, String emailAddress, String givenName, String familyName, String middleName, String genderCode, String birthDate, String accountType, String isNewPayer) {
        this.payerId = payerId == null ? "" : payerId;
        this.emailAddress = emailAddress == null ? "" : emailAddress;
        this.givenName = givenName == null ? "" : givenName;
        this.familyName = familyName == null ? "" : familyName;
        this.middleName = middleName == null ? "" : middleName;
        this.gender = genderCode == null ? "" : genderCode;
        this.birthdate = birthDate == null ? "" : birthDate;
        this.accountType = accountType == null ? "" : accountType;
        this.isNewPayer = isNewPayer == null ? "" : isNewPayer;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getIsNewPayer() {
        return isNewPayer;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * No date format check; the text is stored as given.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setIsNewPayer(String isNewPayer) {
        this.isNewPayer = isNewPayer;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }
}
