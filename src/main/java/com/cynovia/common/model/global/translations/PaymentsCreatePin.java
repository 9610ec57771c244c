/*
 * Gson fills the PIN creation strings, including the mismatch error and a separate title, subtitle
 * and text set for the security update.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsCreatePin {

    @SerializedName("top_title")
    public String topTitle;

    /**
     * Only the mismatch message lives here; no PIN comparison happens in this class.
     */
    @SerializedName("error_pin_mismatch")
    public String errorPinMismatch;

    @SerializedName("text_pin")
    public String textPin;

    @SerializedName("text_confirm_pin")
    public String textConfirmPin;

    @SerializedName("top_title_security_update")
    public String topTitleSecurityUpdate;

    @SerializedName("top_subtitle_security_update")
    public String topSubtitleSecurityUpdate;

    @SerializedName("text_security_update")
    public String textSecurityUpdate;

}
