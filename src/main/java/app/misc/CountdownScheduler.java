/*
 * Runs many countdowns off one shared timer: each entry pairs an absolute deadline with a
 * TickListener, and a single CountdownTicker started on demand checks all entries every 500 ms.
 * The ticker posts each update or finish to the main-thread handler held here, removes entries
 * whose deadline has passed, and calls stopTimer once the list is empty.
 */
package app.misc;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CountdownScheduler {
    private ArrayList<ScheduledEntry> entries;
    private CountDownTimer timer;
    private Handler handler;

    public interface TickListener {
        void onFinish();

        void onTick(long ms);
    }

    /**
     * The deadline is wall-clock milliseconds, since the ticker subtracts
     * System.currentTimeMillis() from it. A deadline already past finishes on the first tick.
     */
    public final void schedule(long as, TickListener tickListener) {
        ScheduledEntry nt = new ScheduledEntry(as, tickListener);
        entries.add(nt);
        if (timer == null) {
            timer = new CountdownTicker(this);
            timer.start();
        }
    }

    public CountdownScheduler() {
        timer = null;
        entries = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    public final void cancelAll() {
        stopTimer();
        entries.clear();
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Matches by listener identity and removes only the first match. The timer keeps running until
     * the ticker finds the list empty.
     */
    public final void unregister(TickListener listener) {
        for (int i = 0; i < entries.size(); i++) {
            if (listener == entries.get(i).listener) {
                entries.remove(i);
                break;
            }
        }
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new CountdownTicker(this);
            timer.start();
        }
    }

    static final class ScheduledEntry {
        public ScheduledEntry(long deadline, TickListener listener) {
            this.listener = listener;
            this.deadline = deadline;
        }

        TickListener listener;
        long deadline;
    }

    /**
     * These accessors let CountdownTicker reach the handler and the live entry list.
     */
    static Handler getHandler(CountdownScheduler scheduler) {
        return scheduler.handler;
    }

    static ArrayList getEntries(CountdownScheduler scheduler) {
        return scheduler.entries;
    }
}
