/*
 * Mutable holder that CustomerInfoRequest.buildParams reads field by field. Every field starts as
 * null. The request sends a null card id or username as an empty string, and it leaves out a null
 * or empty password.
 */
package app.loyalty3;

/**
 * Params of the customer info request: card id, username, password and language.
 */
public final class CustomerInfoParam {
    private String username;

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    private String password;
    private String cardId;
    private String language;
    /**
     * Passed with the password to EncryptedFormRequest.encryptField. It is a boxed Boolean, so it
     * stays null until setEncrypted is called.
     */
    private Boolean encrypted;

    public final String getCardId() {
        return this.cardId;
    }

    public final void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final Boolean getEncrypted() {
        return this.encrypted;
    }

    public final void setEncrypted(Boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
