/*
 * Gson maps the JSON "user_id" key onto this private userId field.
 */
package com.telnono.motoristphoenix.service.urbanairship.createuser;

import com.google.gson.annotations.SerializedName;

public class CreateUserIdWrapper {
    @SerializedName("user_id")
    private String userId;
}
