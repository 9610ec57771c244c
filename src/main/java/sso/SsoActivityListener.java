package sso;

/**
 * Marks a class that runs a sign-in for an activity (LoginPresenter); it declares no callbacks of
 * its own.
 */
public interface SsoActivityListener {
}
