/*
 * Re-enables one view when run; posted with a delay, it undoes a temporary setEnabled(false).
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

final class EnableViewRunnable implements Runnable {
    final View view;

    EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
    }
}
