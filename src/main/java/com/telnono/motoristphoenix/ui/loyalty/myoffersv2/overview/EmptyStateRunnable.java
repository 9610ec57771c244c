package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

/**
 * Deferred call to showEmptyState, for posting to a handler or view. The constructor accepts only
 * a ObveNexFragment.
 */
final class EmptyStateRunnable implements Runnable {
    final OffersBaseFragment fragment;

    EmptyStateRunnable(ObveNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showEmptyState();
    }
}
