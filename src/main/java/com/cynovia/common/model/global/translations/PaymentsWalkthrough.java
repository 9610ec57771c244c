/*
 * Final Gson holder for a walkthrough's title, subtitle, a separator label and register, login and
 * continue button titles, each filled from its annotated key or null if absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsWalkthrough {

    @SerializedName("payments_walkthrough_title")
    public String paymentsWalkthroughTitle;

    @SerializedName("payments_walkthrough_subtitle")
    public String paymentsWalkthroughSubtitle;

    @SerializedName("button_title_register")
    public String buttonTitleRegister;

    @SerializedName("payments_walkthrough_separator_label")
    public String paymentsWalkthroughSeparatorLabel;

    @SerializedName("button_title_login")
    public String buttonTitleLogin;

    @SerializedName("button_title_continue")
    public String buttonTitleContinue;

}
