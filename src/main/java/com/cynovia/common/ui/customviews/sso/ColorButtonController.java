/*
 * Receives FormInputView's reports that its send button may be enabled.
 */
package com.cynovia.common.ui.customviews.sso;

public interface ColorButtonController
{
	public void sendButtonEnabled(boolean enabled);
}
