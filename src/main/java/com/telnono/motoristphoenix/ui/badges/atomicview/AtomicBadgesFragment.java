/*
 * Hosts the hexagonal badge grid view. onCreateView inflates the grid, passes it the stored
 * visibility listener and registers this fragment for center-badge selection. A selected badge is
 * logged as an analytics event and opened through the selection callback.
 */
package com.telnono.motoristphoenix.ui.badges.atomicview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.badges.filter.BadgeSelectionCallback;
import app.ui.fragment.BaseFragment;
import com.telnono.motoristphoenix.ui.badges.BadgesActivity;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.LinkedHashMap;

public class AtomicBadgesFragment extends BaseFragment implements BadgesContainerView.OnBadgeSelectListener {
    private BadgesContainerView badgesView;
    private BadgesContainerView.VisibilityListener visibilityListener;
    private BadgeSelectionCallback selectionCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root is cast to BadgesContainerView and kept for setBadges.
        View v = badgesView = (BadgesContainerView) inflater.inflate(R.layout.fragment_badges_atomic_view, container, false);
        // Set any previously assigned visibility listener
        badgesView.setVisibilityListener(visibilityListener);
        badgesView.setOnBadgeSelectListener(this);
        return v;
    }

    public final void onBadgeSelected(Badge selectedBadge) {
        // Skipped while no callback is set. The callback is cast to BadgesActivity, so it must be
        // one.
        if (selectionCallback != null) {
            GAEvent.MyBadgesViewSelectBadge.send("AtomicView", selectedBadge.getId(), selectedBadge.getName());
            ((BadgesActivity) selectionCallback).openBadgeDetails(selectedBadge);
        }
    }

    /**
     * Only read in onCreateView, so set it before the view is created.
     */
    public final void setVisibilityListener(BadgesContainerView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Needs onCreateView to have run, since badgesView is assigned there.
     */
    public final void setBadges(LinkedHashMap badges) {
        badgesView.fadeOutThenPopulate(badges);
    }

    public final void setSelectionCallback(BadgeSelectionCallback callback) {
        selectionCallback = callback;
    }
}
