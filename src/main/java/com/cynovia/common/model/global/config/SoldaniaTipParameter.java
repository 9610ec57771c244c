package com.cynovia.common.model.global.config;

import json.JsonName;

import java.io.Serializable;

public class SoldaniaTipParameter implements Serializable {
    /**
     * Parameter id as sent in the config, stored as text.
     */
    @JsonName("id")
    private String id;
    @JsonName("title")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
