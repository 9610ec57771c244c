/*
 * Links fields so one eye toggle shows or masks every password.
 */
package com.cynovia.common.ui.customviews.sso;

public interface PasswordMaskingController
{
	void changePasswordVisibility(boolean isVisible);

	void registerParent(PasswordMaskingController controller);
}
