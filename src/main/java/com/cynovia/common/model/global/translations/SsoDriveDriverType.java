/*
 * Six translated strings that Gson binds by annotated key, each readable as a public field or
 * through a getter.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoDriveDriverType {

    @SerializedName("title")
    public String title;
    @SerializedName("text_description")
    public String textDescription;
    /**
     * The three dialog_ keys hold one prompt's text and its yes and no answers; each is bound
     * separately, so any one can be null alone.
     */
    @SerializedName("dialog_euroshell_card_text")
    public String dialogEuroshellCardText;
    @SerializedName("dialog_euroshell_card_yes")
    public String dialogEuroshellCardYes;
    @SerializedName("dialog_euroshell_card_no")
    public String dialogEuroshellCardNo;
    @SerializedName("button")
    public String button;

    /**
     * Each getter returns its field unchanged, including null when the JSON lacked the key.
     */
    public String getTitle() {
        return title;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public String getDialogEuroshellCardText() {
        return dialogEuroshellCardText;
    }

    public String getDialogEuroshellCardYes() {
        return dialogEuroshellCardYes;
    }

    public String getDialogEuroshellCardNo() {
        return dialogEuroshellCardNo;
    }

    public String getButton() {
        return button;
    }
}
