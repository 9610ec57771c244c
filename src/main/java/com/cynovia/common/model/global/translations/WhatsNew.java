package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the what's new screens, filled from the JSON keys named in the annotations.
 */
public class WhatsNew {

    @JsonName("title")
    public String title;

    @JsonName("button_skip")
    public String buttonSkip;
    @JsonName("button_done")
    public String buttonDone;
    @JsonName("button_dismiss")
    public String buttonDismiss;
    @JsonName("button_continue")
    public String buttonContinue;
    /**
     * Separate key for the single-page case, so it can be worded apart from the multi-page
     * continue button.
     */
    @JsonName("button_one_page_continue")
    public String buttonOnePageContinue;
    @JsonName("button_read_more")
    public String buttonReadMore;

}
