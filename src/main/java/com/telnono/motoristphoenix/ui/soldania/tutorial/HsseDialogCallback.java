package com.telnono.motoristphoenix.ui.soldania.tutorial;

import ui.support.ActivityCallbacksAdapter;

/**
 * Hsse dialog callback
 */
final class HsseDialogCallback extends ActivityCallbacksAdapter {
    /**
     * The parent callback that will manage all actions
     */
    final HsseMessageCallback messageCallback;

    /**
     * Creates the callback
     *
     * @param messageCallback the parent callback that will manage all actions
     */
    HsseDialogCallback(final HsseMessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public final void onShow() {
        //Just finish the activity.
        this.messageCallback.activity.finish();
    }

    @Override
    public final void onHide() {
        // Hiding the dialog always continues the flow, whatever way it was dismissed.
        HsseMessageCallback.resume(this.messageCallback);
    }
}
