/*
 * Adds nothing, so it behaves exactly like SsoServiceAccessFragment.
 */
package sso.access;

public class SsoServiceAccessScreen extends SsoServiceAccessFragment {
}
