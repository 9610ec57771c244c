package app.notifications;

/**
 * Params of the get notifications request: the loyalty card, its password (sent encrypted) and
 * the language of the answer.
 */
public final class NotificationsParams {
    private String cardId;
    private String password;
    private String language;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
