/*
 * Gson model of a market customer service contact; each field is read from the JSON key of the
 * same name and stays null when that key is absent.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

/**
 * A customer service contact of the market.
 */
public class CustomerService {

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
