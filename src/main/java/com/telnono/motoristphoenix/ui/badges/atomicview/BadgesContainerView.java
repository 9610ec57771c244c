package com.telnono.motoristphoenix.ui.badges.atomicview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import app.badges.layout.BadgeArranger;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.sitibv.motorist.R;
import geometry.GeometryUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A scrollable view that renders by row, on a hexagonal style.
 * Items zoom in or out based on their distance from the center of the view, and they allow overlapping.
 * The center element represents the "automatically centering item", the item closest to the center point of the view
 * is the one automatically centered by the animation called upon releasing the view.
 */
public class BadgesContainerView extends ViewGroup implements View.OnClickListener
{
    public static final int NO_FLAGS = 0;

    // Cells around one hexagon in the grid
    public static final int NUM_CELLS = 6;

    // Context
    private Context context;

    // Center point coordinates of the view
    private float centerX;
    private float centerY;

    // Maximum X and Y coordinates for item drawing
    private int limit;

    // Number of columns, the number of rows is limitless
    private int columns = 1;

    // Hexagon size (width or height), margin and helper half of size
    private int hexSize;
    private int hexMargin;
    private int halfHexSize;

    // Offset to "trim" the edges to give an hexagonal shape
    private int rowOffset;

    // True until the first scroll of a touch gesture has been reported
    private boolean dragPending;
    // Starting coordinates of drag
    private float downX;
    private float downY;

    // Threshold distance to determine if the user is attempting to scroll
    private float touchSlop;

    // Gesture detector
    private GestureDetector gestureDetector;
    // Position animator, for the automatic centering process
    private ValueAnimator offsetAnimator;
    // Badge to center on at the next layout
    private BadgeView centerBadge;

    // Select listener, triggered when the central item is clicked
    private OnBadgeSelectListener badgeSelectListener;
    // Visibility listener
    private VisibilityListener visibilityListener;

    ViewPropertyAnimator fadeInAnimator;
    ViewPropertyAnimator fadeOutAnimator;
    private Runnable fadeInRunnable = new FadeInRunnable(this);

    public BadgesContainerView(Context context)
    {
        super(context);
        init(context);
    }

    public BadgesContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public BadgesContainerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // Set central item click listener
    public final void setOnBadgeSelectListener(OnBadgeSelectListener callback)
    {
        badgeSelectListener = callback;
    }

    public final void setVisibilityListener(VisibilityListener listener)
    {
        visibilityListener = listener;
    }

    public final void fadeOutThenPopulate(LinkedHashMap badges)
    {
        fadeOutAnimator = animate().alpha(0).setListener(new FadeOutListener(this, badges));
        fadeOutAnimator.start();
    }

    // Populate method for new grid fill
    void populate(Map badges)
    {
        this.removeAllViews();

        // Total number of badges
        int itemCount = 0;
        for (List groupItems : (Collection<List>) badges.values()) {
            itemCount += groupItems.size();
        }
        // Columns are the floor of the square root of the item count, so 10 badges give 3 columns
        // and 0 badges give 0 columns.
        columns = (int) Math.sqrt(itemCount);
        List<Badge> sortedItems = BadgeArranger.arrange(badges, itemCount, columns);

        ArrayList<BadgeView> views = new ArrayList<>();

        // Iterate to create views
        for (Badge item : sortedItems)
        {
            BadgeView view = new BadgeView(context, item);
            view.setScale(0);
            view.setOnClickListener(this);

            // The image URL comes from a helper that takes the badge model; both placeholder slots
            // below use the same drawable.
            String imageUrl = com.telnono.motoristphoenix.ui.badges.BadgeImageUrl.of(item);

            view.setImageUrl(imageUrl, R.drawable.badge_placeholder, R.drawable
                    .badge_placeholder);
            views.add(view);
        }

        // Identify central view
        if (!views.isEmpty()) {
            int size = views.size();
            // Number of rows, with an extra one when the last row is incomplete
            if (columns != 1) {
                // This yields the number of rows, so 10 badges in 3 columns give 4 and 9 badges
                // give 3.
                size = size % columns == 0 ? size / columns : size / columns + 1;
            }

            // Get center cell on grid
            int index = (size/2) * columns;
            // Add the middle column
            index += columns / 2;

            centerBadge = views.get(index);

            // The most recently awarded badge becomes the center
            for (BadgeView view : views) {
                Badge centerItemBadge = centerBadge.getBadge();
                Badge itemBadge = view.getBadge();
                if (itemBadge.getAwardedDate() != null &&
                        (centerItemBadge.getAwardedDate() == null ||
                            itemBadge.getAwardedDate() > centerItemBadge.getAwardedDate())) {
                    centerBadge = view;
                }

                addView(view);
            }

            // Removing any pending fade-in first means repeated populates queue only one fade-in.
            removeCallbacks(fadeInRunnable);
            post(fadeInRunnable);
        }
    }

