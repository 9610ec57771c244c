package com.cynovia.common.model.global.translations;

import json.JsonName;

@SuppressWarnings("unused")
public final class UserProfiling {
    @JsonName("instruction_text")
    public String instructionText;

    @JsonName("title_user_profiling")
    public String titleUserProfiling;

    @JsonName("ok_button")
    public String okButton;
}
