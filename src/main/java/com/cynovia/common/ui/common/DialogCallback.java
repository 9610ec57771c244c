package com.cynovia.common.ui.common;

/**
 * Told which button closed a dialog shown by DialogHelper. Screens override the positive,
 * negative and dismiss events under different names; each name falls back to the next, so
 * overriding any one of them is enough.
 */
public interface DialogCallback {

    default void onPositiveButtonClicked() {
        onPositiveClick();
    }

    default void onPositiveClick() {
        onConfirm();
    }

    default void onConfirm() {
        onPositive();
    }

    default void onPositive() {
        onPositiveButton();
    }

    default void onPositiveButton() {
        onFirstButton();
    }

    default void onFirstButton() {
    }

    default void onNegative() {
        onNegativeButton();
    }

    default void onNegativeButton() {
        onCancel();
    }

    default void onCancel() {
    }

    default void onDismiss() {
        onDismissed();
    }

    default void onDismissed() {
        onClose();
    }

    default void onClose() {
    }
}
