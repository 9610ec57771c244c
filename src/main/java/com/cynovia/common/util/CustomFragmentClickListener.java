/*
 * Serializable two-button click listener, used by the alert dialogs in DialogUtils.
 */
package com.cynovia.common.util;

import java.io.Serializable;

public interface CustomFragmentClickListener
        extends Serializable {
    public void onFirstButton();

    void onSecondButton();
}
