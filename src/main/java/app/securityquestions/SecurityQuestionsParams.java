/*
 * Mutable holder for the card id, date of birth and language that a security-questions request is
 * built from. Its fields start null.
 */
package app.securityquestions;

import java.util.Date;

/**
 * Parameters for fetching security questions.
 */
public class SecurityQuestionsParams {

    private String cardId;
    /**
     * The request builder formats this as yyyyMMdd and needs it to be non-null.
     */
    private Date dob;
    private String language;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Date getDob() {
        return dob;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
