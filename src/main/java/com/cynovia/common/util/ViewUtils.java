/*
 * View helpers: visiting a hierarchy in pre-order, running a task once after the next global
 * layout, mapping a boolean to VISIBLE or GONE, and enlarging a view's touch area.
 * enlargeTouchArea waits for layout, then installs a TouchDelegate on the parent. The delegate's
 * area is the child's hit rect grown by the scale factor around its centre. A gesture that starts
 * inside that area is forwarded to the child, with its position moved onto the child.
 */
package com.cynovia.common.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ViewUtils {
    // Enlarges the touch area of the view by the given factor once its layout is known
    public static void enlargeTouchArea(View view, float scale) {
        if (view == null) return;
        // The delegate goes on the parent, so a view whose parent is not a View is left unchanged.
        if (!(view.getParent() instanceof View)) return;
        // A View holds a single TouchDelegate, so enlarging a second child of the same parent
        // replaces the first child's delegate.
        ViewUtils.runAfterLayout(view, new TouchAreaRunnable((View)view.getParent(), view, scale));
    }

    /**
     * Pre-order and depth-first: the visitor sees each view before its children, and the children
     * are visited in index order.
     */
    public static void forEachView(View view, ViewVisitor viewVisitor) {
        viewVisitor.visit(view);
        if (!(view instanceof ViewGroup)) return;
        ViewGroup viewGroup = (ViewGroup)view;
        int i = 0;
        while (i < viewGroup.getChildCount()) {
            ViewUtils.forEachView(viewGroup.getChildAt(i), viewVisitor);
            ++i;
        }
    }

    public static void runAfterLayout(final View view, Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            public final void onGlobalLayout() {
                // Removes itself first so the task runs once, on the first layout pass after
                // registration, rather than on every later pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }

    public static int toVisibility(boolean visible) {
        if (visible) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Carries the parent, the target and the scale. The delegate reads the target and scale
     * through it each time it recomputes its rect.
     */
    static final class TouchAreaRunnable
    implements Runnable {
        final View parent;
        final View target;
        final float scale;

        TouchAreaRunnable(View parent, View target, float scale) {
            this.parent = parent;
            this.target = target;
            this.scale = scale;
        }

        @Override
        public final void run() {
            // The empty rect given to the superclass is never used, because onTouchEvent does its
            // own hit test against hitRect.
            TouchAreaDelegate touchAreaDelegate = new TouchAreaDelegate(this, new Rect(0, 0, 0, 0), this.target);
            this.parent.setTouchDelegate(touchAreaDelegate);
        }

        static final class TouchAreaDelegate
        extends TouchDelegate {
            private boolean touchInside;
            final TouchAreaRunnable runnable;
            /**
             * The target's hit rect grown by the scale, in the parent's coordinates, since
             * getHitRect reports the child's position inside its parent.
             */
            private Rect hitRect = new Rect();

            TouchAreaDelegate(TouchAreaRunnable touchAreaRunnable, Rect rect, View view) {
                super(rect, view);
                this.runnable = touchAreaRunnable;
                // Computed once here, which happens after layout, so the target's bounds are
                // known.
                this.updateHitRect();
            }

            private void updateHitRect() {
                Rect rect = new Rect();
                this.runnable.target.getHitRect(rect);
                // Each side grows by (scale - 1) times half the size: a 40x20 view at scale 2.0
                // gains 20 px left and right and 10 px top and bottom, giving an 80x40 area with
                // the same centre. A scale below 1 shrinks it.
                int horizontalExtra = (int)((this.runnable.scale - 1.0f) * (float)rect.width() / 2.0f);
                int verticalExtra = (int)((this.runnable.scale - 1.0f) * (float)rect.height() / 2.0f);
                this.hitRect.left = rect.left - horizontalExtra;
                this.hitRect.top = rect.top - verticalExtra;
                this.hitRect.right = rect.right + horizontalExtra;
                this.hitRect.bottom = rect.bottom + verticalExtra;
            }

            public final boolean onTouchEvent(MotionEvent motionEvent) {
                boolean sendToTarget;
                boolean insideArea;
                // Any edge equal to 0 causes the rect to be recomputed from the target's current
                // bounds before the event is handled.
                if (this.hitRect == null || this.hitRect.left == 0 || this.hitRect.right == 0 || this.hitRect.top == 0 || this.hitRect.bottom == 0) {
                    this.updateHitRect();
                }
                Rect rect = this.hitRect;
                int x = (int)motionEvent.getX();
                int y = (int)motionEvent.getY();
                switch (motionEvent.getAction()) {
                    // A down inside the rect claims the gesture: later moves and the final up or
                    // cancel go to the target, and up or cancel clears touchInside.
                    case MotionEvent.ACTION_DOWN: {
                        sendToTarget = rect.contains(x, y);
                        if (sendToTarget) {
                            this.touchInside = true;
                        }
                        insideArea = true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: 
                    case MotionEvent.ACTION_MOVE: {
                        sendToTarget = this.touchInside;
                        // During a claimed gesture, insideArea turns false once the finger leaves
                        // the rect; when nothing was claimed, sendToTarget is false and insideArea
                        // is not used.
                        insideArea = !sendToTarget || rect.contains(x, y);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            this.touchInside = false;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        sendToTarget = this.touchInside;
                        this.touchInside = false;
                        insideArea = true;
                        break;
                    }
                    default: {
                        sendToTarget = false;
                        insideArea = true;
                        break;
                    }
                }
                if (sendToTarget) {
                    if (insideArea) {
                        // Touches inside the area are moved to the target's centre so they fall
                        // within its own bounds. A finger that has left the area is placed at (-1,
                        // -1), outside the target.
                        motionEvent.setLocation((float)(this.runnable.target.getWidth() / 2), (float)(this.runnable.target.getHeight() / 2));
                    } else {
                        motionEvent.setLocation(-1.0f, -1.0f);
                    }
                    // Returns the target's dispatch result; returning false lets the parent keep
                    // handling the event itself.
                    return this.runnable.target.dispatchTouchEvent(motionEvent);
                }
                return false;
            }
        }

    }

    /**
     * Callback that forEachView applies to each view.
     */
    public static interface ViewVisitor {
        public void visit(View view);
    }

}
