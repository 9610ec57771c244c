package com.chase.payments.sdk;

import com.chase.payments.sdk.domain.AppAuthenticationType;

/**
 * Model used to initiate a checkout and to receive data in return.
 */
public class CheckoutRequest {
  private String merchantId;
  private String merchantName;
  private boolean finalized;
  private String consumerId;
  private TokenType tokenType = null;
  private CheckoutMetadata metadata;
  private String language;
  private String orderId;
  private String transactionTypeName;
  private AppAuthenticationType authType;

  /**
   * Type of payment.
   */
  public enum TransactionType {
    /**
     * In-Store Payments.
     */
    IN_STORE,
    /**
     * In-App Payments.
     */
    IN_APP,
    IN_APP_FMS,
    IN_APP_FSS,
    /**
     * Order Ahead.
     */
    IN_APP_ORDER_AHEAD,
    IN_APP_FPC,

    PATT,

    IN_APP_DEFAULT

  }

  /**
   * The type of tokenization waterfall to use.
   */
  public enum TokenType {
    /**
     * E-commerce only.
     */
    ECOM,
    /**
     * Point of sale only.
     */
    POS
  }

  /**
   * Constructs a new CheckoutRequest.
   * @param aMerchantId      Chase Pay Enabled Merchant ID
   * @param aMerchantName    Merchant Name
   * @param aConsumerId      Unique ID of consumer in merchant application
   * @param aTransactionType Transaction Type
   * @param aLanguage        Language Code.
   * @param someAuthType     Authentication Type provided by merchant.
   */
  public CheckoutRequest(final String aMerchantId,
                         final String aMerchantName,
                         final String aConsumerId,
                         final TransactionType aTransactionType,
                         final String aLanguage,
                         final AppAuthenticationType someAuthType) {
    this.merchantId = aMerchantId;
    this.merchantName = aMerchantName.trim();
    this.finalized = false;
    this.consumerId = aConsumerId;

    if (aTransactionType == TransactionType.IN_APP) {
      this.transactionTypeName = "IN_APP";
    } else if (aTransactionType == TransactionType.IN_APP_FMS) {
      this.transactionTypeName = "IN_APP_FMS";
    } else if (aTransactionType == TransactionType.IN_APP_FPC) {
      this.transactionTypeName = "IN_APP_FPC";
    } else if (aTransactionType == TransactionType.IN_APP_FSS) {
      this.transactionTypeName = "IN_APP_FSS";
    } else if (aTransactionType == TransactionType.IN_APP_ORDER_AHEAD) {
      this.transactionTypeName = "IN_APP_ORDER_AHEAD";
    } else if (aTransactionType == TransactionType.PATT) {
      this.transactionTypeName = "PATT";
    } else if (aTransactionType == TransactionType.IN_APP_DEFAULT) {
      this.transactionTypeName = "IN_APP_DEFAULT";
    } else if (aTransactionType == TransactionType.IN_STORE) {
      this.transactionTypeName = "UNKNOWN";
    } else if (aTransactionType == null) {
      this.transactionTypeName = null;
    } else {
      this.transactionTypeName = "UNKNOWN";
    }

    this.metadata = null;
    this.language = aLanguage;
    this.authType = someAuthType;
  }

  /**
   * Sets the Token Type.
   * @param someTokenType token type
   */
  public final void setTokenType(final TokenType someTokenType) {
    this.tokenType = someTokenType;
  }

  /**
   * Gets Token Type.
   * @return token type
   */
  public final TokenType getTokenType() {
    return tokenType;
  }

  /**
   * Returns Merchant ID.
   * @return Merchant ID
   */
  public final String getMerchantId() {
    return merchantId;
  }

  /**
   * Gets the Merchant Name.
   * @return MerchantName
   */
  public final String getMerchantName() {
    return merchantName;
  }


  /**
   * Gets if Finalized.
   * @return true if request is finalized.
   */
  public final boolean isFinalized() {
    return finalized;
  }

  /**
   * Gets Checkout Metadata.
   * @return Checkout Metadata.
   */
  public final CheckoutMetadata getMetadata() {
    return metadata;
  }

  /**
   * Returns Authentication Type.
   * @return authentication type
   */
  public final AppAuthenticationType getAuthType() {
    return authType;
  }

  /**
   * Get lang.
   * @return lower-cased language code
   */
  public final String getLanguage() {
    return language.toLowerCase();
  }

  /**
   * Recieves orderId.
   * @return orderId
   */
  public final String getOrderId() {
    return orderId;
  }

  /**
   * Receives transactionTypeName.
   * @return transactionTypeName
   */
  public final String getTransactionTypeName() {
    return transactionTypeName;
  }
}
