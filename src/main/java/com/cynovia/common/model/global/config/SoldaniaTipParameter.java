/*
 * Holds one tip parameter: an id, and a name that Gson reads from the JSON key title rather than
 * name.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoldaniaTipParameter implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
