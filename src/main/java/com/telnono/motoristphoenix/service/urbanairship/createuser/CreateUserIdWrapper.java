package com.telnono.motoristphoenix.service.urbanairship.createuser;

import json.JsonName;

/**
 * Wrapper whose only field is serialized under the JSON key "user_id".
 */
public class CreateUserIdWrapper {
    @JsonName("user_id")
    private String userId;
}
