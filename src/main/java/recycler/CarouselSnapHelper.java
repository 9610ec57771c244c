package recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.p_2;

public final class CarouselSnapHelper extends n_2 {
    private RecyclerView recyclerView;

    @Override
    public final void b(final RecyclerView recyclerView) throws IllegalStateException {
        super.b(recyclerView);
        // Kept for the scroller's context, so e() needs b() to have run first.
        this.recyclerView = recyclerView;
    }

    @Override
    public final int[] c(final RecyclerView.l_2 layoutManager, final View targetView) {
        final int[] distances = new int[2];
        final p_2 orientationHelper = p_2.b(layoutManager, 0);
        // Horizontal distance only; the vertical entry is always 0.
        distances[0] = orientationHelper.g(targetView) - orientationHelper.n();
        distances[1] = 0;
        return distances;
    }

    @Override
    protected final LinearSmoothScroller e(final RecyclerView.l_2 layoutManager) {
        // Returns null unless layoutManager is a RecyclerView.u_2.b_2.
        return !(layoutManager instanceof RecyclerView.u_2.b_2)
                ? null
                : new LinearSmoothScroller(this.recyclerView.getContext()) {
            @Override
            protected final void j(final View targetView, final RecyclerView.u_2.a_2 action) {
                if (targetView == null) {
                    return;
                } else {
                    final int[] distances = CarouselSnapHelper.this.c(layoutManager, targetView);
                    final int dx = distances[0];
                    final int dy = distances[1];
                    final int time = q(Math.max(Math.abs(dx), Math.abs(dy)));
                    // No scroll is applied for a zero time or a null action.
                    if (time > 0 && action != null) {
                        action.d(dx, dy, time, this.i);
                    }
                }
            }
        };
    }

    @Override
    public final View f(final RecyclerView.l_2 layoutManager) {
        final p_2 orientationHelper = p_2.b(layoutManager, 0);
        // layoutManager must be a LinearLayoutManager, or this cast throws.
        final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        final int firstPosition = linearManager.Z0();
        final boolean atEnd = linearManager.a1() == layoutManager.H() - 1;
        // Returns null when firstPosition is -1 or when a1() equals H() - 1.
        if (firstPosition != -1 && !atEnd) {
            final View firstView;
            // Keeps the first view when both d checks on it pass. Otherwise the view at the next
            // position is used.
            if (orientationHelper.d((firstView = layoutManager.u(firstPosition)))
                    >= orientationHelper.e(firstView) / 2
                    && orientationHelper.d(firstView) > 0) {
                return firstView;
            } else {
                return linearManager.a1() == layoutManager.H() - 1 ? null : layoutManager.u(firstPosition + 1);
            }
        } else {
            return null;
        }
    }

    @Override
    public final int g(final RecyclerView.l_2 layoutManager, final int velocityX, final int velocityY) {
        final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        final int firstPosition = linearManager.Z0();
        final int lastPosition = linearManager.b1();
        int step = lastPosition - firstPosition;
        final int speed = Math.abs(velocityX);
        // Below 6000 the step is 1, and at 9000 or more it doubles. With positions 3 to 5, a speed
        // of 7000 gives step 2 and a speed of 9500 gives step 4.
        if (speed < 6000) {
            step = 1;
        } else if (speed >= 9000) {
            step *= 2;
        }

        if (velocityX > 0) {
            return firstPosition + step;
        } else {
            final int previousPosition = linearManager.W0();
            // Falls back to lastPosition when W0() returns -1.
            return (previousPosition != -1 ? previousPosition : lastPosition) - step;
        }
    }
}