    private BadgeView findCenterBadge()
    {
        // Only called when there is at least one child; with none, getChildAt(0) is null and
        // getScale would throw.
        BadgeView centerBadge = (BadgeView) getChildAt(0);

        for (int i = 1; i < getChildCount(); i++) {
            BadgeView view = (BadgeView) getChildAt(i);
            // Center badge is the bigger one
            if (view.getScale() > centerBadge.getScale()) {
                centerBadge = view;
            }
        }

        return centerBadge;
    }

    // Initialization and configuration
    private void init(Context context)
    {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        hexSize = getResources().getDimensionPixelSize(R.dimen.hexagon_view_default_size);
        hexMargin = getResources().getDimensionPixelSize(R.dimen.hexagon_view_default_margin);

        halfHexSize = hexSize / 2;
        // With halfHexSize 50, rowOffset is 18, so rows overlap vertically by that many pixels.
        rowOffset = (int) (halfHexSize * 0.36);

        this.context = context;

        // Set clipping off
        setClipChildren(false);
        // Without this, onDraw would never run, and scales and push-apart offsets would not be
        // applied.
        setWillNotDraw(false);

        // Starts fully transparent; FadeInRunnable brings alpha to 1 after populate.
        setAlpha(0);

        gestureDetector = new GestureDetector(context, new BadgeGestureListener());

        gestureDetector.setIsLongpressEnabled(false);
    }

    // Minimum X coordinate bound for scroll drawing
    private float minX()
    {
        // The grid width plus two spare columns, minus the limit padding, gives the most negative
        // left edge for child 0.
        return -((hexSize + hexMargin) * (columns + 2) - limit);
    }

    // Minimum Y coordinate bound for scroll drawing
    private float minY()
    {
        int childCount = getChildCount();
        int sizeY = hexSize - rowOffset;

        // This row count repeats the one in populate; keep both formulas the same.
        int rows = columns == 1 ? childCount : (childCount % columns == 0 ? childCount / columns : childCount / columns + 1);

        rows += 2;

        sizeY = sizeY * rows + hexMargin * rows;

        return -(sizeY - limit);
    }

    // Animate to x & y position
    private void animateTo(float x, float y)
    {
        // Animation starting and ending points
        float startX = centerX;
        float startY = centerY;

        // Cancel any previous animations
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }

        // For non-significant difference cases then just return
        if (Math.abs(x - startX) < 1 && Math.abs(y - startY) < 1) {
            return;
        }

        offsetAnimator = ValueAnimator.ofFloat(0F, 1F);
        offsetAnimator.setInterpolator(new DecelerateInterpolator());
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            // The running totals turn the 0..1 animated fraction into per-frame deltas, because
            // moveChildren takes relative offsets.
            float travelledX = 0f;
            float travelledY = 0f;

            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float currentValue = (Float) animation.getAnimatedValue();
                float offsetX = (startX - x) * currentValue;
                offsetX -= travelledX;

                float offsetY = (startY - y) * currentValue;
                offsetY -= travelledY;

                travelledX += offsetX;
                travelledY += offsetY;

