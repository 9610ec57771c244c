package com.cynovia.common.util;

/**
 * Told when the positive (or only) button of an AlertDialogBuilder dialog is pressed.
 */
public interface AlertDialogListener {
    void alertDialogPositiveListener();
}
