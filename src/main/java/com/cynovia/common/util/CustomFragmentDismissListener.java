/*
 * Serializable callback that is invoked when a dialog is dismissed.
 */
package com.cynovia.common.util;

import java.io.Serializable;

public interface CustomFragmentDismissListener
        extends Serializable {
    public void onDialogDismiss();
}
