/*
 * Dialog listener with no overrides, given to the validation error dialog.
 */
package com.cynovia.common.ui.personaldetails;

import ui.support.ActivityCallbacksAdapter;

final class ProfileErrorDialog extends ActivityCallbacksAdapter {
}
