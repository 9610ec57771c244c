package app.misc;

import android.os.CountDownTimer;

import java.util.Iterator;

/**
 * One shared 500ms ticker for all entries of a CountdownScheduler; it runs until stopped, not to a
 * finish time.
 */
final class CountdownTicker extends CountDownTimer {
    final CountdownScheduler owner;

    // Not used
    @Override
    public final void onFinish() {
    }

    /**
     * Iterate over all registered countdowns and update or remove the elements
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        Iterator<CountdownScheduler.ScheduledEntry> it = CountdownScheduler.getEntries(owner).iterator();
        while (it.hasNext()) {
            CountdownScheduler.ScheduledEntry sc = it.next();
            CountdownScheduler.TickListener listener = sc.listener;
            // Deadlines are absolute wall-clock millis, so remaining time is recomputed on each
            // tick.
            long diff = sc.deadline - System.currentTimeMillis();
            if (diff > 0) {
                // Trigger update on main thread
                CountdownScheduler.getHandler(owner).post(new TickUpdateRunnable(listener, diff));
            } else {
                // Remove from list
                it.remove();
                // Executing specific onFinish code
                // Trigger on main thread
                CountdownScheduler.getHandler(owner).post(new TimerFinishRunnable(listener));
            }
        }
        // Stop global timer when all countdowns are done
        if (CountdownScheduler.getEntries(owner).isEmpty()) {
            owner.stopTimer();
        }
    }

    CountdownTicker(CountdownScheduler countdownScheduler) {
        // Long.MAX_VALUE as duration means the timer never finishes on its own; only stopTimer
        // ends it.
        super(Long.MAX_VALUE, 500);
        owner = countdownScheduler;
    }
}
