/*
 * Runnable that re-enables the view it was built with each time it runs.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.view.View;

final class EnableViewTask implements Runnable {

    final View view;

    @Override
    public final void run() {
        view.setEnabled(true);
    }

    EnableViewTask(View view) {
        super();
        this.view = view;
    }
}
