/*
 * Snaps a horizontal carousel so that an item's start lines up with the list's start padding.
 * findSnapView picks the item to settle on after a drag, findTargetSnapPosition picks where a
 * fling lands from its speed, and calculateDistanceToFinalSnap gives the offset to align either
 * one, which the custom smooth scroller also uses to animate to the view it finds. The layout
 * manager is cast to LinearLayoutManager, and the orientation helpers are made with orientation 0,
 * horizontal.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public final class CarouselSnapHelper extends LinearSnapHelper {
    private RecyclerView recyclerView;

    @Override
    public final void attachToRecyclerView(final RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Kept for the scroller's context, so createSnapScroller needs attachToRecyclerView to have run first.
        this.recyclerView = recyclerView;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(final RecyclerView.LayoutManager layoutManager, final View targetView) {
        final int[] distances = new int[2];
        // Orientation 0 is horizontal, so only x offsets are measured and the y distance stays 0.
        final OrientationHelper orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, 0);
        // Positive when the item starts to the right of the padding, so the list scrolls forward;
        // for example, start 150 with padding 16 gives 134.
        distances[0] = orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartAfterPadding();
        distances[1] = 0;
        return distances;
    }

    @Override
    protected final LinearSmoothScroller createSnapScroller(final RecyclerView.LayoutManager layoutManager) {
        // Returns null unless layoutManager is a RecyclerView.SmoothScroller.ScrollVectorProvider.
        return !(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)
                ? null
                : new LinearSmoothScroller(this.recyclerView.getContext()) {
            @Override
            protected final void onTargetFound(final View targetView, final RecyclerView.State state, final RecyclerView.SmoothScroller.Action action) {
                if (targetView == null) {
                    return;
                } else {
                    final int[] distances = CarouselSnapHelper.this.calculateDistanceToFinalSnap(layoutManager, targetView);
                    final int dx = distances[0];
                    final int dy = distances[1];
                    // The time comes from the longer of the two distances, which here is the
                    // horizontal one since dy is 0.
                    final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    // A time of 0 means there is nothing to move, so the action is left untouched.
                    if (time > 0 && action != null) {
                        action.update(dx, dy, time, this.mDecelerateInterpolator);
                    }
                }
            }
        };
    }

    @Override
    public final View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        final OrientationHelper orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, 0);
        final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        final int firstPosition = linearManager.findFirstVisibleItemPosition();
        final boolean atEnd = linearManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        // Returns null when firstPosition is -1 or when the last item is completely visible.
        if (firstPosition != -1 && !atEnd) {
            final View firstView;
            // Keeps the first view when both end checks on it pass. Otherwise the view at the next
            // position is used.
            if (orientationHelper.getDecoratedEnd((firstView = layoutManager.findViewByPosition(firstPosition)))
                    >= orientationHelper.getDecoratedMeasurement(firstView) / 2
                    && orientationHelper.getDecoratedEnd(firstView) > 0) {
                // An item 300 wide whose end is at 160 has more than half its width in view and is
                // kept; with its end at 120 it gives way to the next position.
                return firstView;
            } else {
                // findViewByPosition returns null when the next position is not laid out, so the
                // result may be null here too.
                return linearManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 ? null : layoutManager.findViewByPosition(firstPosition + 1);
            }
        } else {
            return null;
        }
    }

    @Override
    public final int findTargetSnapPosition(final RecyclerView.LayoutManager layoutManager, final int velocityX, final int velocityY) {
        final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        final int firstPosition = linearManager.findFirstVisibleItemPosition();
        final int lastPosition = linearManager.findLastVisibleItemPosition();
        // The page step is the count of visible items less one; for example, positions 3 to 6 give
        // 3.
        int step = lastPosition - firstPosition;
        final int speed = Math.abs(velocityX);
        // Below 6000 a fling moves one item, from 9000 up it moves twice the page step, and in
        // between one page step; for example, speed 7000 forward from first 3 and last 6 lands on
        // 6.
        if (speed < 6000) {
            step = 1;
        } else if (speed >= 9000) {
            step *= 2;
        }

        if (velocityX > 0) {
            return firstPosition + step;
        } else {
            // Backward flings count from the first fully visible item; for example, that item at 4
            // with a step of 1 gives 3.
            final int previousPosition = linearManager.findFirstCompletelyVisibleItemPosition();
            // Falls back to lastPosition when no item is completely visible.
            return (previousPosition != -1 ? previousPosition : lastPosition) - step;
        }
    }
}
