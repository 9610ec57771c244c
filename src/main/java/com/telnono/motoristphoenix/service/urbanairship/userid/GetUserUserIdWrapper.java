package com.telnono.motoristphoenix.service.urbanairship.userid;

import json.JsonName;

/**
 * Wrapper whose only field is read from the JSON key "user_id".
 */
public class GetUserUserIdWrapper {
    @JsonName("user_id")
    private String userId;
}
