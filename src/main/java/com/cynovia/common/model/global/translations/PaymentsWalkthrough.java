package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the payments walkthrough, with register, login and continue buttons and a separator
 * label between them.
 */
public final class PaymentsWalkthrough {

    @JsonName("payments_walkthrough_title")
    public String paymentsWalkthroughTitle;

    @JsonName("payments_walkthrough_subtitle")
    public String paymentsWalkthroughSubtitle;

    @JsonName("button_title_register")
    public String buttonTitleRegister;

    @JsonName("payments_walkthrough_separator_label")
    public String paymentsWalkthroughSeparatorLabel;

    @JsonName("button_title_login")
    public String buttonTitleLogin;

    @JsonName("button_title_continue")
    public String buttonTitleContinue;

}
