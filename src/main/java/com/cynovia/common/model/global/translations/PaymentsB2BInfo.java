/*
 * Holds an info screen's strings, bound by Gson key by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsB2BInfo {

    @SerializedName("title")
    public String title;

    @SerializedName("screen_title")
    public String screenTitle;

    @SerializedName("message")
    public String message;

    @SerializedName("purchase_category_title")
    public String purchaseCategoryTitle;

    /**
     * Exactly four purchase category labels exist, under the keys purchase_category_type_0 to
     * purchase_category_type_3. A fifth category in the JSON is ignored until a matching field is
     * added.
     */
    @SerializedName("purchase_category_type_0")
    public String purchaseCategoryType0;

    @SerializedName("purchase_category_type_1")
    public String purchaseCategoryType1;

    @SerializedName("purchase_category_type_2")
    public String purchaseCategoryType2;

    @SerializedName("purchase_category_type_3")
    public String purchaseCategoryType3;

    @SerializedName("payment_method_title")
    public String paymentMethodTitle;

    @SerializedName("card_details_title")
    public String cardDetailsTitle;

    /**
     * info_link is stored as a plain string, and nothing here checks its format.
     */
    @SerializedName("info_link")
    public String infoLink;
}
