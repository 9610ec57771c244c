package redeem;

/**
 * Parameters of a digital reward redemption: the product to redeem and the card and password of
 * the member redeeming it.
 */
public class RedemptionRequest {

    private String code;
    private String cardId;
    private String password;

    public String getCode() {
        return code;
    }

    public void setProductCode(String code) {
        this.code = code;
    }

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
}
