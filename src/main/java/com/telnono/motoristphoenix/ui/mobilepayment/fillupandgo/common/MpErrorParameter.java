package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import java.io.Serializable;

/**
 * Texts of the payment error screen (MpErrorActivity): title, text, optional subtext and the
 * captions of its two buttons. Passed to the screen as a Serializable extra.
 */
public class MpErrorParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String text;
    private String subtext;
    private String primaryButton;
    private String secondaryButton;

    public MpErrorParameter(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }

    public void setPrimaryButton(String primaryButton) {
        this.primaryButton = primaryButton;
    }

    public String getSecondaryButton() {
        return secondaryButton;
    }

    public void setSecondaryButton(String secondaryButton) {
        this.secondaryButton = secondaryButton;
    }
}
