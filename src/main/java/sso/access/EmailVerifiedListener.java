package sso.access;

/**
 * The screen shown after the new account's e-mail address is verified; its presenter reaches the
 * screen through this type.
 */
public interface EmailVerifiedListener {
}
