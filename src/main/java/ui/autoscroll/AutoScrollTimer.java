/*
 * Drives endless scrolling. Every 10 ms it scrolls the list 2 px horizontally, about 200 px per
 * second, and its Long.MAX_VALUE duration means onFinish is in practice never reached.
 */
package ui.autoscroll;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

final class AutoScrollTimer extends CountDownTimer {
    final RecyclerView recyclerView;
    AutoScrollTimer(RecyclerView view) {
        super(Long.MAX_VALUE, 10L);
        recyclerView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        recyclerView.scrollBy(2, 0);
    }

    @Override
    public void onFinish() { }
}
