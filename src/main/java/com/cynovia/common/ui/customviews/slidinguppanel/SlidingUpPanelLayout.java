/*
 * Places its first child at the top and its second child, the panel, at the top plus slideOffset
 * times the slide range. An offset of 1 leaves only the panel height showing, and 0 puts the panel
 * at the top. A drag that starts on the drag view and moves more than 8dp is intercepted, unless
 * the scroll view is scrolled down. onTouchEvent then turns finger travel into an offset through
 * applyOffset, and on release slideTo animates to the anchor, expanded or collapsed position.
 * applyOffset is where every change of offset passes, requesting layout and telling the listeners;
 * with fewer than two children nothing slides or animates.
 */
package com.cynovia.common.ui.customviews.slidinguppanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of two children: the main content filling the layout and a panel sliding up over (or
 * above) it from the bottom. The slide offset is 1 when the panel is collapsed, showing only its
 * panel height, and 0 when it is expanded to the full height; an anchor point between them is a
 * resting place of its own.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Collapsed height while panelHeight is negative; getPanelHeight converts it by the display
     * density, e.g. 112dp at density 2 gives 224px.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 112;
    private static final long ANIMATION_DURATION = 300;

    /**
     * Negative means unset, and any negative value falls back to the default.
     */
    private int panelHeight = -1;
    /**
     * Starts at 1, collapsed; applyOffset keeps it within [0, 1].
     */
    private float slideOffset = 1f;
    private float anchorPoint = 0f;
    private boolean slidingEnabled = true;
    /**
     * Read only in the default branch of onInterceptTouchEvent; a move that starts a drag is
     * intercepted whatever its value.
     */
    private boolean dragViewTouchEvents;
    private boolean overlayed;
    private View dragView;
    private View scrollView;
    private PanelSlideListener panelSlideListener;
    /**
     * Duplicates are allowed, and a listener added twice is told twice per change.
     */
    private final List<PanelSlideListener> panelSlideListeners = new ArrayList<PanelSlideListener>();
    /** When set, a touch it accepts counts as a touch on the drag view. */
    public DragViewUnderOverride dragViewUnderOverride;
    /**
     * Cancelled before a new animation starts and when a drag takes over, so at most one animation
     * moves the offset at a time.
     */
    private ValueAnimator animator;

    /**
     * Drag state shared by both touch methods: the finger y at the down, and the offset that
     * finger travel is added to.
     */
    private float downY;
    private float downOffset;
    private boolean dragging;
    private boolean downOnDragView;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        // The panel height changes both the first child's height and the slide range, so layout
        // has to run again.
        requestLayout();
    }

    /**
     * Until a height is set, the panel shows 112dp when collapsed.
     */
    public int getPanelHeight() {
        if (panelHeight < 0) {
            return (int) (DEFAULT_PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return panelHeight;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    /**
     * Adds a listener told alongside the one given to setPanelSlideListener.
     */
    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.remove(listener);
    }

    /**
     * Whether the point (x, y), in this layout's coordinates, lies on the given view.
     */
    public boolean isViewUnder(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] viewLocation = new int[2];
        // Both rectangles are compared in screen coordinates; the layout-relative point is shifted
        // by this layout's screen origin. Right and bottom edges are exclusive.
        view.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        getLocationOnScreen(parentLocation);
        int screenX = parentLocation[0] + x;
        int screenY = parentLocation[1] + y;
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth()
                && screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    /**
     * Lets touches on the drag view reach its own children (buttons) instead of starting a drag.
     */
    public void setEnableDragViewTouchEvents(boolean enabled) {
        dragViewTouchEvents = enabled;
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * When overlayed, the main content keeps the whole height and the panel lies over it;
     * otherwise the content ends where the collapsed panel begins.
     */
    public void setOverlayed(boolean overlayed) {
        this.overlayed = overlayed;
        requestLayout();
    }

    /**
     * The anchor as a fraction of the slide range from the collapsed position, 0 for none.
     */
    public void setAnchorPoint(float anchorPoint) {
        // A value outside [0, 1] is ignored and the previous anchor stays.
        if (anchorPoint >= 0f && anchorPoint <= 1f) {
            this.anchorPoint = anchorPoint;
        }
    }

    public float getSlideOffset() {
        return slideOffset;
    }

    public boolean isExpanded() {
        return slideOffset == 0f;
    }

    public boolean isAnchored() {
        // The anchor is measured from the collapsed end, so anchorPoint 0.3 rests at offset 0.7.
        return anchorPoint > 0f && slideOffset == 1f - anchorPoint;
    }

    public boolean expandPane() {
        return expandPane(0f);
    }

    /**
     * Slides the panel up to the given offset measured from the top (0 is fully expanded).
     */
    public boolean expandPane(float offset) {
        // Out-of-range targets still animate, but applyOffset clamps every frame, so the panel
        // stops at 0 or 1.
        return slideTo(offset);
    }

    public boolean collapsePane() {
        return slideTo(1f);
    }

    private boolean slideTo(float target) {
        // Without a panel child nothing animates and false is returned.
        if (getChildCount() < 2) {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so the panel moves on smoothly from where a drag or an
        // earlier animation left it.
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> applyOffset((Float) animation.getAnimatedValue()));
        animator.start();
        return true;
    }

    private int getSlideRange() {
        // E.g. a 1000px-tall layout with no padding and a 224px panel gives 776; 0 when the panel
        // is taller than the space.
        return Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - getPanelHeight());
    }

    private void applyOffset(float offset) {
        float clamped = Math.max(0f, Math.min(1f, offset));
        // Compared before assigning, so listeners hear only of real changes; frames clamped onto
        // the same end repeat no callbacks.
        boolean changed = clamped != slideOffset;
        slideOffset = clamped;
        requestLayout();
        if (getChildCount() < 2 || !changed) {
            return;
        }
        View panel = getChildAt(1);
        // Iterating over a copy lets a listener add or remove listeners in its callback without
        // breaking the loop.
        List<PanelSlideListener> listeners = new ArrayList<PanelSlideListener>();
        if (panelSlideListener != null) {
            listeners.add(panelSlideListener);
        }
        listeners.addAll(panelSlideListeners);
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, slideOffset);
            // The state callbacks exclude each other and come after onPanelSlide for the same
            // change; expanded is checked first.
            if (slideOffset == 0f) {
                listener.onPanelExpanded(panel);
            } else if (slideOffset == 1f) {
                listener.onPanelCollapsed(panel);
            } else if (anchorPoint > 0f && slideOffset == 1f - anchorPoint) {
                listener.onPanelAnchored(panel);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both spec sizes whatever their mode, and measures every child EXACTLY to the inner
        // width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = innerHeight;
            // Not overlayed, the content ends where the collapsed panel begins: 1000px inner
            // height with a 224px panel leaves 776. The panel and any later children get the full
            // inner height.
            if (i == 0 && !overlayed) {
                childHeight = innerHeight - getPanelHeight();
            }
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childTop = top;
            if (i == 1) {
                // Offset 0.5 with a 776px range puts the panel top 388px below the top padding;
                // the cast truncates.
                childTop = top + (int) (slideOffset * getSlideRange());
            }
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    private boolean isOnDragView(MotionEvent event) {
        // Asked first, so it can claim touches outside the drag view's bounds.
        if (dragViewUnderOverride != null
                && dragViewUnderOverride.isOverrideDragView((int) event.getX(), (int) event.getY())) {
            return true;
        }
        // With no drag view set, the panel itself serves as the handle.
        View target = dragView != null ? dragView : (getChildCount() > 1 ? getChildAt(1) : null);
        if (target == null) {
            return false;
        }
        int[] layoutLocation = new int[2];
        int[] viewLocation = new int[2];
        getLocationOnScreen(layoutLocation);
        target.getLocationOnScreen(viewLocation);
        float x = event.getX() + layoutLocation[0];
        float y = event.getY() + layoutLocation[1];
        return x >= viewLocation[0] && x < viewLocation[0] + target.getWidth()
                && y >= viewLocation[1] && y < viewLocation[1] + target.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slidingEnabled || getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is never intercepted, so children receive it; it only records where the
                // gesture began.
                dragging = false;
                downY = event.getY();
                downOffset = slideOffset;
                downOnDragView = isOnDragView(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                // The threshold is 8dp from the down, e.g. 24px at density 3.
                float distance = Math.abs(event.getY() - downY);
                // While the panel's scroll view is scrolled down, vertical moves stay with it
                // instead of dragging the panel.
                boolean panelScrolled = scrollView != null && scrollView.getScrollY() > 0;
                if (distance > 8 * getResources().getDisplayMetrics().density && downOnDragView
                        && !panelScrolled) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    // Taken again because an animation may have moved the offset since the down.
                    downOffset = slideOffset;
                    dragging = true;
                }
                return dragging;
            default:
                return dragging && !dragViewTouchEvents;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled || getChildCount() < 2) {
            return false;
        }
        int range = getSlideRange();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Only a down on the drag view keeps the gesture here; any other down is returned
                // unhandled.
                boolean onDragView = isOnDragView(event);
                if (onDragView && animator != null) {
                    animator.cancel();
                }
                downOffset = slideOffset;
                return onDragView;
            case MotionEvent.ACTION_MOVE:
                if (range > 0) {
                    // Travel is divided by the range: with range 776, moving up 194px from offset
                    // 1 gives 0.75. Moving up lowers y, so the offset heads toward expanded.
                    applyOffset(downOffset + (event.getY() - downY) / range);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float anchorOffset = 1f - anchorPoint;
                // Within 0.25 of the anchor it snaps there: anchor 0.3 rests at 0.7, and a release
                // at 0.5 is 0.2 away, so it anchors. Otherwise below 0.5 expands and anything else
                // collapses.
                if (anchorPoint > 0f && Math.abs(slideOffset - anchorOffset) < 0.25f) {
                    slideTo(anchorOffset);
                } else {
                    slideTo(slideOffset < 0.5f ? 0f : 1f);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Decides whether a touch at (x, y), in the layout's coordinates, is taken as a touch on the
     * drag view.
     */
    public interface DragViewUnderOverride {
        boolean isOverrideDragView(int x, int y);
    }

    /**
     * Told about the panel's movement and resting states.
     */
    public interface PanelSlideListener {
        /**
         * Called by applyOffset for every change of offset, including each animation frame.
         */
        void onPanelSlide(View panel, float slideOffset);

        /**
         * Called when an offset change lands on exactly 1, after onPanelSlide.
         */
        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);
    }

    /**
     * Listener with empty bodies, for callers that want only some of the events.
     */
    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelCollapsed(View panel) {
        }

        @Override
        public void onPanelExpanded(View panel) {
        }

        @Override
        public void onPanelAnchored(View panel) {
        }
    }
}
