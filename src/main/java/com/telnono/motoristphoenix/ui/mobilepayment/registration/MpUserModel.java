/*
 * Holds the registration data entered across the sign-up screens in one shared instance, reached
 * through getInstance and dropped by clearInstance. Screens fill it through setters. isFilled
 * reports whether the fields required for the current market are present, and getWalletUser and
 * getSecurityAnswers turn the collected values into model objects. The two passwords are stored
 * encrypted with a key derived from two per-instance values and are decrypted only in their
 * getters. The fetched list of security questions is cached with a timestamp and counts as present
 * for one hour.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.text.TextUtils;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import config.AppConfig;
import com.cynovia.common.util.HashUtils;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class MpUserModel implements Serializable {

    /**
     * Created lazily by getInstance and replaced by getMock; clearInstance sets it back to null,
     * so the next getInstance starts from an empty model.
     */
    private static MpUserModel instance;

    private String firstName;
    private String name;
    private String email;
    private String password;
    private String zipcode;
    private String telephone;
    private String pin;

    private boolean isExistingFR;
    private String frEmail;
    private String frPassword;
    private String frFirstName;
    private String frLastName;
    private boolean isMarcomOptIn;
    private String loyaltyCardId;

    /**
     * The single chosen question with its answer; isFilled requires it, and getSecurityAnswers
     * turns it into the array form.
     */
    private MpUserModelQuestionAnswer securityAnswer;
    private ArrayList<MppQuestionAnswer> securityQuestions = new ArrayList<>();

    /**
     * Set only when a non-null list is stored, and read by hasSecurityQuestions to decide whether
     * the cached list is still fresh.
     */
    private long securityQuestionsTimestamp;

    /**
     * key1 and key2 are fixed when the instance is created, so deriveKey returns the same key for
     * the life of an instance, which lets the getters decrypt what the setters encrypted.
     */
    private long key1 = System.currentTimeMillis();
    private long key2 = new SecureRandom().nextInt();

    public static MpUserModel getInstance() {
        if (instance == null) {
            instance = new MpUserModel();
        }
        return instance;
    }

    /**
     * Builds a model with sample profile fields and also makes it the shared instance, replacing
     * any data that getInstance would have returned.
     */
    public static MpUserModel getMock() {
        MpUserModel mpUserModel = new MpUserModel();
        mpUserModel.setEmail("max.power1@mail.example");
        mpUserModel.setFirstName("Max");
        mpUserModel.setName("Power");
        mpUserModel.setZipcode("99551");
        mpUserModel.setTelephone("+19993334444");

        instance = mpUserModel;
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public boolean isFilled() {
        // Checks the stored, encrypted password; setPassword stores null for empty input, so an
        // empty password leaves the model unfilled.
        boolean filled = !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(password)
                && (securityAnswer != null);

        // Only in that market, and only for a user who is not an existing FR user, zipcode and
        // telephone are also required.
        if (AppConfig.isSampusMarket() && !isExistingFR) {
            filled = filled && !TextUtils.isEmpty(zipcode) && !TextUtils.isEmpty(telephone);
        }
        return filled;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPassword(final String password) {
        // Non-empty input is stored encrypted; empty or null input clears the field.
        if (!TextUtils.isEmpty(password)) {
            this.password = com.cynovia.common.util.StringCipher.encrypt(deriveKey(), password);
        } else {
            this.password = null;
        }
    }

    public void setZipcode(final String zipcode) {
        this.zipcode = zipcode;
    }

    public void setTelephone(final String telephone) {
        this.telephone = telephone;
    }

    public void setPin(final String pin) {
        this.pin = pin;
    }

    public void setFrEmail(final String frEmail) {
        this.frEmail = frEmail;
    }

    public void setFrPassword(final String frPassword) {
        if (!TextUtils.isEmpty(frPassword)) {
            this.frPassword = com.cynovia.common.util.StringCipher.encrypt(deriveKey(), frPassword);
        } else {
            this.frPassword = null;
        }
    }

    /**
     * Copies the card id from the signed-in user only when no card id is set yet and such a user
     * exists; it returns true only when it stored a value.
     */
    public boolean attachLoyaltyCard() {
        boolean newDataAvailable = false;
        if (this.loyaltyCardId == null && MotoristConfig.solUser != null) {
            setLoyaltyCardId(MotoristConfig.solUser.getCardIdLong());
            newDataAvailable = true;
        }
        return newDataAvailable;
    }

    public boolean isExistingFR() {
        return isExistingFR;
    }

    public void setExistingFR(final boolean isExistingFr) {
        this.isExistingFR = isExistingFr;
    }

    public void setLoyaltyCardId(final String loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public void setSecurityAnswer(final MpUserModelQuestionAnswer securityAnswer) {
        this.securityAnswer = securityAnswer;
    }

    public MppWalletUser getWalletUser() {
        // Attaches the card id first so the wallet user includes it when one is available, and
        // passes the decrypted password.
        attachLoyaltyCard();

        return new MppWalletUser(email, firstName, name, getPassword(), pin, loyaltyCardId, false);
    }

    /**
     * Returns the internal list itself, so a caller who changes it also changes the model without
     * updating the timestamp.
     */
    public List<MppQuestionAnswer> getSecurityQuestions() {
        return securityQuestions;
    }

    public void setSecurityQuestions(List<MppQuestionAnswer> securityQuestions) {
        // A null list is ignored, leaving both the cached list and its timestamp as they were;
        // otherwise the contents are copied into the model's own list.
        if (securityQuestions != null) {
            this.securityQuestions.clear();
            this.securityQuestions.addAll(securityQuestions);

            securityQuestionsTimestamp = System.currentTimeMillis();
        }
    }

    public boolean hasSecurityQuestions() {
        long oneHour = 60 * 60 * 1000;

        // True only for a non-empty list stored less than 3,600,000 ms ago: a list stored at time
        // t is valid at t + 3,599,999 and stale at t + 3,600,000.
        return !securityQuestions.isEmpty() && (System.currentTimeMillis() - securityQuestionsTimestamp < oneHour);
    }

    /**
     * Returns zero or one element, keeping the question id and answer but not the question text.
     */
    public MppQuestionAnswer[] getSecurityAnswers() {
        if (securityAnswer == null) {
            return new MppQuestionAnswer[0];
        } else {
            final MppQuestionAnswer questionAnswer = new MppQuestionAnswer(securityAnswer.getQuestionId(), securityAnswer.getAnswer());
            return new MppQuestionAnswer[] { questionAnswer };
        }
    }

    public MpUserModelQuestionAnswer getSecurityAnswer() {
        return securityAnswer;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Decrypts with the same per-instance key used by setPassword; returns null when no password
     * is set.
     */
    public String getPassword() {
        return password == null ? null : com.cynovia.common.util.StringCipher.decrypt(deriveKey(), password);
    }

    public String getPin() {
        return pin;
    }

    // Key for the in-memory password encryption, derived from per-instance values
    private String deriveKey() {
        // Sums the two per-instance values, takes the absolute value and its square root, and
        // hashes the decimal string. For example, key1 = 1000 and key2 = -1500 give 500, then a
        // square root of about 22.36, and that number's text is hashed.
        final double result = Math.abs(key1 + key2);
        return HashUtils.hash(String.valueOf(Math.sqrt(result)));
    }

    public String getFrFirstName() {
        return frFirstName;
    }

    public void setFrFirstName(String frFirstName) {
        this.frFirstName = frFirstName;
    }

    public String getFrLastName() {
        return frLastName;
    }

    public void setFrLastName(String frLastName) {
        this.frLastName = frLastName;
    }

    public String getFrEmail() {
        return frEmail;
    }

    public String getFrPassword() {
        // Mirrors getPassword for the FR password: decrypts with the instance key or returns null.
        return frPassword == null ? null : com.cynovia.common.util.StringCipher.decrypt(deriveKey(), frPassword);
    }

    public boolean isMarcomOptIn() {
        return isMarcomOptIn;
    }

    public void setMarcomOptIn(boolean isMarcomOptIn) {
        this.isMarcomOptIn = isMarcomOptIn;
    }
}
