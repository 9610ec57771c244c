package app.wishlist;

/**
 * Params shared by the product and wish list requests: the loyalty card, its password (sent
 * encrypted) and the language of the answer.
 */
public class ProductsRequestParams {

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

    /** Sent as "language". */
    public void setLanguageCode(String language) {
        this.language = language;
    }
}
