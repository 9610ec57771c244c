package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Class implementation of the shake feedback configuration
 * 
 */
public class ShakeFeedback {

    @JsonName("auto_dismiss_time")
    private int     autoDismissTime = 5;

    @JsonName("screenshot")
    private Boolean screenshot      = true;

    @JsonName("threshold_sensivity")
    private int     sensitivity;

    public int getAutoDismissTime() {
        return autoDismissTime;
    }

    public Boolean getScreenshot() {
        return screenshot;
    }

    public int getSensitivity() {
        return sensitivity;
    }

}