                moveChildren(offsetX, offsetY);
                BadgesContainerView.this.postInvalidate();
            }
        });

        offsetAnimator.addListener(new AnimatorListenerAdapter()
        {

            private boolean cancelled = false;

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Cleared before centering so that centerOnSelected can start a fresh animator.
                offsetAnimator = null;

                if (!cancelled) {
                    // After a natural end this recenters on the largest badge, which may start a
                    // short follow-up animation.
                    centerOnSelected();

                    if (visibilityListener != null) {
                        visibilityListener.onVisibilityChanged(false);
                    }
                }
            }

            public void onAnimationCancel(Animator animation)
            {
                cancelled = true;
            }
        });

        offsetAnimator.start();
    }

    // Centers on the item closest to the center of the view
    private void centerOnSelected()
    {
        if (getChildCount() <= 0) {
            return;
        }

        BadgeView centerBadge = findCenterBadge();
        animateTo(centerBadge.getBaseX() + centerBadge.getWidth() / 2, centerBadge.getBaseY
                () + centerBadge.getHeight() / 2);

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    // Intercept touch events once the drag exceeds the touch slop
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Intercept only if the scrolling threshold gets exceeded
                boolean xDiff = Math.abs(downX - ev.getRawX()) > touchSlop;
                boolean yDiff = Math.abs(downY - ev.getRawY()) > touchSlop;
                return xDiff || yDiff;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragPending = true;

                // Touching down stops an automatic centering or fling in progress.
                if (offsetAnimator != null) {
                    offsetAnimator.cancel();
                }

                // The detector receives the down event here, because once the move is intercepted
                // this view's onTouchEvent never sees it.
                gestureDetector.onTouchEvent(ev);
                return false;
        }
        // Make sure default behavior is kept
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean eventConsumed = gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling returns true and starts its own animation, so recentering happens only
                // when the gesture was not a fling.
                if (!eventConsumed) {
                    centerOnSelected();

                    if (visibilityListener != null) {
                        visibilityListener.onVisibilityChanged(false);
                    }
                }

                break;
        }

        return eventConsumed;
    }

    // Move all items around according to scrolling
    private void moveChildren(float offsetX, float offsetY)
    {
        if (getChildCount() == 0) {
            return;
        }

        BadgeView mainBadgeView = (BadgeView) getChildAt(0);
        float newX = mainBadgeView.getBaseX() + offsetX;
        float newY = mainBadgeView.getBaseY() + offsetY;

        // Bounds are checked only on child 0; the other children follow it through the row and
        // column arithmetic.
        boolean xInBounds = newX >= minX() && newX <= limit - hexMargin / 2F;
        boolean yInBounds = newY >= minY() && newY <= limit - hexMargin / 2F;

        // Handle coordinate overflow in both directions
        if (!xInBounds) {
            if (newX < minX()) {
                mainBadgeView.setX(minX() + mainBadgeView.getOffsetX());
            } else {
                mainBadgeView.setX(limit - hexMargin / 2F + mainBadgeView.getOffsetX());
            }
        }

        if (!yInBounds) {
            if (newY < minY()) {
                mainBadgeView.setY(minY() + mainBadgeView.getOffsetY());
            } else {
                mainBadgeView.setY(limit - hexMargin / 2F + mainBadgeView.getOffsetY());
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            // Reposition x value
            BadgeView child = (BadgeView) getChildAt(i);

            if (xInBounds) {
                child.setX(child.getX() + offsetX);
            } else {
                // Determine column placement and row parity
                int column = (int) Math.ceil(i % columns);

                boolean oddRow = (i / columns) % 2 != 0;

                float alignedX = oddRow ? mainBadgeView.getBaseX() + (hexMargin / 2 + halfHexSize)
                        : mainBadgeView.getBaseX();

                float x = alignedX + (hexSize + hexMargin) * column;

                child.setX(x + child.getOffsetX());
            }

            if (yInBounds) {
                child.setY(child.getY() + offsetY);
            } else {
                // Determine row placement
                int row = i / columns;

                float y = mainBadgeView.getBaseY() + (hexSize + hexMargin - rowOffset) * row;

                child.setY(y + child.getOffsetY());
            }
        }
    }

    // Process child scales
    // Each child is scaled and faded according to its distance from the center of the view,
    // the closer the child, the bigger and more opaque it is drawn.
    public final void updateScales()
    {
        for (int i = 0; i < getChildCount(); i++) {

            BadgeView child = (BadgeView) getChildAt(i);

            float childCenterX = child.getBaseX() + child.getWidth() / 2;
            float childCenterY = child.getBaseY() + child.getHeight() / 2;

            // The arguments are passed in this order to GeometryUtils.squaredDistance; the result
            // is treated as the squared center-to-child distance.
            float distance = (float) Math.sqrt(GeometryUtils.squaredDistance(centerY, childCenterY, centerY
                    - childCenterY, (centerX - childCenterX) * (centerX - childCenterX)));

            float centerViewSize = getMeasuredHeight() > getMeasuredWidth() ? getMeasuredHeight() : getMeasuredWidth();

            // The reference size is 1.75 times the larger side; children farther than 80% of it
            // get scale 0 and alpha 0.
            centerViewSize *= 1.75;

            float maxAlpha = 0;
            float scale = 0;

            // Maximum distance is 80% of central view size
            if (distance < centerViewSize * 0.8f) {
                double scaleNumerator = 2 * Math.pow(centerViewSize, 3) * Math.pow
                        (1.8f, 2) * distance - Math.pow(distance, 2) * (Math.pow(1.8f, 2) * Math.pow(centerViewSize, 2));

                double scaleDenominator = Math.pow(centerViewSize, 2);

                scaleNumerator = (float) Math.sqrt(scaleNumerator);

                scale = (float) ((float) (1.8f * Math.pow(centerViewSize, 2) - scaleNumerator) / scaleDenominator);

                // Scale is kept within 0..1.8.
                if (scale > 1.8f) {
                    scale = 1.8f;
                }

                if (scale < 0) {
                    scale = 0;
                }

                // Alpha is 1 - (1.2 - scale)^3, clamped to 0..1; with scale 0.2 it reaches 0 and
                // with scale 1.2 it reaches 1.
                maxAlpha = 1 - (float) Math.pow((1.2f - scale), 3);

                if (maxAlpha > 1) {
                    maxAlpha = 1;
                }
                if (maxAlpha < 0) {
                    maxAlpha = 0;
                }
            }

            child.setScale(scale);
            child.setAlpha(maxAlpha);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        centerX = getMeasuredWidth() / 2f;
        centerY = getMeasuredHeight() / 2f;

        limit = (hexSize + hexMargin) * 1;

        // Padding around the grid is three quarters of the shorter side, with one hexagon pitch as
        // the minimum.
        int measureLimit = (getMeasuredWidth() > getMeasuredHeight() ? getMeasuredHeight() : getMeasuredWidth()) * 3 / 4;

        if (measureLimit > limit) {
            limit= measureLimit;
        }

        int childY = 0;
        int childX = 0;

        int childWidth = hexSize;
        int childHeight = hexSize;

        // Lay children in a hexagonal grid
        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);

            // Determine column placement and row parity
            int column = (int) Math.ceil(i % columns);

            boolean oddRow = (i / columns) % 2 != 0;

            // Odd rows shift right by half a hexagon plus half a margin to form the honeycomb.
            childX = oddRow ? hexSize / 2 + hexMargin / 2 : 0;
            childX += (hexSize + hexMargin) * column;

            // Determine row placement
            int row = i / columns;

            childY = -rowOffset * row;
            childY += (hexSize + hexMargin) * row;

            childX += hexMargin / 2;
            childY += hexMargin / 2;

            childX += limit;
            childY += limit;

            child.layout(childX, childY, childX + childWidth, childY + childHeight);
        }

        if (centerBadge != null) {
            // Center on the center badge
            float offsetX = centerX - centerBadge.getBaseX() - centerBadge.getWidth() / 2;
            float offsetY = centerY - centerBadge.getBaseY() - centerBadge.getHeight() / 2;

            // Cleared before moving so this initial centering runs only once per populate, not on
            // every later layout.
            centerBadge = null;

            moveChildren(offsetX, offsetY);
            updateScales();
            postInvalidate();
        }
    }

    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Stop any running animations
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }

        if (fadeInAnimator != null) {
            fadeInAnimator.cancel();
        }

        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        // Redraw children with expected scale and offset values
        updateScales();

        // Flush all recorded offsets
        for (int i = 0; i < getChildCount(); i++) {
            BadgeView view = (BadgeView) getChildAt(i);

            // Offsets are rebuilt on every frame and then added to translation, so they have to
            // start from zero.
            view.resetOffsets();
        }

        for (int i = 0; i < getChildCount(); i++) {
            BadgeView view = (BadgeView) getChildAt(i);

            int row = i / columns;
            int column = Math.max(0, i - row * columns);

            // Only neighbours in the same row are taken; the last column has no right neighbour
            // and the first has no left.
            BadgeView right = column < columns - 1 ? (BadgeView) getChildAt(i + 1) : null;

            BadgeView left = column > 0 ? (BadgeView) getChildAt(i - 1) : null;

            BadgeView topLeft;
            BadgeView topRight;
            BadgeView bottomLeft;
            BadgeView bottomRight;

            // Odd rows are shifted half a hexagon to the right
            boolean oddRow = row % 2 != 0;

            if (oddRow) {
                // getChildAt returns null for indices out of range, so the top and bottom rows get
                // null diagonal neighbours.
                topLeft = (BadgeView) getChildAt(i - columns);
                bottomLeft = (BadgeView) getChildAt(i + columns);
                topRight = column < columns - 1 ? (BadgeView) getChildAt(i - columns + 1) : null;
                bottomRight = column < columns - 1 ? (BadgeView) getChildAt(i + columns + 1) : null;
            } else {
                topLeft = column > 0 ? (BadgeView) getChildAt(i - columns - 1) : null;
                bottomLeft = column > 0 ? (BadgeView) getChildAt(i + columns - 1) : null;
                topRight = (BadgeView) getChildAt(i - columns);
                bottomRight = (BadgeView) getChildAt(i + columns);
            }

            // Ratio at which neighbouring children are pushed away, related to hexagon size and
            // current scale
            float extrudeRatio = hexSize / 6f * (float) (1 - Math.pow(1 - (view.getScale() - 0.9f), 2));

            // Only a larger child pushes a smaller neighbour, and the push goes away from the
            // larger one.
            if (left != null && view.getScale() > left.getScale()) {
                left.addOffsetX(-(view.getScale() - left.getScale()) * extrudeRatio);
            }

            if (right != null && view.getScale() > right.getScale()) {
                right.addOffsetX((view.getScale() - right.getScale()) * extrudeRatio);
            }

            if (topLeft != null && view.getScale() > topLeft.getScale()) {
                topLeft.addOffsetX(-(view.getScale() - topLeft.getScale()) * extrudeRatio);
                topLeft.addOffsetY(-(view.getScale() - topLeft.getScale()) * extrudeRatio);
            }

            if (topRight != null && view.getScale() > topRight.getScale()) {
                topRight.addOffsetX((view.getScale() - topRight.getScale()) * extrudeRatio);
                topRight.addOffsetY(-(view.getScale() - topRight.getScale()) * extrudeRatio);
            }

            if (bottomLeft != null && view.getScale() > bottomLeft.getScale()) {
                bottomLeft.addOffsetX(-(view.getScale() - bottomLeft.getScale()) *
                        extrudeRatio);
                bottomLeft.addOffsetY((view.getScale() - bottomLeft.getScale()) * extrudeRatio);
            }

            if (bottomRight != null && view.getScale() > bottomRight.getScale()) {
                bottomRight.addOffsetX((view.getScale() - bottomRight.getScale()) * extrudeRatio);
                bottomRight.addOffsetY((view.getScale() - bottomRight.getScale()) * extrudeRatio);
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            BadgeView view = (BadgeView) getChildAt(i);

            // Apply offsets
            view.setTranslationX(view.getTranslationX() + view.getOffsetX());
            view.setTranslationY(view.getTranslationY() + view.getOffsetY());
        }
    }

    @Override
    public void onClick(View v)
    {
        if (!(v instanceof BadgeView)) {
            return;
        }

        BadgeView clicked = (BadgeView) v;
        BadgeView central = findCenterBadge();

        // Only the current center opens details; any other badge is animated to the center
        // instead.
        if (clicked == central) {
            if (badgeSelectListener != null) {
                Badge selectedBadge = central.getBadge();
                ((AtomicBadgesFragment) badgeSelectListener).onBadgeSelected(selectedBadge);
            }
        } else {
            animateTo(clicked.getBaseX() + clicked.getWidth() / 2, clicked.getBaseY() +
                    clicked.getHeight() / 2);
        }
    }

    // Gesture listener
    private final class BadgeGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        // Flinging members
        private int minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        private int maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();

        @Override
        public boolean onDown(MotionEvent e)
        {
            // Returning true on down lets the detector report later scroll and fling events.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // Enforce fling limits
            if (Math.abs(velocityX) < minFlingVelocity && Math.abs(velocityY) < minFlingVelocity) {
                return false;
            }

            // Keep comparing fling velocity with limit, if it exceeds it replace it by max value.
            velocityX = Math.abs(velocityX) > maxFlingVelocity ? maxFlingVelocity : velocityX;
            velocityY = Math.abs(velocityY) > maxFlingVelocity ? maxFlingVelocity : velocityY;

            // Transform velocity values into stopping points
            velocityX = -velocityX * 0.35f / 2F + e2.getX();
            velocityY = -velocityY * 0.35f / 2F + e2.getY();

            animateTo(velocityX, velocityY);

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            moveChildren(-distanceX, -distanceY);

            /*
            * If visibility listener is set, we call this in order to
            * let know other components this view has been just touched
            */
            if (dragPending) {
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(true);
                }
                dragPending = false;
            }

            postInvalidate();
            return true;
        }
    }

    // Interface for central detail onClick events
    public interface OnBadgeSelectListener
    {
    }

    // Visibility listener interface
    // Triggers whenever the view has just been moved or touched
    public interface VisibilityListener
    {
        void onVisibilityChanged(boolean touched);
    }

}
