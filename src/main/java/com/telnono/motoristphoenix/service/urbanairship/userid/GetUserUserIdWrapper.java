/*
 * Gson reads the JSON "user_id" key into this private userId field.
 */
package com.telnono.motoristphoenix.service.urbanairship.userid;

import com.google.gson.annotations.SerializedName;

public class GetUserUserIdWrapper {
    @SerializedName("user_id")
    private String userId;
}
