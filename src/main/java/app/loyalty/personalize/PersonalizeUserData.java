/*
 * Holds a user id, a token, a date, a locale and a list of answer parameters as a mutable holder.
 * Each value is read and written through plain getters and setters that make no checks.
 */
package app.loyalty.personalize;

import com.telnono.motoristphoenix.service.loyalty.personalizeuser.LoyaltyPersonalizeUserAnswerParam;

import java.util.Date;
import java.util.List;

public final class PersonalizeUserData {

    private String uid;

    private String token;

    private Date date;

    private String locale;

    /**
     * The list is stored exactly as passed to setAnswers, so later changes to that list show
     * through getAnswers. It stays null until it is set.
     */
    private List<LoyaltyPersonalizeUserAnswerParam> answers;

    public final List<LoyaltyPersonalizeUserAnswerParam> getAnswers() {
        return this.answers;
    }

    public final String getToken() {
        return this.token;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setAnswers(List<LoyaltyPersonalizeUserAnswerParam> list) {
        this.answers = list;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
