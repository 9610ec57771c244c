/*
 * Gson-bound shake feedback settings. The initializers give 5 for auto-dismiss and true for
 * screenshot when the JSON omits those keys, while sensitivity falls back to 0.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * Class implementation of the shake feedback configuration
 * 
 */
public class ShakeFeedback {

    @SerializedName("auto_dismiss_time")
    private int     autoDismissTime = 5;

    @SerializedName("screenshot")
    private Boolean screenshot      = true;

    @SerializedName("threshold_sensivity")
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
