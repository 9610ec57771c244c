package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the safety tutorial. Each of the four description pages has its own key.
 */
public final class PaymentsSafetyTutorial {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    /**
     * The page keys are numbered from 1 to 4. A fifth page would need a new key and a new field.
     */
    @JsonName("description_page_1")
    public String descriptionPage1;

    @JsonName("description_page_2")
    public String descriptionPage2;

    @JsonName("description_page_3")
    public String descriptionPage3;

    @JsonName("description_page_4")
    public String descriptionPage4;

    @JsonName("button_ok")
    public String buttonOk;

    @JsonName("button_skip")
    public String buttonSkip;

    @JsonName("button_continue")
    public String buttonContinue;

    @JsonName("button_full_instructions")
    public String buttonFullInstructions;

}
