package com.applause.android.auth;

import com.applause.android.ui.util.PreferencesStore;

import javax.inject.Inject;

/**
 * The credentials of the last successful login, kept in the kit's preferences so the session can
 * log in again silently.
 */
public class AuthStorage {

    @Inject PreferencesStore preferencesStore;

    public AuthStorage() {
    }

    public String getUsername() {
        return preferencesStore.getUsername();
    }

    public String getPassword() {
        return preferencesStore.getPassword();
    }

    public void setAuth(String username, String password) {
        preferencesStore.putUsernameAndPassword(username, password);
    }

    public void clean() {
        preferencesStore.cleanUsernameAndPassword();
    }
}
