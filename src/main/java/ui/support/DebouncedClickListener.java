/*
 * Click listener that drops clicks coming within 500 ms of the previous click.
 */
package ui.support;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    public abstract void onDebouncedClick();

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        long now = System.currentTimeMillis();
        // clicks less than 500 ms after the previous one are ignored
        if ((now - lastClickTime) >= 500) {
            onDebouncedClick();
        }
        // Ignored clicks also reset the time, so clicks at 1000, 1300 and 1700 ms fire only the
        // first; a click at 2300 ms fires again.
        lastClickTime = now;
        v.setEnabled(true);
    }
}
