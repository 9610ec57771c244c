package com.telnono.motoristphoenix.ui.loyalty.lion.overview;

/**
 * The overview's partner listener: it carries the fragment, so a tapped partner row reaches the
 * fragment's presenter.
 */
final class LionOverviewFragmentListener implements PartnerAdapter.PartnerListener {

    final LionOverviewFragment fragment;

    LionOverviewFragmentListener(final LionOverviewFragment fragment) {
        this.fragment = fragment;
    }
}
