package app.account.email;

/**
 * Input of the ChangeEmail call: the loyalty card id, its password (sent encrypted) and the new
 * email address.
 */
public final class ChangeEmailParams {

    private final String cardId;
    private final String password;
    private final String email;

    public ChangeEmailParams(String cardId, String password, String email) {
        this.cardId = cardId;
        this.password = password;
        this.email = email;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }
}
