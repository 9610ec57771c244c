/*
 * Posted by populate to fade the grid to full opacity, keeping the animator on the view so
 * detaching can cancel it.
 */
package com.telnono.motoristphoenix.ui.badges.atomicview;

final class FadeInRunnable implements Runnable {
    final BadgesContainerView view;

    @Override
    public final void run() {
        view.fadeInAnimator = view.animate().alpha(1).setListener(new FadeInListener(this));
        view.fadeInAnimator.start();
    }

    FadeInRunnable(BadgesContainerView view) {
        this.view = view;
    }
}
