package com.applause.android.protocol.login;

import com.applause.android.protocol.model.Bootstrap;
import com.applause.android.session.TestCycle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a login: its status, the session key, the build's bootstrap and the test
 * cycles the tester may report into.
 */
public class LoginResponse {

    /**
     * Status names as the server sends them; each has a login error text
     * (applause_login_error_NAME).
     */
    public enum Status {
        OK,
        BAD_CREDENTIALS,
        BAD_ENVIRONMENT,
        BAD_APPLICATION,
        APPLICATION_INACTIVE,
        TOO_MANY_DEVICES,
        INTERNAL_ERROR,
        API_EXCEPTION;

        public static Status fromString(String value) {
            if (value != null) {
                for (Status status : values()) {
                    if (status.name().equalsIgnoreCase(value)) {
                        return status;
                    }
                }
            }
            return API_EXCEPTION;
        }
    }

    public Status status;
    public String sessionKey;
    public Bootstrap bootstrap;
    public List<TestCycle> testCycles;

    public LoginResponse(Status status, String sessionKey, Bootstrap bootstrap, List<TestCycle> testCycles) {
        this.status = status;
        this.sessionKey = sessionKey;
        this.bootstrap = bootstrap;
        this.testCycles = testCycles;
    }

    public static LoginResponse getDefault() {
        return new LoginResponse(Status.API_EXCEPTION, null, Bootstrap.getDefault(), new ArrayList<TestCycle>());
    }

    /**
     * A null answer reads as API_EXCEPTION.
     */
    public static LoginResponse fromJson(JSONObject object) {
        if (object == null) {
            return getDefault();
        }
        Status status = Status.fromString(object.optString("status"));
        String sessionKey = object.optString("session_key", null);
        Bootstrap bootstrap = Bootstrap.fromJSONObject(object.optJSONObject("bootstrap"));
        List<TestCycle> testCycles = TestCycle.fromJsonArray(object.optJSONArray("test_cycles"));
        return new LoginResponse(status, sessionKey, bootstrap, testCycles);
    }

    @Override
    public String toString() {
        return status + (sessionKey == null ? "" : " " + sessionKey);
    }
}
