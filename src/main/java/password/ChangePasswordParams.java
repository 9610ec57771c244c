package password;

/**
 * Input of the logged-in password change: the loyalty card id with the current and the new
 * password (both sent encrypted).
 */
public class ChangePasswordParams {

    private String cardId;
    private String oldPassword;
    private String newPassword;

    public ChangePasswordParams(String cardId, String oldPassword, String newPassword) {
        this.cardId = cardId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getCardId() {
        return cardId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
