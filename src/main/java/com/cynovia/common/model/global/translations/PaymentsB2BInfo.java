package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the business info texts. The purchase category labels are numbered 0 to 3.
 */
public class PaymentsB2BInfo {

    @JsonName("title")
    public String title;

    @JsonName("screen_title")
    public String screenTitle;

    @JsonName("message")
    public String message;

    @JsonName("purchase_category_title")
    public String purchaseCategoryTitle;

    /**
     * The index in each key matches its field suffix. A fifth category would need a new key and a
     * new field.
     */
    @JsonName("purchase_category_type_0")
    public String purchaseCategoryType0;

    @JsonName("purchase_category_type_1")
    public String purchaseCategoryType1;

    @JsonName("purchase_category_type_2")
    public String purchaseCategoryType2;

    @JsonName("purchase_category_type_3")
    public String purchaseCategoryType3;

    @JsonName("payment_method_title")
    public String paymentMethodTitle;

    @JsonName("card_details_title")
    public String cardDetailsTitle;

    /**
     * This is a text read from the key "info_link", like every other field here.
     */
    @JsonName("info_link")
    public String infoLink;
}
