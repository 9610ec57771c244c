package com.telnono.motoristphoenix.ui.cylero.util;

/**
 * Callbacks used by the cylero views.
 */
public interface MsUiListener {

    /**
     * When user clicks retry.
     */
     void onRetry();

    /**
     * Show error message.
     *
     * @param message The message to show
     */
     void showError(String message);

    /**
     * Show the progress.
     *
     * @param progress The amount of progress
     */
    void showProgress(int progress);
}
