package com.telnono.motoristphoenix.ui.sso.util;

/**
 * The username and password typed on a sign-in screen, as handed to its presenter.
 */
public final class LoginCredentials {

    private final String username;
    private final String password;

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }
}
